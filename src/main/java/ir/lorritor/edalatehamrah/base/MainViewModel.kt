/*
 * Turns four AppService calls into LiveData state for the UI: logout, device-token update,
 * user-info fetch and marking a notification delivered. Each public request method launches a
 * coroutine in viewModelScope on the main dispatcher and awaits one repository call. It then
 * branches on the NetworkResponse subtype, and a ServerError is split further by HTTP code. All
 * four methods write the same error fields, so a later failure from any call overwrites the
 * message left by an earlier one. Only the unauthorized, logout and user-validation results have
 * getters here.
 */
package ir.lorritor.edalatehamrah.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import ir.lorritor.edalatehamrah.pojos.ReqIssuerModel
import ir.lorritor.edalatehamrah.pojos.UserValidateModel
import ir.lorritor.edalatehamrah.repository.AppService
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel(private val dataRepository: AppService) : ViewModel() {

    /**
     * Set to the server's meta.displayMessage on a 400 or 500, and on a 403 when that message is
     * non-empty. Set to "" on a network or unknown error. It can become null when a 400 or 500
     * response has no body or meta.
     */
    private val errorMessage = MutableLiveData<String>()

    /**
     * Every request method sets this to true on a 401, and nothing here resets it to false.
     */
    private val unauthorized = MutableLiveData<Boolean>()
    fun getUnauthorized(): LiveData<Boolean> {
        return unauthorized
    }

    /**
     * Only ever set to "", when a 403 body carries an empty displayMessage, so the value itself
     * carries no text.
     */
    private val forbiddenMessage = MutableLiveData<String>()

    /**
     * Set to true on Success or on a ServerError with code 200.
     */
    private val logoutSuccess = MutableLiveData<Boolean>()
    fun getLogoutSuccess(): LiveData<Boolean> {
        return logoutSuccess
    }

    /**
     * Holds the body of a successful user-info call.
     */
    private val userValidateResult = MutableLiveData<UserValidateModel>()
    fun getUserValidateResult(): LiveData<UserValidateModel> {
        return userValidateResult
    }

    /**
     * Set to true on Success or on a ServerError with code 204.
     */
    private val fcmTokenUpdated = MutableLiveData<Boolean>()

    private val exceptionHandler = MainViewModelExceptionHandler()

    // Coroutine failures are ignored
    private class MainViewModelExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        // Every launch context includes this handler, so an exception thrown from a repository
        // call ends that coroutine with no LiveData update.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }

    fun getReqLogout() {
        // Running on Dispatchers.Main lets the result be written through value, which LiveData
        // only accepts on the main thread.
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            val result = dataRepository.logout()
            if (result is NetworkResponse.Success) {
                logoutSuccess.value = true
            } else if (result is NetworkResponse.ServerError) {
                // Codes not listed here, such as 404, fall through and leave every LiveData
                // unchanged.
                when (result.code) {
                    // This branch also counts a 200 carried by NetworkResponse.ServerError as a successful logout.
                    200 -> logoutSuccess.value = true
                    // Example: a 403 with displayMessage "x" sets errorMessage to "x", and one
                    // with "" sets forbiddenMessage to "". With a null body, meta or message the
                    // let block is skipped and nothing is posted.
                    403 -> result.body?.meta?.displayMessage?.let {
                        if (it.isNotEmpty()) errorMessage.value = it else forbiddenMessage.value = ""
                    }
                    500 -> errorMessage.value = result.body?.meta?.displayMessage
                    400 -> errorMessage.value = result.body?.meta?.displayMessage
                    401 -> unauthorized.value = true
                }
            } else if (result is NetworkResponse.NetworkError){
                // Here the UI gets an empty errorMessage rather than a server message, and NetworkResponse.UnknownError
                // below does the same.
                errorMessage.value = ""
            } else if (result is NetworkResponse.UnknownError){
                errorMessage.value = ""
            }
        }
    }

    /**
     * uuid and token go to updateDevice unchanged, and the outcome lands in fcmTokenUpdated or the
     * shared error fields.
     */
    fun getReqUpdateFcmToken(uuid:String, token: ReqIssuerModel) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            val result = dataRepository.updateDevice(uuid, token)
            if (result is NetworkResponse.Success) {
                fcmTokenUpdated.value = true
            } else if (result is NetworkResponse.ServerError) {
                // A 200 carried by ServerError is not matched here, so unlike logout it updates
                // nothing.
                when (result.code) {
                    // For this call a 204 carried by NetworkResponse.ServerError is counted as a successful update,
                    // not 200.
                    204 -> {
                        fcmTokenUpdated.value = true
                    }
                    403 -> result.body?.meta?.displayMessage?.let {
                        if (it.isNotEmpty()) errorMessage.value = it else forbiddenMessage.value = ""
                    }
                    500 -> errorMessage.value = result.body?.meta?.displayMessage
                    400 -> errorMessage.value = result.body?.meta?.displayMessage
                    401 -> unauthorized.value = true
                }
            } else if (result is NetworkResponse.NetworkError){
                errorMessage.value = ""
            } else if (result is NetworkResponse.UnknownError){
                errorMessage.value = ""
            }
        }
    }

    /**
     * Fetches user info and posts it to userValidateResult. No ServerError code counts as success
     * for this call.
     */
    fun getReqUserValidate() {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            val result = dataRepository.getUserInfo()
            if (result is NetworkResponse.Success) {
                // On NetworkResponse.Success, whatever result.body returns, including null, is posted as the
                // validation result.
                userValidateResult.value = result.body
            } else if (result is NetworkResponse.ServerError) {
                when (result.code) {
                    400 -> errorMessage.value = result.body?.meta?.displayMessage
                    401 -> unauthorized.value = true
                    403 -> result.body?.meta?.displayMessage?.let {
                        if (it.isNotEmpty()) errorMessage.value = it else forbiddenMessage.value = ""
                    }
                    500 -> errorMessage.value = result.body?.meta?.displayMessage
                }
            } else if (result is NetworkResponse.NetworkError){
                errorMessage.value = ""
            } else if (result is NetworkResponse.UnknownError){
                errorMessage.value = ""
            }
        }
    }

    /**
     * Marks notification id as delivered, and only failures produce LiveData updates.
     */
    fun reqDeliveryPushNotification(id:String) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            val result = dataRepository.markNotificationDelivered(id)
            if (result is NetworkResponse.Success) {
                // Nothing to do on success
            } else if (result is NetworkResponse.ServerError) {
                // A 200 or 204 carried by ServerError matches no branch and is ignored like any
                // other unlisted code.
                when (result.code) {
                    400 -> errorMessage.value = result.body?.meta?.displayMessage
                    401 -> unauthorized.value = true
                    403 -> result.body?.meta?.displayMessage?.let {
                        if (it.isNotEmpty()) errorMessage.value = it else forbiddenMessage.value = ""
                    }
                    500 -> errorMessage.value = result.body?.meta?.displayMessage
                }
            } else if (result is NetworkResponse.NetworkError){
                errorMessage.value = ""
            } else if (result is NetworkResponse.UnknownError){
                errorMessage.value = ""
            }
        }
    }

}
