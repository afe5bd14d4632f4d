/*
 * Fetches a count of new significations from AppService in a coroutine and turns each outcome of
 * the NetworkResponse into a value on one of several LiveData holders that a screen observes.
 * Callers start the request with requestSignificationCount and read results through the getters,
 * which hand out the mutable holders as read-only LiveData. The coroutine runs on the main
 * dispatcher, so every assignment to a holder's value happens on the main thread, as
 * LiveData.setValue requires. Thrown exceptions go to a handler that swallows them.
 */
package ir.lorritor.edalatehamrah.features.signification.significationList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import ir.lorritor.edalatehamrah.pojos.SignificationsCountModel
import ir.lorritor.edalatehamrah.repository.AppService
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignificationListViewModel(private val dataRepository: AppService) : ViewModel() {

    /**
     * Receives server display messages, and empty strings for failures that carry no text; since
     * setValue notifies observers even when the value repeats, an empty string still signals an
     * error.
     */
    private val errorMessage: MutableLiveData<String?> = MutableLiveData()
    fun getErrorMessage(): LiveData<String?> {
        return errorMessage
    }

    private val unauthorized: MutableLiveData<Boolean> = MutableLiveData()
    fun getUnauthorized(): LiveData<Boolean> {
        return unauthorized
    }

    private val message: MutableLiveData<String?> = MutableLiveData()
    fun getMessage(): LiveData<String?> {
        return message
    }

    private val significationsCount: MutableLiveData<SignificationsCountModel> = MutableLiveData()

    private val loading: MutableLiveData<Boolean> = MutableLiveData()
    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    private val networkError: MutableLiveData<Boolean> = MutableLiveData()
    fun getNetworkError(): LiveData<Boolean> {
        return networkError
    }

    fun requestSignificationCount() {
        // Adding exceptionHandler to the context routes any exception thrown inside the coroutine
        // to it instead of crashing the app.
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            loading.value = true
            when (val response = dataRepository.getSignificationsNewCount()) {
                is NetworkResponse.Success -> {
                    significationsCount.value = response.body
                }
                is NetworkResponse.ServerError -> {
                    // Null when the error body or its meta is absent; the branches below treat
                    // that null differently, for example 400 posts null while the fallback posts
                    // an empty string.
                    val serverMessage: String? = response.body?.meta?.displayMessage
                    // Any status code other than 400, 401, 403, 429 and 500 posts its message, or
                    // an empty string, to errorMessage.
                    when (response.code) {
                        400 -> {
                            errorMessage.value = serverMessage
                        }

                        401 -> { // unauthorized
                            unauthorized.value = true
                        }

                        403 -> {
                            // 403 splits three ways: a non-empty message goes to errorMessage, an
                            // empty one posts an empty string to message instead, and a null
                            // message changes nothing.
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

                        else -> {
                            errorMessage.value = serverMessage ?: ""
                        }
                    }
                }
                is NetworkResponse.NetworkError -> {
                    // A connection failure flags networkError and also posts an empty
                    // errorMessage, so observers of either holder react.
                    networkError.value = true
                    errorMessage.value = ""
                }
                is NetworkResponse.UnknownError -> {
                    errorMessage.value = ""
                }
            }
        }
    }

    fun getSignificationsCount(): LiveData<SignificationsCountModel> = significationsCount

    /**
     * Declared below the method but initialized when the view model is constructed, so it is set
     * before requestSignificationCount can run.
     */
    private val exceptionHandler: CoroutineExceptionHandler = ExceptionHandler()

    class ExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        // No holder is updated here, so a thrown exception reaches observers only as the absence
        // of any result.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Exceptions are ignored.
        }
    }

}
