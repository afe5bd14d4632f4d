/*
 * Sends ticket-creation and paged ticket-list requests through AppService and publishes the
 * results and failures as LiveData. Each request runs in viewModelScope on the main dispatcher. It
 * sets loading to true, waits for a NetworkResponse, and then sends a success to ticketData, or to
 * tickets, pageNumber and pageCount. Failures go to errorMessage, sessionExpired or titleError
 * according to the status code. Observers subscribe through the getters, which return each mutable
 * holder typed as read-only LiveData.
 */
package ir.lorritor.edalatehamrah.ticket

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import ir.lorritor.edalatehamrah.pojos.ErrorModel
import ir.lorritor.edalatehamrah.pojos.TicketDataModel
import ir.lorritor.edalatehamrah.pojos.TicketListModel
import ir.lorritor.edalatehamrah.pojos.TicketReqModel
import ir.lorritor.edalatehamrah.repository.AppService
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TicketViewModel(private val dataRepository: AppService) : ViewModel() {

    /**
     * Assigned only by submitTicket, so reading it before the first submission throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ticketModel: TicketReqModel

    private val errorMessage = MutableLiveData<String>()
    private val sessionExpired = MutableLiveData<Boolean>()
    private val titleError = MutableLiveData<String>()
    private val loading = MutableLiveData<Boolean>()
    private val ticketData = MutableLiveData<TicketDataModel?>()
    private val pageNumber = MutableLiveData<String>()
    private val pageCount = MutableLiveData<Int>()
    private val tickets = MutableLiveData<List<TicketDataModel>>()

    private val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler)

    /**
     * The handler is registered under the CoroutineExceptionHandler key, so it fills the handler
     * slot of each coroutine launched with it. An exception thrown during a request ends that
     * coroutine without reaching the default handler.
     */
    private class ExceptionHandler(key: CoroutineContext.Key<CoroutineExceptionHandler>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler{
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Exceptions from the request coroutines are ignored
        }
    }

    fun getTitleError(): LiveData<String> = titleError
    fun getErrorMessage(): LiveData<String> = errorMessage
    fun getPageNumber(): LiveData<String> = pageNumber
    fun getLoading(): LiveData<Boolean> = loading
    fun getSessionExpired(): LiveData<Boolean> = sessionExpired
    fun getPageCount(): LiveData<Int> = pageCount

    fun submitTicket(title: String, department: String, body: String) {
        ticketModel = TicketReqModel(title, department, body)
        // The coroutine captures this local copy, so it sends the model from this call even if a
        // later submitTicket reassigns ticketModel before the request starts.
        val requestModel = ticketModel
        // The Main dispatcher lets the coroutine assign LiveData.value, which must be done on the
        // main thread.
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            loading.value = true
            when (val resultApi = dataRepository.createTicket(requestModel)) {
                is NetworkResponse.Success -> {
                    ticketData.value = resultApi.body.data
                }
                is NetworkResponse.ServerError -> {
                    val error = resultApi.body as? ErrorModel
                    // Any status code not listed here posts its message, or an empty string, to
                    // errorMessage.
                    when (resultApi.code) {
                        // This posts null when the error body is not an ErrorModel or has no meta
                        // or displayMessage.
                        400, 429, 500 -> {
                            errorMessage.value = error?.meta?.displayMessage
                        }
                        401 -> {
                            sessionExpired.value = true
                        }
                        403 -> {
                            // A 403 with no message ends the coroutine and posts nothing. An empty
                            // message posts an empty string to titleError, and any other message
                            // goes to errorMessage.
                            val msg = error?.meta?.displayMessage ?: return@launch
                            if (msg.isNotEmpty()) errorMessage.value = msg else titleError.value = ""
                        }
                        else -> {
                            errorMessage.value = error?.meta?.displayMessage ?: ""
                        }
                    }
                }
                is NetworkResponse.NetworkError -> {
                    // The empty string marks a failure that has no server text, and the
                    // unknown-error branch below does the same.
                    errorMessage.value = ""
                }
                is NetworkResponse.UnknownError -> {
                    errorMessage.value = ""
                }
            }
        }

    }

    fun loadTickets(pageNumber: String) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            loading.value = true
            when (val resultApi = dataRepository.getTickets(pageNumber)) {
                is NetworkResponse.Success -> {
                    // If the body or its meta is missing, the count is treated as 0, so pageCount
                    // is set to 0 below.
                    val remainingItemsCount: Int = resultApi.body?.meta?.remainingItemsCount ?: 0
                    val nextUrl = resultApi.body?.meta?.nextUrl
                    // For example, a nextUrl of "tickets?pageNumber=3" splits into "tickets?" and
                    // "3", so pageNumber becomes "3". With "pageNumber=3&size=10", it becomes
                    // "3&size=10".
                    if (!nextUrl.isNullOrEmpty() && nextUrl.contains("pageNumber=")) {
                        val cutTagList = nextUrl.split("pageNumber=")
                        try {
                            this@TicketViewModel.pageNumber.value = cutTagList[1]
                        } catch (err: Exception) {
                        }
                    }
                    // pageCount changes only when no items remain, and otherwise keeps its
                    // previous value.
                    if (remainingItemsCount < 1) {
                        pageCount.value = 0
                    }
                    tickets.value = resultApi.body.data
                }
                is NetworkResponse.ServerError -> {
                    val error = resultApi.body as? ErrorModel
                    // This uses the same status-code mapping as submitTicket, including the 403
                    // early return and the fallback to an empty string.
                    when (resultApi.code) {
                        400, 429, 500 -> {
                            errorMessage.value = error?.meta?.displayMessage
                        }
                        401 -> {
                            sessionExpired.value = true
                        }
                        403 -> {
                            val msg = error?.meta?.displayMessage ?: return@launch
                            if (msg.isNotEmpty()) errorMessage.value = msg else titleError.value = ""
                        }
                        else -> {
                            errorMessage.value = error?.meta?.displayMessage ?: ""
                        }
                    }
                }
                is NetworkResponse.NetworkError -> {
                    errorMessage.value = ""
                }
                is NetworkResponse.UnknownError -> {
                    errorMessage.value = ""
                }
            }
        }

    }

    fun getTicketData(): LiveData<TicketDataModel?> = ticketData
    fun getTickets(): LiveData<List<TicketDataModel>> = tickets

}
