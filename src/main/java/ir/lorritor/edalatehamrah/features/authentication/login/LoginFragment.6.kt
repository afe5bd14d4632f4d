package ir.lorritor.edalatehamrah.features.authentication.login

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.StrictMode
import android.text.Html
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.ResourceIds
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.features.authentication.login.adapter.DeviceSessionAdapter
import ir.lorritor.edalatehamrah.pojos.LoginReqModel
import ir.lorritor.edalatehamrah.pojos.OtherSessions
import ir.lorritor.edalatehamrah.pojos.Sessions
import ir.lorritor.edalatehamrah.utils.MySMSBroadcastReceiver

class LoginFragment : BaseFragment(),
    DeviceSessionAdapter.DeviceRemoveListener, MySMSBroadcastReceiver.SmsListener {

    private var captchaId: String = ""

    private var personType: String = ""
    private var canOpenRegister = true
    lateinit var phoneNumber: String
    private var otp: String = ""
    private var biometricTitle: String = ""
    private var biometricSubtitle: String = ""
    private var activeSessionCount = 0
    lateinit var adapter: DeviceSessionAdapter
    private lateinit var sessionList: List<OtherSessions>
    private var screenHeight: Int = 0
    private var screenWidth: Int = 0
    private var canResend = false
    private var lastSmsTime:Long = 0
    private var biometricManager: BiometricManager? = null

    private fun showVerifyDialog() {

        if (otp.isNotEmpty()) {
            var body = otp
            if (body.isNotEmpty()) {
                // Keep only the markup between <body> and </body>
                if (body.contains("<body>")) {
                    // This keeps the text after the first <body> and, if present, before the first
                    // </body>, so only the inner markup is wrapped below.
                    body = body.split("<body>")[1]
                    if (body.contains("</body>")) body = body.split("</body>")[0]
                }

                // The wrapper loads the app's bundled font through the android_res scheme and
                // applies justified text with 1.7em line height.
                var temp1 =
                    "<html><div style=\"text-align: justify;text-justify: inter-word;\"><head><style type=\"text/css\">@font-face {font-family: medium_fa;src: url(\"file:///android_res/font/iransans_fa.ttf\")}" +
                            "body {font-family: medium_fa;font-size: small;text-align: justify;text-justify: inter-word;line-height: 1.7em;}</style>" +
                            "</div></head><body style=\"color:#000\";>" + body + "</body></html>"
                val dialog =    context?.let {    Dialog(it) }
                // The dialog is not cancelable, so it closes only through confirm or resend.
                dialog?.setCancelable(false)
                dialog?.setContentView(R.layout.verify_dialog_layout)
                val textView = dialog?.findViewById(R.id.txt_subtitle_verify_dialog) as WebView
                val btnConfirm = dialog?.findViewById(R.id.btn_confirm_dialog) as MaterialButton
                val btnResend = dialog?.findViewById(R.id.btn_resend_dialog) as MaterialButton
                textView.loadDataWithBaseURL(null, temp1, "text/html", "UTF-8", "UTF-8")
                btnConfirm.setOnClickListener {
                    showVerifyStep()
                    dialog.dismiss()
                }
                // Resend is offered only while canResend is true. It repeats the verify step and
                // also calls notifyLoginComplete().
                if (canResend) {
                    btnResend.visibility = View.VISIBLE
                    btnResend.setOnClickListener {
                        showVerifyStep()
                        notifyLoginComplete()
                        dialog.dismiss()
                    }
                } else btnResend.visibility = View.GONE
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // This replaces the VM policy for the whole process with one that detects nothing,
                // not just for this dialog.
                StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
                dialog?.window?.setGravity(Gravity.CENTER)
                var attr = dialog.window?.attributes
                // The dialog is sized from the stored screen size, e.g. 1700 x 1300 px gives 1700
                // / 1.7 = 1000 high and 1300 / 1.3 = 1000 wide. With both sizes still 0, both come
                // out 0.
                attr?.height = (screenHeight / 1.7).toInt()
                attr?.width = (screenWidth / 1.3  ).toInt()
                dialog?.window?.attributes = attr
                dialog.show()
            }
        }
    }


    private fun loadCaptchaImage(v: ImageView) {
        // A captchaId carrying the "data:invalidFile" marker is reported with a toast instead of
        // being handed to Glide.
        if (!captchaId.contains("data:invalidFile")) {
            val requestOptions = RequestOptions()
                .transform(FitCenter(), RoundedCorners(5))
            try {
                context?.let {
                    Glide.with(it)
                        .asBitmap()
                        .load(captchaId)
                        .apply(requestOptions)
                        .into(v)
                }
            } catch (e: NullPointerException) {
            }
        } else {
            context?.let {
                it.resources?.getString(R.string.unknown_file)?.let { showToast(it) }
            }
        }
    }

    private fun showJudgePersonForm() {
        // personType holds the exact strings that the biometric success handler compares against.
        personType = "judgePerson"
        view?.findViewById<View>(ResourceIds.ln_private_person)?.visibility = View.GONE
        view?.findViewById<View>(ResourceIds.ln_legal_person)?.visibility = View.GONE
        view?.findViewById<View>(ResourceIds.ln_judge_person)?.visibility = View.VISIBLE
        view?.findViewById<View>(ResourceIds.ln_login_verify)?.visibility = View.GONE
        // Clearing the OTP and stopping the timer keeps a pending verify step from carrying over
        // to another tab.
        view?.findViewById<TextInputEditText>(ResourceIds.et_otp)?.setText("")
        selectJudgeTab()
        cancelTimer()
    }

    private fun showLegalPersonForm() {
        personType = "legalPerson"
        view?.findViewById<View>(ResourceIds.ln_private_person)?.visibility = View.GONE
        view?.findViewById<View>(ResourceIds.ln_legal_person)?.visibility = View.VISIBLE
        view?.findViewById<View>(ResourceIds.ln_judge_person)?.visibility = View.GONE
        view?.findViewById<View>(ResourceIds.ln_login_verify)?.visibility = View.GONE
        view?.findViewById<TextInputEditText>(ResourceIds.et_otp)?.setText("")
        selectLegalTab()
        cancelTimer()

    }

    private fun showPrivatePersonForm() {
        personType = "privatePerson"
        view?.findViewById<View>(ResourceIds.ln_private_person)?.visibility = View.VISIBLE
        // Only this form restores main_scroll and hides ln_remove_user, undoing what the
        // remove-session screen hides and shows.
        view?.findViewById<ScrollView>(ResourceIds.main_scroll)?.visibility = View.VISIBLE
        view?.findViewById<View>(ResourceIds.ln_legal_person)?.visibility = View.GONE
        view?.findViewById<View>(ResourceIds.ln_judge_person)?.visibility = View.GONE
        view?.findViewById<View>(ResourceIds.ln_login_verify)?.visibility = View.GONE
        view?.findViewById<View>(ResourceIds.ln_remove_user)?.visibility = View.GONE
        view?.findViewById<TextInputEditText>(ResourceIds.et_otp)?.setText("")
        cancelTimer()
        selectPrivateTab()

    }

    private fun openRegisterLink() {
        if (canOpenRegister) {
            canOpenRegister = true
            // A blank or missing register URL leaves the tap without effect.
            if (getPreferences().getString("sanaRegisterUrl", "").toString().isNotBlank()) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(getPreferences().getString("sanaRegisterUrl", "").toString())
                startActivity(intent)
            }
        }
    }

    private fun authenticateWithBiometric(model: String) {
        if (context != null) {
            // The prompt is offered only when the device reports biometrics ready and both title
            // and subtitle are set. Otherwise the user gets the not-found message instead.
            if (biometricManager?.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
                && biometricTitle.isNotEmpty() && biometricSubtitle.isNotEmpty()
            ) {
                // The callbacks run on the main thread, so the success handler can read views
                // directly.
                val executor = ContextCompat.getMainExecutor(context)
                val biometricPrompt =
                    BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
                        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                            super.onAuthenticationError(errorCode, errString)
                        }

                        override fun onAuthenticationFailed() {
                            super.onAuthenticationFailed()
                        }

                        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                            super.onAuthenticationSucceeded(result)
                            // The model argument is a key into the encrypted preferences holding a
                            // JSON LoginReqModel. If that entry is empty, a successful scan does
                            // nothing.
                            if (getEncryptedPreference().getString(model, "").length > 0) {
                                val loginModel = Gson().fromJson(
                                    getEncryptedPreference().getString(model, ""),
                                    LoginReqModel::class.java
                                )
                                // Kotlin's toString() on a null field yields the text "null", so a
                                // missing field in the stored JSON becomes that literal string,
                                // not an empty one.
                                username = loginModel.userName.toString()
                                password = loginModel.password.toString()
                                nationalCode = loginModel.legalNationalCode.toString()
                                personType = loginModel.personType.toString()
                                // "lawyerPerson" shares the private form's captcha field. Captcha
                                // text is copied only when that form's captcha row is visible and
                                // filled; otherwise captchaText keeps whatever value it had
                                // before.
                                if (personType == "privatePerson" || personType == "lawyerPerson") {
                                    if (requireView().findViewById<LinearLayout>(ResourceIds.ln_captcha).visibility == View.VISIBLE) {
                                        if (requireView().findViewById<EditText>(ResourceIds.captcha_text_input_private).text.toString().isNotEmpty()) {
                                            captchaText =
                                                requireView().findViewById<EditText>(ResourceIds.captcha_text_input_private).text.toString()
                                        }
                                    }
                                } else if (personType == "judgePerson") {
                                    if (requireView().findViewById<LinearLayout>(ResourceIds.ln_captcha_judge).visibility == View.VISIBLE) {
                                        if (requireView().findViewById<EditText>(ResourceIds.captcha_text_input_judge).text.toString().isNotEmpty()) {
                                            captchaText =
                                                requireView().findViewById<EditText>(ResourceIds.captcha_text_input_judge).text.toString()
                                        }
                                    }
                                } else if (personType == "legalPerson") {
                                    if (requireView().findViewById<LinearLayout>(ResourceIds.ln_captcha_legal).visibility == View.VISIBLE) {
                                        if (requireView().findViewById<EditText>(ResourceIds.captcha_text_input_legal).text.toString().isNotEmpty()) {
                                            captchaText =
                                                requireView().findViewById<EditText>(ResourceIds.captcha_text_input_legal).text.toString()
                                        }
                                    }
                                }
                                proceedAfterVerify()
                            }
                        }
                    })
                val promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(biometricTitle)
                    .setDescription(biometricSubtitle)
                    .setDeviceCredentialAllowed(true)
                    .setNegativeButtonText(resources.getString(R.string.cancel_finger_auth))
                    .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                    .build()
                biometricPrompt.authenticate(promptInfo)
                // Returning here keeps the not-found message for the case where the prompt cannot
                // be offered.
                return
            }
            showFingerprintNotFoundMessage()
        }
    }

    private fun showRemoveSessionScreen() {
        // The count goes into the string resource as text, and the result is parsed as HTML so its
        // markup renders.
        val confirmRemoveDevice = Html.fromHtml(String.format(resources.getString(R.string.active_device_desc), activeSessionCount.toString()))
        view?.findViewById<TextView>(ResourceIds.txt_subtitle_remove)?.text = confirmRemoveDevice
        // Resetting lastSmsTime to 0 makes the next SMS code request start fresh.
        lastSmsTime = 0
        view?.findViewById<View>(ResourceIds.ln_private_person)?.visibility = View.GONE
        view?.findViewById<View>(ResourceIds.ln_login_verify)?.visibility = View.GONE
        cancelTimer()
        view?.findViewById<View>(ResourceIds.ln_judge_person)?.visibility = View.GONE
        view?.findViewById<View>(ResourceIds.ln_legal_person)?.visibility = View.GONE
        view?.findViewById<ScrollView>(ResourceIds.main_scroll)?.visibility = View.GONE
        view?.findViewById<View>(ResourceIds.ln_remove_user)?.visibility = View.VISIBLE
        view?.findViewById<MaterialButton>(ResourceIds.btn_login_remove)?.setOnClickListener {
            // Taps do nothing unless canResend is true. With no sessions a snackbar is shown;
            // otherwise every other token is killed at once.
            if (canResend) {
                hideKeyboard(this)
                if (sessions.isNullOrEmpty()) {
                    showSnackbar(
                        requireView().findViewById<FrameLayout>(ResourceIds.parent_frame), Snackbar.LENGTH_LONG,
                        context?.getString(R.string.kill_token)!!
                    )!!.show()
                } else {
                    sessions?.let { viewModel.killOtherTokens(Sessions(it)) }
                }
            }
        }
        // The "Access" preference is set to "0" whenever this screen is shown.
        getPreferences().edit().putString("Access","0").apply()
        // sessionList must be assigned before this screen opens, since reading an unset lateinit
        // property throws.
        adapter = DeviceSessionAdapter(sessionList, onItemClicked = this)
        requireView().findViewById<RecyclerView>(ResourceIds.recycler_rm) .layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(ResourceIds.recycler_rm) .adapter = adapter
    }

}
