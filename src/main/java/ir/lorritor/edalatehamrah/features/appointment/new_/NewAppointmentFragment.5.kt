package ir.lorritor.edalatehamrah.features.appointment.new_

import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.core.content.ContextCompat
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.features.appointment.new_.adapter.NeedDeskPositionAdapter
import ir.lorritor.edalatehamrah.features.appointment.new_.adapter.TimesAdapter
import ir.lorritor.edalatehamrah.features.appointment.new_.adapter.UnitUserPositionAdapter
import ir.lorritor.edalatehamrah.pojos.NeedDeskPositionDataModel
import ir.lorritor.edalatehamrah.pojos.UnitUserPositionsModel
import kotlinx.android.synthetic.main.fragment_new_appointment.*

class NewAppointmentFragment : BaseFragment(),AppointmentReasonDialog.OnReasonSelectedListener,
    AppointmentCaseDialog.OnCaseSelectedListener, TimesAdapter.OnTimeClickListener,AppointmentUnitsDialog.OnUnitSelectedListener,AppointmentReasonDialog.OnReasonDismissListener,AppointmentUnitsDialog.OnUnitDismissListener,AppointmentCaseDialog.OnCaseDismissListener {

    private var stepIndex = 0
    private var unitPositions: List<UnitUserPositionsModel>? = null
    private var needDeskPositions: List<NeedDeskPositionDataModel>? = null
    private var positionId = ""
    private var keyword = ""
    private var positionCode = ""
    private var positionQuery = ""
    private var selectedReason = ""
    private var appointmentDate = ""

    // Hidden first so the field stays hidden when unitPositions is null; refreshStepViews still
    // runs either way.
    private fun setupPositionJudgeField() {
        category_position_judge.visibility = View.GONE
        unitPositions?.let {
            // The cast requires unitPositions to hold an ArrayList at runtime; any other List type
            // throws ClassCastException.
            val adapter = UnitUserPositionAdapter(
                requireContext(),
                R.layout.reason_item_layout,
                it as ArrayList<UnitUserPositionsModel>
            )
            category_position_judge.visibility = View.VISIBLE
            (category_position_judge.editText as? AutoCompleteTextView)?.threshold = 1
            (category_position_judge.editText as? AutoCompleteTextView)?.setAdapter(adapter)

            (category_position_judge.editText as AutoCompleteTextView).addTextChangedListener(object :
                TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // Runs after every edit, so positionQuery always holds the raw typed text,
                    // whether or not it matches an entry.
                    positionQuery =
                        (category_position_judge.editText as AutoCompleteTextView).text.toString()

                    // Every entry is scanned, so when several titles match, the last one's
                    // non-null fields win. Null fields leave the earlier positionId and
                    // positionCode in place.
                    unitPositions?.forEach {
                        if (it.positionTitle == reasonCode) {

                            if (it.positionId != null) {
                                positionId = it.positionId!!

                            }
                            if (it.positionCode != null) {
                                positionCode = it.positionCode!!
                            }

                            // Only a match with a non-null needWorkDesk goes on to resetStepTwo
                            // (when unitsLoaded is set) or onSelectionChanged. Otherwise neither
                            // runs.
                            if (it.needWorkDesk != null) {
                                loading = it.needWorkDesk!!
                                if (unitsLoaded) {
                                    resetStepTwo()
                                } else {
                                    onSelectionChanged()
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
        refreshStepViews()
    }

    // Both views are shown even when needDeskPositions is null. The adapter is then null and the
    // field offers no suggestions.
    private fun setupJudgeField() {
        category_judge.visibility = View.VISIBLE
        txt_desc_judge.visibility = View.VISIBLE

        // The cast requires needDeskPositions to hold an ArrayList at runtime; any other List type
        // throws ClassCastException.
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
            override fun afterTextChanged(editable: Editable?) {

                // categoryName takes the typed text on every edit, before any match is looked for.
                categoryName = (category_judge.editText as AutoCompleteTextView).text.toString()

                needDeskPositions?.let {
                    it.forEach {
                        if (it.registerUserHistoryTitle == deskKey) {

                            // onSelectionChanged runs only for a matching entry with a non-null
                            // registerUserHistoryId, once per such match.
                            if (it.registerUserHistoryId != null) {
                                registerUserHistoryId = it.registerUserHistoryId!!

                                onSelectionChanged()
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


    // Must be called while the fragment has a context. With a null context the chain yields null
    // and the !! throws.
    private fun showErrorTimeSnackbar() {

        val snackbar = context?.getString(R.string.error_time)?.let { it1 ->
            showSnackbar(ln_new_appointment, 0, it1)
        }
        snackbar!!.show()
    }
    // Same precondition as showErrorTimeSnackbar: a null context makes the !! throw.
    private fun showIncorrectDataSnackbar() {

        val snackbar = context?.getString(R.string.incorrect_data)?.let { it1 ->
            showSnackbar(ln_new_appointment, 0, it1)
        }
        snackbar!!.show()
    }


    // The next/previous day row appears only once appointmentDate is non-blank.
    private fun showFinalStep() {
        if (appointmentDate.isNotBlank()) {
            ln_next_prev_day.visibility = View.VISIBLE
        } else {
            ln_next_prev_day.visibility = View.GONE
        }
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
        // From API 23 colors are read through ContextCompat. Below it, Resources.getColor is used,
        // and a skipped third step is set to disable_step explicitly rather than left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // With no context, none of the step value colors change on API 23 and above.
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


}
