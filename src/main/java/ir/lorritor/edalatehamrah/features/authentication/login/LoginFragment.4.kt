package ir.lorritor.edalatehamrah.features.authentication.login

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.biometric.BiometricManager
import androidx.lifecycle.Observer
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.features.authentication.login.adapter.DeviceSessionAdapter
import ir.lorritor.edalatehamrah.pojos.AuthDataModel
import ir.lorritor.edalatehamrah.pojos.AuthModel
import ir.lorritor.edalatehamrah.pojos.CaptchaDataModel
import ir.lorritor.edalatehamrah.pojos.LoginReqModel
import ir.lorritor.edalatehamrah.utils.AppUtils
import ir.lorritor.edalatehamrah.utils.EncryptedPreferences
import ir.lorritor.edalatehamrah.utils.MySMSBroadcastReceiver
import java.util.regex.Pattern

class LoginFragment : BaseFragment(), DeviceSessionAdapter.DeviceRemoveListener,
    MySMSBroadcastReceiver.SmsListener {
    private var autoFillEnabled: Boolean=false
    private var resendIntervalSeconds: Long = 0
    private var lastSmsTime: Long = 0
    private var activeSessionCount: Int = 0
    private var personType: String = ""
    private var captchaImage: String = ""
    private var password: String = ""
    private var username: String = ""
    private var legalNationalId: String = ""
    private var captchaId: String = ""
    private var captchaText: String = ""
    private var authData: AuthDataModel? = null
    private var canOpenRegister: Boolean = true
    private lateinit var encryptedPreference: EncryptedPreferences

    /**
     * All three captcha panels are hidden together, so at most one is visible once a captcha
     * arrives.
     */
    private fun hideCaptchaLayouts() {
        requireView().findViewById<LinearLayout>(R.id.ln_captcha_judge).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ln_captcha_legal).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ln_captcha).visibility = View.GONE
    }

    private fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            // Register navigation is blocked for as long as the loading overlay is shown, and is
            // re-enabled when it hides.
            canOpenRegister = false
            requireView().findViewById<SpinKitView>(R.id.progress_bar_parent).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ln_disable_login).visibility = View.VISIBLE
        } else {
            canOpenRegister = true
            requireView().findViewById<SpinKitView>(R.id.progress_bar_parent).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ln_disable_login).visibility = View.GONE
        }
    }

    private fun showNotSupportedSnackbar() {
        context?.getString(R.string.not_support)?.let {
            showSnackbar(requireView().findViewById<FrameLayout>(R.id.parent_frame), Snackbar.LENGTH_LONG, it)
        }!!.show()
    }

    private fun observeCaptcha() {
        viewModel.getCaptchaData().observe(viewLifecycleOwner, object : Observer<CaptchaDataModel> {
            override fun onChanged(t: CaptchaDataModel) {
                setLoading(false)
                t.id?.let { captchaId = it }
                t.image?.let { captchaImage = it }
                // The else branch covers judges and any unrecognised userType, so an unknown type
                // shows the judge captcha.
                when (userType) {
                    "privatePerson", "lawyerPerson" -> {
                        requireView().findViewById<LinearLayout>(R.id.ln_captcha).visibility = View.VISIBLE
                        requireView().findViewById<AppCompatImageView>(R.id.img_captcha_private)
                            .updateFingerPrintIcon()
                        requireView().findViewById<EditText>(R.id.captcha_text_input_private)
                            .setText("")
                    }
                    "legalPerson" -> {
                        requireView().findViewById<LinearLayout>(R.id.ln_captcha_legal).visibility = View.VISIBLE
                        requireView().findViewById<AppCompatImageView>(R.id.img_captcha_legal)
                            .updateFingerPrintIcon()
                        requireView().findViewById<EditText>(R.id.captcha_text_input_legal)
                            .setText("")
                    }
                    else -> {
                        requireView().findViewById<LinearLayout>(R.id.ln_captcha_judge).visibility = View.VISIBLE
                        requireView().findViewById<AppCompatImageView>(R.id.img_captcha_judge)
                            .updateFingerPrintIcon()
                        requireView().findViewById<EditText>(R.id.captcha_text_input_judge)
                            .setText("")
                    }
                }
            }
        })
    }

    private fun observeLoadingState() {
        viewModel.getCaptchaInvalid().observe(viewLifecycleOwner, object : Observer<Boolean> {
            // The captcha-invalid value is not checked, so both true and false trigger a retry.
            override fun onChanged(t: Boolean) {
                onVerifyRetry()
            }
        })
    }

    private fun observeErrorMessage() {
        viewModel.getErrorMessage().observe(viewLifecycleOwner, object : Observer<String?> {
            override fun onChanged(t: String?) {
                setLoading(false)
                // A null message is ignored. An empty one falls back to the generic network error
                // text.
                t?.let { msg ->
                    if (msg.isNotEmpty()) {
                        showSnackbar(requireView().findViewById<FrameLayout>(R.id.parent_frame), Snackbar.LENGTH_LONG, msg)!!.show()
                    } else {
                        context?.getString(R.string.network_error)?.let {
                            showSnackbar(requireView().findViewById<FrameLayout>(R.id.parent_frame), Snackbar.LENGTH_LONG, it)
                        }!!.show()
                    }
                }
            }
        })
    }

    private fun observeAuthResponse() {
        viewModel.getAuthPending().observe(viewLifecycleOwner, object : Observer<AuthModel>{
            override fun onChanged(t: AuthModel) {
                setLoading(false)
                t.getData()?.let { data ->
                    data.getOtherSessions()?.let { sessions ->
                        setOtherSessions(sessions)
                        if (sessions.isNotEmpty()) {
                            // The access token is written under the same "AutTokenUser" key that
                            // saveUserInfo later overwrites. The removal prompt opens only when at
                            // least one other session is listed.
                            getPreferences().edit().putString("AutTokenUser",data.getAccessToken()).apply()
                            // The maximum active session count is kept for the removal step that
                            // follows.
                            activeSessionCount = t.getData().getMaxActiveSession()
                            onRemoveSessionsRequested()
                        }
                    }
                }
            }
        })
    }

    private fun observeUserResponse() {
        viewModel.getKillTokenResult().observe(viewLifecycleOwner, object : Observer<AuthModel> {
            override fun onChanged(t: AuthModel) {
                setLoading(false)
                t.getData()?.let { data ->
                    authData = data
                    // The category list is stored as a JSON string, so readers must parse it with
                    // Gson back into the same type.
                    data.getUser()?.getAuthorizedPersonNotifyCategoryList()?.let {
                        val json = Gson().toJson(it)
                        getPreferences().edit()
                            .putString("authorizedPersonENotifyCategoryList", json).apply()
                    }
                    // A verify code step starts only when a ttl is present.
                    data.getTtl()?.let { ttl ->
                        onVerifyCodeReceived(ttl)
                    }
                }
                // This runs even when the response has no data, so the form is reset on every
                // kill-token result.
                onFormResetRequested()
            }
        })
    }

    private fun observeLoadingToggle() {
        viewModel.getLoading().observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                setLoading(true)
            }
        })
    }

    // Returns the last run of digits found in the message, or "" if there is none
    private fun extractLastNumber(message: String, length: Int): String {
        var result = ""
        val matcher = Pattern.compile("\\d+").matcher(message)
        while (matcher.find()) {
            // Only the last match survives. For "Code 12345 valid 2 minutes" the result is "2",
            // and with no digits it stays "".
            result = matcher.group(0)
        }
        return result
    }

    private fun showNotFingerDataSnackbar() {
        context?.getString(R.string.not_finger_data)?.let {
            showSnackbar(requireView().findViewById<FrameLayout>(R.id.parent_frame), Snackbar.LENGTH_LONG,
                it
            )
        }!!.show()
    }

    // Keeps the login request in encrypted preferences, per person type, when biometrics are available
    private fun saveLoginRequest() {
        // Nothing is saved unless canAuthenticate() reports BIOMETRIC_SUCCESS, so on devices
        // without usable biometrics no login request is kept.
        activity?.let {
            if (BiometricManager.from(it.applicationContext).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
                val body=LoginReqModel(personType,username,password, legalNationalId)
                val json = Gson().toJson(body)
                // Each person type has its own key, so saving one type never overwrites another.
                // Any type other than private, lawyer or legal lands in "cipher_judge".
                when {
                    personType=="privatePerson" -> {
                        encryptedPreference.put("cipher_private",json)
                    }
                    personType=="lawyerPerson" -> {
                        encryptedPreference.put("cipher_lawyer",json)
                    }
                    personType=="legalPerson" -> {
                        encryptedPreference.put("cipher_legal",json)
                    }else->{
                         encryptedPreference.put("cipher_judge",json)
                }

                }
            }
         }
    }

    private fun saveUserInfo() {
        // Each value is applied in its own edit. Passing null to putString removes that key, so a
        // missing field clears any earlier value.
        getPreferences().edit().putString("Access", "1").apply()
        getPreferences().edit().putString("AutTokenUser", authData?.getAccessToken()).apply()
        getPreferences().edit().putString("FamilyNameUser", authData?.getUser()?.getFamilyName()).apply()
        getPreferences().edit().putString("ImageUser", authData?.getUser()?.getImage()).apply()
        getPreferences().edit().putString("fatherName", authData?.getUser()?.getFatherName()).apply()
        getPreferences().edit().putString("NameUser", authData?.getUser()?.getName()).apply()
        // Legal and judge users store the login national code, while private and lawyer users
        // store the national code. Any other person type stores none.
        when (personType) {
            "legalPerson" -> {
                getPreferences().edit().putString("NationalCodeLegal", authData?.getUser()?.getLoginNationalCode()).apply()
                // toString on a null code yields the text "null", and that text is what gets
                // saved.
                AppUtils.save(authData?.getUser()?.getLoginNationalCode().toString())
            }
            "privatePerson" -> {
                getPreferences().edit().putString("NationalCodePrivate", authData?.getUser()?.getNationalCode()).apply()
                AppUtils.save(authData?.getUser()?.getNationalCode().toString())
            }
            "lawyerPerson" -> {
                getPreferences().edit().putString("NationalCodeLawyer", authData?.getUser()?.getNationalCode()).apply()
                AppUtils.save(authData?.getUser()?.getNationalCode().toString())
            }
            "judgePerson" -> {
                getPreferences().edit().putString("NationalCodeJudge", authData?.getUser()?.getLoginNationalCode()).apply()
                AppUtils.save(authData?.getUser()?.getLoginNationalCode().toString())
            }
        }
        getPreferences().edit().putString("PersonType", authData?.getUser()?.getUserType()).apply()
        getPreferences().edit().putString("mobile", authData?.getUser()?.getMobilePhone()).apply()
        getPreferences().edit().putString("homeAddress", authData?.getUser()?.getHomeAddress()).apply()
        getPreferences().edit().putString("birthLocation", authData?.getUser()?.getBirthLocation()).apply()
    }
}
