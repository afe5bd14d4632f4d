package ir.lorritor.edalatehamrah.features.authentication.login

import android.app.Activity
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.ResourceIds
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.features.authentication.login.adapter.DeviceSessionAdapter
import ir.lorritor.edalatehamrah.pojos.OtpModel
import ir.lorritor.edalatehamrah.pojos.SessionDataModel
import ir.lorritor.edalatehamrah.utils.EncryptedPreferences
import ir.lorritor.edalatehamrah.utils.MySMSBroadcastReceiver
import androidx.biometric.BiometricManager

class LoginFragment : BaseFragment() , DeviceSessionAdapter.DeviceRemoveListener,
    MySMSBroadcastReceiver.SmsListener {
    private lateinit var encryptedPreference: EncryptedPreferences
    private var loginPending: Boolean = false
    private var otpPending: Boolean = false
    private var fingerprintEnabled: Boolean = false
    private var biometricManager: BiometricManager? = null
    private var sessionList: List<SessionDataModel>? = null
    private lateinit var userUuid: String
    lateinit var phoneNumber: String
    private var lastSmsTime: Long = 0
    private var resendIntervalSeconds: Long = 0
    private var autoFillEnabled: Boolean = false
    private var captchaText: String = ""
    private var legalNationalId: String = ""
    private var username: String = ""
    private var password: String = ""
    private var otpRequestId: String = ""
    private var personType: String = ""
    /**
     * Gates the resend and verify click handlers; while false those taps do nothing.
     */
    private var canOpenRegister: Boolean = true

    interface ActionCallback {
        fun onComplete()
    }

    private fun setupOtpListeners() {
        viewModel.getResendOtpResult().observe(viewLifecycleOwner, object : Observer<OtpModel> {
            override fun onChanged(it: OtpModel?) {
                setLoadingState(false)
                // A null OtpModel throws here, after the loading state has already been cleared.
                // Missing data or missing fields leave the previous interval, reference and phone
                // unchanged.
                it!!.data?.let { data ->
                    data.otpTime?.let { otpTime ->
                        resendIntervalSeconds = otpTime.toInt().toLong()
                    }
                    // The new reference replaces otpRequestId, so submitOtp verifies against the
                    // most recently requested code.
                    data.reference?.let { otpRequestId = it }
                    data.message?.let { phone = it }
                }
            }
        })
        // Runs once at setup with the interval held at that moment; a value the observer delivers
        // later only takes effect on the next resend click.
        lastSmsTime = resendIntervalSeconds
        startResendTimer()
        requireView().findViewById<TextView>(ResourceIds.txt_resend).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                if (canOpenRegister) {
                    hideKeyboard(this@LoginFragment)
                    // Restart the countdown from the full interval before asking for a new code.
                    lastSmsTime = resendIntervalSeconds
                    requireView().findViewById<TextView>(ResourceIds.txt_resend).isEnabled = false
                    requireView().findViewById<TextView>(ResourceIds.txt_resend).text =
                        context?.resources?.getString(R.string.until_send_code)
                    requireView().findViewById<TextView>(ResourceIds.txt_resend_title).visibility =
                        View.GONE
                    notifyLoginComplete()
                    onLegalFormRequested()
                    onSecondaryActionRequested()
                }
            }
        })
        requireView().findViewById<LinearLayout>(ResourceIds.ln_resend).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                if (canOpenRegister) {
                    // The resend text stays disabled while the countdown runs, so taps on the row
                    // during that time only show the wait message.
                    if (!requireView().findViewById<TextView>(ResourceIds.txt_resend).isEnabled) {
                        context?.getString(R.string.please_wait)?.let {
                            showSnackbar(requireView().findViewById<FrameLayout>(ResourceIds.parent_frame), 0,
                                it
                            )
                        }!!.show()
                    }
                }
            }
        })
        requireView().findViewById<MaterialButton>(ResourceIds.btn_login_verify).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (canOpenRegister) {
                    submitLawyerLogin()
                }
            }
        })
        requireView().findViewById<TextInputEditText>(ResourceIds.et_otp)?.setOnEditorActionListener(
            object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Done submits without the canOpenRegister check that the button applies.
                    // Returning true consumes the action; any other action returns false and falls
                    // through to default handling.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        submitLawyerLogin()
                        return true
                    }
                    return false
                }
            })
        // The subtitle embeds the username held when the listeners are set up.
        val text = String.format(requireContext().getString(R.string.enter_national), username)
        requireView().findViewById<TextView>(ResourceIds.txt_subtitle_verify).text = text
    }

    private fun showFingerprintNotFoundMessage() {
        context?.getString(R.string.not_find_finger_print)?.let {
            showSnackbar(requireView().findViewById<FrameLayout>(ResourceIds.parent_frame), 0,
                it
            )
        }!!.show()
    }

    private fun getDisplayMetrics(activity: Activity): DisplayMetrics {
        // A fresh DisplayMetrics is filled from the default display on every call.
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        return metrics
    }

    private fun submitJudgeForm() {
        hideKeyboard(this)
        // This checks length only: exactly 10 characters, not whether they are digits.
        if (requireView().findViewById<TextInputEditText>(ResourceIds.edit_nationalcode_judge).text.toString().length == 10) {
            if (requireView().findViewById<TextInputEditText>(ResourceIds.edit_password_judge).text.toString().isNotEmpty()) {
                // Fields are stored only after every check passes, so a rejected form leaves the
                // previous username and password in place.
                personType = "judgePerson"
                username = requireView().findViewById<TextInputEditText>(ResourceIds.edit_nationalcode_judge).text.toString()
                password = requireView().findViewById<TextInputEditText>(ResourceIds.edit_password_judge).text.toString()
                // An empty captcha field keeps the previously stored captchaText rather than
                // clearing it.
                if (requireView().findViewById<EditText>(ResourceIds.captcha_text_input_judge).text.toString().isNotEmpty()) {
                    captchaText =
                        requireView().findViewById<EditText>(ResourceIds.captcha_text_input_judge).text.toString()
                }
                sendLoginRequest()
            } else {
                context?.getString(R.string.incorrect_data)?.let {
                    showSnackbar(requireView().findViewById<FrameLayout>(ResourceIds.parent_frame), 0,
                        it
                    )
                }!!.show()
            }
        } else {
            context?.getString(R.string.incorrect_data)?.let {
                showSnackbar(requireView().findViewById<FrameLayout>(ResourceIds.parent_frame), 0,
                    it
                )
            }!!.show()
        }
    }

    private fun submitLegalForm() {
        hideKeyboard(this)
        if (requireView().findViewById<TextInputEditText>(ResourceIds.edit_nationalcode_legal).text.toString().length == 10) {
            // Legal logins need a national code, a national ID and a password; each failed check
            // shows the same incorrect-data message.
            if (requireView().findViewById<TextInputEditText>(ResourceIds.edit_nationalid_legal).text.toString().isNotEmpty()) {
                if (requireView().findViewById<TextInputEditText>(ResourceIds.edit_password_legal).text.toString().isNotEmpty()) {
                    personType = "legalPerson"
                    username = requireView().findViewById<TextInputEditText>(ResourceIds.edit_nationalcode_legal).text.toString()
                    legalNationalId =
                        requireView().findViewById<TextInputEditText>(ResourceIds.edit_nationalid_legal).text.toString()
                    password = requireView().findViewById<TextInputEditText>(ResourceIds.edit_password_legal).text.toString()
                    if (requireView().findViewById<EditText>(ResourceIds.captcha_text_input_legal).text.toString().isNotEmpty()) {
                        captchaText = requireView().findViewById<EditText>(ResourceIds.captcha_text_input_legal).text.toString()
                    }
                    sendLoginRequest()
                } else {
                    context?.getString(R.string.incorrect_data)?.let {
                        showSnackbar(
                            requireView().findViewById<FrameLayout>(ResourceIds.parent_frame), 0,
                            it
                        )
                    }!!.show()
                }
            } else {
                context?.getString(R.string.incorrect_data)?.let {
                    showSnackbar(
                        requireView().findViewById<FrameLayout>(ResourceIds.parent_frame), 0,
                        it
                    )
                }!!.show()
            }
        } else {
            context?.getString(R.string.incorrect_data)?.let {
                showSnackbar(requireView().findViewById<FrameLayout>(ResourceIds.parent_frame), 0,
                    it
                )
            }!!.show()
        }
    }

    private fun submitPrivateForm() {
        hideKeyboard(this)
        // Set before validation, so personType changes even when the form is then rejected.
        personType = if (requireView().findViewById<AppCompatCheckBox>(ResourceIds.check_lawyer).isChecked) {
            "lawyerPerson"
        } else {
            "privatePerson"
        }
        if (requireView().findViewById<TextInputEditText>(ResourceIds.edit_nationalcode_private).text.toString().length == 10) {
            if (requireView().findViewById<TextInputEditText>(ResourceIds.edit_password_private).text.toString().isNotEmpty()) {
                username = requireView().findViewById<TextInputEditText>(ResourceIds.edit_nationalcode_private).text.toString()
                password = requireView().findViewById<TextInputEditText>(ResourceIds.edit_password_private).text.toString()
                if (requireView().findViewById<EditText>(ResourceIds.captcha_text_input_private).text.toString().isNotEmpty()) {
                    captchaText =
                        requireView().findViewById<EditText>(ResourceIds.captcha_text_input_private).text.toString()
                }
                sendLoginRequest()
            } else {
                context?.getString(R.string.incorrect_data)?.let {
                    showSnackbar(requireView().findViewById<FrameLayout>(ResourceIds.parent_frame), 0,
                        it
                    )
                }!!.show()
            }
        } else {
            context?.getString(R.string.incorrect_data)?.let {
                showSnackbar(requireView().findViewById<FrameLayout>(ResourceIds.parent_frame), 0,
                    it
                )
            }!!.show()
        }
    }

    private fun submitOtp() {
        hideKeyboard(this)
        // Surrounding whitespace is trimmed both for the blank check and for the code that is
        // sent.
        if (requireView().findViewById<TextInputEditText>(ResourceIds.et_otp)?.text.toString().trim().isNotBlank()) {
            viewModel.verifyOtp(otpRequestId, requireView().findViewById<TextInputEditText>(ResourceIds.et_otp)?.text.toString().trim())
        } else {
            context?.getString(R.string.incorrect_data)?.let {
                showSnackbar(
                    requireView().findViewById<FrameLayout>(ResourceIds.parent_frame), 0,
                    it
                )
            }!!.show()
        }
    }

    // Returns false only when the stored fingerprint confirmation is missing or belongs to another national code
    private fun canLoginWithFingerprintJudge(): Boolean {
        var hasFingerResult = true
        if (fingerprintEnabled) {
            // A null biometricManager makes this call yield null, which is not 11, so the
            // stored-confirmation check still runs; only a result of exactly 11 skips the check
            // and returns true.
            if (biometricManager?.canAuthenticate() != 11) {
                if (getPreferences().getInt("confirmFingerPrintJudge", 0) == 0
                    || getPreferences().getString("NationalCodeJudge", "") != username) {
                    hasFingerResult = false
                } else if (getPreferences().getInt("confirmFingerPrintJudge", 0) == 1) {
                    saveLoginRequest()
                }
            }
        }
        return hasFingerResult
    }

    /**
     * Same rules as the judge check, read from the lawyer preference keys.
     */
    private fun canLoginWithFingerprintLawyer(): Boolean {
        var hasFingerResult = true
        if (fingerprintEnabled) {
            if (biometricManager?.canAuthenticate() != 11) {
                if (getPreferences().getInt("confirmFingerPrintLawyer", 0) == 0
                    || getPreferences().getString("NationalCodeLawyer", "") != username) {
                    hasFingerResult = false
                } else if (getPreferences().getInt("confirmFingerPrintLawyer", 0) == 1) {
                    saveLoginRequest()
                }
            }
        }
        return hasFingerResult
    }

    /**
     * Same rules as the judge check, read from the legal preference keys.
     */
    private fun canLoginWithFingerprintLegal(): Boolean {
        var hasFingerResult = true
        if (fingerprintEnabled) {
            if (biometricManager?.canAuthenticate() != 11) {
                if (getPreferences().getInt("confirmFingerPrintLegal", 0) == 0
                    || getPreferences().getString("NationalCodeLegal", "") != username) {
                    hasFingerResult = false
                } else if (getPreferences().getInt("confirmFingerPrintLegal", 0) == 1) {
                    saveLoginRequest()
                }
            }
        }
        return hasFingerResult
    }

    /**
     * Same rules as the judge check, read from the private preference keys.
     */
    private fun canLoginWithFingerprintPrivate(): Boolean {
        var hasFingerResult = true
        if (fingerprintEnabled) {
            if (biometricManager?.canAuthenticate() != 11) {
                if (getPreferences().getInt("confirmFingerPrintPrivate", 0) == 0
                    || getPreferences().getString("NationalCodePrivate", "") != username) {
                    hasFingerResult = false
                } else if (getPreferences().getInt("confirmFingerPrintPrivate", 0) == 1) {
                    saveLoginRequest()
                }
            }
        }
        return hasFingerResult
    }


}
