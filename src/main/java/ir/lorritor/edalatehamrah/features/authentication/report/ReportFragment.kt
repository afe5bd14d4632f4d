/*
 * A fragment that reads the report fields from five text inputs and passes them to the injected
 * ReportViewModel. The view model's LiveData streams then drive a spinner, snackbars and
 * navigation. The back callback is registered for the lifetime of the view. Back, a successful
 * send and an expired session all navigate to login through the same action.
 */
package ir.lorritor.edalatehamrah.features.authentication.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseFragment
import org.koin.android.ext.android.inject

/**
 * Sends an error report (national code, name, mobile number, title and description) from the
 * login screen, then goes back to login; so does back.
 */
class ReportFragment : BaseFragment() {

    private val viewModel by inject<ReportViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.report_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigate(R.id.action_reportFragment_to_loginFragment)
            }
        })
        // Any loading emission shows the spinner. Messages and field errors hide it again, while
        // success and session expiry just navigate away.
        viewModel.loading.observe(viewLifecycleOwner, Observer {
            view.findViewById<SpinKitView>(R.id.progress_bar_parent_report).visibility = View.VISIBLE
        })
        // A null or empty message falls back to the network error string.
        viewModel.messages.observe(viewLifecycleOwner, Observer { message ->
            view.findViewById<SpinKitView>(R.id.progress_bar_parent_report).visibility = View.GONE
            showSnackbar(view.findViewById(R.id.ln_report_parent), Snackbar.LENGTH_LONG,
                if (message.isNullOrEmpty()) getString(R.string.network_error) else message).show()
        })
        // The content of the field errors is ignored; the fixed not-access string is shown.
        viewModel.fieldErrors.observe(viewLifecycleOwner, Observer {
            view.findViewById<SpinKitView>(R.id.progress_bar_parent_report).visibility = View.GONE
            showSnackbar(view.findViewById(R.id.ln_report_parent), Snackbar.LENGTH_LONG, getString(R.string.not_access)).show()
        })
        // Navigates to login without showing any message.
        viewModel.sessionExpired.observe(viewLifecycleOwner, Observer {
            findNavController().navigate(R.id.action_reportFragment_to_loginFragment)
        })
        viewModel.success.observe(viewLifecycleOwner, Observer {
            showToast(getString(R.string.report_sent))
            findNavController().navigate(R.id.action_reportFragment_to_loginFragment)
        })
        view.findViewById<MaterialButton>(R.id.btn_report).setOnClickListener {
            // The argument order is national code, name, mobile, description, then title.
            // Description comes before title here, so this order must stay matched to the
            // parameters of submitErrorReport.
            viewModel.submitErrorReport(
                view.findViewById<EditText>(R.id.edit_national_code_report).text.toString(),
                view.findViewById<EditText>(R.id.edit_name_text_report).text.toString(),
                view.findViewById<EditText>(R.id.edit_number_report).text.toString(),
                view.findViewById<EditText>(R.id.edit_desc_report).text.toString(),
                view.findViewById<EditText>(R.id.edit_title_text_report).text.toString()
            )
        }
    }
}
