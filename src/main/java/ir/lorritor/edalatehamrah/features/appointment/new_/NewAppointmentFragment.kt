/*
 * Runs a five-step appointment booking screen: pick a reason, read the required documents, enter
 * case details, choose a position and possibly a desk, then choose a day and a run of adjacent
 * time slots. Each step sends a request through the injected view model. The matching observe*
 * callback stores the reply in this fragment's mutable fields and calls one of the show*Layout
 * methods, which switch the five step panels and the header rows. The server's success message,
 * kept in selectedUnit, decides which step a reply opens. While a request is pending,
 * setLoading(true) clears firstLoad, and every click handler and the back callback check it first.
 */
package ir.lorritor.edalatehamrah.features.appointment.new_

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.features.appointment.new_.adapter.NeedDeskPositionAdapter
import ir.lorritor.edalatehamrah.features.appointment.new_.adapter.TimesAdapter
import ir.lorritor.edalatehamrah.features.appointment.new_.adapter.UnitUserPositionAdapter
import ir.lorritor.edalatehamrah.pojos.AppointmentReqModel
import ir.lorritor.edalatehamrah.pojos.JudiciaryUnitsModel
import ir.lorritor.edalatehamrah.pojos.NeedDeskPositionDataModel
import ir.lorritor.edalatehamrah.pojos.PlaceReqModel
import ir.lorritor.edalatehamrah.pojos.ReasonReqModel
import ir.lorritor.edalatehamrah.pojos.ReasonsDataModel
import ir.lorritor.edalatehamrah.pojos.TimesModel
import ir.lorritor.edalatehamrah.pojos.UnitUserPositionsModel
import ir.lorritor.edalatehamrah.pojos.UserCaseDataModel
import ir.lorritor.edalatehamrah.pojos.ValidateUserCaseReqModel
import ir.lorritor.edalatehamrah.utils.DatePickerUtils
import ir.lorritor.edalatehamrah.utils.TextViewEx
import kotlinx.android.synthetic.main.new_turn_fragment_parent.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the listener for the reason, case and unit dialogs and for taps in the times grid, so
 * each dialog pick is written straight into this fragment's fields by the on*Selected callbacks
 * below.
 */
class NewAppointmentFragment : BaseFragment(), AppointmentReasonDialog.OnReasonSelectedListener,
    AppointmentCaseDialog.OnCaseSelectedListener,
    TimesAdapter.OnTimeClickListener, AppointmentUnitsDialog.OnUnitSelectedListener,
    AppointmentReasonDialog.OnCloseListener,
    AppointmentUnitsDialog.OnUnitDismissListener, AppointmentCaseDialog.OnCaseDismissListener {


    /**
     * Koin-provided view model. Every server call in this screen goes through it, and its LiveData
     * getters feed the observe* methods registered in onActivityCreated.
     */
    private val dialogState: NewAppointmentViewModel by viewModel()
    /**
     * Read for the stored name, family name and AutTokenUser values; a missing key is read with an
     * empty-string default.
     */
    private val prefs: SharedPreferences by inject()
    /**
     * true means idle: setLoading(true) sets it false and setLoading(false) sets it true again.
     * Every step row, navigation button, reason-field listener, unit-search view and the back
     * callback check it, so input is ignored while a reply is pending. onDismiss and onCompleted
     * also set it false before leaving for login.
     */
    private var firstLoad = true
    /**
     * Holds the chosen position's positionId, taken from the position field or the place reply,
     * and is sent in the desk, place, times and final requests.
     */
    private var caseNumber = ""
    private var description = ""
    /**
     * Holds the chosen position's positionCode (or the place reply's). A blank value makes step
     * four refuse to send the place request and show the incorrect-data message.
     */
    private var placeId = ""
    private var reasonTitle = ""
    private var positionQuery = ""
    /**
     * Holds a case number: caseNo from the case dialog or from the place reply. It is sent as the
     * sixth value of the place, times and final requests.
     */
    private var placeName = ""
    private var caseSubject = ""
    /**
     * Holds the picked desk's registerUserHistoryId, or userHistoryId from the place reply.
     */
    private var caseType2 = ""
    /**
     * The chosen reason id as text. While it is empty, the rows for steps two to five answer with
     * first_select_reason instead of moving on.
     */
    private var appointmentReason = ""
    private var name = ""
    /**
     * Built as year/month/day by updateSelectedDate and blanked by resetForm. A blank value tells
     * showDatePicker not to preset the picker and tells showFinalStep to hide the day buttons.
     */
    private var appointmentDate = ""
    private var familyName = ""
    /**
     * Holds the judiciary unit id, from the unit dialog, the units reply, the validation reply or
     * the place reply.
     */
    private var categoryId = ""
    /**
     * Holds the judiciary unit code; the same value is shown as the hint of the unit search field.
     */
    private var caseType = ""
    /**
     * Holds noticedNo from the validation or place reply; it is the last value of the place and
     * final requests.
     */
    private var caseKey = ""
    /**
     * Refilled by submitRequest with the slots whose isSelect is true, in grid order.
     */
    private var availableTimes: MutableList<TimesModel> = mutableListOf()
    private var selectedIndex: Int = 0
    /**
     * Slot length in minutes, from appointmentTimeInMinute of the times reply. onTimeClick adds or
     * subtracts this amount on each pick or unpick.
     */
    private var count: Int = 0
    /**
     * Holds the case row number (subNo or caseSubNo) as a Long; 0 after a reset.
     */
    private var placeId2: Long = 0
    private var reasons: ArrayList<ReasonsDataModel>? = null
    private var judiciaryUnits: ArrayList<JudiciaryUnitsModel>? = null
    private var caseName: String? = null
    private var unitPositions: List<UnitUserPositionsModel>? = null
    /**
     * Holds the needWorkDesk flag of the chosen position: true sends the desk request, false
     * builds placeRequest at once.
     */
    private var isUnitsLoaded = false
    private var appointmentRequest: AppointmentReqModel? = null
    private var placeRequest: PlaceReqModel? = null
    private var reasonRequest: ReasonReqModel? = null
    /**
     * Slots from the last non-empty times reply. onTimeClick flips their isSelect flags in place,
     * the grid adapter shows the same objects, and submitRequest reads the flags back.
     */
    private var times: List<TimesModel>? = null
    private var needDeskPositions: List<NeedDeskPositionDataModel>? = null
    /**
     * Grid adapter for times; rebuilt by every setupTimesRecycler call and refreshed after each
     * pick in onTimeClick.
     */
    private var presenter: TimesAdapter? = null
    /**
     * Returned by isSubmittable. While true, focus or taps on the reason field neither reload
     * reasons nor reopen the dialog. Set after reasons arrive and by setInvalidDetailsSent(true);
     * cleared by onReasonSelected, onClose and resetForm.
     */
    private var ignoreChanges = false
    private var busy = false
    /**
     * Set when the required-document reply carries judiciary units. showStepFourLayout then draws
     * step three as skipped, and the back and prev buttons jump from step four to step two.
     */
    private var isTimeLoaded = false
    /**
     * Persian calendar parts of the chosen day. All three must be positive before the next-day and
     * previous-day buttons act, so those buttons do nothing until a date has been picked.
     */
    private var day: Int = 0
    private var month: Int = 0
    private var year: Int = 0
    private var docReceived = false
    private var isStepDone = false
    private var stepIndex = 0
    /**
     * Last success message from the view model. Reply observers compare it with RequiredDocument,
     * EnterInformation, SelectPlace and Appointment to decide which step to open.
     */
    private var selectedUnit = ""
    private var keyword = ""
    /**
     * Total minutes of the picked slots. It changes by count on each toggle and is shown in
     * txt_time_du_appointment_value.
     */
    private var currentSelectedTime: Int = 0
    private var identifier: String = ""

    /**
     * Asks for the positions of the unit in categoryId for the chosen reason. The reply reaches
     * observeUnitPositions, which fills the position field and switches to step four.
     */
    private fun updateCaseData() {
        dialogState.requestAvailableUnitPosition(categoryId, appointmentReason)
    }

    /**
     * Asks for the desks of the chosen position; called only when that position has needWorkDesk
     * true. The reply reaches observeDeskPositions, which shows the desk field.
     */
    private fun updateReasonData() {
        dialogState.requestNeedDeskUser(placeId, caseNumber, categoryId, caseType)
    }

    /**
     * Builds a new adapter over times on each call. With times null the grid gets no adapter, so
     * it shows no slots.
     */
    private fun setupTimesRecycler() {
        requireView().findViewById<RecyclerView>(R.id.rec_times).visibility = View.VISIBLE
        presenter = if (times != null) {
            TimesAdapter(times!!, this)
        } else {
            null
        }
        // Five columns with every slot taking one span, so each row holds five slots and a seventh
        // slot starts the second row.
        val mLayoutManager = GridLayoutManager(context, 5)
        mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = 1
        }
        requireView().findViewById<RecyclerView>(R.id.rec_times).layoutManager = mLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rec_times).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rec_times).adapter = presenter
    }


    /**
     * The reply reaches observeReasons, which caches the list and opens the reason dialog.
     */
    private fun requestDataLoad() {
        dialogState.requestAppointmentReasons()
    }

    // Moves the selected date one day forward; months 1-6 have 31 days, 7-11 have 30, 12 has 29 or 30.
    private fun advanceDate() {
        // Skipped until a date has been picked, since day, month and year all start at 0.
        if (month > 0 && day > 0 && year > 0) {


            // Example: day 28 of any month becomes day 29.
            if (day <= 28) {
                day += 1
            } else if (day == 29 && month < 12) {
                day += 1
            } else if (day == 29 && month == 12) {
                day = 1
                month = 1
                year += 1
            } else if (day == 30 && month <= 6) {
                day += 1
            } else if (day == 30 && month > 6 && month < 12) {
                month += 1
                day = 1
            } else if (day == 30 && month > 6 && month == 12) {
                day = 1
                month = 1
                year += 1
            } else if (day == 31 && month <= 6) {
                month += 1
                day = 1
            }

            // Rewrites appointmentDate and the shown date, then requests the slots for the new
            // day.
            updateSelectedDate()
        }
    }

    // Moves the selected date one day back, wrapping to the last day of the previous month or year.
    private fun retreatDate() {
        // Same guard as advanceDate: nothing happens before a date is picked.
        if (month > 0 && day > 0 && year > 0) {

            if (day > 1) {
                day -= 1
            } else if (month > 1) {
                // Example: day 1 of month 8 gives day 30 of month 7. Day 1 of month 7 gives day 31
                // of month 6, because month 7 is not above 7.
                day = if (month > 7) 30 else 31
                month -= 1
            } else {
                // Day 1 of month 1 steps back to day 29 of month 12 of the previous year.
                year -= 1
                month = 12
                day = 29
            }

            // Shows the new date and requests its slots, the same as a forward step.
            updateSelectedDate()

        }
    }

    // Wires the click listeners of the five appointment step rows, which validate each step and move on.
    private fun setStepClickListeners() {
        // Row one always returns to step one while idle. Values gathered in later steps stay
        // stored, because showStepOneLayout only changes visibility and colours.
        rl_one.setOnClickListener(onClickListener@{
            // Clicks on any step row are ignored while firstLoad is false.
            if (!firstLoad)
                return@onClickListener
            showStepOneLayout()
        })

        // Row two: from step one it posts the reason, the same as step one's next buttons, and the
        // reply may open step two. From any later step it returns straight to step two.
        rl_two.setOnClickListener(onClickListener@{
            if (!firstLoad)
                return@onClickListener
            //check if unit is selected or not
            if (appointmentReason.isEmpty()) {
                context?.getString(R.string.first_select_reason)?.let {
                    showSnackbar(ln_new_appointment, Snackbar.LENGTH_LONG, it)
                }!!.show()
                return@onClickListener
            }

            //depending on the first step: send the reason request or move to the next step of the appointment
            if (appointment_step_one.visibility == View.VISIBLE) {

                // The text checked is the reason field, which onReasonSelected fills with the
                // reason title.
                if (edit_category_reason_appointment.text.toString().isEmpty())
                    // An empty reason category shows the incorrect-data message instead of posting reasons.
                    showIncorrectDataSnackbar()
                else
                    reasonRequest?.let {
                        // Reasons are posted only when reasonRequest is non-null.
                        // Otherwise the click does nothing.
                        dialogState.postAppointmentReasons(it)
                    }

            } else
                showStepTwoLayout()


        })

        // Row three: blocked from step one. From step two it posts the required-document request.
        // While step three is marked skipped it shows deactive_step. Otherwise it opens step
        // three.
        rl_three.setOnClickListener(onClickListener@{
            if (!firstLoad)
                return@onClickListener
            //check if unit is selected or not
            if (appointmentReason.isEmpty()) {
                context?.getString(R.string.first_select_reason)?.let {
                    showSnackbar(ln_new_appointment, Snackbar.LENGTH_LONG, it)
                }!!.show()
                return@onClickListener
            }

            //if step one visible alert
            if (appointment_step_one.visibility == View.VISIBLE) {
                context?.getString(R.string.first_select_second_step)?.let {
                    showSnackbar(ln_new_appointment, Snackbar.LENGTH_LONG, it)
                }!!.show()
                return@onClickListener
            } else if (appointment_step_two.visibility == View.VISIBLE) {
                // The reply goes to observeDocPost, which opens step three only for an
                // EnterInformation message and step four for SelectPlace.
                reasonRequest?.let {
                    dialogState.postAppointmentRequiredDoc(it)
                }
            } else if (text_three_reason_skip.visibility == View.VISIBLE) {
                // The skip label is visible only after showStepFourLayout ran with isTimeLoaded
                // set.
                context?.getString(R.string.deactive_step)?.let {
                    showSnackbar(ln_new_appointment, Snackbar.LENGTH_LONG, it)
                }!!.show()
                return@onClickListener
            } else {
                showStepThreeLayout()
            }
        })
        // Row four: steps one and two are told to finish first. From step three the case fields
        // are checked and sent for validation. From step four or five it opens step four.
        rl_four.setOnClickListener(onClickListener@{
            if (!firstLoad)
                return@onClickListener
            //check if unit is selected or not
            if (appointmentReason.isEmpty()) {
                context?.getString(R.string.first_select_reason)?.let {
                    showSnackbar(ln_new_appointment, Snackbar.LENGTH_LONG, it)
                }!!.show()
                return@onClickListener
            }


            //if step one visible alert
            if (appointment_step_one.visibility == View.VISIBLE) {
                context?.getString(R.string.first_select_second_step)?.let {
                    showSnackbar(ln_new_appointment, Snackbar.LENGTH_LONG, it)
                }!!.show()
                return@onClickListener
            } else if (appointment_step_two.visibility == View.VISIBLE) {
                context?.getString(R.string.first_select_third_step)?.let {
                    showSnackbar(ln_new_appointment, Snackbar.LENGTH_LONG, it)
                }!!.show()
                return@onClickListener
            } else if (appointment_step_three.visibility == View.VISIBLE) {
                //call the api only when every visible field is filled
                if (case_no_appointment_three.visibility == View.VISIBLE && edit_case_no_appointment_three.text.toString().isEmpty())
                    // A visible but empty case field shows the incorrect-data message instead of calling the
                    // api.
                    showIncorrectDataSnackbar()
                else if (row_no_appointment_three.visibility == View.VISIBLE && edit_row_no_appointment_three.text.toString().isEmpty())
                    showIncorrectDataSnackbar()
                else if (no_appointment_three.visibility == View.VISIBLE && edit_no_appointment_three.text.toString().isEmpty())
                    showIncorrectDataSnackbar()
                else {
                    // Same request as step three's own btn_this_case_notif; observeValidation
                    // handles the reply and moves on to step four.
                    dialogState.requestValidateUserCase(
                            ValidateUserCaseReqModel(
                                    appointmentReason,
                                    edit_case_no_appointment_three.text.toString(),
                                    when (edit_row_no_appointment_three.text.toString().isBlank()) {
                                        true -> 0 //set 0 instead of an empty value
                                        false -> edit_row_no_appointment_three.text.toString().toLong()
                                    },
                                    edit_no_appointment_three.text.toString()
                            )
                    )
                }
            } else {
                showStepFourLayout()
            }
        })


        // Row five: steps one to three are told to finish first. From step four the visible fields
        // and placeId are checked and the place request is sent, whose reply may open step five.
        // From step five it shows step five again.
        rl_five.setOnClickListener(onClickListener@{
            if (!firstLoad)
                return@onClickListener
            //check if unit is selected or not
            if (appointmentReason.isEmpty()) {
                context?.getString(R.string.first_select_reason)?.let {
                    showSnackbar(ln_new_appointment, Snackbar.LENGTH_LONG, it)
                }!!.show()
                return@onClickListener
            }


            //if step one visible alert
            if (appointment_step_one.visibility == View.VISIBLE) {
                context?.getString(R.string.first_select_second_step)?.let {
                    showSnackbar(ln_new_appointment, Snackbar.LENGTH_LONG, it)
                }!!.show()
                return@onClickListener
            } else if (appointment_step_two.visibility == View.VISIBLE) {
                context?.getString(R.string.first_select_third_step)?.let {
                    showSnackbar(ln_new_appointment, Snackbar.LENGTH_LONG, it)
                }!!.show()
                return@onClickListener
            } else if (appointment_step_three.visibility == View.VISIBLE) {
                context?.getString(R.string.first_select_fourth_step)?.let {
                    showSnackbar(ln_new_appointment, Snackbar.LENGTH_LONG, it)
                }!!.show()
                return@onClickListener
            } else if (appointment_step_four.visibility == View.VISIBLE) {
                //a visible field that is still empty, or no desk selected, stops the request

                if (category_position_judge.visibility == View.VISIBLE && edit_category_position_judge.text.toString().isEmpty()) {
                    // The position field only counts when it is visible, which
                    // setupPositionJudgeField arranges when positions exist.
                    showIncorrectDataSnackbar()
                } else if (category_judge.visibility == View.VISIBLE && edit_category_judge.text.toString().isEmpty())
                    showIncorrectDataSnackbar()
                else if (placeId.isBlank())
                    // placeId is filled only when a typed or picked position title exactly matches
                    // a cached position with a non-null positionCode.
                    showIncorrectDataSnackbar()
                else
                    placeRequest?.let {
                        // When placeRequest is null, no place request is sent.
                        dialogState.requestSelectAppointmentPlace(it)
                    }
            } else {
                // Reached when step five is already showing; showFinalStep redraws it without
                // clearing the picked date or slots.
                showFinalStep()
            }
        })

    }

    /**
     * On an unauthorized signal the base class's clearUserData is called and the screen goes to
     * login.
     */
    private fun observeLogout() {
        dialogState.getUnauthorized().observe(viewLifecycleOwner) {
            clearUserData()
            busy = false
            findNavController().navigate(R.id.loginFragment)
        }
    }


    /**
     * Any emission turns loading on, whatever its value. Each reply observer except
     * observeFinalAppointment turns it off again.
     */
    private fun observeLoading() {
        dialogState.getLoading().observe(viewLifecycleOwner) {
            setLoading(true)
        }
    }

    /**
     * Shows or hides the spinner and the overlay, and flips firstLoad, the flag every click
     * handler checks. Example: after a request starts, taps on the step rows return at once until
     * the reply calls setLoading(false).
     */
    private fun setLoading(loading: Boolean) {
        if (loading) {
            firstLoad = false
            requireView().findViewById<SpinKitView>(R.id.progress_bar_appointment).visibility =
                View.VISIBLE
            ln_disable_new_appointment.visibility = View.VISIBLE
        } else {
            firstLoad = true
            requireView().findViewById<SpinKitView>(R.id.progress_bar_appointment).visibility =
                View.GONE
            ln_disable_new_appointment.visibility = View.GONE
        }
    }

    /**
     * A warning reply ends loading and shows not_access, whatever the warning text.
     */
    private fun observeError() {
        dialogState.getWarningMessage().observe(viewLifecycleOwner) {
            setLoading(false)
            context?.getString(R.string.not_access)
                ?.let { showSnackbar(ln_new_appointment, 0, it) }!!.show()
        }
    }

    @SuppressLint("WrongConstant")
    private fun observeAuthError() {
        dialogState.getErrorMessage().observe(viewLifecycleOwner) {
            // With no stored AutTokenUser the error is taken as a lost session and the screen goes
            // straight to login.
            if (prefs.getString("AutTokenUser", "").toString().isEmpty()) {
                busy = false
                findNavController().navigate(R.id.loginFragment)
            } else {
                // A non-empty server message is shown as it is; an empty one is replaced by
                // network_error. Both paths end loading.
                if (it.isNotEmpty()) {
                    showSnackbar(ln_new_appointment,
                        0,
                        it
                    )!!.show()
                    setLoading(false)
                } else {
                    context?.getString(R.string.network_error)?.let { it1 ->
                        showSnackbar(ln_new_appointment,
                            0,
                            it1
                        )
                    }!!.show()
                    setLoading(false)
                }
            }
        }
    }

    /**
     * Reply to requestDataLoad. A null reply only ends loading.
     */
    private fun observeReasons() {
        dialogState.getReasons().observe(viewLifecycleOwner) { data ->
            setLoading(false)
            if (data != null) {
                reasons = data as java.util.ArrayList<ReasonsDataModel>
                // Set even for an empty list, so later focus or taps on the reason field stop
                // requesting reasons until a reason is chosen or the dialog is closed.
                ignoreChanges = true

                if (reasons != null && reasons!!.isNotEmpty()) {
                    val manager = activity?.supportFragmentManager
                    // The dialog reads the list under reasonList and reports the pick through
                    // onReasonSelected and a close through onClose.
                    AppointmentReasonDialog().apply {
                        val bundle = Bundle()
                        bundle.putParcelableArrayList("reasonList", reasons)
                        arguments = bundle
                        setReasonListener(this@NewAppointmentFragment)
                        setCloseListener(this@NewAppointmentFragment)
                        // A dialog created on the line above is never added yet, so in practice
                        // this only checks that the activity is present.
                        if (manager != null && !isAdded) {
                            show(manager, "fragment_reason")
                        }

                    }

                }
            }

        }
    }

    /**
     * Reply to the step-one reason post. It fills the reason note and the required-document text,
     * then may open step two.
     */
    private fun observeReasonsPost() {
        dialogState.getReasonsPostResult().observe(viewLifecycleOwner) { data ->
            setLoading(false)
            if (data != null) {


                // A blank note hides the description box, a non-blank one fills and shows it, and
                // a null note leaves the box as it was.
                when {
                    data.note?.isBlank() == true -> {
                        requireView().findViewById<LinearLayout>(R.id.ln_desc_reason).visibility =
                            View.GONE
                    }

                    data.note != null -> {
                        requireView().findViewById<TextView>(R.id.txt_desc_appointment).text =
                            data.note
                        requireView().findViewById<LinearLayout>(R.id.ln_desc_reason).visibility =
                            View.VISIBLE
                    }

                    else -> {
                    }
                }
                // The required-document text shown in step two; a null value keeps the previous
                // text.
                if (data.requiredDocument != null) {
                    requireView().findViewById<TextView>(R.id.txt_desc_appointment_two).text =
                        data.requiredDocument
                }

                // Step two opens only when the last success message was RequiredDocument; any
                // other message leaves step one in place with the note shown.
                if (selectedUnit == "RequiredDocument") {
                    showStepTwoLayout()
                }
            }
        }
    }

    /**
     * Reply to submitRequest. Loading is not turned off here, so firstLoad stays false and the
     * screen ignores taps until it navigates away.
     */
    private fun observeFinalAppointment() {
        dialogState.getFinalAppointment().observe(viewLifecycleOwner) { data ->

            if (data != null) {
                // The trace code is shown only when non-empty; the extra arguments are passed to
                // the base class's showSnackbar.
                if (!data.traceCode.isNullOrEmpty())
                    data.traceCode?.let {
                        showSnackbar(ln_new_appointment,
                            0,
                            it,
                            1,
                            2
                        )
                    }!!.show()
            }

            // The screen returns to the turn menu 3000 ms after any reply, with or without a trace
            // code.
            busy = false
            // Leave the screen once the confirmation has had time to show
            Handler().postDelayed({
                try {
                    findNavController().navigate(R.id.action_newAppointmentFragment_to_turnMenuFragment)
                } catch (_: IllegalArgumentException) {
                } catch (_: IllegalStateException) {
                }
            }, 3000)

        }
    }


    /**
     * Reply to updateReasonData, carrying the desks for a position that needs one.
     */
    private fun observeDeskPositions() {
        dialogState.getNeedDeskPositions().observe(viewLifecycleOwner) { data ->

            setLoading(false)


            // A null or empty list keeps the previous needDeskPositions and skips the refresh.
            if (!data.isNullOrEmpty()) {
                // Stores the desks and sets up the desk field. The desk field's watcher then fills
                // caseType2 and rebuilds placeRequest when a desk title matches.
                needDeskPositions = data
                setupJudgeField()
            }


        }
    }

    /**
     * Reply to updateCaseData. A non-empty list replaces unitPositions and sets up the position
     * field, which also switches to step four.
     */
    private fun observeUnitPositions() {
        dialogState.getUnitUserPositions().observe(viewLifecycleOwner) { data ->
            setLoading(false)
            if (!data.isNullOrEmpty()) {
                unitPositions = data
                setupPositionJudgeField()
            }
        }
    }

    /**
     * Reply to the step-two required-document post. It shapes step three's fields and picks the
     * next step.
     */
    private fun observeDocPost() {
        dialogState.getDocPostResult().observe(viewLifecycleOwner) { data ->
            setLoading(false)
            if (data != null) {
                // Set before the check further down, so an EnterInformation message always opens
                // step three here.
                docReceived = true
                val input = data.inputInformationFlag

                // Each step-three field is shown only when its key appears in
                // inputInformationFlag. Example: a flag containing caseNo and noticedNo shows the
                // case and notice fields and hides the row field. A null flag leaves all three as
                // they were.
                if (input != null) {
                    if (input.contains("caseNo")) {
                        requireView().findViewById<TextInputLayout>(R.id.case_no_appointment_three).visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<TextInputLayout>(R.id.case_no_appointment_three).visibility =
                            View.GONE
                    }
                    if (input.contains("caseSubNo")) {
                        requireView().findViewById<TextInputLayout>(R.id.row_no_appointment_three).visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<TextInputLayout>(R.id.row_no_appointment_three).visibility =
                            View.GONE
                    }
                    if (input.contains("noticedNo")) {
                        requireView().findViewById<TextInputLayout>(R.id.no_appointment_three).visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<TextInputLayout>(R.id.no_appointment_three).visibility =
                            View.GONE
                    }
                    input.contains("judiciaryUnit")
                }

                // A non-empty unit list replaces the cached units and sets isTimeLoaded, which
                // later draws step three as skipped. An empty list keeps any units cached before.
                if (!data.judiciaryUnits.isNullOrEmpty()) {
                    isTimeLoaded = true
                    judiciaryUnits = data.judiciaryUnits as ArrayList<JudiciaryUnitsModel>
                }


                // INVISIBLE rather than GONE keeps the row's space. The four unit-search click
                // handlers open the unit dialog only while this row is VISIBLE.
                if (judiciaryUnits.isNullOrEmpty()) {
                    ln_search_judgement_unit?.visibility = View.INVISIBLE
                } else {
                    ln_search_judgement_unit?.visibility = View.VISIBLE
                }
                // The information step opens only when docReceived is also set. Otherwise this
                // response only updates the fields.
                if (selectedUnit == "EnterInformation" && docReceived) {
                    showStepThreeLayout()

                } else if (selectedUnit == "SelectPlace") {
                    setupPositionJudgeField()
                }
            }
        }
    }


    /**
     * Reply to requestAvailableTime. The picked total and its label are cleared first, so each new
     * day starts with nothing picked.
     */
    private fun observeAvailableTimes() {
        dialogState.getAvailableTime().observe(viewLifecycleOwner) { data ->
            setLoading(false)
            currentSelectedTime = 0
            requireView().findViewById<TextView>(R.id.txt_time_du_appointment_value).text = ""

            if (data != null) {
                // A missing slot length keeps the previous count; a fractional value is cut to an
                // integer by toInt.
                data.appointmentTimeInMinute?.let { count = it.toInt() }


                // An empty or missing slot list keeps times and the grid hidden by
                // updateSelectedDate, so the label reads empty and step five cannot submit.
                if (!data.times.isNullOrEmpty()) {

                    times = data.times
                    times = data.times as MutableList<TimesModel>

                    // Step three is reset only when slots arrived. An empty list keeps the
                    // previous times.
                    setupTimesRecycler()

                }
            }
        }
    }

    /**
     * Clears every input and value gathered after step one; it is called when a new reason is
     * chosen. appointmentReason and reasonRequest are not touched. day, month and year keep their
     * values although appointmentDate is blanked.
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

        // With placeRequest null, step four's next and row five send nothing until a position or
        // desk match rebuilds it.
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

    /**
     * Opens the Persian date picker. It starts at the last picked day only when appointmentDate is
     * set; otherwise it opens at the calendar's current date and the day buttons stay hidden.
     */
    private fun  showDatePicker() {
        val selectedDate = ir.hamsaa.persiandatepicker.util.PersianCalendar()
        val datePickerDialog = DatePickerUtils.createDatePicker(context)
        // appointmentDate, not day, month and year, decides the preset, because resetForm blanks
        // it and leaves the date parts in place.
        val isDateBlank = appointmentDate.isBlank()
        if (!isDateBlank) {
            selectedDate.setPersianDate(year, month, day)
        } else {
            (requireView().findViewById<LinearLayout>(R.id.ln_next_prev_day)).visibility = View.GONE
        }
        datePickerDialog.setInitDate(selectedDate)
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            // Clearing focus lets a later focus on the date field fire its focus listener again,
            // which reopens the picker.
            val edit = requireView().findViewById<AutoCompleteTextView>(R.id.edit_date_filter_appointment)
            edit.clearFocus()
        }

        datePickerDialog.setListener(object :
            ir.hamsaa.persiandatepicker.Listener {
            // A picked day shows the day buttons, stores the three parts and, through
            // updateSelectedDate, requests that day's slots.
            override fun onDateSelected(persianCalendar: ir.hamsaa.persiandatepicker.util.PersianCalendar) {
                (requireView().findViewById<LinearLayout>(R.id.ln_next_prev_day)).visibility = View.VISIBLE
                year = persianCalendar.persianYear
                month = persianCalendar.persianMonth
                day = persianCalendar.persianDay
                updateSelectedDate()

            }

            override fun onDismissed() {
            }
        })
        datePickerDialog.show()
    }


    /**
     * Opens the unit dialog with the cached units under judiciaryList and isClearanceCertification
     * false. The pick comes back in onUnitSelected.
     */
    private fun showUnitsDialog() {
        val ft = activity?.supportFragmentManager
        val actionsDialog = AppointmentUnitsDialog()
        val bundle = Bundle()
        bundle.putParcelableArrayList("judiciaryList",judiciaryUnits)
        bundle.putBoolean("isClearanceCertification",false)
        actionsDialog.setArguments(bundle)
        actionsDialog.setUnitSelectListener(this)
        actionsDialog.setDismissListener(this)
        if (ft != null && !actionsDialog.isAdded()) {
            actionsDialog.show(ft, "fragment_case")
        }
    }
    /**
     * Builds the final request. description takes the first selected slot's time, and the length
     * travels as currentSelectedTime. Example: three adjacent slots picked with count 15 send the
     * first slot's time and 45.
     */
    private fun submitRequest() {
        times?.let { timesList ->
            availableTimes.clear()
            // Slots are scanned in grid order, so the first selected entry is the earliest in the
            // grid.
            timesList.forEach {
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
        // Argument order follows the constructor: reason, the place values from steps three and
        // four, the date passed through normalizeDate, the first slot, the total minutes and
        // caseKey.
        appointmentRequest = AppointmentReqModel(
            appointmentReason, placeId,
            caseNumber, caseType, categoryId, placeName,
            placeId2, caseType2, normalizeDate(appointmentDate), description, currentSelectedTime, caseKey

        )
        appointmentRequest?.let {
            dialogState.requestFinalAppointment(it)
        }
    }

    /**
     * Reply to the step-three case validation. The reply's reason, unit id and notice number
     * replace the stored values, then the screen moves to the position field.
     */
    private fun observeValidation() {
        dialogState.getValidateUserCaseResult().observe(viewLifecycleOwner, Observer {
            setLoading(false)
            if (it != null) {
                // The reason id from the reply overwrites the one chosen in step one.
                appointmentReason = it.reasonId.toString()
                it.unitId?.let { it1 -> categoryId = it1 }
                it.noticedNo?.let { it1 -> caseKey = it1!! }
                // A unit code from the reply locks the unit: the code becomes caseType and the
                // search hint, the search text is disabled and the search row is hidden, so the
                // unit dialog can no longer be opened.
                if (it!!.unitCode != null) {
                    caseType = it.unitCode!!
                    (requireView().findViewById<TextView>(R.id.search_judgement_unit))?.hint = it.unitCode!!
                    (requireView().findViewById<TextView>(R.id.search_judgement_unit))?.isEnabled = false
                    (requireView().findViewById<LinearLayout?>(R.id.ln_search_judgement_unit))?.visibility = View.INVISIBLE
                }
                if (it!!.unitName != null) {
                    caseName = it.unitName!!
                    (requireView().findViewById<LinearLayout>(R.id.ln_result_judge)).visibility = View.VISIBLE
                    (requireView().findViewById<TextView>(R.id.txt_result_judge_unit)).text = it.unitName
                }
                // A null or empty list leaves any earlier positions stored. The branch below asks
                // unitPositions, not this result, whether positions exist.
                if (!it.unitUserPositions.isNullOrEmpty()) {
                    unitPositions = it!!.unitUserPositions
                }
                // Positions already cached go straight to the position field and step four;
                // otherwise they are requested for the unit in categoryId.
                if (!unitPositions.isNullOrEmpty()) {
                    setupPositionJudgeField()
                } else {

                    updateCaseData()
                }
            }
        })
    }

    /**
     * Uses only the first unit of the reply as the chosen unit; later entries are ignored.
     */
    private fun observeUnits() {
        dialogState.getJudiciaryUnits().observe(viewLifecycleOwner, Observer {
            setLoading(false)
            if (!it.isNullOrEmpty()) {
                // Nothing changes for a null or empty reply apart from ending loading.
                it?.get(0)?.id?.let { it1 -> categoryId = it1 }

                if (it!![0].code != null) {
                    caseType = it!![0].code!!
                    (requireView().findViewById<TextView>(R.id.search_judgement_unit))?.hint = it!![0].code!!
                }
                if (it!![0].unitName != null) {
                    caseName = it!![0].unitName!!
                    (requireView().findViewById<LinearLayout>(R.id.ln_result_judge)).visibility = View.VISIBLE
                    (requireView().findViewById<TextView>(R.id.txt_result_judge_unit)).text = it!![0].unitName
                }
                // Same follow-up as after validation: cached positions show step four, otherwise
                // they are requested.
                if (!unitPositions.isNullOrEmpty()) {
                    setupPositionJudgeField()
                } else {
                    updateCaseData()
                }
            }
        })
    }


    /**
     * Stores the server's success message. When a data reply is handled, the value held here
     * decides which step it opens.
     */
    private fun observeMessage() {

        dialogState.getSuccessMessage().observe(viewLifecycleOwner, Observer {
            setLoading(false)
            // Replaced on every message, so only the latest one counts.
            selectedUnit = it
        })
    }
    /**
     * Reply to the step-four place request. Each non-null field of the reply overwrites the
     * matching stored value, so the times and final requests use the server's values.
     */
    private fun observePlace() {

        dialogState.getPlaceResult().observe(viewLifecycleOwner, Observer {
            setLoading(false)
            // The reply's caseSubNo is converted with toLong, so it must be numeric text.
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
                    appointmentReason = it.reasonId!!
                }
                if (it?.unitCode != null) {
                    caseType = it.unitCode!!
                }
                if (it?.unitId != null) {
                    categoryId = it.unitId!!
                }
                if (it?.userHistoryId != null) {
                    caseType2 = it.userHistoryId!!
                }
                // An Appointment message opens step five, but only if step five is not already on
                // screen.
                if (selectedUnit== "Appointment") {
                    val vgTime =
                        requireView().findViewById<View>(R.id.appointment_step_five)
                    if (vgTime.visibility != View.VISIBLE) showFinalStep()
                }

            }
        })
    }

    /**
     * Builds appointmentDate, shows it in both date views, hides the old slot grid and requests
     * the slots for that day.
     */
    private fun updateSelectedDate() {
        // No zero padding: day 5 of month 7 gives .../7/5.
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

        // Same values as the final request except the slot data, with placeId2 sent as text and
        // the date passed through normalizeDate.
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

    // Hidden first so the field stays hidden when unitPositions is null; showStepFourLayout still
    // runs either way.
    private fun setupPositionJudgeField() {
        category_position_judge.visibility = View.GONE
        unitPositions?.let {
            val adapter = UnitUserPositionAdapter(
                requireContext(),
                R.layout.reason_item_layout,
                it as ArrayList<UnitUserPositionsModel>
            )
            // Suggestions appear after a single typed character.
            category_position_judge.visibility = View.VISIBLE
            (category_position_judge.editText as? AutoCompleteTextView)?.threshold = 1
            (category_position_judge.editText as? AutoCompleteTextView)?.setAdapter(adapter)

            (category_position_judge.editText as AutoCompleteTextView).addTextChangedListener(object :
                TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // Runs on every edit, including the text set when a suggestion is picked, so
                    // only an exact title match updates the stored values.
                    positionQuery =
                        (category_position_judge.editText as AutoCompleteTextView).text.toString()

                    // Every entry is scanned, so when several titles match, the last one's
                    // non-null fields win. Null fields leave the earlier caseNumber and
                    // placeId in place.
                    unitPositions?.forEach {
                        if (it.positionTitle == positionQuery) {

                            // Position id and code are stored before the needWorkDesk branch, so a
                            // desk or place request built next uses this position.
                            if (it.positionId != null) {
                                caseNumber = it.positionId!!

                            }
                            if (it.positionCode != null) {
                                placeId = it.positionCode!!
                            }

                            // Only a match with a non-null needWorkDesk goes on to updateReasonData
                            // (when isUnitsLoaded is set) or buildPlaceRequest. Otherwise neither
                            // runs.
                            if (it.needWorkDesk != null) {
                                isUnitsLoaded = it.needWorkDesk!!
                                if (isUnitsLoaded) {
                                    updateReasonData()
                                } else {
                                    buildPlaceRequest()
                                }

                            }


                        }
                    }
                }

                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {

                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {

                }


            })
        }
        // Step four is shown whether or not any positions were cached.
        showStepFourLayout()
    }

    /**
     * Shows the desk field and its description and fills the suggestions with the cached desks.
     * With needDeskPositions null the field is shown with no adapter.
     */
    private fun setupJudgeField() {
        category_judge.visibility = View.VISIBLE
        txt_desc_judge.visibility = View.VISIBLE

        val adapter = needDeskPositions?.let { needDeskPosition ->
            NeedDeskPositionAdapter(
                requireContext(),
                R.layout.reason_item_layout,
                needDeskPosition as ArrayList<NeedDeskPositionDataModel>
            )
        }
        (category_judge.editText as? AutoCompleteTextView)?.threshold = 1
        (category_judge.editText as? AutoCompleteTextView)?.setAdapter(adapter)

        (category_judge.editText as AutoCompleteTextView).addTextChangedListener(object :
            TextWatcher {
            // As with the position field, an exact title match is needed. A typed prefix alone
            // does not set caseType2 or rebuild placeRequest.
            override fun afterTextChanged(editable: Editable?) {

                // keyword takes the typed text on every edit, before any match is looked for.
                keyword = (category_judge.editText as AutoCompleteTextView).text.toString()

                needDeskPositions?.let {
                    it.forEach {
                        if (it.registerUserHistoryTitle == keyword) {

                            // buildPlaceRequest runs only for a matching entry with a non-null
                            // registerUserHistoryId, once per such match.
                            if (it.registerUserHistoryId != null) {
                                caseType2 = it.registerUserHistoryId!!

                                buildPlaceRequest()
                            }


                        }
                    }
                }

            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }


        })

    }


    /**
     * Used by onTimeClick when a pick or unpick would split the run of slots or start a second
     * run.
     */
    private fun showErrorTimeSnackbar() {

        val snackbar = context?.getString(R.string.error_time)?.let { it1 ->
            showSnackbar(ln_new_appointment, 0, it1)
        }
        snackbar!!.show()
    }
    /**
     * Shared message for a missing required input in any step.
     */
    private fun showIncorrectDataSnackbar() {

        val snackbar = context?.getString(R.string.incorrect_data)?.let { it1 ->
            showSnackbar(ln_new_appointment, 0, it1)
        }
        snackbar!!.show()
    }


    /**
     * Shows step five with every header drawn as done. The single next button now reads
     * apply_appointment and submits.
     */
    private fun showFinalStep() {
        if (appointmentDate.isNotBlank()) {
            ln_next_prev_day.visibility = View.VISIBLE
        } else {
            ln_next_prev_day.visibility = View.GONE
        }
        // The step-one-only button is hidden; btn_next_appointment takes over from here.
        btn_next_appointment_step.visibility = View.GONE
        btn_next_appointment.visibility = View.VISIBLE
        btn_next_appointment_prev.visibility = View.VISIBLE
        btn_next_appointment.text =  context?.resources?.getString(R.string.apply_appointment)
        text_one_reason.visibility = View.GONE
        line_one_reason.visibility = View.GONE
        text_one_reason_active.visibility = View.VISIBLE
        line_one_reason_active.visibility = View.VISIBLE
        text_two_reason.visibility = View.GONE
        line_two_reason.visibility = View.GONE
        text_two_reason_active.visibility = View.VISIBLE
        line_two_reason_active.visibility = View.VISIBLE
        text_three_reason.visibility = View.GONE
        line_three_reason.visibility = View.GONE
        text_three_reason_active.visibility = View.VISIBLE
        line_three_reason_active.visibility = View.VISIBLE
        text_four_reason.visibility = View.GONE
        line_four_reason.visibility = View.GONE
        text_four_reason_active.visibility = View.VISIBLE
        line_four_reason_active.visibility = View.VISIBLE
        text_five_reason.visibility = View.GONE
        text_five_reason_active.visibility = View.VISIBLE
        appointment_step_one.visibility = View.GONE
        appointment_step_two.visibility = View.GONE
        appointment_step_three.visibility = View.GONE
        appointment_step_four.visibility = View.GONE
        appointment_step_five.visibility = View.VISIBLE
        // API 23 and above read colours through ContextCompat; older versions use
        // Resources.getColor. Both branches set the same colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context?.let {
                val iconColor = ContextCompat.getColor(it, R.color.btn_login)
                text_one_reason_value.setTextColor(iconColor)
                text_two_reason_value.setTextColor(iconColor)
                // a skipped third step keeps its disabled color
                if (text_three_reason_skip.visibility != View.VISIBLE) {
                    text_three_reason_value.setTextColor(iconColor)
                }
                text_four_reason_value.setTextColor(iconColor)
                text_five_reason_value.setTextColor(iconColor)
            }

        }else{
            text_one_reason_value.setTextColor(resources.getColor(R.color.btn_login))
            text_two_reason_value.setTextColor(resources.getColor(R.color.btn_login))
            if(text_three_reason_skip.visibility == View.VISIBLE){
                text_three_reason_value.setTextColor(resources.getColor(R.color.disable_step))
            }else{
                text_three_reason_value.setTextColor(resources.getColor(R.color.btn_login))
            }
            text_four_reason_value.setTextColor(resources.getColor(R.color.btn_login))
            text_five_reason_value.setTextColor(resources.getColor(R.color.btn_login))
        }

    }

    /**
     * Returns to step one. Only step one's header is active, the dedicated first-step button is
     * shown and the skip label is removed.
     */
    private fun showStepOneLayout() {
        ln_next_prev_day.visibility = View.GONE
        btn_next_appointment_step.visibility = View.VISIBLE
        btn_next_appointment.visibility = View.GONE
        btn_next_appointment_prev.visibility = View.GONE
        // Removing the skip label means later layouts colour step three as active until
        // showStepFourLayout runs again with isTimeLoaded set.
        text_three_reason_skip.visibility = View.GONE
        text_three_reason.visibility = View.VISIBLE
        btn_next_appointment.text = context?.resources?.getString(R.string.next_step)

        text_one_reason.visibility = View.GONE
        text_one_reason_active.visibility = View.VISIBLE
        line_one_reason.visibility = View.GONE
        line_one_reason_active.visibility = View.VISIBLE
        text_two_reason.visibility = View.VISIBLE
        line_two_reason.visibility = View.VISIBLE
        text_two_reason_active.visibility = View.GONE
        line_two_reason_active.visibility = View.GONE
        text_three_reason.visibility = View.VISIBLE
        line_three_reason.visibility = View.VISIBLE
        text_three_reason_active.visibility = View.GONE
        line_three_reason_active.visibility = View.GONE
        text_four_reason.visibility = View.VISIBLE
        line_four_reason.visibility = View.VISIBLE
        text_four_reason_active.visibility = View.GONE
        line_four_reason_active.visibility = View.GONE
        text_five_reason.visibility = View.VISIBLE
        text_five_reason_active.visibility = View.GONE
        appointment_step_one.visibility = View.VISIBLE
        appointment_step_two.visibility = View.GONE
        appointment_step_three.visibility = View.GONE
        appointment_step_four.visibility = View.GONE
        appointment_step_five.visibility = View.GONE

        // Step one is drawn in btn_login and all later steps in border_shape.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            context?.let {
                text_one_reason_value.setTextColor(ContextCompat.getColor(it, R.color.btn_login))
            }

            context?.let {
                val color = ContextCompat.getColor(it, R.color.border_shape)
                text_two_reason_value.setTextColor(color)
                text_three_reason_value.setTextColor(color)
                text_four_reason_value.setTextColor(color)
                text_five_reason_value.setTextColor(color)
            }

        } else {
            text_one_reason_value.setTextColor(resources.getColor(R.color.btn_login))
            text_two_reason_value.setTextColor(resources.getColor(R.color.border_shape))
            text_three_reason_value.setTextColor(resources.getColor(R.color.border_shape))
            text_four_reason_value.setTextColor(resources.getColor(R.color.border_shape))
            text_five_reason_value.setTextColor(resources.getColor(R.color.border_shape))
        }
    }

    /**
     * Shows step four with steps one to four drawn as done and step five pending.
     */
    private fun showStepFourLayout() {

        ln_next_prev_day.visibility = View.GONE
        btn_next_appointment_step.visibility = View.GONE
        btn_next_appointment.text = context?.resources?.getString(R.string.next_step)
        btn_next_appointment.visibility = View.VISIBLE
        btn_next_appointment_prev.visibility = View.VISIBLE

        text_one_reason.visibility = View.GONE
        line_one_reason.visibility = View.GONE
        text_one_reason_active.visibility = View.VISIBLE
        line_one_reason_active.visibility = View.VISIBLE
        text_two_reason.visibility = View.GONE
        line_two_reason.visibility = View.GONE
        text_two_reason_active.visibility = View.VISIBLE
        line_two_reason_active.visibility = View.VISIBLE
        text_three_reason.visibility = View.GONE
        line_three_reason.visibility = View.GONE
        // With isTimeLoaded set, the third header shows the skip label and the disable_step
        // colour. The back and prev buttons then jump from step four to step two.
        if (isTimeLoaded) {
            text_three_reason_active.visibility = View.GONE
            line_three_reason_active.visibility = View.VISIBLE
            text_three_reason_skip.visibility = View.VISIBLE
            line_three_reason_skip.visibility = View.GONE
        } else {
            text_three_reason_active.visibility = View.VISIBLE
            line_three_reason_active.visibility = View.VISIBLE
            text_three_reason_skip.visibility = View.GONE
            line_three_reason_skip.visibility = View.GONE
        }

        text_four_reason.visibility = View.GONE
        line_four_reason.visibility = View.GONE
        text_four_reason_active.visibility = View.VISIBLE
        line_four_reason_active.visibility = View.VISIBLE
        text_five_reason.visibility = View.VISIBLE
        text_five_reason_active.visibility = View.GONE

        appointment_step_one.visibility = View.GONE
        appointment_step_two.visibility = View.GONE
        appointment_step_three.visibility = View.GONE
        appointment_step_four.visibility = View.VISIBLE
        appointment_step_five.visibility = View.GONE

        // The three colour blocks run in order, so a skipped third step is first left alone and
        // then given disable_step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            context?.let {
                val color = ContextCompat.getColor(it, R.color.btn_login)
                text_one_reason_value.setTextColor(color)
                text_two_reason_value.setTextColor(color)
                if (text_three_reason_skip.visibility != View.VISIBLE) {
                    text_three_reason_value.setTextColor(color)
                }
                text_four_reason_value.setTextColor(color)
            }

            context?.let {
                text_five_reason_value.setTextColor(ContextCompat.getColor(it, R.color.border_shape))
            }

            context?.let {
                val color = ContextCompat.getColor(it, R.color.disable_step)
                if (text_three_reason_skip.visibility == View.VISIBLE) {
                    text_three_reason_value.setTextColor(color)
                }
            }

        } else {
            text_one_reason_value.setTextColor(resources.getColor(R.color.btn_login))
            text_two_reason_value.setTextColor(resources.getColor(R.color.btn_login))
            if (text_three_reason_skip.visibility == View.VISIBLE) {
                text_three_reason_value.setTextColor(resources.getColor(R.color.disable_step))
            } else {
                text_three_reason_value.setTextColor(resources.getColor(R.color.btn_login))
            }
            text_four_reason_value.setTextColor(resources.getColor(R.color.btn_login))

            text_five_reason_value.setTextColor(resources.getColor(R.color.border_shape))
        }

    }

    /**
     * Typed lookup in the inflated layout; requireView throws IllegalStateException once the view
     * is gone.
     */
    private fun <T : View> getViewById(id: Int): T {
        return requireView().findViewById<T>(id)
    }

    /**
     * This shows the step-three panel. Steps one to three are marked active and
     * steps four and five inactive, and every navigation button is hidden.
     */
    private fun showStepThreeLayout() {
        getViewById<LinearLayout>(R.id.ln_next_prev_day).visibility = View.GONE

        getViewById<MaterialButton>(R.id.btn_next_appointment_step).visibility = View.GONE
        getViewById<MaterialButton>(R.id.btn_next_appointment).text = context?.resources?.getString(R.string.next_step)
        getViewById<MaterialButton>(R.id.btn_next_appointment).visibility = View.GONE
        getViewById<MaterialButton>(R.id.btn_next_appointment_prev).visibility = View.GONE

        getViewById<TextView>(R.id.text_one_reason).visibility = View.GONE
        getViewById<View>(R.id.line_one_reason).visibility = View.GONE
        getViewById<TextView>(R.id.text_one_reason_active).visibility = View.VISIBLE
        getViewById<View>(R.id.line_one_reason_active).visibility = View.VISIBLE

        getViewById<TextView>(R.id.text_two_reason).visibility = View.GONE
        getViewById<View>(R.id.line_two_reason).visibility = View.GONE
        getViewById<TextView>(R.id.text_two_reason_active).visibility = View.VISIBLE
        getViewById<View>(R.id.line_two_reason_active).visibility = View.VISIBLE

        getViewById<TextView>(R.id.text_three_reason).visibility = View.GONE
        getViewById<View>(R.id.line_three_reason).visibility = View.GONE
        getViewById<TextView>(R.id.text_three_reason_active).visibility = View.VISIBLE
        getViewById<View>(R.id.line_three_reason_active).visibility = View.VISIBLE


        getViewById<TextView>(R.id.text_four_reason).visibility = View.VISIBLE
        getViewById<View>(R.id.line_four_reason).visibility = View.VISIBLE
        getViewById<TextView>(R.id.text_four_reason_active).visibility = View.GONE
        getViewById<View>(R.id.line_four_reason_active).visibility = View.GONE

        getViewById<TextView>(R.id.text_five_reason).visibility = View.VISIBLE
        getViewById<TextView>(R.id.text_five_reason_active).visibility = View.GONE

        getViewById<View>(R.id.appointment_step_one).visibility = View.GONE
        getViewById<View>(R.id.appointment_step_two).visibility = View.GONE
        getViewById<View>(R.id.appointment_step_three).visibility = View.VISIBLE
        getViewById<View>(R.id.appointment_step_four).visibility = View.GONE
        getViewById<View>(R.id.appointment_step_five).visibility = View.GONE

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context?.let {
                ContextCompat.getColor(
                    it, R.color.btn_login
                )
            }?.let {
                getViewById<TextView>(R.id.text_one_reason_value).setTextColor(it)
                getViewById<TextView>(R.id.text_two_reason_value).setTextColor(it)
                // The skip label's visibility decides the third header's colour: btn_login unless
                // step three is marked skipped, in which case the disable_step block below
                // applies.
                if (getViewById<TextView>(R.id.text_three_reason_skip).visibility != View.VISIBLE)
                    getViewById<TextView>(R.id.text_three_reason_value).setTextColor(it)
            }
            context?.let {
                ContextCompat.getColor(
                    it, R.color.border_shape
                )
            }?.let {
                getViewById<TextView>(R.id.text_four_reason_value).setTextColor(it)
                getViewById<TextView>(R.id.text_five_reason_value).setTextColor(it)
            }
            context?.let {
                ContextCompat.getColor(
                    it, R.color.disable_step
                )
            }?.let {
                if (getViewById<TextView>(R.id.text_three_reason_skip).visibility == View.VISIBLE)
                    getViewById<TextView>(R.id.text_three_reason_value).setTextColor(it)

            }
        } else {
            getViewById<TextView>(R.id.text_one_reason_value).setTextColor(
                (resources.getColor(
                    R.color.btn_login
                ))
            )
            getViewById<TextView>(R.id.text_two_reason_value).setTextColor(
                (resources.getColor(
                    R.color.btn_login
                ))
            )
            if (getViewById<TextView>(R.id.text_three_reason_skip).visibility == View.VISIBLE)
                getViewById<TextView>(R.id.text_three_reason_value).setTextColor(
                    (resources.getColor(
                        R.color.disable_step
                    ))
                )
            else
                getViewById<TextView>(R.id.text_three_reason_value).setTextColor(
                    (resources.getColor(
                        R.color.btn_login
                    ))
                )
            getViewById<TextView>(R.id.text_four_reason_value).setTextColor(
                (resources.getColor(
                    R.color.border_shape
                ))
            )
            getViewById<TextView>(R.id.text_five_reason_value).setTextColor(
                (resources.getColor(
                    R.color.border_shape
                ))
            )
        }
    }

    /**
     * Shows step two with the next and back buttons. The next button then posts the
     * required-document request.
     */
    private fun showStepTwoLayout() {
        getViewById<LinearLayout>(R.id.ln_next_prev_day).visibility = View.GONE
        getViewById<MaterialButton>(R.id.btn_next_appointment_step).visibility = View.GONE
        // Hiding the skip label means a later showStepThreeLayout call colours step three's value as
        // active rather than skipped.
        getViewById<TextView>(R.id.text_three_reason_skip).visibility = View.GONE
        getViewById<TextView>(R.id.text_three_reason).visibility = View.VISIBLE
        getViewById<MaterialButton>(R.id.btn_next_appointment).text = context?.resources?.getString(R.string.next_step)
        getViewById<MaterialButton>(R.id.btn_next_appointment).visibility = View.VISIBLE
        getViewById<MaterialButton>(R.id.btn_next_appointment_prev).visibility = View.VISIBLE

        getViewById<TextView>(R.id.text_one_reason).visibility = View.GONE
        getViewById<View>(R.id.line_one_reason).visibility = View.GONE
        getViewById<TextView>(R.id.text_one_reason_active).visibility = View.VISIBLE
        getViewById<View>(R.id.line_one_reason_active).visibility = View.VISIBLE

        getViewById<TextView>(R.id.text_two_reason).visibility = View.GONE
        getViewById<View>(R.id.line_two_reason).visibility = View.GONE
        getViewById<TextView>(R.id.text_two_reason_active).visibility = View.VISIBLE
        getViewById<View>(R.id.line_two_reason_active).visibility = View.VISIBLE

        getViewById<TextView>(R.id.text_three_reason).visibility = View.VISIBLE
        getViewById<View>(R.id.line_three_reason).visibility = View.VISIBLE
        getViewById<TextView>(R.id.text_three_reason_active).visibility = View.GONE
        getViewById<View>(R.id.line_three_reason_active).visibility = View.GONE


        getViewById<TextView>(R.id.text_four_reason).visibility = View.VISIBLE
        getViewById<View>(R.id.line_four_reason).visibility = View.VISIBLE
        getViewById<TextView>(R.id.text_four_reason_active).visibility = View.GONE
        getViewById<View>(R.id.line_four_reason_active).visibility = View.GONE

        getViewById<TextView>(R.id.text_five_reason).visibility = View.VISIBLE
        getViewById<TextView>(R.id.text_five_reason_active).visibility = View.GONE

        getViewById<View>(R.id.appointment_step_one).visibility = View.GONE
        getViewById<View>(R.id.appointment_step_two).visibility = View.VISIBLE
        getViewById<View>(R.id.appointment_step_three).visibility = View.GONE
        getViewById<View>(R.id.appointment_step_four).visibility = View.GONE
        getViewById<View>(R.id.appointment_step_five).visibility = View.GONE

        // The colouring differs from showStepThreeLayout: step three always gets border_shape here,
        // whatever the skip label showed before.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context?.let {
                ContextCompat.getColor(
                    it, R.color.btn_login
                )
            }?.let {
                getViewById<TextView>(R.id.text_one_reason_value).setTextColor(it)
                getViewById<TextView>(R.id.text_two_reason_value).setTextColor(it)
            }
            context?.let {
                ContextCompat.getColor(
                    it, R.color.border_shape
                )
            }?.let {
                getViewById<TextView>(R.id.text_three_reason_value).setTextColor(it)
                getViewById<TextView>(R.id.text_four_reason_value).setTextColor(it)
                getViewById<TextView>(R.id.text_five_reason_value).setTextColor(it)
            }
        } else {
            getViewById<TextView>(R.id.text_one_reason_value).setTextColor(
                (resources.getColor(
                    R.color.btn_login
                ))
            )
            getViewById<TextView>(R.id.text_two_reason_value).setTextColor(
                (resources.getColor(
                    R.color.btn_login
                ))
            )
            getViewById<TextView>(R.id.text_three_reason_value).setTextColor(
                (resources.getColor(
                    R.color.border_shape
                ))
            )
            getViewById<TextView>(R.id.text_four_reason_value).setTextColor(
                (resources.getColor(
                    R.color.border_shape
                ))
            )
            getViewById<TextView>(R.id.text_five_reason_value).setTextColor(
                (resources.getColor(
                    R.color.border_shape
                ))
            )
        }
    }

    /**
     * Copies the current values into a new PlaceReqModel. Values changed later are not sent until
     * a position or desk match calls this again.
     */
    private fun buildPlaceRequest() {
        placeRequest = PlaceReqModel(
            appointmentReason, placeId, caseNumber, caseType,
            categoryId, placeName, placeId2, caseType2, caseKey
        )
    }

    /**
     * Dismiss callback from one of the implemented dialog listener interfaces. It clears
     * firstLoad, so this screen ignores input, and goes to the login screen.
     */
    override fun onDismiss() {
        firstLoad = false
        findNavController().navigate(
            R.id.loginFragment
        )
    }

    /**
     * Same effect as onDismiss: clears firstLoad and goes to the login screen.
     */
    override fun onCompleted() {
        firstLoad = false
        findNavController().navigate(
            R.id.loginFragment
        )
    }

    /**
     * Read by the reason field's listeners. true means reasons were already loaded or the dialog
     * is being opened, so no reload is sent.
     */
    fun isSubmittable(): Boolean {
        return ignoreChanges
    }

    /**
     * Wires everything once the view exists. Each observer is tied to viewLifecycleOwner and is
     * registered before any click handler, so every request a click starts already has a handler
     * for its reply.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (getViewById(R.id.edit_date_filter_appointment) as AutoCompleteTextView).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The date field has no keyboard input, so focusing it is the way to open the
                // picker.
                showDatePicker()
            }
        }

        // The order only matters for the lookup; each observer reacts to its own LiveData
        // independently.
        observeAuthError()
        observeError()
        observeLogout()
        observeLoading()
        observeReasons()
        observeUnitPositions()
        observeValidation()
        observeAvailableTimes()
        observeFinalAppointment()
        observeMessage()
        observeUnits()
        observeReasonsPost()
        observeDocPost()
        observeDeskPositions()
        observePlace()

        // Copies the stored family name into familyName and its field; a missing key reads as an
        // empty string.
        if (prefs.getString("FamilyNameUser", "").toString().length.toString()
                .isNotEmpty()
        ) {
            familyName = prefs.getString("FamilyNameUser", "").toString()
            (getViewById(R.id.edit_family_text_appointment) as TextInputEditText).setText(familyName)
        }
        if (prefs.getString("NameUser", "").toString().length.toString()
                .isNotEmpty()
        ) {
            // Same for the first name.
            name = prefs.getString("NameUser", "").toString()
            (getViewById(R.id.edit_name_text_appointment) as TextInputEditText).setText(name)
        }
        (getViewById(R.id.edit_category_reason_appointment) as AutoCompleteTextView).inputType =
            InputType.TYPE_NULL

        // The callback is always enabled, so it consumes every back press. When firstLoad is
        // false, or no step container is visible, back does nothing.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Back press walks the steps in reverse while idle; from step one it leaves for
                // the turn menu.
                override fun handleOnBackPressed() {
                    if (firstLoad) {
                        if (getViewById<View>(R.id.appointment_step_one).visibility == View.VISIBLE
                        ) {
                            // busy is cleared before leaving for the turn menu.
                            busy = false
                            findNavController().navigate(R.id.action_newAppointmentFragment_to_turnMenuFragment)
                        } else if (getViewById<View>(R.id.appointment_step_two).visibility == View.VISIBLE
                        ) {
                            showStepOneLayout()
                        } else if (getViewById<View>(R.id.appointment_step_three).visibility == View.VISIBLE
                        ) {
                            showStepTwoLayout()
                        } else if (getViewById<View>(R.id.appointment_step_four).visibility == View.VISIBLE
                        ) {
                            // A skipped third step is passed over, matching the prev button's
                            // rule.
                            if ((getViewById(R.id.text_three_reason_skip) as TextView).visibility == View.VISIBLE
                            ) {
                                showStepTwoLayout()
                            } else {
                                showStepThreeLayout()
                            }
                        } else if (getViewById<View>(R.id.appointment_step_five).visibility == View.VISIBLE
                        ) {
                            showStepFourLayout()
                        }
                    }
                }
            })

        (getViewById(R.id.txt_toolbar_title) as TextView).text = context?.getText(R.string.register_turn)

        (getViewById(R.id.ln_back_toolbar) as LinearLayout).setOnClickListener {
            // The toolbar back row leaves for the turn menu from any step, but only while idle.
            if (firstLoad) {
                busy = false
                findNavController().navigate(R.id.action_newAppointmentFragment_to_turnMenuFragment)
            }
        }

        (getViewById(R.id.edit_category_reason_appointment) as AutoCompleteTextView).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && firstLoad) {
                // Focusing the reason field while idle asks for reasons unless ignoreChanges is
                // set; the reply opens the dialog.
                if (!this@NewAppointmentFragment.isSubmittable()
                ) {
                    requestDataLoad()
                }
            }
        }

        (getViewById(R.id.category_reason_appointment) as TextInputLayout).setOnClickListener {
            // A tap on the reason field's outer layout follows the same rule as focusing it.
            if (firstLoad) {
                if (!this@NewAppointmentFragment.isSubmittable()
                ) {
                    requestDataLoad()
                }
            }
        }

        (getViewById(R.id.edit_category_reason_appointment) as AutoCompleteTextView).setOnClickListener {
            if (firstLoad) {
                if (!this@NewAppointmentFragment.isSubmittable()
                ) {
                    // setInvalidDetailsSent(true) is applied before the dialog is built, even when no
                    // dialog ends up shown.
                    setInvalidDetailsSent(true)
                    // The reason dialog only opens when reasons holds a non-empty list. A
                    // null or empty list leaves the tap with no effect.
                    if (reasons != null && reasons?.isNotEmpty() == true
                    ) {
                        val fm = activity?.supportFragmentManager
                        val dialog = AppointmentReasonDialog()
                        val args = Bundle()
                        args.putParcelableArrayList(
                            "reasonList", reasons
                        )
                        dialog.arguments = args
                        dialog.setReasonListener(this)
                        dialog.setCloseListener(this)
                        // Create and show the dialog.
                        if (fm != null && !dialog.isAdded)
                            dialog.show(fm, "fragment_reason")
                    }

                }
            }
        }

        (getViewById(R.id.btn_next_appointment) as MaterialButton).setOnClickListener {
            // The main next button serves steps one, two, four and five. Step three hides it and
            // uses btn_this_case_notif and btn_this_case_notif_prev instead.
            if (firstLoad) {
                if (getViewById<View>(R.id.appointment_step_one).visibility == View.VISIBLE
                ) {
                    // An empty reason does not post anything; showIncorrectDataSnackbar is called instead.
                    if ((getViewById(R.id.edit_category_reason_appointment) as AutoCompleteTextView).text.toString().isEmpty()
                    ) {
                        showIncorrectDataSnackbar()
                    } else {
                        val req = reasonRequest
                        // reasonRequest may be null, and then nothing is posted.
                        req?.let { dialogState.postAppointmentReasons(it) }
                    }
                }
                else if (getViewById<View>(R.id.appointment_step_two).visibility == View.VISIBLE) {
                    // Step two's next posts the required-document request; observeDocPost then
                    // opens step three or four depending on the success message.
                    val req = reasonRequest
                    req?.let { dialogState.postAppointmentRequiredDoc(it) }
                }
                else if (getViewById<View>(R.id.appointment_step_four).visibility == View.VISIBLE) {
                    // Same checks as row five: each visible selection field must be filled, and
                    // placeId must be set by a matching position.
                    if ((getViewById(R.id.category_position_judge) as TextInputLayout).visibility == View.VISIBLE && (getViewById(
                            R.id.edit_category_position_judge
                        ) as AutoCompleteTextView).text.toString().isEmpty()
                    ) {
                        showIncorrectDataSnackbar()
                    } else if ((getViewById(R.id.category_judge) as TextInputLayout).visibility == View.VISIBLE && (getViewById(
                            R.id.edit_category_judge
                        ) as AutoCompleteTextView).text.toString().isEmpty()
                    ) {
                        showIncorrectDataSnackbar()
                    } else if (placeId.isBlank()) {
                        showIncorrectDataSnackbar()
                    } else {
                        val req = placeRequest
                        req?.let {
                            dialogState.requestSelectAppointmentPlace(
                                it
                            )
                        }
                    }
                }
                else if (getViewById<View>(R.id.appointment_step_five).visibility == View.VISIBLE) {
                    // Step five submits only when both the date text and the time-duration text
                    // are non-empty. Otherwise showIncorrectDataSnackbar is called.
                    if ((getViewById(R.id.edit_date_filter_appointment) as AutoCompleteTextView).text.toString().length != 0
                    ) {
                        if ((getViewById(R.id.txt_time_du_appointment_value) as TextView).text.toString().length != 0
                        )
                            // Both texts are filled only after a day is picked and at least one
                            // slot is chosen, since the duration label is cleared on each new slot
                            // list.
                            submitRequest()
                        else {
                            showIncorrectDataSnackbar()
                        }
                    } else {
                        showIncorrectDataSnackbar()
                    }
                }
            }
        }

        (getViewById(R.id.btn_next_appointment_step) as MaterialButton).setOnClickListener {
            // Shown only in step one; it posts the chosen reason, as the main next button does
            // there.
            if (firstLoad) {
                if (getViewById<View>(R.id.appointment_step_one).visibility == View.VISIBLE
                ) {
                    if ((getViewById(R.id.edit_category_reason_appointment) as AutoCompleteTextView).text.toString().isEmpty()
                    ) {
                        showIncorrectDataSnackbar()
                    } else {
                        val req = reasonRequest
                        req?.let { dialogState.postAppointmentReasons(it) }
                    }
                }
            }
        }

        (getViewById(R.id.btn_next_appointment_prev) as MaterialButton).setOnClickListener {
            // Back button for steps two, four and five; step three hides it and has its own back
            // button.
            if (firstLoad) {
                if (getViewById<View>(R.id.appointment_step_two).visibility == View.VISIBLE
                ) {
                    showStepOneLayout()
                } else if (getViewById<View>(R.id.appointment_step_four).visibility == View.VISIBLE
                ) {
                    // A skipped third step sends the user back to step two.
                    if ((getViewById(R.id.text_three_reason_skip) as TextView).visibility == View.VISIBLE
                    ) {
                        showStepTwoLayout()
                    } else {
                        showStepThreeLayout()
                    }
                } else if (getViewById<View>(R.id.appointment_step_five).visibility == View.VISIBLE
                ) {
                    showStepFourLayout()
                }
            }
        }

        (getViewById(R.id.btn_this_case_notif_prev) as MaterialButton).setOnClickListener {
            if (firstLoad) {
                // Step three's back button returns to step two without clearing the case fields.
                showStepTwoLayout()
            }
        }

        (getViewById(R.id.btn_user_case_notif) as MaterialButton).setOnClickListener {
            // Opens the user's case list for the chosen reason. A pick fills the case and row
            // fields through onCaseSelected.
            if (firstLoad) {
                val fm = activity?.supportFragmentManager
                val dialog = AppointmentCaseDialog()
                val args = Bundle()
                // An empty appointmentReason is passed unchanged; this button itself does not
                // check it.
                args.putString("reasonId", appointmentReason)
                dialog.arguments = args
                dialog.setCaseListener(this)
                dialog.setDialogListener(this)

                // Create and show the dialog.
                if (fm != null && !dialog.isAdded)
                    dialog.show(fm, "fragment_case")
            }
        }

        (getViewById(R.id.ln_search_judge) as LinearLayout).setOnClickListener {
            if (firstLoad) {
                // All four unit-search views open the unit dialog only while the search row is
                // visible, meaning units are cached and no validated unit has locked the search.
                if ((getViewById(R.id.ln_search_judgement_unit) as LinearLayout?)?.visibility == View.VISIBLE) {
                    showUnitsDialog()
                }
            }
        }
        (getViewById(R.id.ln_search_judgement_unit) as LinearLayout?)?.setOnClickListener {
            if (firstLoad) {
                if ((getViewById(R.id.ln_search_judgement_unit) as LinearLayout?)?.visibility == View.VISIBLE) {
                    showUnitsDialog()
                }
            }
        }
        (getViewById(R.id.nav_search_judgement_unit) as ImageView?)?.setOnClickListener {
            if (firstLoad) {
                if ((getViewById(R.id.ln_search_judgement_unit) as LinearLayout?)?.visibility == View.VISIBLE) {
                    showUnitsDialog()
                }
            }
        }
        (getViewById(R.id.const_search_judge) as ConstraintLayout).setOnClickListener {
            if (firstLoad) {
                if ((getViewById(R.id.ln_search_judgement_unit) as LinearLayout?)?.visibility == View.VISIBLE) {
                    showUnitsDialog()
                }
            }
        }

        (getViewById(R.id.btn_this_case_notif) as MaterialButton).setOnClickListener {
            // Step three's own next button. It checks each visible field, then sends the case for
            // validation; the reply moves to step four.
            if (firstLoad) {
                if (getViewById<View>(R.id.case_no_appointment_three).visibility == View.VISIBLE &&
                    (getViewById(R.id.edit_case_no_appointment_three) as TextInputEditText).text.toString().isEmpty()
                ) {
                    showIncorrectDataSnackbar()
                } else if ((getViewById(R.id.row_no_appointment_three) as TextInputLayout).visibility == View.VISIBLE &&
                    (getViewById(R.id.edit_row_no_appointment_three) as TextInputEditText).text.toString().isEmpty()
                ) {
                    showIncorrectDataSnackbar()
                } else if ((getViewById(R.id.no_appointment_three) as TextInputLayout).visibility == View.VISIBLE &&
                    (getViewById(R.id.edit_no_appointment_three) as TextInputEditText).text.toString().isEmpty()
                ) {
                    showIncorrectDataSnackbar()
                } else {
                    // An empty row number is sent as 0
                    val rowNo = if ((getViewById(R.id.edit_row_no_appointment_three) as TextInputEditText).text.toString().isNotBlank())
                        (getViewById(
                            R.id.edit_row_no_appointment_three
                        ) as TextInputEditText).text.toString().toLong() else 0L
                    // Argument order: reason, case number, row number, notice number.
                    val reqModel = ValidateUserCaseReqModel(
                        appointmentReason,
                        (getViewById(R.id.edit_case_no_appointment_three) as TextInputEditText).text.toString(),
                        rowNo,
                        (getViewById(R.id.edit_no_appointment_three) as TextInputEditText).text.toString()
                    )
                    // Loading turns on through observeLoading, and observeValidation ends it.
                    dialogState.requestValidateUserCase(
                        reqModel
                    )
                }
            }
        }


        // Wires the five header rows, which repeat the next-button checks per step.
        setStepClickListeners()

        (getViewById(R.id.txt_subtitle_appointment_reason) as TextViewEx).setText(
            context?.resources?.getString(
                R.string.appointment_desc
            ), true
        )
        (getViewById(R.id.txt_subtitle_appointment_doc) as TextViewEx).setText(
            context?.resources?.getString(
                R.string.req_doc_desc
            ), true
        )
        (getViewById(R.id.txt_subtitle_appointment_three) as TextViewEx).setText(
            context?.resources?.getString(
                R.string.final_info_desc
            ), true
        )
        (getViewById(R.id.edit_date_filter_appointment) as AutoCompleteTextView).inputType =
            InputType.TYPE_NULL

        (getViewById(R.id.tomorrow) as MaterialButton).setOnClickListener {
            // Steps the picked day forward with the fixed month-length table in advanceDate and
            // fetches that day's slots.
            advanceDate()
        }

        (getViewById(R.id.yesterday) as MaterialButton).setOnClickListener {
            // Steps the picked day back and fetches that day's slots.
            retreatDate()
        }

    }

    /**
     * Inflates the screen; all views used above come from this layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? =
        inflater.inflate(R.layout.new_turn_fragment_parent,
        container , false)

    /**
     * Close callback. Clearing ignoreChanges lets the next focus or tap on the reason field load
     * reasons again.
     */
    override fun onClose() {
        ignoreChanges = false
    }

    /**
     * Called with true by the reason field's tap handler before it opens the dialog from cached
     * reasons.
     */
    fun setInvalidDetailsSent(sent: Boolean) {
        ignoreChanges = sent
    }

    /**
     * Handles a reason pick from the dialog and clears ignoreChanges.
     */
    override fun onReasonSelected(reasonClick: ReasonsDataModel) {
        ignoreChanges = false
        reasonClick.id?.let {
          // Stored before resetForm, which leaves reasonRequest and appointmentReason alone, so
          // the new reason survives the reset.
          reasonRequest= ReasonReqModel(it)
            appointmentReason = it.toString()

        }
        reasonClick.title?.let {
            // Runs only for a reason with a title. Everything gathered for the old reason is
            // cleared, then the title is shown in the reason field.
            resetForm()
            requireView().findViewById<AutoCompleteTextView>(R.id.edit_category_reason_appointment).setText(it)
        }
    }

    /**
     * Fills step three from a picked case: caseNo goes to the case field and placeName.
     */
    override fun onCaseSelected(caseClick: UserCaseDataModel) {
        caseClick.caseNo?.let {
            requireView().findViewById<TextInputEditText>(R.id.edit_case_no_appointment_three).setText(it)
            placeName=it
        }
        // subNo is converted with toLong for placeId2 and also shown as text in the row field.
        caseClick.subNo?.let {
            placeId2 = it.toLong()
            requireView().findViewById<TextInputEditText>(R.id.edit_row_no_appointment_three).setText(it)
        }
    }

    /**
     * Stores the picked unit's id and code, shows its name, then sets up step four.
     */
    override fun onUnitSelected(unitClick: JudiciaryUnitsModel) {
        unitClick.id?.let {
            categoryId = it
        }
        unitClick.code?.let {
            caseType = it
            val view: TextView? = this.view?.findViewById(R.id.search_judgement_unit)
            view?.hint = it
        }
        unitClick.unitName?.let {
            requireView().findViewById<LinearLayout>(R.id.ln_result_judge).visibility= View.VISIBLE
            requireView().findViewById<TextView>(R.id.txt_result_judge_unit).text = it
        }

        // Without cached positions they are requested and step four opens when they arrive; with
        // cached positions step four opens now.
        if (unitPositions.isNullOrEmpty()){
            updateCaseData()
        }else {
            setupPositionJudgeField()
        }
    }

    /**
     * Slot picks must stay one unbroken run. Each selected slot adds count minutes to
     * currentSelectedTime. For example, with count 15 and three adjacent slots picked, the
     * label shows 45. Dropping the last slot gives 30, but the middle one cannot be dropped.
     */
    override fun onTimeClick(timeClick: TimesModel) {
        // A reserved slot only shows is_reserved; a null reserved flag ignores the tap.
        timeClick.reserved?.let { isReserved ->
            if (!isReserved) {
                times?.let { models ->
                    // A free slot may only be added next to an already selected one
                    var selectedItemCount = 0
                    // Matching is by time value, so every slot with the tapped time is handled.
                    models.forEachIndexed { index, timesModel ->
                        if (timesModel.time == timeClick.time) {
                            // A positive total means some slot is already picked. This relies on
                            // count being positive. With count at zero the total stays 0, so
                            // every free click takes the first-pick branch and skips the adjacency
                            // checks.
                            if (currentSelectedTime > 0) {
                                timesModel.isSelect?.let { selected ->
                                    if (selected) {
                                        // An inner slot can be unpicked only when at most one
                                        // neighbour is picked, meaning it ends the run. Example:
                                        // with slots 3, 4 and 5 picked, tapping 4 sees two picked
                                        // neighbours and shows the error, while tapping 5 drops
                                        // it.
                                        if (index > 0 && index < models.size - 1) {
                                            val selectedNeighbourCount =
                                                (models[index + 1]?.isSelect?.let {
                                                    if (it) 1 else 0
                                                } ?: 0) + (models[index - 1]?.isSelect?.let {
                                                    if (it) 1 else 0
                                                } ?: 0)
                                            // Both neighbours picked means the slot sits inside
                                            // the run, and removing it would split the run.
                                            if (selectedNeighbourCount > 1) {
                                                showErrorTimeSnackbar()
                                            } else {
                                                timesModel.isSelect = false
                                                currentSelectedTime -= count
                                                requireView().findViewById<TextView>(R.id.txt_time_du_appointment_value).text =
                                                    currentSelectedTime.toString() + " " + context?.resources?.getString(
                                                        R.string.minute
                                                    )
                                                presenter?.notifyDataSetChanged()
                                            }
                                        } else {
                                            // The first and last slots of the grid have only one
                                            // neighbour, so they can always be unpicked.
                                            timesModel.isSelect = false
                                            currentSelectedTime -= count
                                            requireView().findViewById<TextView>(R.id.txt_time_du_appointment_value).text =
                                                currentSelectedTime.toString() + " " + context?.resources?.getString(
                                                    R.string.minute
                                                )
                                            presenter?.notifyDataSetChanged()
                                        }
                                    } else {
                                        // A free slot is picked only next to a picked one.
                                        // Example: with slot 4 picked, tapping 3 or 5 extends the
                                        // run and adds count, while tapping 7 shows the error.
                                        if (models.size - 1 >= index + 1 &&
                                            models[index + 1]?.isSelect == true
                                        ) {
                                            selectedItemCount++
                                        }
                                        if (index > 0 && models[index - 1]?.isSelect == true) {
                                            selectedItemCount++
                                        }
                                        // The counter is declared outside the loop, so it carries
                                        // over between slots that share the tapped time.
                                        if (selectedItemCount >= 1) {
                                            timesModel.isSelect = true
                                            currentSelectedTime += count
                                            requireView().findViewById<TextView>(R.id.txt_time_du_appointment_value).text =
                                                currentSelectedTime.toString() + " " + context?.resources?.getString(
                                                    R.string.minute
                                                )
                                            presenter?.notifyDataSetChanged()
                                        } else {
                                            showErrorTimeSnackbar()
                                        }
                                    }
                                }
                            } else {
                                // First pick: any free slot starts the run and the total becomes
                                // count.
                                timesModel.isSelect = true
                                presenter?.notifyDataSetChanged()
                                currentSelectedTime += count
                                requireView().findViewById<TextView>(R.id.txt_time_du_appointment_value).text =
                                    currentSelectedTime.toString() + " " + context?.resources?.getString(
                                        R.string.minute
                                    )
                            }
                        }
                    }
                }
            } else {
                // A reserved slot cannot be picked; the message is shown for LENGTH_LONG.
                context?.getString(R.string.is_reserved)?.let { errorMessage ->
                    showSnackbar(
                        requireView().findViewById<LinearLayout>(R.id.ln_new_appointment),
                        Snackbar.LENGTH_LONG,
                        errorMessage
                    )
                }!!.show()
            }
        }
    }
}
