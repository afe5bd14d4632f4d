package ir.lorritor.edalatehamrah.features.authentication.login

import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.biometric.BiometricManager
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.features.authentication.login.adapter.DeviceSessionAdapter
import ir.lorritor.edalatehamrah.utils.EncryptedPreferences
import ir.lorritor.edalatehamrah.utils.MySMSBroadcastReceiver
import kotlinx.android.synthetic.main.fragment_login.*

class LoginFragment : BaseFragment (), DeviceSessionAdapter.DeviceRemoveListener,
        MySMSBroadcastReceiver.SmsListener{

    private lateinit var encryptedPreference: EncryptedPreferences

    private var biometricManager: BiometricManager? = null

    // Chooses which stored cipher to use for biometric sign-in. Exactly one stored cipher starts
    // biometric authentication with that key. If both are stored, the user picks the type. If
    // neither is stored, only a snackbar is shown.
    private fun checkAuthenticationCipher(){
        // An empty string is the default, so a missing key and an empty stored value both count as
        // no cipher.
        val privateCipher = encryptedPreference.getString("cipher_private", "")
        val lawyerCipher = encryptedPreference.getString("cipher_lawyer", "")

        when{
            !privateCipher.isNullOrEmpty() && lawyerCipher.isNullOrEmpty() -> //has private default
                authenticateWithBiometric("cipher_private")
            privateCipher.isNullOrEmpty() && !lawyerCipher.isNullOrEmpty() -> //has lawyer default
                authenticateWithBiometric("cipher_lawyer")
            // Both types are stored, so the user is asked which one to use instead of one being
            // picked silently.
            !privateCipher.isNullOrEmpty() && !lawyerCipher.isNullOrEmpty() -> { //has both default
                showUserTypeDialog()
            }
            else -> {
                showNotFingerDataSnackbar()
            }
        }
    }


    private fun showFaceNotFound() {
        context?.getString(R.string.not_find_face)?.let { itemMessage ->
            showSnackbar(parent_frame, 0, itemMessage)
        }!!.show()
    }

    // Each branch reads "PersonType" again. A lawyer shares the private form, and a missing or
    // unrecognised type also falls back to the private form.
    private fun showLoginForPersonType(){
        when{
            getPreferences().getString("PersonType","") == "privatePerson" ||
                    getPreferences().getString("PersonType","") == "lawyerPerson"-> {

                showPrivatePersonForm()



            }
            getPreferences().getString("PersonType","") == "legalPerson"->{
               showLegalPersonForm()
            }
            getPreferences().getString("PersonType","") == "judgePerson"->{
                showJudgePersonForm()
            }
            else -> {
                showPrivatePersonForm()
            }
        }
    }

    private fun setupPrivateListeners(){


        img_refresh_captcha_private.setOnClickListener {
            // Every action on this form is gated by getCanResend(). While it returns false, taps
            // on refresh, login and fingerprint do nothing.
            if (getCanResend()) {
                loading = false
                hideKeyboard(this@LoginFragment)
                // A captcha refresh is only requested when the national code is exactly 10
                // characters, for example "0012345678". Any other length shows the incorrect-data
                // snackbar and sends no request.
                if (edit_nationalcode_private.text.toString().length == 10) {
                    loginViewModel.refreshCaptcha(
                        edit_nationalcode_private.text.toString(),
                        getUserUuid()
                    )
                } else {
                    context?.getString(R.string.incorrect_data)?.let { itemMessage ->
                        showSnackbar(parent_frame, 0, itemMessage)
                    }!!.show()
                }
            }
        }

        btn_login_person_private.setOnClickListener {
            if (getCanResend()) {
                submitPrivateForm()
            }
        }

        // check if keyboard done button pressed
        captcha_text_input_private.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                var handled = false
                // Only the keyboard Done action submits. Returning false for other actions leaves
                // them to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitPrivateForm()
                    handled = true
                }
                return handled
            }
        })

        edit_password_private.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                var handled = false
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitPrivateForm()
                    handled = true
                }
                return handled
            }
        })


        img_finger_print_private.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {


                // The fingerprint check runs only on ACTION_DOWN, so one touch starts at most one
                // request. Move and up events are only passed on.
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {


                        // When neither getIsLawyer() nor getIsLegal() is set, the result of
                        // canAuthenticate() is split into available, not enrolled, and hardware
                        // missing or unavailable.
                        if (!getIsLawyer() && !getIsLegal()) {
                            // Any other result, including null when biometricManager is unset,
                            // matches no branch and the touch does nothing.
                            when (biometricManager?.canAuthenticate()) {
                                0 -> {
                                    // biometric authentication is available
                                    onPrivateFingerprintRequested()
                                }

                                11 -> {
                                    // no biometric enrolled
                                    onFingerprintLocked()
                                }

                                1, 12 -> {
                                    // biometric hardware missing or unavailable
                                    onResendRequested()
                                }
                            }
                        } else if (biometricManager?.canAuthenticate() == 0){
                            // For lawyer or legal users there is no finer split. Any result other
                            // than 0, including a null biometricManager, goes to
                            // onFingerprintFailed().
                            onPrivateFingerprintRequested()
                        } else {
                            onFingerprintFailed()
                        }


                    }
                }
                // Passing the event on to the view keeps its default touch handling, such as the
                // pressed state and click. The event is only reported as consumed when there is no
                // view.
                return v?.onTouchEvent(event) ?: true
            }
        })


    }
    private fun setupLegalListeners() {

        img_refresh_captcha_legal.setOnClickListener {
            if (getCanResend()) {
                loading = false
                hideKeyboard(this@LoginFragment)
                if (edit_nationalcode_legal.text.toString().length == 10) {
                    loginViewModel.refreshCaptcha(
                        edit_nationalcode_legal.text.toString(),
                        getUserUuid()
                    )
                } else {
                    context?.getString(R.string.incorrect_data)?.let { itemMessage ->
                        showSnackbar(parent_frame, 0, itemMessage)
                    }!!.show()
                }
            }
        }

        btn_login_person_legal.setOnClickListener{
            if (getCanResend()) {
                submitLegalLogin()
            }
        }

        // check if keyboard done button pressed
        captcha_text_input_legal.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                var handled = false
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitLegalLogin()
                    handled = true
                }
                return handled
            }
        })

        edit_password_legal.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                var handled = false
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitLegalLogin()
                    handled = true
                }
                return handled
            }
        })

        img_finger_print_legal.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {


                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {


                        // Same decision as the private form. Only a result of 0 starts the
                        // request, and unmatched or null results on the first path are ignored.
                        if (!getIsLawyer() && !getIsLegal()) {
                            when (biometricManager?.canAuthenticate()) {
                                0 -> {
                                    // biometric authentication is available
                                    onJudgeFormRequested()
                                }

                                11 -> {
                                    // no biometric enrolled
                                    onFingerprintLocked()
                                }

                                1, 12 -> {
                                    // biometric hardware missing or unavailable
                                    onResendRequested()
                                }
                            }
                        } else {
                            if (biometricManager?.canAuthenticate() == 0){
                                onJudgeFormRequested()

                            } else {
                                onFingerprintFailed()
                            }
                        }




                    }
                }
                return v?.onTouchEvent(event) ?: true
            }
        })
    }

    private fun setupJudgeListeners() {

        img_refresh_captcha_judge.setOnClickListener {
            if (getCanResend()) {
                loading = false
                hideKeyboard(this@LoginFragment)
                if (edit_nationalcode_judge.text.toString().length == 10) {
                    loginViewModel.refreshCaptcha(
                        edit_nationalcode_judge.text.toString(),
                        getUserUuid()
                    )
                } else {
                    context?.getString(R.string.incorrect_data)?.let { itemMessage ->
                        showSnackbar(parent_frame, 0, itemMessage)
                    }!!.show()
                }
            }
        }

        btn_login_person_judge.setOnClickListener{

            if (getCanResend()) {
                submitJudgeLogin()
            }


        }

        // check if keyboard done button pressed
        captcha_text_input_judge.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                var handled = false
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitJudgeLogin()
                    handled = true
                }
                return handled
            }
        })

        edit_password_judge.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                var handled = false
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitJudgeLogin()
                    handled = true
                }
                return handled
            }
        })

        img_finger_print_judge.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {


                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {


                        // Same decision as the other forms. For lawyer or legal users, any result
                        // other than 0 goes to onFingerprintFailed().
                        if (!getIsLawyer() && !getIsLegal()) {
                            when (biometricManager?.canAuthenticate()) {
                                0 -> {
                                    // biometric authentication is available
                                    onPrivateFormRequested()
                                }

                                11 -> {
                                    // no biometric enrolled
                                    onFingerprintLocked()
                                }

                                1, 12 -> {
                                    // biometric hardware missing or unavailable
                                    onResendRequested()
                                }
                            }
                        } else {
                            if (biometricManager?.canAuthenticate() == 0){
                                onPrivateFormRequested()

                            } else {
                                onFingerprintFailed()
                            }
                        }




                    }
                }
                return v?.onTouchEvent(event) ?: true
            }
        })
    }



}
