package ir.lorritor.edalatehamrah.features.appointment.new_

import android.os.Build
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.features.appointment.new_.adapter.TimesAdapter
import ir.lorritor.edalatehamrah.pojos.PlaceReqModel
import ir.lorritor.edalatehamrah.pojos.TimesModel
import ir.lorritor.edalatehamrah.pojos.UnitUserPositionsModel

// This file is part 7 of 9 of NewAppointmentFragment. It holds the code that switches the
// step layouts and text colours, builds the place request, and sends the user to the
// login screen.
// Member used here, declared in another part:
//   fun <T : View> getViewById(id: Int): T
class NewAppointmentFragment : BaseFragment(), AppointmentReasonDialog.OnReasonSelectedListener,
    AppointmentCaseDialog.OnCaseSelectedListener,
    TimesAdapter.OnTimeClickListener, AppointmentUnitsDialog.OnUnitSelectedListener,
    AppointmentReasonDialog.OnReasonDismissListener,
    AppointmentUnitsDialog.OnUnitDismissListener,
    AppointmentCaseDialog.OnCaseDismissListener {

    private var caseNumber = ""
    private var caseType = ""
    /**
     * Unlike the other case fields, this one starts as null rather than an empty string.
     */
    private var caseName: String? = null
    private var caseType2 = ""
    private var appointmentReason = ""
    private var caseKey = ""
    private var description = ""
    private var placeId = ""
    private var reasonTitle = ""
    /**
     * A default of 0 is passed to PlaceReqModel unchanged if no place has been picked.
     */
    private var placeId2: Long = 0
    private var categoryId = ""
    private var placeName = ""

    private var selectedIndex: Int = 0

    private var busy: Boolean = false

    private var unitPositions: List<UnitUserPositionsModel>? = null

    private var placeRequest: PlaceReqModel? = null
    private var times: List<TimesModel>? = null
    private var firstLoad: Boolean = true
    private var ignoreChanges = false


    /**
     * Despite its name, this shows the step-three panel. Steps one to three are marked active and
     * steps four and five inactive, and every navigation button is hidden.
     */
    private fun showStepOneLayout() {
        getViewById<LinearLayout>(R.id.ln_next_prev_day).visibility = View.GONE

        getViewById<MaterialButton>(R.id.btn_next_appointment_step).visibility = View.GONE
        // The label is reset on every call, so whatever text the button held before is replaced.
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

        // Exactly one of the five step panels is left visible. Here it is step three.
        getViewById<View>(R.id.appointment_step_one).visibility = View.GONE
        getViewById<View>(R.id.appointment_step_two).visibility = View.GONE
        getViewById<View>(R.id.appointment_step_three).visibility = View.VISIBLE
        getViewById<View>(R.id.appointment_step_four).visibility = View.GONE
        getViewById<View>(R.id.appointment_step_five).visibility = View.GONE

        // From API 23 the theme-aware ContextCompat.getColor is used. Older devices fall back to
        // Resources.getColor. If the fragment has no context, the first branch silently skips the
        // colour changes. Fragment.resources in the second branch throws instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context?.let {
                ContextCompat.getColor(
                    it, R.color.btn_login
                )
            }?.let {
                getViewById<TextView>(R.id.text_one_reason_value).setTextColor(it)
                getViewById<TextView>(R.id.text_two_reason_value).setTextColor(it)
                // Step three's value is coloured active only when its skip label is hidden. The
                // disable_step block below covers the opposite case, so the two checks must stay
                // complementary.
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
                // When step three was skipped, its value is greyed instead of shown as done. This
                // runs after the btn_login block, but the two conditions never both hold.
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
     * This shows the step-two panel with steps one and two marked active and three to five
     * inactive. The next and previous buttons are visible here.
     */
    private fun showStepTwoLayout() {
        getViewById<LinearLayout>(R.id.ln_next_prev_day).visibility = View.GONE
        getViewById<MaterialButton>(R.id.btn_next_appointment_step).visibility = View.GONE
        // Hiding the skip label means a later showStepOneLayout call colours step three's value as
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

        // The colouring differs from showStepOneLayout: step three always gets border_shape here,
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
     * The arguments are positional, so their order must match the PlaceReqModel constructor
     * exactly. Any field not yet chosen is passed as its initial value: an empty string, or 0 for
     * placeId2.
     */
    private fun buildPlaceRequest() {
        placeRequest = PlaceReqModel(
            appointmentReason, placeId, caseNumber, caseType,
            categoryId, placeName, placeId2, caseType2, caseKey
        )
    }

    /**
     * onDismiss and onCompleted both clear firstLoad and then go to the login screen. Clearing it
     * first means any firstLoad check made when this fragment is shown again sees false.
     */
    override fun onDismiss() {
        firstLoad = false
        findNavController().navigate(
            R.id.loginFragment
        )
    }

    override fun onCompleted() {
        firstLoad = false
        findNavController().navigate(
            R.id.loginFragment
        )
    }

    /**
     * This returns the ignoreChanges flag as is. That flag starts false, so this reports false
     * until other code sets it.
     */
    fun isSubmittable(): Boolean {
        return ignoreChanges
    }
}
