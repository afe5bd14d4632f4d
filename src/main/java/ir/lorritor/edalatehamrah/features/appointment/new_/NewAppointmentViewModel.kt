/*
 * Drives the steps of booking a new appointment by calling AppService suspend methods and
 * publishing each outcome through LiveData that the UI observes. Every request method follows the
 * same path: launch on the main dispatcher inside viewModelScope with the shared
 * CoroutineErrorHandler, set loading to true, await a NetworkResponse, then route it by result
 * type. A Success writes the payload into that request's own LiveData and, for most requests,
 * copies a non-empty nextAppointmentStep into successMessage. Failures write only to the shared
 * errorMessage, warningMessage and unauthorized values, so their observers cannot tell which
 * request failed. All state is private MutableLiveData exposed through read-only getters, and
 * requestUserCase also keeps separate page number and page count values for the active and archive
 * case lists.
 */
package ir.lorritor.edalatehamrah.features.appointment.new_

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import ir.lorritor.edalatehamrah.pojos.AppointmentReqModel
import ir.lorritor.edalatehamrah.pojos.AvailableTimeDataModel
import ir.lorritor.edalatehamrah.pojos.DocPostDataModel
import ir.lorritor.edalatehamrah.pojos.FinalAppointmentDataModel
import ir.lorritor.edalatehamrah.pojos.JudiciaryUnitsModel
import ir.lorritor.edalatehamrah.pojos.NeedDeskPositionDataModel
import ir.lorritor.edalatehamrah.pojos.PlaceReqModel
import ir.lorritor.edalatehamrah.pojos.ReasonReqModel
import ir.lorritor.edalatehamrah.pojos.ReasonsDataModel
import ir.lorritor.edalatehamrah.pojos.ReasonsPostDataModel
import ir.lorritor.edalatehamrah.pojos.UnitUserPositionsModel
import ir.lorritor.edalatehamrah.pojos.UserCaseDataModel
import ir.lorritor.edalatehamrah.pojos.ValidateUserCaseDataModel
import ir.lorritor.edalatehamrah.pojos.ValidateUserCaseReqModel
import ir.lorritor.edalatehamrah.repository.AppService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Takes the AppService used by every request; each request method calls the repository directly
 * and keeps no cache or retry of its own.
 */
class NewAppointmentViewModel(dataRepository: AppService) : ViewModel() {

    private val repository: AppService = dataRepository
    /**
     * Shared failure channel for all requests: network and unknown errors post an empty string,
     * and server errors post the server's displayMessage, which can be null for codes 500, 429 and
     * 400.
     */
    private val errorMessage = MutableLiveData<String>()
    /**
     * Set to true whenever any request gets HTTP 401; only true is written to it in this class.
     */
    private val unauthorized = MutableLiveData<Boolean>()
    /**
     * Written only from the 403 branch, with an empty string, when the server's displayMessage
     * exists but is empty.
     */
    private val warningMessage = MutableLiveData<String>()

    /**
     * Each getter hands out its MutableLiveData typed as LiveData, so observers can read but not
     * set the value; all writes happen inside this class.
     */
    fun getWarningMessage(): LiveData<String> {
        return warningMessage
    }

    fun getErrorMessage(): LiveData<String> {
        return errorMessage
    }

    /**
     * Holds the server's nextAppointmentStep from a successful response when it is non-empty; a
     * response without it leaves the previous value in place.
     */
    private val successMessage = MutableLiveData<String>()
    private val reasons = MutableLiveData<List<ReasonsDataModel>>()
    private val reasonsPostResult = MutableLiveData<ReasonsPostDataModel>()
    private val docPostResult = MutableLiveData<DocPostDataModel>()
    private val validateUserCaseResult = MutableLiveData<ValidateUserCaseDataModel>()
    private val needDeskPositions = MutableLiveData<List<NeedDeskPositionDataModel>>()
    /**
     * Receives placeData from selectAppointmentPlace, so that field must be a PlaceReqModel even
     * though the same type is used for the request.
     */
    private val placeResult = MutableLiveData<PlaceReqModel>()
    private val judiciaryUnits = MutableLiveData<List<JudiciaryUnitsModel>>()
    /**
     * Filled by requestJudiciaryUnitsBasedType from getClearanceUnits, kept apart from
     * judiciaryUnits so the two unit lists can be observed independently.
     */
    private val judiciaryUnitsBasedType = MutableLiveData<List<JudiciaryUnitsModel>>()
    private val availableTime = MutableLiveData<AvailableTimeDataModel>()
    private val finalAppointment = MutableLiveData<FinalAppointmentDataModel>()
    /**
     * Active and archive case lists share one request method; its isArchive flag picks which of
     * this and archiveUserCases receives the result.
     */
    private val userCases = MutableLiveData<List<UserCaseDataModel>>()
    private val unitUserPositions = MutableLiveData<List<UnitUserPositionsModel>>()
    private val archiveUserCases = MutableLiveData<List<UserCaseDataModel>>()
    /**
     * Set to true at the start of every request method.
     */
    private val loading = MutableLiveData<Boolean>()
    /**
     * Holds the text after pageNumber= in the latest nextUrl for the active list; it is a String
     * because it is cut straight from the URL.
     */
    private val pageNumber = MutableLiveData<String>()
    /**
     * Receives 0 from requestUserCase when the server reports no remaining items; no other value
     * is written to it in this class.
     */
    private val pageCount = MutableLiveData<Int>()
    private val archivePageNumber = MutableLiveData<String>()
    private val archivePageCount = MutableLiveData<Int>()
    /**
     * One handler instance is added to every launch here, so an exception thrown inside any
     * request block, such as from a !! dereference or the repository call, goes to
     * CoroutineErrorHandler rather than to the thread's uncaught exception handler.
     */
    private val exceptionHandler = CoroutineErrorHandler()


    /**
     * Archive counterparts of getPageNumber and getPageCount, written only by requestUserCase when
     * isArchive is true.
     */
    fun getArchivePageNumber(): LiveData<String> {
        return archivePageNumber
    }

    fun getPageNumber(): LiveData<String> {
        return pageNumber
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    fun getUnauthorized(): LiveData<Boolean> {
        return unauthorized
    }

    fun getArchivePageCount(): LiveData<Int> {
        return archivePageCount
    }

    fun getPageCount(): LiveData<Int> {
        return pageCount
    }

    /**
     * Loads the list of appointment reasons into reasons; unlike most requests it ignores
     * meta.nextAppointmentStep, so successMessage is untouched.
     */
    fun requestAppointmentReasons() {
        // Dispatchers.Main keeps every LiveData.value assignment on the main thread, which
        // setValue requires; viewModelScope cancels the job when the ViewModel is cleared, so a
        // response arriving after that is dropped.
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            loading.value = true
            when (val response = repository.getAppointmentReasons()) {
                is NetworkResponse.NetworkError -> {
                    // Connection failures carry no server text, so an empty string is posted;
                    // LiveData notifies observers on every assignment, even when the value equals
                    // the last one.
                    errorMessage.value = ""
                }
                is NetworkResponse.Success -> {
                    // The response's data list replaces the previous reasons list whole.
                    reasons.value = response.body.data

                }
                is NetworkResponse.ServerError -> {
                    // Status codes other than 500, 429, 400, 401 and 403 post their message, or an
                    // empty string, to errorMessage. This mapping is repeated in every request
                    // method.
                    when (response.code) {
                        // displayMessage is assigned with no fallback here, unlike the else
                        // branch, so observers of errorMessage can receive null.
                        500, 429, 400 -> errorMessage.value = response.body?.meta?.displayMessage
                        // A 401 leaves errorMessage untouched; observers of getUnauthorized decide
                        // how to react.
                        401 -> unauthorized.value = true
                        // Example: a 403 with displayMessage "Closed" goes to errorMessage; with
                        // "" an empty string goes to warningMessage; with no body or no message
                        // nothing is posted at all.
                        403 -> {
                            val message = response.body?.meta?.displayMessage
                            if (message?.isNotEmpty() == true) {
                                errorMessage.value = message
                            } else if (message != null) {
                                warningMessage.value = ""
                            }
                        }
                        else -> errorMessage.value = response.body?.meta?.displayMessage ?: ""
                    }
                }
                is NetworkResponse.UnknownError -> {
                    // Unknown errors are reported the same way as network errors, with an empty
                    // string.
                    errorMessage.value = ""
                }

            }
        }
    }

    /**
     * Fetches one page of the user's cases for a reason, optionally narrowed by case and archive
     * numbers, and routes the list, next page number and end-of-list page count to either the
     * active or the archive LiveData set according to isArchive.
     */
    fun requestUserCase(
        reasonId: String,
        pageNum: String,
        caseNo: String,
        caseArchiveNo: String,
        isArchive: Boolean
    ) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            loading.value = true
            // reasonId, pageNum, caseNo and caseArchiveNo are passed through unchanged; isArchive
            // never reaches the server and only selects where results are stored.
            when (val response = repository.getUserCases(reasonId, pageNum, caseNo, caseArchiveNo)) {
                is NetworkResponse.NetworkError -> {
                    errorMessage.value = ""
                }
                is NetworkResponse.Success -> {
                    // Defaults to 0, so a body without meta, or a null remainingItemsCount, is
                    // treated as having nothing left.
                    var remainItem = 0
                    if (response.body != null && response.body.meta != null) {
                        remainItem = response.body.meta!!.remainingItemsCount?.toInt() ?: 0
                        // The next page number is read only from a non-empty nextUrl containing
                        // pageNumber=; otherwise the stored page number keeps its previous value.
                        if (response.body.meta!!.nextUrl != null && response.body.meta!!.nextUrl!!.isNotEmpty() && response.body.meta!!.nextUrl!!.contains(
                                "pageNumber="
                            )
                        ) {
                            try {
                                if (!isArchive) {
                                    // After the contains check the split has at least two parts,
                                    // and part [1] is the text between the first and any second
                                    // pageNumber=; for example "cases?reasonId=7&pageNumber=3"
                                    // stores "3", while "cases?pageNumber=3&size=10" stores
                                    // "3&size=10".
                                    pageNumber.value = (response.body.meta!!.nextUrl!!.split("pageNumber="))[1]
                                } else {
                                    archivePageNumber.value = (response.body.meta!!.nextUrl!!.split("pageNumber="))[1]
                                }
                            } catch (e: NullPointerException) {
                            }
                        }
                    }
                    // Example: remainingItemsCount 0 or missing sets the matching page count to 0;
                    // a count of 5 leaves the page count as it was.
                    if (remainItem < 1) {
                        if (!isArchive) {
                            pageCount.value = 0
                        } else {
                            archivePageCount.value = 0
                        }
                    }
                    // The case list is published after the paging values, and LiveData dispatches
                    // synchronously on the main thread, so an observer of the list already sees
                    // the updated page number.
                    if (!isArchive) {
                        userCases.value = response.body.caseList
                    } else {
                        archiveUserCases.value = response.body.caseList
                    }
                }
                is NetworkResponse.ServerError -> {
                    // Same status handling as the other requests with 403 and 401 listed in the
                    // other order; the codes are distinct, so the order has no effect.
                    when (response.code) {
                        500, 429, 400 -> errorMessage.value = response.body?.meta?.displayMessage
                        403 -> {
                            val message = response.body?.meta?.displayMessage
                            if (message?.isNotEmpty() == true) {
                                errorMessage.value = message
                            } else if (message != null) {
                                warningMessage.value = ""
                            }
                        }
                        401 -> unauthorized.value = true
                        else -> errorMessage.value = response.body?.meta?.displayMessage ?: ""
                    }
                }
                is NetworkResponse.UnknownError -> {
                    errorMessage.value = ""
                }

            }
        }
    }

    fun getReasons(): LiveData<List<ReasonsDataModel>> {
        return reasons
    }

    fun getUserCases(): LiveData<List<UserCaseDataModel>> {
        return userCases
    }

    fun getArchiveUserCases(): LiveData<List<UserCaseDataModel>> {
        return archiveUserCases
    }

    fun getSuccessMessage(): LiveData<String> {
        return successMessage
    }

    /**
     * Sends the chosen reason and, on success, publishes reasonsPostData and any
     * nextAppointmentStep.
     */
    fun postAppointmentReasons(body: ReasonReqModel) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            loading.value = true
            when (val response = repository.postAppointmentReasons(body)) {
                is NetworkResponse.NetworkError -> {
                    errorMessage.value = ""
                }
                is NetworkResponse.Success -> {
                    // successMessage is set before the result, so its observers run first; an
                    // empty or missing step leaves successMessage unchanged.
                    if (response.body.meta != null && !response.body.meta!!.nextAppointmentStep.isNullOrEmpty()) {
                        successMessage.value = response.body.meta!!.nextAppointmentStep
                    }
                    // reasonsPostData is published even when nextAppointmentStep is absent.
                    reasonsPostResult.value = response.body.reasonsPostData

                }
                is NetworkResponse.ServerError -> {
                    when (response.code) {
                        500, 429, 400 -> errorMessage.value = response.body?.meta?.displayMessage
                        401 -> unauthorized.value = true
                        403 -> {
                            val message = response.body?.meta?.displayMessage
                            if (message?.isNotEmpty() == true) {
                                errorMessage.value = message
                            } else if (message != null) {
                                warningMessage.value = ""
                            }
                        }
                        else -> errorMessage.value = response.body?.meta?.displayMessage ?: ""
                    }
                }
                is NetworkResponse.UnknownError -> {
                    errorMessage.value = ""
                }

            }
        }
    }

    fun getReasonsPostResult(): LiveData<ReasonsPostDataModel> {
        return reasonsPostResult
    }

    /**
     * Sends the ReasonReqModel to getRequiredDocuments and publishes the returned data to
     * docPostResult, with nextAppointmentStep handled as in the other steps.
     */
    fun postAppointmentRequiredDoc(body: ReasonReqModel) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            loading.value = true
            when (val response = repository.getRequiredDocuments(body)) {
                is NetworkResponse.NetworkError -> {
                    errorMessage.value = ""
                }
                is NetworkResponse.Success -> {
                    if (response.body.meta != null && !response.body.meta!!.nextAppointmentStep.isNullOrEmpty()) {
                        successMessage.value = response.body.meta!!.nextAppointmentStep
                    }
                    docPostResult.value = response.body.data

                }
                is NetworkResponse.ServerError -> {
                    when (response.code) {
                        500, 429, 400 -> errorMessage.value = response.body?.meta?.displayMessage
                        401 -> unauthorized.value = true
                        403 -> {
                            val message = response.body?.meta?.displayMessage
                            if (message?.isNotEmpty() == true) {
                                errorMessage.value = message
                            } else if (message != null) {
                                warningMessage.value = ""
                            }
                        }
                        else -> errorMessage.value = response.body?.meta?.displayMessage ?: ""
                    }
                }

                is NetworkResponse.UnknownError -> {
                    errorMessage.value = ""
                }

            }
        }
    }

    fun getDocPostResult(): LiveData<DocPostDataModel> {
        return docPostResult
    }

    /**
     * Passes all nine strings to getAvailableTimes in their declared order; none are checked or
     * trimmed here, so empty strings reach the repository as given.
     */
    fun requestAvailableTime(
        reasonId: String,
        positionCode: String,
        positionId: String,
        unitCode: String,
        unitId: String,
        caseNo: String,
        caseSubNo: String,
        userHistoryId: String,
        dateTime: String
    ) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            loading.value = true
            when (val response = repository.getAvailableTimes(
                reasonId,
                positionCode,
                positionId,
                unitCode,
                unitId,
                caseNo,
                caseSubNo,
                userHistoryId,
                dateTime
            )) {
                is NetworkResponse.NetworkError -> {
                    errorMessage.value = ""
                }
                is NetworkResponse.Success -> {
                    if (response.body.meta != null && !response.body.meta!!.nextAppointmentStep.isNullOrEmpty()) {
                        successMessage.value = response.body.meta!!.nextAppointmentStep
                    }
                    // The returned AvailableTimeDataModel replaces any earlier one; when two calls
                    // overlap, whichever response arrives last is what observers keep.
                    availableTime.value = response.body.data

                }
                is NetworkResponse.ServerError -> {
                    when (response.code) {
                        500, 429, 400 -> errorMessage.value = response.body?.meta?.displayMessage
                        401 -> unauthorized.value = true
                        403 -> {
                            val message = response.body?.meta?.displayMessage
                            if (message?.isNotEmpty() == true) {
                                errorMessage.value = message
                            } else if (message != null) {
                                warningMessage.value = ""
                            }
                        }
                        else -> errorMessage.value = response.body?.meta?.displayMessage ?: ""
                    }
                }

                is NetworkResponse.UnknownError -> {
                    errorMessage.value = ""
                }

            }
        }
    }

    /**
     * Passes unitId and reasonId to getUnitPositions and publishes the returned list to
     * unitUserPositions.
     */
    fun requestAvailableUnitPosition(unitId: String, reasonId: String) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            loading.value = true
            when (val response = repository.getUnitPositions(unitId, reasonId)) {
                is NetworkResponse.NetworkError -> {
                    errorMessage.value = ""
                }
                is NetworkResponse.Success -> {
                    if (response.body.meta != null && !response.body.meta!!.nextAppointmentStep.isNullOrEmpty()) {
                        successMessage.value = response.body.meta!!.nextAppointmentStep
                    }
                    unitUserPositions.value = response.body.data

                }
                is NetworkResponse.ServerError -> {
                    when (response.code) {
                        500, 429, 400 -> errorMessage.value = response.body?.meta?.displayMessage
                        401 -> unauthorized.value = true
                        403 -> {
                            val message = response.body?.meta?.displayMessage
                            if (message?.isNotEmpty() == true) {
                                errorMessage.value = message
                            } else if (message != null) {
                                warningMessage.value = ""
                            }
                        }
                        else -> errorMessage.value = response.body?.meta?.displayMessage ?: ""
                    }
                }

                is NetworkResponse.UnknownError -> {
                    errorMessage.value = ""
                }

            }
        }
    }


    /**
     * Sends the assembled AppointmentReqModel to createAppointment; each call issues its own
     * request and publishes its data to finalAppointment.
     */
    fun requestFinalAppointment(body: AppointmentReqModel) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            loading.value = true
            when (val response =
                repository.createAppointment(body)) {
                is NetworkResponse.NetworkError -> {
                    errorMessage.value = ""
                }
                is NetworkResponse.Success -> {
                    if (response.body.meta != null && !response.body.meta!!.nextAppointmentStep.isNullOrEmpty()) {
                        successMessage.value = response.body.meta!!.nextAppointmentStep
                    }
                    finalAppointment.value = response.body.data

                }
                is NetworkResponse.ServerError -> {
                    when (response.code) {
                        500, 429, 400 -> errorMessage.value = response.body?.meta?.displayMessage
                        401 -> unauthorized.value = true
                        403 -> {
                            val message = response.body?.meta?.displayMessage
                            if (message?.isNotEmpty() == true) {
                                errorMessage.value = message
                            } else if (message != null) {
                                warningMessage.value = ""
                            }
                        }
                        else -> errorMessage.value = response.body?.meta?.displayMessage ?: ""
                    }
                }

                is NetworkResponse.UnknownError -> {
                    errorMessage.value = ""
                }

            }
        }
    }

    /**
     * Passes type, unitId, unitType, code and name to getAppointmentUnits and publishes the
     * returned list to judiciaryUnits.
     */
    fun requestJudiciaryUnit(
        type: String,
        unitId: String,
        unitType: String,
        code: String,
        name: String
    ) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            loading.value = true
            when (val response = repository.getAppointmentUnits(
                type,
                unitId,
                unitType,
                code,
                name
            )) {
                is NetworkResponse.NetworkError -> {
                    errorMessage.value = ""
                }
                is NetworkResponse.Success -> {
                    if (response.body.meta != null && !response.body.meta!!.nextAppointmentStep.isNullOrEmpty()) {
                        successMessage.value = response.body.meta!!.nextAppointmentStep
                    }
                    judiciaryUnits.value = response.body.data

                }
                is NetworkResponse.ServerError -> {
                    when (response.code) {
                        500, 429, 400 -> errorMessage.value = response.body?.meta?.displayMessage
                        401 -> unauthorized.value = true
                        403 -> {
                            val message = response.body?.meta?.displayMessage
                            if (message?.isNotEmpty() == true) {
                                errorMessage.value = message
                            } else if (message != null) {
                                warningMessage.value = ""
                            }
                        }
                        else -> errorMessage.value = response.body?.meta?.displayMessage ?: ""
                    }
                }

                is NetworkResponse.UnknownError -> {
                    errorMessage.value = ""
                }

            }
        }
    }

    /**
     * Like requestJudiciaryUnit but without name and backed by getClearanceUnits; its list goes to
     * judiciaryUnitsBasedType and, like requestAppointmentReasons, it sets no successMessage.
     */
    fun requestJudiciaryUnitsBasedType(
        type: String,
        unitId: String,
        unitType: String,
        code: String
    ) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            loading.value = true
            when (val response = repository.getClearanceUnits(
                type,
                unitId,
                unitType,
                code
            )) {
                is NetworkResponse.NetworkError -> {
                    errorMessage.value = ""
                }
                is NetworkResponse.Success -> {
                    judiciaryUnitsBasedType.value = response.body.data

                }
                is NetworkResponse.ServerError -> {
                    when (response.code) {
                        500, 429, 400 -> errorMessage.value = response.body?.meta?.displayMessage
                        401 -> unauthorized.value = true
                        403 -> {
                            val message = response.body?.meta?.displayMessage
                            if (message?.isNotEmpty() == true) {
                                errorMessage.value = message
                            } else if (message != null) {
                                warningMessage.value = ""
                            }
                        }
                        else -> errorMessage.value = response.body?.meta?.displayMessage ?: ""
                    }
                }

                is NetworkResponse.UnknownError -> {
                    errorMessage.value = ""
                }

            }
        }
    }

    /**
     * Passes the position and unit identifiers to getJusticeUsers and publishes the returned list
     * to needDeskPositions.
     */
    fun requestNeedDeskUser(
        positionCode: String,
        positionId: String,
        unitId: String,
        unitCode: String
    ) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            loading.value = true
            when (val response = repository.getJusticeUsers(
                positionCode,
                positionId,
                unitId,
                unitCode
            )) {
                is NetworkResponse.NetworkError -> {
                    errorMessage.value = ""
                }
                is NetworkResponse.Success -> {
                    if (response.body.meta != null && !response.body.meta!!.nextAppointmentStep.isNullOrEmpty()) {
                        successMessage.value = response.body.meta!!.nextAppointmentStep
                    }
                    needDeskPositions.value = response.body.data

                }
                is NetworkResponse.ServerError -> {
                    when (response.code) {
                        500, 429, 400 -> errorMessage.value = response.body?.meta?.displayMessage
                        401 -> unauthorized.value = true
                        403 -> {
                            val message = response.body?.meta?.displayMessage
                            if (message?.isNotEmpty() == true) {
                                errorMessage.value = message
                            } else if (message != null) {
                                warningMessage.value = ""
                            }
                        }
                        else -> errorMessage.value = response.body?.meta?.displayMessage ?: ""
                    }
                }

                is NetworkResponse.UnknownError -> {
                    errorMessage.value = ""
                }

            }
        }
    }

    /**
     * On success this request reads placeMeta and placeData instead of meta and data, unlike every
     * other request here.
     */
    fun requestSelectAppointmentPlace(body: PlaceReqModel) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            loading.value = true
            when (val response =
                repository.selectAppointmentPlace(body)) {
                is NetworkResponse.NetworkError -> {
                    errorMessage.value = ""
                }
                is NetworkResponse.Success -> {
                    if (response.body.placeMeta != null && !response.body.placeMeta!!.nextAppointmentStep.isNullOrEmpty()) {
                        successMessage.value = response.body.placeMeta!!.nextAppointmentStep
                    }
                    placeResult.value = response.body.placeData

                }
                is NetworkResponse.ServerError -> {
                    when (response.code) {
                        // Failure handling still reads body.meta, so error bodies share the common
                        // shape even though success uses placeMeta.
                        500, 429, 400 -> errorMessage.value = response.body?.meta?.displayMessage
                        401 -> unauthorized.value = true
                        403 -> {
                            val message = response.body?.meta?.displayMessage
                            if (message?.isNotEmpty() == true) {
                                errorMessage.value = message
                            } else if (message != null) {
                                warningMessage.value = ""
                            }
                        }
                        else -> errorMessage.value = response.body?.meta?.displayMessage ?: ""
                    }
                }

                is NetworkResponse.UnknownError -> {
                    errorMessage.value = ""
                }

            }
        }
    }

    /**
     * Sends the case details to validateUserCase and publishes the returned data to
     * validateUserCaseResult, with the usual successMessage and failure handling.
     */
    fun requestValidateUserCase(body: ValidateUserCaseReqModel) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            loading.value = true
            when (val response =
                repository.validateUserCase(body)) {
                is NetworkResponse.NetworkError -> {
                    errorMessage.value = ""
                }
                is NetworkResponse.Success -> {
                    if (response.body.meta != null && !response.body.meta!!.nextAppointmentStep.isNullOrEmpty()) {
                        successMessage.value = response.body.meta!!.nextAppointmentStep
                    }
                    validateUserCaseResult.value = response.body.data

                }
                is NetworkResponse.ServerError -> {
                    when (response.code) {
                        500, 429, 400 -> errorMessage.value = response.body?.meta?.displayMessage
                        401 -> unauthorized.value = true
                        403 -> {
                            val message = response.body?.meta?.displayMessage
                            if (message?.isNotEmpty() == true) {
                                errorMessage.value = message
                            } else if (message != null) {
                                warningMessage.value = ""
                            }
                        }
                        else -> errorMessage.value = response.body?.meta?.displayMessage ?: ""
                    }
                }

                is NetworkResponse.UnknownError -> {
                    errorMessage.value = ""
                }

            }
        }
    }

    /**
     * Each remaining getter exposes one request's result; it holds no value, and observers are not
     * called, until the matching request first succeeds.
     */
    fun getAvailableTime(): LiveData<AvailableTimeDataModel> {
        return availableTime
    }

    fun getUnitUserPositions(): LiveData<List<UnitUserPositionsModel>> {
        return unitUserPositions
    }

    fun getFinalAppointment(): LiveData<FinalAppointmentDataModel> {
        return finalAppointment
    }

    fun getJudiciaryUnits(): LiveData<List<JudiciaryUnitsModel>> {
        return judiciaryUnits
    }

    fun getJudiciaryUnitsBasedType(): LiveData<List<JudiciaryUnitsModel>> {
        return judiciaryUnitsBasedType
    }

    fun getNeedDeskPositions(): LiveData<List<NeedDeskPositionDataModel>> {
        return needDeskPositions
    }

    fun getPlaceResult(): LiveData<PlaceReqModel> {
        return placeResult
    }

    fun getValidateUserCaseResult(): LiveData<ValidateUserCaseDataModel> {
        return validateUserCaseResult
    }


}
