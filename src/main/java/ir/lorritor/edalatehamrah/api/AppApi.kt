/*
 * Declares the Retrofit service through which the app talks to its backend: notices
 * ("significations") and their files, notifications, case notifications, sign-in by OTP, captcha
 * and access token, password recovery, surveys, court and office appointments, tickets, error
 * reports and clearance certificates with their cost and payments. Each method is one HTTP call,
 * and its path is resolved against the Retrofit base URL. Each is a suspend function returning
 * NetworkResponse, so a parsed body, an ErrorModel error body or a network failure all come back
 * as values to branch on. Several paths are reached by more than one method, which differ only in
 * the query parameters they send. Later calls of a flow are keyed by values from earlier ones,
 * such as a certificate id and then a payment reference.
 */
package ir.lorritor.edalatehamrah.api;

import com.haroldadmin.cnradapter.NetworkResponse;


import ir.lorritor.edalatehamrah.pojos.AnswerToSurveyModel;
import ir.lorritor.edalatehamrah.pojos.AppointmentListModel;
import ir.lorritor.edalatehamrah.pojos.AppointmentReqModel;
import ir.lorritor.edalatehamrah.pojos.AppointmentUnitModel;
import ir.lorritor.edalatehamrah.pojos.AskConfirmModel;
import ir.lorritor.edalatehamrah.pojos.AuthModel;
import ir.lorritor.edalatehamrah.pojos.AuthReqModel;
import ir.lorritor.edalatehamrah.pojos.AvailableTimeModel;
import ir.lorritor.edalatehamrah.pojos.CalculateCostClearanceCertificateReqModel;
import ir.lorritor.edalatehamrah.pojos.CalculateCostClearanceCertificatesModel;
import ir.lorritor.edalatehamrah.pojos.CaptchaModel;
import ir.lorritor.edalatehamrah.pojos.ClearanceCertificateModel;
import ir.lorritor.edalatehamrah.pojos.ClearanceCertificateReqModel;
import ir.lorritor.edalatehamrah.pojos.ClearanceCertificatesDefaultUnitModel;
import ir.lorritor.edalatehamrah.pojos.ClearanceCertificatesListDataModel;
import ir.lorritor.edalatehamrah.pojos.ClearanceCertificatesListModel;
import ir.lorritor.edalatehamrah.pojos.ClearanceCertificatesModel;
import ir.lorritor.edalatehamrah.pojos.ClearanceCertificatesPaymentReferenceModel;
import ir.lorritor.edalatehamrah.pojos.ClearanceCertificatesUnitsModel;
import ir.lorritor.edalatehamrah.pojos.ClearanceCertificatesUpateReqModel;
import ir.lorritor.edalatehamrah.pojos.ClientConfigurationModel;
import ir.lorritor.edalatehamrah.pojos.DocPostModel;
import ir.lorritor.edalatehamrah.pojos.DocumentListModel;
import ir.lorritor.edalatehamrah.pojos.ErrorModel;
import ir.lorritor.edalatehamrah.pojos.ErrorReportReqModel;
import ir.lorritor.edalatehamrah.pojos.FileNotificationModel;
import ir.lorritor.edalatehamrah.pojos.FileSignificationModel;
import ir.lorritor.edalatehamrah.pojos.FinalAppointmentDataModel;
import ir.lorritor.edalatehamrah.pojos.FinalAppointmentModel;
import ir.lorritor.edalatehamrah.pojos.ForgetPasswordModel;
import ir.lorritor.edalatehamrah.pojos.ForgetPasswordReqModel;
import ir.lorritor.edalatehamrah.pojos.InfoSurveyModel;
import ir.lorritor.edalatehamrah.pojos.NeedDeskPositionModel;
import ir.lorritor.edalatehamrah.pojos.NewItemsSurveyModel;
import ir.lorritor.edalatehamrah.pojos.NewSignificationsFilterModel;
import ir.lorritor.edalatehamrah.pojos.NotificationInfoModel;
import ir.lorritor.edalatehamrah.pojos.NotificationModel;
import ir.lorritor.edalatehamrah.pojos.OfficeAppointmentModel;
import ir.lorritor.edalatehamrah.pojos.OfficeAppointmentReqModel;
import ir.lorritor.edalatehamrah.pojos.OfficeDateListModel;
import ir.lorritor.edalatehamrah.pojos.OfficeListModel;
import ir.lorritor.edalatehamrah.pojos.OfficeModel;
import ir.lorritor.edalatehamrah.pojos.OfficeTimeListModel;
import ir.lorritor.edalatehamrah.pojos.OtpModel;
import ir.lorritor.edalatehamrah.pojos.PaymentClearanceCertificateReqModel;
import ir.lorritor.edalatehamrah.pojos.PaymentClearanceCertificatesModel;
import ir.lorritor.edalatehamrah.pojos.PlaceReqModel;
import ir.lorritor.edalatehamrah.pojos.ProvinceModel;
import ir.lorritor.edalatehamrah.pojos.ReasonReqModel;
import ir.lorritor.edalatehamrah.pojos.ReasonsModel;
import ir.lorritor.edalatehamrah.pojos.ReasonsPostModel;
import ir.lorritor.edalatehamrah.pojos.ReqIssuerModel;
import ir.lorritor.edalatehamrah.pojos.ReqOtpModel;
import ir.lorritor.edalatehamrah.pojos.SectionReqModel;
import ir.lorritor.edalatehamrah.pojos.SelectedPlaceModel;
import ir.lorritor.edalatehamrah.pojos.Sessions;
import ir.lorritor.edalatehamrah.pojos.SignificationsCountModel;
import ir.lorritor.edalatehamrah.pojos.TicketListModel;
import ir.lorritor.edalatehamrah.pojos.TicketModel;
import ir.lorritor.edalatehamrah.pojos.TicketReqModel;
import ir.lorritor.edalatehamrah.pojos.UserCaseModel;
import ir.lorritor.edalatehamrah.pojos.UserOfficeAppointmentModel;
import ir.lorritor.edalatehamrah.pojos.UserPositionsModel;
import ir.lorritor.edalatehamrah.pojos.UserValidateModel;
import ir.lorritor.edalatehamrah.pojos.UsersUnDoneSurveyModel;
import ir.lorritor.edalatehamrah.pojos.ValidateUserCaseModel;
import ir.lorritor.edalatehamrah.pojos.ValidateUserCaseReqModel;
import ir.lorritor.edalatehamrah.pojos.VerifyPasswordReqModel;


import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

interface AppApi {

    /**
     * Takes no arguments and reads the reply into ClientConfigurationModel.
     */
    @GET("client-configurations")
    suspend fun getClientConfiguration(): NetworkResponse<ClientConfigurationModel, ErrorModel>

    /**
     * Both keys are non-null and always sent; for example ("100", "d") requests
     * significations/by-reference?noticedDocNo=100&issueDate=d.
     */
    @GET("significations/by-reference")
    suspend fun getSignificationsByReference(
            @Query("noticedDocNo") noticedDocNo: String,
            @Query("issueDate") issueDate: String,
    ): NetworkResponse<NewSignificationsFilterModel, ErrorModel>

    /**
     * The case password travels as a query value, so it becomes part of the request URL.
     */
    @GET("significations/by-case-password")
    suspend fun getSignificationByCasePassword(
            @Query("caseNo") caseNo: String,
            @Query("subNo") subNo: String,
            @Query("casePassword") casePassword: String,
    ): NetworkResponse<NewSignificationsFilterModel, ErrorModel>

    /**
     * The body type is Void, so a caller can only tell success apart from the error cases.
     */
    @POST("authentication/logout")
    suspend fun logout(): NetworkResponse<Void, ErrorModel>

    /**
     * Uses the same path as getNewSignificationsByCategory, but this variant sends only
     * pageNumber, passed as a String.
     */
    @GET("significations/new-items")
    suspend fun getNewSignifications(
            @Query(value = "pageNumber") pageNumber: String,
    ): NetworkResponse<NewSignificationsFilterModel, ErrorModel>

    /**
     * Uses the same path as getSeenSignifications, but with the page number alone and no filter
     * keys.
     */
    @GET("significations/seen-items")
    suspend fun getSeenSignificationsPage(
            @Query("pageNumber") pageNumber: String,
    ): NetworkResponse<NewSignificationsFilterModel, ErrorModel>

    /**
     * Adds categoryId to the page query; both values are required.
     */
    @GET("significations/new-items")
    suspend fun getNewSignificationsByCategory(
            @Query(value = "pageNumber") pageNumber: String,
            @Query(value = "categoryId") categoryId: String,
    ): NetworkResponse<NewSignificationsFilterModel, ErrorModel>

    /**
     * The notice id goes in the path and three document keys go in the query; for example ("12",
     * "34", "56", "s") requests
     * significations/12/file?noticedDocId=34&noticedDocNo=56&noticeSignedData=s.
     */
    @GET("significations/{id}/file")
    suspend fun getSignificationFile(
            @Path("id") id: String,
            @Query("noticedDocId") noticedDocId: String,
            @Query("noticedDocNo") noticedDocNo: String,
            @Query("noticeSignedData") noticeSignedData: String,
    ): NetworkResponse<FileSignificationModel, ErrorModel>

    /**
     * Sends the DocumentListModel as the JSON body, with the notice id in the path; no body is
     * read back.
     */
    @POST("significations/{id}/see")
    suspend fun markSignificationSeen(
            @Path("id") id: String,
            @Body documentListModel: DocumentListModel,
    ): NetworkResponse<Void, ErrorModel>

    /**
     * Filter form of the seen-items page. Each nullable filter is dropped from the URL when null,
     * but hasHintNote is a non-null Boolean and is always sent. With pageNumber "2", every other
     * filter null and hasHintNote false, the request is
     * significations/seen-items?pageNumber=2&hasHintNote=false. Kotlin names differ from the query
     * keys: caseNo goes out as noticedDocCaseNo.
     */
    @GET("significations/seen-items")
    suspend fun getSeenSignifications(
            @Query("pageNumber") pageNumber: String?,
            @Query("noticeDocNo") noticeDocNo: String?,
            @Query("noticedDocCaseNo") caseNo: String?,
            @Query("subjectType") selectedSubjectKey: String?,
            @Query("issuerUnitName") selectedIssuerUnitName: String?,
            @Query("dateFrom") startDate: String?,
            @Query("dateTo") endDate: String?,
            @Query("viewDateFrom") viewStartDate: String?,
            @Query("viewDateTo") viewEndDate: String?,
            @Query("firstViewDateFrom") firstViewStartDate: String?,
            @Query("firstViewDateTo") firstViewEndDate: String?,
            @Query("categoryIdToBeFilter") categoryId: String?,
            @Query("hintColorCode") selectedHintColorKey: String?,
            @Query("hasHintNote") hasHintNote: Boolean,
    ): NetworkResponse<NewSignificationsFilterModel, ErrorModel>

    /**
     * Takes the same query as getSignificationsByReference, but calls a different path and returns
     * AskConfirmModel.
     */
    @GET("significations/asking-by-reference")
    suspend fun getSignificationAskingByReference(
            @Query("noticedDocNo") noticedDocNo: String,
            @Query("issueDate") issueDate: String,
    ): NetworkResponse<AskConfirmModel, ErrorModel>

    /**
     * The fileId path segment is filled from attachSourceType, and rowNum is an Int written in
     * decimal. All nine values are non-null, so every key is always present.
     */
    @GET("significations/{id}/attachments/{fileId}")
    suspend fun getSignificationAttachment(
            @Path("id") id: String,
            @Path("fileId") attachSourceType: String,
            @Query("attachmentTitle") attachmentTitle: String,
            @Query("attachmentType") attachmentType: String,
            @Query("attachmentSignedData") signModel: String,
            @Query("contentType") contentType: String,
            @Query("noticedDocId") docId: String,
            @Query("rowNum") rowNum: Int,
            @Query("unitTypeCode") unitTypeCode: String,
    ): NetworkResponse<FileSignificationModel, ErrorModel>


    /**
     * Query keys and values come from the map as given, and an empty map sends the bare path.
     */
    @GET("office-appointments")
    suspend fun getOfficeAppointments(
            @QueryMap map: Map<String, String>,
    ): NetworkResponse<UserOfficeAppointmentModel, ErrorModel>


    /**
     * Posts the report as JSON and reads the reply as a TicketModel, the same type that
     * createTicket returns.
     */
    @POST("error-reports")
    suspend fun sendErrorReport(
            @Body errorReportReqModel: ErrorReportReqModel,
    ): NetworkResponse<TicketModel, ErrorModel>


    /**
     * Sends a PATCH to the device named in the path, with ReqIssuerModel as the body and no
     * response body.
     */
    @PATCH("devices/{uniqueIdentifier}")
    suspend fun updateDevice(
            @Path("uniqueIdentifier") uniqueIdentifier: String,
            @Body body: ReqIssuerModel,
    ): NetworkResponse<Void, ErrorModel>

    /**
     * Posts with no body at all; only the id in the path names the delivery.
     */
    @POST("notification-deliveries/{id}")
    suspend fun markNotificationDelivered(
            @Path("id") id: String,
    ): NetworkResponse<Void, ErrorModel>

    /**
     * Reads the count into UsersUnDoneSurveyModel, the same type that getSurveysNewCount uses.
     */
    @GET("notifications/new-count")
    suspend fun getNotificationsNewCount(): NetworkResponse<UsersUnDoneSurveyModel, ErrorModel>

    /**
     * Notification pages use the key pageIndex, unlike the pageNumber key of notice and survey
     * pages.
     */
    @GET("notifications/new-items")
    suspend fun getNewNotifications(
            @Query(value = "pageIndex") index: String,
    ): NetworkResponse<NotificationModel, ErrorModel>

    /**
     * Uses the same pageIndex key as getNewNotifications, for the seen list.
     */
    @GET("notifications/seen-items")
    suspend fun getSeenNotifications(
            @Query("pageIndex") index: String,
    ): NetworkResponse<NotificationModel, ErrorModel>

    /**
     * Differs from markNotificationDelivered only by the trailing /see segment.
     */
    @POST("notification-deliveries/{id}/see")
    suspend fun markNotificationDeliverySeen(
            @Path("id") id: String,
    ): NetworkResponse<Void, ErrorModel>

    /**
     * The four case-notification detail calls share one pattern: the case id goes in the path, the
     * password and sub number go in the query, and the result is a NotificationInfoModel.
     */
    @GET("case-notifications/{caseId}/sub-info")
    suspend fun getCaseSubInfo(
            @Path("caseId") caseId: String,
            @Query("casePassword") casePassword: String,
            @Query("caseSubNo") caseSubNo: String,
    ): NetworkResponse<NotificationInfoModel, ErrorModel>

    /**
     * Takes the same parameters as getCaseSubInfo; only the last path segment differs.
     */
    @GET("case-notifications/{caseId}/brief")
    suspend fun getCaseBrief(
            @Path("caseId") caseId: String,
            @Query("casePassword") casePassword: String,
            @Query("caseSubNo") caseSubNo: String,
    ): NetworkResponse<NotificationInfoModel, ErrorModel>

    /**
     * Takes the same parameters again, for the flow segment.
     */
    @GET("case-notifications/{caseId}/flow")
    suspend fun getCaseFlow(
            @Path("caseId") caseId: String,
            @Query("casePassword") casePassword: String,
            @Query("caseSubNo") caseSubNo: String,
    ): NetworkResponse<NotificationInfoModel, ErrorModel>

    /**
     * The only detail call where caseSubNo is nullable; when it is null, the key is left out and
     * only casePassword is sent.
     */
    @GET("case-notifications/{caseId}/subjects")
    suspend fun getCaseSubjects(
            @Path("caseId") caseId: String,
            @Query("casePassword") casePassword: String,
            @Query("caseSubNo") caseSubNo: String?,
    ): NetworkResponse<NotificationInfoModel, ErrorModel>

    /**
     * Full search form of case-notifications. The two case flags and ascending are always sent,
     * while caseNumber, fromDate, toDate and orderColumn are dropped when null. For example, page
     * "1", archived false, live true, ascending true and the rest null gives
     * case-notifications?pageNumber=1&archivedCase=false&liveCase=true&ascending=true.
     */
    @GET("case-notifications")
    suspend fun searchCaseNotifications(
            @Query("pageNumber") pageNumber: String,
            @Query("archivedCase") isArchived: Boolean,
            @Query("liveCase") isLive: Boolean,
            @Query("caseNumber") caseNumber: String?,
            @Query("fromDate") fromDate: String?,
            @Query("toDate") toDate: String?,
            @Query("ascending") ascending: Boolean,
            @Query("orderColumn") orderColumn: String?,
    ): NetworkResponse<FileNotificationModel, ErrorModel>

    /**
     * Uses the same path with paging and sorting only; orderColumn is non-null here, so it is
     * always sent.
     */
    @GET("case-notifications")
    suspend fun getCaseNotifications(
            @Query("pageNumber") pageNumber: String,
            @Query("ascending") ascending: Boolean,
            @Query("orderColumn") orderColumn: String,
    ): NetworkResponse<FileNotificationModel, ErrorModel>

    /**
     * The bare paged form of the same path, with no sort or filter keys.
     */
    @GET("case-notifications")
    suspend fun getCaseNotificationsPage(
            @Query("pageNumber") pageNumber: String,
    ): NetworkResponse<FileNotificationModel, ErrorModel>

    /**
     * Targets the notifications path, not notification-deliveries; no body is sent or read.
     */
    @POST("notifications/{id}/delivery")
    suspend fun confirmNotificationDelivery(
            @Path("id") id: String,
    ): NetworkResponse<Void, ErrorModel>

    /**
     * Posts the ReqOtpModel body; resending is a separate GET keyed by a reference in its path.
     */
    @POST("authentication/otp")
    suspend fun requestOtp(
            @Body body: ReqOtpModel,
    ): NetworkResponse<OtpModel, ErrorModel>

    /**
     * Uses GET with the reference as a path segment and returns the same OtpModel type as
     * requestOtp.
     */
    @GET("authentication/otp/{reference}/resending")
    suspend fun resendOtp(
            @Path("reference") reference: String,
    ): NetworkResponse<OtpModel, ErrorModel>

    /**
     * Both values are nullable in Kotlin, but Retrofit throws IllegalArgumentException for a null
     * path value, so callers must pass non-null strings.
     */
    @GET("authentication/captcha/{username}/{deviceIdentifier}")
    suspend fun getCaptcha(
            @Path("username") username: String?,
            @Path("deviceIdentifier") deviceIdentifier: String?,
    ): NetworkResponse<CaptchaModel, ErrorModel>

    /**
     * Unlike getCaptcha, the key goes in the query as sessionId and not in the path.
     */
    @GET("authentication/forget-password/captcha")
    suspend fun getForgetPasswordCaptcha(
            @Query("sessionId") sessionId: String,
    ): NetworkResponse<CaptchaModel, ErrorModel>


    /**
     * Posts the AuthReqModel body and reads the reply as an AuthModel.
     */
    @POST("authentication/access-token")
    suspend fun requestAccessToken(
            @Body body: AuthReqModel,
    ): NetworkResponse<AuthModel, ErrorModel>

    /**
     * Takes a Sessions body and returns the same AuthModel type as requestAccessToken.
     */
    @POST("authentication/access-token/revive")
    suspend fun reviveAccessToken(
            @Body body: Sessions,
    ): NetworkResponse<AuthModel, ErrorModel>

    /**
     * Posts the ForgetPasswordReqModel body and reads the reply as a ForgetPasswordModel.
     */
    @POST("authentication/forget-password/otp")
    suspend fun requestForgetPasswordOtp(
            @Body body: ForgetPasswordReqModel,
    ): NetworkResponse<ForgetPasswordModel, ErrorModel>

    /**
     * The reply reuses AnswerToSurveyModel, whose data holds only a message string, which is null
     * when the key is absent.
     */
    @POST("authentication/forget-password/otp-validation")
    suspend fun validateForgetPasswordOtp(
            @Body body: VerifyPasswordReqModel,
    ): NetworkResponse<AnswerToSurveyModel, ErrorModel>

    /**
     * Returns SignificationsCountModel, unlike the notification and survey counts, which share
     * UsersUnDoneSurveyModel.
     */
    @GET("significations/new-count")
    suspend fun getSignificationsNewCount(): NetworkResponse<SignificationsCountModel, ErrorModel>


    /**
     * "_self" is a literal path segment, not a placeholder; paging uses pageNumber.
     */
    @GET("surveys/_self/new-items")
    suspend fun getNewSurveys(
            @Query(value = "pageNumber") pageNumber: String,
    ): NetworkResponse<NewItemsSurveyModel, ErrorModel>

    /**
     * Key and type are both path segments; submitSurveySection posts to the same path.
     */
    @GET("surveys/{key}/{type}")
    suspend fun getSurvey(
            @Path("key") key: String,
            @Path("type") type: String,
    ): NetworkResponse<InfoSurveyModel, ErrorModel>

    /**
     * SectionReqModel carries AnswerReqModel items, each naming a section, a question and an
     * answer string; the reply's data holds a message.
     */
    @POST("surveys/{key}/{type}")
    suspend fun submitSurveySection(
            @Path("key") key: String,
            @Path("type") type: String,
            @Body body: SectionReqModel,
    ): NetworkResponse<AnswerToSurveyModel, ErrorModel>

    /**
     * Returns the same result type as getNotificationsNewCount.
     */
    @GET("surveys/_self/new-count")
    suspend fun getSurveysNewCount(): NetworkResponse<UsersUnDoneSurveyModel, ErrorModel>

    /**
     * caseNo may be null and is then omitted, while the archive number is always sent; its
     * parameter casrArcive goes out as caseArchiveNo.
     */
    @GET("appointments/user-cases")
    suspend fun getUserCases(
            @Query(value = "reasonId") reasonId: String,
            @Query(value = "pageNumber") pageNumber: String,
            @Query(value = "caseNo") caseNo: String?,
            @Query(value = "caseArchiveNo") casrArcive: String,
    ): NetworkResponse<UserCaseModel, ErrorModel>

    /**
     * Takes no parameters.
     */
    @GET("appointments/reasons")
    suspend fun getAppointmentReasons(): NetworkResponse<ReasonsModel, ErrorModel>

    /**
     * Uses the same path as getAppointmentReasons, but as a POST with a ReasonReqModel body,
     * returning ReasonsPostModel.
     */
    @POST("appointments/reasons")
    suspend fun postAppointmentReasons(
            @Body reasonReqModel: ReasonReqModel,
    ): NetworkResponse<ReasonsPostModel, ErrorModel>

    /**
     * Posts the same ReasonReqModel body type as postAppointmentReasons and is answered with
     * DocPostModel.
     */
    @POST("appointments/required-documents")
    suspend fun getRequiredDocuments(
            @Body reasonReqModel: ReasonReqModel,
    ): NetworkResponse<DocPostModel, ErrorModel>

    /**
     * Both ids are required query values.
     */
    @GET("appointments/unit-positions")
    suspend fun getUnitPositions(
            @Query(value = "unitId") unitId: String,
            @Query(value = "reasonId") reasonId: String,
    ): NetworkResponse<UserPositionsModel, ErrorModel>

    /**
     * All four position and unit keys are required.
     */
    @GET("appointments/justice-users")
    suspend fun getJusticeUsers(
            @Query(value = "positionCode") positionCode: String,
            @Query(value = "positionId") positionId: String,
            @Query(value = "unitId") unitId: String,
            @Query(value = "unitCode") unitCode: String,
    ): NetworkResponse<NeedDeskPositionModel, ErrorModel>

    /**
     * Takes nine required String values; none may be null, so every key appears in the URL, even
     * as "caseNo=" when the value is empty.
     */
    @GET("appointments/available-times")
    suspend fun getAvailableTimes(
            @Query(value = "reasonId") reasonId: String,
            @Query(value = "positionCode") positionCode: String,
            @Query(value = "positionId") positionId: String,
            @Query(value = "unitCode") unitCode: String,
            @Query(value = "unitId") unitId: String,
            @Query(value = "caseNo") caseNo: String,
            @Query(value = "caseSubNo") caseSubNo: String,
            @Query(value = "userHistoryId") userHistoryId: String,
            @Query(value = "dateTime") dateTime: String,
    ): NetworkResponse<AvailableTimeModel, ErrorModel>

    /**
     * Posts a ValidateUserCaseReqModel and reads the reply as a ValidateUserCaseModel.
     */
    @POST("appointments/user-case-validation")
    suspend fun validateUserCase(
            @Body body: ValidateUserCaseReqModel,
    ): NetworkResponse<ValidateUserCaseModel, ErrorModel>

    /**
     * Posts PlaceReqModel and receives SelectedPlaceModel.
     */
    @POST("appointments/places")
    suspend fun selectAppointmentPlace(
            @Body body: PlaceReqModel,
    ): NetworkResponse<SelectedPlaceModel, ErrorModel>

    /**
     * Posts AppointmentReqModel and reads the reply as a FinalAppointmentModel.
     */
    @POST("appointments")
    suspend fun createAppointment(
            @Body model: AppointmentReqModel,
    ): NetworkResponse<FinalAppointmentModel, ErrorModel>

    /**
     * All five filters are non-null Strings, so each key is sent even when it is empty; paging
     * here uses pageIndex.
     */
    @GET("appointments")
    suspend fun getAppointments(
            @Query(value = "type") type: String,
            @Query(value = "fromDate") fromDate: String,
            @Query(value = "toDate") toDate: String,
            @Query(value = "traceCode") traceCode: String,
            @Query(value = "pageIndex") pageIndex: String,
    ): NetworkResponse<AppointmentListModel, ErrorModel>

    /**
     * All five keys are required, unlike getClearanceUnits, where code may be omitted.
     */
    @GET("appointments/units")
    suspend fun getAppointmentUnits(
            @Query(value = "type") type: String,
            @Query(value = "unitId") unitId: String,
            @Query(value = "unitType") unitType: String,
            @Query(value = "code") code: String,
            @Query(value = "name") name: String,
    ): NetworkResponse<AppointmentUnitModel, ErrorModel>

    /**
     * Posts a FinalAppointmentDataModel; cancelOfficeAppointment posts the same type to its own
     * path.
     */
    @POST("appointments/cancellation")
    suspend fun cancelAppointment(
            @Body model: FinalAppointmentDataModel,
    ): NetworkResponse<AnswerToSurveyModel, ErrorModel>


    /**
     * Ticket list paged by pageNumber.
     */
    @GET("tickets")
    suspend fun getTickets(
            @Query("pageNumber") pageNumber: String,
    ): NetworkResponse<TicketListModel, ErrorModel>

    /**
     * Posts TicketReqModel; the reply type is shared with sendErrorReport.
     */
    @POST("tickets")
    suspend fun createTicket(
            @Body body: TicketReqModel,
    ): NetworkResponse<TicketModel, ErrorModel>

    /**
     * officeId is an Int written into the path in decimal.
     */
    @GET("office-appointments/offices/{id}/available-dates")
    suspend fun getOfficeAvailableDates(
            @Path("id") officeId: Int,
    ): NetworkResponse<OfficeDateListModel, ErrorModel>

    /**
     * Adds the date as a query value to the same office path.
     */
    @GET("office-appointments/offices/{id}/available-times")
    suspend fun getOfficeAvailableTimes(
            @Path("id") officeId: Int,
            @Query("date") date: String,
    ): NetworkResponse<OfficeTimeListModel, ErrorModel>

    /**
     * Filters come from the map as given, and an empty map sends the bare path.
     */
    @GET("office-appointments/offices")
    suspend fun getOffices(
            @QueryMap map: Map<String, String>,
    ): NetworkResponse<OfficeListModel, ErrorModel>

    /**
     * Reads one office by its Int id.
     */
    @GET("office-appointments/offices/{id}")
    suspend fun getOffice(
            @Path("id") officeId: Int,
    ): NetworkResponse<OfficeModel, ErrorModel>

    /**
     * Both keys are always sent, so an empty name still puts "name=" in the URL.
     */
    @GET("office-appointments/cities")
    suspend fun getCities(
            @Query(value = "provinceId") provinceId: String,
            @Query(value = "name") name: String,
    ): NetworkResponse<ProvinceModel, ErrorModel>

    /**
     * Returns the same ProvinceModel type as getCities.
     */
    @GET("office-appointments/provinces")
    suspend fun getProvinces(
            @Query(value = "name") name: String,
    ): NetworkResponse<ProvinceModel, ErrorModel>

    /**
     * Posts OfficeAppointmentReqModel and reads the reply as an OfficeAppointmentModel.
     */
    @POST("office-appointments")
    suspend fun createOfficeAppointment(
            @Body model: OfficeAppointmentReqModel,
    ): NetworkResponse<OfficeAppointmentModel, ErrorModel>

    /**
     * Uses the same body and reply types as cancelAppointment.
     */
    @POST("office-appointments/cancellation")
    suspend fun cancelOfficeAppointment(
            @Body model: FinalAppointmentDataModel,
    ): NetworkResponse<AnswerToSurveyModel, ErrorModel>

    /**
     * "_self" is a literal segment; the call takes no parameters.
     */
    @GET("sana-users/_self/info")
    suspend fun getUserInfo(): NetworkResponse<UserValidateModel, ErrorModel>

    /**
     * The query comes from the map as given.
     */
    @GET("clearance-certificates")
    suspend fun getClearanceCertificates(
            @QueryMap map: Map<String, String>,
    ): NetworkResponse<ClearanceCertificatesListModel, ErrorModel>


    /**
     * Takes no parameters.
     */
    @GET("clearance-certificates/default-unit")
    suspend fun getDefaultClearanceUnit(): NetworkResponse<ClearanceCertificatesDefaultUnitModel, ErrorModel>

    /**
     * code may be null and is then omitted; type, unitId and unitType are always sent.
     */
    @GET("clearance-certificates/units")
    suspend fun getClearanceUnits(
            @Query(value = "type") type: String,
            @Query(value = "unitId") unitId: String,
            @Query(value = "unitType") unitType: String,
            @Query(value = "code") code: String?,
    ): NetworkResponse<ClearanceCertificatesUnitsModel, ErrorModel>


    /**
     * The update, cost and payment calls below address a certificate by an id in their paths.
     */
    @POST("clearance-certificates")
    suspend fun createClearanceCertificate(
            @Body model: ClearanceCertificateReqModel,
    ): NetworkResponse<ClearanceCertificatesModel, ErrorModel>


    /**
     * Sends a PUT to the certificate at this id, with the update body; the reply has the same type
     * as createClearanceCertificate.
     */
    @PUT("clearance-certificates/{id}")
    suspend fun updateClearanceCertificate(
            @Path("id") id: String,
            @Body model: ClearanceCertificatesUpateReqModel,
    ): NetworkResponse<ClearanceCertificatesModel, ErrorModel>


    /**
     * Posts the cost request for the certificate at this id.
     */
    @POST("clearance-certificates/{id}/cost")
    suspend fun calculateClearanceCost(
            @Path("id") id: String,
            @Body model: CalculateCostClearanceCertificateReqModel,
    ): NetworkResponse<CalculateCostClearanceCertificatesModel, ErrorModel>

    /**
     * Posts the payment request for the certificate at this id and reads the reply as a
     * PaymentClearanceCertificatesModel.
     */
    @POST("clearance-certificates/{id}/payments")
    suspend fun createClearancePayment(
            @Path("id") id: String,
            @Body model: PaymentClearanceCertificateReqModel,
    ): NetworkResponse<PaymentClearanceCertificatesModel, ErrorModel>

    /**
     * Needs both the certificate id and a payment reference in the path.
     */
    @GET("clearance-certificates/{id}/payments/{paymentReference}/status")
    suspend fun getClearancePaymentStatus(
            @Path("id") id: String,
            @Path("paymentReference") paymentReference: String,
    ): NetworkResponse<ClearanceCertificatesPaymentReferenceModel, ErrorModel>

    /**
     * Retrofit adds these three as ordinary request headers, each with the value 300; they change
     * timeouts only where the HTTP client reads and acts on them. The call also needs the
     * certificate id and payment reference in its path, and posts a
     * ClearanceCertificatesListDataModel body.
     */
    @Headers("CONNECT_TIMEOUT:300", "READ_TIMEOUT:300", "WRITE_TIMEOUT:300")
    @POST("clearance-certificates/{id}/check-payment/{paymentReference}")
    suspend fun checkClearanceCertificatePayment(
            @Path("id") id: String,
            @Path("paymentReference") paymentReference: String,
            @Body model: ClearanceCertificatesListDataModel,
    ): NetworkResponse<ClearanceCertificateModel, ErrorModel>


}
