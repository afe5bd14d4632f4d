/*
 * Loads clearance certificates from AppService and exposes the outcome as LiveData: the list, a
 * total count, a next-page URL carried by successMessage, and error, info and token-expiry
 * signals. loadCertificates launches in viewModelScope on the main dispatcher, so LiveData values
 * are set directly. Each NetworkResponse kind is routed to its own LiveData, so observers can
 * react differently to auth, server and network failures.
 */
package ir.lorritor.edalatehamrah.features.clearanceCertificate.followUp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import ir.lorritor.edalatehamrah.pojos.ClearanceCertificatesListDataModel
import ir.lorritor.edalatehamrah.pojos.ErrorModel
import ir.lorritor.edalatehamrah.repository.AppService
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FollowUpClearanceCertificationViewModel(private val dataRepository: AppService) : ViewModel() {

    private val _errorMessage: MutableLiveData<String?> = MutableLiveData()
    private val _isTokenExpired = MutableLiveData<Boolean>()
    private val _infoMessage = MutableLiveData<String?>()
    private val _isLoading = MutableLiveData<Boolean>()
    private val _successMessage = MutableLiveData<String?>()
    private val _totalCount = MutableLiveData<Int?>()
    private val _certificates = MutableLiveData<List<ClearanceCertificatesListDataModel>>()
    /**
     * Drops any uncaught exception from the launched coroutine instead of letting it crash the
     * app.
     */
    private val exceptionHandler = ErrorHandler()


    val errorMessage: LiveData<String?> get() = _errorMessage
    val infoMessage: LiveData<String?> get() = _infoMessage
    val successMessage: LiveData<String?> get() = _successMessage
    val isLoading: LiveData<Boolean> get() = _isLoading
    val isTokenExpired: LiveData<Boolean> get() = _isTokenExpired
    val totalCount: LiveData<Int?> get() = _totalCount
    val certificates: LiveData<List<ClearanceCertificatesListDataModel>> get() = _certificates

    /**
     * The map is handed unchanged to getClearanceCertificates as the request's parameters.
     */
    fun loadCertificates(item: Map<String, String>) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            _isLoading.value = true
            val response = dataRepository.getClearanceCertificates(item)
            when (response) {
                is NetworkResponse.Success -> {
                    val newsModel = response.body
                    // Starts at 0, so a missing meta counts as no items.
                    var totalCount = 0

                    newsModel?.meta?.let {
                        totalCount = it.totalItemsCount
                        // A non-empty next-page URL is published through _successMessage.
                        if (!it.nextUrl.isNullOrEmpty())
                            try {
                                _successMessage.value = it.nextUrl
                            } catch (e: NullPointerException) {
                            }
                    }
                    // Only a count below 1 is posted, as 0: meta absent gives 0, so 0 is posted;
                    // totalItemsCount 12 leaves _totalCount untouched.
                    if (totalCount < 1)
                        _totalCount.value = 0
                    _certificates.value = newsModel!!.data

                }
                is NetworkResponse.NetworkError -> _errorMessage.value = ""
                is NetworkResponse.ServerError -> {
                    val error = response.body as? ErrorModel
                    val errorDisplayMessage = error?.meta?.displayMessage
                    // Any status code not listed here posts its message, or an empty string, to
                    // _errorMessage.
                    when (response.code) {
                        500 -> _errorMessage.value = errorDisplayMessage
                        429 -> _errorMessage.value = errorDisplayMessage
                        // Token expiry is signalled separately, with no message.
                        401 -> _isTokenExpired.value = true
                        // A non-empty message becomes an error, an empty one posts an empty info
                        // message, and a null message posts nothing.
                        403 -> errorDisplayMessage?.let {
                            if (it.isNotEmpty()) {
                                _errorMessage.value = it
                            } else {
                                _infoMessage.value = ""
                            }
                        }
                        400 -> _errorMessage.value = errorDisplayMessage
                        else -> _errorMessage.value = errorDisplayMessage ?: ""
                    }
                }
                is NetworkResponse.UnknownError -> _errorMessage.value = ""
            }
        }
    }

    /**
     * Registered under the CoroutineExceptionHandler key, which is where launch looks for a
     * handler.
     */
    class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) = Unit
    }
}
