/*
 * Holds the screen state for booking an office appointment: provinces, cities, the office list and
 * a single office, open dates and times, and the created appointment. Each getReq method launches
 * one coroutine on the main dispatcher. The coroutine posts true to loading, calls one AppService
 * request and sorts the NetworkResponse into either its data LiveData or the shared error, info
 * and session outputs. Every request writes to the same errorMessage, infoMessage, sessionExpired
 * and loading fields, so an observer cannot tell from those fields which request produced a value.
 * The getter functions at the end expose each field read-only to the UI.
 */
package ir.lorritor.edalatehamrah.features.officeAppointment.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import ir.lorritor.edalatehamrah.pojos.ErrorModel
import ir.lorritor.edalatehamrah.pojos.MetaSeenModel
import ir.lorritor.edalatehamrah.pojos.OfficeAppointmentDataModel
import ir.lorritor.edalatehamrah.pojos.OfficeAppointmentModel
import ir.lorritor.edalatehamrah.pojos.OfficeAppointmentReqModel
import ir.lorritor.edalatehamrah.pojos.OfficeDateListDataModel
import ir.lorritor.edalatehamrah.pojos.OfficeDateListModel
import ir.lorritor.edalatehamrah.pojos.OfficeListDataModel
import ir.lorritor.edalatehamrah.pojos.OfficeListModel
import ir.lorritor.edalatehamrah.pojos.OfficeModel
import ir.lorritor.edalatehamrah.pojos.OfficeTimeDataListModel
import ir.lorritor.edalatehamrah.pojos.OfficeTimeListModel
import ir.lorritor.edalatehamrah.pojos.ProvinceDataModel
import ir.lorritor.edalatehamrah.pojos.ProvinceModel
import ir.lorritor.edalatehamrah.repository.AppService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The repository is supplied through the constructor. Work runs in viewModelScope, so coroutines
 * still running when the ViewModel is cleared are cancelled and post nothing more.
 */
class OfficeAppointmentViewModel(private val dataRepository: AppService) : ViewModel() {
    /**
     * Receives the server's displayMessage for 400, 429 and 500 responses, or for a 403 whose
     * message is non-empty. It receives an empty string on network and unknown failures, and null
     * when a 400, 429 or 500 body has no meta.
     */
    private val errorMessage = MutableLiveData<String?>()
    /**
     * Posted true only on HTTP 401. No message comes with it, and no code in these methods ever
     * posts false.
     */
    private val sessionExpired = MutableLiveData<Boolean>()
    /**
     * Posted an empty string only when a 403 body carries a displayMessage that exists but is
     * empty.
     */
    private val infoMessage = MutableLiveData<String?>()
    private val loading = MutableLiveData<Boolean>()
    /**
     * Filled only by getReqOfficeListByFilter, from meta.nextUrl after every "?" is stripped.
     */
    private val nextUrl = MutableLiveData<String>()
    /**
     * Only ever posted 0, and only when the office list has no meta or remainingItemsCount is
     * below 1.
     */
    private val totalCount = MutableLiveData<Int>()
    private val provinces = MutableLiveData<List<ProvinceDataModel>>()
    private val cities = MutableLiveData<List<ProvinceDataModel>>()
    private val officeList = MutableLiveData<List<OfficeListDataModel>>()
    /**
     * Nullable because it takes OfficeModel.data as it is, after only the wrapper body has been
     * checked with !!.
     */
    private val office = MutableLiveData<OfficeListDataModel?>()
    private val availableDates = MutableLiveData<OfficeDateListDataModel>()
    private val availableTimes = MutableLiveData<List<OfficeTimeDataListModel>>()
    private val appointment = MutableLiveData<OfficeAppointmentDataModel>()

    /**
     * The suppression covers the inner val apiResult, which shadows the when subject with the
     * unwrapped Success body.
     */
    @Suppress("NAME_SHADOWING")
    fun getReqOfficeListByFilter(item: Map<String, String>) {
        // The handler is a property declared further down. Property initializers run during
        // construction, so it is already set before any method can be called.
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            // postValue hands the value to the main thread later. If a request finishes in
            // between, only the most recent posted value of each field reaches observers.
            loading.postValue(true)
            // item is passed unchanged as the filter map for getOffices. The when covers the four
            // NetworkResponse subtypes Success, ServerError, NetworkError and UnknownError.
            when (val apiResult = dataRepository.getOffices(item)) {
                is NetworkResponse.Success -> {
                    // Stays 0 when meta is absent. That makes the check below post totalCount 0.
                    var count: Int = 0
                    val apiResult = apiResult.body
                    // The cast is nullable, so a missing body yields a null meta here instead of
                    // throwing. The !! further down still throws on that same null body.
                    val meta: MetaSeenModel? = (apiResult as OfficeListModel?)?.meta
                    if (meta != null) {
                        val cou: Int = meta.remainingItemsCount
                        count = cou
                        val loc: String? = meta.nextUrl
                        // A null or empty nextUrl leaves the previous nextUrl value untouched. An
                        // earlier page link can therefore stay visible to observers.
                        if (loc != null && loc.isNotEmpty()) {
                            try {
                                // replace removes every "?" in the string, not only the first. For
                                // example, "?page=2" becomes "page=2".
                                if (loc.contains("?")) {
                                    nextUrl.postValue(loc.replace("?", ""))
                                } else {
                                    nextUrl.postValue(loc)
                                }
                            } catch (exp: NullPointerException) {
                            }
                        }
                    }
                    // remainingItemsCount of 5 posts nothing, so totalCount keeps its old value. A
                    // value of 0, or a negative one, posts 0.
                    if (count < 1) {
                        totalCount.postValue(0)

                    }
                    // A null body throws here. The empty exceptionHandler absorbs the exception,
                    // and no list is posted.
                    officeList.postValue((apiResult as OfficeListModel?)!!.data)

                }
                is NetworkResponse.ServerError -> {
                    // Only 400, 401, 403, 429 and 500 produce output. Any other server code falls
                    // into the empty else branch, and nothing but loading changes.
                    when (apiResult.code) {
                        // A session expiry posts no error text, so the UI must observe
                        // sessionExpired separately.
                        401 -> {
                            sessionExpired.postValue(true)

                        }
                        // The body is cast to ErrorModel without a type check. A body of another
                        // type would throw, and the handler would swallow that exception.
                        500 -> {
                            val errorModel: ErrorModel? = apiResult.body as ErrorModel?
                            errorMessage.postValue(if (errorModel != null) errorModel.meta?.displayMessage else null)
                        }
                        400 -> {
                            val errorModel = apiResult.body as ErrorModel?
                            errorMessage.postValue(if (errorModel != null) errorModel.meta?.displayMessage else null)
                        }
                        // A 403 has three outcomes: a non-empty displayMessage goes to
                        // errorMessage, an empty one posts "" to infoMessage, and a null body,
                        // meta or message posts nothing.
                        403 -> {
                            val errorModel = apiResult.body as ErrorModel?
                            errorModel?.meta?.displayMessage?.let {
                                if (it.isNotEmpty()) {
                                    errorMessage.postValue(it)
                                } else {
                                    infoMessage.postValue("")

                                }
                            }
                        }
                        // The 429 branch is handled exactly like 400 and 500.
                        429 -> {
                            val errorModel: ErrorModel? = apiResult.body as ErrorModel?
                            errorMessage.postValue(if (errorModel != null) errorModel.meta?.displayMessage else null)
                        }
                        else -> {


                        }
                    }


                }
                is NetworkResponse.NetworkError -> {
                    // Network and unknown failures carry no server text, so an empty string is
                    // posted as the error signal.
                    errorMessage.postValue("")
                }
                is NetworkResponse.UnknownError -> {
                    errorMessage.postValue("")
                }
            }


        }
    }

    // Uncaught failures of the requests are swallowed.
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    /**
     * Uses the same response handling as the office list request, minus the pagination step. On
     * success it posts OfficeModel.data to office.
     */
    fun getReqOfficeInformationById(id: Int) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            loading.postValue(true)
            when (val apiResult = dataRepository.getOffice(id)) {
                is NetworkResponse.Success -> {
                    // The !! applies only to the body. Its data may still be null, which the
                    // nullable office field accepts.
                    office.postValue((apiResult.body as OfficeModel?)!!.data)
                }
                is NetworkResponse.ServerError -> {
                    when (apiResult.code) {
                        403 -> {
                            val errorModel = apiResult.body as ErrorModel?
                            errorModel?.meta?.displayMessage?.let {
                                if (it.isNotEmpty()) {
                                    errorMessage.postValue(it)
                                } else {
                                    infoMessage.postValue("")

                                }
                            }
                        }
                        401 -> {
                            sessionExpired.postValue(true)
                        }
                        500 -> {
                            val errorModel: ErrorModel? = apiResult.body as ErrorModel?
                            errorMessage.postValue(if (errorModel != null) errorModel.meta?.displayMessage else null)

                        }
                        400 -> {
                            val errorModel = apiResult.body as ErrorModel?
                            errorMessage.postValue(if (errorModel != null) errorModel.meta?.displayMessage else null)
                        }
                        429 -> {
                            val errorModel: ErrorModel? = apiResult.body as ErrorModel?
                            errorMessage.postValue(if (errorModel != null) errorModel.meta?.displayMessage else null)
                        }
                        else -> {
                        }
                    }

                }
                is NetworkResponse.NetworkError -> {
                    errorMessage.postValue("")
                }
                is NetworkResponse.UnknownError -> {
                    errorMessage.postValue("")
                }
            }

        }
    }

    /**
     * parentId defaults to null, and that null is passed to the repository as "".
     */
    fun getReqProvinces(parentId: String? = null) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            loading.postValue(true)
            // Results always go to provinces, whatever parentId is passed.
            when (val apiResult = dataRepository.getProvinces(parentId ?: "")) {
                is NetworkResponse.Success -> {
                    // A null ProvinceModel body throws here, and the failure is silently dropped
                    // by the handler.
                    provinces.postValue((apiResult.body as ProvinceModel?)!!.data)
                }
                is NetworkResponse.ServerError -> {
                    when (apiResult.code) {
                        403 -> {
                            val errorModel = apiResult.body as ErrorModel?
                            errorModel?.meta?.displayMessage?.let {
                                if (it.isNotEmpty()) {
                                    errorMessage.postValue(it)
                                } else {
                                    infoMessage.postValue("")

                                }
                            }
                        }
                        401 -> {
                            sessionExpired.postValue(true)
                        }
                        500 -> {
                            val errorModel: ErrorModel? = apiResult.body as ErrorModel?
                            errorMessage.postValue(if (errorModel != null) errorModel.meta?.displayMessage else null)

                        }
                        400 -> {
                            val errorModel = apiResult.body as ErrorModel?
                            errorMessage.postValue(if (errorModel != null) errorModel.meta?.displayMessage else null)
                        }
                        429 -> {
                            val errorModel: ErrorModel? = apiResult.body as ErrorModel?
                            errorMessage.postValue(if (errorModel != null) errorModel.meta?.displayMessage else null)
                        }
                        else -> {
                        }
                    }

                }
                is NetworkResponse.NetworkError -> {
                    errorMessage.postValue("")
                }
                is NetworkResponse.UnknownError -> {
                    errorMessage.postValue("")
                }
            }

        }
    }

    /**
     * A null query is sent as "". provinceId is passed through unchanged.
     */
    fun getReqCitiesProvinceId(provinceId: String, query: String? = null) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            loading.postValue(true)
            // Cities use the same ProvinceModel wrapper and item type as provinces. The only
            // difference is the LiveData the result lands in.
            when (val apiResult = dataRepository.getCities(provinceId, query ?: "")) {
                is NetworkResponse.Success -> {
                    // Each call replaces the whole cities list rather than appending to it.
                    cities.postValue((apiResult.body as ProvinceModel?)!!.data)
                }
                is NetworkResponse.ServerError -> {
                    when (apiResult.code) {
                        403 -> {
                            val errorModel = apiResult.body as ErrorModel?
                            errorModel?.meta?.displayMessage?.let {
                                if (it.isNotEmpty()) {
                                    errorMessage.postValue(it)
                                } else {
                                    infoMessage.postValue("")

                                }
                            }
                        }
                        401 -> {
                            sessionExpired.postValue(true)
                        }
                        500 -> {
                            val errorModel: ErrorModel? = apiResult.body as ErrorModel?
                            errorMessage.postValue(if (errorModel != null) errorModel.meta?.displayMessage else null)

                        }
                        400 -> {
                            val errorModel = apiResult.body as ErrorModel?
                            errorMessage.postValue(if (errorModel != null) errorModel.meta?.displayMessage else null)
                        }
                        429 -> {
                            val errorModel: ErrorModel? = apiResult.body as ErrorModel?
                            errorMessage.postValue(if (errorModel != null) errorModel.meta?.displayMessage else null)
                        }
                        else -> {
                        }
                    }

                }
                is NetworkResponse.NetworkError -> {
                    errorMessage.postValue("")
                }
                is NetworkResponse.UnknownError -> {
                    errorMessage.postValue("")
                }
            }

        }
    }

    /**
     * Fetches the dates an office can take appointments on. On success it posts the data object as
     * a single value, not as a list.
     */
    fun getReqAvailableAppointmentForOffice(id: Int) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            loading.postValue(true)
            when (val apiResult = dataRepository.getOfficeAvailableDates(id)) {
                is NetworkResponse.Success -> {
                    // availableDates holds one OfficeDateListDataModel, whereas the times and
                    // cities fields hold lists.
                    availableDates.postValue((apiResult.body as OfficeDateListModel?)!!.data)
                }
                is NetworkResponse.ServerError -> {
                    when (apiResult.code) {
                        403 -> {
                            val errorModel = apiResult.body as ErrorModel?
                            errorModel?.meta?.displayMessage?.let {
                                if (it.isNotEmpty()) {
                                    errorMessage.postValue(it)
                                } else {
                                    infoMessage.postValue("")

                                }
                            }
                        }
                        401 -> {
                            sessionExpired.postValue(true)
                        }
                        500 -> {
                            val errorModel: ErrorModel? = apiResult.body as ErrorModel?
                            errorMessage.postValue(if (errorModel != null) errorModel.meta?.displayMessage else null)

                        }
                        400 -> {
                            val errorModel = apiResult.body as ErrorModel?
                            errorMessage.postValue(if (errorModel != null) errorModel.meta?.displayMessage else null)
                        }
                        429 -> {
                            val errorModel: ErrorModel? = apiResult.body as ErrorModel?
                            errorMessage.postValue(if (errorModel != null) errorModel.meta?.displayMessage else null)
                        }
                        else -> {
                        }
                    }

                }
                is NetworkResponse.NetworkError -> {
                    errorMessage.postValue("")
                }
                is NetworkResponse.UnknownError -> {
                    errorMessage.postValue("")
                }
            }

        }
    }

    /**
     * date is passed to the repository as given. No format check happens here.
     */
    fun getReqAvailableTimeForOffice(id: Int, date: String) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            loading.postValue(true)
            // The times are requested for the office id and date pair given by the caller. Nothing
            // ties them to an earlier getReqAvailableAppointmentForOffice call.
            when (val apiResult = dataRepository.getOfficeAvailableTimes(id, date)) {
                is NetworkResponse.Success -> {
                    // Each response replaces the previous list. If two calls overlap, whichever
                    // response arrives last decides what observers see.
                    availableTimes.postValue((apiResult.body as OfficeTimeListModel?)!!.data)
                }
                is NetworkResponse.ServerError -> {
                    when (apiResult.code) {
                        403 -> {
                            val errorModel = apiResult.body as ErrorModel?
                            errorModel?.meta?.displayMessage?.let {
                                if (it.isNotEmpty()) {
                                    errorMessage.postValue(it)
                                } else {
                                    infoMessage.postValue("")

                                }
                            }
                        }
                        401 -> {
                            sessionExpired.postValue(true)
                        }
                        500 -> {
                            val errorModel: ErrorModel? = apiResult.body as ErrorModel?
                            errorMessage.postValue(if (errorModel != null) errorModel.meta?.displayMessage else null)

                        }
                        400 -> {
                            val errorModel = apiResult.body as ErrorModel?
                            errorMessage.postValue(if (errorModel != null) errorModel.meta?.displayMessage else null)
                        }
                        429 -> {
                            val errorModel: ErrorModel? = apiResult.body as ErrorModel?
                            errorMessage.postValue(if (errorModel != null) errorModel.meta?.displayMessage else null)
                        }
                        else -> {
                        }
                    }

                }
                is NetworkResponse.NetworkError -> {
                    errorMessage.postValue("")
                }
                is NetworkResponse.UnknownError -> {
                    errorMessage.postValue("")
                }
            }

        }

    }

    /**
     * Sends body to createOfficeAppointment. On success it posts the returned appointment data,
     * and failures go through the same error routing as the other requests.
     */
    fun getReqCreateOfficeAppointment(body: OfficeAppointmentReqModel) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            loading.postValue(true)
            // Each call launches a separate request. Calling it twice sends two create requests,
            // because nothing here guards against repeats.
            when (val apiResult = dataRepository.createOfficeAppointment(body)) {
                is NetworkResponse.Success -> {
                    // A null response body throws. The handler swallows it, so appointment is
                    // never posted even if the server created the record.
                    appointment.postValue((apiResult.body as OfficeAppointmentModel?)!!.data)
                }
                is NetworkResponse.ServerError -> {
                    when (apiResult.code) {
                        403 -> {
                            val errorModel = apiResult.body as ErrorModel?
                            errorModel?.meta?.displayMessage?.let {
                                if (it.isNotEmpty()) {
                                    errorMessage.postValue(it)
                                } else {
                                    infoMessage.postValue("")

                                }
                            }
                        }
                        401 -> {
                            sessionExpired.postValue(true)
                        }
                        500 -> {
                            val errorModel: ErrorModel? = apiResult.body as ErrorModel?
                            errorMessage.postValue(if (errorModel != null) errorModel.meta?.displayMessage else null)

                        }
                        400 -> {
                            val errorModel = apiResult.body as ErrorModel?
                            errorMessage.postValue(if (errorModel != null) errorModel.meta?.displayMessage else null)
                        }
                        429 -> {
                            val errorModel: ErrorModel? = apiResult.body as ErrorModel?
                            errorMessage.postValue(if (errorModel != null) errorModel.meta?.displayMessage else null)
                        }
                        else -> {
                        }
                    }

                }
                is NetworkResponse.NetworkError -> {
                    errorMessage.postValue("")
                }
                is NetworkResponse.UnknownError -> {
                    errorMessage.postValue("")
                }
            }

        }
    }

    /**
     * Each getter returns the same private MutableLiveData typed as LiveData, so observers can
     * read values but cannot post them.
     */
    fun getProvinces(): LiveData<List<ProvinceDataModel>> = provinces
    fun getCities(): LiveData<List<ProvinceDataModel>> = cities
    fun getOffice(): LiveData<OfficeListDataModel?> = office
    fun getOfficeList(): LiveData<List<OfficeListDataModel>> = officeList
    fun getAvailableDates(): LiveData<OfficeDateListDataModel> = availableDates
    fun getAvailableTimes(): LiveData<List<OfficeTimeDataListModel>> = availableTimes
    fun getAppointment(): LiveData<OfficeAppointmentDataModel> = appointment
    /**
     * Carries "" for an empty 403 message. Observers have to supply their own text for that case.
     */
    fun getInfoMessage(): LiveData<String?> = infoMessage
    /**
     * The same field serves every request in this class, so an error from one request can arrive
     * while a different one is being shown.
     */
    fun getErrorMessage(): LiveData<String?> = errorMessage
    /**
     * Emits the stripped next-page link for the office list.
     */
    fun getNextUrl(): LiveData<String> = nextUrl
    /**
     * Posted true at the start of every request. No method in this class posts false.
     */
    fun getLoading(): LiveData<Boolean> = loading
    fun getSessionExpired(): LiveData<Boolean> = sessionExpired
    /**
     * Carries 0 when the office list has no more items or no meta. No other value is ever posted.
     */
    fun getTotalCount(): LiveData<Int> = totalCount

}
