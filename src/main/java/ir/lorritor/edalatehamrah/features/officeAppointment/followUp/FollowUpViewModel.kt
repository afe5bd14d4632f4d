/*
 * Loads the user's office appointments and sends an appointment request, exposing the outcomes as
 * read-only LiveData. Both calls launch on the main dispatcher inside viewModelScope, so the
 * private MutableLiveData fields are set directly through value, and any uncaught exception goes
 * to CoroutineErrorLogger. Each call turns its NetworkResponse into a data update, an error
 * message, a notice or the unauthorized flag. Callers observe these fields rather than a return
 * value.
 */
package ir.lorritor.edalatehamrah.features.officeAppointment.followUp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import ir.lorritor.edalatehamrah.api.AppApi
import ir.lorritor.edalatehamrah.pojos.AnswerToSurveyDataModel
import ir.lorritor.edalatehamrah.pojos.ErrorModel
import ir.lorritor.edalatehamrah.pojos.FinalAppointmentDataModel
import ir.lorritor.edalatehamrah.pojos.UserOfficeAppointmentDataModel
import ir.lorritor.edalatehamrah.repository.AppService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FollowUpViewModel(private val dataRepository: AppService) : ViewModel() {

    private val _errorMessage = MutableLiveData<String>()
    private val _unauthorized = MutableLiveData<Boolean>()
    private val _notice = MutableLiveData<String>()
    private val _loading = MutableLiveData<Boolean>()
    private val _url = MutableLiveData<String>()
    private val _count = MutableLiveData<Int>()
    private val _appointments = MutableLiveData<List<UserOfficeAppointmentDataModel>>()
    private val _surveyAnswer = MutableLiveData<AnswerToSurveyDataModel>()
    private val exceptionHandler: CoroutineExceptionHandler = CoroutineErrorLogger()

    val notice: LiveData<String> = _notice
    val errorMessage: LiveData<String> = _errorMessage
    val url: LiveData<String> = _url
    val loading: LiveData<Boolean> = _loading
    val unauthorized: LiveData<Boolean> = _unauthorized
    val count: LiveData<Int> = _count
    val appointments: LiveData<List<UserOfficeAppointmentDataModel>> = _appointments
    val surveyAnswer: LiveData<AnswerToSurveyDataModel> = _surveyAnswer

    /**
     * item is passed unchanged to getOfficeAppointments as the request's key-value map. On
     * success, meta supplies both the next-page url and whether more items remain.
     */
    fun fetchAppointments(item: Map<String, String>) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            _loading.value = true
            val service: AppApi = dataRepository
            // This suspends on the main dispatcher until the request completes. The LiveData
            // writes that follow need the main thread because they use value rather than
            // postValue.
            val response = service.getOfficeAppointments(item)
            if (response is NetworkResponse.Success) {
                var count = 0
                // Without meta, count stays 0 and _url is left as it was.
                response.body?.meta?.let {
                    count = it.remainingItemsCount
                    if(!it.nextUrl.isNullOrEmpty()) {
                        try {
                            // Every "?" is removed rather than split on, so "list?page=2" is
                            // posted as "listpage=2".
                            if(it.nextUrl.contains("?")) {
                                _url.value = it.nextUrl.replace("?", "")
                            } else
                                _url.value = it.nextUrl
                        } catch (_:NullPointerException) {}
                    }
                }
                // _count is only ever posted as 0. A remainingItemsCount of 0 or below posts 0,
                // while 5 leaves the previous value, so observers hear from this field only when
                // nothing more remains.
                if(count < 1) {
                    _count.value = 0
                }
                _appointments.value = response.body!!.appointments
            } else if (response is NetworkResponse.ServerError) {
                // 400, 429 and 500 post the server's display message, which may be null. 401 only
                // raises the unauthorized flag. Any other code posts its message, or an empty
                // string, to _errorMessage.
                when (response.code) {
                    400, 500, 429 -> {
                        val errorResponse : ErrorModel? = response.body as ErrorModel?
                        _errorMessage.value = errorResponse?.meta?.displayMessage
                    }
                    401 -> {
                        _unauthorized.value = true
                    }
                    // A 403 posts a non-empty message as an error and turns an empty one into an
                    // empty notice. It posts nothing when the body, meta or message is null.
                    403 -> {
                        val errorResponse : ErrorModel? = response.body as ErrorModel?
                        errorResponse?.meta?.displayMessage?.let {
                            if (it.isNotEmpty())
                                _errorMessage.value = it
                            else
                                _notice.value = ""
                        }
                    }
                    else -> {
                        val errorResponse : ErrorModel? = response.body as ErrorModel?
                        _errorMessage.value = errorResponse?.meta?.displayMessage ?: ""
                    }
                }
            } else if (response is NetworkResponse.NetworkError || response is NetworkResponse.UnknownError) {
                // Connection failures and unknown errors carry no server message, so an empty
                // error string is posted.
                _errorMessage.value = ""
            }
        }
    }

    /**
     * Sends body through cancelOfficeAppointment and, on success, posts the returned data to
     * surveyAnswer. Errors follow the same status-code mapping as fetchAppointments.
     */
    fun submitAppointment(body: FinalAppointmentDataModel) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            _loading.value = true
            val service: AppApi = dataRepository
            val response = service.cancelOfficeAppointment(body)
            if (response is NetworkResponse.Success) {
                _surveyAnswer.value = response.body!!.data
            } else if (response is NetworkResponse.ServerError) {
                when (response.code) {
                    400, 500, 429 -> {
                        val errorResponse : ErrorModel? = response.body as ErrorModel?
                        _errorMessage.value = errorResponse?.meta?.displayMessage
                    }
                    401 -> {
                        _unauthorized.value = true
                    }
                    403 -> {
                        val errorResponse : ErrorModel? = response.body as ErrorModel?
                        errorResponse?.meta?.displayMessage?.let {
                            if (it.isNotEmpty())
                                _errorMessage.value = it
                            else
                                _notice.value = ""
                        }
                    }
                    else -> {
                        val errorResponse : ErrorModel? = response.body as ErrorModel?
                        _errorMessage.value = errorResponse?.meta?.displayMessage ?: ""
                    }
                }
            } else if (response is NetworkResponse.NetworkError || response is NetworkResponse.UnknownError) {
                _errorMessage.value = ""
            }
        }
    }
}
