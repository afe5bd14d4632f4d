package ir.lorritor.edalatehamrah.features.authentication.login

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.biometric.BiometricManager
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import ir.lorritor.edalatehamrah.ResourceIds
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.features.authentication.login.adapter.DeviceSessionAdapter
import ir.lorritor.edalatehamrah.pojos.AuthModel
import ir.lorritor.edalatehamrah.pojos.OtpModel
import ir.lorritor.edalatehamrah.utils.EncryptedPreferences
import ir.lorritor.edalatehamrah.utils.MySMSBroadcastReceiver

/**
 * Login screen holding three parallel forms (private, legal and judge), each with its own
 * register, forget-password and biometric views. It also receives device-removal and SMS
 * callbacks.
 */
class LoginFragment : BaseFragment(), DeviceSessionAdapter.DeviceRemoveListener, MySMSBroadcastReceiver.SmsListener  {

    private lateinit var encryptedPreference: EncryptedPreferences
    private var biometricManager: BiometricManager? = null

    lateinit var phoneNumber: String
    private var hasFingerprint = false
    private var hasFace = false
    private var hasIris = false
    private var fingerprintEnabled = false
    private var biometricTitle = ""
    private var biometricSubtitle = ""
    private var screenHeight = 0
    private var screenWidth = 0
    private var userUuid: String? = null
    private var isActionPending = false
    private var legalCipher = ""
    private var judgeCipher = ""

    interface OnActionListener {
        fun onAction()
    }


    @SuppressLint("ResourceAsColor")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        context?.let { Dialog(it) }
        registerBackHandler()
        // Values are read from a store named by the app_name string resource, so changing that
        // string points at a different store. context!! throws if the fragment has no context at
        // this point.
        encryptedPreference = EncryptedPreferences.defaultBuilder.build(
            context!!,
            resources.getString(R.string.app_name)

        )
        // All three register links go to the same handler, whichever form is showing.
        requireView().findViewById<TextView>(ResourceIds.txt_register).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(
                view: View?
            ) {
                onRegisterLinkClicked()
            }

        })

        requireView().findViewById<TextView>(ResourceIds.txt_register_legal).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(
                view: View?
            ) {
                onRegisterLinkClicked()
            }

        })
        requireView().findViewById<TextView>(ResourceIds.txt_register_judge).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(
                view: View?
            ) {
                onRegisterLinkClicked()
            }

        })


        if (encryptedPreference!!.getString("cipher_private", "").length > 0) {
            encryptedPreference!!.getString(
                "cipher_private",
                ""
            )
        }
        if (encryptedPreference!!.getString("cipher_lawyer", "").length > 0) {
            encryptedPreference!!.getString(
                "cipher_lawyer",
                ""
            )
        }
        // legalCipher and judgeCipher are replaced only when a non-empty value is stored.
        // Otherwise they keep their initial "".
        if (encryptedPreference!!.getString("cipher_legal", "").length > 0) {
            legalCipher = encryptedPreference!!.getString(
                "cipher_legal",
                ""
            )
        }
        if (encryptedPreference!!.getString("cipher_judge", "").length > 0) {
            judgeCipher = encryptedPreference!!.getString(
                "cipher_judge",
                ""
            )
        }
        // If the activity or its display metrics are unavailable, screenHeight and screenWidth
        // stay 0.
        activity?.let { getDisplayMetrics(it)?.let { it1 ->
            screenHeight = it1.heightPixels
            screenWidth = it1.widthPixels
        } }


        context?.let {
            biometricManager = BiometricManager.from(it)
            val packageManager = it.packageManager
            hasFingerprint = packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
            hasFace = packageManager.hasSystemFeature(PackageManager.FEATURE_FACE)
            hasIris = packageManager.hasSystemFeature(PackageManager.FEATURE_IRIS)
            // The seven branches cover every non-empty combination of fingerprint, face and iris.
            // If none is present, biometricTitle and biometricSubtitle stay "" and the label texts
            // keep their layout defaults.
            if (hasFingerprint && !hasFace && !hasIris) {
                biometricTitle = it.getString(R.string.auth_finger_print)
                biometricSubtitle = it.getString(R.string.touch_finger_sensor)
                requireView().findViewById<TextView>(ResourceIds.txt_finger_print_private).text = it.getString(R.string.finger_print)
                requireView().findViewById<TextView>(ResourceIds.txt_finger_print_legal).text = it.getString(R.string.finger_print)
                requireView().findViewById<TextView>(ResourceIds.txt_finger_print_judge).text = it.getString(R.string.finger_print)

            } else if (!hasFingerprint && hasFace && !hasIris) {
                biometricTitle = it.getString(R.string.face_recalibrate_notification_name)
                biometricSubtitle = it.getString(R.string.keyguard_accessibility_face_unlock)
                requireView().findViewById<TextView>(ResourceIds.txt_finger_print_private).text = it.getString(R.string.face_recalibrate_notification_name)
                requireView().findViewById<TextView>(ResourceIds.txt_finger_print_legal).text = it.getString(R.string.face_recalibrate_notification_name)
                requireView().findViewById<TextView>(ResourceIds.txt_finger_print_judge).text = it.getString(R.string.face_recalibrate_notification_name)

            } else if (!hasFingerprint && !hasFace && hasIris) {
                biometricTitle = it.getString(R.string.face_recalibrate_notification_name)
                biometricSubtitle = it.getString(R.string.keyguard_accessibility_face_unlock)
                requireView().findViewById<TextView>(ResourceIds.txt_finger_print_private).text = it.getString(R.string.face_recalibrate_notification_name)
                requireView().findViewById<TextView>(ResourceIds.txt_finger_print_legal).text = it.getString(R.string.face_recalibrate_notification_name)
                requireView().findViewById<TextView>(ResourceIds.txt_finger_print_judge).text = it.getString(R.string.face_recalibrate_notification_name)

            } else if (hasFingerprint && hasFace && !hasIris) {
                biometricTitle = it.getString(R.string.face_finger)
                biometricSubtitle =
                    it.getString(R.string.touch_finger_or_use_face)
                biometricSubtitle = it.getString(R.string.keyguard_accessibility_face_unlock)
                requireView().findViewById<TextView>(ResourceIds.txt_finger_print_private).text = it.getString(R.string.face_finger)
                requireView().findViewById<TextView>(ResourceIds.txt_finger_print_legal).text = it.getString(R.string.face_finger)
                requireView().findViewById<TextView>(ResourceIds.txt_finger_print_judge).text = it.getString(R.string.face_finger)

            } else if (hasFingerprint && !hasFace && hasIris) {
                biometricTitle = it.getString(R.string.face_finger)
                biometricSubtitle =
                    it.getString(R.string.touch_finger_or_use_face)
                requireView().findViewById<TextView>(ResourceIds.txt_finger_print_private).text = it.getString(R.string.face_finger)
                requireView().findViewById<TextView>(ResourceIds.txt_finger_print_legal).text = it.getString(R.string.face_finger)
                requireView().findViewById<TextView>(ResourceIds.txt_finger_print_judge).text = it.getString(R.string.face_finger)

            } else if (!hasFingerprint && hasFace && hasIris) {
                biometricTitle = it.getString(R.string.face_recalibrate_notification_name)
                biometricSubtitle = it.getString(R.string.keyguard_accessibility_face_unlock)

                requireView().findViewById<TextView>(ResourceIds.txt_finger_print_private).text = it.getString(R.string.face_recalibrate_notification_name)
                requireView().findViewById<TextView>(ResourceIds.txt_finger_print_legal).text = it.getString(R.string.face_recalibrate_notification_name)
                requireView().findViewById<TextView>(ResourceIds.txt_finger_print_judge).text = it.getString(R.string.face_recalibrate_notification_name)
            } else if (hasFingerprint && hasFace && hasIris) {
                biometricTitle = it.getString(R.string.face_finger)
                biometricSubtitle =
                    it.getString(R.string.touch_finger_or_use_face)

                requireView().findViewById<TextView>(ResourceIds.txt_finger_print_private).text = it.getString(R.string.face_finger)
                requireView().findViewById<TextView>(ResourceIds.txt_finger_print_legal).text = it.getString(R.string.face_finger)
                requireView().findViewById<TextView>(ResourceIds.txt_finger_print_judge).text = it.getString(R.string.face_finger)
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


            // The biometric entry is shown if BiometricManager reports success or "none enrolled",
            // or if any of the three hardware features is present. So a device with a sensor but
            // no enrolled biometric still sees it. If biometricManager is null, both comparisons
            // are false and only the feature flags decide.
            if (biometricManager?.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS ||
                biometricManager?.canAuthenticate() ==
 BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
                ||
                hasFace || hasFingerprint || hasIris) {
                requireView().findViewById<ImageView>(ResourceIds.img_finger_print_judge).visibility = View.VISIBLE
                requireView().findViewById<TextView>(ResourceIds.txt_finger_print_judge).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(ResourceIds.img_finger_print_private).visibility = View.VISIBLE
                requireView().findViewById<TextView>(ResourceIds.txt_finger_print_private).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(ResourceIds.img_finger_print_legal).visibility = View.VISIBLE
                requireView().findViewById<TextView>(ResourceIds.txt_finger_print_legal).visibility = View.VISIBLE

                fingerprintEnabled = true
                // "hasHardware" is only ever written as true here. Once set, it stays true even on
                // later runs where no biometric is detected.
                preferences.edit().putBoolean("hasHardware", true).apply()
            }

        }
        requireView().findViewById<LinearLayout>(ResourceIds.ln_report).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(
                view: View?
            ) {

                // Navigation only happens while canResend is true. The loading state is cleared
                // before leaving the screen.
                if (canResend) {
                    setLoading2(false)
                findNavController().navigate(R.id.action_loginFragment_to_reportFragment)
                }

            }
        })
        // toString() on a null result yields the text "null", so userUuid is never null after this
        // line.
        userUuid = preferences.getString("UserUuid", "").toString()

        // "Access" is seeded with "1" only when it is missing or empty. An existing value is left
        // untouched.
        if (preferences.getString("Access", "")
                .isNullOrEmpty()
        ) preferences.edit().putString("Access", "1").apply()

        observeCaptcha()
        observeLoadingState()
        observeLoadingToggle()
        observeErrorMessage()
        observeError()
        observeLoginResult()
        setupPrivateListeners()
        setupLegalListeners()
        setupJudgeListeners()
        observeAuthResponse()
        observeUserResponse()

        requireView().findViewById<TextView>(ResourceIds.txt_forget_password).setOnClickListener(
            object : View.OnClickListener {override fun onClick(view: View?) {
                if (canResend) {
                    setLoading2(false)
                    findNavController().navigate(R.id.action_loginFragment_to_forgetPasswordFragment)
                }
            }
        })

        requireView().findViewById<TextView>(ResourceIds.txt_forget_password_legal).setOnClickListener(
            object : View.OnClickListener {override fun onClick(view: View?) {
                if (canResend) {
                    setLoading2(false)
                    findNavController().navigate(R.id.action_loginFragment_to_forgetPasswordFragment)
                }
            }
        } )
        requireView().findViewById<TextView>(ResourceIds.txt_forget_password_judge).setOnClickListener(
            object : View.OnClickListener {override fun onClick(view: View?) {
                if (canResend) {
                    setLoading2(false)
                    findNavController().navigate(R.id.action_loginFragment_to_forgetPasswordFragment)
                }
            }
        })

        requireView().findViewById<TextView>(ResourceIds.btn_private_person).setOnClickListener(
            object : View.OnClickListener {override fun onClick(view: View?) {
                if (canResend) {
                    hideUserTypeDialog()
                }
            }
        })
        requireView().findViewById<TextView>(ResourceIds.btn_legal_person).setOnClickListener(
            object : View.OnClickListener {override fun onClick(view: View?) {
                if (canResend) {
                    hideFingerPrintPrompt()
                }
            }
        })
        requireView().findViewById<TextView>(ResourceIds.btn_judge_person).setOnClickListener(
            object : View.OnClickListener {override fun onClick(view: View?) {
                if (canResend) {
                    showFingerPrintPrompt()
                }
            }
        })


        // Observe OTP result
        viewModel.otpResult.observe(viewLifecycleOwner, object : Observer<OtpModel> {
            // Loading is cleared and resetFingerPrintState() runs on every OTP result, even when
            // data is null. The individual setters run only for fields that are non-null.
            override fun onChanged(otpModel: OtpModel) {
                setLoading(false)
                otpModel.data?.let {
                    it.otpTime?.let { millis ->
                        millis.toInt().let {
                            setResendTime(
                                millis.toInt()
                            )
                        }
                    }
                    it.reference?.let { it1 -> setUserCode(it1) }
                    it.message?.let { it1 -> setPhone(it1) }
                    it.isOtpSentBefore.let { it1 -> setFingerPrintEnabled(it1) }
                }

                resetFingerPrintState()
            }

        })
        // Observe Auth response
        viewModel.authSuccess.observe(viewLifecycleOwner, object : Observer<AuthModel> {
            // onFormResetRequested() runs even when the response carries no data.
            override fun onChanged(authModel: AuthModel) {
                setLoading(false)
                authModel.data?.let {
                    setAuthData(it)
                    it.user?.let { user ->
                        user.authorizedPersonNotifyCategoryList?.let { categories ->
                            val json = Gson().toJson(categories)
                            preferences.edit()
                                .putString("authorizedPersonENotifyCategoryList", json)
                                .apply()
                        }
                    }

                    // The ttl value is what is handed to onVerifyCodeReceived. Nothing is passed
                    // when ttl is null.
                    it.ttl?.let { token -> onVerifyCodeReceived(token) }
                }
                onFormResetRequested()
            }

        })
        // The SMS retriever starts after the OTP and auth observers are registered.
        startSmsRetriever()

        // All three watchers share one try block, so if one lookup throws, the watchers after it
        // are never attached.
        try {
            requireView().findViewById<TextInputEditText>(ResourceIds.edit_nationalcode_private).addTextChangedListener(privatePasswordWatcher)
            requireView().findViewById<TextInputEditText>(ResourceIds.edit_nationalcode_legal).addTextChangedListener(legalNationalIdWatcher)
            requireView().findViewById<TextInputEditText>(ResourceIds.edit_nationalcode_judge).addTextChangedListener(judgePasswordWatcher)
        } catch (nullpointer: NullPointerException) {
            // Ignored when a view is not available
        }
        try {
            val otpCode = requireView().findViewById<TextInputEditText>(ResourceIds.et_otp)
            // The hint is hidden while the field has focus and restored on blur. If the fragment
            // has no context on blur, the hint becomes null.
            otpCode?.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    otpCode.hint = ""
                } else {
                    otpCode.hint = context?.getResources()?.getString(R.string.otp_code)
                }
            }
        } catch (nullpointer: NullPointerException) {
            // Ignored when a view is not available
        }
    }


}
