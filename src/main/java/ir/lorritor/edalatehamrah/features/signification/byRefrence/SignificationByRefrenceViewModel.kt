/*
 * Drives three reference-based signification calls on an AppService and reports their outcomes
 * through LiveData that a screen observes. getReqAsk and getReqSignification send a noticed
 * document number and an issue date, and setReqSeenLog sends a seen mark wrapped in a
 * DocumentListModel. Each call launches a coroutine in viewModelScope on Dispatchers.IO with a
 * shared exception handler and posts loading true. It then maps the NetworkResponse onto the
 * LiveData fields: success data, an error or notice message, or an unauthorized flag. Because the
 * work runs off the main thread, every update goes through postValue rather than setValue.
 */
package ir.lorritor.edalatehamrah.features.signification.byRefrence

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import ir.lorritor.edalatehamrah.pojos.DocumentListModel
import ir.lorritor.edalatehamrah.pojos.ErrorModel
import ir.lorritor.edalatehamrah.pojos.NewSignificationsFilterModel
import ir.lorritor.edalatehamrah.repository.AppService
import java.net.HttpURLConnection
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The repository comes in through the constructor, so creating this ViewModel needs a factory or
 * injection; coroutines launched in viewModelScope are cancelled when the ViewModel is cleared.
 */
class SignificationByRefrenceViewModel(dataRepository: AppService) : ViewModel() {

    private val repository = dataRepository

    /**
     * Receives displayMessage from error bodies, which may be null for 400, 429 and 500 responses,
     * and an empty string for network and unknown failures, so observers must handle both.
     */
    private val errorMessage = MutableLiveData<String>()
    private val unauthorized = MutableLiveData<Boolean>()
    /**
     * Only ever posted with an empty string, when a 403 body carries an empty displayMessage;
     * observers react to the event, not to its text.
     */
    private val noticeMessage = MutableLiveData<String>()
    private val loading = MutableLiveData<Boolean>()
    private val askMessage = MutableLiveData<String>()
    /**
     * Set true when the seen mark is accepted, either as a Success or as a 204 that arrives in the
     * ServerError branch.
     */
    private val seenLogged = MutableLiveData<Boolean>()
    private val filterResult = MutableLiveData<NewSignificationsFilterModel>()

    /**
     * Public and lateinit: reading it before the first setReqSeenLog call throws
     * UninitializedPropertyAccessException, and each call replaces it.
     */
    lateinit var dcModel: DocumentListModel

    fun getNoticeMessage(): LiveData<String> {
        return noticeMessage
    }


    /**
     * Passing CoroutineExceptionHandler.Key as the element key puts this object in the handler
     * slot of the context, so adding it to Dispatchers.IO makes it the handler for each launch
     * below; viewModelScope's SupervisorJob keeps one failed request from cancelling the others.
     */
    private val exceptionHandler =
        CoroutineErrorHandler(CoroutineExceptionHandler.Key)

    // Swallows uncaught exceptions of the launched coroutines.
    class CoroutineErrorHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {

        }
    }

    fun getErrorMessage(): LiveData<String> {
        return errorMessage
    }


    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    fun getUnauthorized(): LiveData<Boolean> {
        return unauthorized
    }

    fun getAskMessage(): LiveData<String> {
        return askMessage
    }

    fun getSeenLogged(): LiveData<Boolean> {
        return seenLogged
    }

    fun getFilterResult(): LiveData<NewSignificationsFilterModel> {
        return filterResult
    }

    fun getReqAsk(noticedDocNo: String, issueDate: String) {
        // postValue is needed because this block runs on an IO thread; if several values are
        // posted before the main thread runs, observers see only the last one.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            loading.postValue(true)
            val response = repository.getSignificationAskingByReference(noticedDocNo, issueDate)
            when (response) {
                is NetworkResponse.Success -> {
                    // Nothing is posted when the body, data or result is null, so in that case the
                    // caller gets neither an ask message nor an error.
                    response.body?.data?.result?.let {
                        askMessage.postValue(it)
                    }
                }
                is NetworkResponse.ServerError -> {
                    // The status code picks the channel: 401 raises unauthorized, 403 goes to
                    // errorMessage or noticeMessage, and every other code goes to errorMessage.
                    when (response.code) {
                        HttpURLConnection.HTTP_BAD_REQUEST -> {
                            errorMessage.postValue((response.body as ErrorModel?)?.meta?.displayMessage)
                        }
                        HttpURLConnection.HTTP_FORBIDDEN -> {
                            (response.body as ErrorModel?)?.meta?.displayMessage?.let {
                                if (it.isNotEmpty()) {
                                    errorMessage.postValue(it)
                                } else {
                                    noticeMessage.postValue("")
                                }
                            }
                        }
                        HttpURLConnection.HTTP_UNAUTHORIZED -> {
                            // Only the flag is posted; a 401 carries no message to the observer.
                            unauthorized.postValue(true)
                        }
                        429 -> {
                            errorMessage.postValue((response.body as ErrorModel?)?.meta?.displayMessage)
                        }
                        // Any status code not listed here posts its message, or an empty string,
                        // to errorMessage.
                        HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                            errorMessage.postValue((response.body as ErrorModel?)?.meta?.displayMessage)
                        }
                        else -> {
                            // The elvis turns a missing message into "", so a 404 without a body
                            // gives errorMessage "" rather than null.
                            errorMessage.postValue((response.body as ErrorModel?)?.meta?.displayMessage ?: "")
                        }
                    }
                }
                is NetworkResponse.NetworkError -> {
                    // A connectivity failure posts an empty string, which leaves the wording to
                    // the observer.
                    errorMessage.postValue("")
                }
                is NetworkResponse.UnknownError -> {
                    errorMessage.postValue("")
                }
            }
        }

    }

    fun getReqSignification(noticedDocNo: String, issueDate: String) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            loading.postValue(true)
            // Status handling matches getReqAsk case for case; only the success branch differs.
            val response = repository.getSignificationsByReference(noticedDocNo, issueDate)
            when (response) {
                is NetworkResponse.Success -> {
                    // The body is posted as it is, without unwrapping data or result as getReqAsk
                    // does.
                    filterResult.postValue(response.body)
                }
                is NetworkResponse.ServerError -> {
                    when (response.code) {
                        HttpURLConnection.HTTP_BAD_REQUEST -> {
                            errorMessage.postValue((response.body as ErrorModel?)?.meta?.displayMessage)
                        }
                        HttpURLConnection.HTTP_FORBIDDEN -> {
                            (response.body as ErrorModel?)?.meta?.displayMessage?.let {
                                if (it.isNotEmpty()) {
                                    errorMessage.postValue(it)
                                } else {
                                    noticeMessage.postValue("")
                                }
                            }
                        }
                        HttpURLConnection.HTTP_UNAUTHORIZED -> {
                            unauthorized.postValue(true)
                        }
                        429 -> {
                            errorMessage.postValue((response.body as ErrorModel?)?.meta?.displayMessage)
                        }
                        HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                            errorMessage.postValue((response.body as ErrorModel?)?.meta?.displayMessage)
                        }
                        else -> {
                            errorMessage.postValue((response.body as ErrorModel?)?.meta?.displayMessage ?: "")
                        }
                    }
                }
                is NetworkResponse.NetworkError -> {
                    errorMessage.postValue("")
                }
                is NetworkResponse.UnknownError -> {
                    errorMessage.postValue("")
                }
            }
        }

    }


    fun setReqSeenLog(id: String, docId: String, signedData: String) {
        // Only signedData (the 11th argument) and docId (the 15th) are set; the other 21
        // constructor arguments are null.
        dcModel =
            DocumentListModel(null, null, null, null, null, null, null, null, null, null, signedData, null, null, null, docId, null, null, null, null, null, null, null, null)
        // Capturing the instance in a local makes the coroutine send the model built by this call,
        // even if a later call reassigns dcModel before the request starts.
        val requestModel = dcModel
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            loading.postValue(true)
            val response = repository.markSignificationSeen(id, requestModel)
            when (response) {
                is NetworkResponse.Success -> {
                    seenLogged.postValue(true)
                }
                is NetworkResponse.ServerError -> {
                    when (response.code) {
                        // A 204 in this branch counts as a successful seen mark, just like
                        // Success.
                        HttpURLConnection.HTTP_NO_CONTENT -> {
                            seenLogged.postValue(true)
                        }
                        HttpURLConnection.HTTP_BAD_REQUEST -> {
                            errorMessage.postValue((response.body as ErrorModel?)?.meta?.displayMessage)
                        }
                        HttpURLConnection.HTTP_FORBIDDEN -> {
                            (response.body as ErrorModel?)?.meta?.displayMessage?.let {
                                if (it.isNotEmpty()) {
                                    errorMessage.postValue(it)
                                } else {
                                    noticeMessage.postValue("")
                                }
                            }
                        }
                        HttpURLConnection.HTTP_UNAUTHORIZED -> {
                            unauthorized.postValue(true)
                        }
                        429 -> {
                            errorMessage.postValue((response.body as ErrorModel?)?.meta?.displayMessage)
                        }
                        HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                            errorMessage.postValue((response.body as ErrorModel?)?.meta?.displayMessage)
                        }
                        else -> {
                            errorMessage.postValue((response.body as ErrorModel?)?.meta?.displayMessage ?: "")
                        }
                    }
                }
                is NetworkResponse.NetworkError -> {
                    errorMessage.postValue("")
                }
                is NetworkResponse.UnknownError -> {
                    errorMessage.postValue("")
                }
            }
        }

    }

}
