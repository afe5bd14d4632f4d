/*
 * Implements AppService by forwarding every call, unchanged, to the AppApi instance given to the
 * constructor. Each override is a single-expression suspend function. It passes its arguments to
 * the AppApi method of the same name, in the same order, and returns whatever that call returns,
 * so Kotlin infers each return type from AppApi. No validation, defaults, caching, retries or
 * error handling happen here. Nulls, empty strings and empty maps reach AppApi as given, and any
 * exception thrown by an AppApi call propagates to the caller. The only state is the
 * constructor-supplied reference.
 */
package ir.lorritor.edalatehamrah.repository

import ir.lorritor.edalatehamrah.api.AppApi
import ir.lorritor.edalatehamrah.pojos.AppointmentReqModel
import ir.lorritor.edalatehamrah.pojos.AuthReqModel
import ir.lorritor.edalatehamrah.pojos.CalculateCostClearanceCertificateReqModel
import ir.lorritor.edalatehamrah.pojos.ClearanceCertificateReqModel
import ir.lorritor.edalatehamrah.pojos.ClearanceCertificatesListDataModel
import ir.lorritor.edalatehamrah.pojos.ClearanceCertificatesUpateReqModel
import ir.lorritor.edalatehamrah.pojos.DocumentListModel
import ir.lorritor.edalatehamrah.pojos.ErrorReportReqModel
import ir.lorritor.edalatehamrah.pojos.FinalAppointmentDataModel
import ir.lorritor.edalatehamrah.pojos.ForgetPasswordReqModel
import ir.lorritor.edalatehamrah.pojos.OfficeAppointmentReqModel
import ir.lorritor.edalatehamrah.pojos.PaymentClearanceCertificateReqModel
import ir.lorritor.edalatehamrah.pojos.PlaceReqModel
import ir.lorritor.edalatehamrah.pojos.ReasonReqModel
import ir.lorritor.edalatehamrah.pojos.ReqIssuerModel
import ir.lorritor.edalatehamrah.pojos.ReqOtpModel
import ir.lorritor.edalatehamrah.pojos.SectionReqModel
import ir.lorritor.edalatehamrah.pojos.Sessions
import ir.lorritor.edalatehamrah.pojos.TicketReqModel
import ir.lorritor.edalatehamrah.pojos.ValidateUserCaseReqModel
import ir.lorritor.edalatehamrah.pojos.VerifyPasswordReqModel

/**
 * The AppApi reference is a private val, so one DataRepository stays bound to one AppApi for its
 * whole lifetime. Every override is suspend, so callers must be in a coroutine or another suspend
 * function. Because the return types are inferred, a changed AppApi signature changes the
 * override's type too. That type must still satisfy the AppService declaration, or this class
 * stops compiling.
 */
class DataRepository(private val networkRepository: AppApi) : AppService {
    /**
     * All five arguments are Strings passed by position. Reordering either this parameter list or
     * the forwarded call would still compile but send, for example, caseNo where unitId is
     * expected. Keep both lists in step with AppApi.
     */
    override suspend fun getAppointmentUnits(
        placeId: String,
        unitId: String,
        positionCode: String,
        caseNo: String,
        defendantNo: String
    ) = networkRepository.getAppointmentUnits(placeId, unitId, positionCode, caseNo, defendantNo)

    /**
     * The map goes to AppApi as given, with no keys added or removed here. An empty map is
     * forwarded as empty.
     */
    override suspend fun getClearanceCertificates(param: Map<String, String>) =
        networkRepository.getClearanceCertificates(param)

    /**
     * bid is forwarded without a range check at this layer, so zero or negative values reach
     * AppApi unchanged.
     */
    override suspend fun getOfficeAvailableDates(bid: Int) =
        networkRepository.getOfficeAvailableDates(bid)

    override suspend fun requestForgetPasswordOtp(req: ForgetPasswordReqModel) =
        networkRepository.requestForgetPasswordOtp(req)

    override suspend fun postAppointmentReasons(req: ReasonReqModel) =
        networkRepository.postAppointmentReasons(req)

    override suspend fun selectAppointmentPlace(req: PlaceReqModel) =
        networkRepository.selectAppointmentPlace(req)

    /**
     * Takes no arguments. Its result type is whatever AppApi.getClientConfiguration returns.
     */
    override suspend fun getClientConfiguration() = networkRepository.getClientConfiguration()

    override suspend fun markNotificationDelivered(notId: String) =
        networkRepository.markNotificationDelivered(notId)

    /**
     * Nine String arguments are forwarded by position. For example, mulUnit is fourth and
     * examDuration is ninth in both lists, and swapping any two would compile silently.
     */
    override suspend fun getAvailableTimes(
        placeId: String,
        unitId: String,
        positionCode: String,
        mulUnit: String,
        caseNo: String,
        defendantNo: String,
        defaultUnit: String,
        firstExamDay: String,
        examDuration: String
    ) = networkRepository.getAvailableTimes(
        placeId,
        unitId,
        positionCode,
        mulUnit,
        caseNo,
        defendantNo,
        defaultUnit,
        firstExamDay,
        examDuration
    )

    override suspend fun getDefaultClearanceUnit() = networkRepository.getDefaultClearanceUnit()

    override suspend fun getSignificationsNewCount() = networkRepository.getSignificationsNewCount()
    /**
     * cancelAppointment and cancelOfficeAppointment both take a FinalAppointmentDataModel. They
     * differ only in which AppApi method receives it, so pick the one matching the appointment
     * kind.
     */
    override suspend fun cancelAppointment(req: FinalAppointmentDataModel) =
        networkRepository.cancelAppointment(req)

    override suspend fun getCaseNotifications(caseNo: String, isUnread: Boolean, senderTitle: String) =
        networkRepository.getCaseNotifications(caseNo, isUnread, senderTitle)

    override suspend fun cancelOfficeAppointment(req: FinalAppointmentDataModel) =
        networkRepository.cancelOfficeAppointment(req)

    override suspend fun getSurvey(userId: String, surveyId: String) =
        networkRepository.getSurvey(userId, surveyId)

    /**
     * Pcasenumber and PpubRasCode are the actual parameter names. Callers using named arguments
     * must spell them exactly like this.
     */
    override suspend fun getCaseFlow(
        Pcasenumber: String,
        PpubRasCode: String,
        softSrvRasCode: String
    ) = networkRepository.getCaseFlow(Pcasenumber, PpubRasCode, softSrvRasCode)

    override suspend fun getSurveysNewCount() = networkRepository.getSurveysNewCount()

    override suspend fun sendErrorReport(req: ErrorReportReqModel) =
        networkRepository.sendErrorReport(req)

    /**
     * The two String identifiers and the ClearanceCertificatesListDataModel body go through in
     * this order, with the body last.
     */
    override suspend fun checkClearanceCertificatePayment(
        caseNo: String,
        subCaseNo: String,
        req: ClearanceCertificatesListDataModel
    ) = networkRepository.checkClearanceCertificatePayment(caseNo, subCaseNo, req)

    override suspend fun getSignificationAskingByReference(caseNo: String, defendantNo: String) =
        networkRepository.getSignificationAskingByReference(caseNo, defendantNo)

    override suspend fun updateClearanceCertificate(
        case: String,
        req: ClearanceCertificatesUpateReqModel
    ) = networkRepository.updateClearanceCertificate(case, req)

    override suspend fun getUnitPositions(unitId: String, officePositionCode: String) =
        networkRepository.getUnitPositions(unitId, officePositionCode)

    override suspend fun confirmNotificationDelivery(id: String) =
        networkRepository.confirmNotificationDelivery(id)

    override suspend fun calculateClearanceCost(
        id: String,
        req: CalculateCostClearanceCertificateReqModel
    ) = networkRepository.calculateClearanceCost(id, req)

    override suspend fun getNotificationsNewCount() = networkRepository.getNotificationsNewCount()

    /**
     * Both parameters are nullable. A call like getCaptcha(null, null) passes two nulls to AppApi,
     * since nothing substitutes a default here.
     */
    override suspend fun getCaptcha(id: String?, escapedVal: String?) =
        networkRepository.getCaptcha(id, escapedVal)

    /**
     * The Sessions object is passed whole. Any token refresh result comes back only as the AppApi
     * return value, and nothing is stored in this class.
     */
    override suspend fun reviveAccessToken(session: Sessions) =
        networkRepository.reviveAccessToken(session)

    override suspend fun getTickets(subjectId: String) = networkRepository.getTickets(subjectId)

    override suspend fun getOffice(bId: Int) = networkRepository.getOffice(bId)

    override suspend fun getCities(provinceId: String, cityId: String) =
        networkRepository.getCities(provinceId, cityId)

    override suspend fun getAppointmentReasons() = networkRepository.getAppointmentReasons()

    /**
     * Thirteen nullable Strings and one non-null Boolean are forwarded by position. Nothing here
     * turns null into an empty string. A call with only caseNo set sends twelve nulls plus the
     * subjectHint value.
     */
    override suspend fun getSeenSignifications(
        caseNo: String?,
        subCaseNo: String?,
        defendantNo: String?,
        userId: String?,
        subjectType: String?,
        subjectId: String?,
        temp: String?,
        fd: String?,
        lastDte: String?,
        filter: String?,
        bussinessUnitScreen: String?,
        copyTo: String?,
        copySubject: String?,
        subjectHint: Boolean
    ) = networkRepository.getSeenSignifications(
        caseNo,
        subCaseNo,
        defendantNo,
        userId,
        subjectType,
        subjectId,
        temp,
        fd,
        lastDte,
        filter,
        bussinessUnitScreen,
        copyTo,
        copySubject,
        subjectHint
    )

    /**
     * Like getClearanceCertificates and getOfficeAppointments, this forwards the caller's map
     * untouched.
     */
    override suspend fun getOffices(param: Map<String, String>) = networkRepository.getOffices(param)

    override suspend fun updateDevice(devices: String, req: ReqIssuerModel) =
        networkRepository.updateDevice(devices, req)

    override suspend fun requestAccessToken(req: AuthReqModel) = networkRepository.requestAccessToken(req)

    /**
     * subCaseNo is typed DocumentListModel and goes through as the second argument after the
     * caseNo String.
     */
    override suspend fun markSignificationSeen(caseNo: String, subCaseNo: DocumentListModel) =
        networkRepository.markSignificationSeen(caseNo, subCaseNo)

    override suspend fun createOfficeAppointment(req: OfficeAppointmentReqModel) =
        networkRepository.createOfficeAppointment(req)

    override suspend fun getOfficeAppointments(param: Map<String, String>) =
        networkRepository.getOfficeAppointments(param)

    /**
     * Of the nine forwarded values, fileType is the only Int and sits eighth. The rest are Strings
     * whose order must match AppApi exactly.
     */
    override suspend fun getSignificationAttachment(
        Pcasenumber: String,
        PpubRasCode: String,
        softSrvRasCode: String,
        hasAttachment: String,
        filesName: String,
        filesUniqueId: String,
        senderScreen: String,
        fileType: Int,
        temp: String
    ) = networkRepository.getSignificationAttachment(
        Pcasenumber,
        PpubRasCode,
        softSrvRasCode,
        hasAttachment,
        filesName,
        filesUniqueId,
        senderScreen,
        fileType,
        temp
    )

    /**
     * Takes a single id String, like confirmNotificationDelivery and markNotificationDelivered.
     * Each calls its own AppApi method.
     */
    override suspend fun markNotificationDeliverySeen(id: String) =
        networkRepository.markNotificationDeliverySeen(id)

    override suspend fun getCaseBrief(caseNo: String, PpubRasCode: String, softSrvRasCode: String) =
        networkRepository.getCaseBrief(caseNo, PpubRasCode, softSrvRasCode)

    override suspend fun getSeenNotifications(userId: String) =
        networkRepository.getSeenNotifications(userId)

    override suspend fun validateForgetPasswordOtp(req: VerifyPasswordReqModel) =
        networkRepository.validateForgetPasswordOtp(req)

    override suspend fun getAppointments(
        caseNo: String,
        defendantNo: String,
        unitId: String,
        positionCode: String,
        mulUnit: String
    ) = networkRepository.getAppointments(caseNo, defendantNo, unitId, positionCode, mulUnit)

    /**
     * Takes no arguments here. Any session or token handling belongs to AppApi's own logout.
     */
    override suspend fun logout() = networkRepository.logout()

    override suspend fun createTicket(req: TicketReqModel) = networkRepository.createTicket(req)

    override suspend fun getForgetPasswordCaptcha(nationCode: String) =
        networkRepository.getForgetPasswordCaptcha(nationCode)

    override suspend fun getNewSignifications(userId: String) =
        networkRepository.getNewSignifications(userId)

    /**
     * Booleans sit at positions two, three and seven, with nullable Strings between them. Keep
     * this interleaving identical to AppApi, because a shifted String would still type-check
     * against the neighbouring nullable slots.
     */
    override suspend fun searchCaseNotifications(
        caseNo: String,
        draft: Boolean,
        firstDraft: Boolean,
        subCaseNo: String?,
        hint: String?,
        defendantNo: String?,
        isAll: Boolean,
        tag: String?
    ) = networkRepository.searchCaseNotifications(
        caseNo,
        draft,
        firstDraft,
        subCaseNo,
        hint,
        defendantNo,
        isAll,
        tag
    )

    /**
     * tag and modificationTime go to getNewSignificationsByCategory in that order.
     */
    override suspend fun getNewSignificationsByCategory(tag: String, modificationTime: String) =
        networkRepository.getNewSignificationsByCategory(tag, modificationTime)

    override suspend fun validateUserCase(req: ValidateUserCaseReqModel) =
        networkRepository.validateUserCase(req)

    override suspend fun getNewSurveys(userId: String) =
        networkRepository.getNewSurveys(userId)

    override suspend fun getSeenSignificationsPage(userId: String) =
        networkRepository.getSeenSignificationsPage(userId)

    /**
     * The id String is forwarded as is, with no tracking of how often it is resent.
     */
    override suspend fun resendOtp(id: String) = networkRepository.resendOtp(id)

    override suspend fun submitSurveySection(
        userId: String,
        surveyId: String,
        req: SectionReqModel
    ) = networkRepository.submitSurveySection(userId, surveyId, req)

    /**
     * paie goes first and the PaymentClearanceCertificateReqModel second.
     */
    override suspend fun createClearancePayment(
        paie: String,
        req: PaymentClearanceCertificateReqModel
    ) = networkRepository.createClearancePayment(paie, req)

    /**
     * The three Strings go through by position.
     */
    override suspend fun getSignificationByCasePassword(
        caseNo: String,
        caseReferenceNo: String,
        subCaseNo: String
    ) = networkRepository.getSignificationByCasePassword(caseNo, caseReferenceNo, subCaseNo)

    /**
     * subjectTitle is the only nullable one of the four parameters. A null there reaches AppApi,
     * while the other three must be non-null at the call site.
     */
    override suspend fun getUserCases(
        identityNo: String,
        subjectCode: String,
        subjectTitle: String?,
        nationalCode: String
    ) = networkRepository.getUserCases(identityNo, subjectCode, subjectTitle, nationalCode)

    override suspend fun getProvinces(province: String) = networkRepository.getProvinces(province)

    override suspend fun createClearanceCertificate(req: ClearanceCertificateReqModel) =
        networkRepository.createClearanceCertificate(req)

    override suspend fun getSignificationFile(
        id: String,
        userId: String,
        staticNum: String,
        fileUniqueId: String
    ) = networkRepository.getSignificationFile(id, userId, staticNum, fileUniqueId)

    override suspend fun getCaseSubInfo(caseNo: String, PpubRasCode: String, softSrvRasCode: String) =
        networkRepository.getCaseSubInfo(caseNo, PpubRasCode, softSrvRasCode)

    /**
     * bId is an Int and date a String, forwarded unchanged. No date parsing or format check
     * happens here.
     */
    override suspend fun getOfficeAvailableTimes(bId: Int, date: String) =
        networkRepository.getOfficeAvailableTimes(bId, date)

    /**
     * Takes the same ReasonReqModel type as postAppointmentReasons but calls a different AppApi
     * method.
     */
    override suspend fun getRequiredDocuments(req: ReasonReqModel) =
        networkRepository.getRequiredDocuments(req)

    /**
     * Four Strings are forwarded by position. fd comes third and dte1 fourth.
     */
    override suspend fun getJusticeUsers(
        unitId: String,
        officePositionCode: String,
        fd: String,
        dte1: String
    ) = networkRepository.getJusticeUsers(unitId, officePositionCode, fd, dte1)

    override suspend fun getCaseNotificationsPage(userId: String) =
        networkRepository.getCaseNotificationsPage(userId)

    override suspend fun createAppointment(req: AppointmentReqModel) =
        networkRepository.createAppointment(req)

    /**
     * charge is the only nullable parameter and goes through last, null included.
     */
    override suspend fun getClearanceUnits(
        entryStatusId: String,
        userId: String,
        caseDate: String,
        charge: String?
    ) = networkRepository.getClearanceUnits(entryStatusId, userId, caseDate, charge)

    override suspend fun getUserInfo() = networkRepository.getUserInfo()

    /**
     * textBox3 and controlName go through in that order.
     */
    override suspend fun getSignificationsByReference(textBox3: String, controlName: String) =
        networkRepository.getSignificationsByReference(textBox3, controlName)

    /**
     * caseNo comes first and lastDte second. Both are non-null Strings.
     */
    override suspend fun getClearancePaymentStatus(
        caseNo: String,
        lastDte: String
    ) = networkRepository.getClearancePaymentStatus(caseNo, lastDte)

    override suspend fun requestOtp(req: ReqOtpModel) = networkRepository.requestOtp(req)

    /**
     * hint is non-null while temp is nullable, so callers may omit a value only for temp by
     * passing null.
     */
    override suspend fun getCaseSubjects(subCaseNo: String, hint: String, temp: String?) =
        networkRepository.getCaseSubjects(subCaseNo, hint, temp)

    /**
     * Takes only a userId, like getNewSignifications and getNewSurveys, and forwards it unchanged.
     */
    override suspend fun getNewNotifications(userId: String) =
        networkRepository.getNewNotifications(userId)
}
