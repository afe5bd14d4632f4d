package ir.lorritor.edalatehamrah.features.appointment.new_

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.textfield.TextInputLayout
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.features.appointment.new_.adapter.TimesAdapter
import ir.lorritor.edalatehamrah.pojos.JudiciaryUnitsModel
import ir.lorritor.edalatehamrah.pojos.ReasonsDataModel
import ir.lorritor.edalatehamrah.pojos.TimesModel
import kotlinx.android.synthetic.main.fragment_new_appointment.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewAppointmentFragment : BaseFragment(),
    AppointmentReasonDialog.OnReasonSelectedListener,
    AppointmentCaseDialog.OnCaseSelectedListener, TimesAdapter.OnTimeClickListener,
    AppointmentUnitsDialog.OnUnitSelectedListener,
    AppointmentReasonDialog.OnReasonDismissListener,
    AppointmentUnitsDialog.OnUnitDismissListener,
    AppointmentCaseDialog.OnCaseDismissListener {

    private var firstLoad = true

    private val dialogState by viewModel<NewAppointmentViewModel>()
    private lateinit var presenter: TimesAdapter
    private var placeId: String = ""
    private var placeName = ""
    private var placeId2 = 0L
    private var reasonTitle = ""
    private var caseName: String? = null
    private var isTimeLoaded = false
    private var docReceived = false

    private fun observeLogout() {
        dialogState.unauthorized.observe(viewLifecycleOwner) {
            clearUserData()
            busy = false
            findNavController().navigate(R.id.loginFragment)
        }
    }


    /**
     * Any loading emission only shows the spinner. Hiding it is left to each result, error or
     * warning observer, which calls setLoading(false).
     */
    private fun observeLoading() {
        dialogState.loading.observe(viewLifecycleOwner) {
            setLoading(true)
        }
    }

    /**
     * Both the spinner and the full-screen ln_disable_new_appointment overlay are toggled
     * together, so input stays blocked for as long as the spinner shows. firstLoad is always the
     * inverse of the loading state.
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

    private fun observeError() {
        dialogState.warningMessage.observe(viewLifecycleOwner) {
            setLoading(false)
            context?.getString(R.string.not_access)
                ?.let { ln_new_appointment.showSnackbar(0, it) }!!.show()
        }
    }

    @SuppressLint("WrongConstant")
    private fun observeAuthError() {
        dialogState.errorMessage.observe(viewLifecycleOwner) {
            // A missing token key reads as "", so both an absent and an empty token send the user
            // to login instead of showing a message.
            if (getPreferences().getString("AutTokenUser", "").toString().isEmpty()) {
                busy = false
                findNavController().navigate(R.id.loginFragment)
            } else {
                // An empty error text falls back to the generic network_error string.
                if (it.isNotEmpty()) {
                    ln_new_appointment.showSnackbar(
                        0,
                        it
                    )!!.show()
                    setLoading(false)
                } else {
                    context?.getString(R.string.network_error)?.let { it1 ->
                        ln_new_appointment.showSnackbar(
                            0,
                            it1
                        )
                    }!!.show()
                    setLoading(false)
                }
            }
        }
    }

    private fun observeReasons() {
        dialogState.reasons.observe(viewLifecycleOwner) { data ->
            setLoading(false)
            if (data != null) {
                reasons = data as java.util.ArrayList<ReasonsDataModel>
                ignoreChanges = true

                if (reasons != null && reasons!!.isNotEmpty()) {
                    val manager = activity?.supportFragmentManager
                    AppointmentReasonDialog().apply {
                        val bundle = Bundle()
                        bundle.putParcelableArrayList("reasonList", reasons)
                        arguments = bundle
                        setReasonListener(this@NewAppointmentFragment)
                        setCloseListener(this@NewAppointmentFragment)
                        // manager is null once the fragment has no activity, and isAdded keeps
                        // this dialog instance from being shown a second time.
                        if (manager != null && !isAdded) {
                            show(manager, "fragment_reason")
                        }

                    }

                }
            }

        }
    }

    private fun observeReasonsPost() {
        dialogState.reasonsPostResult.observe(viewLifecycleOwner) { data ->
            setLoading(false)
            if (data != null) {


                // The blank check must come first: a non-null blank note would otherwise match the
                // next branch and show an empty description box. A null note leaves the box as it
                // was.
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
                // A null requiredDocument keeps whatever text was shown before.
                if (data.requiredDocument != null) {
                    requireView().findViewById<TextView>(R.id.txt_desc_appointment_two).text =
                        data.requiredDocument
                }

                // Advance to the document step only when the flow is currently on that step.
                if (getUnitCode() == "RequiredDocument") {
                    showRequiredDocumentStep()
                }
            }
        }
    }

    private fun observeFinalAppointment() {
        dialogState.finalAppointment.observe(viewLifecycleOwner) { data ->

            if (data != null) {
                if (!data.traceCode.isNullOrEmpty())
                    data.traceCode?.let {
                        ln_new_appointment.showSnackbar(
                            0,
                            it,
                            1,
                            2
                        )
                    }!!.show()
            }

            // busy is cleared right away, while navigation waits for the delayed callback.
            busy = false
            // Leave the screen once the confirmation has had time to show
            Handler().postDelayed({
                // Navigation throws IllegalArgumentException when the current destination has no
                // such action, for example after the user has already left this screen during the
                // delay.
                try {
                    findNavController().navigate(R.id.action_newAppointmentFragment_to_turnMenuFragment)
                } catch (_: IllegalArgumentException) {
                }
            }, 3000)

        }
    }


    private fun observeDeskPositions() {
        dialogState.needDeskPositions.observe(viewLifecycleOwner) { data ->

            setLoading(false)


            // A null or empty list keeps the previous deskPositions and skips the refresh.
            if (!data.isNullOrEmpty()) {
                deskPositions = data
                refresh()
            }


        }
    }

    private fun observeUnitPositions() {
        dialogState.unitUserPositions.observe(viewLifecycleOwner) { data ->
            setLoading(false)
            if (!data.isNullOrEmpty()) {
                unitPositions = data
                setupPositionJudgeField()
            }
        }
    }

    private fun observeDocPost() {
        dialogState.docPostResult.observe(viewLifecycleOwner) { data ->
            setLoading(false)
            if (data != null) {
                docReceived = true
                val input = data.inputInformationFlag

                // Each field shows only when its key appears in the flag. A null flag leaves every
                // field's visibility unchanged.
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

                // An empty unit list in the response keeps the units already held, so the search
                // row below reflects the current list, not only this response.
                if (!data.judiciaryUnits.isNullOrEmpty()) {
                    isTimeLoaded = true
                    judiciaryUnits = data.judiciaryUnits as ArrayList<JudiciaryUnitsModel>
                }


                if (judiciaryUnits.isNullOrEmpty()) {
                    // INVISIBLE rather than GONE keeps the row's space in the layout.
                    ln_search_judgement_unit?.visibility = View.INVISIBLE
                } else {
                    ln_search_judgement_unit?.visibility = View.VISIBLE
                }
                // The information step opens only when isDataLoaded is also set. Otherwise this
                // response only updates the fields.
                if (getUnitCode() == "EnterInformation" && isDataLoaded) {
                    showEnterInformationStep()

                } else if (getUnitCode() == "SelectPlace") {
                    setupPositionJudgeField()
                }
            }
        }
    }


    private fun observeAvailableTimes() {
        dialogState.availableTime.observe(viewLifecycleOwner) { data ->
            setLoading(false)
            // The total and the duration text are cleared before parsing, so a null or empty
            // response leaves no stale values on screen.
            totalCount = 0
            requireView().findViewById<TextView>(R.id.txt_time_du_appointment_value).text = ""

            if (data != null) {
                // A missing duration keeps the previous count.
                data.appointmentTimeInMinute?.let { count = it.toInt() }


                if (!data.times.isNullOrEmpty()) {

                    timeSlots = data.times
                    timeSlots = data.times as MutableList<TimesModel>

                    // Step three is reset only when slots arrived. An empty list keeps the
                    // previous timeSlots.
                    resetStepThree()

                }
            }
        }
    }


}
