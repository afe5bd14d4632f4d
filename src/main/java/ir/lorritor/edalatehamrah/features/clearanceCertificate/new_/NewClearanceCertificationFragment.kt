/*
 * A fragment that runs a two-step form for requesting a clearance certificate. Step one picks a
 * judiciary unit and whether the request is by the user or for an office, then creates or updates
 * the certificate; step two calculates the cost and starts a bank payment. onActivityCreated
 * registers the view-model observers, then loadCertificateData fills the form from navigation
 * arguments or fetches a default unit, then setupListeners wires the clicks. Observers write
 * shared fields (certificateId, unitId, stepList, isCertificateLoaded, isReadOnly) that later
 * clicks read, and updateStepButtons turns the server's availableSteps into button states. Payment
 * leaves the app through a browser: the reference and certificate id are saved in
 * SharedPreferences so onResume can check the payment on return, and onDestroy clears them.
 */
package ir.lorritor.edalatehamrah.features.clearanceCertificate.new_

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.features.appointment.new_.AppointmentUnitsDialog
import ir.lorritor.edalatehamrah.features.clearanceCertificate.new_.costItems.CostItemsAdapter
import ir.lorritor.edalatehamrah.pojos.AvailableStepsModel
import ir.lorritor.edalatehamrah.pojos.CalculateCostClearanceCertificateReqModel
import ir.lorritor.edalatehamrah.pojos.ClearanceCertificateReqModel
import ir.lorritor.edalatehamrah.pojos.ClearanceCertificatesListDataModel
import ir.lorritor.edalatehamrah.pojos.ClearanceCertificatesUpateReqModel
import ir.lorritor.edalatehamrah.pojos.CostItemModel
import ir.lorritor.edalatehamrah.pojos.JudiciaryUnitsModel
import ir.lorritor.edalatehamrah.pojos.PaymentClearanceCertificateReqModel
import ir.lorritor.edalatehamrah.utils.TextViewEx
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registers itself as both listeners of AppointmentUnitsDialog, so the unit picker reports a
 * chosen unit through onUnitSelected and its dismissal through onDismiss.
 */
class NewClearanceCertificationFragment : BaseFragment(), AppointmentUnitsDialog.OnUnitDismissListener,
    AppointmentUnitsDialog.OnUnitSelectedListener {

    /**
     * Steps reported by the server, each with a step name and an editable flag; updateStepButtons
     * reads them, and every create, update or payment-check result replaces them.
     */
    private var stepList: List<AvailableStepsModel>? = null

    /**
     * Waiting dialog shown while a returning payment is checked. It is created in
     * onActivityCreated only when a context exists, and several observers dismiss it if it is
     * showing.
     */
    private var progressDialog: Dialog? = null
    /**
     * Becomes true once a cost result arrives in observeCost. From then on the unit search, the
     * request-mode choice and submission are refused, and showFirstStep shows the next button
     * instead of submit.
     */
    private var isReadOnly = false
    /**
     * Latest certificate, taken from the navigation arguments, a create or update result, or a
     * payment check. Its fields are copied into the update request and the whole object is sent
     * with the payment request.
     */
    private var certificateData: ClearanceCertificatesListDataModel? = null
    /**
     * Tells observeJudiciaryList how to use the next list. True opens the unit picker; false
     * applies the first item, as after the byUnitId lookup. It is reset to false after every list
     * emission.
     */
    private var isMultiUnitSearch = false
    private var judiciaryCode: String? = null
    /**
     * When false, submit creates a new certificate; when true, it updates certificateData. It
     * becomes true once a certificate is created, or when a "register" step arrives for an already
     * loaded certificate.
     */
    private var isSubmitAllowed = false
    /**
     * Display width in pixels. Dialogs are sized to width / 1.3; for example, 1080 gives 830 after
     * truncation.
     */
    private var screenWidth = 0
    var costAdapter: CostItemsAdapter? = null
    private var costItems: MutableList<CostItemModel>? = null
    private var isCostCalculated = false
    private var judiciaryList: ArrayList<JudiciaryUnitsModel>? = null
    /**
     * True once a certificate exists, either from the navigation arguments or from a create
     * result. Both the step-two tab and validateForm require it.
     */
    private var isCertificateLoaded = false
    /**
     * Id of the chosen judiciary unit, sent as the unit in both the create and the update
     * requests.
     */
    private var unitCode = ""
    /**
     * Display name of the chosen unit. A blank value means no unit is chosen, and validation then
     * fails with incorrect_data.
     */
    private var judgeResult = ""
    /**
     * Clicks are ignored while this is false. It is cleared while a request is loading and just
     * before navigating away, and setLoadingState(false) sets it back to true.
     */
    private var isInteractive = true
    /**
     * "none" sends back presses to the certificate menu. Any other value is copied from
     * navArgs.noId and sends back presses to the follow-up screen with that value.
     */
    private var requestType = "none"
    /**
     * 1 means the request is by the user; 2 means it is for an office and the office name is
     * required. validateStep rejects 0 with the fill_unit message.
     */
    private var requestMode = 1
    /**
     * Text shown in the payment result dialog. It must be set before showPaymentResultDialog is
     * called, because the dialog reads it when it is built.
     */
    private var errorMessage = ""
    /**
     * validateStep returns false for any value other than 1, and a value of 1 also disables the
     * print button in setupListeners.
     */
    private var flowType = 1
    private var certificateCode = ""
    /**
     * Filled from the cost result's billNo. It is passed to CostItemsAdapter and used as the first
     * field of the payment request.
     */
    private var officeId = ""
    /**
     * Filled from the cost result's objectStateTitle and passed to CostItemsAdapter. The submit
     * handler declares a local officeName that hides this field.
     */
    private var officeName = ""
    /**
     * Server id of the certificate. It is used for cost, payment and payment-check calls, is saved
     * to prefs before the browser opens, and is restored from prefs in onResume.
     */
    private var certificateId: String = ""
    /**
     * Payment reference restored from prefs in onResume and sent with each payment check.
     */
    private var referenceCode: String = ""
    /**
     * Taken from the certificate's judicialReferenceReviewId. It is the body of the cost request
     * and the key for the byUnitId unit lookup.
     */
    private var unitId = ""

    /**
     * SharedPreferences supplied by Koin. The keys used here are clearanceCertificationId,
     * reference and AutTokenUser.
     */
    private val prefs: SharedPreferences by inject()

    private val viewModel: CreateClearanceCertificationViewModel by viewModel()

    /**
     * Navigation arguments: dataModel is an optional existing certificate and noId chooses the
     * back destination.
     */
    private val navArgs: NewClearanceCertificationFragmentArgs by navArgs()

    /**
     * Called when the unit picker is dismissed. Clicks are disabled and the app navigates to the
     * login screen.
     */
    override fun onDismiss() {
        isInteractive = false
        findNavController().navigate(R.id.loginFragment)
    }

    /**
     * Checks step one and shows a snackbar for the first rule that fails. It passes only when
     * flowType is 1 and a unit name is set, and in office mode (requestMode 2) the office field
     * must also be non-blank. For example, requestMode 2 with an office name of "  " shows
     * incorrect_data and returns false. requestMode 0 always fails with fill_unit.
     */
    private fun validateStep(): Boolean {
        if (flowType == 1) {
            if (requestMode == 0) {
                context?.getString(R.string.fill_unit)?.let {
                    showSnackbar(requireView().findViewById<ConstraintLayout>(R.id.const_register_clearance_certification),
                            0, it)
                }!!.show()
                return false
            } else if (requestMode == 2) {
                if (requireView().findViewById<TextInputEditText>(R.id.edit_office_name_clearance).text.toString().isBlank()) {
                    context?.getString(R.string.incorrect_data)?.let {
                        showSnackbar(requireView().findViewById<ConstraintLayout>(R.id.const_register_clearance_certification),
                                0, it)
                    }!!.show()
                    return false
                } else if (judgeResult.isBlank()) {
                    context?.getString(R.string.incorrect_data)?.let {
                        showSnackbar(requireView().findViewById<ConstraintLayout>(R.id.const_register_clearance_certification),
                                0, it)
                    }!!.show()
                    return false
                }
                return true
            } else {
                if (judgeResult.isBlank()) {
                    context?.getString(R.string.incorrect_data)?.let {
                        showSnackbar(requireView().findViewById<ConstraintLayout>(R.id.const_register_clearance_certification),
                                0, it)
                    }!!.show()
                    return false
                }
                return true
            }
        }
        return false
    }

    /**
     * Runs after validateStep succeeds on the next button. Step two opens only when a unit name is
     * set and the certificate has been saved; otherwise it shows incorrect_data or
     * please_save_data.
     */
    private fun validateForm() {
        if (judgeResult.isBlank()) {
            context?.getString(R.string.incorrect_data)?.let {
                showSnackbar(requireView().findViewById<ConstraintLayout>(R.id.const_register_clearance_certification),
                        0, it)
            }!!.show()
        } else if (!isCertificateLoaded) {
            context?.getString(R.string.please_save_data)?.let {
                showSnackbar(requireView().findViewById<ConstraintLayout>(R.id.const_register_clearance_certification),
                        0, it)
            }!!.show()
        } else {
            showSecondStep()
        }
    }

    /**
     * Clears both pending-payment keys before asking the view model to check the payment, so a
     * later onResume does not check the same payment again. The values stay in certificateId and
     * referenceCode for this call and for the follow-up checks.
     */
    private fun resetAndStartPayment() {
        prefs.edit { putString("clearanceCertificationId", "") }
        prefs.edit { putString("reference", "") }
        viewModel.checkPaymentStatus(certificateId, referenceCode)
    }

    /**
     * Applies each server step in list order. A step with a null name is skipped through
     * return@forEach, a null editable flag skips that step, and unknown names are ignored. Later
     * steps can undo visibility set by earlier ones: "register" editable true shows submit, but a
     * following "calculatePriceApi" editable true shows next and hides submit again.
     */
    @SuppressLint("RestrictedApi")
    private fun updateStepButtons() {
        if (!stepList.isNullOrEmpty()) {
            stepList?.forEach { step ->
                when (step.step ?: return@forEach) {
                    "calculatePriceButton" -> step.editable?.let {
                        requireView().findViewById<Button>(R.id.btn_cost_clearance_certification).isEnabled =
                            it
                        if (it == true) {
                            requireView().findViewById<Button>(R.id.btn_next_certification).visibility =
                                View.GONE
                            requireView().findViewById<Button>(R.id.btn_submit_req_certification).visibility =
                                View.VISIBLE
                        }
                    }

                    "register" -> step.editable?.let {
                        requireView().findViewById<Button>(R.id.btn_submit_req_certification).isEnabled =
                            it
                        // The submit button is switched to update mode only when a certificate
                        // already exists; otherwise submit still creates a new one.
                        if (isCertificateLoaded) {
                            isSubmitAllowed = true
                        }
                        if (it == true) {
                            requireView().findViewById<Button>(R.id.btn_next_certification).visibility =
                                View.GONE
                            requireView().findViewById<Button>(R.id.btn_submit_req_certification).visibility =
                                View.VISIBLE
                        }
                    }

                    "calculatePriceApi" -> step.editable?.let {
                        // An editable calculatePriceApi step requests the cost at once with the
                        // stored unitId and certificateId. The result arrives in observeCost,
                        // which then locks the form.
                        if (it == true) {
                            val calculateCostReq =
                                CalculateCostClearanceCertificateReqModel(unitId)
                            viewModel.calculateCost(
                                id = certificateId,
                                body = calculateCostReq
                            )
                            requireView().findViewById<Button>(R.id.btn_next_certification).visibility =
                                View.VISIBLE
                            requireView().findViewById<Button>(R.id.btn_submit_req_certification).visibility =
                                View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills a new DisplayMetrics from the window manager's default display, so the sizes are in
     * raw pixels.
     */
    private fun Activity.getDisplayMetrics(): DisplayMetrics {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics
    }

    /**
     * Observers are registered before loadCertificateData so the responses to the fetches it
     * starts are handled. setupListeners runs last and relies on the inflated view, so this method
     * must run after onCreateView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let {
            val displayMetrics = it.getDisplayMetrics()
            val height = displayMetrics.heightPixels
            screenWidth = displayMetrics.widthPixels
        }

        progressDialog = context?.let { Dialog(it) }
        observeJudiciaryUnit()
        observeAuthState()
        observeCertificateCode()
        observeLogout()
        observeLoading()
        observeJudiciaryList()
        observePaymentResult()
        observePaymentCheck()
        observeSaveError()
        observePaymentStart()
        observeCost()
        observeCertificateData()
        observeCertificateList()
        loadCertificateData()

        // Bound to viewLifecycleOwner, so the callback is removed with the view. On step two a
        // back press returns to step one. On step one it leaves for the menu when requestType is
        // "none", or for the follow-up screen carrying requestType. isInteractive is cleared
        // before leaving so a second press does nothing.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isInteractive) {
                        if (requireView().findViewById<View>(R.id.ln_new_clearance_first_step).visibility == View.GONE) {
                            showFirstStep()
                        } else if (requestType == "none") {
                            isInteractive = false

                            // navigate throws IllegalArgumentException when the action is not
                            // valid from the current destination, and that exception is caught
                            // here.
                            try {
                                findNavController().navigate(R.id.action_newClearanceCertificationFragment_to_clearanceCertificationMenuFragment)
                            } catch (e: IllegalArgumentException) {

                            }
                        } else {
                            val action =
                                NewClearanceCertificationFragmentDirections.actionToFollowUp(
                                    requestType
                                )
                            isInteractive = false
                            findNavController().navigate(action)
                        }
                    }

                }
            })

        requireView().findViewById<TextView>(R.id.txt_toolbar_title).text =
            context?.getText(R.string.req_clearance_certification)

        // The toolbar back button follows the same three cases as the system back press above.
        requireView().findViewById<LinearLayout>(R.id.ln_back_toolbar).setOnClickListener {
            if (isInteractive) {
                if (requireView().findViewById<View>(R.id.ln_new_clearance_first_step).visibility == View.GONE) {
                    showFirstStep()
                } else if (requestType == "none") {
                    isInteractive = false

                    try {
                        findNavController().navigate(R.id.action_newClearanceCertificationFragment_to_clearanceCertificationMenuFragment)
                    } catch (e: IllegalArgumentException) {

                    }
                } else {
                    val action = NewClearanceCertificationFragmentDirections.actionToFollowUp(
                        requestType
                    )
                    isInteractive = false

                    findNavController().navigate(action)
                }
            }
        }

        val family =
            if (prefs.getString("FamilyNameUser", "")?.length.toString().isNotEmpty()) {
                prefs.getString("FamilyNameUser", "").toString()
            } else {
                ""
            }
        val name =
            if (prefs.getString("NameUser", "")?.length.toString().isNotEmpty()) {
                prefs.getString("NameUser", "").toString()
            } else {
                ""
            }
        val fatherName =
            if (prefs.getString("fatherName", "")?.length.toString().isNotEmpty()) {
                prefs.getString("fatherName", "").toString()
            } else {
                ""
            }

        // Listeners are attached only after the observers are registered and the certificate data
        // is loaded.
        setupListeners()

    }

    /**
     * Inflates the form layout. Every other method finds its views by id through requireView, so
     * none of them may run before this method returns.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.register_clearance_certification_fragment, container, false)
    }

    /**
     * Applies the unit picked in the dialog. The id becomes unitCode, the code is shown as the
     * search hint, and the name becomes judgeResult and is shown in the result row. A null field
     * leaves its previous value in place.
     */
    override fun onUnitSelected(unitClick: JudiciaryUnitsModel) {
        unitClick.id?.let {
            unitCode = it
        }
        unitClick.code?.let {
            requireView().findViewById<TextView>(R.id.txt_search_unit_clearance).hint = it
        }
        unitClick.unitName?.let {
            judgeResult = it
            requireView().findViewById<LinearLayout>(R.id.ln_result_judge_clearance).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.txt_result_judge_unit_clearance).text = it
        }
    }

    /**
     * Shows a non-cancelable square dialog of width / 1.3 pixels on each side, e.g. 830 × 830 on a
     * 1080-pixel-wide screen. The StrictMode call replaces the process-wide VM policy with one
     * built with no checks.
     */
    private fun showWaitingDialog() {
        progressDialog?.setCancelable(false)
        progressDialog?.setContentView(R.layout.bank_waiting_dialog)
        progressDialog?.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        progressDialog?.window?.setGravity(Gravity.CENTER)

        val layoutParams = progressDialog?.window?.attributes
        layoutParams?.height = (screenWidth / 1.3).toInt()
        layoutParams?.width = (screenWidth / 1.3).toInt()

        progressDialog?.window?.attributes = layoutParams

        progressDialog?.show()
    }

    /**
     * resultType 1 shows the success text, and each of the three close controls then leaves for
     * the certificate menu. Any other value shows the failure text, and the close controls only
     * dismiss the dialog. Both texts receive errorMessage, and only the visible one matters.
     */
    private fun showPaymentResultDialog(resultType: Int) {
        val dialog = Dialog(requireContext())
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.payment_result_dialog_layout)
        val imgClose = dialog.findViewById<ImageButton>(R.id.img_close_pay_result)
        val lnClose = dialog.findViewById<LinearLayout>(R.id.ln_close_pay_result)
        val btnConfirm = dialog.findViewById<MaterialButton>(R.id.btn_confirm_result_pay)
        val txtDesc = dialog.findViewById<TextViewEx>(R.id.txt_desc_pay_result)
        txtDesc.setText(errorMessage, true)
        val txtDescSuccess = dialog.findViewById<TextViewEx>(R.id.txt_desc_pay_result_success)
        txtDescSuccess.setText(errorMessage, true)
        if (resultType == 1) {
            txtDescSuccess.visibility = View.VISIBLE
            txtDesc.visibility = View.GONE
        } else {
            txtDescSuccess.visibility = View.GONE
            txtDesc.visibility = View.VISIBLE
        }

        btnConfirm.setOnClickListener {
            if (resultType == 1) {
                isInteractive = false
                try {
                    findNavController().navigate(R.id.action_newClearanceCertificationFragment_to_clearanceCertificationMenuFragment)
                } catch (e: IllegalArgumentException) {
                }
            }
            dialog.dismiss()
        }

        imgClose.setOnClickListener {
            if (resultType == 1) {
                isInteractive = false
                try {
                    findNavController().navigate(R.id.action_newClearanceCertificationFragment_to_clearanceCertificationMenuFragment)
                } catch (e: IllegalArgumentException) {
                }
            }
            dialog.dismiss()
        }

        lnClose.setOnClickListener {
            if (resultType == 1) {
                isInteractive = false
                try {
                    findNavController().navigate(R.id.action_newClearanceCertificationFragment_to_clearanceCertificationMenuFragment)
                } catch (e: IllegalArgumentException) {
                }
            }
            dialog.dismiss()
        }

        dialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        dialog.window?.setGravity(Gravity.CENTER)

        // Only the width is forced to width / 1.3; the height comes from the layout.
        val layoutParams = dialog.window?.attributes
        layoutParams?.width = (screenWidth / 1.3).toInt()

        dialog.window?.attributes = layoutParams


        dialog.show()
    }

    /**
     * Restores step one. An editable form shows submit; a read-only form (cost already calculated)
     * shows next, which validates and moves to step two. The step-two tab returns to its inactive
     * look.
     */
    private fun showFirstStep() {

        if (!isReadOnly) {
            requireView().findViewById<Button>(R.id.btn_submit_req_certification).visibility =
                View.VISIBLE
            requireView().findViewById<Button>(R.id.btn_next_certification).visibility =
                View.GONE
        } else {
            requireView().findViewById<Button>(R.id.btn_submit_req_certification).visibility =
                View.GONE
            requireView().findViewById<Button>(R.id.btn_next_certification).visibility =
                View.VISIBLE
        }
        requireView().findViewById<LinearLayout>(R.id.tab_step_two_active).visibility =
            View.GONE
        requireView().findViewById<LinearLayout>(R.id.tab_step_two).visibility =
            View.VISIBLE
        requireView().findViewById<View>(R.id.ln_new_clearance_first_step).visibility =
            View.VISIBLE
        requireView().findViewById<View>(R.id.ln_new_clearance_second_step).visibility =
            View.GONE
    }

    /**
     * Both bottom buttons are hidden on step two, where the cost and pay buttons take over.
     */
    private fun showSecondStep() {
        requireView().findViewById<Button>(R.id.btn_next_certification).visibility =
            View.GONE
        requireView().findViewById<Button>(R.id.btn_submit_req_certification).visibility =
            View.GONE
        requireView().findViewById<LinearLayout>(R.id.tab_step_two_active).visibility =
            View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.tab_step_two).visibility =
            View.GONE
        requireView().findViewById<View>(R.id.ln_new_clearance_first_step).visibility =
            View.GONE
        requireView().findViewById<View>(R.id.ln_new_clearance_second_step).visibility =
            View.VISIBLE
    }

    /**
     * Detects a return from the bank browser. A payment check starts only when both the saved
     * certificate id and the saved reference are non-blank. For example, an id of "42" with an
     * empty reference sets certificateId but starts no check and shows no dialog.
     */
    override fun onResume() {
        super.onResume()

        // A pending payment left by the bank redirect is checked on return
        val certificationId =
            prefs.getString("clearanceCertificationId", "")
        if (!certificationId.isNullOrBlank()) {
            this.certificateId = prefs.getString("clearanceCertificationId", "").toString()

            val referenceCode = prefs.getString("reference", "")
            if (!referenceCode.isNullOrBlank()) {
                this.referenceCode = prefs.getString("reference", "").toString()
                showWaitingDialog()
                resetAndStartPayment()
            }
        }
    }

    /**
     * Handles the result of fetchDefaultUnit, which is requested only when no certificate came
     * with the navigation arguments. It fills the same fields as onUnitSelected and also records
     * judiciaryCode.
     */
    private fun observeJudiciaryUnit() {
        viewModel.defaultUnit.observe(viewLifecycleOwner, Observer {
            setLoadingState(false)
            it.id?.let {
                unitCode = it
            }
            it.code?.let {
                judiciaryCode = it
                requireView().findViewById<TextView>(R.id.txt_search_unit_clearance).hint = it
            }
            it.unitName?.let {
                judgeResult = it
                requireView().findViewById<LinearLayout>(R.id.ln_result_judge_clearance).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.txt_result_judge_unit_clearance).text =
                    it
            }
        })
    }

    /**
     * Wires every click and touch handler on the form. Read-only and loading states are checked
     * inside each handler rather than by disabling views.
     */
    private fun setupListeners() {

        // Opening the unit search asks for all units. isMultiUnitSearch tells observeJudiciaryList
        // to show the picker instead of taking the first unit.
        requireView().findViewById<LinearLayout>(R.id.ln_search_unit_clearance_parent)
            .setOnClickListener {
                if (isInteractive && !isReadOnly) {
                    viewModel.fetchJudiciaryUnits("none")
                    isMultiUnitSearch = true
                }
            }

        // Selects an office request: this option is highlighted, the office-name field is shown,
        // and requestMode becomes 2, which makes validateStep require the office name.
        requireView().findViewById<LinearLayout>(R.id.ln_request_by_office).setOnClickListener {
            if (isInteractive) {
                if (isReadOnly) {
                    context?.getString(R.string.not_editable)?.let {
                        showSnackbar(requireView().findViewById<ConstraintLayout>(R.id.const_register_clearance_certification),
                                0, it)
                    }!!.show()
                } else {
                    requireView().findViewById<LinearLayout>(R.id.ln_request_by_office)
                        .setBackgroundResource(R.drawable.bg_sort_select)
                    requireView().findViewById<ImageView>(R.id.check_request_by_office)
                        .setImageResource(R.mipmap.checkbox_circle_fill)
                    requireView().findViewById<TextInputLayout>(R.id.office_name_clearance).visibility =
                        View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.ln_request_by_user)
                        .setBackgroundResource(R.drawable.bg_sort_white)
                    requireView().findViewById<ImageView>(R.id.check_request_by_user)
                        .setImageResource(R.mipmap.empty_radio)

                    requestMode = 2
                }
            }
        }

        // Selects a user request: the office-name field is hidden and requestMode becomes 1. Text
        // already typed in the field stays there but is no longer sent.
        requireView().findViewById<LinearLayout>(R.id.ln_request_by_user).setOnClickListener {
            if (isInteractive) {
                if (isReadOnly) {
                    context?.getString(R.string.not_editable)?.let {
                        showSnackbar(requireView().findViewById<ConstraintLayout>(R.id.const_register_clearance_certification),
                                0, it)
                    }!!.show()
                } else {
                    requireView().findViewById<LinearLayout>(R.id.ln_request_by_user)
                        .setBackgroundResource(R.drawable.bg_sort_select)
                    requireView().findViewById<ImageView>(R.id.check_request_by_user)
                        .setImageResource(R.mipmap.checkbox_circle_fill)
                    requireView().findViewById<TextInputLayout>(R.id.office_name_clearance).visibility =
                        View.GONE
                    requireView().findViewById<LinearLayout>(R.id.ln_request_by_office)
                        .setBackgroundResource(R.drawable.bg_sort_white)
                    requireView().findViewById<ImageView>(R.id.check_request_by_office)
                        .setImageResource(R.mipmap.empty_radio)

                    requestMode = 1
                }
            }
        }

        // The next button validates step one and then step two's entry rules before opening step
        // two.
        requireView().findViewById<Button>(R.id.btn_next_certification).setOnClickListener {
            if (isInteractive) {
                if (validateStep()) {
                    validateForm()
                }
            }
        }

        // Submit creates a certificate until isSubmitAllowed is true, and after that sends an
        // update. A read-only form only shows form_is_disable. If certificateData or its id is
        // null, the update is skipped and nothing is sent.
        requireView().findViewById<Button>(R.id.btn_submit_req_certification).setOnClickListener {
            if (isInteractive) {
                if (validateStep()) {
                    if (!isReadOnly) {
                        var isOfficeRequest = false
                        var officeName = ""
                        if (requestMode == 2) {
                            isOfficeRequest = true
                            officeName =
                                requireView().findViewById<TextInputEditText>(R.id.edit_office_name_clearance).text.toString()
                        }
                        val dataObj = ClearanceCertificateReqModel(
                            unitCode,
                            requireView().findViewById<TextInputEditText>(R.id.edit_desc_clearance).text.toString(),
                            isOfficeRequest,
                            officeName
                        )
                        if (!isSubmitAllowed) {
                            viewModel.createClearanceCertificate(dataObj)
                        } else {
                            // The office name is sent only for office requests and is empty
                            // otherwise.
                            var officeName = ""
                            if (isOfficeRequest) {
                                officeName =
                                    requireView().findViewById<TextInputEditText>(R.id.edit_office_name_clearance).text.toString()
                            }
                            // Copies the stored fields from certificateData and replaces the
                            // office name, unit code, unit name, description and office flag with
                            // the current form values.
                            val updateObj = certificateData?.let {
                                ClearanceCertificatesUpateReqModel(
                                    officeName,
                                    it.createDate,
                                    it.createDateTime,
                                    it.id,
                                    unitCode,
                                    judgeResult,
                                    it.nationalityTypeId,
                                    it.no,
                                    it.objectStateId,
                                    it.personType,
                                    it.referDateTime,
                                    it.senderType,
                                    it.objectStateTitle,
                                    it.foundedHistoryCount,
                                    it.validityDuration,
                                    it.isSelectedForConfirm,
                                    it.issueDateTime,
                                    requireView().findViewById<TextInputEditText>(R.id.edit_desc_clearance).text.toString(),
                                    it.hasAnyRequestPreviously,
                                    it.actingRegisterUserHistoryId,
                                    it.eNoticeUserMessage,
                                    it.timeStamp,
                                    isOfficeRequest
                                )
                            }
                            certificateData?.id?.let {
                                if (updateObj != null) {
                                    viewModel.updateClearanceCertificate(updateObj, it)
                                }
                            }
                        }
                    } else {
                        context?.getString(R.string.form_is_disable)?.let { message ->
                            showSnackbar(requireView().findViewById<ConstraintLayout>(R.id.const_register_clearance_certification),
                                    0, message)
                        }!!.show()
                    }
                }
            }
        }
        // With flowType 1 the print button starts disabled, and nothing in this file enables it
        // again.
        if (flowType == 1) {
            requireView().findViewById<Button>(R.id.btn_print_certification_req).isEnabled = false
        }

        // The step-two tab opens only after a certificate has been saved, through nav args or a
        // create result; unlike validateForm, it does not check the unit name.
        requireView().findViewById<LinearLayout>(R.id.tab_step_two).setOnClickListener {
            if (isInteractive) {
                if (!isCertificateLoaded) {
                    context?.getString(R.string.please_save_data)?.let {
                        showSnackbar(requireView().findViewById<ConstraintLayout>(R.id.const_register_clearance_certification),
                                0, it)
                    }!!.show()
                } else {
                    showSecondStep()
                }
            }
        }

        requireView().findViewById<LinearLayout>(R.id.tab_step_one).setOnClickListener {
            if (isInteractive) {
                showFirstStep()
            }
        }

        // Requests the cost with the current unitId and certificateId; both are empty strings
        // until a certificate is loaded. The result goes to observeCost.
        requireView().findViewById<Button>(R.id.btn_cost_clearance_certification)
            .setOnClickListener {
                if (isInteractive) {
                    val calculateCostReq =
                        CalculateCostClearanceCertificateReqModel(unitId)
                    viewModel.calculateCost(
                        id = certificateId,
                        body = calculateCostReq
                    )
                }

            }

        // Builds the payment request from officeId, a return URI in the app's scheme that carries
        // certificateId, and the whole certificateData. The response arrives in
        // observePaymentResult.
        requireView().findViewById<Button>(R.id.btn_pay_clearance_certification)
            .setOnClickListener {
                if (isInteractive) {
                    val reflectiveData = PaymentClearanceCertificateReqModel(
                        officeId,
                        "edalatehamrah://clearance-certification?id=$certificateId",
                        certificateData
                    )

                    viewModel.createPayment(certificateId, reflectiveData)
                }
            }

        // Returning false lets the field handle the touch as usual. In read-only mode the handler
        // only adds a snackbar, and editing is stopped instead by the focus changes made in
        // observeCost.
        requireView().findViewById<TextInputEditText>(R.id.edit_office_name_clearance)
            .setOnTouchListener { _, _ ->
                if (isReadOnly) {
                    context?.getString(R.string.not_editable)?.let { message ->
                        showSnackbar(requireView().findViewById<ConstraintLayout>(R.id.const_register_clearance_certification),
                                0, message)
                    }!!.show()
                }
                return@setOnTouchListener false
            }
        requireView().findViewById<TextInputEditText>(R.id.edit_desc_clearance)
            .setOnTouchListener { _, _ ->
                if (isReadOnly) {
                    context?.getString(R.string.not_editable)?.let { message ->
                        showSnackbar(requireView().findViewById<ConstraintLayout>(R.id.const_register_clearance_certification),
                                0, message)
                    }!!.show()
                }
                return@setOnTouchListener false
            }
    }

    /**
     * Any non-null value on paymentReference is treated as a failure message. The waiting dialog
     * is dismissed and the failure result dialog (type 0) is shown, which stays on this screen.
     */
    private fun observeSaveError() {
        viewModel.paymentReference.observe(viewLifecycleOwner, Observer {
            setLoadingState(false)
            it?.let { fail ->
                progressDialog?.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
                requireView().findViewById<Button>(R.id.btn_next_certification)
                    .visibility = View.GONE
                errorMessage = fail
                showPaymentResultDialog(0)
            }
        })
    }

    /**
     * A non-null value on answerToSurvey is shown as a success result (type 1), whose close
     * controls return to the certificate menu.
     */
    private fun observePaymentStart() {
        viewModel.answerToSurvey.observe(viewLifecycleOwner, Observer {
            setLoadingState(false)
            it?.let { message ->
                progressDialog?.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
                requireView().findViewById<Button>(R.id.btn_next_certification)
                    .visibility = View.GONE
                errorMessage = message
                showPaymentResultDialog(1)
            }
        })
    }

    /**
     * Any emission, even null, swaps the cost button for an enabled pay button. A non-null result
     * also locks the form: isReadOnly is set, submit is hidden and both text fields stop taking
     * focus on touch. Its billNo and objectStateTitle are stored, and its cost items fill the
     * amount list.
     */
    private fun observeCost() {
        viewModel.calculateCost.observe(viewLifecycleOwner, Observer {
            setLoadingState(false)
            requireView().findViewById<Button>(R.id.btn_cost_clearance_certification).visibility =
                View.GONE
            requireView().findViewById<Button>(R.id.btn_pay_clearance_certification).visibility =
                View.VISIBLE
            isCostCalculated = true
            requireView().findViewById<Button>(R.id.btn_pay_clearance_certification).isEnabled =
                true
            it?.let {
                isReadOnly = true
                requireView().findViewById<Button>(R.id.btn_submit_req_certification).visibility =
                    View.GONE
                requireView().findViewById<TextInputEditText>(R.id.edit_office_name_clearance).isFocusableInTouchMode =
                    false
                requireView().findViewById<TextInputEditText>(R.id.edit_desc_clearance).isFocusableInTouchMode =
                    false
                it.objectStateTitle?.let {
                    officeName = it
                }

                it.billNo?.let {
                    officeId = it
                }

                it.clearanceCertificateCost?.let { cost ->
                    cost.costItems?.let { costItems ->
                        this.costItems = costItems as MutableList<CostItemModel>
                        costAdapter =
                            this.costItems?.let {
                                CostItemsAdapter(
                                    it,
                                    officeId,
                                    officeName
                                )
                            }
                        val fragmentContext = context
                        requireView().findViewById<RecyclerView>(R.id.rec_amount).apply {
                            this.layoutManager =
                                LinearLayoutManager(fragmentContext, LinearLayoutManager.VERTICAL, false)
                            this.adapter = costAdapter
                        }
                    }
                }

            }

        })
    }

    /**
     * A list from the unit search opens the picker; a list from the byUnitId lookup applies only
     * its first item's code and id and leaves judgeResult as it was.
     */
    private fun observeJudiciaryList() {
        viewModel.judiciaryUnitsList.observe(viewLifecycleOwner, Observer {
            setLoadingState(false)
            it?.let {
                if (isMultiUnitSearch) {
                    judiciaryList = it as ArrayList<JudiciaryUnitsModel>
                    showUnitsDialog()
                } else {
                    val judiciaryItem = it[0]

                    judiciaryItem?.code?.let {
                        judiciaryCode = it
                        requireView().findViewById<TextView>(R.id.txt_search_unit_clearance).hint =
                            it
                    }
                    judiciaryItem?.id?.let {
                        unitCode = it
                    }
                }
            }
            // Reset after every emission, so the next list is treated as a lookup unless a search
            // sets the flag again.
            isMultiUnitSearch = false
        })
    }

    /**
     * Handles a create result. The certificate is marked as saved so later submits send updates,
     * and its number, id, unit id and steps are copied. Step two is shown even when the result is
     * null.
     */
    private fun observeCertificateData() {
        viewModel.createdCertificate.observe(viewLifecycleOwner, Observer {
            setLoadingState(false)
            isCertificateLoaded = true
            isSubmitAllowed = true
            it?.let { certification ->
                certificateData = certification
                certification.no?.let {
                    certificateCode = it
                    requireView().findViewById<TextView>(R.id.txt_code_clearance_certification).text =
                        "${context?.resources?.getString(R.string.no_code)} $certificateCode"
                }
                certification.id?.let {
                    certificateId = it
                }
                certification.judicialReferenceReviewId?.let {
                    unitId = it
                }
                certification.availableSteps?.let {
                    stepList = it
                    updateStepButtons()
                }
            }
            showSecondStep()
        })
    }

    /**
     * Handles an update result in the same way as a create result, but leaves isCertificateLoaded
     * and isSubmitAllowed as they are.
     */
    private fun observeCertificateList() {
        viewModel.updatedCertificateList.observe(viewLifecycleOwner, Observer {
            setLoadingState(false)
            it?.let { certification ->
                certificateData = certification
                certification.no?.let {
                    certificateCode = it
                    requireView().findViewById<TextView>(R.id.txt_code_clearance_certification).text =
                        "${context?.resources?.getString(R.string.no_code)} $certificateCode"
                }
                certification.id?.let {
                    certificateId = it
                }
                certification.judicialReferenceReviewId?.let {
                    unitId = it
                }
                certification.availableSteps?.let {
                    stepList = it
                    updateStepButtons()
                }
            }
            showSecondStep()
        })
    }

    /**
     * Any warning emission dismisses the waiting dialog and shows the fixed not_access message;
     * the emitted value itself is not shown.
     */
    private fun observeCertificateCode() {
        viewModel.warningMessageValue.observe(viewLifecycleOwner, Observer {
            progressDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            setLoadingState(false)
            context?.getString(R.string.not_access)?.let { warning ->
                showSnackbar(requireView().findViewById<ConstraintLayout>(R.id.const_register_clearance_certification),
                        0, warning)
            }!!.show()
        })
    }

    /**
     * An empty stored auth token sends the user to login. Otherwise the error text is shown, or
     * network_error when it is null or empty. The loading state is cleared only on the snackbar
     * paths.
     */
    private fun observeAuthState() {
        viewModel.errorMessageValue.observe(viewLifecycleOwner, Observer {
            progressDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            val length = prefs.getString("AutTokenUser", "").toString().length
            if (length == 0) {
                isInteractive = false
                findNavController().navigate(R.id.loginFragment)
            } else {
                if (!it.isNullOrEmpty()) {
                    showSnackbar(requireView().findViewById<ConstraintLayout>(R.id.const_register_clearance_certification),
                            0, it)!!.show()
                    setLoadingState(false)
                } else {
                    context?.getString(R.string.network_error)?.let { message ->
                        showSnackbar(requireView().findViewById<ConstraintLayout>(R.id.const_register_clearance_certification),
                                0, message)
                    }!!.show()
                    setLoadingState(false)
                }
            }
        })
    }

    /**
     * Every emission turns loading on, whatever its value. Most result observers turn it off
     * again.
     */
    private fun observeLoading() {
        viewModel.loadingValue.observe(viewLifecycleOwner, Observer {
            setLoadingState(true)
        })
    }

    /**
     * Dismisses the waiting dialog, clears the stored user data and goes to login with clicks
     * disabled.
     */
    private fun observeLogout() {
        viewModel.unauthorizedValue.observe(viewLifecycleOwner, Observer {
            progressDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            clearUserData()
            isInteractive = false
            findNavController().navigate(R.id.loginFragment)
        })
    }

    /**
     * Stores the checked certificate and reapplies its steps. A "needMoreCheck" status starts a
     * further check with the same id and reference, and the waiting dialog stays open until
     * another observer dismisses it.
     */
    private fun observePaymentCheck() {
        viewModel.checkPayment.observe(viewLifecycleOwner, Observer {
            setLoadingState(false)
            it?.let { result ->
                val certificate = result.clearanceCertificate
                certificateData = certificate
                certificate?.let { checked ->
                    checked.availableSteps?.let {
                        stepList = it
                        updateStepButtons()
                    }
                    result.status?.let {
                        if (it == "needMoreCheck") {
                            viewModel.checkClearanceCertificatesPayment(
                                certificateId,
                                referenceCode,
                                checked
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * Saves the reference and certificate id for onResume, then opens the returned redirect URL
     * with ACTION_VIEW. Nothing happens when the reference is null.
     */
    private fun observePaymentResult() {
        viewModel.payment.observe(viewLifecycleOwner, Observer {
            setLoadingState(false)
            it?.let { result ->
                result.reference?.let {
                    // The reference and the certificate id are stored before the browser opens so
                    // onResume can detect the pending payment on return.
                    prefs.edit { putString("reference", it) }
                    prefs.edit { putString("clearanceCertificationId", certificateId) }
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(result.redirectUrl)
                    startActivity(intent)
                }
            }
        })
    }

    /**
     * Fills the form from an existing certificate passed by navigation and marks it as saved. A
     * certificate without a unit name keeps judgeResult blank, so validation still fails. A
     * default unit is fetched only when no certificate was passed.
     */
    private fun loadCertificateData() {
        val data = navArgs.dataModel
        data?.let {
            certificateData = it
            isCertificateLoaded = true
            it.no?.let { certificationCode ->
                certificateCode = certificationCode
                requireView().findViewById<TextView>(R.id.txt_code_clearance_certification).text =
                    "${context?.resources?.getString(R.string.no_code)} $certificateCode"
            }
            it.id?.let { certificationId ->
                certificateId = certificationId
            }
            it.judicialReferenceReviewId?.let { judicialReferenceReviewId ->
                unitId = judicialReferenceReviewId
                // Looks up the unit by its id. observeJudiciaryList then applies the first item's
                // code and id, because isMultiUnitSearch is false.
                viewModel.fetchJudiciaryUnits("byUnitId", unitId)
                isMultiUnitSearch = false
            }
            it.judicialReferenceReviewUnitName?.let { judicialReferenceReviewUnitName ->
                judgeResult = judicialReferenceReviewUnitName
                requireView().findViewById<LinearLayout>(R.id.ln_result_judge_clearance).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.txt_result_judge_unit_clearance).text =
                    judicialReferenceReviewUnitName
            }

            it.description?.let { desc ->
                requireView().findViewById<TextInputEditText>(R.id.edit_desc_clearance)
                    .setText(desc)
            }

            // A non-empty reference name marks the request as made for an office (mode 2); an
            // empty one selects the user option (mode 1). A null name leaves the default mode and
            // option look unchanged.
            it.certificationReferenceName?.let { name ->
                requireView().findViewById<TextInputEditText>(R.id.edit_office_name_clearance)
                    .setText(name)
                if (name.isNotEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id.ln_request_by_office)
                        .setBackgroundResource(R.drawable.bg_sort_select)
                    requireView().findViewById<ImageView>(R.id.check_request_by_office)
                        .setImageResource(R.mipmap.checkbox_circle_fill)
                    requireView().findViewById<TextInputLayout>(R.id.office_name_clearance).visibility =
                        View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.ln_request_by_user)
                        .setBackgroundResource(R.drawable.bg_sort_white)
                    requireView().findViewById<ImageView>(R.id.check_request_by_user)
                        .setImageResource(R.mipmap.empty_radio)
                    requestMode = 2
                } else {
                    requireView().findViewById<LinearLayout>(R.id.ln_request_by_user)
                        .setBackgroundResource(R.drawable.bg_sort_select)
                    requireView().findViewById<ImageView>(R.id.check_request_by_user)
                        .setImageResource(R.mipmap.checkbox_circle_fill)
                    requireView().findViewById<TextInputLayout>(R.id.office_name_clearance).visibility =
                        View.GONE
                    requireView().findViewById<LinearLayout>(R.id.ln_request_by_office)
                        .setBackgroundResource(R.drawable.bg_sort_white)
                    requireView().findViewById<ImageView>(R.id.check_request_by_office)
                        .setImageResource(R.mipmap.empty_radio)
                    requestMode = 1
                }
            }

            it.availableSteps?.let { steps ->
                stepList = steps
                updateStepButtons()
            }

        }
        // Any noId other than null or "none" redirects back presses to the follow-up screen.
        val noId = navArgs.noId
        if (noId != null && noId != "none") {
            requestType = noId
        }

        if (!isCertificateLoaded) {
            viewModel.fetchDefaultUnit()
        }
    }

    /**
     * Shows or hides the spinner and the overlay together, and sets isInteractive so that clicks
     * are ignored while loading.
     */
    private fun setLoadingState(loading: Boolean) {
        if (loading) {
            isInteractive = false
            requireView().findViewById<SpinKitView>(R.id.progress_bar_register_certification).visibility =
                View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ln_disable_register_certification).visibility =
                View.VISIBLE
        } else {
            isInteractive = true
            requireView().findViewById<SpinKitView>(R.id.progress_bar_register_certification).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.ln_disable_register_certification).visibility =
                View.GONE
        }
    }

    /**
     * Passes the fetched units and a clearance flag to the picker, and registers this fragment for
     * its selection and dismissal callbacks. The dialog is shown only when the activity's fragment
     * manager is available.
     */
    private fun showUnitsDialog() {
        val fm = activity?.supportFragmentManager
        val newFragment = AppointmentUnitsDialog()
        val bundle = Bundle()
        bundle.putParcelableArrayList("judiciaryList", judiciaryList)
        bundle.putBoolean("isClearanceCertification", true)
        newFragment.arguments = bundle
        newFragment.setUnitSelectListener(this)
        newFragment.setDismissListener(this)

        fm?.let {
            if (!newFragment.isAdded) {
                newFragment.show(it, "fragment_case")
            }
        }
    }

    /**
     * Clears the pending-payment keys when the fragment is destroyed, so a later instance's
     * onResume finds no payment to check.
     */
    override fun onDestroy() {
        super.onDestroy()

        prefs.edit { putString("clearanceCertificationId", "") }
        prefs.edit { putString("reference", "") }

    }
}
