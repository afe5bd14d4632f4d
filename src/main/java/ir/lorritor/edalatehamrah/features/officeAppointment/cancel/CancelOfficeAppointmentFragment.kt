/*
 * Wires a cancel form to the injected FollowUpViewModel. The code field is prefilled from the
 * argument and the cancel button submits it. LiveData observers turn loading, notice, error,
 * unauthorized and answer events into UI changes or navigation. canInteract is the shared gate:
 * showLoading clears it while a request runs, and each navigation clears it so a second tap or
 * back press does nothing.
 */
package ir.lorritor.edalatehamrah.features.officeAppointment.cancel

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.features.officeAppointment.followUp.FollowUpViewModel
import ir.lorritor.edalatehamrah.pojos.FinalAppointmentDataModel
import ir.lorritor.edalatehamrah.pojos.UserOfficeAppointmentReqModel
import org.koin.android.ext.android.inject

/**
 * Cancels an office appointment by its trace code (POST office-appointments/cancellation). The
 * "modelList" argument carries the follow-up list and the trace code of the tapped row; back hands
 * the list to the follow-up screen again.
 */
class CancelOfficeAppointmentFragment : BaseFragment() {
    private val viewModel: FollowUpViewModel by inject()
    private val sharedPrefs by inject<SharedPreferences>()
    private var modelList: UserOfficeAppointmentReqModel? = null
    /**
     * Gates both submit and back. It is cleared while loading and on every navigation, and set
     * again only by showLoading(false).
     */
    private var canInteract: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.cancel_office_appointment_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        modelList = arguments?.getParcelable("modelList")
        // Only a non-null trace code is written; otherwise the field keeps whatever the layout
        // gives it.
        modelList?.traceCode?.let {
            requireView().findViewById<TextInputEditText>(R.id.edit_code_text_cancel_turn).setText(it)
        }
        observeErrorMessage()
        observeNotice()
        observeUnauthorized()
        observeLoading()
        observeSurveyAnswer()
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    goBack()
                }
            })
        requireView().findViewById<TextView>(R.id.txt_toolbar_title).text =
            context?.getText(R.string.office_cancel_appointment)
        requireView().findViewById<View>(R.id.ln_back_toolbar).setOnClickListener {
            goBack()
        }
        requireView().findViewById<MaterialButton>(R.id.btn_cancel_turn).setOnClickListener {
            val code = requireView().findViewById<TextInputEditText>(R.id.edit_code_text_cancel_turn).text.toString()
            // Blank input, whether empty or only whitespace, is rejected locally without a
            // request. This check runs before canInteract, so the message shows even while a
            // request is running.
            if (code.isBlank()) {
                showSnackbar(parentView(), 0, getString(R.string.incorrect_data)).show()
            } else if (canInteract) {
                // The request carries only the code as typed.
                viewModel.submitAppointment(FinalAppointmentDataModel(code))
            }
        }
    }

    private fun goBack() {
        if (canInteract) {
            canInteract = false
            // The list goes back unchanged, and "none" fills the two other arguments of the
            // follow-up action.
            findNavController().navigate(
                CancelOfficeAppointmentFragmentDirections.companion
                    .actionToFollowUpOfficeAppointment(modelList, "none", "none")
            )
        }
    }

    private fun parentView(): View = requireView().findViewById<LinearLayout>(R.id.ln_cancel_turn_parent)

    private fun showLoading(b: Boolean) {
        canInteract = !b
        val visibility = if (b) View.VISIBLE else View.GONE
        requireView().findViewById<SpinKitView>(R.id.progress_bar_parent_turn_cancel).visibility = visibility
        requireView().findViewById<LinearLayout>(R.id.ln_disable_cancel_appointment).visibility = visibility
    }

    private fun observeLoading() {
        // Any loading emission turns loading on. The notice and error observers turn it off, while
        // the answer observer leaves it on until the screen is left.
        viewModel.loading.observe(viewLifecycleOwner) {
            showLoading(true)
        }
    }

    private fun observeNotice() {
        viewModel.notice.observe(viewLifecycleOwner) {
            showLoading(false)
            showSnackbar(parentView(), 0, getString(R.string.not_access)).show()
        }
    }

    private fun observeErrorMessage() {
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            // With no stored token the error is not shown, and the user is sent to login instead.
            if (sharedPrefs.getString("AutTokenUser", "").toString().isEmpty()) {
                canInteract = false
                findNavController().navigate(R.id.loginFragment)
            } else {
                showLoading(false)
                // A null or empty error falls back to the generic network text.
                showSnackbar(parentView(), 0, if (it.isNullOrEmpty()) getString(R.string.network_error) else it).show()
            }
        }
    }

    private fun observeUnauthorized() {
        viewModel.unauthorized.observe(viewLifecycleOwner) {
            clearUserData()
            canInteract = false
            findNavController().navigate(R.id.loginFragment)
        }
    }

    /**
     * Shows the server's message, then returns to the office menu after 3 s; input stays blocked
     * until then.
     */
    private fun observeSurveyAnswer() {
        viewModel.surveyAnswer.observe(viewLifecycleOwner) { answer ->
            answer?.message?.let {
                if (it.isNotEmpty()) showSnackbar(parentView(), 0, it, 1, 2).show()
            }
            canInteract = false
            // Handler() binds to the Looper of the current thread, which is the main thread
            // because LiveData observers run there.
            Handler().postDelayed({
                try {
                    // By the end of the 3 s delay the fragment may no longer be able to navigate.
                    // These two exceptions are swallowed so that the delayed step then does
                    // nothing.
                    findNavController().navigate(R.id.action_cancelOfficeAppointmentFragment_to_officeAppointmentMenuFragment)
                } catch (e: IllegalArgumentException) {
                } catch (e: IllegalStateException) {
                }
            }, 3000L)
        }
    }
}
