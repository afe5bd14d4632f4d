package ir.lorritor.edalatehamrah.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import c.c.a.c_2
import ir.lorritor.edalatehamrah.pojos.ReqIssuerModel
import ir.lorritor.edalatehamrah.pojos.UserValidateModel
import ir.lorritor.edalatehamrah.repository.AppService
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel(private val dataRepository: AppService) : ViewModel() {

    private val errorMessage = MutableLiveData<String>()

    private val unauthorized = MutableLiveData<Boolean>()
    fun getUnauthorized(): LiveData<Boolean> {
        return unauthorized
    }

    private val forbiddenMessage = MutableLiveData<String>()

    private val logoutSuccess = MutableLiveData<Boolean>()
    fun getLogoutSuccess(): LiveData<Boolean> {
        return logoutSuccess
    }

    private val userValidateResult = MutableLiveData<UserValidateModel>()
    fun getUserValidateResult(): LiveData<UserValidateModel> {
        return userValidateResult
    }

    private val fcmTokenUpdated = MutableLiveData<Boolean>()

    /**
     * Without this handler in the launch context, an uncaught exception would reach the platform's
     * default handler. With it, a thrown call ends that request and no LiveData changes.
     */
    private val exceptionHandler = MainViewModelExceptionHandler()

    // Coroutine failures are ignored
    private class MainViewModelExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }

    fun getReqLogout() {
        // Runs on the main dispatcher because LiveData.value may only be assigned on the main
        // thread.
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            val result = dataRepository.logout()
            if (result is c_2.c_3) {
                logoutSuccess.value = true
            } else if (result is c_2.b_2) {
                // Only these status codes update state; any other code leaves every LiveData
                // unchanged.
                when (result.b()) {
                    // This branch also counts a 200 carried by c_2.b_2 as a successful logout.
                    200 -> logoutSuccess.value = true
                    // A 403 with no body, meta or displayMessage changes nothing. A non-empty
                    // message goes to errorMessage, and an empty one posts "" to forbiddenMessage.
                    403 -> result.a()?.meta?.displayMessage?.let {
                        if (it.isNotEmpty()) errorMessage.value = it else forbiddenMessage.value = ""
                    }
                    500 -> errorMessage.value = result.a()?.meta?.displayMessage
                    400 -> errorMessage.value = result.a()?.meta?.displayMessage
                    401 -> unauthorized.value = true
                }
            } else if (result is c_2.a){
                // Here the UI gets an empty errorMessage rather than a server message, and c_2.d_2
                // below does the same.
                errorMessage.value = ""
            } else if (result is c_2.d_2){
                errorMessage.value = ""
            }
        }
    }

    fun getReqUpdateFcmToken(uuid:String, token: ReqIssuerModel) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            val result = dataRepository.updateDevice(uuid, token)
            if (result is c_2.c_3) {
                fcmTokenUpdated.value = true
            } else if (result is c_2.b_2) {
                when (result.b()) {
                    // For this call a 204 carried by c_2.b_2 is counted as a successful update,
                    // not 200.
                    204 -> {
                        fcmTokenUpdated.value = true
                    }
                    403 -> result.a()?.meta?.displayMessage?.let {
                        if (it.isNotEmpty()) errorMessage.value = it else forbiddenMessage.value = ""
                    }
                    500 -> errorMessage.value = result.a()?.meta?.displayMessage
                    400 -> errorMessage.value = result.a()?.meta?.displayMessage
                    401 -> unauthorized.value = true
                }
            } else if (result is c_2.a){
                errorMessage.value = ""
            } else if (result is c_2.d_2){
                errorMessage.value = ""
            }
        }
    }

    fun getReqUserValidate() {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            val result = dataRepository.getUserInfo()
            if (result is c_2.c_3) {
                // On c_2.c_3, whatever result.a() returns, including null, is posted as the
                // validation result.
                userValidateResult.value = result.a()
            } else if (result is c_2.b_2) {
                when (result.b()) {
                    400 -> errorMessage.value = result.a()?.meta?.displayMessage
                    401 -> unauthorized.value = true
                    403 -> result.a()?.meta?.displayMessage?.let {
                        if (it.isNotEmpty()) errorMessage.value = it else forbiddenMessage.value = ""
                    }
                    500 -> errorMessage.value = result.a()?.meta?.displayMessage
                }
            } else if (result is c_2.a){
                errorMessage.value = ""
            } else if (result is c_2.d_2){
                errorMessage.value = ""
            }
        }
    }

    fun reqDeliveryPushNotification(id:String) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            val result = dataRepository.markNotificationDelivered(id)
            // Only failures are reported, so the caller never sees a success signal.
            if (result is c_2.c_3) {
                // Nothing to do on success
            } else if (result is c_2.b_2) {
                when (result.b()) {
                    400 -> errorMessage.value = result.a()?.meta?.displayMessage
                    401 -> unauthorized.value = true
                    403 -> result.a()?.meta?.displayMessage?.let {
                        if (it.isNotEmpty()) errorMessage.value = it else forbiddenMessage.value = ""
                    }
                    500 -> errorMessage.value = result.a()?.meta?.displayMessage
                }
            } else if (result is c_2.a){
                errorMessage.value = ""
            } else if (result is c_2.d_2){
                errorMessage.value = ""
            }
        }
    }

}
