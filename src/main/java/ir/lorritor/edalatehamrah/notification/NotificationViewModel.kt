/*
 * Holds the notification screen's state as pairs of a private mutable LiveData and a public
 * read-only view, and fills them from four AppService calls: the new-notification count, pages of
 * new and of seen notifications, and a delivery confirmation. Each public request method launches
 * one coroutine, posts isLoading, awaits its call and maps the NetworkResponse kind onto the
 * fields: success data into its own field, server errors by HTTP code into error, warning or
 * unauthorized, and network failures into failed. The two page loaders share pageIndex and
 * pageCount, so whichever finishes last decides them. Each request that finishes without throwing
 * ends by posting isReady true.
 */
package ir.lorritor.edalatehamrah.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import ir.lorritor.edalatehamrah.pojos.ErrorModel
import ir.lorritor.edalatehamrah.pojos.NotificationDataModel
import ir.lorritor.edalatehamrah.pojos.UsersUnDoneServeyDataModel
import ir.lorritor.edalatehamrah.repository.AppService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class NotificationViewModel(private val dataRepository: AppService): ViewModel()
{
    private val _unDoneSurveys = MutableLiveData<UsersUnDoneServeyDataModel>()
    val unDoneSurveys: LiveData<UsersUnDoneServeyDataModel>
        get() = _unDoneSurveys

    private val _newNotifications = MutableLiveData<List<NotificationDataModel>>()
    val newNotifications: LiveData<List<NotificationDataModel>>
        get() = _newNotifications

    private val _seenNotifications = MutableLiveData<List<NotificationDataModel>>()
    val seenNotifications: LiveData<List<NotificationDataModel>>
        get() = _seenNotifications

    private val _delivered = MutableLiveData<Boolean>()
    val delivered: LiveData<Boolean>
        get() = _delivered

    /**
     * Posted true after every request that completes without throwing, whatever its outcome, so
     * observers must check the other fields to learn whether the request succeeded.
     */
    private val _isReady = MutableLiveData<Boolean>()
    val isReady: LiveData<Boolean>
        get() = _isReady

    /**
     * Posted only as an empty string, by a 403 whose display message is present but empty; the
     * value carries no text, so observers react to the emission itself.
     */
    private val _warningMessage = MutableLiveData<String>()
    val warningMessage: LiveData<String>
        get() = _warningMessage

    /**
     * Holds the server's display message, which can be null for 400, 429 and 500 responses that
     * lack one; network and unknown failures post an empty string.
     */
    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String>
        get() = _errorMessage

    /**
     * Set true only on a network-level failure, together with an empty errorMessage.
     */
    private val _failed = MutableLiveData<Boolean>()
    val failed: LiveData<Boolean>
        get() = _failed

    /**
     * Shared by both page loaders: holds the text after "pageIndex=" in the most recent next URL,
     * and keeps its old value when a response has no usable next URL.
     */
    private val _pageIndex = MutableLiveData<String>()
    val pageIndex: LiveData<String>
        get() = _pageIndex

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private val _unauthorized = MutableLiveData<Boolean>()
    val unauthorized: LiveData<Boolean>
        get() = _unauthorized

    /**
     * Only ever posted as 0, when a page response reports fewer than one remaining item; otherwise
     * it is left unchanged.
     */
    private val _pageCount = MutableLiveData<Int>()
    val pageCount: LiveData<Int>
        get() = _pageCount

    /**
     * Swallows anything thrown inside the launched blocks, such as a failed cast of the error
     * body; that coroutine then ends silently and skips its remaining posts, isReady included.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        CoroutineErrorHandler()

    fun requestNotificationCount()
    {
        // Dispatchers.Main keeps every LiveData.value assignment on the main thread, which
        // setValue requires.
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            _isLoading.value = true

            val apiResult = dataRepository.getNotificationsNewCount()

            if(apiResult is NetworkResponse.Success)
            {
                // Success publishes the body's data into unDoneSurveys.
                _unDoneSurveys.value = apiResult.body.data
            }
            else if(apiResult is NetworkResponse.ServerError)
            {
                // The server-error body is cast to a nullable ErrorModel; a null body gives null,
                // and each message lookup below then falls back through the safe calls.
                val errorModel = apiResult.body as ErrorModel?

                when(apiResult.code)
                {
                    400 ->
                    {
                        _errorMessage.value = errorModel?.meta?.displayMessage
                    }
                    401 ->
                    {
                        _unauthorized.value = true
                    }
                    403 ->
                    {
                        // A 403 has three outcomes: a non-empty message goes to errorMessage, an
                        // empty one posts an empty warning, and a null message posts nothing at
                        // all.
                        if (errorModel?.meta?.displayMessage != null)
                        {
                            if (errorModel.meta.displayMessage.isNotEmpty())
                            {
                                _errorMessage.value = errorModel.meta.displayMessage
                            }

                            else
                            {
                                _warningMessage.value = ""
                            }
                        }
                    }
                    429 ->
                    {
                        _errorMessage.value = errorModel?.meta?.displayMessage
                    }
                    500 ->
                    {
                        _errorMessage.value = errorModel?.meta?.displayMessage
                    }
                    else ->
                    {
                        // Unlisted codes, for example 404, post the message or an empty string, so
                        // errorMessage always gets a non-null value here, unlike in the 400, 429
                        // and 500 branches.
                        _errorMessage.value = errorModel?.meta?.displayMessage ?: ""
                    }
                }
            }
            else if(apiResult is NetworkResponse.NetworkError)
            {
                // A connectivity failure sets failed and also posts an empty errorMessage, so
                // error observers fire as well.
                _failed.value = true
                _errorMessage.value = ""
            }
            else if(apiResult is NetworkResponse.UnknownError)
            {
                _errorMessage.value = ""
            }

            _isReady.value = true
        }
    }

    /**
     * Loads one page of new notifications; page is passed unchanged to getNewNotifications.
     */
    fun requestNewNotificationItems(page: String)
    {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            _isLoading.value = true

            val apiResult = dataRepository.getNewNotifications(page)

            if(apiResult is NetworkResponse.Success)
            {
                // A next URL such as "api/notifications?pageIndex=3" splits into
                // ["api/notifications?", "3"], so pageIndex becomes "3"; any text after the
                // marker, up to a second marker, is kept as-is. The contains check guarantees at
                // least two parts, and the catch discards any other failure.
                apiResult.body?.meta?.nextUrl?.let { nextUrl ->
                    if (nextUrl.isNotEmpty() && nextUrl.contains("""pageIndex=""")) {
                        try {
                            val pageIndexes = nextUrl.split("""pageIndex=""")
                            _pageIndex.value = pageIndexes[1]
                        } catch (ex: Exception) {
                        }
                    }
                }

                // The elvis binds before the comparison, so a missing count is read as 0: null, 0
                // or a negative count posts pageCount 0, while a count of 5 leaves it untouched.
                if(apiResult.body?.meta?.remainingItemsCount ?: 0 < 1)
                {
                    _pageCount.value = 0
                }

                // The page's data replaces the previously posted list rather than being appended
                // to it.
                _newNotifications.value = apiResult.body.data
            }
            else if(apiResult is NetworkResponse.ServerError)
            {
                // Error handling here matches requestNotificationCount code for code.
                val errorModel = apiResult.body as ErrorModel?

                when(apiResult.code)
                {
                    400 ->
                    {
                        _errorMessage.value = errorModel?.meta?.displayMessage
                    }
                    401 ->
                    {
                        _unauthorized.value = true
                    }
                    403 ->
                    {
                        if (errorModel?.meta?.displayMessage != null)
                        {
                            if (errorModel.meta.displayMessage.isNotEmpty())
                            {
                                _errorMessage.value = errorModel.meta.displayMessage
                            }
                            else
                            {
                                _warningMessage.value = ""
                            }
                        }
                    }
                    429 ->
                    {
                        _errorMessage.value = errorModel?.meta?.displayMessage
                    }
                    500 ->
                    {
                        _errorMessage.value = errorModel?.meta?.displayMessage
                    }
                    else ->
                    {
                        _errorMessage.value = errorModel?.meta?.displayMessage ?: ""
                    }
                }
            }
            else if(apiResult is NetworkResponse.NetworkError)
            {
                _failed.value = true
                _errorMessage.value = ""
            }
            else if(apiResult is NetworkResponse.UnknownError)
            {
                _errorMessage.value = ""
            }

            _isReady.value = true
        }
    }

    /**
     * Loads one page of seen notifications; page is passed unchanged to getSeenNotifications.
     */
    fun requestSeenNotificationItems(page: String)
    {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            _isLoading.value = true

            val apiResult = dataRepository.getSeenNotifications(page)

            if(apiResult is NetworkResponse.Success)
            {
                // Parses the same way as the new-page loader and writes the same pageIndex, so
                // interleaved new and seen loads overwrite each other's next page.
                apiResult.body?.meta?.nextUrl?.let { nextUrl ->
                    if (nextUrl.isNotEmpty() && nextUrl.contains("""pageIndex=""")) {
                        try {
                            val pageIndexes = nextUrl.split("""pageIndex=""")
                            _pageIndex.value = pageIndexes[1]
                        } catch (ex: Exception) {
                        }
                    }
                }

                if(apiResult.body?.meta?.remainingItemsCount ?: 0 < 1)
                {
                    _pageCount.value = 0
                }

                // Published to seenNotifications; the error handling below is the same as in the
                // other requests.
                _seenNotifications.value = apiResult.body.data
            }
            else if(apiResult is NetworkResponse.ServerError)
            {
                val errorModel = apiResult.body as ErrorModel?

                when(apiResult.code)
                {
                    400 ->
                    {
                        _errorMessage.value = errorModel?.meta?.displayMessage
                    }
                    401 ->
                    {
                        _unauthorized.value = true
                    }
                    403 ->
                    {
                        if (errorModel?.meta?.displayMessage != null)
                        {
                            if (errorModel.meta.displayMessage.isNotEmpty())
                            {
                                _errorMessage.value = errorModel.meta.displayMessage
                            }
                            else
                            {
                                _warningMessage.value = ""
                            }
                        }
                    }
                    429 ->
                    {
                        _errorMessage.value = errorModel?.meta?.displayMessage
                    }
                    500 ->
                    {
                        _errorMessage.value = errorModel?.meta?.displayMessage
                    }
                    else ->
                    {
                        _errorMessage.value = errorModel?.meta?.displayMessage ?: ""
                    }
                }
            }
            else if(apiResult is NetworkResponse.NetworkError)
            {
                _failed.value = true
                _errorMessage.value = ""
            }
            else if(apiResult is NetworkResponse.UnknownError)
            {
                _errorMessage.value = ""
            }

            _isReady.value = true
        }
    }

    /**
     * Confirms delivery of one notification by id; success only posts delivered true and reads
     * nothing from the body.
     */
    fun requestDeliveryNotification(id: String)
    {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            _isLoading.value = true

            val apiResult = dataRepository.confirmNotificationDelivery(id)

            if(apiResult is NetworkResponse.Success)
            {
                // LiveData dispatches every setValue, so each later success notifies observers
                // again even though the value stays true.
                _delivered.value = true
            }
            else if(apiResult is NetworkResponse.ServerError)
            {
                val errorModel = apiResult.body as ErrorModel?

                when(apiResult.code)
                {
                    400 ->
                    {
                        _errorMessage.value = errorModel?.meta?.displayMessage
                    }
                    401 ->
                    {
                        _unauthorized.value = true
                    }
                    403 ->
                    {
                        if (errorModel?.meta?.displayMessage != null)
                        {
                            if (errorModel.meta.displayMessage.isNotEmpty())
                            {
                                _errorMessage.value = errorModel.meta.displayMessage
                            }

                            else
                            {
                                _warningMessage.value = ""
                            }
                        }
                    }
                    429 ->
                    {
                        _errorMessage.value = errorModel?.meta?.displayMessage
                    }
                    500 ->
                    {
                        _errorMessage.value = errorModel?.meta?.displayMessage
                    }
                    else ->
                    {
                        _errorMessage.value = errorModel?.meta?.displayMessage ?: ""
                    }
                }
            }
            else if(apiResult is NetworkResponse.NetworkError)
            {
                _failed.value = true
                _errorMessage.value = ""
            }
            else if(apiResult is NetworkResponse.UnknownError)
            {
                _errorMessage.value = ""
            }

            // isReady is posted after errors as well, so it marks completion of the call, not
            // success.
            _isReady.value = true
        }
    }
}
