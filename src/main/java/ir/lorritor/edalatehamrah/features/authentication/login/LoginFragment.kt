/*
 * Drives a login screen with three credential forms (private or lawyer, legal, judge), a
 * one-time-code step, a device-session removal panel and a biometric shortcut that replays saved
 * credentials. onActivityCreated wires the click and editor listeners and subscribes to the view
 * model's LiveData. Form submits copy their fields into shared properties (personType, username,
 * password, captchaText, captchaId), which sendLoginRequest passes to submitUserLogin. Answers
 * come back through the observers: otpResult opens the code dialog and then the verify step with
 * its resend countdown, and authPending switches to session removal. authSuccess or
 * killTokenResult store the user in SharedPreferences and end in completeLogin, which either goes
 * home or asks whether to keep the credentials for biometric login. canOpenRegister, switched by
 * setLoadingState, blocks most taps while a request runs, and personType decides which form, tab,
 * captcha row and preference keys each step uses.
 */
package ir.lorritor.edalatehamrah.features.authentication.login

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.StrictMode
import android.os.StrictMode.VmPolicy
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.ResourceIds
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.features.authentication.login.adapter.DeviceSessionAdapter
import ir.lorritor.edalatehamrah.pojos.AuthDataModel
import ir.lorritor.edalatehamrah.pojos.AuthModel
import ir.lorritor.edalatehamrah.pojos.CaptchaDataModel
import ir.lorritor.edalatehamrah.pojos.LoginReqModel
import ir.lorritor.edalatehamrah.pojos.OtherSessions
import ir.lorritor.edalatehamrah.pojos.OtpModel
import ir.lorritor.edalatehamrah.pojos.SessionDataModel
import ir.lorritor.edalatehamrah.pojos.Sessions
import ir.lorritor.edalatehamrah.utils.AppUtils
import ir.lorritor.edalatehamrah.utils.EncryptedPreferences
import ir.lorritor.edalatehamrah.utils.MySMSBroadcastReceiver
import ir.lorritor.edalatehamrah.utils.TextViewEx
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.regex.Pattern
import kotlinx.android.synthetic.main.login_fragment.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

// Sets up the login flow: the back handler, the SMS auto-read, the resend and expiry
// timers, the user-type tabs and the fingerprint and cipher checks.
class LoginFragment : BaseFragment(), DeviceSessionAdapter.DeviceRemoveListener, MySMSBroadcastReceiver.SmsListener {
    /**
     * Holds the saved login requests as JSON under cipher_private, cipher_lawyer, cipher_legal and
     * cipher_judge. It is built in onActivityCreated, and being lateinit, any use before that
     * throws.
     */
    private lateinit var encryptedPreference: EncryptedPreferences
    /**
     * The three hardware flags come from the package manager's system features in
     * onActivityCreated. Together they choose the biometric prompt texts and button labels. On API
     * 23 and up, any of them being true also shows the biometric buttons.
     */
    private var hasFingerprint = false
    private var hasFace = false
    private var hasIris = false
    /**
     * Created by startSmsRetriever and unregistered in onDestroyView. It stays null when the
     * receiver could not be constructed.
     */
    private var smsReceiver: MySMSBroadcastReceiver? = null
    /**
     * The maximum active session count from the authPending response, formatted into the
     * description of the removal panel.
     */
    private var activeSessionCount: Int = 0
    /**
     * The single resend countdown. startResendTimer cancels the previous one before replacing it,
     * and cancelTimer does nothing while it is null.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * The host activity, cast in onAttach and told through onComplete in onCreate.
     */
    private var listener: ActionCallback? = null

    /**
     * Lazily created map from view id to view, used by findCachedViewById and emptied by
     * clearCache.
     */
    private var viewCache: HashMap<Int?, View?>? = null

    /**
     * Set in onActivityCreated when a context exists. While it is null, every canAuthenticate()
     * check yields null, which matches none of the numbered results in the touch handlers.
     */
    private var biometricManager: BiometricManager? = null

    /**
     * Sessions the user has toggled on the removal panel; the remove button sends only these to
     * killOtherTokens. sessionsInitialized separates a selection that was never touched from one
     * emptied by toggling.
     */
    private var sessions: MutableList<SessionDataModel>? = null
    private var sessionsInitialized = false

    /**
     * Read from the UserUuid preference in onActivityCreated and sent with every captcha refresh
     * and login request.
     */
    private lateinit var userUuid: String
    /**
     * The data of the last auth or kill-token response that carried data. saveUserInfo copies its
     * fields into preferences.
     */
    private var authData: AuthDataModel? = null
    /**
     * Display size in pixels from getDisplayMetrics. It sizes the user-type and verify dialogs and
     * is sent with the login request.
     */
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0

    /**
     * Two-digit parts of the countdown, rewritten on every tick and joined as mm:ss in txt_timer.
     */
    lateinit var minutes: String
    lateinit var seconds: String

    /**
     * Length in seconds of the countdown that startResendTimer runs. It is copied from
     * resendIntervalSeconds before each start, and showRemoveSessionScreen sets it to 0.
     */
    private var lastSmsTime: Long = 0
    /**
     * The otpTime of the latest code response, used as a count of seconds because startResendTimer
     * multiplies lastSmsTime by 1000.
     */
    private var resendIntervalSeconds: Long = 0
    private var autoFillEnabled: Boolean = false

    /**
     * Copies of the saved legal and judge requests read in onActivityCreated. loadLegalSession and
     * loadJudgeSession test them together with a fresh read of the encrypted store.
     */
    private var legalCipher = ""
    private var judgeCipher = ""
    /**
     * Both are supplied by Koin through the viewModel() and inject() delegates, so they resolve on
     * first access.
     */
    private val viewModel: LoginViewModel by viewModel()
    private val preferences: SharedPreferences by inject()
    /**
     * Holds privatePerson, lawyerPerson, legalPerson or judgePerson once a form has been shown or
     * submitted, and starts empty. It selects the form, tab, captcha row and preference keys of
     * the later steps. Only submitPrivateForm and a restored biometric request set lawyerPerson.
     */
    private var personType: String = ""
    /**
     * Gates the click handlers; while false those taps do nothing. It is false while loading.
     */
    private var canOpenRegister: Boolean = true
    /**
     * Overwritten only when a captcha field is non-empty, so an empty field sends the previous
     * answer again.
     */
    private var captchaText: String = ""
    /**
     * True only on API 23 and up, once the biometric buttons have been shown. While it is false,
     * the canLoginWithFingerprint* checks return true and completeLogin goes straight home.
     */
    private var fingerprintEnabled: Boolean = false
    /**
     * Other sessions from the authPending response, listed by the removal panel's adapter. Being
     * lateinit, it must be assigned before showRemoveSessionScreen runs, which the authPending
     * observer does first.
     */
    private lateinit var sessionList: List<OtherSessions>
    /**
     * Filled only by the legal form or by a restored request, but stored in the saved request for
     * every type.
     */
    private var legalNationalId: String = ""
    private var username: String = ""
    private var password: String = ""
    /**
     * The reference from the latest code response. verifyOtp and resendCode both send it.
     */
    private var otpRequestId: String = ""
    /**
     * The image string from the last captcha response. Glide loads it unless it carries the
     * invalid-file marker.
     */
    private var captchaImage: String = ""
    /**
     * The id of the last captcha, sent with the next login together with captchaText.
     */
    private var captchaId: String = ""
    /**
     * Replaced from the fcmToken preference in sendLoginRequest when that is non-empty; otherwise
     * the earlier value is sent.
     */
    private var fcmToken = ""
    /**
     * Holds the message of the latest code response, shown as HTML in the verify dialog, not the
     * code the user types.
     */
    private var otp: String = ""
    /**
     * Prompt title and description chosen by hardware in onActivityCreated.
     * authenticateWithBiometric does not prompt while either is empty.
     */
    private var biometricTitle: String = ""
    private var biometricSubtitle: String = ""
    /**
     * Rebuilt each time showRemoveSessionScreen runs, with this fragment as its click listener.
     */
    lateinit var adapter: DeviceSessionAdapter
    /**
     * True when the server says the code was sent before: the verify dialog then offers to resend
     * it.
     */
    private var canResend = false

    /**
     * Returns null when the fragment has no view. Found views are kept until the view is
     * destroyed.
     */
    private fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A miss falls back to findViewById on the current view and caches only a non-null result,
        // so an id with no view is searched again on the next call.
        if (view == null) {
            view = getView()?.findViewById(id) ?: return null
            viewCache!![id] = view
        }
        return view
    }

    /**
     * Drops every cached view, so the next lookup searches the current view again.
     */
    override fun clearCache() {
        viewCache?.clear()
    }

    /**
     * Attached to the private national-code field in onActivityCreated. When that text reaches
     * exactly 10 characters, focus moves to the private password. An eleventh character does not
     * move focus again.
     */
    private val privatePasswordWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            if (sequence.toString().length == 10) {
                (findCachedViewById(ResourceIds.edit_password_private) as TextInputEditText).requestFocus()
            }
        }

        override fun afterTextChanged(editable: Editable?) {}

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
    }
    /**
     * Attached to the legal national-code field. At 10 characters, focus moves to the legal
     * national-id field rather than to the password.
     */
    private val legalNationalIdWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            if (sequence.toString().length == 10) {
                (findCachedViewById(ResourceIds.edit_nationalid_legal) as TextInputEditText).requestFocus()
            }
        }

        override fun afterTextChanged(editable: Editable?) {}

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
    }
    /**
     * Attached to the judge national-code field. At 10 characters, focus moves to the judge
     * password.
     */
    private val judgePasswordWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            if (sequence.toString().length == 10) {
                (findCachedViewById(ResourceIds.edit_password_judge) as TextInputEditText).requestFocus()
            }
        }

        override fun afterTextChanged(editable: Editable?) {}

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
    }

    /**
     * Back is caught for as long as the view lives. While the code step is on screen, back returns
     * to the credentials form of the current personType. On any other panel it closes the
     * activity: finishAndRemoveTask on API 21 and up, finishAffinity below.
     */
    private fun registerBackHandler() {
        val activity:
                ComponentActivity = requireActivity()
        // The callback is tied to the fragment view's lifecycle, and it is created enabled, so it
        // handles every back press while the view lives.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val loginView = findCachedViewById(ResourceIds.ln_login_verify)
                if (loginView != null && loginView.visibility == View.VISIBLE) {
                    // Lawyer and unknown types both go back to the private form, which resets
                    // personType to privatePerson.
                    when (personType) {
                        "legalPerson" -> showLegalPersonForm()
                        "privatePerson" -> showPrivatePersonForm()
                        "lawyerPerson" -> showPrivatePersonForm()
                        "judgePerson" -> showJudgePersonForm()
                        else -> showPrivatePersonForm()
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) this@LoginFragment.activity?.finishAndRemoveTask()
                    else this@LoginFragment.activity?.finishAffinity()
                }
            }
        })
    }

    /**
     * Switches to the code entry step. It hides the three forms, shows ln_login_verify, clears the
     * code and timer text and highlights the tab of personType, with lawyer sharing the private
     * tab and any other type taking the judge tab. It then calls setupOtpListeners, which starts
     * the resend countdown.
     */
    private fun showVerifyStep() {
        findCachedViewById(ResourceIds.ln_private_person)?.setVisibility(View.GONE)
        findCachedViewById(ResourceIds.ln_legal_person)?.setVisibility(View.GONE)
        findCachedViewById(ResourceIds.ln_judge_person)?.setVisibility(View.GONE)
        findCachedViewById(ResourceIds.ln_login_verify)?.setVisibility(View.VISIBLE)
        (findCachedViewById(ResourceIds.et_otp) as TextInputEditText?)?.setText("")
        (findCachedViewById(ResourceIds.txt_timer) as TextView?)?.setText("")
        when (personType) {
            "privatePerson", "lawyerPerson" -> selectPrivateTab()
            "legalPerson" -> selectLegalTab()
            else -> selectJudgeTab()
        }
        setupOtpListeners()
    }

    /**
     * Turns a relative HH:mm:ss duration into a clock time by adding it to the current time of
     * day, carrying seconds into minutes and minutes into hours, and stores it with today's date.
     * The input needs two-digit fields at positions 0, 3 and 6, or substring and toInt throw.
     * Example: ttl 00:05:30 at 10:58:45 gives 75 seconds, which carry into minute 64, which
     * carries into hour 11, so 11:04:15 is stored.
     */
    private fun saveExpiration(expireTime: String) {
        val currentDate = getCurrentDate()
        var newSecond: Int
        val newHour1 = expireTime.substring(0, 2).toInt()
        var newMinute = expireTime.substring(3, 5).toInt()
        newSecond = expireTime.substring(6, 8).toInt()
        val cal = Calendar.getInstance()
        val time = cal.getTime()
        val currentDate1 = SimpleDateFormat("HH:mm:ss").format(time)
        val oldHour = currentDate1.substring(0, 2).toInt()
        val oldMinute = currentDate1.substring(3, 5).toInt()
        val oldSecond = currentDate1.substring(6, 8).toInt()
        var newHour = newHour1 + oldHour
        newMinute += oldMinute
        newSecond += oldSecond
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
        // Pads each part to two digits, so 4 becomes 04.
        hLength = if (newHour.toString().length < 2) "0" + newHour else newHour.toString() + ""
        mLength = if (newMinute.toString().length < 2) "0" + newMinute else newMinute.toString() + ""
        sLength = if (newSecond.toString().length < 2) "0" + newSecond else newSecond.toString() + ""
        // expireDate takes whatever getCurrentDate() returns, and expireTime holds the padded
        // HH:mm:ss.
        preferences.edit().putString("expireDate", currentDate).apply()
        preferences.edit().putString("expireTime", "$hLength:$mLength:$sLength").apply()
    }

    /**
     * Registers a receiver for the Play services SMS_RETRIEVED broadcast, with this fragment as
     * its listener. It then starts the retriever client so that a retrieved message reaches that
     * receiver. Success and failure of the start task are ignored, and any exception is only
     * printed.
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
     * Runs after a successful auth. For each person type, when its canLoginWithFingerprint* check
     * passes, the user is saved, the countdown stopped, taps blocked and the home screen opened.
     * Otherwise the consent panel asks whether to keep the credentials for biometric login. An
     * empty or unknown personType does nothing here.
     */
    private fun completeLogin() {
        if (personType == "privatePerson") {
            if (canLoginWithFingerprintPrivate()) {
                saveUserInfo()
                cancelTimer()

                // Blocks further taps while navigation leaves this screen.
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

    private fun cancelTimer() {
        if (countDownTimer != null) countDownTimer!!.cancel()
    }

    /**
     * Prompts for biometrics with the saved judge request only when cipher_judge holds text. An
     * empty entry shows the no-saved-data snackbar instead.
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

    /**
     * Runs a countdown of lastSmsTime seconds in one-second ticks. Each tick disables txt_resend,
     * shows mm:ss in txt_timer and colors it by the time left. onFinish hides the timer and
     * re-enables resend with the send_code label. Example: 125000 ms left gives 125 s, which is
     * shown as 02:05.
     */
    private fun startResendTimer() {
        try {
            cancelTimer()
            (findCachedViewById(ResourceIds.txt_resend_title) as TextView?)?.setVisibility(View.GONE)
            // With lastSmsTime at 0 the timer has no duration, and CountDownTimer calls onFinish
            // as soon as it is started, so the resend controls appear at once.
            countDownTimer = object : CountDownTimer((lastSmsTime * 1000), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val totalSeconds = millisUntilFinished / 1000
                    val minutesLeft = totalSeconds / 60
                    val secondsLeft = totalSeconds % 60
                    minutes = if (minutesLeft < 10) "0$minutesLeft" else minutesLeft.toString() + ""
                    seconds = if (secondsLeft < 10) "0$secondsLeft" else secondsLeft.toString() + ""
                    // The update is posted through the activity, so it is skipped when the
                    // fragment has no activity.
                    activity?.runOnUiThread(object : Runnable {
                        override fun run() {
                            (findCachedViewById(ResourceIds.txt_resend) as TextView?)?.setEnabled(false)
                            (findCachedViewById(ResourceIds.txt_resend) as TextView?)
                                ?.setText(context?.resources?.getString(R.string.until_send_code))
                            (findCachedViewById(ResourceIds.txt_timer) as TextView?)
                                ?.setVisibility(View.VISIBLE)
                            // Under 10 seconds the timer text turns timer_color, otherwise
                            // text_color. Example: 9000 ms left draws 00:09 in timer_color.
                            if (millisUntilFinished < 10000) {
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
     * The same check as loadJudgeSession, made against cipher_legal.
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

    /**
     * The contract the host activity must implement. onAttach throws otherwise, and onCreate calls
     * onComplete once per fragment creation.
     */
    interface ActionCallback {
        fun onComplete()
    }

    /**
     * Used by the private form's biometric button. It picks the saved private or lawyer request to
     * replay, asks through showUserTypeDialog when both exist, and reports missing data when
     * neither does. Example: with only cipher_lawyer filled, the prompt replays the lawyer request
     * without asking.
     */
    private fun checkAuthenticationCipher(){
        val privateCipher = encryptedPreference.getString("cipher_private", "")
        val lawyerCipher = encryptedPreference.getString("cipher_lawyer", "")

        when{
            !privateCipher.isNullOrEmpty() && lawyerCipher.isNullOrEmpty() -> //has private default
                authenticateWithBiometric("cipher_private")
            privateCipher.isNullOrEmpty() && !lawyerCipher.isNullOrEmpty() -> //has lawyer default
                authenticateWithBiometric("cipher_lawyer")
            !privateCipher.isNullOrEmpty() && !lawyerCipher.isNullOrEmpty() -> { //has both default
                showUserTypeDialog()
            }
            else -> {
                showNotFingerDataSnackbar()
            }
        }
    }


    /**
     * Shown by the biometric buttons when, for lawyer or legal users, canAuthenticate does not
     * return 0.
     */
    private fun showFaceNotFound() {
        context?.getString(R.string.not_find_face)?.let { itemMessage ->
            showSnackbar(parent_frame, 0, itemMessage)
        }!!.show()
    }

    /**
     * Chooses the form from the PersonType preference that saveUserInfo writes. Lawyer and any
     * missing or unknown value fall back to the private form.
     */
    private fun showLoginForPersonType(){
        when{
            preferences.getString("PersonType","") == "privatePerson" ||
                    preferences.getString("PersonType","") == "lawyerPerson"-> {

                showPrivatePersonForm()



            }
            preferences.getString("PersonType","") == "legalPerson"->{
               showLegalPersonForm()
            }
            preferences.getString("PersonType","") == "judgePerson"->{
                showJudgePersonForm()
            }
            else -> {
                showPrivatePersonForm()
            }
        }
    }

    /**
     * Wires the private form: captcha refresh, the login button, Done on the captcha or password
     * field, and the biometric button. It uses the synthetic view properties, so it must run after
     * the view exists, as it does from onActivityCreated.
     */
    private fun setupPrivateListeners(){


        img_refresh_captcha_private.setOnClickListener {
            // Every action on this form is gated by canOpenRegister. While it is false, taps
            // on refresh, login and fingerprint do nothing.
            if (canOpenRegister) {
                // Loading is cleared before the refresh. The loading observer turns it on again if
                // the view model emits on loading.
                setLoadingState(false)
                hideKeyboard(this@LoginFragment)
                // A new captcha is requested only for a national code of exactly 10 characters;
                // anything else shows incorrect_data.
                if (edit_nationalcode_private.text.toString().length == 10) {
                    viewModel.refreshCaptcha(
                        edit_nationalcode_private.text.toString(),
                        userUuid
                    )
                } else {
                    context?.getString(R.string.incorrect_data)?.let { itemMessage ->
                        showSnackbar(parent_frame, 0, itemMessage)
                    }!!.show()
                }
            }
        }

        btn_login_person_private.setOnClickListener {
            if (canOpenRegister) {
                submitPrivateForm()
            }
        }

        // check if keyboard done button pressed
        captcha_text_input_private.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            // Done submits the form and consumes the action; any other action returns false and is
            // left to the default handling. Unlike the login button, this path does not check
            // canOpenRegister.
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                var handled = false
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


        // Acts on ACTION_DOWN only and then hands the event to the view's own onTouchEvent, so
        // normal touch handling still runs. With a null view, the event counts as consumed.
        img_finger_print_private.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {


                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {


                        // When personType is neither lawyer nor legal, the result of
                        // canAuthenticate() is split into available, not enrolled, and hardware
                        // missing or unavailable.
                        if (personType != "lawyerPerson" && personType != "legalPerson") {
                            when (biometricManager?.canAuthenticate()) {
                                0 -> {
                                    // biometric authentication is available
                                    checkAuthenticationCipher()
                                }

                                11 -> {
                                    // no biometric enrolled
                                    showFingerprintNotFoundMessage()
                                }

                                1, 12 -> {
                                    // biometric hardware missing or unavailable
                                    showNotSupportedSnackbar()
                                }
                            }
                        } else if (biometricManager?.canAuthenticate() == 0){
                            // For lawyer or legal users there is no finer split. Any result other
                            // than 0, including a null biometricManager, goes to
                            // showFaceNotFound().
                            checkAuthenticationCipher()
                        } else {
                            showFaceNotFound()
                        }


                    }
                }
                return v?.onTouchEvent(event) ?: true
            }
        })


    }
    /**
     * The same wiring as the private form, for the legal fields. Its biometric button replays only
     * the saved legal request, through loadLegalSession.
     */
    private fun setupLegalListeners() {

        img_refresh_captcha_legal.setOnClickListener {
            if (canOpenRegister) {
                setLoadingState(false)
                hideKeyboard(this@LoginFragment)
                if (edit_nationalcode_legal.text.toString().length == 10) {
                    viewModel.refreshCaptcha(
                        edit_nationalcode_legal.text.toString(),
                        userUuid
                    )
                } else {
                    context?.getString(R.string.incorrect_data)?.let { itemMessage ->
                        showSnackbar(parent_frame, 0, itemMessage)
                    }!!.show()
                }
            }
        }

        btn_login_person_legal.setOnClickListener{
            if (canOpenRegister) {
                submitLegalForm()
            }
        }

        // check if keyboard done button pressed
        captcha_text_input_legal.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                var handled = false
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitLegalForm()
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
                    submitLegalForm()
                    handled = true
                }
                return handled
            }
        })

        img_finger_print_legal.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {


                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {


                        // personType still holds whatever the last shown or submitted form set.
                        // After showLegalPersonForm it is legalPerson, so legal users normally
                        // take the else branch.
                        if (personType != "lawyerPerson" && personType != "legalPerson") {
                            when (biometricManager?.canAuthenticate()) {
                                0 -> {
                                    // biometric authentication is available
                                    loadLegalSession()
                                }

                                11 -> {
                                    // no biometric enrolled
                                    showFingerprintNotFoundMessage()
                                }

                                1, 12 -> {
                                    // biometric hardware missing or unavailable
                                    showNotSupportedSnackbar()
                                }
                            }
                        } else {
                            if (biometricManager?.canAuthenticate() == 0){
                                loadLegalSession()

                            } else {
                                showFaceNotFound()
                            }
                        }




                    }
                }
                return v?.onTouchEvent(event) ?: true
            }
        })
    }

    /**
     * The same wiring for the judge fields. Its biometric button replays only the saved judge
     * request, through loadJudgeSession.
     */
    private fun setupJudgeListeners() {

        img_refresh_captcha_judge.setOnClickListener {
            if (canOpenRegister) {
                setLoadingState(false)
                hideKeyboard(this@LoginFragment)
                if (edit_nationalcode_judge.text.toString().length == 10) {
                    viewModel.refreshCaptcha(
                        edit_nationalcode_judge.text.toString(),
                        userUuid
                    )
                } else {
                    context?.getString(R.string.incorrect_data)?.let { itemMessage ->
                        showSnackbar(parent_frame, 0, itemMessage)
                    }!!.show()
                }
            }
        }

        btn_login_person_judge.setOnClickListener{

            if (canOpenRegister) {
                submitJudgeForm()
            }


        }

        // check if keyboard done button pressed
        captcha_text_input_judge.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                var handled = false
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitJudgeForm()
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
                    submitJudgeForm()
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
                        // other than 0 goes to showFaceNotFound().
                        if (personType != "lawyerPerson" && personType != "legalPerson") {
                            when (biometricManager?.canAuthenticate()) {
                                0 -> {
                                    // biometric authentication is available
                                    loadJudgeSession()
                                }

                                11 -> {
                                    // no biometric enrolled
                                    showFingerprintNotFoundMessage()
                                }

                                1, 12 -> {
                                    // biometric hardware missing or unavailable
                                    showNotSupportedSnackbar()
                                }
                            }
                        } else {
                            if (biometricManager?.canAuthenticate() == 0){
                                loadJudgeSession()

                            } else {
                                showFaceNotFound()
                            }
                        }




                    }
                }
                return v?.onTouchEvent(event) ?: true
            }
        })
    }



    /**
     * Called from showVerifyStep each time the code step opens. It observes resend results and
     * starts the countdown from resendIntervalSeconds. It then wires the resend, wait-notice,
     * verify and Done handlers and writes username into the subtitle.
     */
    private fun setupOtpListeners() {
        viewModel.resendOtpResult.observe(viewLifecycleOwner, object : Observer<OtpModel> {
            override fun onChanged(it: OtpModel?) {
                setLoadingState(false)
                // A null OtpModel throws here, after the loading state has already been cleared.
                // Missing data or missing fields leave the previous interval, reference and message
                // unchanged.
                it!!.data?.let { data ->
                    data.otpTime?.let { otpTime ->
                        resendIntervalSeconds = otpTime.toInt().toLong()
                    }
                    data.reference?.let { otpRequestId = it }
                    data.message?.let { otp = it }
                }
            }
        })
        lastSmsTime = resendIntervalSeconds
        startResendTimer()
        requireView().findViewById<TextView>(ResourceIds.txt_resend).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // Resend runs only when not loading. It disables the link, asks for a new code for
                // otpRequestId and restarts the countdown at the current interval.
                if (canOpenRegister) {
                    hideKeyboard(this@LoginFragment)
                    lastSmsTime = resendIntervalSeconds
                    requireView().findViewById<TextView>(ResourceIds.txt_resend).isEnabled = false
                    requireView().findViewById<TextView>(ResourceIds.txt_resend).text =
                        context?.resources?.getString(R.string.until_send_code)
                    requireView().findViewById<TextView>(ResourceIds.txt_resend_title).visibility =
                        View.GONE
                    sendUserCode()
                    cancelTimer()
                    startResendTimer()
                }
            }
        })
        requireView().findViewById<LinearLayout>(ResourceIds.ln_resend).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                if (canOpenRegister) {
                    // The wider ln_resend row reacts only while the resend link is disabled, and
                    // then tells the user to wait for the countdown.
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
                    submitOtp()
                }
            }
        })
        requireView().findViewById<TextInputEditText>(ResourceIds.et_otp)?.setOnEditorActionListener(
            object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        submitOtp()
                        return true
                    }
                    return false
                }
            })
        // The subtitle shows username through the enter_national format string.
        val text = String.format(requireContext().getString(R.string.enter_national), username)
        requireView().findViewById<TextView>(ResourceIds.txt_subtitle_verify).text = text
    }

    /**
     * Shown for the not-enrolled result and when authenticateWithBiometric cannot prompt.
     */
    private fun showFingerprintNotFoundMessage() {
        context?.getString(R.string.not_find_finger_print)?.let {
            showSnackbar(requireView().findViewById<FrameLayout>(ResourceIds.parent_frame), 0,
                it
            )
        }!!.show()
    }

    /**
     * Fills the metrics from the default display of the activity's window manager.
     * onActivityCreated keeps the pixel width and height.
     */
    private fun getDisplayMetrics(activity: Activity): DisplayMetrics {
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        return metrics
    }

    /**
     * Validates the judge form: a 10-character national code and a non-empty password are
     * required, or incorrect_data is shown. On success it sets personType, copies the fields and
     * sends the login.
     */
    private fun submitJudgeForm() {
        hideKeyboard(this)
        if (requireView().findViewById<TextInputEditText>(ResourceIds.edit_nationalcode_judge).text.toString().length == 10) {
            if (requireView().findViewById<TextInputEditText>(ResourceIds.edit_password_judge).text.toString().isNotEmpty()) {
                personType = "judgePerson"
                username = requireView().findViewById<TextInputEditText>(ResourceIds.edit_nationalcode_judge).text.toString()
                password = requireView().findViewById<TextInputEditText>(ResourceIds.edit_password_judge).text.toString()
                // An empty captcha field leaves captchaText at its previous value.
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

    /**
     * The same check for the legal form, which also requires a non-empty national id, kept in
     * legalNationalId. Each failed check shows the same incorrect_data snackbar.
     */
    private fun submitLegalForm() {
        hideKeyboard(this)
        if (requireView().findViewById<TextInputEditText>(ResourceIds.edit_nationalcode_legal).text.toString().length == 10) {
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

    /**
     * The private form sends privatePerson or lawyerPerson depending on check_lawyer. personType
     * is set before validation, so it changes even when the form is rejected.
     */
    private fun submitPrivateForm() {
        hideKeyboard(this)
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

    /**
     * Sends the trimmed code with otpRequestId to verifyOtp. A blank field, or one with only
     * spaces, shows incorrect_data instead.
     */
    private fun submitOtp() {
        hideKeyboard(this)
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
            // On the not-enrolled result (11) the consent check is skipped and true is returned.
            if (biometricManager?.canAuthenticate() != 11) {
                // confirmFingerPrintJudge is 0 when never answered, 1 after the confirm button and
                // 2 after cancel. A stored national code that differs from username also leads to
                // the consent panel.
                if (preferences.getInt("confirmFingerPrintJudge", 0) == 0
                    || preferences.getString("NationalCodeJudge", "") != username) {
                    hasFingerResult = false
                } else if (preferences.getInt("confirmFingerPrintJudge", 0) == 1) {
                    // With consent given for this national code, the request is saved again so
                    // that the stored password follows the latest successful login. A value of 2
                    // returns true with nothing saved.
                    saveLoginRequest()
                }
            }
        }
        return hasFingerResult
    }

    /**
     * The same rules as the judge check, using confirmFingerPrintLawyer and NationalCodeLawyer.
     * Example: flag 2 with a matching code returns true without saving, so the user goes home with
     * no consent panel.
     */
    private fun canLoginWithFingerprintLawyer(): Boolean {
        var hasFingerResult = true
        if (fingerprintEnabled) {
            if (biometricManager?.canAuthenticate() != 11) {
                if (preferences.getInt("confirmFingerPrintLawyer", 0) == 0
                    || preferences.getString("NationalCodeLawyer", "") != username) {
                    hasFingerResult = false
                } else if (preferences.getInt("confirmFingerPrintLawyer", 0) == 1) {
                    saveLoginRequest()
                }
            }
        }
        return hasFingerResult
    }

    /**
     * The same rules, using confirmFingerPrintLegal and NationalCodeLegal. saveUserInfo fills
     * NationalCodeLegal from the login national code, which is the value the legal user typed as
     * username.
     */
    private fun canLoginWithFingerprintLegal(): Boolean {
        var hasFingerResult = true
        if (fingerprintEnabled) {
            if (biometricManager?.canAuthenticate() != 11) {
                if (preferences.getInt("confirmFingerPrintLegal", 0) == 0
                    || preferences.getString("NationalCodeLegal", "") != username) {
                    hasFingerResult = false
                } else if (preferences.getInt("confirmFingerPrintLegal", 0) == 1) {
                    saveLoginRequest()
                }
            }
        }
        return hasFingerResult
    }

    /**
     * The same rules, using confirmFingerPrintPrivate and NationalCodePrivate. Example: flag 0
     * returns false, so completeLogin shows the consent panel.
     */
    private fun canLoginWithFingerprintPrivate(): Boolean {
        var hasFingerResult = true
        if (fingerprintEnabled) {
            if (biometricManager?.canAuthenticate() != 11) {
                if (preferences.getInt("confirmFingerPrintPrivate", 0) == 0
                    || preferences.getString("NationalCodePrivate", "") != username) {
                    hasFingerResult = false
                } else if (preferences.getInt("confirmFingerPrintPrivate", 0) == 1) {
                    saveLoginRequest()
                }
            }
        }
        return hasFingerResult
    }


    /**
     * Hides all three captcha rows, whichever form is shown.
     */
    private fun hideCaptchaLayouts() {
        requireView().findViewById<LinearLayout>(R.id.ln_captcha_judge).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ln_captcha_legal).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ln_captcha).visibility = View.GONE
    }

    /**
     * Loading clears canOpenRegister and shows the spinner and the ln_disable_login overlay;
     * leaving it restores both. Most handlers test canOpenRegister, so this is the switch that
     * ignores taps during a request.
     */
    private fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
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

    /**
     * Each captcha response stores its id and image, then opens the captcha row of the current
     * form, loads the image and clears the old answer. The stored captchaId goes out with the next
     * login.
     */
    private fun observeCaptcha() {
        viewModel.captchaData.observe(viewLifecycleOwner, object : Observer<CaptchaDataModel> {
            override fun onChanged(t: CaptchaDataModel) {
                setLoadingState(false)
                t.id?.let { captchaId = it }
                t.image?.let { captchaImage = it }
                // The else branch covers judges and any unrecognised personType, so an unknown type
                // shows the judge captcha.
                when (personType) {
                    "privatePerson", "lawyerPerson" -> {
                        requireView().findViewById<LinearLayout>(R.id.ln_captcha).visibility = View.VISIBLE
                        requireView().findViewById<AppCompatImageView>(R.id.img_captcha_private)
                            .let { loadCaptchaImage(it) }
                        requireView().findViewById<EditText>(R.id.captcha_text_input_private)
                            .setText("")
                    }
                    "legalPerson" -> {
                        requireView().findViewById<LinearLayout>(R.id.ln_captcha_legal).visibility = View.VISIBLE
                        requireView().findViewById<AppCompatImageView>(R.id.img_captcha_legal)
                            .let { loadCaptchaImage(it) }
                        requireView().findViewById<EditText>(R.id.captcha_text_input_legal)
                            .setText("")
                    }
                    else -> {
                        requireView().findViewById<LinearLayout>(R.id.ln_captcha_judge).visibility = View.VISIBLE
                        requireView().findViewById<AppCompatImageView>(R.id.img_captcha_judge)
                            .let { loadCaptchaImage(it) }
                        requireView().findViewById<EditText>(R.id.captcha_text_input_judge)
                            .setText("")
                    }
                }
            }
        })
    }

    /**
     * It observes captchaInvalid. Any emission, true or false, hides every captcha row.
     */
    private fun observeLoadingState() {
        viewModel.captchaInvalid.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                hideCaptchaLayouts()
            }
        })
    }

    /**
     * A non-empty message is shown as it is, and an empty one is replaced by network_error. Null
     * only clears loading.
     */
    private fun observeErrorMessage() {
        viewModel.errorMessage.observe(viewLifecycleOwner, object : Observer<String?> {
            override fun onChanged(t: String?) {
                setLoadingState(false)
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

    /**
     * Handles a login that must first free sessions. When the response lists other sessions, it
     * stores the access token as AutTokenUser, keeps the maximum session count and opens the
     * removal panel. An empty list still replaces sessionList but changes nothing on screen.
     */
    private fun observeAuthResponse() {
        viewModel.authPending.observe(viewLifecycleOwner, object : Observer<AuthModel>{
            override fun onChanged(t: AuthModel) {
                setLoadingState(false)
                t.getData()?.let { data ->
                    data.getOtherSessions()?.let { sessions ->
                        sessionList = sessions
                        // Only a non-empty list leads to the removal panel; any other response
                        // ends after the loading state is cleared.
                        if (sessions.isNotEmpty()) {
                            preferences.edit().putString("AutTokenUser",data.getAccessToken()).apply()
                            activeSessionCount = t.getData().getMaxActiveSession()
                            showRemoveSessionScreen()
                        }
                    }
                }
            }
        })
    }

    /**
     * The result of killing the chosen sessions is handled like a successful login: it keeps the
     * data, saves the notify categories as JSON and the expiry, and calls completeLogin even when
     * data is null.
     */
    private fun observeUserResponse() {
        viewModel.killTokenResult.observe(viewLifecycleOwner, object : Observer<AuthModel> {
            override fun onChanged(t: AuthModel) {
                setLoadingState(false)
                t.getData()?.let { data ->
                    authData = data
                    data.getUser()?.getAuthorizedPersonNotifyCategoryList()?.let {
                        val json = Gson().toJson(it)
                        preferences.edit()
                            .putString("authorizedPersonENotifyCategoryList", json).apply()
                    }
                    data.getTtl()?.let { ttl ->
                        saveExpiration(ttl)
                    }
                }
                completeLogin()
            }
        })
    }

    private fun observeLoadingToggle() {
        viewModel.loading.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                setLoadingState(true)
            }
        })
    }

    // Returns the first run of digits of the expected length, else the last run found in the
    // message, or "" if there is none
    private fun extractLastNumber(message: String, length: Int): String {
        var result = ""
        // Example: "code 12345, 2 min" with length 5 returns 12345. With length 0 no run can
        // match, so the last run, 2, is returned.
        val matcher = Pattern.compile("\\d+").matcher(message)
        while (matcher.find()) {
            // A run of the expected length is returned at once. Otherwise the last match survives,
            // and with no digits it stays "".
            result = matcher.group(0)
            if (length > 0 && result.length == length) return result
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
        // The JSON holds personType, username, password and legalNationalId, and
        // authenticateWithBiometric reads it back and resends it. Any type other than the first
        // three is stored under cipher_judge. Nothing is written unless BiometricManager reports
        // success.
        activity?.let {
            if (BiometricManager.from(it.applicationContext).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
                val body=LoginReqModel(personType,username,password, legalNationalId)
                val json = Gson().toJson(body)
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

    /**
     * Copies authData into preferences and marks Access as 1. Legal and judge users keep the login
     * national code, the others the national code, both under a type-specific key that the
     * canLoginWithFingerprint* checks compare with username. With a null authData the stored
     * values are null, and AppUtils.nationalCode becomes the text null.
     */
    private fun saveUserInfo() {
        preferences.edit().putString("Access", "1").apply()
        preferences.edit().putString("AutTokenUser", authData?.getAccessToken()).apply()
        preferences.edit().putString("FamilyNameUser", authData?.getUser()?.getFamilyName()).apply()
        preferences.edit().putString("ImageUser", authData?.getUser()?.getImage()).apply()
        preferences.edit().putString("fatherName", authData?.getUser()?.getFatherName()).apply()
        preferences.edit().putString("NameUser", authData?.getUser()?.getName()).apply()
        when (personType) {
            "legalPerson" -> {
                preferences.edit().putString("NationalCodeLegal", authData?.getUser()?.getLoginNationalCode()).apply()
                AppUtils.nationalCode = authData?.getUser()?.getLoginNationalCode().toString()
            }
            "privatePerson" -> {
                preferences.edit().putString("NationalCodePrivate", authData?.getUser()?.getNationalCode()).apply()
                AppUtils.nationalCode = authData?.getUser()?.getNationalCode().toString()
            }
            "lawyerPerson" -> {
                preferences.edit().putString("NationalCodeLawyer", authData?.getUser()?.getNationalCode()).apply()
                AppUtils.nationalCode = authData?.getUser()?.getNationalCode().toString()
            }
            "judgePerson" -> {
                preferences.edit().putString("NationalCodeJudge", authData?.getUser()?.getLoginNationalCode()).apply()
                AppUtils.nationalCode = authData?.getUser()?.getLoginNationalCode().toString()
            }
        }
        // PersonType is taken from the server's user type, not from personType, and
        // showLoginForPersonType later reads it.
        preferences.edit().putString("PersonType", authData?.getUser()?.getUserType()).apply()
        preferences.edit().putString("mobile", authData?.getUser()?.getMobilePhone()).apply()
        preferences.edit().putString("homeAddress", authData?.getUser()?.getHomeAddress()).apply()
        preferences.edit().putString("birthLocation", authData?.getUser()?.getBirthLocation()).apply()
    }

// Screen-state helpers of the login screen: sending the login and code
// requests, switching the person-type tabs, the fingerprint confirmation flow
// and the user-type dialog.
    private fun sendUserCode() {
        // Asks the view model to resend the code for the current otpRequestId.
        viewModel.resendCode(otpRequestId)
    }

    /**
     * Gathers the shared login fields, the screen size, userUuid, the stored push token and the
     * app version, and hands them to submitUserLogin. Without an activity the version is sent as
     * empty text. checkNotNull throws if the package reports no versionName.
     */
    private fun sendLoginRequest() {
        with(activity){
            var versionName = this?.run {
                packageManager?.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)?.let { checkNotNull(it.versionName) }
            } ?: ""

            if(preferences.getString("fcmToken", "").toString().isNotEmpty()){
                fcmToken = preferences.getString("fcmToken", "").toString()
            }
            viewModel.submitUserLogin(username = username,
                password = password,
                uuid = userUuid,
                width = screenWidth,
                height = screenHeight,
                type = personType,
                captchaValue = captchaText,
                captchaId = captchaId,
                legalNationalCode = legalNationalId,
                fcmToken = fcmToken,
                versionName = versionName)

        }
    }

    /**
     * Marks the judge tab as selected: it gets bg_disable_color and bold_color text, while the
     * other two get bg_enter_color and text_color. Both color paths choose the same colors;
     * ContextCompat is used on API 23 and up.
     */
    private fun selectJudgeTab(){
        requireView().findViewById<TextView>(R.id.btn_private_person).setBackgroundResource(R.drawable.bg_enter_color)
        requireView().findViewById<TextView>(R.id.btn_legal_person).setBackgroundResource(R.drawable.bg_enter_color)
        requireView().findViewById<TextView>(R.id.btn_judge_person).setBackgroundResource(R.drawable.bg_disable_color)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context?.let {
                requireView().findViewById<TextView>(R.id.btn_judge_person).setTextColor(
                    ContextCompat.getColor(
                        it, R.color.bold_color)
                )
            }
            context?.let {
                requireView().findViewById<TextView>(R.id.btn_private_person).setTextColor(
                    ContextCompat.getColor(
                        it, R.color.text_color))
                requireView().findViewById<TextView>(R.id.btn_legal_person).setTextColor(
                    ContextCompat.getColor(
                        it, R.color.text_color))
            }
        }else{
            requireView().findViewById<TextView>(R.id.btn_private_person).setTextColor(resources.getColor(R.color.text_color))
            requireView().findViewById<TextView>(R.id.btn_legal_person).setTextColor(resources.getColor(R.color.text_color))
            requireView().findViewById<TextView>(R.id.btn_judge_person).setTextColor(resources.getColor(R.color.bold_color))
        }
    }
    /**
     * The same pattern, with the legal tab selected.
     */
    private fun selectLegalTab(){
        requireView().findViewById<TextView>(R.id.btn_private_person).setBackgroundResource(R.drawable.bg_enter_color)
        requireView().findViewById<TextView>(R.id.btn_legal_person).setBackgroundResource(R.drawable.bg_disable_color)
        requireView().findViewById<TextView>(R.id.btn_judge_person).setBackgroundResource(R.drawable.bg_enter_color)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context?.let {
                requireView().findViewById<TextView>(R.id.btn_legal_person).setTextColor(
                    ContextCompat.getColor(
                        it, R.color.bold_color))
            }
            context?.let {
                requireView().findViewById<TextView>(R.id.btn_private_person).setTextColor(
                    ContextCompat.getColor(
                        it, R.color.text_color))
                requireView().findViewById<TextView>(R.id.btn_judge_person).setTextColor(
                    ContextCompat.getColor(
                        it, R.color.text_color))
            }
        }else{
            requireView().findViewById<TextView>(R.id.btn_private_person).setTextColor(resources.getColor(R.color.text_color))
            requireView().findViewById<TextView>(R.id.btn_legal_person).setTextColor(resources.getColor(R.color.bold_color))
            requireView().findViewById<TextView>(R.id.btn_judge_person).setTextColor(resources.getColor(R.color.text_color))
        }
    }

    /**
     * The same pattern, with the private tab selected.
     */
    private fun selectPrivateTab(){
        requireView().findViewById<TextView>(R.id.btn_private_person).setBackgroundResource(R.drawable.bg_disable_color)
        requireView().findViewById<TextView>(R.id.btn_legal_person).setBackgroundResource(R.drawable.bg_enter_color)
        requireView().findViewById<TextView>(R.id.btn_judge_person).setBackgroundResource(R.drawable.bg_enter_color)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context?.let {
                requireView().findViewById<TextView>(R.id.btn_private_person).setTextColor(
                    ContextCompat.getColor(
                        it, R.color.bold_color)
                )
            }
            context?.let {
                requireView().findViewById<TextView>(R.id.btn_legal_person).setTextColor(
                    ContextCompat.getColor(
                        it, R.color.text_color))
                requireView().findViewById<TextView>(R.id.btn_judge_person).setTextColor(
                    ContextCompat.getColor(
                        it, R.color.text_color))
            }
        }else{
            requireView().findViewById<TextView>(R.id.btn_private_person).setTextColor(resources.getColor(R.color.bold_color))
            requireView().findViewById<TextView>(R.id.btn_legal_person).setTextColor(resources.getColor(R.color.text_color))
            requireView().findViewById<TextView>(R.id.btn_judge_person).setTextColor(resources.getColor(R.color.text_color))
        }
    }

    /**
     * Replaces the other panels with the consent panel, stops the countdown and puts username into
     * the prompt. Confirm records 1 for the current type and saves the credentials; cancel records
     * 2. A later login with flag 1 saves the credentials again, and a flag of 2 skips this panel.
     */
    private fun showFingerPrintConfirm() {
        hideKeyboard(this)
        view?.findViewById<View>(R.id.ln_private_person)?.visibility = View.GONE
        view?.findViewById<View>(R.id.ln_login_verify)?.visibility = View.GONE
        cancelTimer()
        view?.findViewById<View>(R.id.ln_judge_person)?.visibility = View.GONE
        view?.findViewById<View>(R.id.ln_legal_person)?.visibility = View.GONE
        view?.findViewById<ScrollView>(R.id.main_scroll)?.visibility = View.GONE
        view?.findViewById<View>(R.id.ln_remove_user)?.visibility = View.GONE
        view?.findViewById<View>(R.id.ln_confirm_finger)?.visibility = View.VISIBLE
        val desireToSaveFingerPrint = String.format(
            resources.getString(R.string.do_u_want_save_your_finger_print),
            "<font color=\"#FE1860\">$username</font>"
        )
        // Html.fromHtml applies the font tag. The resulting text of hide_txt is then passed on to
        // txt_subtitle_finger_print through TextViewEx.setText.
        val spanned: Spanned = Html.fromHtml(desireToSaveFingerPrint)
        view?.findViewById<TextView>(R.id.hide_txt)?.text = spanned
        view?.findViewById<TextViewEx>(R.id.txt_subtitle_finger_print)?.setText(requireView().findViewById<TextView>(R.id.hide_txt).text.toString(), true)
        view?.findViewById<TextViewEx>(R.id.txt_desc_finger_print)?.setText(context?.resources?.getString(R.string.are_u_sure_save_your_finger_print), true)
        val btnConfirmFingerPrint = view?.findViewById<MaterialButton>(R.id.btn_confirm_finger_print)
        btnConfirmFingerPrint?.setOnClickListener {
            when(personType){
                "legalPerson" -> {
                    // Setting 1 is what lets canLoginWithFingerprintLegal return true and save the
                    // credentials again on later logins with the same national code.
                    preferences.edit().putInt("confirmFingerPrintLegal", 1).apply()
                }
                "privatePerson" -> {
                    preferences.edit().putInt("confirmFingerPrintPrivate", 1).apply()
                }
                "lawyerPerson" -> {
                    preferences.edit().putInt("confirmFingerPrintLawyer", 1).apply()
                }
                "judgePerson" -> {
                    preferences.edit().putInt("confirmFingerPrintJudge", 1).apply()
                }
            }
            saveUserInfo()
            // Only the confirm path calls saveLoginRequest. Both buttons save the user info
            // and go to the home screen.
            saveLoginRequest()
            setLoadingState(false)
            findNavController().navigate(R.id.action_loginFragment_to_homeFragment)
        }
        val btnCancelFingerPrint = view?.findViewById<MaterialButton>(R.id.btn_cancel_finger_print)
        btnCancelFingerPrint?.setOnClickListener {
            when(personType){
                "legalPerson" -> {
                    // Setting 2 records the refusal, so later logins with the same national code
                    // go home without this panel and without saving credentials.
                    preferences.edit().putInt("confirmFingerPrintLegal", 2).apply()
                }
                "privatePerson" -> {
                    preferences.edit().putInt("confirmFingerPrintPrivate", 2).apply()
                }
                "lawyerPerson" -> {
                    preferences.edit().putInt("confirmFingerPrintLawyer", 2).apply()
                }
                "judgePerson" -> {
                    preferences.edit().putInt("confirmFingerPrintJudge", 2).apply()
                }
            }
            saveUserInfo()
            setLoadingState(false)
            findNavController().navigate(R.id.action_loginFragment_to_homeFragment)
        }
    }

    /**
     * Shown when both a private and a lawyer request are saved. The user picks one, and confirm
     * starts the biometric prompt for that key. The dialog closes on confirm whatever was picked;
     * with nothing picked, only incorrect_data is shown. Its width is screenWidth / 1.3, so 1080
     * px gives 830.
     */
    private fun showUserTypeDialog() {
        val dialog = context?.let { Dialog(it) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(true)
        dialog?.setContentView(R.layout.confirm_dialog_user_type_layout)
        val lnPrivatePersonType = dialog?.findViewById<LinearLayout>(R.id.ln_private_person_type) as LinearLayout
        val checkPrivatePersonType = dialog?.findViewById<ImageView>(R.id.check_private_person_type) as ImageView
        val lnLawyerPersonType = dialog?.findViewById<LinearLayout>(R.id.ln_lawyer_person_type) as LinearLayout
        val checkLawyerPersonType = dialog?.findViewById<ImageView>(R.id.check_lawyer_person_type) as ImageView
        val lnCloseConfirmType = dialog?.findViewById<LinearLayout>(R.id.ln_close_confirm_type) as LinearLayout
        val imgCloseConfirmType = dialog?.findViewById<ImageButton>(R.id.img_close_confirm_type) as ImageButton
        val btnConfirmType = dialog?.findViewById<MaterialButton>(R.id.btn_confirm_finger_print_type) as MaterialButton

        lnCloseConfirmType.setOnClickListener { dialog?.dismiss() }
        imgCloseConfirmType.setOnClickListener { dialog?.dismiss() }

        // 0: nothing chosen, 1: private person, 2: lawyer
        var cipherType = 0
        // Choosing one option clears the other, so only the last tap counts.
        lnPrivatePersonType.setOnClickListener {
            lnPrivatePersonType.isSelected = true
            checkPrivatePersonType.visibility = View.VISIBLE
            lnLawyerPersonType.isSelected = false
            checkLawyerPersonType.visibility = View.GONE
            cipherType = 1
        }
        lnLawyerPersonType.setOnClickListener {
            lnLawyerPersonType.isSelected = true
            checkLawyerPersonType.visibility = View.VISIBLE
            lnPrivatePersonType.isSelected = false
            checkPrivatePersonType.visibility = View.GONE
            cipherType = 2
        }

        // The slide-out animation starts on the dialog's content view, and dismiss follows within
        // the same click.
        btnConfirmType.setOnClickListener {
            ((dialog?.window
                ?: throw NullPointerException()).decorView as ViewGroup).getChildAt(0).startAnimation(
                AnimationUtils.loadAnimation(context, R.anim.slide_out_left)
            )
            when (cipherType) {
                0 -> {
                    context?.getString(R.string.incorrect_data)
                        ?.let { showSnackbar(requireView().findViewById<FrameLayout>(R.id.parent_frame), 0, it) }!!
                        .show()
                }
                1 -> {
                    authenticateWithBiometric("cipher_private")
                }
                2 -> {
                    authenticateWithBiometric("cipher_lawyer")
                }
            }
            dialog?.dismiss()
        }
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Replaces the process VM policy with an empty one before the dialog is shown.
        StrictMode.setVmPolicy(VmPolicy.Builder().build())
        dialog?.window?.setGravity(Gravity.CENTER)
        val params = dialog?.window?.attributes
        params?.width = (screenWidth.toDouble() /1.3).toInt()
        dialog?.window?.attributes = params
        dialog?.show()
    }

    /**
     * Shows the server message held in otp in a WebView, wrapped in an HTML page that sets the app
     * font and justified text. Confirm moves on to the code step. Height is screenHeight / 1.7 and
     * width screenWidth / 1.3, so a 1080 by 2340 px screen gives 830 by 1376.
     */
    private fun showVerifyDialog() {

        if (otp.isNotEmpty()) {
            var body = otp
            if (body.isNotEmpty()) {
                // Keep only the markup between <body> and </body>
                if (body.contains("<body>")) {
                    // Example: a<body>b</body>c keeps b. Without a closing tag, everything after
                    // <body> is kept.
                    body = body.split("<body>")[1]
                    if (body.contains("</body>")) body = body.split("</body>")[0]
                }

                var temp1 =
                    "<html><div style=\"text-align: justify;text-justify: inter-word;\"><head><style type=\"text/css\">@font-face {font-family: medium_fa;src: url(\"file:///android_res/font/iransans_fa.ttf\")}" +
                            "body {font-family: medium_fa;font-size: small;text-align: justify;text-justify: inter-word;line-height: 1.7em;}</style>" +
                            "</div></head><body style=\"color:#000\";>" + body + "</body></html>"
                val dialog =    context?.let {    Dialog(it) }
                // The dialog cannot be cancelled, so one of its buttons must close it.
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
                // also calls sendUserCode().
                if (canResend) {
                    btnResend.visibility = View.VISIBLE
                    btnResend.setOnClickListener {
                        showVerifyStep()
                        sendUserCode()
                        dialog.dismiss()
                    }
                } else btnResend.visibility = View.GONE
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
                dialog?.window?.setGravity(Gravity.CENTER)
                var attr = dialog.window?.attributes
                attr?.height = (screenHeight / 1.7).toInt()
                attr?.width = (screenWidth / 1.3  ).toInt()
                dialog?.window?.attributes = attr
                dialog.show()
            }
        }
    }


    /**
     * Loads captchaImage into the given view with Glide, fitted and with corners rounded by 5
     * pixels. Without a context, nothing is loaded.
     */
    private fun loadCaptchaImage(v: ImageView) {
        // A captchaImage carrying the "data:invalidFile" marker is reported with a toast instead of
        // being handed to Glide.
        if (!captchaImage.contains("data:invalidFile")) {
            val requestOptions = RequestOptions()
                .transform(FitCenter(), RoundedCorners(5))
            try {
                context?.let {
                    Glide.with(it)
                        .asBitmap()
                        .load(captchaImage)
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

    /**
     * Sets personType and shows only the judge form, clears the code field, selects the judge tab
     * and stops the countdown. Unlike showPrivatePersonForm, it does not restore main_scroll or
     * hide ln_remove_user.
     */
    private fun showJudgePersonForm() {
        personType = "judgePerson"
        view?.findViewById<View>(ResourceIds.ln_private_person)?.visibility = View.GONE
        view?.findViewById<View>(ResourceIds.ln_legal_person)?.visibility = View.GONE
        view?.findViewById<View>(ResourceIds.ln_judge_person)?.visibility = View.VISIBLE
        view?.findViewById<View>(ResourceIds.ln_login_verify)?.visibility = View.GONE
        view?.findViewById<TextInputEditText>(ResourceIds.et_otp)?.setText("")
        selectJudgeTab()
        cancelTimer()
    }

    /**
     * The same for the legal form, with the same difference from showPrivatePersonForm.
     */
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

    /**
     * This form also restores main_scroll and hides the removal panel, so it brings the main
     * screen back after showRemoveSessionScreen has hidden it.
     */
    private fun showPrivatePersonForm() {
        personType = "privatePerson"
        view?.findViewById<View>(ResourceIds.ln_private_person)?.visibility = View.VISIBLE
        view?.findViewById<ScrollView>(ResourceIds.main_scroll)?.visibility = View.VISIBLE
        view?.findViewById<View>(ResourceIds.ln_legal_person)?.visibility = View.GONE
        view?.findViewById<View>(ResourceIds.ln_judge_person)?.visibility = View.GONE
        view?.findViewById<View>(ResourceIds.ln_login_verify)?.visibility = View.GONE
        view?.findViewById<View>(ResourceIds.ln_remove_user)?.visibility = View.GONE
        view?.findViewById<TextInputEditText>(ResourceIds.et_otp)?.setText("")
        cancelTimer()
        selectPrivateTab()

    }

    /**
     * Opens the URL stored under sanaRegisterUrl with an ACTION_VIEW intent, but only when it is
     * not blank and no request is loading.
     */
    private fun openRegisterLink() {
        if (canOpenRegister) {
            canOpenRegister = true
            if (preferences.getString("sanaRegisterUrl", "").toString().isNotBlank()) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(preferences.getString("sanaRegisterUrl", "").toString())
                startActivity(intent)
            }
        }
    }

    /**
     * Replays a saved login request; model is the encrypted-preference key to read. It prompts
     * only when canAuthenticate succeeds and both prompt texts exist, and otherwise shows the
     * not-found message. On success the JSON restores personType and the credentials, the captcha
     * answer is taken from the visible captcha row of that type, and sendLoginRequest runs. Errors
     * and failures only reach the base callbacks.
     */
    private fun authenticateWithBiometric(model: String) {
        if (context != null) {
            if (biometricManager?.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
                && biometricTitle.isNotEmpty() && biometricSubtitle.isNotEmpty()
            ) {
                val executor = ContextCompat.getMainExecutor(requireContext())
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
                            if (encryptedPreference.getString(model, "").length > 0) {
                                val loginModel = Gson().fromJson(
                                    encryptedPreference.getString(model, ""),
                                    LoginReqModel::class.java
                                )
                                // toString turns a null field of the stored model into the text
                                // null.
                                username = loginModel.userName.toString()
                                password = loginModel.password.toString()
                                legalNationalId = loginModel.legalNationalCode.toString()
                                personType = loginModel.personType.toString()
                                // The captcha answer is read only from a row that is visible;
                                // otherwise captchaText keeps its previous value.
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
                                sendLoginRequest()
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
                return
            }
            showFingerprintNotFoundMessage()
        }
    }

    /**
     * Shows the removal panel with the allowed count in its description, lists sessionList through
     * a new adapter and sets Access to 0. The button sends sessions, the entries toggled through
     * onDeviceRemove, not the whole sessionList.
     */
    private fun showRemoveSessionScreen() {
        val confirmRemoveDevice = Html.fromHtml(String.format(resources.getString(R.string.active_device_desc), activeSessionCount.toString()))
        view?.findViewById<TextView>(ResourceIds.txt_subtitle_remove)?.text = confirmRemoveDevice
        // With lastSmsTime at 0, a countdown started later by onResume finishes at once.
        lastSmsTime = 0
        view?.findViewById<View>(ResourceIds.ln_private_person)?.visibility = View.GONE
        view?.findViewById<View>(ResourceIds.ln_login_verify)?.visibility = View.GONE
        cancelTimer()
        view?.findViewById<View>(ResourceIds.ln_judge_person)?.visibility = View.GONE
        view?.findViewById<View>(ResourceIds.ln_legal_person)?.visibility = View.GONE
        view?.findViewById<ScrollView>(ResourceIds.main_scroll)?.visibility = View.GONE
        view?.findViewById<View>(ResourceIds.ln_remove_user)?.visibility = View.VISIBLE
        view?.findViewById<MaterialButton>(ResourceIds.btn_login_remove)?.setOnClickListener {
            // Taps do nothing unless canOpenRegister is true. With no sessions a snackbar is shown;
            // otherwise every other token is killed at once.
            if (canOpenRegister) {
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
        // Access 0 is stored while sessions must be removed; saveUserInfo sets it back to 1 after
        // a completed login.
        preferences.edit().putString("Access","0").apply()
        adapter = DeviceSessionAdapter(sessionList, onItemClicked = this)
        requireView().findViewById<RecyclerView>(ResourceIds.recycler_rm) .layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(ResourceIds.recycler_rm) .adapter = adapter
    }


    interface OnActionListener {
        fun onAction()
    }

    /**
     * Does all the view setup, because the view exists by now. It builds the encrypted store,
     * wires the register, report, forgot-password and tab links, reads the display size, picks
     * biometric texts from the hardware and registers the view-model observers and text watchers.
     * It ends by starting the SMS retriever. Observers use viewLifecycleOwner, so they stop with
     * the view.
     */
    @SuppressLint("ResourceAsColor")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        context?.let { Dialog(it) }
        registerBackHandler()
        // The store must exist before the cipher lookups below and before any biometric handler
        // runs.
        encryptedPreference = EncryptedPreferences.build(
            context!!,
            resources.getString(R.string.app_name)

        )
        requireView().findViewById<TextView>(ResourceIds.txt_register).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(
                view: View?
            ) {
                openRegisterLink()
            }

        })

        requireView().findViewById<TextView>(ResourceIds.txt_register_legal).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(
                view: View?
            ) {
                openRegisterLink()
            }

        })
        requireView().findViewById<TextView>(ResourceIds.txt_register_judge).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(
                view: View?
            ) {
                openRegisterLink()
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
        // Only the legal and judge requests are kept in fields, for loadLegalSession and
        // loadJudgeSession.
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
        // The pixel size is read once here and used by the dialogs and the login request.
        activity?.let { getDisplayMetrics(it)?.let { it1 ->
            screenHeight = it1.heightPixels
            screenWidth = it1.widthPixels
        } }


        // Each of the seven non-empty combinations of fingerprint, face and iris sets a prompt
        // title, description and button label. Fingerprint alone uses the fingerprint texts,
        // fingerprint with face or iris the combined face_finger texts, and anything without
        // fingerprint the face texts. With none of the three, the texts stay empty and
        // authenticateWithBiometric does not prompt.
        context?.let {
            biometricManager = BiometricManager.from(it)
            val packageManager = it.packageManager
            hasFingerprint = packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
            hasFace = packageManager.hasSystemFeature(PackageManager.FEATURE_FACE)
            hasIris = packageManager.hasSystemFeature(PackageManager.FEATURE_IRIS)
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

        // Below API 23 the biometric buttons keep the visibility the layout gives them and
        // fingerprintEnabled stays false, so completeLogin never shows the consent panel there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


            // The buttons are shown when biometrics are usable, merely not enrolled, or when any
            // biometric feature exists; the same case records hasHardware.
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
                preferences.edit().putBoolean("hasHardware", true).apply()
            }

        }
        requireView().findViewById<LinearLayout>(ResourceIds.ln_report).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(
                view: View?
            ) {

                // Navigation only happens while canOpenRegister is true. The loading state is cleared
                // before leaving the screen.
                if (canOpenRegister) {
                    setLoadingState(false)
                findNavController().navigate(R.id.action_loginFragment_to_reportFragment)
                }

            }
        })
        // An absent UserUuid becomes empty text.
        userUuid = preferences.getString("UserUuid", "").toString()

        // Access is set to 1 only when nothing is stored yet.
        if (preferences.getString("Access", "")
                .isNullOrEmpty()
        ) preferences.edit().putString("Access", "1").apply()

        // Each observer is registered once here, except the resend observer, which
        // setupOtpListeners adds.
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
                if (canOpenRegister) {
                    setLoadingState(false)
                    findNavController().navigate(R.id.action_loginFragment_to_forgetPasswordFragment)
                }
            }
        })

        requireView().findViewById<TextView>(ResourceIds.txt_forget_password_legal).setOnClickListener(
            object : View.OnClickListener {override fun onClick(view: View?) {
                if (canOpenRegister) {
                    setLoadingState(false)
                    findNavController().navigate(R.id.action_loginFragment_to_forgetPasswordFragment)
                }
            }
        } )
        requireView().findViewById<TextView>(ResourceIds.txt_forget_password_judge).setOnClickListener(
            object : View.OnClickListener {override fun onClick(view: View?) {
                if (canOpenRegister) {
                    setLoadingState(false)
                    findNavController().navigate(R.id.action_loginFragment_to_forgetPasswordFragment)
                }
            }
        })

        requireView().findViewById<TextView>(ResourceIds.btn_private_person).setOnClickListener(
            object : View.OnClickListener {override fun onClick(view: View?) {
                if (canOpenRegister) {
                    showPrivatePersonForm()
                }
            }
        })
        requireView().findViewById<TextView>(ResourceIds.btn_legal_person).setOnClickListener(
            object : View.OnClickListener {override fun onClick(view: View?) {
                if (canOpenRegister) {
                    showLegalPersonForm()
                }
            }
        })
        requireView().findViewById<TextView>(ResourceIds.btn_judge_person).setOnClickListener(
            object : View.OnClickListener {override fun onClick(view: View?) {
                if (canOpenRegister) {
                    showJudgePersonForm()
                }
            }
        })


        // Observe OTP result
        viewModel.otpResult.observe(viewLifecycleOwner, object : Observer<OtpModel> {
            // Loading is cleared and showVerifyDialog() runs on every OTP result, even when
            // data is null. The individual setters run only for fields that are non-null.
            override fun onChanged(otpModel: OtpModel) {
                setLoadingState(false)
                otpModel.data?.let {
                    it.otpTime?.let { millis ->
                        millis.toInt().let {
                            resendIntervalSeconds = (
                                millis.toInt()
                            ).toLong()
                        }
                    }
                    it.reference?.let { it1 -> otpRequestId = it1 }
                    it.message?.let { it1 -> otp = it1 }
                    // isOtpSentBefore decides whether showVerifyDialog offers its resend button.
                    it.isOtpSentBefore.let { it1 -> canResend = it1 }
                }

                showVerifyDialog()
            }

        })
        // Observe Auth response
        viewModel.authSuccess.observe(viewLifecycleOwner, object : Observer<AuthModel> {
            // completeLogin() runs even when the response carries no data.
            override fun onChanged(authModel: AuthModel) {
                setLoadingState(false)
                authModel.data?.let {
                    authData = it
                    // The notify categories are saved as JSON under
                    // authorizedPersonENotifyCategoryList, the same key that the kill-token
                    // observer writes.
                    it.user?.let { user ->
                        user.authorizedPersonNotifyCategoryList?.let { categories ->
                            val json = Gson().toJson(categories)
                            preferences.edit()
                                .putString("authorizedPersonENotifyCategoryList", json)
                                .apply()
                        }
                    }

                    // The ttl value is what is handed to saveExpiration. Nothing is passed
                    // when ttl is null.
                    it.ttl?.let { token -> saveExpiration(token) }
                }
                completeLogin()
            }

        })
        // The receiver registered here is removed in onDestroyView.
        startSmsRetriever()

        try {
            // Each watcher sits on a national-code field and moves focus at 10 characters.
            requireView().findViewById<TextInputEditText>(ResourceIds.edit_nationalcode_private).addTextChangedListener(privatePasswordWatcher)
            requireView().findViewById<TextInputEditText>(ResourceIds.edit_nationalcode_legal).addTextChangedListener(legalNationalIdWatcher)
            requireView().findViewById<TextInputEditText>(ResourceIds.edit_nationalcode_judge).addTextChangedListener(judgePasswordWatcher)
        } catch (nullpointer: NullPointerException) {
            // Ignored when a view is not available
        }
        try {
            val otpCode = requireView().findViewById<TextInputEditText>(ResourceIds.et_otp)
            // The hint is blank while the code field has focus and returns to otp_code when focus
            // leaves.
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


    /**
     * Stops loading and routes the user according to the user type.
     */
    fun observeLoginResult() {
        viewModel.lockedOut.observe(viewLifecycleOwner, Observer<Boolean> {
            setLoadingState(false)
            hideKeyboard(this)
            // Lawyer users return to the private form, and any type other than private, lawyer or
            // legal returns to the judge form.
            if (personType == "privatePerson" || personType == "lawyerPerson") {
                showPrivatePersonForm()
            } else if (personType == "legalPerson") {
                showLegalPersonForm()
            } else {
                showJudgePersonForm()
            }
        })
    }

    /**
     * On any captchaMessage the loading state is cleared and not_access is shown; the emitted text
     * itself is not displayed.
     */
    fun observeError() {
        viewModel.captchaMessage.observe(viewLifecycleOwner, Observer<String> {
            setLoadingState(false)
            val snackbar = context?.getString(R.string.not_access)?.let { it1 ->
                showSnackbar(parent_frame, 0, it1)
            }
            snackbar!!.show()
        })
    }


    /**
     * The host context must implement ActionCallback; any other host fails here with a
     * ClassCastException that names the context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = try {
            context as ActionCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnCompleteListener")
        }
    }

    /**
     * Tells the host through onComplete as soon as the fragment is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listener?.onComplete()
    }

    /**
     * Sets the window to resize for the keyboard and to show it, then inflates login_fragment. All
     * wiring waits for onActivityCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        return inflater.inflate(R.layout.login_fragment, container, false)
    }

    /**
     * Unregisters the SMS receiver while a context exists, and stops the countdown so that no tick
     * updates a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (smsReceiver != null && context != null) {
            val receiver = smsReceiver
            activity?.unregisterReceiver(receiver)
        }
        cancelTimer()
    }

    /**
     * Restarts the countdown from the full lastSmsTime, not from where a running one stopped,
     * because ticks do not update lastSmsTime. Example: paused with 40 s of 120 left, it shows
     * 02:00 again.
     */
    override fun onResume() {
        super.onResume()
        startResendTimer()
    }

    override fun onTimeout() {
    }


    /**
     * Adds the clicked session to the selection, or removes it when already selected.
     */
    override fun onDeviceRemove(dataClick: OtherSessions) {
        // Example: tapping A gives [A], then B gives [A, B], then A again gives [B]. Entries match
        // on key and listKey, and the third field is null. Taps are ignored while loading.
        if (canOpenRegister) {
            val thisID = SessionDataModel(dataClick.key, dataClick.listKey, null)
            if (!sessionsInitialized) {
                sessionsInitialized = true
                sessions = mutableListOf(thisID)
            } else {
                val firstIndices = sessions?.withIndex()?.mapNotNull { (index, sessionData) ->
                    if (sessionData.key == thisID.key && sessionData.listKey == thisID.listKey) {
                        index
                    } else {
                        null
                    }
                }

                firstIndices?.let { indices ->
                    if (indices.isEmpty()) {
                        sessions?.add(thisID)
                    } else {
                        val indexToRemove = indices[0]
                        sessions?.removeAt(indexToRemove)
                    }
                }
            }
        }
    }

    /**
     * Fills et_otp from the text passed in as otp, taking the run of digits whose length is the
     * OtpLenght preference. When that preference is unset (0), the last run of digits is used.
     */
    override fun onCountdownUpdate(otp: String) {
        et_otp.setText(
            extractLastNumber(
                otp,
                preferences.getInt("OtpLenght", 0)
            )
        )

        if (smsReceiver != null && context != null) {
            val receiver = smsReceiver
        }

    }
}
