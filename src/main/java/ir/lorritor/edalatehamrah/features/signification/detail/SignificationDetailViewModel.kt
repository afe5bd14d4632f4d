/*
 * Sends file or attachment signification requests through AppService on viewModelScope and turns
 * each NetworkResponse into LiveData for the UI to observe. Both methods follow the same path: set
 * loading, await the repository call, then send success data to a result LiveData and failures to
 * an error message, the forbidden signal or the unauthorized flag. They share _loading,
 * _unauthorized and _forbiddenMessage, but each posts results and errors to its own LiveData.
 */
package ir.lorritor.edalatehamrah.features.signification.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import ir.lorritor.edalatehamrah.pojos.FileSignificationDataModel
import ir.lorritor.edalatehamrah.repository.AppService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignificationDetailViewModel(private val dataRepository: AppService) : ViewModel() {

    /**
     * Only ever posted with an empty string, when a 403 response carries an empty displayMessage,
     * so the value carries no text.
     */
    private val _forbiddenMessage = MutableLiveData<String?>()
    val forbiddenMessage: LiveData<String?> get() = _forbiddenMessage

    /**
     * Gets the server's displayMessage, which may be null for 400, 429 and 500, or an empty string
     * for network, unknown and unlisted-code failures of sendFileSignification.
     */
    private val _fileErrorMessage = MutableLiveData<String?>()
    val fileErrorMessage: LiveData<String?> get() = _fileErrorMessage
    /**
     * Follows the same rules as _fileErrorMessage, but for sendAttachmentSignification.
     */
    private val _attachmentErrorMessage = MutableLiveData<String?>()
    val attachmentErrorMessage: LiveData<String?> get() = _attachmentErrorMessage

    /**
     * Only ever set to true, on a 401 from either request.
     */
    private val _unauthorized = MutableLiveData<Boolean>()
    val unauthorized: LiveData<Boolean> get() = _unauthorized

    private val _fileResult = MutableLiveData<FileSignificationDataModel>()
    val fileResult: LiveData<FileSignificationDataModel> get() = _fileResult
    private val _attachmentResult = MutableLiveData<FileSignificationDataModel>()
    val attachmentResult: LiveData<FileSignificationDataModel> get() = _attachmentResult


    /**
     * Set to true at the start of each request.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading


    /**
     * Passing the CoroutineExceptionHandler companion as the key puts this element in the handler
     * slot of the context, so exceptions thrown in the launched coroutines go to its empty
     * handleException.
     */
    private val exceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler)

    fun sendAttachmentSignification(
        id: String,
        fileId: String,
        attachmentTitle: String,
        attachmentType: String,
        attachmentSignedData: String,
        contentType: String,
        noticeDocId: String,
        unitId: Int,
        unitTypeCode: String
    ) {
        // Dispatchers.Main is needed because LiveData.value may only be set on the main thread.
        // With exceptionHandler added, a thrown exception ends the coroutine with nothing posted.
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            _loading.value = true

            val significationRequest = dataRepository.getSignificationAttachment(
                id,
                fileId,
                attachmentTitle,
                attachmentType,
                attachmentSignedData,
                contentType,
                noticeDocId,
                unitId,
                unitTypeCode
            )

            // Success carries a non-null body, while ServerError's body is nullable, which is why
            // the branches below use safe calls.
            when (significationRequest){
                is NetworkResponse.Success -> {
                    _attachmentResult.value = significationRequest.body.data
                }
                is NetworkResponse.ServerError -> {
                    // Any status code not listed below posts its message, or an empty string, to
                    // _attachmentErrorMessage.
                    when (significationRequest.code) {
                        400 -> {
                            _attachmentErrorMessage.value = significationRequest.body?.meta?.displayMessage
                        }
                        401 -> {
                            _unauthorized.value = true
                        }
                        403 -> {
                            // run only executes when displayMessage is non-null, so a 403 with no
                            // body or no message posts nothing. For example, "Access denied" goes
                            // to _attachmentErrorMessage, while "" posts to _forbiddenMessage.
                            significationRequest.body?.meta?.displayMessage?.run {
                                if (this.isNotEmpty()){
                                    _attachmentErrorMessage.value = this
                                } else {
                                    _forbiddenMessage.value = ""
                                }
                            }
                        }
                        429 -> {
                            _attachmentErrorMessage.value = significationRequest.body?.meta?.displayMessage
                        }
                        500 -> {
                            _attachmentErrorMessage.value =  significationRequest.body?.meta?.displayMessage
                        }
                        else -> {
                            // Unlike the 400, 429 and 500 branches, a null message becomes ""
                            // here.
                            _attachmentErrorMessage.value = significationRequest.body?.meta?.displayMessage ?: ""
                        }
                    }
                }
                is NetworkResponse.NetworkError -> {
                    // Connection failures and unexpected errors carry no server message, so an
                    // empty string signals the failure.
                    _attachmentErrorMessage.value = ""
                }
                is NetworkResponse.UnknownError -> {
                    _attachmentErrorMessage.value = ""
                }
            }


    }

    }

    fun sendFileSignification(
        id: String,
        noticedDocId: String,
        noticedDocNo: String,
        noticeSignedData: String
    ) {
        // Uses the same dispatcher and handler as sendAttachmentSignification, for the same
        // main-thread and silent-exception reasons.
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            _loading.value = true

            val significationRequest =
                dataRepository.getSignificationFile(id, noticedDocId, noticedDocNo, noticeSignedData)

            when (significationRequest){
                is NetworkResponse.Success -> {
                    _fileResult.value = significationRequest.body.data
                }
                is NetworkResponse.ServerError -> {
                    // Mirrors the attachment status-code handling, but posts to _fileErrorMessage.
                    // Codes not listed get displayMessage, or "" when it is null.
                    when (significationRequest.code) {
                        400 -> {
                            _fileErrorMessage.value = significationRequest.body?.meta?.displayMessage
                        }
                        401 -> {
                            _unauthorized.value = true
                        }
                        403 -> {
                            // As with attachments, a null message posts nothing, an empty one
                            // signals _forbiddenMessage and any other text becomes the file error.
                            significationRequest.body?.meta?.displayMessage?.run {
                                if (this.isNotEmpty()){
                                    _fileErrorMessage.value = this
                                } else {
                                    _forbiddenMessage.value = ""
                                }
                            }
                        }
                        429 -> {
                            _fileErrorMessage.value = significationRequest.body?.meta?.displayMessage
                        }
                        500 -> {
                            _fileErrorMessage.value =  significationRequest.body?.meta?.displayMessage
                        }
                        else -> {
                            _fileErrorMessage.value = significationRequest.body?.meta?.displayMessage ?: ""
                        }
                    }
                }
                is NetworkResponse.NetworkError -> {
                    // No server message exists for network or unknown failures, so an empty string
                    // marks the error.
                    _fileErrorMessage.value = ""
                }
                is NetworkResponse.UnknownError -> {
                    _fileErrorMessage.value = ""
                }
            }

        }
    }

}
