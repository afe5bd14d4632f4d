/*
 * Drives the create, price, pay and verify steps of a clearance certificate by launching one
 * coroutine per request against AppService and publishing the outcome through LiveData. Each
 * public method posts true to loading, awaits a NetworkResponse, and on Success posts the response
 * data to that method's own field. Every failure goes into the shared errorMessage,
 * warningMessage, unauthorized or _paymentReference fields. Because those fields are shared across
 * requests, an observer of errorMessage cannot tell which call failed. All coroutines run on
 * Dispatchers.IO under viewModelScope, so they are cancelled when the ViewModel is cleared, and
 * exceptions thrown inside them are swallowed by CoroutineErrorHandler.
 */
package ir.lorritor.edalatehamrah.features.clearanceCertificate.new_

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import ir.lorritor.edalatehamrah.pojos.CalculateCostClearanceCertificateReqModel
import ir.lorritor.edalatehamrah.pojos.CalculateCostClearanceCertificatesDataModel
import ir.lorritor.edalatehamrah.pojos.CheckPaymentClearanceCertificateDataModel
import ir.lorritor.edalatehamrah.pojos.ClearanceCertificateReqModel
import ir.lorritor.edalatehamrah.pojos.ClearanceCertificatesListDataModel
import ir.lorritor.edalatehamrah.pojos.ClearanceCertificatesUpateReqModel
import ir.lorritor.edalatehamrah.pojos.ErrorModel
import ir.lorritor.edalatehamrah.pojos.JudiciaryUnitsModel
import ir.lorritor.edalatehamrah.pojos.PaymentClearanceCertificateReqModel
import ir.lorritor.edalatehamrah.pojos.PaymentClearanceCertificatesDataModel
import ir.lorritor.edalatehamrah.repository.AppService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Needs an AppService instance at construction. The class keeps no request state beyond its
 * LiveData fields, so calls to different methods may overlap, and whichever finishes last decides
 * the value left in a shared error field.
 */
class CreateClearanceCertificationViewModel(
    private val dataRepository: AppService
) : ViewModel() {

    /**
     * Each state below is a private MutableLiveData behind a read-only LiveData getter, so views
     * can observe it but only this class writes to it. Every write uses postValue because the
     * writers run on IO threads, where setValue would throw.
     */
    private val _calculateCost = MutableLiveData<CalculateCostClearanceCertificatesDataModel>()
    val calculateCost: LiveData<CalculateCostClearanceCertificatesDataModel>
        get() = _calculateCost

    /**
     * Receives only the display message of a 400 server error from fetchDefaultUnit,
     * checkPaymentStatus or checkClearanceCertificatesPayment, and that message may be null.
     */
    private val _paymentReference = MutableLiveData<String?>()
    val paymentReference: LiveData<String?>
        get() = _paymentReference

    /**
     * Posted only by checkClearanceCertificatesPayment, with the message of a successful response
     * whose data is non-null.
     */
    private val _answerToSurvey = MutableLiveData<String?>()
    val answerToSurvey: LiveData<String?>
        get() = _answerToSurvey

    private val _createdCertificate = MutableLiveData<ClearanceCertificatesListDataModel>()
    val createdCertificate: LiveData<ClearanceCertificatesListDataModel>
        get() = _createdCertificate

    private val _payment = MutableLiveData<PaymentClearanceCertificatesDataModel>()
    val payment: LiveData<PaymentClearanceCertificatesDataModel>
        get() = _payment

    /**
     * Posted only when getDefaultClearanceUnit succeeds with non-null data, so a success without
     * data leaves any earlier value in place.
     */
    private val _defaultUnit = MutableLiveData<JudiciaryUnitsModel>()
    val defaultUnit: LiveData<JudiciaryUnitsModel>
        get() = _defaultUnit

    /**
     * Each successful fetchJudiciaryUnits call replaces the whole list rather than appending to
     * it.
     */
    private val judiciaryUnits = MutableLiveData<List<JudiciaryUnitsModel>>()
    val judiciaryUnitsList: LiveData<List<JudiciaryUnitsModel>>
        get() = judiciaryUnits

    private val _checkPayment = MutableLiveData<CheckPaymentClearanceCertificateDataModel>()
    val checkPayment: LiveData<CheckPaymentClearanceCertificateDataModel>
        get() = _checkPayment

    /**
     * Posted by updateClearanceCertificate on success. createdCertificate holds the same model
     * type but is filled only by createClearanceCertificate, so observers can tell creation from
     * update.
     */
    private val updatedCertificate =
        MutableLiveData<ClearanceCertificatesListDataModel>()
    val updatedCertificateList: LiveData<ClearanceCertificatesListDataModel>
        get() = updatedCertificate

    /**
     * Only ever posted an empty string, on a 403 whose display message is empty, so observers
     * react to the emission itself rather than to its text.
     */
    private val warningMessage = MutableLiveData<String>()
    val warningMessageValue: LiveData<String>
        get() = warningMessage

    /**
     * Nullable because the 400, 429 and 500 branches post the raw display message, which is null
     * when the error body, its meta or displayMessage is absent. Network and unknown errors post
     * an empty string.
     */
    private val errorMessage = MutableLiveData<String?>()
    val errorMessageValue: LiveData<String?>
        get() = errorMessage

    /**
     * Every request method posts true here as its first step, before the network call is made.
     */
    private val loading = MutableLiveData<Boolean>()
    val loadingValue: LiveData<Boolean>
        get() = loading

    /**
     * Posted true only for a 401 server error, from any of the request methods; the message in
     * that response is ignored.
     */
    private val unauthorized = MutableLiveData<Boolean>()
    val unauthorizedValue: LiveData<Boolean>
        get() = unauthorized


    /**
     * One handler instance is shared by every launch below; it has no fields, so a single instance
     * serves all coroutines.
     */
    private val exceptionHandler = CoroutineErrorHandler()

    /**
     * Asks the server to create a payment for certificate id and publishes the returned data to
     * payment. A 400 here goes to errorMessage, not to _paymentReference.
     */
    fun createPayment(id: String, body: PaymentClearanceCertificateReqModel) {
        // Dispatchers.IO keeps the suspend network call off the main thread. With the handler in
        // the context, an exception thrown anywhere in the block ends only this coroutine and is
        // dropped without any result being posted.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            loading.postValue(true)
            // The when covers the four NetworkResponse outcomes: Success with a parsed body,
            // ServerError with a status code and optional error body, NetworkError for I/O
            // failures, and UnknownError for other failures.
            when (val result = dataRepository.createClearancePayment(id, body)) {
                is NetworkResponse.Success -> {
                    _payment.postValue(result.body.data)
                }
                is NetworkResponse.ServerError -> {
                    // The cast to a nullable ErrorModel accepts a missing body. The message is
                    // then null, as it also is when meta or displayMessage is null.
                    val errorModel = result.body as ErrorModel?
                    val message = errorModel?.meta?.displayMessage
                    // These five status codes are routed individually. Any other code posts its
                    // message, or an empty string, to errorMessage.
                    when (result.code) {
                        400 -> {
                            errorMessage.postValue(message)
                        }
                        401 -> {
                            unauthorized.postValue(true)
                        }
                        // Three outcomes: a null message posts nothing at all, an empty one posts
                        // an empty warning, and any other text goes to errorMessage. For example,
                        // displayMessage "" leads to warningMessage receiving "" while
                        // errorMessage is untouched.
                        403 -> {
                            if (message != null) {
                                if (message.isNotEmpty()) {
                                    errorMessage.postValue(message)
                                } else {
                                    warningMessage.postValue("")
                                }
                            }
                        }
                        429 -> {
                            errorMessage.postValue(message)
                        }
                        500 -> {
                            errorMessage.postValue(message)
                        }
                        else -> {
                            // Example: a 404 whose body has no displayMessage posts "" here,
                            // unlike the 400, 429 and 500 branches, which would post null.
                            errorMessage.postValue(message ?: "")
                        }
                    }
                }
                is NetworkResponse.NetworkError -> {
                    // No server reply exists, so there is no message to show and an empty string
                    // is posted as a generic error signal.
                    errorMessage.postValue("")
                }
                is NetworkResponse.UnknownError -> {
                    errorMessage.postValue("")

                }
            }
        }
    }

    /**
     * Loads the default judiciary unit. Its error routing matches createPayment except that a 400
     * message goes to _paymentReference.
     */
    fun fetchDefaultUnit() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            loading.postValue(true)
            when (val result = dataRepository.getDefaultClearanceUnit()) {
                is NetworkResponse.Success -> {
                    result.body.data?.let {
                        _defaultUnit.postValue(it)
                    }
                }
                is NetworkResponse.ServerError -> {
                    val errorModel = result.body as ErrorModel?
                    val message = errorModel?.meta?.displayMessage
                    when (result.code) {
                        400 -> {
                            // A 400 here is published on _paymentReference, so observers of
                            // errorMessage see nothing for it.
                            _paymentReference.postValue(message)
                        }
                        401 -> {
                            unauthorized.postValue(true)
                        }
                        403 -> {
                            if (message != null) {
                                if (message.isNotEmpty()) {
                                    errorMessage.postValue(message)
                                } else {
                                    warningMessage.postValue("")
                                }
                            }
                        }
                        429 -> {
                            errorMessage.postValue(message)
                        }
                        500 -> {
                            errorMessage.postValue(message)
                        }
                        else -> {
                            errorMessage.postValue(message ?: "")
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
     * Loads judiciary units of the given type, optionally narrowed by up to three filters, and
     * posts the list to judiciaryUnitsList.
     */
    fun fetchJudiciaryUnits(
        type: String,
        firstFilter: String? = null,
        secondFilter: String? = null,
        thirdFilter: String? = null
    ) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            loading.postValue(true)
            // Null filters are sent as empty strings, so omitting a filter and passing "" produce
            // the same request.
            when (val result = dataRepository.getClearanceUnits(
                type,
                firstFilter ?: "",
                secondFilter ?: "",
                thirdFilter ?: ""
            )) {
                is NetworkResponse.Success -> {
                    judiciaryUnits.postValue(result.body.data)
                }
                is NetworkResponse.ServerError -> {
                    val errorModel = result.body as ErrorModel?
                    val message = errorModel?.meta?.displayMessage
                    when (result.code) {
                        400 -> {
                            errorMessage.postValue(message)
                        }
                        401 -> {
                            unauthorized.postValue(true)
                        }
                        403 -> {
                            if (message != null) {
                                if (message.isNotEmpty()) {
                                    errorMessage.postValue(message)
                                } else {
                                    warningMessage.postValue("")
                                }
                            }
                        }
                        429 -> {
                            errorMessage.postValue(message)
                        }
                        500 -> {
                            errorMessage.postValue(message)
                        }
                        else -> {
                            errorMessage.postValue(message ?: "")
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
     * Queries the status of the payment identified by paymentReference for certificate id and
     * posts the returned data to checkPayment. 400 messages go to _paymentReference.
     */
    fun checkPaymentStatus(id: String, paymentReference: String) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            loading.postValue(true)

            when (val result = dataRepository.getClearancePaymentStatus(
                id,
                paymentReference
            )) {
                is NetworkResponse.Success -> {
                    _checkPayment.postValue(result.body.data)
                }
                is NetworkResponse.ServerError -> {
                    val errorModel = result.body as ErrorModel?
                    val message = errorModel?.meta?.displayMessage
                    when (result.code) {
                        400 -> {
                            // Same 400 routing as fetchDefaultUnit: the message, possibly null,
                            // lands on _paymentReference.
                            _paymentReference.postValue(message)
                        }
                        401 -> {
                            unauthorized.postValue(true)
                        }
                        403 -> {
                            if (message != null) {
                                if (message.isNotEmpty()) {
                                    errorMessage.postValue(message)
                                } else {
                                    warningMessage.postValue("")
                                }
                            }
                        }
                        429 -> {
                            errorMessage.postValue(message)
                        }
                        500 -> {
                            errorMessage.postValue(message)
                        }
                        else -> {
                            errorMessage.postValue(message ?: "")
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
     * Saves changes to certificate id. This method takes body before id, while the repository call
     * below takes id first, so callers must follow the order of this signature.
     */
    fun updateClearanceCertificate(
        body: ClearanceCertificatesUpateReqModel,
        id: String
    ) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            loading.postValue(true)
            when (val result = dataRepository.updateClearanceCertificate(
                id,
                body
            )) {
                is NetworkResponse.Success -> {
                    // Observers of updatedCertificateList receive the certificate returned by the
                    // server, not the request body.
                    updatedCertificate.postValue(result.body.data)
                }
                is NetworkResponse.ServerError -> {
                    val errorModel = result.body as ErrorModel?
                    val message = errorModel?.meta?.displayMessage
                    when (result.code) {
                        400 -> {
                            errorMessage.postValue(message)
                        }
                        401 -> {
                            unauthorized.postValue(true)
                        }
                        403 -> {
                            if (message != null) {
                                if (message.isNotEmpty()) {
                                    errorMessage.postValue(message)
                                } else {
                                    warningMessage.postValue("")
                                }
                            }
                        }
                        429 -> {
                            errorMessage.postValue(message)
                        }
                        500 -> {
                            errorMessage.postValue(message)
                        }
                        else -> {
                            errorMessage.postValue(message ?: "")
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
     * The public property calculateCost and this function share a name, and Kotlin tells them
     * apart by call syntax. The computed cost data is posted to _calculateCost.
     */
    fun calculateCost(id: String, body: CalculateCostClearanceCertificateReqModel) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            loading.postValue(true)
            when (val result = dataRepository.calculateClearanceCost(id, body)) {
                is NetworkResponse.Success -> {
                    _calculateCost.postValue(result.body.data)
                }
                is NetworkResponse.ServerError -> {
                    val errorModel = result.body as ErrorModel?
                    val message = errorModel?.meta?.displayMessage
                    when (result.code) {
                        400 -> {
                            errorMessage.postValue(message)
                        }
                        401 -> {
                            unauthorized.postValue(true)
                        }
                        403 -> {
                            if (message != null) {
                                if (message.isNotEmpty()) {
                                    errorMessage.postValue(message)
                                } else {
                                    warningMessage.postValue("")
                                }
                            }
                        }
                        429 -> {
                            errorMessage.postValue(message)
                        }
                        500 -> {
                            errorMessage.postValue(message)
                        }
                        else -> {
                            errorMessage.postValue(message ?: "")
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
     * Reports a payment outcome by sending a full certificate model as the request body, together
     * with id and paymentReference.
     */
    fun checkClearanceCertificatesPayment(
        id: String,
        paymentReference: String,
        body: ClearanceCertificatesListDataModel
    ) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            loading.postValue(true)
            when (val result = dataRepository.checkClearanceCertificatePayment(
                id,
                paymentReference,
                body
            )) {
                is NetworkResponse.Success -> {
                    // Only the message field of the returned data is kept and posted to
                    // answerToSurvey; a success with null data posts nothing.
                    result.body.data?.let {
                        _answerToSurvey.postValue(it.message)
                    }

                }
                is NetworkResponse.ServerError -> {
                    val errorModel = result.body as ErrorModel?
                    val message = errorModel?.meta?.displayMessage
                    when (result.code) {
                        400 -> {
                            // A 400 goes to _paymentReference, matching checkPaymentStatus and
                            // fetchDefaultUnit.
                            _paymentReference.postValue(message)
                        }
                        401 -> {
                            unauthorized.postValue(true)
                        }
                        403 -> {
                            if (message != null) {
                                if (message.isNotEmpty()) {
                                    errorMessage.postValue(message)
                                } else {
                                    warningMessage.postValue("")
                                }
                            }
                        }
                        429 -> {
                            errorMessage.postValue(message)
                        }
                        500 -> {
                            errorMessage.postValue(message)
                        }
                        else -> {
                            errorMessage.postValue(message ?: "")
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
     * Creates a certificate from body and posts the server's resulting record to
     * createdCertificate; errors follow the createPayment routing.
     */
    fun createClearanceCertificate(
        body: ClearanceCertificateReqModel
    ) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            loading.postValue(true)
            when (val result = dataRepository.createClearanceCertificate(
                body
            )) {
                is NetworkResponse.Success -> {
                    _createdCertificate.postValue(result.body.data)
                }
                is NetworkResponse.ServerError -> {
                    val errorModel = result.body as ErrorModel?
                    val message = errorModel?.meta?.displayMessage
                    when (result.code) {
                        400 -> {
                            errorMessage.postValue(message)
                        }
                        401 -> {
                            unauthorized.postValue(true)
                        }
                        403 -> {
                            if (message != null) {
                                if (message.isNotEmpty()) {
                                    errorMessage.postValue(message)
                                } else {
                                    warningMessage.postValue("")
                                }
                            }
                        }
                        429 -> {
                            errorMessage.postValue(message)
                        }
                        500 -> {
                            errorMessage.postValue(message)
                        }
                        else -> {
                            errorMessage.postValue(message ?: "")
                        }
                    }
                }
                is NetworkResponse.NetworkError -> {
                    // Network and unknown failures both post an empty string, so observers of
                    // errorMessage cannot tell them apart from a server error whose else branch
                    // had no message.
                    errorMessage.postValue("")
                }
                is NetworkResponse.UnknownError -> {
                    errorMessage.postValue("")
                }
            }
        }
    }
}
