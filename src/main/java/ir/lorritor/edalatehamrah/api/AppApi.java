package ir.lorritor.edalatehamrah.api;

import c.c.a.c_2;

import kotlin.coroutines.Continuation;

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

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AppApi {

    @GET("client-configurations")
    Object getClientConfiguration(
            Continuation<? super c_2<ClientConfigurationModel, ErrorModel>> continuation
    );

    @GET("significations/by-reference")
    Object getSignificationsByReference(
            @Query("noticedDocNo") String noticedDocNo,
            @Query("issueDate") String issueDate,
            Continuation<? super c_2<NewSignificationsFilterModel, ErrorModel>> continuation
    );

    @GET("significations/by-case-password")
    Object getSignificationByCasePassword(
            @Query("caseNo") String caseNo,
            @Query("subNo") String subNo,
            @Query("casePassword") String casePassword,
            Continuation<? super c_2<NewSignificationsFilterModel, ErrorModel>> continuation
    );

    @POST("authentication/logout")
    Object logout(
            Continuation<? super c_2<Void, ErrorModel>> continuation
    );

    /**
     * Shares its path with getNewSignificationsByCategory. That method called with a null
     * categoryId builds exactly this request.
     */
    @GET("significations/new-items")
    Object getNewSignifications(
            @Query(value = "pageNumber") String pageNumber,
            Continuation<? super c_2<NewSignificationsFilterModel, ErrorModel>> continuation
    );

    /**
     * Unfiltered page of the same path that getSeenSignifications uses. That method always sends
     * hasHintNote, so only this one asks for seen items with no hint-note filter.
     */
    @GET("significations/seen-items")
    Object getSeenSignificationsPage(
            @Query("pageNumber") String pageNumber,
            Continuation<? super c_2<NewSignificationsFilterModel, ErrorModel>> cont
    );

    @GET("significations/new-items")
    Object getNewSignificationsByCategory(
            @Query(value = "pageNumber") String pageNumber,
            @Query(value = "categoryId") String categoryId,
            Continuation<? super c_2<NewSignificationsFilterModel, ErrorModel>> continuation
    );

    @GET("significations/{id}/file")
    Object getSignificationFile(
            @Path("id") String id,
            @Query("noticedDocId") String noticedDocId,
            @Query("noticedDocNo") String noticedDocNo,
            @Query("noticeSignedData") String noticeSignedData,

            Continuation<? super c_2<FileSignificationModel, ErrorModel>> continuation
    );

    @POST("significations/{id}/see")
    Object markSignificationSeen(
            @Path("id") String id,
            @Body DocumentListModel documentListModel,

            Continuation<? super c_2<Void, ErrorModel>> continuation
    );

    /**
     * Each String filter can be null, and Retrofit then drops it from the URL. hasHintNote is a
     * primitive, so it is always sent as "true" or "false". Several Java names differ from the
     * wire names, for example caseNo is sent as noticedDocCaseNo, so match callers by the
     * annotation.
     */
    @GET("significations/seen-items")
    Object getSeenSignifications(
            @Query("pageNumber") String pageNumber,
            @Query("noticeDocNo") String noticeDocNo,
            @Query("noticedDocCaseNo") String caseNo,
            @Query("subjectType") String selectedSubjectKey,
            @Query("issuerUnitName") String selectedIssuerUnitName,
            @Query("dateFrom") String startDate,
            @Query("dateTo") String endDate,
            @Query("viewDateFrom") String viewStartDate,
            @Query("viewDateTo") String viewEndDate,
            @Query("firstViewDateFrom") String firstViewStartDate,
            @Query("firstViewDateTo") String firstViewEndDate,
            @Query("categoryIdToBeFilter") String categoryId,
            @Query("hintColorCode") String selectedHintColorKey,
            @Query("hasHintNote") boolean hasHintNote,
            Continuation<? super c_2<NewSignificationsFilterModel, ErrorModel>> continuation
    );

    @GET("significations/asking-by-reference")
    Object getSignificationAskingByReference(
            @Query("noticedDocNo") String noticedDocNo,
            @Query("issueDate") String issueDate,
            Continuation<? super c_2<AskConfirmModel, ErrorModel>> continuation
    );

    /**
     * The attachSourceType argument fills the {fileId} path segment. rowNum is a primitive int, so
     * it is always sent and cannot be omitted.
     */
    @GET("significations/{id}/attachments/{fileId}")
    Object getSignificationAttachment(
            @Path("id") String id,
            @Path("fileId") String attachSourceType,
            @Query("attachmentTitle") String attachmentTitle,
            @Query("attachmentType") String attachmentType,
            @Query("attachmentSignedData") String signModel,
            @Query("contentType") String contentType,
            @Query("noticedDocId") String docId,
            @Query("rowNum") int rowNum,
            @Query("unitTypeCode") String unitTypeCode,
            Continuation<? super c_2<FileSignificationModel, ErrorModel>> continuation
    );


    /**
     * Each map entry becomes one query parameter. Retrofit throws on a null key or value, so leave
     * absent filters out of the map rather than mapping them to null. An empty map adds no
     * parameters.
     */
    @GET("office-appointments")
    Object getOfficeAppointments(
            @QueryMap Map<String, String> map,
            Continuation<? super c_2<UserOfficeAppointmentModel, ErrorModel>> continuation
    );


    /**
     * Responds with TicketModel, the same type createTicket returns.
     */
    @POST("error-reports")
    Object sendErrorReport(
            @Body ErrorReportReqModel errorReportReqModel,
            Continuation<? super c_2<TicketModel, ErrorModel>> continuation
    );


    @PATCH("devices/{uniqueIdentifier}")
    Object updateDevice(
            @Path("uniqueIdentifier") String uniqueIdentifier,
            @Body ReqIssuerModel body,
            Continuation<? super c_2<Void, ErrorModel>> cont
    );

    /**
     * Path differs from confirmNotificationDelivery (notifications/{id}/delivery) and
     * markNotificationDeliverySeen (…/see). Keep each id routed to the endpoint it was meant for.
     */
    @POST("notification-deliveries/{id}")
    Object markNotificationDelivered(
            @Path("id") String id,
            Continuation<? super c_2<Void, ErrorModel>> cont
    );

    /**
     * Responds with UsersUnDoneSurveyModel, the same type as getSurveysNewCount.
     */
    @GET("notifications/new-count")
    Object getNotificationsNewCount(
            Continuation<? super c_2<UsersUnDoneSurveyModel, ErrorModel>> cont
    );

    /**
     * This endpoint pages with pageIndex, while significations, surveys and tickets use
     * pageNumber. The server sees only the annotated name.
     */
    @GET("notifications/new-items")
    Object getNewNotifications(
            @Query(value = "pageIndex") String index,
            Continuation<? super c_2<NotificationModel, ErrorModel>> cont
    );

    @GET("notifications/seen-items")
    Object getSeenNotifications(
            @Query("pageIndex") String index,
            Continuation<? super c_2<NotificationModel, ErrorModel>> cont
    );

    @POST("notification-deliveries/{id}/see")
    Object markNotificationDeliverySeen(
            @Path("id") String id,
            Continuation<? super c_2<Void, ErrorModel>> cont
    );

    /**
     * The four case-notification endpoints take the same caseId, casePassword and caseSubNo triple
     * and return the same model. Only the final path segment differs.
     */
    @GET("case-notifications/{caseId}/sub-info")
    Object getCaseSubInfo(
            @Path("caseId") String caseId,
            @Query("casePassword") String casePassword,
            @Query("caseSubNo") String caseSubNo,
            Continuation<? super c_2<NotificationInfoModel, ErrorModel>> continuation
    );

    @GET("case-notifications/{caseId}/brief")
    Object getCaseBrief(
            @Path("caseId") String caseId,
            @Query("casePassword") String casePassword,
            @Query("caseSubNo") String caseSubNo,
            Continuation<? super c_2<NotificationInfoModel, ErrorModel>> continuation
    );

    @GET("case-notifications/{caseId}/flow")
    Object getCaseFlow(
            @Path("caseId") String caseId,
            @Query("casePassword") String casePassword,
            @Query("caseSubNo") String caseSubNo,
            Continuation<? super c_2<NotificationInfoModel, ErrorModel>> continuation
    );

    @GET("case-notifications/{caseId}/subjects")
    Object getCaseSubjects(
            @Path("caseId") String caseId,
            @Query("casePassword") String casePassword,
            @Query("caseSubNo") String caseSubNo,
            Continuation<? super c_2<NotificationInfoModel, ErrorModel>> continuation
    );

    /**
     * archivedCase, liveCase and ascending are primitive booleans and are always sent. For a
     * request without them, use getCaseNotifications or getCaseNotificationsPage, which hit the
     * same path with fewer parameters.
     */
    @GET("case-notifications")
    Object searchCaseNotifications(
            @Query("pageNumber") String pageNumber,
            @Query("archivedCase") boolean isArchived,
            @Query("liveCase") boolean isLive,
            @Query("caseNumber") String caseNumber,
            @Query("fromDate") String fromDate,
            @Query("toDate") String toDate,
            @Query("ascending") boolean ascending,
            @Query("orderColumn") String orderColumn,
            Continuation<? super c_2<FileNotificationModel, ErrorModel>> continuation
    );

    @GET("case-notifications")
    Object getCaseNotifications(
            @Query("pageNumber") String pageNumber,
            @Query("ascending") boolean ascending,
            @Query("orderColumn") String orderColumn,
            Continuation<? super c_2<FileNotificationModel, ErrorModel>> continuation
    );

    /**
     * Sends only pageNumber and leaves sorting and filtering to the server.
     */
    @GET("case-notifications")
    Object getCaseNotificationsPage(
            @Query("pageNumber") String pageNumber,
            Continuation<? super c_2<FileNotificationModel, ErrorModel>> continuation
    );

    @POST("notifications/{id}/delivery")
    Object confirmNotificationDelivery(
            @Path("id") String id,
            Continuation<? super c_2<Void, ErrorModel>> cont
    );

    @POST("authentication/otp")
    Object requestOtp(
            @Body ReqOtpModel body,
            Continuation<? super c_2<OtpModel, ErrorModel>> cont
    );

    /**
     * Resending uses GET with the reference in the path, unlike the POST that starts the OTP flow.
     */
    @GET("authentication/otp/{reference}/resending")
    Object resendOtp(
            @Path("reference") String reference,
            Continuation<? super c_2<OtpModel, ErrorModel>> cont
    );

    /**
     * Both values are path segments, so each is URL-encoded and must not be null.
     */
    @GET("authentication/captcha/{username}/{deviceIdentifier}")
    Object getCaptcha(
            @Path("username") String username,
            @Path("deviceIdentifier") String deviceIdentifier,
            Continuation<? super c_2<CaptchaModel, ErrorModel>> cont
    );

    @GET("authentication/forget-password/captcha")
    Object getForgetPasswordCaptcha(
            @Query("sessionId") String sessionId,
            Continuation<? super c_2<CaptchaModel, ErrorModel>> cont
    );


    @POST("authentication/access-token")
    Object requestAccessToken(
            @Body AuthReqModel body,
            Continuation<? super c_2<AuthModel, ErrorModel>> cont
    );

    /**
     * Returns the same AuthModel as requestAccessToken but takes a Sessions body instead of
     * credentials.
     */
    @POST("authentication/access-token/revive")
    Object reviveAccessToken(
            @Body Sessions body,
            Continuation<? super c_2<AuthModel, ErrorModel>> cont
    );

    @POST("authentication/forget-password/otp")
    Object requestForgetPasswordOtp(
            @Body ForgetPasswordReqModel body,
            Continuation<? super c_2<ForgetPasswordModel, ErrorModel>> cont
    );

    /**
     * Responds with AnswerToSurveyModel, the same type used by submitSurveySection and both
     * cancellation calls.
     */
    @POST("authentication/forget-password/otp-validation")
    Object validateForgetPasswordOtp(
            @Body VerifyPasswordReqModel body,
            Continuation<? super c_2<AnswerToSurveyModel, ErrorModel>> cont
    );

    @GET("significations/new-count")
    Object getSignificationsNewCount(
            Continuation<? super c_2<SignificationsCountModel, ErrorModel>> continuation
    );


    @GET("surveys/_self/new-items")
    Object getNewSurveys(
            @Query(value = "pageNumber") String pageNumber,
            Continuation<? super c_2<NewItemsSurveyModel, ErrorModel>> continuation
    );

    /**
     * GET and POST share the surveys/{key}/{type} path. This one reads, and submitSurveySection
     * posts a SectionReqModel to the same key and type.
     */
    @GET("surveys/{key}/{type}")
    Object getSurvey(
            @Path("key") String key,
            @Path("type") String type,
            Continuation<? super c_2<InfoSurveyModel, ErrorModel>> continuation
    );

    @POST("surveys/{key}/{type}")
    Object submitSurveySection(
            @Path("key") String key,
            @Path("type") String type,
            @Body SectionReqModel body,
            Continuation<? super c_2<AnswerToSurveyModel, ErrorModel>> cont
    );

    @GET("surveys/_self/new-count")
    Object getSurveysNewCount(
            Continuation<? super c_2<UsersUnDoneSurveyModel, ErrorModel>> continuation
    );

    /**
     * The casrArcive argument is sent as caseArchiveNo.
     */
    @GET("appointments/user-cases")
    Object getUserCases(
            @Query(value = "reasonId") String reasonId,
            @Query(value = "pageNumber") String pageNumber,
            @Query(value = "caseNo") String caseNo,
            @Query(value = "caseArchiveNo") String casrArcive,
            Continuation<? super c_2<UserCaseModel, ErrorModel>> continuation
    );

    @GET("appointments/reasons")
    Object getAppointmentReasons(
            Continuation<? super c_2<ReasonsModel, ErrorModel>> continuation
    );

    /**
     * Takes the same ReasonReqModel body as getRequiredDocuments but returns ReasonsPostModel.
     */
    @POST("appointments/reasons")
    Object postAppointmentReasons(
            @Body ReasonReqModel reasonReqModel,

            Continuation<? super c_2<ReasonsPostModel, ErrorModel>> continuation
    );

    @POST("appointments/required-documents")
    Object getRequiredDocuments(
            @Body ReasonReqModel reasonReqModel,
            Continuation<? super c_2<DocPostModel, ErrorModel>> continuation
    );

    @GET("appointments/unit-positions")
    Object getUnitPositions(
            @Query(value = "unitId") String unitId,
            @Query(value = "reasonId") String reasonId,
            Continuation<? super c_2<UserPositionsModel, ErrorModel>> continuation
    );

    @GET("appointments/justice-users")
    Object getJusticeUsers(
            @Query(value = "positionCode") String positionCode,
            @Query(value = "positionId") String positionId,
            @Query(value = "unitId") String unitId,
            @Query(value = "unitCode") String unitCode,
            Continuation<? super c_2<NeedDeskPositionModel, ErrorModel>> continuation
    );

    /**
     * Every argument is a nullable String, and any left null is dropped from the query.
     */
    @GET("appointments/available-times")
    Object getAvailableTimes(
            @Query(value = "reasonId") String reasonId,
            @Query(value = "positionCode") String positionCode,
            @Query(value = "positionId") String positionId,
            @Query(value = "unitCode") String unitCode,
            @Query(value = "unitId") String unitId,
            @Query(value = "caseNo") String caseNo,
            @Query(value = "caseSubNo") String caseSubNo,
            @Query(value = "userHistoryId") String userHistoryId,
            @Query(value = "dateTime") String dateTime,
            Continuation<? super c_2<AvailableTimeModel, ErrorModel>> continuation
    );

    @POST("appointments/user-case-validation")
    Object validateUserCase(
            @Body ValidateUserCaseReqModel body,
            Continuation<? super c_2<ValidateUserCaseModel, ErrorModel>> continuation
    );

    @POST("appointments/places")
    Object selectAppointmentPlace(
            @Body PlaceReqModel body,
            Continuation<? super c_2<SelectedPlaceModel, ErrorModel>> continuation
    );

    @POST("appointments")
    Object createAppointment(
            @Body AppointmentReqModel model,
            Continuation<? super c_2<FinalAppointmentModel, ErrorModel>> continuation
    );

    /**
     * Pages with pageIndex, unlike getUserCases and getTickets, which use pageNumber.
     */
    @GET("appointments")
    Object getAppointments(
            @Query(value = "type") String type,
            @Query(value = "fromDate") String fromDate,
            @Query(value = "toDate") String toDate,
            @Query(value = "traceCode") String traceCode,
            @Query(value = "pageIndex") String pageIndex,
            Continuation<? super c_2<AppointmentListModel, ErrorModel>> continuation
    );

    @GET("appointments/units")
    Object getAppointmentUnits(
            @Query(value = "type") String type,
            @Query(value = "unitId") String unitId,
            @Query(value = "unitType") String unitType,
            @Query(value = "code") String code,
            @Query(value = "name") String name,
            Continuation<? super c_2<AppointmentUnitModel, ErrorModel>> continuation
    );

    @POST("appointments/cancellation")
    Object cancelAppointment(
            @Body FinalAppointmentDataModel model,
            Continuation<? super c_2<AnswerToSurveyModel, ErrorModel>> continuation
    );


    @GET("tickets")
    Object getTickets(
            @Query("pageNumber") String pageNumber,
            Continuation<? super c_2<TicketListModel, ErrorModel>> cont
    );

    @POST("tickets")
    Object createTicket(
            @Body TicketReqModel body,
            Continuation<? super c_2<TicketModel, ErrorModel>> cont
    );

    /**
     * The office id is a primitive int, so the segment is always present and written in decimal.
     */
    @GET("office-appointments/offices/{id}/available-dates")
    Object getOfficeAvailableDates(
            @Path("id") int officeId,
            Continuation<? super c_2<OfficeDateListModel, ErrorModel>> cont
    );

    @GET("office-appointments/offices/{id}/available-times")
    Object getOfficeAvailableTimes(
            @Path("id") int officeId,
            @Query("date") String date,
            Continuation<? super c_2<OfficeTimeListModel, ErrorModel>> cont
    );

    /**
     * Same QueryMap rules as getOfficeAppointments: omit absent keys, never map them to null.
     */
    @GET("office-appointments/offices")
    Object getOffices(
            @QueryMap Map<String, String> map,
            Continuation<? super c_2<OfficeListModel, ErrorModel>> continuation
    );

    @GET("office-appointments/offices/{id}")
    Object getOffice(
            @Path("id") int officeId,
            Continuation<? super c_2<OfficeModel, ErrorModel>> cont
    );

    @GET("office-appointments/cities")
    Object getCities(
            @Query(value = "provinceId") String provinceId,
            @Query(value = "name") String name,
            Continuation<? super c_2<ProvinceModel, ErrorModel>> continuation
    );

    @GET("office-appointments/provinces")
    Object getProvinces(
            @Query(value = "name") String name,
            Continuation<? super c_2<ProvinceModel, ErrorModel>> continuation
    );

    @POST("office-appointments")
    Object createOfficeAppointment(
            @Body OfficeAppointmentReqModel model,
            Continuation<? super c_2<OfficeAppointmentModel, ErrorModel>> continuation
    );

    @POST("office-appointments/cancellation")
    Object cancelOfficeAppointment(
            @Body FinalAppointmentDataModel model,
            Continuation<? super c_2<AnswerToSurveyModel, ErrorModel>> continuation
    );

    @GET("sana-users/_self/info")
    Object getUserInfo(
            Continuation<? super c_2<UserValidateModel, ErrorModel>> continuation
    );

    /**
     * Same QueryMap rules: omit absent keys, never map them to null.
     */
    @GET("clearance-certificates")
    Object getClearanceCertificates(
            @QueryMap Map<String, String> map,
            Continuation<? super c_2<ClearanceCertificatesListModel, ErrorModel>> continuation
    );


    @GET("clearance-certificates/default-unit")
    Object getDefaultClearanceUnit(
            Continuation<? super c_2<ClearanceCertificatesDefaultUnitModel, ErrorModel>> continuation
    );

    @GET("clearance-certificates/units")
    Object getClearanceUnits(
            @Query(value = "type") String type,
            @Query(value = "unitId") String unitId,
            @Query(value = "unitType") String unitType,
            @Query(value = "code") String code,
            Continuation<? super c_2<ClearanceCertificatesUnitsModel, ErrorModel>> continuation
    );


    @POST("clearance-certificates")
    Object createClearanceCertificate(
            @Body ClearanceCertificateReqModel model,
            Continuation<? super c_2<ClearanceCertificatesModel, ErrorModel>> continuation
    );


    /**
     * PUT on a single certificate, followed by cost calculation and payment under the same {id}.
     */
    @PUT("clearance-certificates/{id}")
    Object updateClearanceCertificate(
            @Path("id") String id,
            @Body ClearanceCertificatesUpateReqModel model,
            Continuation<? super c_2<ClearanceCertificatesModel, ErrorModel>> continuation
    );


    @POST("clearance-certificates/{id}/cost")
    Object calculateClearanceCost(
            @Path("id") String id,
            @Body CalculateCostClearanceCertificateReqModel model,
            Continuation<? super c_2<CalculateCostClearanceCertificatesModel, ErrorModel>> continuation
    );

    @POST("clearance-certificates/{id}/payments")
    Object createClearancePayment(
            @Path("id") String id,
            @Body PaymentClearanceCertificateReqModel model,
            Continuation<? super c_2<PaymentClearanceCertificatesModel, ErrorModel>> continuation
    );

    @GET("clearance-certificates/{id}/payments/{paymentReference}/status")
    Object getClearancePaymentStatus(
            @Path("id") String id,
            @Path("paymentReference") String paymentReference,
            Continuation<? super c_2<ClearanceCertificatesPaymentReferenceModel, ErrorModel>> continuation
    );

    /**
     * Retrofit does not interpret these names itself and sends them as ordinary request headers.
     * Any effect on timeouts depends on how the underlying OkHttp client handles them. All three
     * must be kept together if this call needs the longer limits.
     */
    @Headers({"CONNECT_TIMEOUT:300", "READ_TIMEOUT:300", "WRITE_TIMEOUT:300"})
    @POST("clearance-certificates/{id}/check-payment/{paymentReference}")
    Object checkClearanceCertificatePayment(
            @Path("id") String id,
            @Path("paymentReference") String paymentReference,
            @Body ClearanceCertificatesListDataModel model,
            Continuation<? super c_2<ClearanceCertificateModel, ErrorModel>> continuation
    );


}
