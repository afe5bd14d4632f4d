/*
 * A dialog fragment that walks down through levels of judiciary units. The first list comes from
 * the fragment arguments. Each deeper level is requested through the injected view model, and its
 * LiveData results replace the list adapter. All observers are attached before the arguments are
 * read, and they show or hide a spinner and an overlay around each request. Callers register both
 * listeners through the setters; until they do, selection and dismissal events reach no one.
 */
package ir.lorritor.edalatehamrah.features.appointment.new_

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.ybq.android.spinkit.SpinKitView
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseDialogFragment
import ir.lorritor.edalatehamrah.features.appointment.new_.adapter.JudiciaryUnitsAdapter
import ir.lorritor.edalatehamrah.pojos.JudiciaryUnitsModel
import org.koin.android.ext.android.inject

/**
 * Lists the units passed in arguments under "judiciaryList". A unit's arrow loads its child units
 * (clearance-certificates/units when "isClearanceCertification" is true, appointments/units
 * otherwise); a checked unit goes to the OnUnitSelectedListener before the dialog closes. Sign-out
 * conditions go to the OnUnitDismissListener.
 */
class AppointmentUnitsDialog : BaseDialogFragment(), JudiciaryUnitsAdapter.OnUnitClickListener,
    JudiciaryUnitsAdapter.OnUnitCheckListener {

    /**
     * Read only to check the stored token when an error arrives.
     */
    private val prefs by inject<SharedPreferences>()
    private val viewModel: NewAppointmentViewModel by inject()
    private var unitSelectListener: OnUnitSelectedListener? = null
    private var dismissListener: OnUnitDismissListener? = null
    /**
     * Set from the arguments. It decides which request a drill-down tap makes, and it is passed to
     * every adapter built here.
     */
    private var isClearanceCertification = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.appointment_units_dialog, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The layout manager is set once here, before any call to showUnits, so each adapter swap
        // reuses it.
        requireView().findViewById<RecyclerView>(R.id.rec_units).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        observeLoading()
        observeNetworkError()
        observeAccessError()
        observeRefresh()
        observeUnits()
        // Without arguments the list has no adapter until a request result arrives.
        arguments?.let {
            isClearanceCertification = it.getBoolean("isClearanceCertification")
            showUnits(it.getParcelableArrayList("judiciaryList"))
        }
    }

    /**
     * Each call builds a new adapter rather than updating the old one, so every level fully
     * replaces the previous list. A null list leaves the RecyclerView with no adapter. The dialog
     * serves as both the click listener and the check listener.
     */
    private fun showUnits(units: List<JudiciaryUnitsModel>?) {
        requireView().findViewById<RecyclerView>(R.id.rec_units).adapter =
            units?.let { JudiciaryUnitsAdapter(it, isClearanceCertification, this, this) }
    }

    /**
     * The spinner and the overlay layer are always shown or hidden together.
     */
    private fun showLoading(show: Boolean) {
        if (show) {
            requireView().findViewById<SpinKitView>(R.id.progress_bar_appointment_unit).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ln_disable_new_appointment_unit).visibility = View.VISIBLE
        } else {
            requireView().findViewById<SpinKitView>(R.id.progress_bar_appointment_unit).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ln_disable_new_appointment_unit).visibility = View.GONE
        }
    }

    private fun observeLoading() {
        // Any emission, whatever its value, turns loading on. Only unit results and errors turn it
        // off again.
        viewModel.getLoading().observe(viewLifecycleOwner, Observer {
            showLoading(true)
        })
    }

    private fun observeUnits() {
        // Both streams update the list in the same way, so either request type ends loading and
        // replaces the list.
        viewModel.getJudiciaryUnits().observe(viewLifecycleOwner, Observer {
            showLoading(false)
            showUnits(it)
        })
        viewModel.getJudiciaryUnitsBasedType().observe(viewLifecycleOwner, Observer {
            showLoading(false)
            showUnits(it)
        })
    }

    private fun observeAccessError() {
        // The emitted value is ignored; the fixed not-access string is shown instead.
        viewModel.getWarningMessage().observe(viewLifecycleOwner, Observer {
            showLoading(false)
            context?.getString(R.string.not_access)?.let { it1 ->
                showSnackbar(requireView().findViewById<ConstraintLayout>(R.id.const_dialog_units), 0, it1)
            }!!.show()
        })
    }

    private fun observeNetworkError() {
        // An empty stored token takes priority over any message and only notifies the dismiss
        // listener. Otherwise a non-empty server message is shown as is, and a null or empty one
        // falls back to the network error string.
        viewModel.getErrorMessage().observe(viewLifecycleOwner, Observer {
            // An empty stored token means the user is no longer signed in.
            if (prefs.getString("AutTokenUser", "").toString().isEmpty()) dismissListener?.onDismiss()
            else if (!it.isNullOrEmpty()) {
                showSnackbar(requireView().findViewById<ConstraintLayout>(R.id.const_dialog_units), 0, it).show()
                showLoading(false)
            } else {
                context?.getString(R.string.network_error)?.let { it1 ->
                    showSnackbar(requireView().findViewById<ConstraintLayout>(R.id.const_dialog_units), 0, it1)
                }!!.show()
                showLoading(false)
            }
        })
    }

    private fun observeRefresh() {
        // clearUserData from the base class runs before the listener is told, so the listener sees
        // the user already signed out.
        viewModel.getUnauthorized().observe(viewLifecycleOwner, Observer {
            clearUserData()
            dismissListener?.onDismiss()
        })
    }

    /**
     * Loads the child units of the tapped unit into the list.
     */
    override fun onUnitClick(model: JudiciaryUnitsModel) {
        if (isClearanceCertification) {
            // A missing id or code becomes an empty string. For example, id "12" with code null
            // requests byParentId with id "12" and code "". The clearance path takes four
            // arguments; the other path takes five.
            viewModel.requestJudiciaryUnitsBasedType("byParentId", model.id ?: "", "", model.code ?: "")
        } else {
            viewModel.requestJudiciaryUnit("byParentId", model.id ?: "", "", model.code ?: "", "")
        }
    }

    override fun onUnitCheck(model: JudiciaryUnitsModel) {
        // The listener hears about the unit before dismiss runs, while the dialog is still
        // attached.
        unitSelectListener?.onUnitSelected(model)
        dismiss()
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setUnitSelectListener(listener: OnUnitSelectedListener) {
        this.unitSelectListener = listener
    }

    fun setDismissListener(listener: OnUnitDismissListener) {
        this.dismissListener = listener
    }

    /**
     * Receives the unit whose check was tapped. The dialog closes right after this call.
     */
    interface OnUnitSelectedListener {
        fun onUnitSelected(unitClick: JudiciaryUnitsModel)
    }

    /**
     * Called when the stored token is empty or the server reports the user unauthorized.
     */
    interface OnUnitDismissListener {
        fun onDismiss()
    }
}
