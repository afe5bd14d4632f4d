/*
 * Loads case notifications from AppService in three ways (a plain page, a filtered search and a
 * sorted page) and publishes each result to its own LiveData for the UI to observe. Each set
 * method launches a coroutine in viewModelScope on the main dispatcher, raises isLoading, awaits
 * its repository call and branches on the NetworkResponse subtype. A success posts the list, the
 * total count, the next page number read from meta.nextUrl and, when nothing remains, a zero page
 * count. Failures go to errorMessage, isUnauthorized or noticeMessage, which all three flows
 * share, as they share totalCount and isLoading.
 */
package ir.lorritor.edalatehamrah.features.caseNotification.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import ir.lorritor.edalatehamrah.pojos.FileNotificationDataModel
import ir.lorritor.edalatehamrah.repository.AppService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The ViewModel takes its AppService through the constructor, so whatever creates it must supply
 * the repository.
 */
class CaseNotificationListViewModel (
    private val dataRepository: AppService) : ViewModel() {
    private val errorMessage = MutableLiveData<String>()
    private val isUnauthorized = MutableLiveData<Boolean>()
    private val noticeMessage = MutableLiveData<String>()
    /**
     * Each flow has its own list, page number and page count, so a filtered result never
     * overwrites the unfiltered or sorted one.
     */
    private val filteredNotifications = MutableLiveData<FileNotificationDataModel>()
    private val sortedNotifications = MutableLiveData<FileNotificationDataModel>()
    private val allNotifications = MutableLiveData<FileNotificationDataModel>()
    /**
     * Page numbers are kept as strings because they are cut straight out of the next-page URL
     * text.
     */
    private val allPageNumber = MutableLiveData<String>()
    private val sortedPageNumber = MutableLiveData<String>()
    private val filteredPageNumber = MutableLiveData<String>()
    /**
     * totalCount is shared by all three flows, so it holds whichever response arrived last.
     */
    private val totalCount = MutableLiveData<Int>()
    private val allPageCount = MutableLiveData<Int>()
    private val sortedPageCount = MutableLiveData<Int>()
    private val filteredPageCount = MutableLiveData<Int>()
    private val isLoading = MutableLiveData<Boolean>()

    /**
     * The handler is registered under the CoroutineExceptionHandler key, so an exception thrown
     * inside these launches reaches it instead of the thread's uncaught-exception handler. The
     * coroutine then ends without posting anything.
     */
    private val exceptionHandler = CaseNotificationExceptionHandler(CoroutineExceptionHandler)

    /**
     * pageNum is passed to the repository unchanged; callers normally feed back the value last
     * seen on observeAllPageNumber.
     */
    fun setAllCaseNotificationList(pageNum: String) {
        // The main dispatcher lets the code assign LiveData.value directly, since setValue must
        // run on the main thread.
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            isLoading.value = true
            val result = dataRepository.getCaseNotificationsPage(pageNum)
            when (result) {
                is NetworkResponse.Success -> {
                    // A null body leaves both data and meta null, so a null list is posted and
                    // only allPageCount changes.
                    val data = result.body?.data
                    val meta = result.body?.meta
                    // remainingItems stays 0 when meta is missing, which counts as no further
                    // pages.
                    var remainingItems = 0
                    if (meta != null) {
                        remainingItems = meta.remainingItemsCount
                        if (meta.totalItemsCount != null)
                            totalCount.value = meta.totalItemsCount!!.toInt()
                        // The contains check means the split yields at least two parts, so index 1
                        // exists.
                        if (!meta.nextUrl.isNullOrEmpty() && meta.nextUrl!!.contains("pageNumber="))
                            try {
                                // For example, a nextUrl ending in "?pageNumber=3" splits into the
                                // prefix and "3", and "3" becomes the next page number.
                                val ary = meta.nextUrl!!.split("pageNumber=")
                                allPageNumber.value = ary[1]
                            } catch (ex: Exception) {

                            }
                    }
                    // For example, remainingItemsCount 0 or a missing meta posts 0, while 5 leaves
                    // allPageCount untouched.
                    if (remainingItems < 1) {
                        allPageCount.value = 0
                    }

                    // The list is posted after the count and page number, so observers of the list
                    // already see the new paging values.
                    allNotifications.value = data
                }
                is NetworkResponse.ServerError -> {
                    val errorBody = result.body
                    // Any status code not listed here posts its message, or an empty string, to
                    // errorMessage.
                    when (result.code) {
                        // These codes post displayMessage as it is, which may be null, unlike the
                        // fallback branch.
                        400, 500, 429 -> {
                            errorMessage.value = errorBody?.meta?.displayMessage

                        }
                        // A 401 posts only the unauthorized flag, with no error text.
                        401 -> {
                            isUnauthorized.value = true
                        }
                        403 -> {
                            // A 403 posts a non-empty message as an error and an empty message as
                            // an empty notice. A null message posts nothing.
                            val desc = errorBody?.meta?.displayMessage
                            if (desc != null)
                                if (desc.isNotEmpty())
                                    errorMessage.value = desc
                                else
                                    noticeMessage.value = ""
                        }
                        else -> {
                            errorMessage.value = errorBody?.meta?.displayMessage ?: ""
                        }
                    }
                }

                is NetworkResponse.NetworkError -> {
                    // Transport failures post an empty string, so observers get a signal with no
                    // text to show.
                    errorMessage.value = ""
                }
                is NetworkResponse.UnknownError -> {
                    errorMessage.value = ""
                }
            }

        }
    }

    /**
     * All arguments go to searchCaseNotifications in the order they are declared here.
     */
    fun setCaseNotificationListFilter(
        pageNum: String, isImportant: Boolean, isArchive: Boolean, caseNumber: String,
        fromDate: String, toDate: String, includeFileTitle: Boolean,
        orderColumn: String
    ) {

        // It uses the same dispatcher and handler as setAllCaseNotificationList, for the same
        // reasons.
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            isLoading.value = true
            val result = dataRepository.searchCaseNotifications(
                pageNum, isImportant, isArchive, caseNumber, fromDate, toDate,
                includeFileTitle, orderColumn
            )
            when (result) {
                is NetworkResponse.Success -> {
                    val data = result.body?.data
                    val meta = result.body?.meta
                    var remainingItems = 0
                    if (meta != null) {
                        remainingItems = meta.remainingItemsCount
                        if (meta.totalItemsCount != null)
                            totalCount.value = meta.totalItemsCount!!.toInt()
                        if (!meta.nextUrl.isNullOrEmpty() && meta.nextUrl!!.contains("pageNumber="))
                            try {
                                val ary = meta.nextUrl!!.split("pageNumber=")
                                // The next page number is cut from nextUrl in the same way, but it
                                // is stored apart from the unfiltered flow's page number.
                                filteredPageNumber.value = ary[1]
                            } catch (ex: Exception) {

                            }
                    }
                    if (remainingItems < 1) {
                        // A missing meta or zero remaining items posts 0 to the filtered page
                        // count.
                        filteredPageCount.value = 0
                    }


                    filteredNotifications.value = data
                }
                is NetworkResponse.ServerError -> {
                    val errorBody = result.body
                    // The status codes map to the same streams as in setAllCaseNotificationList.
                    when (result.code) {
                        400, 500, 429 -> {
                            errorMessage.value = errorBody?.meta?.displayMessage

                        }
                        401 -> {
                            isUnauthorized.value = true
                        }
                        403 -> {
                            val desc = errorBody?.meta?.displayMessage
                            if (desc != null)
                                if (desc.isNotEmpty())
                                    errorMessage.value = desc
                                else
                                    noticeMessage.value = ""
                        }
                        else -> {
                            errorMessage.value = errorBody?.meta?.displayMessage ?: ""
                        }
                    }
                }
                is NetworkResponse.NetworkError -> {
                    errorMessage.value = ""
                }
                is NetworkResponse.UnknownError -> {
                    errorMessage.value = ""
                }
            }

        }
    }

    /**
     * This is the unfiltered listing ordered by orderColumn, limited by isArchive.
     */
    fun setSortedCaseNotificationList(
        pageNum: String, isArchive: Boolean, orderColumn: String,
    ) {

        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            isLoading.value = true
            // The arguments go to getCaseNotifications in the order they are declared.
            val result = dataRepository.getCaseNotifications(
                pageNum, isArchive, orderColumn
            )
            when (result) {
                is NetworkResponse.Success -> {
                    val data = result.body?.data
                    val meta = result.body?.meta
                    var remainingItems = 0

                    if (meta != null) {
                        remainingItems = meta.remainingItemsCount
                        if (meta.totalItemsCount != null)
                            totalCount.value = meta.totalItemsCount!!.toInt()
                        if (!meta.nextUrl.isNullOrEmpty() && meta.nextUrl!!.contains("pageNumber="))
                            try {
                                val ary = meta.nextUrl!!.split("pageNumber=")
                                // The next page number goes only to sortedPageNumber.
                                sortedPageNumber.value = ary[1]
                            } catch (ex: Exception) {

                            }
                    }
                    if (remainingItems < 1) {
                        // For example, remainingItemsCount 0 posts 0 here, while 2 keeps the
                        // previous sorted page count.
                        sortedPageCount.value = 0
                    }
                    // A null body posts null here, as in the other flows.
                    sortedNotifications.value = data
                }
                is NetworkResponse.ServerError -> {
                    val errorBody = result.body
                    // The error mapping is the same as in the other two flows, so all three write
                    // to the same error streams.
                    when (result.code) {
                        400, 500, 429 -> {
                            errorMessage.value = errorBody?.meta?.displayMessage

                        }
                        401 -> {
                            isUnauthorized.value = true
                        }
                        403 -> {
                            val desc = errorBody?.meta?.displayMessage
                            if (desc != null)
                                if (desc.isNotEmpty())
                                    errorMessage.value = desc

                                else
                                    noticeMessage.value = ""
                        }
                        else -> {
                            errorMessage.value = errorBody?.meta?.displayMessage ?: ""
                        }
                    }
                }
                is NetworkResponse.NetworkError -> {
                    // This posts an empty string as the other flows do, even if an earlier request
                    // had posted a message.
                    errorMessage.value = ""
                }
                is NetworkResponse.UnknownError -> {
                    errorMessage.value = ""
                }
            }

        }
    }







    /**
     * Each getter returns the private MutableLiveData typed as LiveData, so only this ViewModel
     * can change the values.
     */
    fun observeSortedPageCount(): LiveData<Int> = sortedPageCount

    fun observeSortedPageNumber(): LiveData<String> = sortedPageNumber

    fun observeErrorMessage(): LiveData<String> = errorMessage

    fun observeIsUnauthorized(): LiveData<Boolean> = isUnauthorized


    fun observeFilteredPageNumber(): LiveData<String> = filteredPageNumber

    fun observeAllPageNumber(): LiveData<String> = allPageNumber


    fun observeFilteredNotifications(): LiveData<FileNotificationDataModel> =
        filteredNotifications

    fun observeSortedNotifications(): LiveData<FileNotificationDataModel> = sortedNotifications


    fun observeAllNotifications(): LiveData<FileNotificationDataModel> =
        allNotifications

    fun observeNoticeMessage(): LiveData<String> = noticeMessage

    fun observeTotalCount(): LiveData<Int> = totalCount

    fun observeAllPageCount(): LiveData<Int> = allPageCount

    fun observeFilteredPageCount(): LiveData<Int> = filteredPageCount

    /**
     * isLoading is set to true at the start of each request.
     */
    fun observeIsLoading(): LiveData<Boolean> = isLoading


    /**
     * The key is passed through to AbstractCoroutineContextElement, which lets the coroutine
     * context look this element up under that key.
     */
    private class CaseNotificationExceptionHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        /**
         * The body is empty, so a thrown exception leaves every LiveData as it was when the
         * exception happened.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Exceptions from the requests are ignored.
        }

    }
}
