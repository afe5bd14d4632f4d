/*
 * Runs a password-reset flow for a screen in three steps: request a one-time code, validate it,
 * and fetch a fresh captcha, each through the injected AppService. Each method launches a
 * coroutine in viewModelScope and calls one AppApi method. It then sorts the NetworkResponse into
 * one of the private MutableLiveData fields, which the screen observes through read-only getters.
 * All three methods share the same error mapping, so a 400, 401, 403 or 429 updates the same
 * LiveData whichever step produced it. The methods keep no state between them, so the caller
 * supplies every request body and session id.
 */
package ir.lorritor.edalatehamrah.features.authentication.forget

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.haroldadmin.cnradapter.NetworkResponse

import ir.lorritor.edalatehamrah.api.AppApi
import ir.lorritor.edalatehamrah.pojos.AnswerToSurveyDataModel
import ir.lorritor.edalatehamrah.pojos.AnswerToSurveyModel
import ir.lorritor.edalatehamrah.pojos.CaptchaDataModel
import ir.lorritor.edalatehamrah.pojos.CaptchaModel
import ir.lorritor.edalatehamrah.pojos.ErrorModel
import ir.lorritor.edalatehamrah.pojos.ForgetPasswordDataModel
import ir.lorritor.edalatehamrah.pojos.ForgetPasswordModel
import ir.lorritor.edalatehamrah.pojos.ForgetPasswordReqModel
import ir.lorritor.edalatehamrah.pojos.VerifyPasswordReqModel
import ir.lorritor.edalatehamrah.repository.AppService

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * dataRepository is assigned to AppApi variables below, so AppService must be an AppApi; it is the
 * only route to the network in this class.
 */
class ForgetPasswordViewModel (private val dataRepository: AppService): ViewModel(){
    //Errors
    private val _message = MutableLiveData<String?>()
    /**
     * Set to true only on an HTTP 401 from any of the three requests; no method here sets it back
     * to false.
     */
    private val _unauthorized = MutableLiveData<Boolean>()
    /**
     * Receives an empty string when a 403 carries an empty displayMessage, so the screen can tell
     * that case apart from a 403 with text, which goes to _message.
     */
    private val _emptyMessage = MutableLiveData<String>()
    /**
     * Set to true at the start of every request, before the response arrives; no method in this
     * class writes false.
     */
    private val _success = MutableLiveData<Boolean>()
    /**
     * Holds the data part of a successful requestForgetPasswordOtp response.
     */
    private val _forgetPasswordResult = MutableLiveData<ForgetPasswordDataModel>()
    /**
     * Holds the data part of a successful validateForgetPasswordOtp response.
     */
    private val _surveyResult = MutableLiveData<AnswerToSurveyDataModel>()
    /**
     * Filled only by a successful captcha refresh, unlike _captchaRequired, which comes from a 400
     * error body.
     */
    private val _captcha = MutableLiveData<CaptchaDataModel>()
    /**
     * Filled when a 400 error body has error code 4002 and carries a captcha, from any of the
     * three requests.
     */
    private val _captchaRequired = MutableLiveData<CaptchaDataModel>()
    private val _loading = MutableLiveData<Boolean>()

    // Exceptions thrown inside the launched coroutines are swallowed
    private val exceptionHandler : CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, _ ->
        }

    /**
     * Each public property exposes its backing field as read-only LiveData, so only this class can
     * post values.
     */
    val emptyMessage: LiveData<String>
        get() = _emptyMessage

    val captchaRequired: LiveData<CaptchaDataModel>
        get() = _captchaRequired

    val loading: LiveData<Boolean>
        get() = _loading

    val message: LiveData<String?>
        get() = _message

    val success: LiveData<Boolean>
        get() = _success

    val unauthorized: LiveData<Boolean>
        get() = _unauthorized

    val forgetPasswordResult: LiveData<ForgetPasswordDataModel>
        get() = _forgetPasswordResult

    val captcha: LiveData<CaptchaDataModel>
        get() = _captcha

    val surveyResult: LiveData<AnswerToSurveyDataModel>
        get() = _surveyResult

    fun reqForgetPassword(body: ForgetPasswordReqModel){
        // Dispatchers.Main lets the branches assign .value directly, since LiveData setValue must
        // run on the main thread; exceptionHandler absorbs failures such as a failed cast of the
        // error body.
        viewModelScope.launch(Dispatchers.Main+ exceptionHandler) {
            _success.value = true
            val api: AppApi = dataRepository
            // The bound result is smart-cast in each branch, so body and code are typed for that
            // NetworkResponse case.
            when (val result = api.requestForgetPasswordOtp(body)) {
                is NetworkResponse.Success -> {
                    val forgetPasswordModel: ForgetPasswordModel = result.body

                    // Only the data part of the response wrapper is posted; the wrapper itself is
                    // dropped.
                    _forgetPasswordResult.value = forgetPasswordModel.data
                }
                is NetworkResponse.NetworkError -> {
                    // This branch and the NetworkResponse.UnknownError branch post an empty string, not server text, so the
                    // screen gets no specific message.
                    _message.value = ""
                }
                is NetworkResponse.UnknownError -> {
                    _message.value = ""
                }
                is NetworkResponse.ServerError -> {
                    // The body is cast to a nullable ErrorModel, so a missing body or missing meta
                    // skips the branch without posting anything.
                    when (result.code) {
                        400 ->{
                            (result.body as ErrorModel?)?.meta?.run {
                                // One response can post both values: errorCode 4002 with a captcha
                                // and displayMessage "Wrong code" sets _captchaRequired and then
                                // _message, while any other code posts only the message.
                                if(errorCode?.toInt() == 4002 ){
                                    captcha?.run {
                                        _captchaRequired.value = this
                                    }
                                }
                                displayMessage?.run {
                                    _message.value = this
                                }
                            }
                        }
                        //Unauthorized
                        401 -> _unauthorized.value = true

                        //Forbidden
                        403 -> (result.body as ErrorModel?)?.meta?.run {
                            // Three outcomes: non-empty text goes to _message, an empty string
                            // puts "" into _emptyMessage, and a null displayMessage posts nothing.
                            displayMessage?.run {
                                if (this.isNotEmpty()) {
                                    _message.value = this

                                } else
                                    _emptyMessage.value = ""
                            }

                        }

                        //Too many requests
                        429 -> {
                            // Unlike the else branch, a null displayMessage is posted here as
                            // null, which the String? type of message allows.
                            _message.value = (result.body as ErrorModel?)?.meta?.displayMessage
                        }
                        // Status values other than 400, 401, 403, 429 and 500 post their message,
                        // or an empty string, to _message.
                        500 -> _message.value = (result.body as ErrorModel?)?.meta?.displayMessage
                        else -> _message.value = (result.body as ErrorModel?)?.meta?.displayMessage ?: ""
                    }
                }
            }
        }
    }
    fun reqVerifyPassword(body: VerifyPasswordReqModel){
        viewModelScope.launch(Dispatchers.Main+ exceptionHandler) {
            _success.value = true
            val api: AppApi = dataRepository
            // Same flow as reqForgetPassword, but a success fills _surveyResult from
            // validateForgetPasswordOtp.
            when (val result = api.validateForgetPasswordOtp(body)) {
                is NetworkResponse.Success -> {
                    val answerToSurveyModel: AnswerToSurveyModel = result.body

                    _surveyResult.value = answerToSurveyModel.data
                }
                is NetworkResponse.NetworkError -> {
                    _message.value = ""

                }
                is NetworkResponse.UnknownError -> {
                    _message.value = ""

                }
                is NetworkResponse.ServerError -> {
                    when (result.code) {
                        400 ->{
                            (result.body as ErrorModel?)?.meta?.run {
                                // Same captcha rule as in reqForgetPassword: only code 4002 with a
                                // non-null captcha reaches _captchaRequired.
                                if(errorCode?.toInt() == 4002 ){
                                    captcha?.run {
                                        _captchaRequired.value = this
                                    }
                                }
                                displayMessage?.run {
                                    _message.value = this
                                }
                            }
                        }
                        //Unauthorized
                        401 -> _unauthorized.value = true

                        //Forbidden
                        403 ->(result.body as ErrorModel?)?.meta?.run {
                            // A null meta or a null displayMessage leaves both _message and
                            // _emptyMessage untouched.
                            displayMessage?.run {
                                if (this.isNotEmpty()) {
                                    _message.value = this

                                } else
                                    _emptyMessage.value = ""

                            }
                        }

                        //To Mani Requests
                        429 -> {
                            _message.value = (result.body as ErrorModel?)?.meta?.displayMessage
                        }
                        // A 500 posts the server text as it is, null included.
                        500 -> {
                            _message.value = (result.body as ErrorModel?)?.meta?.displayMessage
                        }
                        else -> {
                            // The elvis fallback means any unlisted status, such as 404, always
                            // posts a non-null string.
                            _message.value = (result.body as ErrorModel?)?.meta?.displayMessage ?: ""
                        }
                    }
                }
            }
        }


    }
    /**
     * sessionId is passed by name to getForgetPasswordCaptcha; this class does not keep it, so the
     * caller supplies it on every call.
     */
    fun requestRefreshForgetCaptcha(sessionId:String){
        viewModelScope.launch(Dispatchers.Main+ exceptionHandler) {
            _success.value = true
            val api: AppApi = dataRepository
            when (val result = api.getForgetPasswordCaptcha(sessionId =sessionId )) {
                is NetworkResponse.Success -> {
                    // The success body is cast to CaptchaModel and its data posted to _captcha,
                    // not _captchaRequired, so observers can tell a refreshed captcha from one
                    // demanded by an error.
                    _captcha.value = (result.body as CaptchaModel).data
                }
                is NetworkResponse.NetworkError -> {
                    _message.value = ""
                }
                is NetworkResponse.UnknownError -> {
                    _message.value = ""

                }
                is NetworkResponse.ServerError -> {
                    when (result.code) {
                        400 ->{
                            (result.body as ErrorModel?)?.meta?.run {
                                // A 400 during refresh can also demand a captcha, which lands in
                                // _captchaRequired rather than _captcha.
                                if(errorCode?.toInt() == 4002 ){
                                    captcha?.run {
                                        _captchaRequired.value = this
                                    }
                                }
                                displayMessage?.run {
                                    _message.value = this
                                }
                            }
                        }
                        //Unauthorized
                        401 -> _unauthorized.value = true

                        //Forbidden
                        403 -> (result.body as ErrorModel?)?.meta?.run {
                            displayMessage?.run {
                                if (this.isNotEmpty()) {
                                    _message.value = this

                                } else
                                    _emptyMessage.value = ""
                            }
                        }

                        //Too many requests
                        429 -> {
                            _message.value = (result.body as ErrorModel?)?.meta?.displayMessage
                        }
                        500 -> _message.value = (result.body as ErrorModel?)?.meta?.displayMessage
                        else -> _message.value = (result.body as ErrorModel?)?.meta?.displayMessage ?: ""
                    }
                }
            }
        }
    }


}
