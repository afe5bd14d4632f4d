/*
 * Loads the client configuration from AppService and reports a notification as seen, each in its
 * own coroutine launched on the main dispatcher with a handler that swallows thrown exceptions.
 * Both requests map their NetworkResponse onto the same errorMessage, unauthorized and message
 * holders, so an observer cannot tell from those alone which request failed. Only
 * fetchClientConfiguration sets loading, fills clientConfiguration on success and sets
 * networkError on a connection failure. The getters expose the mutable holders as read-only
 * LiveData for the screen to observe.
 */
package ir.lorritor.edalatehamrah.features.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import ir.lorritor.edalatehamrah.pojos.ClientConfigurationModel
import ir.lorritor.edalatehamrah.repository.AppService
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashViewModel(private val dataRepository: AppService) : ViewModel() {

    private val errorMessage: MutableLiveData<String?> = MutableLiveData()
    private val networkError: MutableLiveData<Boolean> = MutableLiveData()
    private val unauthorized: MutableLiveData<Boolean> = MutableLiveData()
    private val message: MutableLiveData<String?> = MutableLiveData()
    /**
     * Receives response.body on success only; no failure branch assigns it, so observers see only
     * configurations that arrived successfully.
     */
    private val clientConfiguration: MutableLiveData<ClientConfigurationModel> = MutableLiveData()
    fun getClientConfiguration(): LiveData<ClientConfigurationModel> {
        return clientConfiguration
    }

    private val loading: MutableLiveData<Boolean> = MutableLiveData()

    fun getErrorMessage(): LiveData<String?> {
        return errorMessage
    }

    fun getMessage(): LiveData<String?> {
        return message
    }

    fun getNetworkError(): LiveData<Boolean> {
        return networkError
    }

    fun getUnauthorized(): LiveData<Boolean> {
        return unauthorized
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    fun fetchClientConfiguration() {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            // Posted before the suspending call, so observers see true while the request is in
            // flight.
            loading.value = true

            when (val response = dataRepository.getClientConfiguration()) {
                is NetworkResponse.Success -> {
                    clientConfiguration.value = response.body
                }
                is NetworkResponse.ServerError -> {
                    // Null when the error body or its meta is absent.
                    val serverMessage: String? = response.body?.meta?.displayMessage
                    // Any status code other than 400, 401, 403, 429 and 500 posts its message, or
                    // an empty string, to errorMessage.
                    when (response.code) {
                        400 -> {
                            // Unlike the 400 branch in markPushNotificationSeen, a null message
                            // posts nothing here, so errorMessage keeps its previous value.
                            if (serverMessage != null) {
                                errorMessage.value = serverMessage
                            }
                        }

                        401 -> { // unauthorized
                            unauthorized.value = true
                        }

                        403 -> {
                            // A non-empty message goes to errorMessage, an empty one posts an
                            // empty string to message instead, and a null message changes nothing.
                            if (serverMessage != null) {
                                when {
                                    serverMessage.isNotEmpty() -> {
                                        errorMessage.value = serverMessage
                                    }

                                    else -> {
                                        message.value = ""
                                    }
                                }
                            }
                        }

                        500 -> { // server error
                            // 500 and 429 post the message even when it is null, unlike the
                            // fallback below, which substitutes an empty string.
                            errorMessage.value = serverMessage
                        }

                        429 -> {
                            errorMessage.value = serverMessage
                        }

                        else -> {
                            errorMessage.value = serverMessage ?: ""
                        }
                    }
                }
                is NetworkResponse.NetworkError -> networkError.value = true
                is NetworkResponse.UnknownError -> errorMessage.value = ""
            }
        }
    }

    /**
     * Sends the seen mark for the notification with the given id; nothing is posted on success and
     * loading is not touched, so the call runs without visible progress.
     */
    fun markPushNotificationSeen(id: String) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            when (val response = dataRepository.markNotificationDeliverySeen(id)) {
                is NetworkResponse.Success -> {
                    // Do nothing
                }
                is NetworkResponse.ServerError -> {
                    val serverMessage: String? = response.body?.meta?.displayMessage
                    // With no else branch, status codes other than 400, 401, 403, 429 and 500
                    // leave every holder unchanged; 400, 429 and 500 post the message even when it
                    // is null.
                    when (response.code) {
                        400 -> {
                            errorMessage.value = serverMessage
                        }

                        401 -> { // unauthorized
                            unauthorized.value = true
                        }

                        403 -> {
                            if (serverMessage != null) {
                                when {
                                    serverMessage.isNotEmpty() -> {
                                        errorMessage.value = serverMessage
                                    }

                                    else -> {
                                        message.value = ""
                                    }
                                }
                            }
                        }

                        500 -> { // server error
                            errorMessage.value = serverMessage
                        }

                        429 -> {
                            errorMessage.value = serverMessage
                        }
                    }
                }
                is NetworkResponse.NetworkError -> errorMessage.value = ""
                is NetworkResponse.UnknownError -> errorMessage.value = ""
            }
        }
    }

    /**
     * Declared below the methods but initialized when the view model is constructed, so both
     * launches find it set.
     */
    private val exceptionHandler: CoroutineExceptionHandler = ExceptionHandler()

    class ExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        // Nothing is posted here, so a thrown exception in either request reaches observers only
        // as the absence of any update.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Exceptions are ignored.
        }
    }

}
