package ir.lorritor.edalatehamrah.features.appointment.new_

import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.features.appointment.new_.adapter.TimesAdapter
import ir.lorritor.edalatehamrah.pojos.ReasonsDataModel
import kotlinx.android.synthetic.main.fragment_new_appointment.*

class NewAppointmentFragment : BaseFragment(), AppointmentReasonDialog.OnReasonSelectedListener,
    AppointmentCaseDialog.OnCaseSelectedListener, TimesAdapter.OnTimeClickListener,
    AppointmentUnitsDialog.OnUnitSelectedListener, AppointmentReasonDialog.OnReasonDismissListener,
    AppointmentUnitsDialog.OnUnitDismissListener, AppointmentCaseDialog.OnCaseDismissListener {

    private var reasons: ArrayList<ReasonsDataModel>? = null
    private var isTimeLoaded: Boolean = false
    private var firstLoad: Boolean = true
    private var description: String = ""
    private var caseType2: String = ""

    // Shows step one as the only active step, with steps two to five in their inactive style. Only
    // the step-one panel is visible, and the step button is the only way forward.
    private fun showStepOneLayout() {
        ln_next_prev_day.visibility = View.GONE
        btn_next_appointment_step.visibility = View.VISIBLE
        btn_next_appointment.visibility = View.GONE
        btn_next_appointment_prev.visibility = View.GONE
        text_three_reason_skip.visibility = View.GONE
        text_three_reason.visibility = View.VISIBLE
        // The label is reset while the button is hidden, so it reads "next step" when a later step
        // shows it.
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

        // From API 23 colours come through ContextCompat. If the fragment has no context, these
        // blocks do nothing and the step labels keep their previous colours.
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

    // Shows steps one to four as reached and step five as still pending. Only the step-four panel
    // is visible, with both the next and previous buttons.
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
        // When isTimeLoaded is true, step three shows its skip marker instead of the active label,
        // while its active line stays visible. In both cases line_three_reason_skip stays hidden.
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

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            context?.let {
                val color = ContextCompat.getColor(it, R.color.btn_login)
                text_one_reason_value.setTextColor(color)
                text_two_reason_value.setTextColor(color)
                // This check relies on the skip state set by the isTimeLoaded branch above, so
                // that branch must run before the colours are applied. A skipped step three keeps
                // its label out of the active colour.
                if (text_three_reason_skip.visibility != View.VISIBLE) {
                    text_three_reason_value.setTextColor(color)
                }
                text_four_reason_value.setTextColor(color)
            }

            // Step five has not been reached yet, so it keeps the inactive border_shape colour.
            context?.let {
                text_five_reason_value.setTextColor(ContextCompat.getColor(it, R.color.border_shape))
            }

            context?.let {
                val color = ContextCompat.getColor(it, R.color.disable_step)
                // A skipped step three gets the disable_step colour instead of btn_login. Exactly
                // one of this block and the check above matches, so its label is coloured once.
                if (text_three_reason_skip.visibility == View.VISIBLE) {
                    text_three_reason_value.setTextColor(color)
                }
            }

        } else {
            text_one_reason_value.setTextColor(resources.getColor(R.color.btn_login))
            text_two_reason_value.setTextColor(resources.getColor(R.color.btn_login))
            // The skip check matches the API 23+ branch so that step three looks the same on older
            // devices.
            if (text_three_reason_skip.visibility == View.VISIBLE) {
                text_three_reason_value.setTextColor(resources.getColor(R.color.disable_step))
            } else {
                text_three_reason_value.setTextColor(resources.getColor(R.color.btn_login))
            }
            text_four_reason_value.setTextColor(resources.getColor(R.color.btn_login))

            text_five_reason_value.setTextColor(resources.getColor(R.color.border_shape))
        }

    }
}
