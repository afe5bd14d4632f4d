/*
 * Shows a form for a case number, a sub number and a password, and sends the three values to the
 * injected view model. The fragment then reacts to the view model's LiveData. Loading shows a
 * spinner and an overlay, and errors, access denial and unauthorized results show a snackbar or
 * move to login. A filter result fills the list of documents. Tapping a document sends a seen-log
 * request, and the later success event opens the detail screen with that document. The shared
 * clickEnabled flag blocks taps while a request is running and once navigation has started.
 */
package ir.lorritor.edalatehamrah.features.signification.byPassword

import android.app.Activity
import android.app.Dialog
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.StrictMode
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText

import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.ResourceIds
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.features.signification.seen.adapter.SignificationAdapter
import ir.lorritor.edalatehamrah.pojos.DocumentListModel
import ir.lorritor.edalatehamrah.utils.TextViewEx

import org.koin.android.ext.android.inject

class SignificationByPasswordFragment : BaseFragment(), SignificationAdapter.OnItemClickListener {

    /**
     * Injected by Koin. Each observeX method below subscribes to one of its LiveData fields, so
     * every screen change starts from an emission here.
     */
    private val viewModel: SignificationByPasswordViewModel by inject()
    /**
     * Read only in observeErrors, to check whether a user token is stored under "AutTokenUser".
     */
    private val preferences: SharedPreferences by inject()
    private var helpDialog: Dialog? = null
    /**
     * Assigned in onItemClick and read when success fires, so success must come after an item tap,
     * or reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var docCLickModel: DocumentListModel
    /**
     * Width in pixels, set in onActivityCreated and used only to size the help dialog; it stays 0
     * when no activity is attached.
     */
    private var screenWidth = 0
    /**
     * Cleared while progress is shown and before each navigation so that repeated taps start no
     * second request or navigate; only showProgress(false) sets it back to true.
     */
    private var clickEnabled = true
    private var documents: MutableList<DocumentListModel>? = null
    var adapter: SignificationAdapter? = null
    lateinit var lnm: LinearLayoutManager


    /**
     * Fills a fresh DisplayMetrics from the activity window's default display.
     */
    private fun getScreenMetrics(activity: Activity): DisplayMetrics {
        val metrics = DisplayMetrics()
        val wm: WindowManager = activity.windowManager
        wm.defaultDisplay.getMetrics(metrics)
        return metrics
    }

    /**
     * Keeps the spinner, the overlay layout and clickEnabled in step, so input is blocked exactly
     * while the spinner is visible.
     */
    private fun showProgress(show: Boolean) {
        if (show) {
            clickEnabled = false
            requireView().findViewById<SpinKitView>(ResourceIds.progress_bar_parent_signification_pass).visibility =
                View.VISIBLE
            requireView().findViewById<LinearLayout>(ResourceIds.ln_disable_signification_by_password).visibility =
                View.VISIBLE
        } else {
            clickEnabled = true
            requireView().findViewById<SpinKitView>(ResourceIds.progress_bar_parent_signification_pass).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(ResourceIds.ln_disable_signification_by_password).visibility =
                View.GONE
        }
    }

    /**
     * The emitted message is ignored; the fixed not_access text is always shown and the progress
     * is hidden first.
     */
    private fun observeAccessDenied() {
        viewModel.infoMessage.observe(viewLifecycleOwner, Observer { message ->
            showProgress(false)
            context?.getString(R.string.not_access)?.let { temp ->
                showSnackbar(
                    requireView().findViewById<ConstraintLayout>(ResourceIds.constraint_pass),
                    Snackbar.LENGTH_LONG, temp
                )
            }!!.show()
        })
    }

    /**
     * A missing or empty stored token sends the user to login; otherwise a non-empty message is
     * shown as is and an empty one is replaced by the network_error text.
     */
    private fun observeErrors() {
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer { message ->
            if (preferences.getString("AutTokenUser", "").toString().isEmpty()) {
                clickEnabled = false
                findNavController().navigate(R.id.loginFragment)
            } else {
                if (message.isNotEmpty()) {
                    showSnackbar(
                        requireView().findViewById<ConstraintLayout>(ResourceIds.constraint_pass),
                        Snackbar.LENGTH_LONG, message
                    )!!.show()
                    showProgress(false)
                } else {
                    context?.getString(R.string.network_error)?.let { temp ->
                        showSnackbar(
                            requireView().findViewById<ConstraintLayout>(ResourceIds.constraint_pass),
                            Snackbar.LENGTH_LONG, temp
                        )
                    }!!.show()
                    showProgress(false)
                }
            }
        })
    }

    /**
     * Every emission turns the progress on, whatever its value; only filterResult, errorMessage
     * and infoMessage turn it off again.
     */
    private fun observeLoading() {
        viewModel.loading.observe(viewLifecycleOwner, Observer {
            showProgress(true)
        })
    }

    /**
     * The document last tapped is passed to the detail screen, with its origin set to 4 first;
     * clickEnabled stays false, so no tap is handled while navigation runs.
     */
    private fun observeNavigation() {
        viewModel.success.observe(viewLifecycleOwner, Observer {
            docCLickModel.origin = 4
            clickEnabled = false
            docCLickModel.let { temp ->
                val action =
                    (SignificationByPasswordFragmentDirections.Companion).actionToDetailSignification(docCLickModel)
                findNavController().navigate(action)
            }
        })
    }

    /**
     * User data is cleared before navigating to login, so the login screen starts with no stored
     * session.
     */
    private fun observeLogout() {
        viewModel.unauthorized.observe(viewLifecycleOwner, Observer {
            clearUserData()
            clickEnabled = false
            findNavController().navigate(R.id.loginFragment)
        })
    }

    /**
     * Progress is hidden on every result. When data or documentList is null, nothing else changes.
     */
    private fun observeFilterResults() {
        viewModel.filterResult.observe(viewLifecycleOwner, Observer { model ->
            showProgress(false)
            // A non-empty list builds a new adapter each time and replaces the old one. An empty
            // list only shows the not-found image and leaves the old rows in the recycler.
            model.data?.let { data ->
                data.documentList?.let { list ->
                    if (list.isNotEmpty()) {
                        documents = list as MutableList<DocumentListModel>
                        adapter = documents?.let { SignificationAdapter(it, this@SignificationByPasswordFragment) }
                        requireView().findViewById<ImageView>(ResourceIds.img_not_found_pass).visibility =
                            View.GONE
                        val recyclerView =
                            requireView().findViewById<RecyclerView>(ResourceIds.recycler_signification_pass)
                        // The one lnm built in onActivityCreated is reused on every result for the
                        // same RecyclerView.
                        recyclerView.layoutManager = lnm
                        recyclerView.adapter = adapter
                    } else {
                        requireView().findViewById<ImageView>(ResourceIds.img_not_found_pass).visibility =
                            View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Builds a new dialog on each call from signification_help_dialog, fills its title and
     * description, and lets both close controls dismiss it.
     */
    private fun showHelpDialog() {
        helpDialog = context?.let { Dialog(it) }
        helpDialog?.setCancelable(true)
        helpDialog?.setContentView(R.layout.signification_help_dialog)
        val imgButton = helpDialog?.findViewById<ImageButton>(R.id.close_help) as ImageButton
        val lnButton = helpDialog?.findViewById<LinearLayout>(R.id.ln_close_help) as LinearLayout
        val txt_head = helpDialog?.findViewById<TextViewEx>(R.id.txt_one_help) as TextViewEx
        val txt_desc = helpDialog?.findViewById<TextViewEx>(R.id.txt_three_help) as TextViewEx
        txt_head.setText(resources.getString(R.string.signification_by_pass_title), true)
        txt_desc.setText(resources.getString(R.string.signification_by_pass_desc), true)

        imgButton.setOnClickListener {
            helpDialog?.dismiss()
        }
        lnButton.setOnClickListener {
            helpDialog?.dismiss()
        }
        helpDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        helpDialog?.window?.setGravity(Gravity.CENTER)
        val lp = helpDialog?.window?.attributes
        // The width is the screen width divided by 1.3 and cut to an int; for example, 1080 px
        // gives 830 px.
        lp?.width = (screenWidth / 1.3).toInt()
        helpDialog?.window?.attributes = lp
        helpDialog?.show()

    }

    /**
     * Thin forward to the view model; the caller has already checked that all three values are
     * non-empty.
     */
    private fun requestSignification(
        caseNumber: String,
        subNumber: String,
        password: String,
    ) {
        viewModel.getReqSignification(caseNumber, subNumber, password)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.signification_by_password_fragment, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Taps are ignored while clickEnabled is false. The seen-log request is sent only when both
     * noticedDocId and noticeSignedData are non-null, but the tapped model is stored either way.
     */
    override fun onItemClick(docClick: DocumentListModel) {
        if (clickEnabled) {
            docCLickModel = docClick
            docClick.noticedDocId?.let {
                docClick.noticeSignedData?.let { it1 ->
                    viewModel.setReqSeenLog(
                        docClick.objectId.toString(),
                        it,
                        it1
                    )
                }
            }
        }
    }

    /**
     * Reads the screen width, registers the back handler, creates the layout manager, subscribes
     * the observers and then wires the click listeners.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let {
            screenWidth = getScreenMetrics(it)?.widthPixels ?: 0
        }

        // The callback is tied to this fragment's view lifecycle, so it is removed when the view is
        // destroyed and registered again when it is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Same guard and destination as the toolbar back button, so a system back press
                // during loading does nothing.
                override fun handleOnBackPressed() {
                    if (clickEnabled) {
                        clickEnabled = false
                        findNavController().navigate(R.id.action_significationByPasswordFragment_to_significationMenuFragment)
                    }
                }
            })

        // Created before observeFilterResults subscribes, because that observer attaches lnm to
        // the recycler.
        lnm = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // All observers use viewLifecycleOwner, so they stop when the view is destroyed and do not
        // pile up if the view is recreated.
        observeErrors()
        observeAccessDenied()
        observeLogout()
        observeLoading()
        observeNavigation()
        observeFilterResults()


        // The three fields are read as typed, without trimming, so a field holding only spaces
        // counts as filled.
        requireView().findViewById<MaterialButton>(ResourceIds.btn_pass).setOnClickListener {
            if (clickEnabled) {
                hideKeyboard(this@SignificationByPasswordFragment)
                val caseNumber =
                    requireView().findViewById<TextInputEditText>(ResourceIds.edit_caseNo_pass).text.toString()
                val subNumber =
                    requireView().findViewById<TextInputEditText>(ResourceIds.edit_subNo_pass).text.toString()
                val password =
                    requireView().findViewById<TextInputEditText>(ResourceIds.edit_casePassword_pass).text.toString()
                // Any empty field shows the incorrect_data text instead of sending the request.
                if (caseNumber.isNotEmpty() && subNumber.isNotEmpty() && password.isNotEmpty()) {
                    requestSignification(caseNumber, subNumber, password)
                } else {
                    context?.getString(R.string.incorrect_data)?.let { data ->
                        showSnackbar(
                            requireView().findViewById<ConstraintLayout>(ResourceIds.constraint_pass),
                            Snackbar.LENGTH_LONG, data
                        )
                    }!!.show()
                }
            }
        }

        requireView().findViewById<TextView>(ResourceIds.txt_toolbar_title).text =
            context?.getText(R.string.pass_signification)

        // Clears clickEnabled before navigating back to the menu, so a second tap does not
        // navigate twice.
        requireView().findViewById<LinearLayout>(ResourceIds.ln_back_toolbar).setOnClickListener {
            if (clickEnabled) {
                clickEnabled = false
                findNavController().navigate(R.id.action_significationByPasswordFragment_to_significationMenuFragment)

            }
        }
        // The help row and its image both open the help dialog, and neither checks clickEnabled.
        requireView().findViewById<LinearLayout>(ResourceIds.ln_question).setOnClickListener {
            showHelpDialog()
        }
        requireView().findViewById<ImageView>(ResourceIds.img_question).setOnClickListener {
            showHelpDialog()
        }
    }
}
