/*
 * Loads pages of new significations, either all of them or by category, and records that one was
 * seen, all through the AppService repository on the main dispatcher. Each call launches a
 * coroutine in viewModelScope, sets isLoading, awaits a NetworkResponse and turns it into values
 * on private MutableLiveData fields. The screen reads these fields only as LiveData, through the
 * observe methods. The two list requests share the error, warning and unauthorized streams, but
 * post their pages and counts to separate fields, so unfiltered and filtered results stay apart.
 * Every launch carries the same exceptionHandler.
 */
package ir.lorritor.edalatehamrah.features.signification.newSignifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import ir.lorritor.edalatehamrah.pojos.DocumentListModel
import ir.lorritor.edalatehamrah.pojos.NewSignificationsFilterModel
import ir.lorritor.edalatehamrah.repository.AppService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewSignificationViewModel(private val dataRepository: AppService) : ViewModel() {
    /**
     * Holds the model built by the latest setReqLog call; it is lateinit, so reading it before any
     * setReqLog call throws UninitializedPropertyAccessException.
     */
    lateinit var dcModel: DocumentListModel

    private val errorMessage = MutableLiveData<String>()
    private val isUnauthorized = MutableLiveData<Boolean>()
    /**
     * Receives an empty string when a 403 arrives with an empty displayMessage, signalling a
     * warning with no text of its own.
     */
    private val warningMessage = MutableLiveData<String>()
    /**
     * Despite its name, this carries the next page number for the unfiltered list, parsed from
     * nextUrl in getReqSignification.
     */
    private val statusMessage = MutableLiveData<String>()
    /**
     * Only ever set to 0, and only when the unfiltered response reports fewer than one remaining
     * item or has no meta.
     */
    private val resultCount = MutableLiveData<Int>()
    /**
     * Next page number for the category-filtered list; it is the counterpart of statusMessage.
     */
    private val pageNumber = MutableLiveData<String>()
    private val filterResultCount = MutableLiveData<Int>()
    private val isLogged: MutableLiveData<Boolean> = MutableLiveData()
    private val isLoading = MutableLiveData<Boolean>()
    private val signification = MutableLiveData<NewSignificationsFilterModel>()
    private val filterSignification = MutableLiveData<NewSignificationsFilterModel>()
    /**
     * Built with the CoroutineExceptionHandler key, so it takes the exception-handler slot in each
     * context it is added to.
     */
    private val exceptionHandler = ViewModelExceptionHandler(CoroutineExceptionHandler)

    /**
     * pageNum is passed unchanged to the repository; the result lands in signification,
     * statusMessage and resultCount.
     */
    fun getReqSignification(pageNum: String) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            isLoading.value = true
            val response = dataRepository.getNewSignifications(pageNum)
            if (response is NetworkResponse.Success) {
                val data = response.body
                var counter = 0
                val metaModel = data?.meta
                if (metaModel != null) {
                    counter = metaModel.remainingItemsCount
                    val nextUrl = metaModel.nextUrl
                    // the next page number is taken from the next-page URL
                    if (nextUrl != null && nextUrl.isNotEmpty() && nextUrl.contains("pageNumber=")) {
                        try {
                            // Takes the text after the first pageNumber=; for a nextUrl ending in
                            // ?pageNumber=3 this posts 3, while trailing parameters stay in the
                            // value, so pageNumber=3&x=1 posts 3&x=1.
                            this@NewSignificationViewModel.statusMessage.value =
                                nextUrl.split("pageNumber=")[1]
                        } catch (e: NullPointerException) {
                        }

                    }
                }
                // With 5 remaining items nothing is posted here; with 0 remaining, or with no
                // meta, the count becomes 0.
                if (counter < 1) resultCount.value = 0
                signification.value = response.body
            } else if (response is NetworkResponse.ServerError) {
                val code = response.code
                val body = response.body
                // For these codes displayMessage may be null, and a null is then posted to
                // errorMessage as it is.
                if (code == 500 || code == 400 || code == 429)
                    errorMessage.value = body?.meta?.displayMessage
                if (code == 401) isUnauthorized.value = true
                // A 403 with a null displayMessage posts nothing; an empty one goes to
                // warningMessage instead of errorMessage.
                if (code == 403) {
                    val displayMessage = body?.meta?.displayMessage
                    if (displayMessage != null) {
                        when {
                            displayMessage.isNotEmpty() -> errorMessage.value = displayMessage
                            else -> warningMessage.value = ""

                        }
                    }
                }
                // Codes outside the handled set fall back to an empty string, so a 502 with no
                // body posts an empty error.
                if (code !in listOf(400, 401, 403, 429, 500))
                    errorMessage.value = body?.meta?.displayMessage ?: ""
            } else if (response is NetworkResponse.NetworkError || response is NetworkResponse.UnknownError) {
                // Connection and unknown failures carry no message text, so an empty string is
                // posted to signal an error.
                errorMessage.value = ""

            }
        }
    }

    /**
     * Follows the same flow as getReqSignification but is scoped to categoryId, posting to
     * pageNumber, filterResultCount and filterSignification instead.
     */
    fun getReqFilterSignification(categoryId: String, pageNum: String) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            isLoading.value = true
            val response = dataRepository.getNewSignificationsByCategory(pageNum, categoryId)
            if (response is NetworkResponse.Success) {
                val data = response.body
                var counter = 0
                val metaModel = data?.meta
                if (metaModel != null) {
                    counter = metaModel.remainingItemsCount
                    val nextUrl = metaModel.nextUrl
                    // the next page number is taken from the next-page URL
                    if (nextUrl != null && nextUrl.isNotEmpty() && nextUrl.contains("pageNumber=")) {
                        try {
                            this@NewSignificationViewModel.pageNumber.value =
                                nextUrl.split("pageNumber=")[1]
                        } catch (e: Exception) {
                        }

                    }
                }
                // With no meta or no remaining items, filterResultCount becomes 0; otherwise it is
                // left untouched.
                if (counter < 1) filterResultCount.value = 0
                filterSignification.value = response.body
            } else if (response is NetworkResponse.ServerError) {
                val code = response.code
                val body = response.body
                if (code == 500 || code == 400 || code == 429)
                    errorMessage.value = body?.meta?.displayMessage
                if (code == 401) isUnauthorized.value = true
                if (code == 403) {
                    val displayMessage = body?.meta?.displayMessage
                    if (displayMessage != null) {
                        when {
                            displayMessage.isNotEmpty() -> errorMessage.value = displayMessage
                            else -> warningMessage.value = ""
                        }
                    }
                }
                // An unlisted code with no displayMessage posts an empty string, the same way as
                // in getReqSignification.
                if (code !in listOf(400, 401, 403, 429, 500))
                    errorMessage.value = body?.meta?.displayMessage ?: ""
            } else if (response is NetworkResponse.NetworkError || response is NetworkResponse.UnknownError) {
                errorMessage.value = ""

            }
        }
    }

    fun observeSignification(): LiveData<NewSignificationsFilterModel> {
        return signification
    }

    fun observeUnauthorized(): LiveData<Boolean> {
        return isUnauthorized
    }

    fun observeFilterSignification(): LiveData<NewSignificationsFilterModel> {
        return filterSignification
    }

    fun observeResultCount(): LiveData<Int> {
        return resultCount
    }

    fun observeFilterResultCount(): LiveData<Int> {
        return filterResultCount
    }

    fun observeStatusMessage(): LiveData<String> {
        return statusMessage
    }

    fun observeErrorMessage(): LiveData<String> {
        return errorMessage
    }

    fun observePageNumber(): LiveData<String> {
        return pageNumber
    }

    fun observeWarningMessage(): LiveData<String> {
        return warningMessage
    }

    fun observeLogged(): LiveData<Boolean> = isLogged

    fun observeLoading(): LiveData<Boolean> {
        return isLoading
    }

    /**
     * Marks signification id as seen, sending signedData and docId inside a DocumentListModel
     * whose other fields are all null.
     */
    fun setReqLog(id: String, docId: String, signedData: String) {
        // A new call replaces dcModel before launching; each request keeps its own model locally.
        dcModel = DocumentListModel(null, null, null, null, null, null, null, null, null, null, signedData, null, null, null, docId, null, null, null, null, null, null, null, null)
        val requestModel = dcModel
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            isLoading.value = true
            val response = dataRepository.markSignificationSeen(id, requestModel)
            // Observers of isLogged only ever receive true from this method; failures are reported
            // through errorMessage, warningMessage or isUnauthorized.
            when {
                response is NetworkResponse.Success -> {
                    isLogged.value = true
                }
                response is NetworkResponse.ServerError -> {
                    val code = response.code
                    val body = response.body
                    if (code == 403) {
                        val displayMessage = body?.meta?.displayMessage
                        if (displayMessage != null) {
                            when {
                                displayMessage.isNotEmpty() -> errorMessage.value = displayMessage
                                else -> warningMessage.value = ""
                            }
                        }
                    }
                    // A 204 counts as seen in this branch as well as in the Success branch.
                    if (code == 204) isLogged.value = true
                    if (code == 500 || code == 400 || code == 429)
                        errorMessage.value = body?.meta?.displayMessage
                    if (code == 401) isUnauthorized.value = true
                    // 204 is excluded here so that a seen reply does not also post an error.
                    if (code !in listOf(204, 400, 401, 403, 429, 500))
                        errorMessage.value = body?.meta?.displayMessage ?: ""
                }
                response is NetworkResponse.NetworkError || response is NetworkResponse.UnknownError -> {
                    // As in the list requests, a failure without a response body posts an empty
                    // error string.
                    errorMessage.value = ""

                }
            }
        }
    }

}
