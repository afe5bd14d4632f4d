/*
 * Fetches three counts from AppService on the IO dispatcher and exposes the results and failures
 * to observers as LiveData. Each getReq method launches a coroutine in viewModelScope, posts true
 * to loading, then maps the NetworkResponse. Success bodies go to notificationData, surveyData or
 * significationsCount. Server, network and unknown errors go to errorMessage, secondaryMessage,
 * networkError and loginRequired. All three requests share these error streams, so an observer
 * cannot tell which request produced a message. Values are set with postValue, so observers get
 * them on the main thread, and several quick posts to one LiveData may reach them only as the last
 * value.
 */
package ir.lorritor.edalatehamrah.features.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.haroldadmin.cnradapter.NetworkResponse

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import ir.lorritor.edalatehamrah.pojos.ErrorModel
import ir.lorritor.edalatehamrah.pojos.SignificationsCountModel
import ir.lorritor.edalatehamrah.pojos.UsersUnDoneServeyDataModel
import ir.lorritor.edalatehamrah.pojos.UsersUnDoneSurveyModel
import ir.lorritor.edalatehamrah.repository.AppService

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class HomeViewModel(private val dataRepository: AppService) : ViewModel() {

    /**
     * Receives the server's display message for 500, 429 and 400 responses, which may be null when
     * the body or its meta is missing, and an empty string for network and unknown failures.
     */
    private val errorMessage = MutableLiveData<String>()
    /**
     * Posted true only by a 401 response.
     */
    private val loginRequired= MutableLiveData<Boolean>()
    /**
     * Gets an empty string only when a 403 response carries an empty display message.
     */
    private val secondaryMessage = MutableLiveData<String>()
    private val networkError = MutableLiveData<Boolean>()
    private val surveyData = MutableLiveData<UsersUnDoneServeyDataModel>()
    /**
     * Filled from the data field of the body returned by getReqNotificationCount; surveyData gets
     * the same type from getReqServeyCount.
     */
    private val notificationData = MutableLiveData<UsersUnDoneServeyDataModel>()
    /**
     * Holds the whole success body of getReqSignificationCount, not a nested field.
     */
    private val significationsCount = MutableLiveData<SignificationsCountModel>()
    private val loading = MutableLiveData<Boolean>()

    /**
     * The CoroutineExceptionHandler key makes the coroutine machinery treat this element as the
     * handler once it is added to a launch context.
     */
    private val exceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler)

    fun getSecondaryMessage(): LiveData<String> = secondaryMessage
    fun getErrorMessage(): LiveData<String> = errorMessage
    fun getNetworkError(): LiveData<Boolean> = networkError
    fun getLoading(): LiveData<Boolean> = loading
    fun getLoginRequired(): LiveData<Boolean> = loginRequired


    class CoroutineErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Exceptions from the requests are ignored
        }
    }

    fun getReqNotificationCount() {
        // Combining the dispatcher with the handler means a thrown exception stops only this
        // coroutine. viewModelScope cancels the request when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            loading.postValue(true)
            when (val data = dataRepository.getNotificationsNewCount()) {
                is NetworkResponse.Success -> {
                    // If the body is not a UsersUnDoneSurveyModel, the cast throws. The handler
                    // then swallows it, so only loading is posted.
                    notificationData.postValue((data.body as UsersUnDoneSurveyModel).data)
                }
                is NetworkResponse.ServerError -> {
                    // Any code other than 500, 429, 403, 401 and 400 posts its message, or an
                    // empty string, to errorMessage.
                    when (data.code) {
                        500 -> {
                            // Posts null when the error body or its meta is absent.
                            errorMessage.postValue((data.body as ErrorModel?)?.meta?.displayMessage)
                        }
                        429 -> {
                            errorMessage.postValue((data.body as ErrorModel?)?.meta?.displayMessage)
                        }
                        403 -> {
                            (data.body as ErrorModel?)?.meta?.displayMessage?.let {
                                if (it.isNotEmpty())
                                    errorMessage.postValue(it)
                                else
                                    secondaryMessage.postValue("")
                            }
                        }
                        // A 401 posts no message text, only the login flag.
                        401 -> loginRequired.postValue(true)
                        400 -> {
                            errorMessage.postValue((data.body as ErrorModel?)?.meta?.displayMessage)
                        }
                        else -> {
                            errorMessage.postValue((data.body as ErrorModel?)?.meta?.displayMessage ?: "")
                        }
                    }
                }
                is NetworkResponse.NetworkError -> {
                    // Two different LiveData are updated, so the empty errorMessage does not
                    // overwrite the networkError flag.
                    networkError.postValue(true)
                    errorMessage.postValue("")
                }
                is NetworkResponse.UnknownError -> {
                    errorMessage.postValue("")
                }
            }
        }
    }

    /**
     * Same response mapping as getReqNotificationCount. It differs only in the endpoint and in
     * posting the success data to surveyData.
     */
    fun getReqServeyCount() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            loading.postValue(true)
            when (val data = dataRepository.getSurveysNewCount()) {
                is NetworkResponse.Success -> {
                    surveyData.postValue((data.body as UsersUnDoneSurveyModel).data)

                }
                is NetworkResponse.ServerError -> {
                    when (data.code) {
                        500 -> {
                            errorMessage.postValue((data.body as ErrorModel?)?.meta?.displayMessage)
                        }
                        429 -> {
                            errorMessage.postValue((data.body as ErrorModel?)?.meta?.displayMessage)
                        }
                        403 -> {
                            (data.body as ErrorModel?)?.meta?.displayMessage?.let {
                                if (it.isNotEmpty())
                                    errorMessage.postValue(it)
                                else
                                    secondaryMessage.postValue("")
                            }
                        }
                        401 -> loginRequired.postValue(true)
                        400 -> {
                            errorMessage.postValue((data.body as ErrorModel?)?.meta?.displayMessage)
                        }
                        else -> {
                            errorMessage.postValue((data.body as ErrorModel?)?.meta?.displayMessage ?: "")
                        }
                    }
                }
                is NetworkResponse.NetworkError -> {
                    networkError.postValue(true)
                    errorMessage.postValue("")
                }
                is NetworkResponse.UnknownError -> {
                    errorMessage.postValue("")
                }
            }
        }
    }

    /**
     * Same response mapping as the other two requests, but the success body is posted as it is.
     */
    fun getReqSignificationCount() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            loading.postValue(true)
            when (val data = dataRepository.getSignificationsNewCount()) {
                is NetworkResponse.Success -> {
                    // No cast is needed here, unlike the other two success branches.
                    significationsCount.postValue(data.body)

                }
                is NetworkResponse.ServerError -> {
                    when (data.code) {
                        500 -> {
                            errorMessage.postValue((data.body as ErrorModel?)?.meta?.displayMessage)
                        }
                        429 -> {
                            errorMessage.postValue((data.body as ErrorModel?)?.meta?.displayMessage)
                        }
                        403 -> {
                            (data.body as ErrorModel?)?.meta?.displayMessage?.let {
                                if (it.isNotEmpty())
                                    errorMessage.postValue(it)
                                else
                                    secondaryMessage.postValue("")
                            }
                        }
                        401 -> loginRequired.postValue(true)
                        400 -> {
                            errorMessage.postValue((data.body as ErrorModel?)?.meta?.displayMessage)
                        }
                        else -> {
                            errorMessage.postValue((data.body as ErrorModel?)?.meta?.displayMessage ?: "")
                        }
                    }
                }
                is NetworkResponse.NetworkError -> {
                    networkError.postValue(true)
                    errorMessage.postValue("")
                }
                is NetworkResponse.UnknownError -> {
                    errorMessage.postValue("")
                }
            }
        }
    }


    /**
     * Getters expose the read-only LiveData type, so only this ViewModel can post values.
     */
    fun getNotificationData(): LiveData<UsersUnDoneServeyDataModel> =notificationData
    fun getSignificationsCount(): LiveData<SignificationsCountModel> =significationsCount
    fun getSurveyData(): LiveData<UsersUnDoneServeyDataModel> =surveyData
}
