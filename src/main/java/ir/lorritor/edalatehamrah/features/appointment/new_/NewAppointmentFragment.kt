package ir.lorritor.edalatehamrah.features.appointment.new_

import android.content.SharedPreferences
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.features.appointment.new_.adapter.TimesAdapter
import ir.lorritor.edalatehamrah.pojos.AppointmentReqModel
import ir.lorritor.edalatehamrah.pojos.JudiciaryUnitsModel
import ir.lorritor.edalatehamrah.pojos.NeedDeskPositionDataModel
import ir.lorritor.edalatehamrah.pojos.PlaceReqModel
import ir.lorritor.edalatehamrah.pojos.ReasonReqModel
import ir.lorritor.edalatehamrah.pojos.ReasonsDataModel
import ir.lorritor.edalatehamrah.pojos.TimesModel
import ir.lorritor.edalatehamrah.pojos.UnitUserPositionsModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Receives selection and dismissal callbacks from the reason, case and unit dialogs, and time
 * clicks from TimesAdapter, so every listener interface here must stay implemented.
 */
class NewAppointmentFragment : BaseFragment(), AppointmentReasonDialog.OnReasonSelectedListener,
    AppointmentCaseDialog.OnCaseSelectedListener,
    TimesAdapter.OnTimeClickListener, AppointmentUnitsDialog.OnUnitSelectedListener,
    AppointmentReasonDialog.OnReasonDismissListener,
    AppointmentUnitsDialog.OnUnitDismissListener, AppointmentCaseDialog.OnCaseDismissListener {

    private val dialogState: NewAppointmentViewModel by viewModel()
    private val prefs: SharedPreferences by inject()
    private var firstLoad = true
    private var caseNumber = ""
    private var description = ""
    private var placeId = ""
    private var reasonTitle = ""
    private var positionQuery = ""
    private var placeName = ""
    private var caseSubject = ""
    private var caseType2 = ""
    private var appointmentReason = ""
    private var name = ""
    private var appointmentDate = ""
    private var familyName = ""
    private var categoryId = ""
    private var caseType = ""
    private var caseKey = ""
    private var availableTimes: MutableList<TimesModel> = mutableListOf()
    private var selectedIndex: Int = 0
    private var count: Int = 0
    private var placeId2: Long = 0
    private var reasons: ArrayList<ReasonsDataModel>? = null
    private var judiciaryUnits: ArrayList<JudiciaryUnitsModel>? = null
    private var caseName: String? = null
    private var unitPositions: List<UnitUserPositionsModel>? = null
    private var isUnitsLoaded = false
    private var appointmentRequest: AppointmentReqModel? = null
    private var placeRequest: PlaceReqModel? = null
    private var reasonRequest: ReasonReqModel? = null
    private var times: List<TimesModel>? = null
    private var needDeskPositions: List<NeedDeskPositionDataModel>? = null
    private var presenter: TimesAdapter? = null
    private var ignoreChanges = false
    private var busy = false
    private var isTimeLoaded = false
    private var day: Int = 0
    private var month: Int = 0
    private var year: Int = 0

    private fun updateCaseData() {
        dialogState.requestAvailableUnitPosition(categoryId, appointmentReason)
    }

    private fun updateReasonData() {
        dialogState.requestNeedDeskUser(placeId, caseNumber, categoryId, caseType)
    }

    private fun setupTimesRecycler() {
        requireView().findViewById<RecyclerView>(R.id.rec_times).visibility = View.VISIBLE
        // With no times loaded the adapter becomes null, leaving the grid empty even though it was
        // just made visible.
        presenter = if (times != null) {
            TimesAdapter(times!!, this)
        } else {
            null
        }
        // Five columns, with each time slot always taking exactly one span.
        val mLayoutManager = GridLayoutManager(context, 5)
        mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = 1
        }
        requireView().findViewById<RecyclerView>(R.id.rec_times).layoutManager = mLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rec_times).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rec_times).adapter = presenter
    }


    private fun requestDataLoad() {
        dialogState.requestAppointmentReasons()
    }

    // Moves the selected date one day forward; months 1-6 have 31 days, 7-11 have 30, 12 has 29 or 30.
    private fun advanceDate() {
        // If any of day, month or year is zero or negative, nothing changes and updateSelectedDate
        // is not called.
        if (month > 0 && day > 0 && year > 0) {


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

            updateSelectedDate()
        }
    }

    // Moves the selected date one day back, wrapping to the last day of the previous month or year.
    private fun retreatDate() {
        if (month > 0 && day > 0 && year > 0) {

            // Skips the same check as advanceDate: an unset date is left untouched.
            if (day > 1) {
                day -= 1
            } else if (month > 1) {
                // Month here is 2 to 12, so the previous month is 7 to 11 (30 days) when month is
                // above 7, else 1 to 6 (31 days): 1/8 becomes 30/7, and 1/7 becomes 31/6.
                day = if (month > 7) 30 else 31
                month -= 1
            } else {
                year -= 1
                month = 12
                day = 29
            }

            updateSelectedDate()

        }
    }
}
