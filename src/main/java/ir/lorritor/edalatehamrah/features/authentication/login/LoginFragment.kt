package ir.lorritor.edalatehamrah.features.authentication.login

import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import androidx.biometric.BiometricManager

import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson

import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.ResourceIds
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.features.authentication.login.presenter.LoginPresenterImpl
import ir.lorritor.edalatehamrah.pojos.AuthDataModel
import ir.lorritor.edalatehamrah.pojos.OtherSessions
import ir.lorritor.edalatehamrah.pojos.SessionDataModel
import ir.lorritor.edalatehamrah.utils.EncryptedPreferences
import ir.lorritor.edalatehamrah.utils.MySMSBroadcastReceiver

import org.koin.android.ext.android.inject

import java.text.SimpleDateFormat
import java.util.Calendar

// Sets up the login flow: the back handler, the SMS auto-read, the resend and expiry
// timers, the user-type tabs and the fingerprint and cipher checks.
class LoginFragment : BaseFragment(), LoginPresenterImpl.LoginView, MySMSBroadcastReceiver.SmsListener {
    private lateinit var encryptedPreference: EncryptedPreferences

    @kotlin.jvm.JvmField
    var presenter: LoginPresenterImpl? = null
    private var otherSessions: List<OtherSessions?>? = null
    private var hasFingerprint = false
    private var hasFace = false
    private var hasIris = false
    private var nFingerPrint = false
    private var smsReceiver: MySMSBroadcastReceiver? = null
    private var activeSessionCount: Int = 0
    private var countDownTimer: CountDownTimer? = null
    private var listener: ActionCallback? = null

    private var viewCache: HashMap<Int?, View?>? = null

    private var biometricManager: BiometricManager? = null

    private var sessions: MutableList<SessionDataModel?>? = null

    private var enterKeyPressed = false
    private var userUuid: String? = null
    private var authData: AuthDataModel? = null
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0

    lateinit var minutes: String
    lateinit var seconds: String

    private var lastSmsTime: Long = 0
    private var resendIntervalSeconds: Long = 0
    private var canAutoFill = false

    private var legalCipher: String? = ""
    private var judgeCipher: String? = ""
    private val preferences: SharedPreferences by inject()
    private val gson: Gson by inject()
    private var privateCipher: String = ""
    private var lawyerCipher: String = ""
    private var privateSecretKey: String = ""
    private var lawyerSecretKey: String = ""
    private var legalSecretKey: String = ""
    private var judgeSecretKey: String = ""
    private var ivPrivate: String = ""
    private var ivLawyer: String = ""
    private var personType: String = ""
    private var ivLegal: String = ""
    private var canOpenRegister = true
    private var ivJudge: String = ""
    private var captchaText: String = ""

    private val privatePasswordWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Focus moves only when the length becomes exactly 10. Text that jumps past 10 in one
            // change, for example by pasting, leaves focus where it is.
            if (sequence.toString().length == 10) {
                (findCachedViewById(ResourceIds.edit_password_private) as TextInputEditText).requestFocus()
            }
        }

        override fun afterTextChanged(editable: Editable?) {}

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
    }
    private val legalNationalIdWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            if (sequence.toString().length == 10) {
                (findCachedViewById(ResourceIds.edit_nationalid_legal) as TextInputEditText).requestFocus()
            }
        }

        override fun afterTextChanged(editable: Editable?) {}

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
    }
    private val judgePasswordWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            if (sequence.toString().length == 10) {
                (findCachedViewById(ResourceIds.edit_password_judge) as TextInputEditText).requestFocus()
            }
        }

        override fun afterTextChanged(editable: Editable?) {}

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
    }

    private fun registerBackHandler() {
        val activity:
                ComponentActivity = requireActivity()
        // The callback is tied to the activity's lifecycle, not the fragment view's, and it is
        // created enabled, so it handles every back press while the activity lives.
        activity.onBackPressedDispatcher.addCallback(requireActivity(), object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val loginView = findCachedViewById(ResourceIds.ln_login_verify)
                // A back press on the verify step is handled by personType. Anywhere else it
                // closes the app.
                if (loginView != null && loginView.visibility == View.VISIBLE) {
                    when (personType) {
                        "legalPerson" -> hideFingerPrintPrompt()
                        "privatePerson" -> hideUserTypeDialog()
                        "lawyerPerson" -> hideUserTypeDialog()
                        "judgePerson" -> showFingerPrintPrompt()
                        else -> hideUserTypeDialog()
                    }
                } else {
                    // finishAndRemoveTask exists from API 21 and also removes the task from
                    // recents. Older releases fall back to finishAffinity.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) this@LoginFragment.activity?.finishAndRemoveTask()
                    else this@LoginFragment.activity?.finishAffinity()
                }
            }
        })
    }

    /**
     * The three input panels are hidden and the verify panel is shown with the OTP field and the
     * timer cleared, so a new code starts from an empty screen.
     */
    private fun showVerifyStep() {
        findCachedViewById(ResourceIds.ln_private_person)?.setVisibility(View.GONE)
        findCachedViewById(ResourceIds.ln_legal_person)?.setVisibility(View.GONE)
        findCachedViewById(ResourceIds.ln_judge_person)?.setVisibility(View.GONE)
        findCachedViewById(ResourceIds.ln_login_verify)?.setVisibility(View.VISIBLE)
        (findCachedViewById(ResourceIds.et_otp) as TextInputEditText?)?.setText("")
        (findCachedViewById(ResourceIds.txt_timer) as TextView?)?.setText("")
        // privatePerson and lawyerPerson share the private tab. Any value not listed, including an
        // empty personType, selects the judge tab.
        when (personType) {
            "privatePerson", "lawyerPerson" -> selectPrivateTab()
            "legalPerson" -> selectLegalTab()
            else -> selectJudgeTab()
        }
        // OTP listeners are attached only after the verify panel and tab are set up.
        setupOtpListeners()
    }

    /**
     * Adds the "HH:mm:ss" duration in expireTime to the current wall-clock time and stores the
     * result as the expiry. For example, expireTime "00:02:30" at 14:58:45 gives seconds 75, which
     * becomes 15 with one minute carried. Minutes then reach 2 + 58 + 1 = 61, which becomes 01
     * with one hour carried, so the stored time is "15:01:15".
     */
    private fun saveExpiration(expireTime: String) {
        val currentDate = getCurrentDate()
        var newSecond: Int
        // The fields are read by fixed position, so expireTime needs two-digit fields at offsets
        // 0, 3 and 6 and at least 8 characters. A shorter or non-numeric value throws here, before
        // anything is saved.
        val newHour1 = expireTime.substring(0, 2).toInt()
        var newMinute = expireTime.substring(3, 5).toInt()
        newSecond = expireTime.substring(6, 8).toInt()
        val cal = Calendar.getInstance()
        val time = cal.getTime()
        // "HH" is the 24-hour field, so the current time has the same fixed layout as expireTime
        // and can be cut at the same offsets.
        val currentDate1 = SimpleDateFormat("HH:mm:ss").format(time)
        val oldHour = currentDate1.substring(0, 2).toInt()
        val oldMinute = currentDate1.substring(3, 5).toInt()
        val oldSecond = currentDate1.substring(6, 8).toInt()
        var newHour = newHour1 + oldHour
        newMinute += oldMinute
        newSecond += oldSecond
        // When both parts are below 60 their sum plus a carry is at most 119, so one carry and one
        // modulo are enough.
        if (newSecond >= 60) {
            newMinute++
            newSecond %= 60
        }
        if (newMinute >= 60) {
            newHour++
            newMinute %= 60
        }
        var hLength: String
        var mLength: String
        var sLength: String
        // Each part is padded to two digits so the stored value keeps the "HH:mm:ss" layout that
        // the offsets above rely on.
        hLength = if (newHour.toString().length < 2) "0" + newHour else newHour.toString() + ""
        mLength = if (newMinute.toString().length < 2) "0" + newMinute else newMinute.toString() + ""
        sLength = if (newSecond.toString().length < 2) "0" + newSecond else newSecond.toString() + ""
        preferences.edit().putString("expireDate", currentDate).apply()
        preferences.edit().putString("expireTime", "$hLength:$mLength:$sLength").apply()
    }

    /**
     * Registers a receiver for the SMS_RETRIEVED broadcast on the activity, with this fragment as
     * its listener. Any exception during setup is only printed, and the fragment carries on
     * without automatic code reading.
     */
    private fun startSmsRetriever() {
        try {
            val receiver = MySMSBroadcastReceiver()
            smsReceiver = receiver
            receiver.setListener(this)
            val filter = IntentFilter()
            filter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
            activity?.registerReceiver(smsReceiver, filter)
            val task = com.google.android.gms.auth.api.phone.SmsRetriever.getClient(requireActivity()).startSmsRetriever()
            task.addOnSuccessListener { }
            task.addOnFailureListener { }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each of the four person types follows the same path. If fingerprint login is already
     * possible for that type, the user info is saved, the timer stops, register is blocked and the
     * app goes home. Otherwise the user is asked to set up fingerprint login. Any other personType
     * does nothing.
     */
    private fun completeLogin() {
        if (personType == "privatePerson") {
            if (canLoginWithFingerprintPrivate()) {
                saveUserInfo()
                // The resend countdown is stopped before leaving for home, so no further ticks
                // update this screen's views.
                cancelTimer()

                canOpenRegister = false
                findNavController().navigate(R.id.action_loginFragment_to_homeFragment)
            } else {
                // Show Dialog For Logging With FingerPrint
                showFingerPrintConfirm()
            }
        } else if (personType == "lawyerPerson") {
            if (canLoginWithFingerprintLawyer()) {
                saveUserInfo()
                cancelTimer()

                canOpenRegister = false
                findNavController().navigate(R.id.action_loginFragment_to_homeFragment)
            } else {
                // Show Dialog For Logging With FingerPrint
                showFingerPrintConfirm()
            }
        } else if (personType == "legalPerson") {
            if (canLoginWithFingerprintLegal()) {
                saveUserInfo()
                cancelTimer()

                canOpenRegister = false
                findNavController().navigate(R.id.action_loginFragment_to_homeFragment)
            } else {
                // Show Dialog For Logging With FingerPrint
                showFingerPrintConfirm()
            }
        } else if (personType == "judgePerson") {
            if (canLoginWithFingerprintJudge()) {
                saveUserInfo()
                cancelTimer()

                canOpenRegister = false
                findNavController().navigate(R.id.action_loginFragment_to_homeFragment)
            } else {
                // Show Dialog For Logging With FingerPrint
                showFingerPrintConfirm()
            }
        }
    }

    /**
     * Does nothing if no timer has been started yet.
     */
    private fun cancelTimer() {
        if (countDownTimer != null) countDownTimer!!.cancel()
    }

    /**
     * Biometric login starts only when the stored "cipher_judge" value is non-empty and
     * judgeCipher is not null. Otherwise a snackbar says no fingerprint data exists.
     */
    private fun loadJudgeSession() {
        // Judge prompt
        if (judgeCipher != null && encryptedPreference.getString(
                "cipher_judge",
                ""
            ) != null
        ) {
            if (encryptedPreference.getString("cipher_judge", "")!!.length > 0) {
                authenticateWithBiometric("cipher_judge")
            } else {
                showNotFingerDataSnackbar()
            }
        } else {
            showNotFingerDataSnackbar()
        }
    }

    private fun startResendTimer() {
        try {
            (findCachedViewById(ResourceIds.txt_resend_title) as TextView?)?.setVisibility(View.GONE)
            // lastSmsTime is in seconds and the timer works in milliseconds, ticking once a
            // second. For example, 90 becomes 90000 ms, and a tick at 65000 ms shows "01:05".
            countDownTimer = object : CountDownTimer((lastSmsTime * 1000), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val totalSeconds = millisUntilFinished / 1000
                    val minutesLeft = totalSeconds / 60
                    val secondsLeft = totalSeconds % 60
                    minutes = if (minutesLeft < 10) "0$minutesLeft" else minutesLeft.toString() + ""
                    seconds = if (secondsLeft < 10) "0$secondsLeft" else secondsLeft.toString() + ""
                    // If the fragment has no activity, this tick's view update is skipped.
                    activity?.runOnUiThread(object : Runnable {
                        override fun run() {
                            (findCachedViewById(ResourceIds.txt_resend) as TextView?)?.setEnabled(false)
                            (findCachedViewById(ResourceIds.txt_resend) as TextView?)
                                ?.setText(context?.resources?.getString(R.string.until_send_code))
                            (findCachedViewById(ResourceIds.txt_timer) as TextView?)
                                ?.setVisibility(View.VISIBLE)
                            // In the last 10 seconds the countdown is drawn in timer_color.
                            // Otherwise it is drawn in text_color.
                            if (millisUntilFinished < 10000) {
                                // ContextCompat.getColor is used from API 23. Older releases use
                                // Resources.getColor instead.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    context?.let {
                                        val color = ContextCompat.getColor(it, R.color.timer_color)
                                        (findCachedViewById(ResourceIds.txt_timer) as TextView?)
                                            ?.setTextColor(color)
                                    }
                                    context?.let {
                                        val color = ContextCompat.getColor(it, R.color.timer_color)
                                        (findCachedViewById(ResourceIds.txt_timer) as TextView?)
                                            ?.setTextColor(color)
                                    }
                                } else {
                                    (findCachedViewById(ResourceIds.txt_timer) as TextView?)
                                        ?.setTextColor(resources.getColor(R.color.timer_color))
                                    (findCachedViewById(ResourceIds.txt_timer) as TextView?)
                                        ?.setTextColor(resources.getColor(R.color.timer_color))
                                    (findCachedViewById(ResourceIds.txt_timer) as TextView?)
                                        ?.setTextColor(resources.getColor(R.color.timer_color))
                                }
                                if (millisUntilFinished < 1) {
                                    (findCachedViewById(ResourceIds.txt_timer) as TextView?)
                                        ?.setVisibility(View.GONE)
                                }
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    context?.let {
                                        val color = ContextCompat.getColor(it, R.color.text_color)
                                        (findCachedViewById(ResourceIds.txt_timer) as TextView?)
                                            ?.setTextColor(color)
                                    }
                                    context?.let {
                                        val color = ContextCompat.getColor(it, R.color.text_color)
                                        (findCachedViewById(ResourceIds.txt_timer) as TextView?)
                                            ?.setTextColor(color)
                                    }
                                } else {
                                    (findCachedViewById(ResourceIds.txt_timer) as TextView?)
                                        ?.setTextColor(resources.getColor(R.color.text_color))
                                    (findCachedViewById(ResourceIds.txt_timer) as TextView?)
                                        ?.setTextColor(resources.getColor(R.color.text_color))
                                    (findCachedViewById(ResourceIds.txt_timer) as TextView?)
                                        ?.setTextColor(resources.getColor(R.color.text_color))
                                }
                            }
                            (findCachedViewById(ResourceIds.txt_timer) as TextView?)
                                ?.setText(minutes + ":" + seconds)
                        }
                    })
                }

                // When the countdown ends, the timer is hidden and the resend action is enabled
                // again with its send label.
                override fun onFinish() {
                    (findCachedViewById(ResourceIds.txt_timer) as TextView?)?.setVisibility(View.GONE)
                    (findCachedViewById(ResourceIds.txt_resend_title) as TextView?)
                        ?.setVisibility(View.VISIBLE)
                    (findCachedViewById(ResourceIds.txt_resend) as TextView?)?.setEnabled(true)
                    (findCachedViewById(ResourceIds.txt_resend) as TextView?)
                        ?.setText(context?.resources?.getString(R.string.send_code))
                }
            }
            countDownTimer!!.start()
        } catch (e: NullPointerException) {
        }
    }

    /**
     * Follows the same rule as the judge path, using the "cipher_legal" key.
     */
    private fun loadLegalSession() {
        // Legal prompt
        if (legalCipher != null && encryptedPreference.getString(
                "cipher_legal",
                ""
            ) != null
        ) {
            if (encryptedPreference.getString("cipher_legal", "")!!.length > 0) {
                authenticateWithBiometric("cipher_legal")
            } else {
                showNotFingerDataSnackbar()
            }
        } else {
            showNotFingerDataSnackbar()
        }
    }

    interface ActionCallback {
        fun onComplete()
    }
}
