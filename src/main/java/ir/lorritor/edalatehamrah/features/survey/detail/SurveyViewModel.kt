/*
 * Loads one survey and submits answers to one of its sections through AppService, publishing each
 * outcome to LiveData that a screen observes. Both request methods launch a coroutine in
 * viewModelScope on the main dispatcher, set loading to true, then map the NetworkResponse branch
 * to one observable: the payload on success, unauthorized on 401, and validationMessage or
 * errorMessage on other failures. Each observable is read-only LiveData backed by a private
 * MutableLiveData, so only this class writes them. Both methods post to the same error
 * observables, so an observer cannot tell which request produced a given error.
 */
package ir.lorritor.edalatehamrah.features.survey.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import ir.lorritor.edalatehamrah.pojos.AnswerToSurveyModel
import ir.lorritor.edalatehamrah.pojos.ErrorModel
import ir.lorritor.edalatehamrah.pojos.InfoSurveyDataModel
import ir.lorritor.edalatehamrah.pojos.InfoSurveyModel
import ir.lorritor.edalatehamrah.pojos.SectionReqModel
import ir.lorritor.edalatehamrah.repository.AppService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The repository is used only for getSurvey and submitSurveySection, and the coroutines that call
 * it are cancelled when viewModelScope is cleared with this ViewModel.
 */
class SurveyViewModel(private val repository: AppService) : ViewModel() {
    /**
     * Nullable because the 400, 429 and 500 branches may post a null display message, while
     * network and unknown failures post an empty string.
     */
    private val _errorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?>
        get() = _errorMessage
    /**
     * Set only to true, on a 401 from either request; nothing in this class resets it.
     */
    private val _unauthorized = MutableLiveData<Boolean>()
    val unauthorized: LiveData<Boolean>
        get() = _unauthorized

    /**
     * Holds the data part of the survey envelope, so it becomes null when a success body carries
     * no data.
     */
    private val _surveyInfo = MutableLiveData<InfoSurveyDataModel?>()
    val surveyInfo: LiveData<InfoSurveyDataModel?>
        get() = _surveyInfo

    /**
     * Receives data.message of a successful submission, and keeps its old value when the body,
     * data or message is null.
     */
    private val _answerId = MutableLiveData<String>()
    val answerId: LiveData<String>
        get() = _answerId

    /**
     * Only the 403 branch writes here, and only with an empty string.
     */
    private val _validationMessage = MutableLiveData<String>()
    val validationMessage: LiveData<String>
        get() = _validationMessage

    /**
     * Set to true at the start of each request; this class never writes false to it.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    /**
     * key and type are passed to getSurvey unchanged. On Success the body is cast to
     * InfoSurveyModel without a null check, so a null or differently typed body throws inside the
     * coroutine, which then ends in exceptionHandler and posts nothing.
     */
    fun getReqInfoSurveyData(key: String, type: String) {
        // Main is used because LiveData.value may only be set on the main thread.
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            _loading.value = true
            // Binding result in the when lets each branch read body and code with that branch's
            // own smart-cast type.
            when (val result = repository.getSurvey(key, type)) {
                is NetworkResponse.Success -> {
                    val model = result.body as InfoSurveyModel
                    _surveyInfo.value = model.data
                }
                is NetworkResponse.ServerError -> {
                    // Any code other than 400, 401, 403, 429 and 500 posts its message, or an
                    // empty string, to errorMessage.
                    when (result.code) {
                        // A 400 posts null when the body, its meta or its display message is
                        // missing.
                        400 -> {
                            _errorMessage.value = (result.body as ErrorModel?)?.meta?.displayMessage}
                        401 -> {
                            _unauthorized.value = true
                        }
                        403 -> {
                            // an empty message is reported as a validation message
                            (result.body as ErrorModel?)?.meta?.displayMessage?.let {
                                if (it.isNotEmpty())
                                    _errorMessage.value = it
                                else
                                    _validationMessage.value = it
                            }
                        }
                        429 -> {
                            _errorMessage.value = (result.body as ErrorModel?)?.meta?.displayMessage
                        }
                        500 -> {
                            _errorMessage.value = (result.body as ErrorModel?)?.meta?.displayMessage
                        }
                        else -> {
                            _errorMessage.value = (result.body as ErrorModel?)?.meta?.displayMessage ?: ""
                        }
                    }
                }
                is NetworkResponse.NetworkError ->{
                    // Network and unknown failures carry no server message, so an empty string is
                    // posted instead.
                    _errorMessage.value=""
                }
                is NetworkResponse.UnknownError -> {
                    _errorMessage.value=""
                }
                else -> {}
            }
        }
    }

    /**
     * Sends body for the section named by key and type through submitSurveySection. Unlike
     * getReqInfoSurveyData, the success body is cast as nullable, so an empty body simply posts
     * nothing.
     */
    fun postReqAnswerToSurvey(key: String, type: String, body: SectionReqModel) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            _loading.value = true
            when (val result = repository.submitSurveySection(key, type, body)) {
                is NetworkResponse.Success -> {
                    val model = result.body as AnswerToSurveyModel?
                    model?.data?.message?.let { _answerId.value = it }
                }
                is NetworkResponse.ServerError -> {
                    // This mapping repeats getReqInfoSurveyData branch for branch, so a change to
                    // how one status code is handled must be made in both methods.
                    when (result.code) {
                        400 -> {
                            _errorMessage.value = (result.body as ErrorModel?)?.meta?.displayMessage}
                        401 -> {
                            _unauthorized.value = true
                        }
                        403 -> {
                            // an empty message is reported as a validation message
                            (result.body as ErrorModel?)?.meta?.displayMessage?.let {
                                if (it.isNotEmpty())
                                    _errorMessage.value = it
                                else
                                    _validationMessage.value = it
                            }
                        }
                        429 -> {
                            _errorMessage.value = (result.body as ErrorModel?)?.meta?.displayMessage
                        }
                        500 -> {
                            _errorMessage.value = (result.body as ErrorModel?)?.meta?.displayMessage
                        }
                        else -> {
                            _errorMessage.value = (result.body as ErrorModel?)?.meta?.displayMessage ?: ""
                        }
                    }
                }
                is NetworkResponse.NetworkError ->{
                    _errorMessage.value=""
                }
                is NetworkResponse.UnknownError -> {
                    _errorMessage.value=""
                }
                else -> {}
            }
        }
    }


    // ignores uncaught coroutine exceptions
    class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        /**
         * The empty body drops the exception silently, so loading stays true and no error
         * observable changes.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }

    /**
     * Initialised during construction, before any method can run, so declaring it after the
     * methods does not matter.
     */
    private val exceptionHandler = ExceptionHandler()

}
