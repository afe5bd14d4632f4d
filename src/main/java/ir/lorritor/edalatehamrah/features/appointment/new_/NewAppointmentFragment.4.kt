package ir.lorritor.edalatehamrah.features.appointment.new_

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.features.appointment.new_.adapter.TimesAdapter
import ir.lorritor.edalatehamrah.pojos.AppointmentReqModel
import ir.lorritor.edalatehamrah.pojos.JudiciaryUnitsModel
import ir.lorritor.edalatehamrah.pojos.NeedDeskPositionDataModel
import ir.lorritor.edalatehamrah.pojos.PlaceReqModel
import ir.lorritor.edalatehamrah.pojos.TimesModel
import ir.lorritor.edalatehamrah.pojos.UnitUserPositionsModel
import ir.lorritor.edalatehamrah.utils.DatePickerUtils

class NewAppointmentFragment :
    BaseFragment(),
    AppointmentReasonDialog.OnReasonSelectedListener,
    AppointmentCaseDialog.OnCaseSelectedListener,
    TimesAdapter.OnTimeClickListener,
    AppointmentUnitsDialog.OnUnitSelectedListener,
    AppointmentReasonDialog.OnReasonDismissListener,
    AppointmentUnitsDialog.OnUnitDismissListener,
    AppointmentCaseDialog.OnCaseDismissListener {

    private var isStepDone = false
    private var year = 0
    private var month = 0
    private var day = 0
    private var unitPositions: List<UnitUserPositionsModel>? = null
    private var categoryId = ""
    private var caseType = ""
    private var caseKey = ""
    private var ignoreChanges = false
    private var availableTimes = mutableListOf<TimesModel>()
    private var placeRequest: PlaceReqModel? = null
    private var times: List<TimesModel>? = null
    private var presenter: TimesAdapter? = null
    private var isTimeLoaded = false
    private var judiciaryUnits: ArrayList<JudiciaryUnitsModel>? = null
    private var needDeskPositions: List<NeedDeskPositionDataModel>? = null
    private var caseNumber = ""
    private var appointmentRequest: AppointmentReqModel? = null
    private var description = ""
    private var placeId = ""
    private var isUnitsLoaded = false
    private var stepIndex = 0
    private var count = 0
    private var isFirstLoad = true
    private var selectedUnit = ""
    private var positionQuery = ""
    private var placeId2 = 0L
    private var placeName = ""
    private var caseSubject = ""
    private var caseType2 = ""
    private var appointmentReason = ""
    private var appointmentDate = ""

    /**
     * Needs a created view, since requireView throws otherwise. year, month, day and
     * availableTimes are left as they are; showDatePicker ignores year, month and day while
     * appointmentDate is blank, and resetForm clears appointmentDate.
     */
    private fun resetForm() {
        (requireView().findViewById<TextInputEditText>(R.id.edit_case_no_appointment_three)).setText("")
        (requireView().findViewById<TextInputEditText>(R.id.edit_row_no_appointment_three)).setText("")
        (requireView().findViewById<TextInputEditText>(R.id.edit_no_appointment_three)).setText("")
        (requireView().findViewById<LinearLayout>(R.id.ln_next_prev_day)).visibility = View.GONE
        (requireView().findViewById<TextView>(R.id.search_judgement_unit))?.hint = context?.resources?.getString(R.string.judgement_unit)
        (requireView().findViewById<LinearLayout>(R.id.ln_result_judge)).visibility = View.GONE
        (requireView().findViewById<AutoCompleteTextView>(R.id.edit_category_position_judge)).setText("")
        (requireView().findViewById<AutoCompleteTextView>(R.id.edit_category_judge)).setText("")
        (requireView().findViewById<TextInputLayout>(R.id.category_judge)).visibility = View.GONE
        (requireView().findViewById<AutoCompleteTextView>(R.id.edit_date_filter_appointment)).setText("")
        (requireView().findViewById<ConstraintLayout>(R.id.const_date_result)).visibility = View.GONE
        (requireView().findViewById<RecyclerView>(R.id.rec_times)).visibility = View.GONE
        (requireView().findViewById<TextView>(R.id.txt_desc_judge)).visibility = View.GONE

        placeRequest = null
        times = null
        isTimeLoaded = false
        judiciaryUnits = null
        needDeskPositions = null
        caseNumber = ""
        appointmentRequest = null
        appointmentDate = ""
        description = ""
        placeId = ""
        isUnitsLoaded = false
        stepIndex = 0
        count = 0
        selectedUnit = ""
        positionQuery = ""
        placeId2 = 0
        placeName = ""
        caseSubject = ""
        caseType2 = ""
        isStepDone = false
        unitPositions = null
        categoryId = ""
        caseType = ""
        caseKey = ""
        ignoreChanges = false

    }

    private fun  showDatePicker() {
        val selectedDate = ir.hamsaa.persiandatepicker.util.PersianCalendar()
        val datePickerDialog = DatePickerUtils.configuredDatePicker(context)
        // A previous pick is pre-set in the picker only once appointmentDate holds a value. Before
        // that, year, month and day may still be 0 or hold an old pick, so they are not passed.
        val isDateBlank = appointmentDate.isBlank()
        if (!isDateBlank) {
            selectedDate.setPersianDate(year, month, day)
        } else {
            (requireView().findViewById<LinearLayout>(R.id.ln_next_prev_day)).visibility = View.GONE
        }
        datePickerDialog.setInitDate(selectedDate)
        // The date field loses focus only on API levels above 27.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            val edit = requireView().findViewById<AutoCompleteTextView>(R.id.edit_date_filter_appointment)
            edit.clearFocus()
        }

        datePickerDialog.setListener(object :
            ir.hamsaa.persiandatepicker.Listener {
            // A pick shows the next/previous-day row again and goes through updateSelectedDate,
            // which also requests times for the new date.
            override fun onDateSelected(persianCalendar: ir.hamsaa.persiandatepicker.util.PersianCalendar) {
                (requireView().findViewById<LinearLayout>(R.id.ln_next_prev_day)).visibility = View.VISIBLE
                year = persianCalendar.persianYear
                month = persianCalendar.persianMonth
                day = persianCalendar.persianDay
                updateSelectedDate()

            }

            // Left empty, so the form keeps whatever date it had before.
            override fun onDismissed() {
            }
        })
        datePickerDialog.show()
    }


    private fun showUnitsDialog() {
        val ft = activity?.supportFragmentManager
        val actionsDialog = AppointmentUnitsDialog()
        val bundle = Bundle()
        bundle.putParcelableArrayList("judiciaryList",judiciaryUnits)
        bundle.putBoolean("isClearanceCertification",false)
        actionsDialog.setArguments(bundle)
        actionsDialog.setUnitSelectListener(this)
        actionsDialog.setDismissListener(this)
        // The dialog is shown only when the activity's fragment manager is available.
        if (ft != null && !actionsDialog.isAdded()) {
            actionsDialog.show(ft, "fragment_case")
        }
    }
    private fun submitRequest() {
        times?.let { timesList ->
            timesList.forEach {
                // A null isSelect counts as not selected.
                if (it.isSelect != null && it.isSelect!!) {
                    availableTimes?.add(it)
                }
            }
            var lastTime = ""
            // Only the first selected time is sent with the request.
            availableTimes?.apply {
                var j = 0
                forEach {
                    if (j == 0) {
                        description = it.time.toString()
                    }
                    if (j == availableTimes.size - 1) {
                        lastTime = it.time.toString()
                    }
                    j++
                }
            }
        }
        // The request is built even when times is null, and then description keeps its earlier
        // value ("" after resetForm).
        appointmentRequest = AppointmentReqModel(
            appointmentReason, placeId,
            caseNumber, caseType, categoryId, placeName,
            placeId2, caseType2, normalizeDate(appointmentDate), description, count, caseKey

        )
        appointmentRequest?.let {
            dialogState.requestFinalAppointment(it)
        }
    }

    private fun observeValidation() {
        dialogState.validateUserCaseResult.observe(viewLifecycleOwner, Observer {
            // Loading is cleared before the result is checked, so a null result still ends it.
            setLoadingState(false)
            if (it != null) {
                // reasonId goes through Kotlin's nullable toString, so a null reasonId arrives as
                // the text "null".
                setSelectedReason(it.reasonId.toString())
                it.unitId?.let { it1 -> setPlaceDescription(it1) }
                it.noticedNo?.let { it1 -> caseKey = it1!! }
                if (it!!.unitCode != null) {
                    setCaseType(it.unitCode!!)
                    (requireView().findViewById<TextView>(R.id.search_judgement_unit))?.hint = it.unitCode!!
                    (requireView().findViewById<TextView>(R.id.search_judgement_unit))?.isEnabled = false
                    (requireView().findViewById<LinearLayout?>(R.id.ln_search_judgement_unit))?.visibility = View.INVISIBLE
                }
                if (it!!.unitName != null) {
                    setCaseName(it.unitName!!)
                    (requireView().findViewById<LinearLayout>(R.id.ln_result_judge)).visibility = View.VISIBLE
                    (requireView().findViewById<TextView>(R.id.txt_result_judge_unit)).text = it.unitName
                }
                // A null or empty list leaves any earlier positions stored. The branch below asks
                // getUnitUserPositions, not this result, whether positions exist.
                if (!it.unitUserPositions.isNullOrEmpty()) {
                    setUnitPositions(it!!.unitUserPositions)
                }
                if (!getUnitUserPositions().isNullOrEmpty()) {
                    showUnitPositions()
                } else {

                    resetStepOne()
                }
            }
        })
    }

    private fun observeUnits() {
        dialogState.judiciaryUnits.observe(viewLifecycleOwner, Observer {
            setLoadingState(false)
            // Only the first unit of the list is used. A null or empty list changes nothing beyond
            // the loading state.
            if (!it.isNullOrEmpty()) {
                it?.get(0)?.id?.let { it1 -> setPlaceDescription(it1) }

                if (it!![0].code != null) {
                    setCaseType(it!![0].code!!)
                    (requireView().findViewById<TextView>(R.id.search_judgement_unit))?.hint = it!![0].code!!
                }
                if (it!![0].unitName != null) {
                    setCaseName(it!![0].unitName!!)
                    (requireView().findViewById<LinearLayout>(R.id.ln_result_judge)).visibility = View.VISIBLE
                    (requireView().findViewById<TextView>(R.id.txt_result_judge_unit)).text = it!![0].unitName
                }
                if (!getUnitUserPositions().isNullOrEmpty()) {
                    showUnitPositions()
                } else {
                    resetStepOne()
                }
            }
        })
    }


    private fun observeMessage() {

        dialogState.successMessage.observe(viewLifecycleOwner, Observer {
            setLoadingState(false)
            // The message text is stored in selectedUnit and nothing is displayed here.
            selectedUnit = it
        })
    }
    private fun observePlace() {

        dialogState.placeResult.observe(viewLifecycleOwner, Observer {
            setLoadingState(false)
            if (it != null) {
                if (it?.caseNo != null) {
                    placeName = it!!.caseNo!!
                }
                if (it?.caseSubNo != null) {
                    placeId2 = it!!.caseSubNo!!.toLong()
                }
                if (it?.noticedNo != null) {
                    caseKey = it.noticedNo!!
                }
                if (it?.positionCode != null) {
                    placeId = it.positionCode!!
                }
                if (it?.positionId != null) {
                    caseNumber = it.positionId!!
                }
                if (it?.reasonId != null) {
                    setSelectedReason(it.reasonId!!)
                }
                if (it?.unitCode != null) {
                    setCaseType(it.unitCode!!)
                }
                if (it?.unitId != null) {
                    setPlaceDescription(it.unitId!!)
                }
                if (it?.userHistoryId != null) {
                    caseType2 = it.userHistoryId!!
                }
                // Step five is opened only when the unit code is "Appointment". The visibility
                // check keeps a repeated result from opening it again.
                if (getUnitCode()== "Appointment") {
                    val vgTime =
                        requireView().findViewById<View>(R.id.appointment_step_five)
                    if (vgTime.visibility != View.VISIBLE) showAppointmentStepFive()
                }

            }
        })
    }

    private fun updateSelectedDate() {
        // The parts are not zero-padded, so month 7 and day 5 give "…/7/5" rather than "…/07/05".
        // normalizeDate turns this text into the form used for the field and the requests.
        appointmentDate = "$year/$month/$day"
        if (appointmentDate != null) {
            if (normalizeDate(appointmentDate) != null) (requireView().findViewById<AutoCompleteTextView>(R.id.edit_date_filter_appointment)).setText(
                normalizeDate(appointmentDate)
            )
            (requireView().findViewById<TextView>(R.id.txt_date_selected_appointment_value)).text =
                appointmentDate

        }
        (requireView().findViewById<ConstraintLayout>(R.id.const_date_result)).visibility = View.VISIBLE

        (requireView().findViewById<RecyclerView>(R.id.rec_times)).visibility = View.GONE

        // This runs on every date pick with whatever selections are currently set. placeId2 is
        // sent as its decimal text, which is "0" after resetForm. The times list is hidden just
        // above and is not shown again by this method.
        dialogState.requestAvailableTime(
            appointmentReason,
            placeId,
            caseNumber,
            caseType,
            categoryId,
            placeName,
            placeId2.toString(),
            caseType2,
            normalizeDate(appointmentDate)
        )

    }

}
