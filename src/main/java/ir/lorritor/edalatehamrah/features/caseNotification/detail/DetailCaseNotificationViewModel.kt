/*
 * Holds the state for a case notification detail screen and fills it from four network requests,
 * each sent with the same case id, password and sub number. Each setCase*Information method
 * launches a coroutine on the main thread, raises loadingState, waits for one repository call and
 * routes its NetworkResponse. A success body's data goes to that request's own LiveData, while
 * server, network and unknown errors write to the error, info and unauthorized LiveData that all
 * four requests share. Observers read everything through the getters as read-only LiveData, and
 * exceptions thrown inside a request go to CoroutineErrorHandler instead of the caller.
 */
package ir.lorritor.edalatehamrah.features.caseNotification.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import ir.lorritor.edalatehamrah.pojos.ErrorModel
import ir.lorritor.edalatehamrah.pojos.NotificationInfoDataModel
import ir.lorritor.edalatehamrah.pojos.NotificationInfoModel
import ir.lorritor.edalatehamrah.repository.AppService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DetailCaseNotificationViewModel(dataRepository: AppService) : ViewModel() {
    private val repository: AppService = dataRepository
    /**
     * All four requests write the error, unauthorized, info and loading values, so the last
     * request to finish decides what an observer sees in each of them.
     */
    private val errorMessage = MutableLiveData<String>()
    private val unauthorizedState = MutableLiveData<Boolean>()
    private val infoMessage = MutableLiveData<String>()
    private val loadingState = MutableLiveData<Boolean>()
    /**
     * Each of these four holds the data of one successful response and is written only by its
     * matching set method; a failure leaves its previous value in place.
     */
    private val briefInfo = MutableLiveData<NotificationInfoDataModel>()
    private val flowInfo = MutableLiveData<NotificationInfoDataModel>()
    private val subInfo = MutableLiveData<NotificationInfoDataModel>()
    private val subjectInfo = MutableLiveData<NotificationInfoDataModel>()
    /**
     * The CoroutineExceptionHandler companion is that interface's context key, so the coroutine
     * machinery finds this element as the handler of each launched request. An exception thrown
     * there, for example by the repository call, is then dropped instead of crashing the app.
     */
    private val exceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler)

    /**
     * The getters hand out the mutable holders typed as LiveData, so only this class can write to
     * them.
     */
    fun getInfoMessage(): LiveData<String> {
        return infoMessage
    }

    fun getBriefInfo(): LiveData<NotificationInfoDataModel> {
        return briefInfo
    }

    fun getFlowInfo(): LiveData<NotificationInfoDataModel> {
        return flowInfo
    }

    fun getSubInfo(): LiveData<NotificationInfoDataModel> {
        return subInfo
    }

    fun getSubjectInfo(): LiveData<NotificationInfoDataModel> {
        return subjectInfo
    }

    fun getErrorMessage(): LiveData<String> {
        return errorMessage
    }

    fun getLoadingState(): LiveData<Boolean> {
        return loadingState
    }

    fun getUnauthorizedState(): LiveData<Boolean> {
        return unauthorizedState
    }

    /**
     * Fetches the case brief; the result lands in briefInfo on success, otherwise in the shared
     * error, info or unauthorized state.
     */
    fun setCaseBriefInformation(caseId: String, casePassword: String, caseSubNo: String) {
        // Running on Dispatchers.Main makes the plain value assignments below legal, since
        // LiveData.setValue must be called on the main thread. launch returns at once, and the
        // request is cancelled along with viewModelScope.
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            // Observers see true as soon as a request starts, before its result arrives.
            loadingState.value = true
            // The when covers the four NetworkResponse kinds, so each completed call writes to at
            // most one LiveData.
            when (val result: NetworkResponse<NotificationInfoModel, ErrorModel> =
                repository.getCaseBrief(caseId, casePassword, caseSubNo)) {
                is NetworkResponse.Success -> {
                    // Only the data field of the response body is published; the rest of the body
                    // is not kept.
                    briefInfo.value = result.body.data
                }
                is NetworkResponse.ServerError -> {
                    // 401, 403, 429, 400 and 500 are handled individually; any other HTTP code
                    // posts its message, or an empty string, to errorMessage.
                    when (result.code) {
                        // Unauthorized responses post no message; the screen learns of them only
                        // through this flag.
                        401 -> {
                            unauthorizedState.value = true
                        }
                        403 -> {
                            // A 403 posts only when a displayMessage exists. Non-empty text goes
                            // to errorMessage, while an empty one sends an empty string to
                            // infoMessage instead. A missing body, meta or message posts nothing
                            // at all.
                            result.body?.meta?.displayMessage?.let { msg ->
                                if (msg.isNotEmpty()) {
                                    errorMessage.value = msg
                                } else {
                                    infoMessage.value = ""
                                }
                            }
                        }
                        429 -> {
                            // Unlike the else branch, 429, 400 and 500 keep a missing message as
                            // null, so errorMessage observers can receive null here.
                            errorMessage.value = result.body?.meta?.displayMessage
                        }
                        400 -> {
                            errorMessage.value = result.body?.meta?.displayMessage
                        }
                        500 -> {
                            errorMessage.value = result.body?.meta?.displayMessage
                        }
                        else -> {
                            // For example, a 404 whose body carries no meta posts an empty string
                            // rather than null.
                            errorMessage.value = result.body?.meta?.displayMessage ?: ""
                        }
                    }
                }
                is NetworkResponse.NetworkError -> {
                    // set error message empty
                    errorMessage.value = ""
                }
                is NetworkResponse.UnknownError -> {
                    // set error message empty
                    errorMessage.value = ""
                }
            }
        }
    }

    /**
     * Same flow as setCaseBriefInformation, but it calls getCaseFlow and publishes success into
     * flowInfo; the error branches write the same shared LiveData.
     */
    fun setCaseFlowInformation(caseId: String, casePassword: String, caseSubNo: String) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            loadingState.value = true
            when (val result: NetworkResponse<NotificationInfoModel, ErrorModel> =
                repository.getCaseFlow(caseId, casePassword, caseSubNo)) {
                is NetworkResponse.Success -> {
                    // flowInfo changes only on success, so a failed flow request leaves the last
                    // fetched value in place.
                    flowInfo.value = result.body.data
                }
                is NetworkResponse.ServerError -> {
                    when (result.code) {
                        401 -> {
                            unauthorizedState.value = true
                        }
                        403 -> {
                            result.body?.meta?.displayMessage?.let { msg ->
                                if (msg.isNotEmpty()) {
                                    errorMessage.value = msg
                                } else {
                                    infoMessage.value = ""
                                }
                            }
                        }
                        429 -> {
                            errorMessage.value = result.body?.meta?.displayMessage
                        }
                        400 -> {
                            errorMessage.value = result.body?.meta?.displayMessage
                        }
                        500 -> {
                            errorMessage.value = result.body?.meta?.displayMessage
                        }
                        else -> {
                            errorMessage.value = result.body?.meta?.displayMessage ?: ""
                        }
                    }
                }
                is NetworkResponse.NetworkError -> {
                    // set error message empty
                    errorMessage.value = ""
                }
                is NetworkResponse.UnknownError -> {
                    // set error message empty
                    errorMessage.value = ""
                }
            }
        }
    }

    /**
     * Fetches the sub information through getCaseSubInfo and publishes it to subInfo; errors are
     * routed exactly as in the other three requests.
     */
    fun setCaseSubInformation(caseId: String, casePassword: String, caseSubNo: String) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            loadingState.value = true
            when (val result: NetworkResponse<NotificationInfoModel, ErrorModel> =
                repository.getCaseSubInfo(caseId, casePassword, caseSubNo)) {
                is NetworkResponse.Success -> {
                    subInfo.value = result.body.data
                }
                is NetworkResponse.ServerError -> {
                    when (result.code) {
                        401 -> {
                            unauthorizedState.value = true
                        }
                        403 -> {
                            // As in the other requests, an empty 403 message becomes an empty
                            // infoMessage, which observers can tell apart from an errorMessage
                            // update.
                            result.body?.meta?.displayMessage?.let { msg ->
                                if (msg.isNotEmpty()) {
                                    errorMessage.value = msg
                                } else {
                                    infoMessage.value = ""
                                }
                            }
                        }
                        429 -> {
                            errorMessage.value = result.body?.meta?.displayMessage
                        }
                        400 -> {
                            errorMessage.value = result.body?.meta?.displayMessage
                        }
                        500 -> {
                            errorMessage.value = result.body?.meta?.displayMessage
                        }
                        else -> {
                            errorMessage.value = result.body?.meta?.displayMessage ?: ""
                        }
                    }
                }
                is NetworkResponse.NetworkError -> {
                    // set error message empty
                    errorMessage.value = ""
                }
                is NetworkResponse.UnknownError -> {
                    // set error message empty
                    errorMessage.value = ""
                }
            }
        }
    }

    /**
     * Fetches the case subjects through getCaseSubjects into subjectInfo; starting it while
     * another request is in flight means both write to the shared error and loading LiveData.
     */
    fun setCaseSubjectInformation(caseId: String, casePassword: String, caseSubNo: String) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            loadingState.value = true
            when (val result: NetworkResponse<NotificationInfoModel, ErrorModel> =
                repository.getCaseSubjects(caseId, casePassword, caseSubNo)) {
                is NetworkResponse.Success -> {
                    subjectInfo.value = result.body.data
                }
                is NetworkResponse.ServerError -> {
                    when (result.code) {
                        401 -> {
                            unauthorizedState.value = true
                        }
                        403 -> {
                            result.body?.meta?.displayMessage?.let { msg ->
                                if (msg.isNotEmpty()) {
                                    errorMessage.value = msg
                                } else {
                                    infoMessage.value = ""
                                }
                            }
                        }
                        429 -> {
                            errorMessage.value = result.body?.meta?.displayMessage
                        }
                        400 -> {
                            errorMessage.value = result.body?.meta?.displayMessage
                        }
                        500 -> {
                            errorMessage.value = result.body?.meta?.displayMessage
                        }
                        else -> {
                            // Any status not matched above, such as 502, falls here and posts the
                            // message, or an empty string when none arrives.
                            errorMessage.value = result.body?.meta?.displayMessage ?: ""
                        }
                    }
                }
                is NetworkResponse.NetworkError -> {
                    // set error message empty
                    errorMessage.value = ""
                }
                is NetworkResponse.UnknownError -> {
                    // set error message empty
                    errorMessage.value = ""
                }
            }
        }
    }

}
