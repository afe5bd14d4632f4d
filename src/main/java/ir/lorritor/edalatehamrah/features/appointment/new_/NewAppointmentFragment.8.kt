package ir.lorritor.edalatehamrah.features.appointment.new_

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.features.appointment.new_.adapter.TimesAdapter
import ir.lorritor.edalatehamrah.pojos.ValidateUserCaseReqModel
import ir.lorritor.edalatehamrah.utils.TextViewEx

/**
 * A multi-step appointment form with five step containers. The visible container decides what
 * next, prev and back do. The fragment also receives the choices made in the reason, case and unit
 * dialogs and in the times adapter.
 */
class NewAppointmentFragment : BaseFragment(), AppointmentReasonDialog.OnReasonSelectedListener,
    AppointmentCaseDialog.OnCaseSelectedListener,
    TimesAdapter.OnTimeClickListener, AppointmentUnitsDialog.OnUnitSelectedListener,
    AppointmentReasonDialog.OnReasonDismissListener,
    AppointmentUnitsDialog.OnUnitDismissListener,
    AppointmentCaseDialog.OnCaseDismissListener {

    /**
     * Prefilled from the "NameUser" preference and shown in the name field.
     */
    private var name: String = ""
    /**
     * Prefilled from the "FamilyNameUser" preference and shown in the family-name field.
     */
    private var familyName: String = ""
    private var caseName: String? = null
    private var presenter: TimesAdapter? = null
    private var ignoreChanges: Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (getViewById(R.id.edit_date_filter_appointment) as AutoCompleteTextView).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The date field is given InputType.TYPE_NULL further down, so gaining focus is
                // how the date picker opens.
                showDatePicker(fragment = this)
            }
        }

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

        if (getPreferences().getString("FamilyNameUser", "").toString().length.toString()
                .isNotEmpty()
        ) {
            familyName = getPreferences().getString("FamilyNameUser", "").toString()
            (getViewById(R.id.edit_family_text_appointment) as TextInputEditText).setText(familyName)
        }
        if (getPreferences().getString("NameUser", "").toString().length.toString()
                .isNotEmpty()
        ) {
            name = getPreferences().getString("NameUser", "").toString()
            (getViewById(R.id.edit_name_text_appointment) as TextInputEditText).setText(name)
        }
        (getViewById(R.id.edit_category_reason_appointment) as AutoCompleteTextView).inputType =
            InputType.TYPE_NULL

        // The callback is always enabled, so it consumes every back press. When isFirstLoad is
        // false, or no step container is visible, back does nothing.
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(),
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isFirstLoad(this@NewAppointmentFragment)) {
                        if (getViewById(R.id.appointment_step_one).visibility == View.VISIBLE
                        ) {
                            // setBusy is cleared before leaving for the turn menu.
                            setBusy(this@NewAppointmentFragment, false)
                            findNavController().navigate(R.id.action_newAppointmentFragment_to_turnMenuFragment)
                        } else if (getViewById(R.id.appointment_step_two).visibility == View.VISIBLE
                        ) {
                            showStepOne(fragment = this@NewAppointmentFragment)
                        } else if (getViewById(R.id.appointment_step_three).visibility == View.VISIBLE
                        ) {
                            showStepTwo(fragment = this@NewAppointmentFragment)
                        } else if (getViewById(R.id.appointment_step_four).visibility == View.VISIBLE
                        ) {
                            // text_three_reason_skip is visible when step three was skipped, so
                            // back from step four returns to step two instead of step three.
                            if ((getViewById(R.id.text_three_reason_skip) as TextView).visibility == View.VISIBLE
                            ) {
                                showStepTwo(fragment = this@NewAppointmentFragment)
                            } else {
                                showStepThree(fragment = this@NewAppointmentFragment)
                            }
                        } else if (getViewById(R.id.appointment_step_five).visibility == View.VISIBLE
                        ) {
                            showStepFour(fragment = this@NewAppointmentFragment)
                        }
                    }
                }
            })

        (getViewById(R.id.txt_toolbar_title) as TextView).text = context?.getText(R.string.register_turn)

        (getViewById(R.id.ln_back_toolbar) as LinearLayout).setOnClickListener {
            // The toolbar back goes straight to the turn menu from any step, unlike system back,
            // which walks the steps one at a time.
            if (isFirstLoad(fragment = this@NewAppointmentFragment)) {
                setBusy(this@NewAppointmentFragment, false)
                findNavController().navigate(R.id.action_newAppointmentFragment_to_turnMenuFragment)
            }
        }

        (getViewById(R.id.edit_category_reason_appointment) as AutoCompleteTextView).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && isFirstLoad(fragment = this@NewAppointmentFragment)) {
                // The reason list is only offered while the form is not submittable. The same
                // guard is used for the layout click and the field click.
                if (!this@NewAppointmentFragment.isSubmittable()
                ) {
                    showReasonList(fragment = this@NewAppointmentFragment)
                }
            }
        }

        (getViewById(R.id.category_reason_appointment) as TextInputLayout).setOnClickListener {
            if (isFirstLoad(fragment = this@NewAppointmentFragment)) {
                if (!this@NewAppointmentFragment.isSubmittable()
                ) {
                    showReasonList(fragment = this@NewAppointmentFragment)
                }
            }
        }

        (getViewById(R.id.edit_category_reason_appointment) as AutoCompleteTextView).setOnClickListener {
            if (isFirstLoad(fragment = this@NewAppointmentFragment)) {
                if (!this@NewAppointmentFragment.isSubmittable()
                ) {
                    // setIgnoreChanges(true) is applied before the dialog is built, even when no
                    // dialog ends up shown.
                    setIgnoreChanges(true)
                    // The reason dialog only opens when getReasons returns a non-empty list. A
                    // null or empty list leaves the tap with no effect.
                    if (getReasons(fragment = this@NewAppointmentFragment) != null && getReasons(
                            fragment = this@NewAppointmentFragment
                        )?.isNotEmpty() == true
                    ) {
                        val fm = activity?.supportFragmentManager
                        val dialog = AppointmentReasonDialog()
                        val args = Bundle()
                        args.putParcelableArrayList(
                            "reasonList", getReasons(
                                fragment = this@NewAppointmentFragment
                            )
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
            // The action depends on which step container is visible. Step three has no branch
            // here; it moves on through btn_this_case_notif.
            if (isFirstLoad(fragment = this@NewAppointmentFragment)) {
                if (getViewById(R.id.appointment_step_one).visibility == View.VISIBLE
                ) {
                    // An empty reason does not post anything; refreshSchedule is called instead.
                    if ((getViewById(R.id.edit_category_reason_appointment) as AutoCompleteTextView).text.toString().isEmpty()
                    ) {
                        refreshSchedule(fragment = this@NewAppointmentFragment)
                    } else {
                        val req = getReasonRequest(fragment = this@NewAppointmentFragment)
                        // getReasonRequest may return null, and then nothing is posted.
                        req?.let { viewModelOf(fragment = this@NewAppointmentFragment).postAppointmentReasons(it) }
                    }
                }
                else if (getViewById(R.id.appointment_step_two).visibility == View.VISIBLE) {
                    val req = getReasonRequest(fragment = this@NewAppointmentFragment)
                    req?.let { viewModelOf(fragment = this@NewAppointmentFragment).postReasonRequest(it) }
                }
                else if (getViewById(R.id.appointment_step_four).visibility == View.VISIBLE) {
                    // Step four checks in this order: the position-judge field if shown, then the
                    // judge field if shown, then the desk key. The place request is only built
                    // once every visible field is filled and the desk key is not blank.
                    if ((getViewById(R.id.category_position_judge) as TextInputLayout).visibility == View.VISIBLE && (getViewById(
                            R.id.edit_category_position_judge
                        ) as AutoCompleteTextView).text.toString().isEmpty()
                    ) {
                        refreshSchedule(fragment = this@NewAppointmentFragment)
                    } else if ((getViewById(R.id.category_judge) as TextInputLayout).visibility == View.VISIBLE && (getViewById(
                            R.id.edit_category_judge
                        ) as AutoCompleteTextView).text.toString().isEmpty()
                    ) {
                        refreshSchedule(fragment = this@NewAppointmentFragment)
                    } else if (getDeskKeyValue(fragment = this@NewAppointmentFragment).isBlank()) {
                        refreshSchedule(fragment = this@NewAppointmentFragment)
                    } else {
                        val req = getPlaceRequest(fragment = this@NewAppointmentFragment)
                        req?.let {
                            viewModelOf(fragment = this@NewAppointmentFragment).requestSelectAppointmentPlace(
                                it
                            )
                        }
                    }
                }
                else if (getViewById(R.id.appointment_step_five).visibility == View.VISIBLE) {
                    // Step five submits only when both the date text and the time-duration text
                    // are non-empty. Otherwise refreshSchedule is called.
                    if ((getViewById(R.id.edit_date_filter_appointment) as AutoCompleteTextView).text.toString().length != 0
                    ) {
                        if ((getViewById(R.id.txt_time_du_appointment_value) as TextView).text.toString().length != 0
                        )
                            submitAppointment(fragment = this@NewAppointmentFragment)
                        else {
                            refreshSchedule(fragment = this@NewAppointmentFragment)
                        }
                    } else {
                        refreshSchedule(fragment = this@NewAppointmentFragment)
                    }
                }
            }
        }

        (getViewById(R.id.btn_next_appointment_step) as MaterialButton).setOnClickListener {
            // This button acts only on step one, with the same rule as the step-one branch of
            // btn_next_appointment.
            if (isFirstLoad(fragment = this@NewAppointmentFragment)) {
                if (getViewById(R.id.appointment_step_one).visibility == View.VISIBLE
                ) {
                    if ((getViewById(R.id.edit_category_reason_appointment) as AutoCompleteTextView).text.toString().isEmpty()
                    ) {
                        refreshSchedule(fragment = this@NewAppointmentFragment)
                    } else {
                        val req = getReasonRequest(fragment = this@NewAppointmentFragment)
                        req?.let { viewModelOf(fragment = this@NewAppointmentFragment).postAppointmentReasons(it) }
                    }
                }
            }
        }

        (getViewById(R.id.btn_next_appointment_prev) as MaterialButton).setOnClickListener {
            if (isFirstLoad(fragment = this@NewAppointmentFragment)) {
                if (getViewById(R.id.appointment_step_two).visibility == View.VISIBLE
                ) {
                    showStepOne(fragment = this@NewAppointmentFragment)
                } else if (getViewById(R.id.appointment_step_four).visibility == View.VISIBLE
                ) {
                    // This mirrors the back handler. A visible skip text means step three was
                    // bypassed, so prev from step four goes to step two. Step one and step three
                    // have no branch here.
                    if ((getViewById(R.id.text_three_reason_skip) as TextView).visibility == View.VISIBLE
                    ) {
                        showStepTwo(fragment = this@NewAppointmentFragment)
                    } else {
                        showStepThree(fragment = this@NewAppointmentFragment)
                    }
                } else if (getViewById(R.id.appointment_step_five).visibility == View.VISIBLE
                ) {
                    showStepFour(fragment = this@NewAppointmentFragment)
                }
            }
        }

        (getViewById(R.id.btn_this_case_notif_prev) as MaterialButton).setOnClickListener {
            if (isFirstLoad(fragment = this@NewAppointmentFragment)) {
                showStepTwo(fragment = this@NewAppointmentFragment)
            }
        }

        (getViewById(R.id.btn_user_case_notif) as MaterialButton).setOnClickListener {
            if (isFirstLoad(fragment = this@NewAppointmentFragment)) {
                val fm = activity?.supportFragmentManager
                val dialog = AppointmentCaseDialog()
                val args = Bundle()
                // The case dialog receives the unit key under the "reasonId" argument.
                args.putString("reasonId", getUnitKey(fragment = this@NewAppointmentFragment))
                dialog.arguments = args
                dialog.setCaseListener(this)
                dialog.setDialogListener(this)

                // Create and show the dialog.
                if (fm != null && !dialog.isAdded)
                    dialog.show(fm, "fragment_case")
            }
        }

        (getViewById(R.id.ln_search_judge) as LinearLayout).setOnClickListener {
            if (isFirstLoad(fragment = this@NewAppointmentFragment)) {
                // All four search views open the unit search only while ln_search_judgement_unit
                // is visible. The nullable casts let these lines run when that view is absent.
                if ((getViewById(R.id.ln_search_judgement_unit) as LinearLayout?)?.visibility == View.VISIBLE) {
                    searchJudgementUnit(fragment = this@NewAppointmentFragment)
                }
            }
        }
        (getViewById(R.id.ln_search_judgement_unit) as LinearLayout?)?.setOnClickListener {
            if (isFirstLoad(fragment = this@NewAppointmentFragment)) {
                if ((getViewById(R.id.ln_search_judgement_unit) as LinearLayout?)?.visibility == View.VISIBLE) {
                    searchJudgementUnit(fragment = this@NewAppointmentFragment)
                }
            }
        }
        (getViewById(R.id.nav_search_judgement_unit) as ImageView?)?.setOnClickListener {
            if (isFirstLoad(fragment = this@NewAppointmentFragment)) {
                if ((getViewById(R.id.ln_search_judgement_unit) as LinearLayout?)?.visibility == View.VISIBLE) {
                    searchJudgementUnit(fragment = this@NewAppointmentFragment)
                }
            }
        }
        (getViewById(R.id.const_search_judge) as ConstraintLayout).setOnClickListener {
            if (isFirstLoad(fragment = this@NewAppointmentFragment)) {
                if ((getViewById(R.id.ln_search_judgement_unit) as LinearLayout?)?.visibility == View.VISIBLE) {
                    searchJudgementUnit(fragment = this@NewAppointmentFragment)
                }
            }
        }

        (getViewById(R.id.btn_this_case_notif) as MaterialButton).setOnClickListener {
            if (isFirstLoad(fragment = this@NewAppointmentFragment)) {
                // A field is required only while its layout is visible. Hidden fields are skipped
                // by these checks, but their current text, possibly empty, is still put into the
                // request below.
                if (getViewById(R.id.case_no_appointment_three).visibility == View.VISIBLE &&
                    (getViewById(R.id.edit_case_no_appointment_three) as TextInputEditText).text.toString().isEmpty()
                ) {
                    refreshSchedule(fragment = this@NewAppointmentFragment)
                } else if ((getViewById(R.id.row_no_appointment_three) as TextInputLayout).visibility == View.VISIBLE &&
                    (getViewById(R.id.edit_row_no_appointment_three) as TextInputEditText).text.toString().isEmpty()
                ) {
                    refreshSchedule(fragment = this@NewAppointmentFragment)
                } else if ((getViewById(R.id.no_appointment_three) as TextInputLayout).visibility == View.VISIBLE &&
                    (getViewById(R.id.edit_no_appointment_three) as TextInputEditText).text.toString().isEmpty()
                ) {
                    refreshSchedule(fragment = this@NewAppointmentFragment)
                } else {
                    // An empty row number is sent as 0
                    val rowNo = if ((getViewById(R.id.edit_row_no_appointment_three) as TextInputEditText).text.toString().isNotBlank())
                        (getViewById(
                            R.id.edit_row_no_appointment_three
                        ) as TextInputEditText).text.toString().toLong() else 0L
                    // The argument order is unit key, case number, row number, number. The row
                    // number is 0 when its field is blank.
                    val reqModel = ValidateUserCaseReqModel(
                        getUnitKey(fragment = this@NewAppointmentFragment),
                        (getViewById(R.id.edit_case_no_appointment_three) as TextInputEditText).text.toString(),
                        rowNo,
                        (getViewById(R.id.edit_no_appointment_three) as TextInputEditText).text.toString()
                    )
                    viewModelOf(fragment = this@NewAppointmentFragment).requestValidateUserCase(
                        reqModel
                    )
                }
            }
        }


        (getViewById(R.id.ln_search_judgement_unit) as LinearLayout?)?.setOnClickListener { }

        setStepClickListeners()

        (getViewById(R.id.txt_subtitle_appointment_reason) as TextViewEx).setSubtitle(
            context?.resources?.getString(
                R.string.appointment_desc
            ), true
        )
        (getViewById(R.id.txt_subtitle_appointment_doc) as TextViewEx).setSubtitle(
            context?.resources?.getString(
                R.string.req_doc_desc
            ), true
        )
        (getViewById(R.id.txt_subtitle_appointment_three) as TextViewEx).setSubtitle(
            context?.resources?.getString(
                R.string.final_info_desc
            ), true
        )
        (getViewById(R.id.edit_date_filter_appointment) as AutoCompleteTextView).inputType =
            InputType.TYPE_NULL

        (getViewById(R.id.tomorrow) as MaterialButton).setOnClickListener {
            // Inside these lambdas, this refers to the fragment.
            showNextDay(this)
        }

        (getViewById(R.id.yesterday) as MaterialButton).setOnClickListener {
            runDeferredUpdate(fragment = this)
        }

    }

}
