package ir.lorritor.edalatehamrah.features.appointment.new_

import android.view.View
import com.google.android.material.snackbar.Snackbar
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.features.appointment.new_.adapter.TimesAdapter
import ir.lorritor.edalatehamrah.pojos.ValidateUserCaseReqModel
import kotlinx.android.synthetic.main.fragment_new_appointment.*

class NewAppointmentFragment : BaseFragment(),
        AppointmentReasonDialog.OnReasonSelectedListener,
        AppointmentCaseDialog.DialogListener,
        TimesAdapter.OnTimeClickListener,
        AppointmentUnitsDialog.OnUnitSelectedListener,
        AppointmentReasonDialog.OnReasonDismissListener,
        AppointmentUnitsDialog.OnUnitDismissListener,
        AppointmentCaseDialog.CaseListener {
    private var presenter: TimesAdapter? = null

    // Wires the click listeners of the five appointment step rows, which validate each step and move on.
    private fun setStepClickListeners() {
        rl_one.setOnClickListener(onClickListener@{
            // Clicks on any step row are ignored while isFirstLoad is false.
            if (!isFirstLoad)
                return@onClickListener
            showStepOne()
        })

        rl_two.setOnClickListener(onClickListener@{
            if (!isFirstLoad)
                return@onClickListener
            //check if unit is selected or not
            if (unitKey.isEmpty()) {
                // Every row after the first needs a selected unit. Without one it shows the prompt
                // and stops.
                context?.getString(R.string.first_select_reason)?.let {
                    createSnackbar(ln_new_appointment, Snackbar.LENGTH_LONG, it)
                }!!.show()
                return@onClickListener
            }

            //depending on the first step: send the reason request or move to the next step of the appointment
            if (appointment_step_one.visibility == View.VISIBLE) {

                if (edit_category_reason_appointment.text.toString().isEmpty())
                    // An empty reason category refreshes the schedule instead of posting reasons.
                    refreshSchedule()
                else
                    getReasonRequest()?.let {
                        // Reasons are posted only when getReasonRequest returns non-null.
                        // Otherwise the click does nothing.
                        viewModel.postAppointmentReasons(it)
                    }

            } else
                showStepTwo()


        })

        rl_three.setOnClickListener(onClickListener@{
            if (!isFirstLoad)
                return@onClickListener
            //check if unit is selected or not
            if (unitKey.isEmpty()) {
                context?.getString(R.string.first_select_reason)?.let {
                    createSnackbar(ln_new_appointment, Snackbar.LENGTH_LONG, it)
                }!!.show()
                return@onClickListener
            }

            //if step one visible alert
            if (appointment_step_one.visibility == View.VISIBLE) {
                context?.getString(R.string.first_select_second_step)?.let {
                    createSnackbar(ln_new_appointment, Snackbar.LENGTH_LONG, it)
                }!!.show()
                return@onClickListener
            } else if (appointment_step_two.visibility == View.VISIBLE) {
                // While step two is open, clicking row three submits the reason selection instead
                // of opening step three.
                getReasonRequest()?.let {
                    viewModel.submitReasonSelection(it)
                }
            } else if (text_three_reason_skip.visibility == View.VISIBLE) {
                // When the skip text is shown, this row only warns with the inactive-step message
                // and never opens step three.
                context?.getString(R.string.deactive_step)?.let {
                    createSnackbar(ln_new_appointment, Snackbar.LENGTH_LONG, it)
                }!!.show()
                return@onClickListener
            } else {
                // The row opens its own step only when none of the checks above matched.
                showStepThree()
            }
        })
        rl_four.setOnClickListener(onClickListener@{
            if (!isFirstLoad)
                return@onClickListener
            //check if unit is selected or not
            if (unitKey.isEmpty()) {
                context?.getString(R.string.first_select_reason)?.let {
                    createSnackbar(ln_new_appointment, Snackbar.LENGTH_LONG, it)
                }!!.show()
                return@onClickListener
            }


            //if step one visible alert
            if (appointment_step_one.visibility == View.VISIBLE) {
                // Rows cannot skip ahead. The message names the earlier step that is still open,
                // and the click stops there.
                context?.getString(R.string.first_select_second_step)?.let {
                    createSnackbar(ln_new_appointment, Snackbar.LENGTH_LONG, it)
                }!!.show()
                return@onClickListener
            } else if (appointment_step_two.visibility == View.VISIBLE) {
                context?.getString(R.string.first_select_third_step)?.let {
                    createSnackbar(ln_new_appointment, Snackbar.LENGTH_LONG, it)
                }!!.show()
                return@onClickListener
            } else if (appointment_step_three.visibility == View.VISIBLE) {
                //call the api only when every visible field is filled
                if (case_no_appointment_three.visibility == View.VISIBLE && edit_case_no_appointment_three.text.toString().isEmpty())
                    // A visible but empty case field refreshes the schedule instead of calling the
                    // api.
                    refreshSchedule()
                else if (row_no_appointment_three.visibility == View.VISIBLE && edit_row_no_appointment_three.text.toString().isEmpty())
                    refreshSchedule()
                else if (no_appointment_three.visibility == View.VISIBLE && edit_no_appointment_three.text.toString().isEmpty())
                    refreshSchedule()
                else {
                    // This is reached only when every visible case field has text. Hidden fields
                    // are never required, so an empty hidden field does not block validation.
                    viewModel.requestValidateUserCase(
                            ValidateUserCaseReqModel(
                                    unitCode = unitKey,
                                    firstNumericValue = edit_case_no_appointment_three.text.toString(),
                                    rowType =
                                    when (edit_row_no_appointment_three.text.toString().isBlank()) {
                                        // A blank row field is sent as 0 rather than an empty
                                        // value. Otherwise the text is parsed as a Long, so "12"
                                        // is sent as 12.
                                        true -> 0 //set 0 instead of an empty value
                                        false -> edit_row_no_appointment_three.text.toString().toLong()
                                    },
                                    rowNumericValue = edit_no_appointment_three.text.toString()
                            )
                    )
                }
            } else {
                showStepFour()
            }
        })


        rl_five.setOnClickListener(onClickListener@{
            if (!isFirstLoad)
                return@onClickListener
            //check if unit is selected or not
            if (unitKey.isEmpty()) {
                context?.getString(R.string.first_select_reason)?.let {
                    createSnackbar(ln_new_appointment, Snackbar.LENGTH_LONG, it)
                }!!.show()
                return@onClickListener
            }


            //if step one visible alert
            if (appointment_step_one.visibility == View.VISIBLE) {
                context?.getString(R.string.first_select_second_step)?.let {
                    createSnackbar(ln_new_appointment, Snackbar.LENGTH_LONG, it)
                }!!.show()
                return@onClickListener
            } else if (appointment_step_two.visibility == View.VISIBLE) {
                context?.getString(R.string.first_select_third_step)?.let {
                    createSnackbar(ln_new_appointment, Snackbar.LENGTH_LONG, it)
                }!!.show()
                return@onClickListener
            } else if (appointment_step_three.visibility == View.VISIBLE) {
                context?.getString(R.string.first_select_fourth_step)?.let {
                    createSnackbar(ln_new_appointment, Snackbar.LENGTH_LONG, it)
                }!!.show()
                return@onClickListener
            } else if (appointment_step_four.visibility == View.VISIBLE) {
                //a visible field that is still empty, or no desk selected, stops the request

                if (category_position_judge.visibility == View.VISIBLE && edit_category_position_judge.text.toString().isEmpty()) {
                    // As in step three, only a judge field that is both visible and empty stops
                    // the request.
                    refreshSchedule()
                } else if (category_judge.visibility == View.VISIBLE && edit_category_judge.text.toString().isEmpty())
                    refreshSchedule()
                else if (deskKeyValue.isBlank())
                    refreshSchedule()
                else
                    getPlaceRequest()?.let {
                        // When getPlaceRequest returns null, no place request is sent.
                        viewModel.requestSelectAppointmentPlace(it)
                    }
            } else {
                showStepFive()
            }
        })

    }
}
