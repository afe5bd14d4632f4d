/*
 * Sends an appointment cancel request through AppService and turns the NetworkResponse into
 * LiveData the screen observes. cancelAppointment launches one coroutine on the main dispatcher
 * that sets loading, suspends on the call, then maps success to answer and each server status code
 * to errorMessage, message or sessionExpired. Network and unknown errors post an empty
 * errorMessage.
 */
package ir.lorritor.edalatehamrah.features.appointment.cancel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse

import ir.lorritor.edalatehamrah.pojos.AnswerToSurveyDataModel
import ir.lorritor.edalatehamrah.pojos.FinalAppointmentDataModel
import ir.lorritor.edalatehamrah.repository.AppService

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CancelAppointmentViewModel(private val dataRepository: AppService) :
    ViewModel() {
    /**
     * Mutable backing fields stay private, and observers only get the read-only LiveData views
     * below.
     */
    private val _errorMessage = MutableLiveData<String>()
    private val _sessionExpired = MutableLiveData<Boolean>()
    private val _message = MutableLiveData<String>()
    private val _loading = MutableLiveData<Boolean>()
    private val _answer = MutableLiveData<AnswerToSurveyDataModel>()

    val message: LiveData<String>
        get() = _message

    val errorMessage: LiveData<String>
        get() = _errorMessage

    val loading: LiveData<Boolean>
        get() = _loading

    val sessionExpired: LiveData<Boolean>
        get() = _sessionExpired

    val answer: LiveData<AnswerToSurveyDataModel>
        get() = _answer
    /**
     * Built with the CoroutineExceptionHandler companion key, so the coroutine context looks it up
     * as its exception handler.
     */
    private val exceptionHandler = CancelExceptionHandler(CoroutineExceptionHandler)
    fun cancelAppointment(body: FinalAppointmentDataModel) {
        // The main dispatcher keeps every LiveData value assignment below on the main thread,
        // which setValue requires.
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            _loading.value = true
            val result = dataRepository.cancelAppointment(body)
            when (result) {
                is NetworkResponse.Success -> {
                    // Success posts only the data field of the body.
                    _answer.value = result.body.data
                }
                is NetworkResponse.ServerError -> {
                    // A missing body or meta posts an empty message instead of an error.
                    if (result.body?.meta != null) {
                        // Status codes other than these five post their message, or an empty
                        // string, to _errorMessage.
                        when (result.code) {
                            400 -> {
                                _errorMessage.value = result.body?.meta?.displayMessage
                            }

                            401 -> {
                                // A 401 posts no text and only flags the session as expired.
                                _sessionExpired.value = true
                            }

                            403 -> {
                                // Nothing is reported when the server sent no display message
                                result.body?.meta?.displayMessage?.let {
                                    // For example, a 403 whose displayMessage is "" posts "" to
                                    // message instead of errorMessage.
                                    if (it.isNotEmpty())
                                        _errorMessage.value = it
                                    else
                                        _message.value = ""
                                }
                            }

                            500 -> {
                                _errorMessage.value = result.body?.meta?.displayMessage
                            }

                            429 -> {
                                _errorMessage.value = result.body?.meta?.displayMessage
                            }

                            else -> {
                                // For example, a 404 whose meta has no displayMessage posts ""
                                // here, while 400, 500 and 429 pass the null through.
                                _errorMessage.value = result.body?.meta?.displayMessage ?: ""
                            }
                        }
                    } else
                        _message.value = ""
                }
                is NetworkResponse.NetworkError -> {
                    // No response came back, so there is no server text to show.
                    _errorMessage.value = ""
                }
                is NetworkResponse.UnknownError -> {
                    _errorMessage.value = ""
                }
            }
        }
    }
}
