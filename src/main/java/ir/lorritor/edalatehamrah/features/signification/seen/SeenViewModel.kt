/*
 * Loads pages of seen significations, with or without filters, and marks one signification as
 * seen, reporting the results through LiveData that the UI observes. Each public method launches a
 * coroutine in viewModelScope on the main dispatcher with errorHandler, sets _loading, awaits one
 * repository call, then maps the NetworkResponse subtype onto the private MutableLiveData fields.
 * Success bodies are cast to the expected model. Error bodies are cast to ErrorModel, and their
 * display message is routed by HTTP code to _errorMessage, _warningMessage or _authRequired. The
 * getters expose each field as read-only LiveData, so only this class can post values.
 */
package ir.lorritor.edalatehamrah.features.signification.seen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import ir.lorritor.edalatehamrah.pojos.DocumentListModel
import ir.lorritor.edalatehamrah.pojos.ErrorModel
import ir.lorritor.edalatehamrah.pojos.FilterReqModel
import ir.lorritor.edalatehamrah.pojos.MetaSeenModel
import ir.lorritor.edalatehamrah.pojos.NewSignificationsFilterModel
import ir.lorritor.edalatehamrah.repository.AppService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SeenViewModel(dataRepository: AppService) : ViewModel() {

    // Properties
    private val repository = dataRepository
    /**
     * Nullable, because a 400, 429 or 500 reply with no display message posts null here, while the
     * other failures post an empty string.
     */
    private val _errorMessage = MutableLiveData<String?>()
    private val _authRequired = MutableLiveData<Boolean>()
    private val _warningMessage = MutableLiveData<String>()
    private val _pageNumber = MutableLiveData<String>()
    private val _resultCount = MutableLiveData<Int>()
    private val _nextPageNumber = MutableLiveData<String>()
    private val _totalCount = MutableLiveData<Int>()
    private val _saved = MutableLiveData<Boolean>()
    private val _loading = MutableLiveData<Boolean>()
    private val _filterResults = MutableLiveData<NewSignificationsFilterModel?>()
    private val _results = MutableLiveData<NewSignificationsFilterModel?>()
    /**
     * Uses CoroutineExceptionHandler's own key, so coroutines launched with it send uncaught
     * exceptions, such as a failed body cast, to printStackTrace and not to the thread's default
     * handler.
     */
    private val errorHandler = CoroutineErrorHandler(CoroutineExceptionHandler)
    /**
     * Holds the request model built by the latest setReqSeenLog call and is replaced on each call.
     */
    lateinit var dcModel: DocumentListModel

    // Getters
    val errorMessage: LiveData<String?> get() = _errorMessage
    /**
     * Only ever set to true, on any 401; this class never resets it to false.
     */
    val authRequired: LiveData<Boolean> get() = _authRequired
    /**
     * Only ever receives an empty string, on a 403 whose display message is empty.
     */
    val warningMessage: LiveData<String> get() = _warningMessage
    val pageNumber: LiveData<String> get() = _pageNumber
    val resultCount: LiveData<Int> get() = _resultCount
    val nextPageNumber: LiveData<String> get() = _nextPageNumber
    val totalCount: LiveData<Int> get() = _totalCount
    /**
     * Only ever becomes true, either on Success or on a 204 from setReqSeenLog.
     */
    val saved: LiveData<Boolean> get() = _saved
    val loading: LiveData<Boolean> get() = _loading
    val filterResults: LiveData<NewSignificationsFilterModel?> get() = _filterResults
    val results: LiveData<NewSignificationsFilterModel?> get() = _results

    /**
     * Get Filtered Significations
     */
    fun getReqFilterSeenSignification(filterModel: FilterReqModel, pageNum: String) {
        // Runs on the main dispatcher because LiveData.value may only be assigned on the main
        // thread.
        viewModelScope.launch(Dispatchers.Main + errorHandler) {
            _loading.value = true
            val response = filterModel.run {
                // The request is sent only when all thirteen filter fields are non-null. If any
                // one is null, the block yields null, no request is made, and only _loading
                // changes.
                if (noticeDocNo != null && noticedDocCaseNo != null && subjectType != null
                    && issuerUnitName != null && dateFrom != null && dateTo != null && viewDateFrom != null
                    && viewDateTo != null && firstViewDateFrom != null && firstViewDateTo != null
                    && categoryIdToBeFilter != null && hintColorCode != null && hasHintNote != null){
                    repository.getSeenSignifications(
                        pageNum, noticeDocNo, noticedDocCaseNo, subjectType, issuerUnitName, dateFrom,
                        dateTo, viewDateFrom, viewDateTo, firstViewDateFrom, firstViewDateTo,
                        categoryIdToBeFilter, hintColorCode, hasHintNote
                    )
                } else
                    null
            }
            when (response) {
                is NetworkResponse.Success -> {
                    // A body of another type throws ClassCastException here, which errorHandler
                    // then reports.
                    val model = response.body as NewSignificationsFilterModel?
                    var totalCount = 0
                    model?.let {
                        it.meta?.let { m: MetaSeenModel ->
                            totalCount = m.getRemainingItemsCount()
                            val nextUrl = m.getNextUrl()
                            // The page is the text after the first "pageNumber=". For example,
                            // "list?pageNumber=3" posts "3", and any text after it, such as
                            // further parameters, is kept. The contains check ensures that index 1
                            // exists.
                            if (nextUrl != null && nextUrl.isNotEmpty() && nextUrl.contains("pageNumber=")) {
                                try {
                                    _pageNumber.value =
                                        nextUrl.split("pageNumber=")[1]
                                } catch (_: Exception) {}
                            }
                        }
                    }
                    // When the model or its meta is null, totalCount stays 0 and 0 is posted.
                    if (totalCount < 1)
                        _totalCount.value = 0
                    // Posted even when null, so observers must handle a null model.
                    _filterResults.value = model
                }
                is NetworkResponse.UnknownError ->
                    _errorMessage.value = ""
                is NetworkResponse.ServerError -> {
                    // Any code other than those listed posts its message, or an empty string, to
                    // _errorMessage.
                    when (response.code) {
                        // displayMessage may be null here and is posted as null, unlike the else
                        // branch, which falls back to an empty string.
                        400, 429, 500 -> {
                            val model = response.body as ErrorModel?
                            _errorMessage.value = model?.meta?.displayMessage
                        }
                        // Only signals that authentication is needed; no message is posted.
                        401 -> {
                            _authRequired.value = true
                        }
                        // A non-empty message goes to _errorMessage, and an empty one posts an
                        // empty warning. A null body, meta or message posts nothing at all.
                        403 -> {
                            val model = response.body as ErrorModel?
                            model?.meta?.displayMessage?.let { msg ->
                                if (msg.isNotEmpty())
                                    _errorMessage.value = msg
                                else _warningMessage.value = ""
                            }
                        }
                        else -> {
                            val model = response.body as ErrorModel?
                            _errorMessage.value = model?.meta?.displayMessage ?: ""
                        }
                    }
                }
                is NetworkResponse.NetworkError ->
                    _errorMessage.value = ""
                // Reached when a filter field was null and no request was made.
                null -> {}
            }
        }
    }

    /**
     * Get Significations
     */
    fun getReqSeenSignification(pageNum: String) {
        // Follows the same flow as the filtered request, but the call is always made because there
        // are no filter fields to check.
        viewModelScope.launch(Dispatchers.Main + errorHandler) {
            _loading.value = true
            // This unfiltered path posts to _nextPageNumber, _resultCount and _results. The
            // filtered path uses _pageNumber, _totalCount and _filterResults instead.
            val response = repository.getSeenSignificationsPage(pageNum)
            when (response) {
                is NetworkResponse.Success -> {
                    val model = response.body as NewSignificationsFilterModel?
                    var totalCount = 0
                    model?.let {
                        it.meta?.let { m: MetaSeenModel ->
                            totalCount = m.getRemainingItemsCount()
                            val nextUrl = m.getNextUrl()
                            // Only NullPointerException is caught here, and the contains check
                            // already guarantees that split yields at least two parts.
                            if (nextUrl != null && nextUrl.isNotEmpty() && nextUrl.contains("pageNumber=")) {
                                try {
                                    _nextPageNumber.value =
                                        nextUrl.split("pageNumber=")[1]
                                } catch (_: NullPointerException) {}
                            }
                        }
                    }
                    // As in the filtered path, a missing model or meta posts 0, here to
                    // _resultCount.
                    if (totalCount < 1)
                        _resultCount.value = 0
                    _results.value = model
                }
                is NetworkResponse.UnknownError ->
                    _errorMessage.value = ""
                is NetworkResponse.ServerError -> {
                    // Routes the codes the same way as the filtered request.
                    when (response.code) {
                        400, 429, 500 -> {
                            val model = response.body as ErrorModel?
                            _errorMessage.value = model?.meta?.displayMessage
                        }
                        401 -> {
                            _authRequired.value = true
                        }
                        403 -> {
                            val model = response.body as ErrorModel?
                            model?.meta?.displayMessage?.let { msg ->
                                if (msg.isNotEmpty())
                                    _errorMessage.value = msg
                                else _warningMessage.value = ""
                            }
                        }
                        else -> {
                            val model = response.body as ErrorModel?
                            _errorMessage.value = model?.meta?.displayMessage ?: ""
                        }
                    }
                }
                is NetworkResponse.NetworkError ->
                    _errorMessage.value = ""
            }
        }
    }

    /**
     * Sends a seen mark for id with a model that carries only signedData and docId, with every
     * other constructor argument null. Success posts true to _saved.
     */
    fun setReqSeenLog(id: String, docId: String, signedData: String) {
            // Assigned and captured before the launch, so the request always sends this call's
            // values. Reading
            // dcModel before the first call throws UninitializedPropertyAccessException.
            dcModel = DocumentListModel(null, null, null, null, null, null, null, null, null, null, signedData, null, null, null, docId, null, null, null, null, null, null, null, null)
            val requestModel = dcModel
            viewModelScope.launch(Dispatchers.Main + errorHandler) {
                _loading.value = true
                val response = repository.markSignificationSeen(id, requestModel)
                when (response) {
                    is NetworkResponse.Success -> {
                        _saved.value = true
                    }
                    is NetworkResponse.UnknownError ->
                        _errorMessage.value = ""
                    is NetworkResponse.ServerError -> {
                        when (response.code) {
                            // A 204 that reaches the ServerError branch is treated like Success
                            // and posts true to _saved.
                            204 -> {
                                _saved.value = true
                            }
                            // As in the page requests, a missing display message is posted as
                            // null.
                            400, 429, 500 -> {
                                val model = response.body as ErrorModel?
                                _errorMessage.value = model?.meta?.displayMessage
                            }
                            401 -> {
                                _authRequired.value = true
                            }
                            // An empty message goes to _warningMessage as an empty string, and a
                            // null body, meta or message posts nothing.
                            403 -> {
                                val model = response.body as ErrorModel?
                                model?.meta?.displayMessage?.let { msg ->
                                    if (msg.isNotEmpty())
                                        _errorMessage.value = msg
                                    else _warningMessage.value = ""
                                }
                            }
                            else -> {
                                val model = response.body as ErrorModel?
                                _errorMessage.value = model?.meta?.displayMessage ?: ""
                            }
                        }
                    }
                    is NetworkResponse.NetworkError ->
                        _errorMessage.value = ""
                }
            }
    }
}
