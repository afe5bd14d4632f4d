/*
 * Looks up a signification by case number, sub-number and case password, and marks a signification
 * as seen, through the injected AppService. Each public method launches a coroutine in
 * viewModelScope on the main dispatcher, raises loading, and awaits one repository call. It then
 * maps the NetworkResponse onto private MutableLiveData fields that are exposed through read-only
 * getters. Server errors are routed by HTTP code to errorMessage, infoMessage or unauthorized.
 * Both methods share these fields, so a posted error does not show which call produced it.
 */
package ir.lorritor.edalatehamrah.features.signification.byPassword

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
 * Keeps no request state except dcModel; each call's outcome exists only in the LiveData fields.
 */
class SignificationByPasswordViewModel(private val dataRepository: AppService) : ViewModel() {

    lateinit var  dcModel:DocumentListModel
    private val _errorMessage = MutableLiveData<String>()
    private val _unauthorized = MutableLiveData<Boolean>()
    private val _infoMessage = MutableLiveData<String>()
    private val _loading = MutableLiveData<Boolean>()
    private val _success = MutableLiveData<Boolean>()
    private val _filterResult= MutableLiveData<NewSignificationsFilterModel>()


    /**
     * One handler instance goes into the context of every launch from this ViewModel.
     */
    private val exceptionHandler = SignificationExceptionHandler()

    val infoMessage: LiveData<String>
        get() = _infoMessage

    val errorMessage: LiveData<String>
        get() = _errorMessage

    val loading: LiveData<Boolean>
        get() = _loading

    val unauthorized: LiveData<Boolean>
        get() = _unauthorized


    fun getReqSignification(caseNo: String, subNo: String, casePassword: String) {
        // Running on Dispatchers.Main lets the branches assign LiveData.value directly, which must
        // happen on the main thread.
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            _loading.value = true
            when (val result = dataRepository.getSignificationByCasePassword(caseNo, subNo, casePassword)) {
                is NetworkResponse.Success -> {
                    this@SignificationByPasswordViewModel._filterResult.value = result.body

                }

                is NetworkResponse.ServerError -> {
                    // Any status code not listed here posts its message, or an empty string, to
                    // _errorMessage.
                    when (result.code) {
                        // Codes 500, 400 and 429 post displayMessage as is, so a body or meta that
                        // is missing posts null rather than an empty string.
                        HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                            // If the body is not an ErrorModel, this cast throws and the exception
                            // handler drops the exception, so nothing is posted for that response.
                            _errorMessage.value =
                                (result.body as ErrorModel?)?.meta?.displayMessage
                        }

                        // A 401 posts only true to unauthorized; errorMessage is left untouched.
                        HttpURLConnection.HTTP_UNAUTHORIZED -> {
                            _unauthorized.value = true
                        }

                        HttpURLConnection.HTTP_BAD_REQUEST -> {
                            _errorMessage.value = (result.body as ErrorModel?)?.meta?.displayMessage
                        }

                        HttpURLConnection.HTTP_FORBIDDEN -> {
                            val displayMessage =
                                (result.body as ErrorModel?)?.meta?.displayMessage
                            // For 403, a null message posts nothing at all. A non-empty message
                            // such as "Denied" goes to errorMessage, and an empty one posts an
                            // empty string to infoMessage instead.
                            if (displayMessage != null) {
                                if (displayMessage.isNotEmpty()) {
                                    _errorMessage.value = displayMessage
                                } else {
                                    _infoMessage.value = ""
                                }
                            }
                        }

                        // HttpURLConnection has no constant for 429, so the literal code is
                        // matched.
                        429 -> {
                            _errorMessage.value = (result.body as ErrorModel?)?.meta?.displayMessage

                        }

                        else -> {
                            _errorMessage.value =
                                (result.body as ErrorModel?)?.meta?.displayMessage ?: ""
                        }
                    }

                }
                is NetworkResponse.NetworkError -> {
                    // Transport and unknown failures have no server message here, so only an empty
                    // string is posted.
                    _errorMessage.value = ""
                }
                is NetworkResponse.UnknownError -> {
                    _errorMessage.value = ""
                }
            }

        }

    }



    private class SignificationExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        // Exceptions from the launched requests are ignored.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }

    val success: LiveData<Boolean>
        get() = _success

    val filterResult: LiveData<NewSignificationsFilterModel>
        get() = _filterResult

    /**
     * Reports document docId with signedData as seen for signification id; the result lands in
     * success or in the shared error fields.
     */
    fun setReqSeenLog(id: String,docId:String,signedData:String) {
        // Assigned before the launch; the request uses this call's own model. Each call replaces
        // it, and reading it before the first call throws UninitializedPropertyAccessException.
        val requestModel = DocumentListModel(null, null, null, null, null, null, null, null, null, null, signedData, null, null, null, docId, null, null, null, null, null, null, null, null)
        dcModel = requestModel

        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            _loading.value = true
            when (val result = dataRepository.markSignificationSeen(id, requestModel)) {
                is NetworkResponse.Success -> {
                    this@SignificationByPasswordViewModel._success.value = true

                }

                is NetworkResponse.ServerError -> {
                    // The codes map the same way as in getReqSignification, with one addition: a
                    // 204 reported as a ServerError counts as success.
                    when (result.code) {

                        HttpURLConnection.HTTP_NO_CONTENT -> {
                            // This sets success to true exactly as the Success branch does, so
                            // observers see no difference between the two cases.
                            this@SignificationByPasswordViewModel._success.value = true
                        }
                        HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                            _errorMessage.value =
                                (result.body as ErrorModel?)?.meta?.displayMessage
                        }

                        HttpURLConnection.HTTP_UNAUTHORIZED -> {
                            _unauthorized.value = true
                        }

                        HttpURLConnection.HTTP_BAD_REQUEST -> {
                            _errorMessage.value = (result.body as ErrorModel?)?.meta?.displayMessage
                        }

                        HttpURLConnection.HTTP_FORBIDDEN -> {
                            val displayMessage =
                                (result.body as ErrorModel?)?.meta?.displayMessage
                            if (displayMessage != null) {
                                if (displayMessage.isNotEmpty()) {
                                    _errorMessage.value = displayMessage
                                } else {
                                    _infoMessage.value = ""
                                }
                            }
                        }

                        429 -> {
                            _errorMessage.value = (result.body as ErrorModel?)?.meta?.displayMessage

                        }

                        else -> {
                            _errorMessage.value =
                                (result.body as ErrorModel?)?.meta?.displayMessage ?: ""
                        }
                    }

                }
                is NetworkResponse.NetworkError -> {
                    // As in the lookup, these failures leave success untouched and post an empty
                    // string to errorMessage.
                    _errorMessage.value = ""
                }
                is NetworkResponse.UnknownError -> {
                    _errorMessage.value = ""
                }
            }

        }

    }

}
