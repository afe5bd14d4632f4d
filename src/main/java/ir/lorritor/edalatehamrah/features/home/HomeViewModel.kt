package ir.lorritor.edalatehamrah.features.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.t
import androidx.lifecycle.viewModelScope

import c.c.a.c_2

import g.z.g_2

import ir.lorritor.edalatehamrah.pojos.ErrorModel
import ir.lorritor.edalatehamrah.pojos.SignificationsCountModel
import ir.lorritor.edalatehamrah.pojos.UsersUnDoneServeyDataModel
import ir.lorritor.edalatehamrah.pojos.UsersUnDoneSurveyModel
import ir.lorritor.edalatehamrah.repository.AppService

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.u0

/**
 * Each request launches on viewModelScope, so it is cancelled with the ViewModel, and reports only
 * through the LiveData fields below.
 */
class HomeViewModel(private val dataRepository: AppService) : ViewModel() {

    private val errorMessage = t<String>()
    private val loginRequired= t<Boolean>()
    private val secondaryMessage = t<String>()
    private val networkError = t<Boolean>()
    private val surveyData = t<UsersUnDoneServeyDataModel>()
    private val notificationData = t<UsersUnDoneServeyDataModel>()
    private val significationsCount = t<SignificationsCountModel>()
    private val loading = t<Boolean>()

    /**
     * Registered under the CoroutineExceptionHandler key; since handleException is empty, anything
     * thrown inside a launched request, including a failed cast, ends that request silently with
     * nothing posted.
     */
    private val exceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler)

    fun getSecondaryMessage(): LiveData<String> = secondaryMessage
    fun getErrorMessage(): LiveData<String> = errorMessage
    fun getNetworkError(): LiveData<Boolean> = networkError
    fun getLoading(): LiveData<Boolean> = loading
    fun getLoginRequired(): LiveData<Boolean> = loginRequired


    class CoroutineErrorHandler(key: g_2.c_2<*>) : g.z.a(key),
        CoroutineExceptionHandler {
        override fun handleException(context: g_2, exception: Throwable) {
            // Exceptions from the requests are ignored
        }
    }

    fun getReqNotificationCount() {
        viewModelScope.launch(u0.b() + exceptionHandler) {
            loading.j(true)
            when (val data = dataRepository.getNotificationsNewCount()) {
                is c_2.c_3 -> {
                    // The notification count is cast to the same UsersUnDoneSurveyModel as the
                    // survey count; any other payload type throws and is swallowed by
                    // exceptionHandler.
                    notificationData.j((data.a() as UsersUnDoneSurveyModel).data)
                }
                is c_2.b_2 -> {
                    // Codes other than 500, 429, 403, 401 and 400 post nothing.
                    when (data.b()) {
                        500 -> {
                            // Posts null when the body, its meta or displayMessage is missing.
                            errorMessage.j((data.a() as ErrorModel?)?.meta?.displayMessage)
                        }
                        429 -> {
                            errorMessage.j((data.a() as ErrorModel?)?.meta?.displayMessage)
                        }
                        403 -> {
                            (data.a() as ErrorModel?)?.meta?.displayMessage?.let {
                                // An empty message goes to secondaryMessage instead; a null body,
                                // meta or message posts nothing at all.
                                if (it.isNotEmpty())
                                    errorMessage.j(it)
                                else
                                    secondaryMessage.j("")
                            }
                        }
                        // 401 only flags loginRequired and leaves errorMessage untouched.
                        401 -> loginRequired.j(true)
                        400 -> {
                            errorMessage.j((data.a() as ErrorModel?)?.meta?.displayMessage)
                        }
                    }
                }
                is c_2.a -> {
                    // Both are posted so observers of either one see this case; the empty string
                    // carries no text to show.
                    networkError.j(true)
                    errorMessage.j("")
                }
                is c_2.d_2 -> {
                    // Only an empty errorMessage is posted here; networkError is left unchanged.
                    errorMessage.j("")
                }
            }
        }
    }

    fun getReqServeyCount() {
        viewModelScope.launch(u0.b() + exceptionHandler) {
            loading.j(true)
            // Same branching as getReqNotificationCount; only the LiveData receiving the payload
            // differs.
            when (val data = dataRepository.getSurveysNewCount()) {
                is c_2.c_3 -> {
                    surveyData.j((data.a() as UsersUnDoneSurveyModel).data)

                }
                is c_2.b_2 -> {
                    when (data.b()) {
                        500 -> {
                            errorMessage.j((data.a() as ErrorModel?)?.meta?.displayMessage)
                        }
                        429 -> {
                            errorMessage.j((data.a() as ErrorModel?)?.meta?.displayMessage)
                        }
                        403 -> {
                            (data.a() as ErrorModel?)?.meta?.displayMessage?.let {
                                if (it.isNotEmpty())
                                    errorMessage.j(it)
                                else
                                    secondaryMessage.j("")
                            }
                        }
                        401 -> loginRequired.j(true)
                        400 -> {
                            errorMessage.j((data.a() as ErrorModel?)?.meta?.displayMessage)
                        }
                    }
                }
                is c_2.a -> {
                    networkError.j(true)
                    errorMessage.j("")
                }
                is c_2.d_2 -> {
                    errorMessage.j("")
                }
            }
        }
    }

    fun getReqSignificationCount() {
        viewModelScope.launch(u0.b() + exceptionHandler) {
            loading.j(true)
            when (val data = dataRepository.getSignificationsNewCount()) {
                is c_2.c_3 -> {
                    // Posted as returned, without taking a data field as the other two requests
                    // do.
                    significationsCount.j(data.a())

                }
                is c_2.b_2 -> {
                    when (data.b()) {
                        500 -> {
                            errorMessage.j((data.a() as ErrorModel?)?.meta?.displayMessage)
                        }
                        429 -> {
                            errorMessage.j((data.a() as ErrorModel?)?.meta?.displayMessage)
                        }
                        403 -> {
                            (data.a() as ErrorModel?)?.meta?.displayMessage?.let {
                                if (it.isNotEmpty())
                                    errorMessage.j(it)
                                else
                                    secondaryMessage.j("")
                            }
                        }
                        401 -> loginRequired.j(true)
                        400 -> {
                            errorMessage.j((data.a() as ErrorModel?)?.meta?.displayMessage)
                        }
                    }
                }
                is c_2.a -> {
                    networkError.j(true)
                    errorMessage.j("")
                }
                is c_2.d_2 -> {
                    errorMessage.j("")
                }
            }
        }
    }


    fun getNotificationData(): LiveData<UsersUnDoneServeyDataModel> =notificationData
    fun getSignificationsCount(): LiveData<SignificationsCountModel> =significationsCount
    fun getSurveyData(): LiveData<UsersUnDoneServeyDataModel> =surveyData
}
