/*
 * Runs the login flow's network calls and turns each outcome into LiveData updates for the screen
 * to observe. Every public method launches one coroutine in viewModelScope on the main dispatcher
 * with exceptionHandler, sets loading to true, awaits one AppService call that returns a
 * NetworkResponse, and branches on its subtype and HTTP code. Success bodies go to a LiveData
 * specific to that method. Server errors are read as ErrorModel and routed through the shared
 * errorMessage, captchaInvalid, captchaMessage, captchaData and lockedOut streams. submitUserLogin
 * and verifyOtp also keep their latest request in reqOtpModel and authReqModel.
 */
package ir.lorritor.edalatehamrah.features.authentication.login

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import ir.lorritor.edalatehamrah.pojos.AuthModel
import ir.lorritor.edalatehamrah.pojos.AuthReqModel
import ir.lorritor.edalatehamrah.pojos.CaptchaDataModel
import ir.lorritor.edalatehamrah.pojos.CaptchaModel
import ir.lorritor.edalatehamrah.pojos.ErrorModel
import ir.lorritor.edalatehamrah.pojos.OtpModel
import ir.lorritor.edalatehamrah.pojos.ReqIssuerModel
import ir.lorritor.edalatehamrah.pojos.ReqOtpModel
import ir.lorritor.edalatehamrah.pojos.Sessions
import ir.lorritor.edalatehamrah.repository.AppService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The repository arrives through the constructor, so whatever creates this ViewModel must supply
 * an AppService; the LiveData fields and the two saved requests are the only state shared between
 * calls.
 */
class LoginViewModel(private val dataRepository: AppService) : ViewModel() {
    /**
     * verifyOtp assigns this on each call; because it is lateinit, reading it before the first
     * verifyOtp call throws UninitializedPropertyAccessException.
     */
    lateinit var authReqModel: AuthReqModel
    /**
     * submitUserLogin always assigns this, because its four branches cover every empty and
     * non-empty pairing of captchaId and legalNationalCode; reading it earlier throws in the same
     * way as authReqModel.
     */
    lateinit var reqOtpModel: ReqOtpModel
    /**
     * Passing the companion Key of CoroutineExceptionHandler puts this element in the
     * exception-handler slot of each launched context, so uncaught throwables from these root
     * coroutines reach its handleException instead of the default handler.
     */
    private val exceptionHandler = LoginExceptionHandler(CoroutineExceptionHandler)

    /**
     * Each backing field is private and mutable and is exposed through a read-only LiveData
     * getter; every write uses value, which must happen on the main thread, and the
     * Dispatchers.Main launches provide that.
     */
    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage
    /**
     * Only ever set to true: on a 400 with a non-null errorCode other than 4002, on 401 and on
     * 403, in every method except killOtherTokens.
     */
    private val _captchaInvalid = MutableLiveData<Boolean>()
    val captchaInvalid: LiveData<Boolean> get() = _captchaInvalid
    /**
     * Only ever set to an empty string, on a 403 whose displayMessage is present but empty.
     */
    private val _captchaMessage = MutableLiveData<String>()
    val captchaMessage: LiveData<String> get() = _captchaMessage
    private val _otpResult = MutableLiveData<OtpModel>()
    val otpResult: LiveData<OtpModel> get() = _otpResult
    private val _resendOtpResult = MutableLiveData<OtpModel>()
    val resendOtpResult: LiveData<OtpModel> get() = _resendOtpResult
    /**
     * Only ever set to true, and every method sets it on a 401 response.
     */
    private val _lockedOut = MutableLiveData<Boolean>()
    val lockedOut: LiveData<Boolean> get() = _lockedOut
    private val _authSuccess = MutableLiveData<AuthModel>()
    val authSuccess: LiveData<AuthModel> get() = _authSuccess
    private val _authPending = MutableLiveData<AuthModel>()
    val authPending: LiveData<AuthModel> get() = _authPending
    private val _killTokenResult = MutableLiveData<AuthModel>()
    val killTokenResult: LiveData<AuthModel> get() = _killTokenResult
    /**
     * Set to true at the start of every request.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading
    /**
     * Fed by the success body of refreshCaptcha and by the captcha in a 400 error meta whose
     * errorCode is 4002.
     */
    private val _captchaData = MutableLiveData<CaptchaDataModel>()
    val captchaData: LiveData<CaptchaDataModel> get() = _captchaData


    /**
     * The request is saved to authReqModel before launching, and the coroutine sends this call's
     * own request.
     */
    fun verifyOtp(reference: String, otp: String) {
        authReqModel = AuthReqModel(reference, otp)
        val requestModel = authReqModel
        // Combining Dispatchers.Main with exceptionHandler means the LiveData writes after the
        // repository call resume on Main, where setting value is allowed.
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            try {
                // Runs the block once with the scope as its argument; this adds no behavior beyond
                // grouping the request steps.
                this.let<CoroutineScope, Unit> {
                    _loading.value = true
                    val otpResult = dataRepository.requestAccessToken(requestModel)
                    // Branches on the NetworkResponse subtype: Success and ServerError carry an
                    // HTTP code and a body, while NetworkError and UnknownError publish only an
                    // empty errorMessage.
                    when (otpResult) {
                        is NetworkResponse.Success -> {
                            // Only codes 200 and 202 are handled: 200 publishes the body to
                            // authSuccess and 202 to authPending. Any other success code, such as
                            // 201, updates nothing.
                            if (otpResult.code == 200)
                                _authSuccess.value = otpResult.body
                            else if (otpResult.code == 202)
                                _authPending.value = otpResult.body
                        }

                        is NetworkResponse.ServerError -> {
                            // The cast is to a nullable type, so a missing body yields null error
                            // and errorMeta and skips every later ?. chain; a non-null body of
                            // another type throws ClassCastException, which the surrounding catch
                            // absorbs.
                            val error = otpResult.body as ErrorModel?
                            val errorMeta = error?.meta
                            // On 400, a non-null errorCode of 4002 publishes the meta's captcha
                            // when one is present. Any other non-null errorCode flags the captcha
                            // as invalid, and a null errorCode does neither. displayMessage is
                            // posted independently afterwards. For example, errorCode 4002 with a
                            // displayMessage updates both captchaData and errorMessage.
                            if (otpResult.code == 400) {
                                errorMeta?.errorCode?.let {
                                    if (it == 4002) {
                                        errorMeta.captcha?.let {
                                            _captchaData.value = it
                                        }
                                    } else {
                                        _captchaInvalid.value = true
                                    }
                                }
                                errorMeta?.displayMessage?.let {
                                    _errorMessage.value = it
                                }
                            } else if (otpResult.code == 401) {
                                // Setting value on the main thread notifies active observers at
                                // once, so they see lockedOut change before captchaInvalid.
                                _lockedOut.value = true
                                _captchaInvalid.value = true
                            } else if (otpResult.code == 403) {
                                // A 403 always flags the captcha as invalid. A null displayMessage
                                // skips the apply block, a non-empty one goes to errorMessage, and
                                // an empty one posts an empty captchaMessage instead.
                                _captchaInvalid.value = true
                                errorMeta?.displayMessage?.apply {
                                    // Inside apply the receiver is non-null, so this check reduces
                                    // to a test for emptiness.
                                    if (!this.isNullOrEmpty()) {
                                        _errorMessage.value = this
                                    } else {
                                        _captchaMessage.value = ""
                                    }
                                }
                            } else if (otpResult.code == 429) {
                                // For 429 and 500 the message is posted as it is, so observers
                                // receive null when the meta or its displayMessage is missing. The
                                // fallback branch below substitutes an empty string instead.
                                _errorMessage.value = errorMeta?.displayMessage
                            } else if (otpResult.code == 500) {
                                _errorMessage.value = errorMeta?.displayMessage
                            } else {
                                _errorMessage.value = errorMeta?.displayMessage ?: ""
                            }
                        }

                        is NetworkResponse.NetworkError -> {
                            _errorMessage.value = ""
                        }

                        is NetworkResponse.UnknownError -> {
                            _errorMessage.value = ""
                        }
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Sends sessions to reviveAccessToken and publishes any Success body to killTokenResult,
     * whatever its code. Its error mapping is narrower than in the other methods: 400 is grouped
     * with 429 and 500 without errorCode or captcha handling, and neither 401 nor 403 touches
     * captchaInvalid.
     */
    fun killOtherTokens(sessions: Sessions) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            try {
                this.let<CoroutineScope, Unit> {
                    _loading.value = true
                    val otpResult = dataRepository.reviveAccessToken(sessions)
                    when (otpResult) {
                        is NetworkResponse.Success -> {
                            _killTokenResult.value = otpResult.body
                        }

                        is NetworkResponse.ServerError -> {
                            val error = otpResult.body as ErrorModel?
                            val errorMeta = error?.meta
                            // For example, a 400 whose meta has errorCode 4002 still only posts
                            // displayMessage here, and that value may be null.
                            if (otpResult.code == 400 || otpResult.code == 429 || otpResult.code == 500) {
                                _errorMessage.value = errorMeta?.displayMessage
                            } else if (otpResult.code == 401) {
                                _lockedOut.value = true
                            } else if (otpResult.code == 403) {
                                // This is the same 403 split as in verifyOtp, but without setting
                                // the captcha flag.
                                errorMeta?.displayMessage?.apply {
                                    if (!this.isNullOrEmpty()) {
                                        _errorMessage.value = this
                                    } else {
                                        _captchaMessage.value = ""
                                    }
                                }
                            } else {
                                _errorMessage.value = errorMeta?.displayMessage ?: ""
                            }
                        }

                        is NetworkResponse.NetworkError -> {
                            _errorMessage.value = ""
                        }

                        is NetworkResponse.UnknownError -> {
                            _errorMessage.value = ""
                        }
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Fetches a captcha for username and deviceIdentifier. Server errors follow the same code
     * mapping as verifyOtp, so a 400 with errorCode 4002 can also deliver a captcha through the
     * error meta.
     */
    fun refreshCaptcha(username: String, deviceIdentifier: String) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            try {
                this.let<CoroutineScope, Unit> {
                    _loading.value = true
                    val captchaResult = dataRepository.getCaptcha(username, deviceIdentifier)
                    when (captchaResult) {
                        is NetworkResponse.Success -> {
                            // Only the data field of the body is published, so captchaData
                            // receives a CaptchaDataModel whether it comes from a success body or
                            // from an error meta.
                            val captcha: CaptchaModel = captchaResult.body
                            _captchaData.value = captcha.data
                        }

                        is NetworkResponse.ServerError -> {
                            val error = captchaResult.body as ErrorModel?
                            val errorMeta = error?.meta
                            if (captchaResult.code == 400) {
                                errorMeta?.errorCode?.let {
                                    if (it == 4002) {
                                        errorMeta.captcha?.let {
                                            _captchaData.value = it
                                        }
                                    } else
                                        _captchaInvalid.value = true
                                }
                                errorMeta?.displayMessage?.let {
                                    _errorMessage.value = it
                                }
                            } else if (captchaResult.code == 401) {
                                _lockedOut.value = true
                                _captchaInvalid.value = true
                            } else if (captchaResult.code == 403) {
                                _captchaInvalid.value = true
                                errorMeta?.displayMessage?.apply {
                                    if (!this.isNullOrEmpty()) {
                                        _errorMessage.value = this
                                    } else {
                                        _captchaMessage.value = ""
                                    }
                                }
                            } else if (captchaResult.code == 429) {
                                _errorMessage.value = errorMeta?.displayMessage
                            } else if (captchaResult.code == 500) {
                                _errorMessage.value = errorMeta?.displayMessage
                            } else {
                                _errorMessage.value = errorMeta?.displayMessage ?: ""
                            }
                        }

                        is NetworkResponse.NetworkError -> {
                            _errorMessage.value = ""
                        }

                        is NetworkResponse.UnknownError -> {
                            _errorMessage.value = ""
                        }
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Asks resendOtp for a new code for the given reference and publishes a Success body to
     * resendOtpResult, which keeps it apart from the otpResult of the first request; error
     * handling mirrors verifyOtp.
     */
    fun resendCode(refrence: String) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            try {
                this.let<CoroutineScope, Unit> {
                    _loading.value = true
                    val otpResult = dataRepository.resendOtp(refrence)
                    when (otpResult) {
                        is NetworkResponse.Success -> {
                            _resendOtpResult.value = otpResult.body
                        }

                        is NetworkResponse.ServerError -> {
                            val error = otpResult.body as ErrorModel?
                            val errorMeta = error?.meta
                            if (otpResult.code == 400) {
                                errorMeta?.errorCode?.let {
                                    if (it == 4002) {
                                        errorMeta.captcha?.let {
                                            _captchaData.value = it
                                        }
                                    } else {
                                        _captchaInvalid.value = true
                                    }
                                }
                                errorMeta?.displayMessage?.let {
                                    _errorMessage.value = it
                                }
                            } else if (otpResult.code == 401) {
                                // Here captchaInvalid is set before lockedOut, the reverse of the
                                // other methods, so observers are notified in that order.
                                _captchaInvalid.value = true
                                _lockedOut.value = true
                            } else if (otpResult.code == 403) {
                                _captchaInvalid.value = true
                                errorMeta?.displayMessage?.apply {
                                    if (!this.isNullOrEmpty()) {
                                        _errorMessage.value = this
                                    } else {
                                        _captchaMessage.value = ""
                                    }
                                }
                            } else if (otpResult.code == 429) {
                                _errorMessage.value = errorMeta?.displayMessage
                            } else if (otpResult.code == 500) {
                                _errorMessage.value = errorMeta?.displayMessage
                            } else {
                                _errorMessage.value = errorMeta?.displayMessage ?: ""
                            }
                        }

                        is NetworkResponse.NetworkError -> {
                            _errorMessage.value = ""
                        }

                        is NetworkResponse.UnknownError -> {
                            _errorMessage.value = ""
                        }
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Builds the OTP request from the credentials, device details and optional captcha and legal
     * national code fields, saves it in reqOtpModel, sends it with requestOtp and publishes a
     * Success body to otpResult.
     */
    fun submitUserLogin(
        username: String, password: String, uuid: String, width: Int, height: Int, type: String, captchaValue: String,
        captchaId: String, legalNationalCode: String, fcmToken: String, versionName: String
    ) {
        val manf = Build.MANUFACTURER
        // Device fields are read from android.os.Build at call time. Width and height are sent as
        // decimal strings, so 1080 becomes 1080 as text, and the last field is always the literal
        // None.
        val issuerModel = ReqIssuerModel(
            "android", Build.VERSION.RELEASE, uuid,
            "android", manf, Build.MODEL, versionName,
            width.toString(), height.toString(), fcmToken, "None"
        )
        // captchaValue is sent only together with a non-empty captchaId, and legalNationalCode
        // only when it is non-empty; otherwise each is null. For example, an empty captchaId and a
        // legalNationalCode of 123 give null captcha fields and 123 as the sixth argument.
        if (captchaId.isEmpty() && legalNationalCode.isEmpty())
            reqOtpModel = ReqOtpModel(username, password, type, null, null, null, issuerModel)
        else if (captchaId.isNotEmpty() && legalNationalCode.isEmpty())
            reqOtpModel = ReqOtpModel(username, password, type, captchaId, captchaValue, null, issuerModel)
        else if (captchaId.isEmpty() && legalNationalCode.isNotEmpty())
            reqOtpModel = ReqOtpModel(username, password, type, null, null, legalNationalCode, issuerModel)
        else if (captchaId.isNotEmpty() && legalNationalCode.isNotEmpty())
            reqOtpModel = ReqOtpModel(username, password, type, captchaId, captchaValue, legalNationalCode, issuerModel)
        // The request is captured in a local, so the coroutine sends this call's request even if a
        // later call reassigns reqOtpModel before this one runs.
        val requestModel = reqOtpModel

        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            try {
                this.let<CoroutineScope, Unit> {
                    _loading.value = true
                    val otpResult = dataRepository.requestOtp(requestModel)
                    when (otpResult) {
                        is NetworkResponse.Success -> {
                            // Success publishes the body whatever its code, unlike verifyOtp,
                            // which checks for 200 and 202.
                            _otpResult.value = otpResult.body
                        }

                        is NetworkResponse.ServerError -> {
                            val error = otpResult.body as ErrorModel?
                            val errorMeta = error?.meta
                            // The error mapping from here on matches verifyOtp's case for case.
                            if (otpResult.code == 400) {
                                errorMeta?.errorCode?.let {
                                    if (it == 4002) {
                                        errorMeta.captcha?.let {
                                            _captchaData.value = it
                                        }
                                    } else {
                                        _captchaInvalid.value = true
                                    }
                                }
                                errorMeta?.displayMessage?.let {
                                    _errorMessage.value = it
                                }
                            } else if (otpResult.code == 401) {
                                _lockedOut.value = true
                                _captchaInvalid.value = true
                            } else if (otpResult.code == 403) {
                                _captchaInvalid.value = true
                                errorMeta?.displayMessage?.apply {
                                    if (!this.isNullOrEmpty()) {
                                        _errorMessage.value = this
                                    } else {
                                        _captchaMessage.value = ""
                                    }
                                }
                            } else if (otpResult.code == 429) {
                                _errorMessage.value = errorMeta?.displayMessage
                            } else if (otpResult.code == 500) {
                                _errorMessage.value = errorMeta?.displayMessage
                            } else {
                                _errorMessage.value = errorMeta?.displayMessage ?: ""
                            }
                        }

                        is NetworkResponse.NetworkError -> {
                            _errorMessage.value = ""
                        }

                        is NetworkResponse.UnknownError -> {
                            _errorMessage.value = ""
                        }
                    }
                }
            } catch (e: Exception) {

            }
        }
    }
}
