/*
 * Runs a two-stage password recovery screen. In the first stage the user submits identity data
 * (national code, birth date, serial number, mobile, optional email) plus a captcha. After a
 * success response the screen switches to a verification panel, where codes sent to the mobile
 * number and to the email are submitted with a fresh captcha. Every request goes through
 * ForgetPasswordViewModel, and its LiveData observers write shared fields (captchaId, token,
 * mobileNumber, remainingTime) that later requests read. enabledState blocks back, toolbar and
 * captcha-refresh actions while loading or once navigation to login has begun. A CountDownTimer
 * returns the screen to the first stage when the code expires.
 */
package ir.lorritor.edalatehamrah.features.authentication.forget

import android.app.Activity
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.text.InputType
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.os.Bundle
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText

import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.BaseFragment
import ir.lorritor.edalatehamrah.pojos.AnswerToSurveyDataModel
import ir.lorritor.edalatehamrah.pojos.CaptchaDataModel
import ir.lorritor.edalatehamrah.pojos.ForgetPasswordDataModel
import ir.lorritor.edalatehamrah.pojos.ForgetPasswordReqModel
import ir.lorritor.edalatehamrah.pojos.VerifyPasswordReqModel
import ir.lorritor.edalatehamrah.utils.DatePickerUtils

import org.koin.android.ext.android.inject

class ForgetPasswordFragment : BaseFragment() {
    /**
     * Injected lazily by Koin. Requests go out through its methods, and results come back only
     * through the LiveData fields observed below.
     */
    private val viewModel: ForgetPasswordViewModel by inject()
    /**
     * Assigned only in submitForgetRequest, immediately before it is sent.
     */
    private lateinit var forgetRequest: ForgetPasswordReqModel
    private var verifyRequest: VerifyPasswordReqModel? = null
    /**
     * True while the verification panel is shown. It decides which image view receives a captcha
     * and what the toolbar back button does.
     */
    private var verifyMode: Boolean = false
    /**
     * Two-digit minute and second strings written on each timer tick and joined as "mm:ss".
     */
    lateinit var minutes: String
    lateinit var seconds: String
    private var timer: CountDownTimer? = null
    /**
     * Code lifetime in seconds taken from otpTime. It is copied into timerDuration when the panel
     * opens, and timerDuration is multiplied by 1000 to get the countdown in milliseconds.
     */
    private var remainingTime: Long = 0L
    private var timerDuration: Long = 0L
    /**
     * False while a request is loading or after navigation to login has started. Guarded actions
     * ignore taps while it is false.
     */
    private var enabledState: Boolean = true
    /**
     * Replaced by each captcha response and sent with both the forget and verify requests, so it
     * always names the most recently loaded image.
     */
    private var captchaId: String = ""
    private var captchaImageUrl: String = ""
    /**
     * Session id from the forget-password success. It is passed to every captcha refresh and is
     * cleared by resetForm.
     */
    private var token: String = ""
    /**
     * Filled from otpReference of the success response, not from the form field, and reused in the
     * verify request.
     */
    private var mobileNumber: String = ""
    /**
     * Persian calendar parts of the last picked date. They reopen the picker on that date, but
     * only once selectedDate is non-blank.
     */
    private var year: Int = 0
    private var month: Int = 0
    private var day: Int = 0
    private var message: String = ""
    private var selectedDate: String = ""

    /**
     * Reads every field's current text at the moment of the call, together with the captchaId from
     * the last captcha response. It is called only after validateForgetForm has passed.
     */
    private fun submitForgetRequest() {
        with(view) {
            val nationalCode = this!!.findViewById<TextInputEditText>(R.id.edit_national_code_forget).text.toString()
            val mobileNumber = this.findViewById<TextInputEditText>(R.id.edit_mobile_forget).text.toString()
            val birthDate = this.findViewById<AutoCompleteTextView>(R.id.edit_date_forget).text.toString()
            val serialNumber = this.findViewById<TextInputEditText>(R.id.edit_serial_number_forget).text.toString()
            val captcha = this.findViewById<EditText>(R.id.captcha_text_forget).text.toString()
            val email = this.findViewById<TextInputEditText>(R.id.edit_email_forget).text.toString()
            // Argument order is national code, mobile, email, birth date, serial number, captcha
            // id, captcha text. The email may be an empty string here.
            forgetRequest = ForgetPasswordReqModel(nationalCode, mobileNumber, email, birthDate, serialNumber, captchaId, captcha)
            viewModel.reqForgetPassword(forgetRequest)
        }
    }

    /**
     * The else-if chain stops at the first blank required field and shows one generic
     * incorrect_data message, whichever field is empty. Email is not in the chain, so it is
     * optional.
     */
    private fun validateForgetForm() {
        with(view) {
            var validForm = true
            if (this!!.findViewById<TextInputEditText>(R.id.edit_national_code_forget).text.toString().trim().isBlank()) {
                validForm = false
            } else if (this.findViewById<AutoCompleteTextView>(R.id.edit_date_forget).text.toString().trim().isBlank()) {
                validForm = false
            } else if (this.findViewById<TextInputEditText>(R.id.edit_serial_number_forget).text.toString().trim().isBlank()) {
                validForm = false
            } else if (this.findViewById<TextInputEditText>(R.id.edit_mobile_forget).text.toString().trim().isBlank()) {
                validForm = false
            } else if (this.findViewById<EditText>(R.id.captcha_text_forget).text.toString().trim().isBlank()) {
                validForm = false
            }
            if (validForm) {
                val email = this.findViewById<TextInputEditText>(R.id.edit_email_forget).text.toString()
                // isValidEmail returns true for blank input, so an empty email passes. Only a
                // non-empty, malformed address blocks the request.
                if (isValidEmail(email.trim())) {
                    submitForgetRequest()
                } else {
                    showInvalidEmail()
                }
            } else {
                // The message is shown on ln_forget_parent, the same anchor used by every snackbar
                // in this fragment.
                this@ForgetPasswordFragment.context?.getString(R.string.incorrect_data)?.let { incorrectFrameMessage ->
                    showSnackbar(
                        this.findViewById(R.id.ln_forget_parent),
                        Snackbar.LENGTH_LONG,
                        incorrectFrameMessage
                    )
                }!!.show()
            }
        }
    }

    /**
     * The mobile code and the captcha are required, while the email code may be left blank. The
     * mobile number comes from the earlier success response rather than from user input.
     */
    private fun submitVerifyRequest() {
        with(view) {
            if (this!!.findViewById<TextInputEditText>(R.id.edit_mobile_code_verify_password).text.toString().trim().isBlank()) {
                this@ForgetPasswordFragment.context?.getString(R.string.incorrect_data)?.let { incorrectFrameMessage ->
                    showSnackbar(
                        this.findViewById(R.id.ln_forget_parent),
                        Snackbar.LENGTH_LONG,
                        incorrectFrameMessage
                    )
                }!!.show()
            } else if (this.findViewById<EditText>(R.id.captcha_text_verify_password).text.toString().trim().isBlank()) {
                this@ForgetPasswordFragment.context?.getString(R.string.incorrect_data)?.let { incorrectFrameMessage ->
                    showSnackbar(
                        this.findViewById(R.id.ln_forget_parent),
                        Snackbar.LENGTH_LONG,
                        incorrectFrameMessage
                    )
                }!!.show()
            } else {
                // Reads the fragment field explicitly because inside with(view) the name could
                // otherwise be taken for a view member.
                val mobileNumber = this@ForgetPasswordFragment.mobileNumber
                val mobileCode = this.findViewById<TextInputEditText>(R.id.edit_mobile_code_verify_password).text.toString()
                val emailCode = this.findViewById<TextInputEditText>(R.id.edit_email_code_verify_password).text.toString()
                val captcha = this.findViewById<EditText>(R.id.captcha_text_verify_password).text.toString()
                verifyRequest = VerifyPasswordReqModel(mobileNumber, mobileCode, emailCode, captchaId, captcha)
                verifyRequest?.let {
                    viewModel.reqVerifyPassword(it)
                }
            }
        }
    }

    /**
     * Fills a fresh DisplayMetrics object from the activity's default display.
     */
    private fun getDisplayMetrics(activity: Activity): DisplayMetrics {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics
    }

    /**
     * Wires all taps for both stages. The verify button is not gated by enabledState, while back
     * and captcha refresh are.
     */
    private fun bindClickListeners() {
        with(view) {
            this!!.findViewById<LinearLayout>(R.id.ln_back_toolbar).setOnClickListener {
                if (enabledState) {
                    // In the first stage back leaves for login. In the verify stage it only
                    // returns to the first stage through resetForm.
                    if (verifyMode.not()) {
                        // Cleared before navigating so that a second tap cannot trigger a second
                        // navigation.
                        enabledState = false
                        findNavController().navigate(R.id.loginFragment)
                    } else {
                        resetForm()
                    }
                }
            }
            this.findViewById<MaterialButton>(R.id.btn_forget).setOnClickListener {
                validateForgetForm()
            }
            // The date field cannot be typed into. Gaining focus is what opens the picker.
            this.findViewById<AutoCompleteTextView>(R.id.edit_date_forget).setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    openDatePicker()
                }
            }
            this.findViewById<MaterialButton>(R.id.btn_verify_password).setOnClickListener {
                submitVerifyRequest()
            }
            this.findViewById<AppCompatImageView>(R.id.img_refresh_captcha_forget).setOnClickListener {
                if (enabledState) {
                    requestCaptcha()
                }
            }
            this.findViewById<AppCompatImageView>(R.id.img_refresh_captcha_verify_password).setOnClickListener {
                if (enabledState) {
                    requestCaptcha()
                }
            }
            // TYPE_NULL keeps the soft keyboard from appearing, so the date can only come from the
            // picker.
            this.findViewById<AutoCompleteTextView>(R.id.edit_date_forget).inputType = InputType.TYPE_NULL
        }
    }

    private fun showInvalidEmail() {
        context?.getString(R.string.incorrect_email)?.let { invalidEmail ->
            showSnackbar(
                requireView().findViewById(R.id.ln_forget_parent),
                Snackbar.LENGTH_LONG,
                invalidEmail
            )
        }!!.show()
    }

    private fun isValidEmail(target: CharSequence?): Boolean {
        return if (target.isNullOrBlank()) {
            true
        } else {
            android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }
    }

    /**
     * Posted through runOnUiThread, so nothing happens if the fragment has no activity. true
     * disables the forget button, shows the spinner and the ln_disable_forget overlay, and clears
     * enabledState. false reverses all four.
     */
    private fun setLoading(loading: Boolean) {
        activity?.runOnUiThread {
            if (loading) {
                requireView().findViewById<MaterialButton>(R.id.btn_forget).isEnabled = false
                enabledState = false
                requireView().findViewById<SpinKitView>(R.id.progress_bar_parent_forget)?.visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ln_disable_forget)?.visibility = View.VISIBLE
            } else {
                requireView().findViewById<MaterialButton>(R.id.btn_forget).isEnabled = true
                enabledState = true
                requireView().findViewById<SpinKitView>(R.id.progress_bar_parent_forget)?.visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ln_disable_forget)?.visibility = View.GONE
            }
        }
    }

    /**
     * On any emptyMessage emission, ends loading, shows not_access, and fetches a new captcha for
     * the next attempt.
     */
    private fun observeAccessDenied() {
        viewModel.emptyMessage.observe(viewLifecycleOwner, Observer<String> {
            setLoading(false)
            context?.getString(R.string.not_access)?.let { accessDenied ->
                showSnackbar(
                    requireView().findViewById(R.id.ln_forget_parent),
                    Snackbar.LENGTH_LONG,
                    accessDenied
                )
            }!!.show()
            requestCaptcha()
        })
    }

    private fun observeCaptchaHide() {
        // Any emission, true or false, hides the captcha block. Only the two captcha observers
        // make it visible again.
        viewModel.loading.observe(viewLifecycleOwner, Observer<Boolean> {
            requireView().findViewById<LinearLayout>(R.id.ln_captcha_forget).visibility = View.GONE
        })
    }

    /**
     * A null value is ignored. Non-empty text from the server is shown as is, and an empty string
     * shows the generic network_error instead. Both non-null cases end with a new captcha request.
     */
    private fun observeForgetResult() {
        viewModel.message.observe(viewLifecycleOwner, Observer<String?> {
            setLoading(false)
            if (it != null) {
                if (it.isNotEmpty()) {
                    showSnackbar(
                        requireView().findViewById(R.id.ln_forget_parent),
                        Snackbar.LENGTH_LONG,
                        it
                    )?.show()
                } else {
                    context?.getString(R.string.network_error)?.let { networkError ->
                        showSnackbar(
                            requireView().findViewById(R.id.ln_forget_parent),
                            Snackbar.LENGTH_LONG,
                            networkError
                        )
                    }!!.show()
                }
                requestCaptcha()
            }
        })
    }

    private fun observeForgetSuccess() {
        viewModel.forgetPasswordResult.observe(viewLifecycleOwner, Observer<ForgetPasswordDataModel> {
            setLoading(false)
            // otpTime is converted to Int and then to Long seconds. Null fields in the response
            // keep the previous values of their targets.
            it.otpTime?.toInt()?.let { time -> remainingTime = time.toLong() }
            it.otpReference?.let { reference -> mobileNumber = reference }
            it.sessionId?.let { session -> token = session }
            it.message?.let { text -> message = text }
            showSnackbar(
                requireView().findViewById(R.id.ln_forget_parent),
                Snackbar.LENGTH_LONG,
                message,
                1,
                2
            )!!.show()
            // The panel opens 3000 ms after the message is shown. The Handler is created on the
            // calling thread, which for a LiveData observer is the main thread.
            Handler().postDelayed({
                try {
                    // requireView throws IllegalStateException once the view is gone. Catching it
                    // lets the delayed call end quietly if the user has already left.
                    showVerifyPanel()
                } catch (e: IllegalArgumentException) {
                } catch (e: IllegalStateException) {
                }
            }, 3000)
        })
    }

    private fun observeCaptcha() {
        // Stores the id and image of the captcha, shows the captcha block, and loads the image
        // into the view that belongs to the current stage.
        viewModel.captchaRequired.observe(viewLifecycleOwner, Observer<CaptchaDataModel> {
            setLoading(false)
            it.id?.let { id -> captchaId = id }
            it.image?.let { image -> captchaImageUrl = image }
            requireView().findViewById<LinearLayout>(R.id.ln_captcha_forget).visibility = View.VISIBLE
            if (verifyMode) {
                loadCaptcha(requireView().findViewById(R.id.img_captcha_verify_password))
            } else {
                loadCaptcha(requireView().findViewById(R.id.img_captcha_forget))
            }
        })
    }

    private fun observeLoading() {
        // Any success emission switches loading on, whatever its value.
        viewModel.success.observe(viewLifecycleOwner, Observer<Boolean> {
            setLoading(true)
        })
    }

    private fun observeVerifySuccess() {
        // On any unauthorized emission, ends loading and leaves for login. enabledState stays
        // false so the back and refresh actions cannot fire afterwards.
        viewModel.unauthorized.observe(viewLifecycleOwner, Observer<Boolean> {
            setLoading(false)
            enabledState = false
            findNavController().navigate(R.id.loginFragment)
        })
    }

    private fun openDatePicker() {
        // A new PersianCalendar starts at the current date. That date is kept unless an earlier
        // pick exists.
        val date = ir.hamsaa.persiandatepicker.util.PersianCalendar()
        val datePicker = DatePickerUtils.createDatePicker(context)
        if (selectedDate.isNotBlank()) {
            date.setPersianDate(year, month, day)
        }
        datePicker.setInitDate(date)
        // Above API 27, focus is cleared so that the next tap gains focus again and reopens the
        // picker.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            requireView().findViewById<AutoCompleteTextView>(R.id.edit_date_forget).clearFocus()
        }
        datePicker.setListener(object : ir.hamsaa.persiandatepicker.Listener {
            override fun onDateSelected(persianCalendar: ir.hamsaa.persiandatepicker.util.PersianCalendar) {
                // Built without zero padding, for example 1370/5/3. The field then shows
                // normalizeDate's result, and that text is what submitForgetRequest sends as the
                // birth date.
                selectedDate = "${persianCalendar.persianYear}/${persianCalendar.persianMonth}/${persianCalendar.persianDay}"
                year = persianCalendar.persianYear
                month = persianCalendar.persianMonth
                day = persianCalendar.persianDay
                requireView().findViewById<AutoCompleteTextView>(R.id.edit_date_forget).setText(normalizeDate(selectedDate))
            }

            override fun onDismissed() {}
        })
        datePicker.show()
    }

    private fun requestCaptcha() {
        // token is empty in the first stage and after resetForm. It holds the session id while the
        // verify panel is open.
        viewModel.requestRefreshForgetCaptcha(token)
    }

    private fun observeCaptchaVerify() {
        viewModel.captcha.observe(viewLifecycleOwner, Observer<CaptchaDataModel> {
            setLoading(false)
            it.id?.let { id -> captchaId = id }
            it.image?.let { image -> captchaImageUrl = image }
            requireView().findViewById<LinearLayout>(R.id.ln_captcha_forget).visibility = View.VISIBLE
            if (verifyMode) {
                loadCaptcha(requireView().findViewById(R.id.img_captcha_verify_password))
            } else {
                loadCaptcha(requireView().findViewById(R.id.img_captcha_forget))
            }
        })
    }

    private fun observeSurvey() {
        // Acts only when message is non-null. Non-empty text is shown, then login opens after 1000
        // ms. A null message leaves the screen unchanged.
        viewModel.surveyResult.observe(viewLifecycleOwner, Observer<AnswerToSurveyDataModel> {
            it.message?.let { surveyMessage ->
                if (surveyMessage.isNotEmpty()) {
                    showSnackbar(
                        requireView().findViewById(R.id.ln_forget_parent),
                        Snackbar.LENGTH_LONG,
                        surveyMessage,
                        1,
                        2
                    )!!.show()
                }
                // Set before the delayed navigation so back and refresh taps during the delay do
                // nothing.
                enabledState = false
                Handler().postDelayed({
                    try {
                        findNavController().navigate(R.id.loginFragment)
                    } catch (e: IllegalArgumentException) {
                    } catch (e: IllegalStateException) {
                    }
                }, 1000)
            }
        })
    }

    /**
     * Returns to the first stage from the toolbar back button in verify mode, and also when the
     * timer finishes. It clears token so the next captcha refresh carries no session.
     */
    private fun resetForm() {
        verifyMode = false
        timerDuration = 0
        remainingTime = 0
        token = ""
        view?.findViewById<View>(R.id.ln_verify_forget_password)?.visibility = View.GONE
        view?.findViewById<ConstraintLayout>(R.id.const_forget)?.visibility = View.VISIBLE
        // Cancelled here so a running countdown cannot call resetForm again later.
        cancelTimer()
        requireView().findViewById<EditText>(R.id.captcha_text_forget).setText("")
        requestCaptcha()
    }

    /**
     * Both captcha text fields are cleared, since any typed answer belongs to the previous image.
     */
    private fun loadCaptcha(imgView: ImageView) {
        requireView().findViewById<EditText>(R.id.captcha_text_verify_password).setText("")
        requireView().findViewById<EditText>(R.id.captcha_text_forget).setText("")
        // An image string starting with "data:invalidFile" is not loaded, and an unknown_file
        // toast is shown instead.
        if (captchaImageUrl.startsWith("data:invalidFile").not()) {
            val requestOptions = RequestOptions()
                .transform(FitCenter(), RoundedCorners(5))
            try {
                context?.let {
                    Glide.with(it)
                        .asBitmap()
                        .load(captchaImageUrl)
                        .apply(requestOptions)
                        .into(imgView)
                }
            } catch (e: NullPointerException) {
            }
        } else {
            context?.resources?.getString(R.string.unknown_file)?.let { showToast(it) }
        }
    }

    /**
     * timerDuration must be copied from remainingTime before startTimer runs, because the timer
     * reads it when it is built. For example, otpTime 120 gives a 120000 ms countdown.
     */
    private fun showVerifyPanel() {
        verifyMode = true
        timerDuration = remainingTime
        view?.findViewById<View>(R.id.ln_verify_forget_password)?.visibility = View.VISIBLE
        view?.findViewById<ConstraintLayout>(R.id.const_forget)?.visibility = View.GONE
        startTimer()
        // In verify mode the captcha observers load the new image into
        // img_captcha_verify_password.
        requestCaptcha()
        requireView().findViewById<TextInputEditText>(R.id.edit_mobile_code_verify_password).setText("")
        requireView().findViewById<TextInputEditText>(R.id.edit_email_code_verify_password).setText("")
        requireView().findViewById<EditText>(R.id.captcha_text_verify_password).setText("")
    }

    private fun cancelTimer() {
        timer?.cancel()
    }

    /**
     * Cancels any previous timer first so only one countdown runs at a time. It ticks every 1000
     * ms, and onFinish calls resetForm.
     */
    private fun startTimer() {
        try {
            cancelTimer()
            timer = object : CountDownTimer(timerDuration * 1000, 1000) {
                override fun onFinish() {
                    resetForm()
                }

                override fun onTick(millisUntilFinished: Long) {
                    // 125000 ms left gives 125 s, which is mins 2 and secs 5, shown as "02:05".
                    val mins = (millisUntilFinished / 1000) / 60
                    val secs = (millisUntilFinished / 1000) % 60
                    minutes = if (mins < 10) "0$mins" else "$mins"
                    seconds = if (secs < 10) "0$secs" else "$secs"
                    // Under ten seconds remaining, the text turns timer_color. Otherwise it uses
                    // text_color.
                    if (millisUntilFinished < 10000) {
                        // API 23 and above resolves the color through ContextCompat. Older
                        // versions use resources.getColor.
                        if (Build.VERSION.SDK_INT >= 23) {
                            context?.let { ctx ->
                                val color = ContextCompat.getColor(ctx, R.color.timer_color)
                                view?.findViewById<TextView>(R.id.txt_timer_forget)?.setTextColor(color)
                            }
                            context?.let { ctx ->
                                val color = ContextCompat.getColor(ctx, R.color.timer_color)
                                view?.findViewById<TextView>(R.id.txt_timer_forget)
                                    ?.setTextColor(color)
                            }
                        } else {
                            view?.findViewById<TextView>(R.id.txt_timer_forget)
                                ?.setTextColor(resources.getColor(R.color.timer_color))
                            view?.findViewById<TextView>(R.id.txt_timer_forget)
                                ?.setTextColor(resources.getColor(R.color.timer_color))
                            view?.findViewById<TextView>(R.id.txt_timer_forget)
                                ?.setTextColor(resources.getColor(R.color.timer_color))
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= 23) {
                            context?.let { ctx ->
                                val color = ContextCompat.getColor(ctx, R.color.text_color)
                                view?.findViewById<TextView>(R.id.txt_timer_forget)
                                    ?.setTextColor(color)
                            }
                            context?.let { ctx ->
                                val color = ContextCompat.getColor(ctx, R.color.text_color)
                                view?.findViewById<TextView>(R.id.txt_timer_forget)
                                    ?.setTextColor(color)
                            }
                        } else {
                            view?.findViewById<TextView>(R.id.txt_timer_forget)
                                ?.setTextColor(resources.getColor(R.color.text_color))
                            view?.findViewById<TextView>(R.id.txt_timer_forget)
                                ?.setTextColor(resources.getColor(R.color.text_color))
                            view?.findViewById<TextView>(R.id.txt_timer_forget)
                                ?.setTextColor(resources.getColor(R.color.text_color))
                        }
                    }
                    view?.findViewById<TextView>(R.id.txt_timer_forget)
                        ?.setText("$minutes:$seconds")
                }
            }
            // A timerDuration of 0 gives a zero-length countdown, so onFinish and resetForm follow
            // almost at once.
            timer?.start()
        } catch (e: NullPointerException) {
        }
    }

    /**
     * Runs after the view exists, which the requireView calls and viewLifecycleOwner need. The
     * captcha observers are registered before the first requestCaptcha, so the first response is
     * handled.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            getDisplayMetrics(it)?.let { displayMetrics ->
                val heightPixels = displayMetrics.heightPixels
                val widthPixels = displayMetrics.widthPixels
            }
        }
        // Registered with the view lifecycle as owner. It navigates at most once because it sets
        // enabledState to false first.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (enabledState) {
                    enabledState = false
                    findNavController().navigate(R.id.loginFragment)
                }
            }
        })
        // Sets the shared toolbar title to forget_password.
        requireView().findViewById<TextView>(R.id.txt_toolbar_title)
            .setText(context?.getText(R.string.forget_password))
        observeForgetResult()
        observeAccessDenied()
        observeVerifySuccess()
        observeLoading()
        observeCaptcha()
        observeCaptchaVerify()
        observeCaptchaHide()
        bindClickListeners()
        requestCaptcha()
        observeForgetSuccess()
        observeSurvey()
    }

    /**
     * The soft-input mode is set on the activity window, so it applies to the whole activity and
     * not only to this fragment. It resizes the window for the keyboard and asks for the keyboard
     * to be visible.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        return inflater.inflate(R.layout.forget_password_fragment_layout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown so later ticks or onFinish, which reach into the view, do not run
        // after the view is destroyed.
        cancelTimer()
    }
}
