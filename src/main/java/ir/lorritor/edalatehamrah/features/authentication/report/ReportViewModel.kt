/*
 * Sends an error report through AppService and exposes the outcome to the UI as LiveData. Each
 * submitErrorReport call builds a request, keeps it in ticketModel, then launches a coroutine on
 * viewModelScope. That coroutine sets loading, waits for sendErrorReport and maps the
 * NetworkResponse variant onto success, sessionExpired, messages or fieldErrors. The mutable
 * LiveData are private and written only in that coroutine; the public getters return them as
 * read-only LiveData.
 */
package ir.lorritor.edalatehamrah.features.authentication.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import ir.lorritor.edalatehamrah.pojos.ErrorModel
import ir.lorritor.edalatehamrah.pojos.ErrorReportReqModel
import ir.lorritor.edalatehamrah.repository.AppService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReportViewModel(
    private val dataRepository: AppService
) : ViewModel() {

    lateinit var ticketModel: ErrorReportReqModel

    private val messageLiveData = MutableLiveData<String>()
    private val sessionExpiredLiveData = MutableLiveData<Boolean>()
    private val fieldErrorLiveData = MutableLiveData<String>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val successLiveData = MutableLiveData<Boolean>()


    /**
     * Passing the CoroutineExceptionHandler key registers this element as the context's exception
     * handler, so exceptions thrown in the launched coroutine reach it and are dropped.
     */
    private val exceptionHandler = ReportExceptionHandler(CoroutineExceptionHandler)
    val fieldErrors: LiveData<String>
        get() = fieldErrorLiveData

    val messages: LiveData<String>
        get() = messageLiveData

    val loading: LiveData<Boolean>
        get() = loadingLiveData

    val sessionExpired: LiveData<Boolean>
        get() = sessionExpiredLiveData

    val success: LiveData<Boolean>
        get() = successLiveData

    fun submitErrorReport(
        nationalCode: String,
        name: String,
        msisdn: String,
        description: String,
        title: String
    ) {
        ticketModel = ErrorReportReqModel(
            nationalCode,
            name,
            msisdn,
            description,
            title
        )
        // The local copy pins this call's request, so a later reassignment of ticketModel cannot
        // change what this coroutine sends.
        val requestModel = ticketModel

        // Running on Dispatchers.Main lets the code assign LiveData.value directly, which must
        // happen on the main thread.
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            loadingLiveData.value = true
            val res = dataRepository.sendErrorReport(requestModel)

            when (res) {
                is NetworkResponse.Success -> {
                    successLiveData.value = true
                }
                is NetworkResponse.ServerError -> {
                    // A null body, or one without meta, gives a null errorMessage.
                    val requestError = res.body as ErrorModel?
                    val errorMessage: String? = requestError?.meta?.displayMessage
                    // 400, 401, 403, 429 and 500 are handled individually, and any other code
                    // posts its message, or an empty string, to messageLiveData.
                    when (res.code) {
                        401 -> sessionExpiredLiveData.value = true
                        403 -> {
                            // a missing message leaves both live data untouched
                            if (errorMessage != null) {
                                // For example, a displayMessage of "" posts "" to fieldErrors,
                                // while "Invalid code" posts to messages.
                                if (errorMessage.isNotEmpty())
                                    messageLiveData.value = errorMessage
                                else
                                    fieldErrorLiveData.value = ""
                            }

                        }
                        // The message is posted as it is, even if null; the else branch below
                        // replaces null with "".
                        400, 429, 500 -> messageLiveData.value = errorMessage
                        else -> messageLiveData.value = errorMessage ?: ""
                    }
                }
                is NetworkResponse.NetworkError -> {
                    // Network and unknown failures post an empty string, which carries no text to
                    // show.
                    messageLiveData.value = ""
                }
                is NetworkResponse.UnknownError -> {
                    messageLiveData.value = ""
                }
            }
        }
    }
}
