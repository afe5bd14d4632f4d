/*
 * Loads one page of follow-up appointments from AppService and publishes the outcome through
 * LiveData for observers. Each requestFollowUpAppointments call runs on the IO dispatcher and
 * first posts loading as true. On success it updates the total count, next page index, page count
 * and appointment list from the response meta and body. On a server error it routes the message to
 * errorMessage, emptyMessage or authFailed by HTTP status.
 */
package ir.lorritor.edalatehamrah.features.appointment.followUp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import ir.lorritor.edalatehamrah.pojos.AppointmentListDataModel
import ir.lorritor.edalatehamrah.repository.AppService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FollowUpAppointmentViewModel(private val dataRepository: AppService) : ViewModel() {

    private val _errorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> get() = _errorMessage

    private val _emptyMessage = MutableLiveData<String?>()
    val emptyMessage: LiveData<String?> get() = _emptyMessage

    private val _authFailed = MutableLiveData<Boolean>()
    val authFailed: LiveData<Boolean>  get() = _authFailed

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>  get() = _loading

    /**
     * Holds the text after the "pageIndex=" marker in the response's nextUrl, so
     * "list?pageIndex=3" yields "3". It is posted only when that marker is present.
     */
    private val _nextPageIndex = MutableLiveData<String>()
    val nextPageIndex: LiveData<String>  get() = _nextPageIndex

    /**
     * Set to 0 when the server reports no remaining items, and otherwise left at its previous
     * value.
     */
    private val _pageCount = MutableLiveData<Int>()
    val pageCount: LiveData<Int>  get() = _pageCount

    private val _totalCount = MutableLiveData<Int>()
    val totalCount: LiveData<Int>  get() = _totalCount

    private val _appointments = MutableLiveData<List<AppointmentListDataModel?>?>()
    val appointments: LiveData<List<AppointmentListDataModel?>?> get() = _appointments


    private val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        // Exceptions are silently ignored
    }

    fun requestFollowUpAppointments(type: String, fromDate: String, toDate: String, traceCode: String, pageIndex: String) {
        // Every update uses postValue rather than setValue because this coroutine runs off the
        // main thread.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            _loading.postValue(true)

            when (val result = dataRepository.getAppointments(type, fromDate, toDate, traceCode, pageIndex)) {
                is NetworkResponse.Success -> {
                    val data = result.body
                    // Defaults to 0, so a response with no meta still posts a page count of 0.
                    var remainingItemsCount = 0

                    data?.meta?.let {
                        // When the server omits the total, the previously posted total is kept.
                        if (it.totalItemsCount != null) _totalCount.postValue(it.totalItemsCount!!)
                        remainingItemsCount = it.remainingItemsCount
                        if (!it.nextUrl.isNullOrEmpty() && it.nextUrl!!.isNotEmpty() && it.nextUrl!!.contains("pageIndex=")){
                            try {
                                val pageIndexRawString = it.nextUrl!!.split("pageIndex=")
                                _nextPageIndex.postValue(pageIndexRawString[1])
                            }
                            catch (e: Exception){
                                // A next-page URL without a value after the marker is ignored
                            }
                        }
                    }
                    // A remaining count of 0 or below marks the last page.
                    if (remainingItemsCount < 1) _pageCount.postValue(0)

                    data?.let {
                        // Posts the whole page, which may be null, in place of the previous list.
                        // It is not appended.
                        _appointments.postValue(it.data)
                    }

                }

                is NetworkResponse.ServerError -> {
                    when(result.code) {
                        // These codes post the display message even when it is null.
                        400, 500, 429 -> { _errorMessage.postValue(result.body?.meta?.displayMessage) }
                        // A 401 sets authFailed only, with no message posted.
                        401 -> { _authFailed.postValue(true) }
                        // A null message posts nothing, and an empty one goes to emptyMessage
                        // instead of errorMessage. Any status code not listed posts its message,
                        // or an empty string, to errorMessage.
                        403 -> { result.body?.meta?.displayMessage?.let {
                            if (it.isNotEmpty()) _errorMessage.postValue(it)
                            else _emptyMessage.postValue("")
                        } }
                        else -> { _errorMessage.postValue(result.body?.meta?.displayMessage ?: "") }
                    }
                }

                is NetworkResponse.NetworkError -> { _errorMessage.postValue("") }
                is NetworkResponse.UnknownError -> { _errorMessage.postValue("") }
            }
        }
    }
}
