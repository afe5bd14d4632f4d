/*
 * Fetches one page of new surveys through AppService and publishes the items, a next page number,
 * an empty flag and a page-count marker as LiveData for a list screen. getReqNewItemsSurveys runs
 * on the main dispatcher in viewModelScope, reads the paging metadata from the success body, and
 * maps failures by status code in the same way as SurveyViewModel. pageNumber carries the page
 * text read from the server's next-page URL, in the same string form that getReqNewItemsSurveys
 * takes.
 */
package ir.lorritor.edalatehamrah.features.survey.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import ir.lorritor.edalatehamrah.pojos.ErrorModel
import ir.lorritor.edalatehamrah.pojos.NewItemsSurveyDataModel
import ir.lorritor.edalatehamrah.pojos.NewItemsSurveyModel
import ir.lorritor.edalatehamrah.repository.AppService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SurveyListViewModel(private val repository: AppService) : ViewModel() {
    private val _errorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?>
        get() = _errorMessage

    private val _unauthorized = MutableLiveData<Boolean>()
    val unauthorized: LiveData<Boolean>
        get() = _unauthorized

    private val _validationMessage = MutableLiveData<String>()
    val validationMessage: LiveData<String>
        get() = _validationMessage

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    /**
     * Keeps its last value when a response has no usable next-page URL, so the final page does not
     * clear it.
     */
    private val _pageNumber = MutableLiveData<String>()
    val pageNumber: LiveData<String>
        get() = _pageNumber

    /**
     * Set to true only when a body arrives whose data is null; it is never set back to false here.
     */
    private val _empty = MutableLiveData<Boolean>()
    val empty: LiveData<Boolean>
        get() = _empty

    /**
     * Only ever receives 0, when the remaining count is below 1 or missing; otherwise the previous
     * value stays.
     */
    private val _pageCount = MutableLiveData<Int>()
    val pageCount: LiveData<Int>
        get() = _pageCount

    /**
     * Replaced only when a response carries a non-null data list.
     */
    private val _items = MutableLiveData<List<NewItemsSurveyDataModel>>()
    val items: LiveData<List<NewItemsSurveyDataModel>>
        get() = _items


    /**
     * page is sent to getNewSurveys as given. The body is cast as nullable, so an empty success
     * body leaves empty, pageNumber and items untouched but still sets pageCount to 0, because the
     * remaining count then falls back to 0.
     */
    fun getReqNewItemsSurveys(page:String) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            _loading.value = true
            when (val result = repository.getNewSurveys(page)) {
                is NetworkResponse.Success -> {
                    val model = result.body as NewItemsSurveyModel?
                    if (model != null && model.data == null)
                        _empty.value = true

                    // A null model, meta or count counts as 0; a count of 4 gives 4, which skips
                    // the pageCount update below.
                    val remaining = model?.meta?.remainingItemsCount?.toInt() ?: 0

                    // the next page number is read from the query of the next-page URL
                    model?.meta?.nextUrl.let {
                        if (it != null && it.isNotEmpty()) {
                            // For a nextUrl such as "surveys?pageNumber=3", split yields
                            // ["surveys?", "3"] and "3" is posted; all text after the marker is
                            // taken, including any later query parameters.
                            if (it.contains("pageNumber=")) {
                                val items = it.split("pageNumber=")
                                // Any exception here is swallowed, leaving pageNumber at its
                                // previous value.
                                try {_pageNumber.value = items[1]}catch (e:Exception){}
                            }
                        }
                    }

                    if (remaining<1) _pageCount.value = 0

                    // Items are posted last, so an items observer reading pageNumber.value or
                    // pageCount.value already sees this response's updates.
                    model?.data?.let { _items.value = it!! }
                }
                is NetworkResponse.ServerError -> {
                    // 401 sets unauthorized, a 403 with an empty message goes to
                    // validationMessage, and other codes or non-empty 403 messages post the body's
                    // display message to errorMessage.
                    when (result.code) {
                        400 -> {
                            _errorMessage.value = (result.body as ErrorModel?)?.meta?.displayMessage}
                        401 -> {
                            _unauthorized.value = true
                        }
                        403 -> {
                            // an empty message is reported as a validation message
                            (result.body as ErrorModel?)?.meta?.displayMessage?.let {
                                if (it.isNotEmpty())
                                    _errorMessage.value = it
                                else
                                    _validationMessage.value = it
                            }
                        }
                        429 -> {
                            _errorMessage.value = (result.body as ErrorModel?)?.meta?.displayMessage
                        }
                        500 -> {
                            _errorMessage.value = (result.body as ErrorModel?)?.meta?.displayMessage
                        }
                        else -> {
                            _errorMessage.value = (result.body as ErrorModel?)?.meta?.displayMessage ?: ""
                        }
                    }
                }
                is NetworkResponse.NetworkError ->{
                    // No server body exists for these failures, so an empty string signals them.
                    _errorMessage.value=""
                }
                is NetworkResponse.UnknownError -> {
                    _errorMessage.value=""
                }
                else -> {}
            }
        }
    }


    // ignores uncaught coroutine exceptions
    class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        /**
         * An exception thrown in the coroutine, such as a failed body cast, is dropped here and
         * the request ends without posting anything further.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }

    private val exceptionHandler = ExceptionHandler()

}
