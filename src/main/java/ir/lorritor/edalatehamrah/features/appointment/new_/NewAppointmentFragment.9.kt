package ir.lorritor.edalatehamrah.features.appointment.new_

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.features.appointment.new_.adapter.TimesAdapter
import ir.lorritor.edalatehamrah.pojos.JudiciaryUnitsModel
import ir.lorritor.edalatehamrah.pojos.ReasonReqModel
import ir.lorritor.edalatehamrah.pojos.ReasonsDataModel
import ir.lorritor.edalatehamrah.pojos.TimesModel
import ir.lorritor.edalatehamrah.pojos.UnitUserPositionsModel
import ir.lorritor.edalatehamrah.pojos.UserCaseDataModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewAppointmentFragment : BaseFragment() , AppointmentReasonDialog.OnReasonSelectedListener , AppointmentCaseDialog.OnCaseSelectedListener, TimesAdapter.OnTimeClickListener ,AppointmentUnitsDialog.OnUnitSelectedListener, AppointmentReasonDialog.OnReasonDismissListener, AppointmentUnitsDialog.OnUnitDismissListener, AppointmentCaseDialog.OnCaseDismissListener {

    private val sharedPreferences: SharedPreferences by inject()
    private val viewModel: NewAppointmentViewModel by viewModel()

    private var times: MutableList<TimesModel>? = null

    private var adapter: TimesAdapter? = null
    /**
     * Total minutes of the picked slots. It changes by rowCount on each toggle and is shown in
     * txt_time_du_appointment_value.
     */
    private var currentSelectedTime: Int = 0
    /**
     * Minutes per slot. It is added or subtracted once for each selected or cleared slot.
     */
    private var rowCount: Int = 0
    private var caseRowNo: Long = 0

    private var reasonRequest: ReasonReqModel? = null
    private var reasonName: String = ""
    private var caseNo: String = ""
    private var identifier: String = ""
    private var unitId: String = ""
    private var unitCode: String = ""
    private var unitPositions: List<UnitUserPositionsModel>?=null
    /**
     * This flag is cleared when the dialog closes and when a new reason is picked, so a changed
     * choice starts unflagged.
     */
    private var invalidDetailsSent: Boolean=false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? =
        inflater.inflate(R.layout.new_turn_fragment_parent,
        container , false)

    override fun onClose() {
        invalidDetailsSent = false
    }

    fun setInvalidDetailsSent(sent: Boolean) {
        invalidDetailsSent = sent
    }

    /**
     * The flag is reset before anything else, even when the reason has no id or title.
     */
    override fun onReasonSelected(reasonClick: ReasonsDataModel) {
        invalidDetailsSent = false
        reasonClick.id?.let {
          reasonRequest= ReasonReqModel(it)
            reasonName = it.toString()

        }
        reasonClick.title?.let {
            // The form is reset before the title is written, so the new title is the last value
            // put in the field.
            resetForm()
            requireView().findViewById<AutoCompleteTextView>(R.id.edit_category_reason_appointment).setText(it)
        }
    }

    override fun onCaseSelected(caseClick: UserCaseDataModel) {
        caseClick.caseNo?.let {
            requireView().findViewById<TextInputEditText>(R.id.edit_case_no_appointment_three).setText(it)
            caseNo=it
        }
        caseClick.subNo?.let {
            caseRowNo = it.toLong()
            requireView().findViewById<TextInputEditText>(R.id.edit_row_no_appointment_three).setText(it)
        }
    }

    /**
     * Each field updates only when present. Missing values keep the earlier unit's id or code.
     */
    override fun onUnitSelected(unitClick: JudiciaryUnitsModel) {
        unitClick.id?.let {
            unitId = it
        }
        unitClick.code?.let {
            unitCode = it
            val view: TextView? = this.view?.findViewById(R.id.search_judgement_unit)
            view?.hint = it
        }
        unitClick.unitName?.let {
            requireView().findViewById<LinearLayout>(R.id.ln_result_judge).visibility= View.VISIBLE
            requireView().findViewById<TextView>(R.id.txt_result_judge_unit).text = it
        }

        // With no unit positions the case data is refreshed. Otherwise the position field is set
        // up first.
        if (unitPositions.isNullOrEmpty()){
            updateCaseData()
        }else {
            setupPositionJudgeField()
        }
    }

    /**
     * Slot picks must stay one unbroken run. Each selected slot adds rowCount minutes to
     * currentSelectedTime. For example, with rowCount 15 and three adjacent slots picked, the
     * label shows 45. Dropping the last slot gives 30, but the middle one cannot be dropped.
     */
    override fun onTimeClick(timeClick: TimesModel) {
        timeClick.reserved?.let { isReserved ->
            if (!isReserved) {
                times?.let { models ->
                    // A free slot may only be added next to an already selected one
                    var selectedItemCount = 0
                    models.forEachIndexed { index, timesModel ->
                        if (timesModel.time == timeClick.time) {
                            // A positive total means some slot is already picked. This relies on
                            // rowCount being positive. With rowCount at zero the total stays 0, so
                            // every free click takes the first-pick branch and skips the adjacency
                            // checks.
                            if (currentSelectedTime > 0) {
                                timesModel.isSelect?.let { selected ->
                                    if (selected) {
                                        // Only an interior slot can split the run. The first or
                                        // last slot in the list can always be cleared.
                                        if (index > 0 && index < models.size - 1) {
                                            val selectedNeighbourCount =
                                                (models[index + 1]?.isSelect?.let {
                                                    if (it) 1 else 0
                                                } ?: 0) + (models[index - 1]?.isSelect?.let {
                                                    if (it) 1 else 0
                                                } ?: 0)
                                            // Both neighbours are selected, so clearing this slot
                                            // would split the run in two. The click is refused
                                            // instead.
                                            if (selectedNeighbourCount > 1) {
                                                showErrorTimeSnackbar()
                                            } else {
                                                timesModel.isSelect = false
                                                currentSelectedTime -= rowCount
                                                requireView().findViewById<TextView>(R.id.txt_time_du_appointment_value).text =
                                                    currentSelectedTime.toString() + " " + context?.resources?.getString(
                                                        R.string.minute
                                                    )
                                                adapter?.notifyDataSetChanged()
                                            }
                                        } else {
                                            timesModel.isSelect = false
                                            currentSelectedTime -= rowCount
                                            requireView().findViewById<TextView>(R.id.txt_time_du_appointment_value).text =
                                                currentSelectedTime.toString() + " " + context?.resources?.getString(
                                                    R.string.minute
                                                )
                                            adapter?.notifyDataSetChanged()
                                        }
                                    } else {
                                        // This bound check stops index + 1 from reading past the
                                        // last slot.
                                        if (models.size - 1 >= index + 1 &&
                                            models[index + 1]?.isSelect == true
                                        ) {
                                            selectedItemCount++
                                        }
                                        if (index > 0 && models[index - 1]?.isSelect == true) {
                                            selectedItemCount++
                                        }
                                        // At least one neighbour must already be selected for the
                                        // new slot to extend the run.
                                        if (selectedItemCount >= 1) {
                                            timesModel.isSelect = true
                                            currentSelectedTime += rowCount
                                            requireView().findViewById<TextView>(R.id.txt_time_du_appointment_value).text =
                                                currentSelectedTime.toString() + " " + context?.resources?.getString(
                                                    R.string.minute
                                                )
                                            adapter?.notifyDataSetChanged()
                                        } else {
                                            showErrorTimeSnackbar()
                                        }
                                    }
                                }
                            } else {
                                // The first pick needs no neighbour.
                                timesModel.isSelect = true
                                adapter?.notifyDataSetChanged()
                                currentSelectedTime += rowCount
                                requireView().findViewById<TextView>(R.id.txt_time_du_appointment_value).text =
                                    currentSelectedTime.toString() + " " + context?.resources?.getString(
                                        R.string.minute
                                    )
                            }
                        }
                    }
                }
            } else {
                // Reserved slots are never toggled. Clicking one only shows a message.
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
