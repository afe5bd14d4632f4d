/*
 * Carries the fields of a clearance-certificate update request as a Gson-mapped object. Each
 * @SerializedName string fixes the JSON key its field is read from or written to. The 23 fields
 * are final and nullable, and the main constructor sets each of them once. The masked constructor
 * nulls chosen arguments before forwarding, and the no-argument constructor nulls every field.
 * equals, hashCode and toString use constructor-parameter order, which ends with timeStamp and
 * isForCompany, not the alphabetical order of the field declarations.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The class is final, so the instanceof test in equals accepts only this exact class, and equality
 * stays symmetric.
 */
public final class ClearanceCertificatesUpateReqModel {

    /**
     * The annotation string, not the Java field name, is the JSON key. Changing the string changes
     * the request or response format, while renaming the field does not.
     */
    @SerializedName("actingRegisterUserHistoryId")
    private final String actingRegisterUserHistoryId;

    @SerializedName("certificationReferenceName")
    private final String certificationReferenceName;

    @SerializedName("createDate")
    private final String createDate;

    @SerializedName("createDateTime")
    private final String createDateTime;

    @SerializedName("description")
    private final String description;

    @SerializedName("eNoticeUserMessage")
    private final String eNoticeUserMessage;

    /**
     * Counts and flags are boxed, so each can be null and so omitted, instead of defaulting to 0
     * or false.
     */
    @SerializedName("foundedHistoryCount")
    private final Integer foundedHistoryCount;

    @SerializedName("hasAnyRequestPreviously")
    private final Boolean hasAnyRequestPreviously;

    @SerializedName("id")
    private final String id;

    /**
     * isForCompany is the last constructor parameter. Its mask bit is 4194304 (2 to the 22), and
     * hashCode adds its hash without multiplying.
     */
    @SerializedName("isForCompany")
    private final Boolean isForCompany;

    @SerializedName("isSelectedForConfirm")
    private final Boolean isSelectedForConfirm;

    @SerializedName("issueDateTime")
    private final String issueDateTime;

    @SerializedName("judicialReferenceReviewId")
    private final String judicialReferenceReviewId;

    @SerializedName("judicialReferenceReviewUnitName")
    private final String judicialReferenceReviewUnitName;

    @SerializedName("nationalityTypeId")
    private final String nationalityTypeId;

    @SerializedName("no")
    private final String no;

    @SerializedName("objectStateId")
    private final String objectStateId;

    @SerializedName("objectStateTitle")
    private final String objectStateTitle;

    @SerializedName("personType")
    private final Integer personType;

    @SerializedName("referDateTime")
    private final String referDateTime;

    @SerializedName("senderType")
    private final Integer senderType;

    /**
     * In this class timeStamp is the 22nd parameter, so its hash is multiplied by 31 like the
     * earlier fields. In the payment-reference data model it comes last and is not multiplied.
     */
    @SerializedName("timeStamp")
    private final Integer timeStamp;

    @SerializedName("validityDuration")
    private final Integer validityDuration;

    /**
     * Parameter order sets the mask bits, from certificationReferenceName at 1 through personType
     * (10th) at 512 to isForCompany (23rd) at 4194304. It also sets the order of fields in equals,
     * hashCode and toString.
     */
    public ClearanceCertificatesUpateReqModel(String certificationReferenceName, String createDate, String createDateTime, String id, String judicialReferenceReviewId, String judicialReferenceReviewUnitName, String nationalityTypeId, String no, String objectStateId, Integer personType, String referDateTime, Integer senderType, String objectStateTitle, Integer foundedHistoryCount, Integer validityDuration, Boolean isSelectedForConfirm, String issueDateTime, String description, Boolean hasAnyRequestPreviously, String actingRegisterUserHistoryId, String eNoticeUserMessage, Integer timeStamp, Boolean isForCompany) {
        // Values are stored as given and none is checked, so a request can carry nulls in any
        // field.
        this.certificationReferenceName = certificationReferenceName;
        this.createDate = createDate;
        this.createDateTime = createDateTime;
        this.id = id;
        this.judicialReferenceReviewId = judicialReferenceReviewId;
        this.judicialReferenceReviewUnitName = judicialReferenceReviewUnitName;
        this.nationalityTypeId = nationalityTypeId;
        this.no = no;
        this.objectStateId = objectStateId;
        this.personType = personType;
        this.referDateTime = referDateTime;
        this.senderType = senderType;
        this.objectStateTitle = objectStateTitle;
        this.foundedHistoryCount = foundedHistoryCount;
        this.validityDuration = validityDuration;
        this.isSelectedForConfirm = isSelectedForConfirm;
        this.issueDateTime = issueDateTime;
        this.description = description;
        this.hasAnyRequestPreviously = hasAnyRequestPreviously;
        this.actingRegisterUserHistoryId = actingRegisterUserHistoryId;
        this.eNoticeUserMessage = eNoticeUserMessage;
        this.timeStamp = timeStamp;
        this.isForCompany = isForCompany;
    }

    /**
     * Two requests are equal only when all 23 fields match pairwise, and a null matches only a
     * null.
     */
    @Override
    public boolean equals(Object obj) {
        // A self-comparison returns true without looking at any field.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here.
        if (!(obj instanceof ClearanceCertificatesUpateReqModel)) {
            return false;
        }
        ClearanceCertificatesUpateReqModel other = (ClearanceCertificatesUpateReqModel) obj;
        // Intrinsics.areEqual handles nulls on either side and otherwise delegates to the first
        // value's equals. The && chain stops at the first field that differs, starting with
        // certificationReferenceName.
        if (Intrinsics.areEqual(this.certificationReferenceName, other.certificationReferenceName) && Intrinsics.areEqual(this.createDate, other.createDate) && Intrinsics.areEqual(this.createDateTime, other.createDateTime) && Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.judicialReferenceReviewId, other.judicialReferenceReviewId) && Intrinsics.areEqual(this.judicialReferenceReviewUnitName, other.judicialReferenceReviewUnitName) && Intrinsics.areEqual(this.nationalityTypeId, other.nationalityTypeId) && Intrinsics.areEqual(this.no, other.no) && Intrinsics.areEqual(this.objectStateId, other.objectStateId) && Intrinsics.areEqual(this.personType, other.personType) && Intrinsics.areEqual(this.referDateTime, other.referDateTime) && Intrinsics.areEqual(this.senderType, other.senderType) && Intrinsics.areEqual(this.objectStateTitle, other.objectStateTitle) && Intrinsics.areEqual(this.foundedHistoryCount, other.foundedHistoryCount) && Intrinsics.areEqual(this.validityDuration, other.validityDuration) && Intrinsics.areEqual(this.isSelectedForConfirm, other.isSelectedForConfirm) && Intrinsics.areEqual(this.issueDateTime, other.issueDateTime) && Intrinsics.areEqual(this.description, other.description) && Intrinsics.areEqual(this.hasAnyRequestPreviously, other.hasAnyRequestPreviously) && Intrinsics.areEqual(this.actingRegisterUserHistoryId, other.actingRegisterUserHistoryId) && Intrinsics.areEqual(this.eNoticeUserMessage, other.eNoticeUserMessage) && Intrinsics.areEqual(this.timeStamp, other.timeStamp) && Intrinsics.areEqual(this.isForCompany, other.isForCompany)) {
            return true;
        }
        return false;
    }

    /**
     * The method folds the fields in constructor order as h = (h + fieldHash) * 31, with 0 for
     * null, then adds isForCompany's hash unmultiplied. For two fields hashing to 3 and 4, the
     * result would be 3 * 31 + 4 = 97. An all-null instance hashes to 0, and int overflow wraps
     * silently.
     */
    @Override
    public int hashCode() {
        String certificationReferenceName = this.certificationReferenceName;
        // lastHash stays 0 when isForCompany is null, so the null flag adds nothing.
        int lastHash = 0;
        // There is no running total before the first field, so this is just its hash times 31.
        int hashCode = (certificationReferenceName != null ? certificationReferenceName.hashCode() : 0) * 31;
        String createDate = this.createDate;
        int hashCode2 = (hashCode + (createDate != null ? createDate.hashCode() : 0)) * 31;
        String createDateTime = this.createDateTime;
        int hashCode3 = (hashCode2 + (createDateTime != null ? createDateTime.hashCode() : 0)) * 31;
        String id = this.id;
        int hashCode4 = (hashCode3 + (id != null ? id.hashCode() : 0)) * 31;
        String judicialReferenceReviewId = this.judicialReferenceReviewId;
        int hashCode5 = (hashCode4 + (judicialReferenceReviewId != null ? judicialReferenceReviewId.hashCode() : 0)) * 31;
        String judicialReferenceReviewUnitName = this.judicialReferenceReviewUnitName;
        int hashCode6 = (hashCode5 + (judicialReferenceReviewUnitName != null ? judicialReferenceReviewUnitName.hashCode() : 0)) * 31;
        String nationalityTypeId = this.nationalityTypeId;
        int hashCode7 = (hashCode6 + (nationalityTypeId != null ? nationalityTypeId.hashCode() : 0)) * 31;
        String no = this.no;
        int hashCode8 = (hashCode7 + (no != null ? no.hashCode() : 0)) * 31;
        String objectStateId = this.objectStateId;
        int hashCode9 = (hashCode8 + (objectStateId != null ? objectStateId.hashCode() : 0)) * 31;
        Integer personType = this.personType;
        int hashCode10 = (hashCode9 + (personType != null ? personType.hashCode() : 0)) * 31;
        String referDateTime = this.referDateTime;
        int hashCode11 = (hashCode10 + (referDateTime != null ? referDateTime.hashCode() : 0)) * 31;
        Integer senderType = this.senderType;
        int hashCode12 = (hashCode11 + (senderType != null ? senderType.hashCode() : 0)) * 31;
        String objectStateTitle = this.objectStateTitle;
        int hashCode13 = (hashCode12 + (objectStateTitle != null ? objectStateTitle.hashCode() : 0)) * 31;
        Integer foundedHistoryCount = this.foundedHistoryCount;
        int hashCode14 = (hashCode13 + (foundedHistoryCount != null ? foundedHistoryCount.hashCode() : 0)) * 31;
        Integer validityDuration = this.validityDuration;
        int hashCode15 = (hashCode14 + (validityDuration != null ? validityDuration.hashCode() : 0)) * 31;
        Boolean isSelectedForConfirm = this.isSelectedForConfirm;
        int hashCode16 = (hashCode15 + (isSelectedForConfirm != null ? isSelectedForConfirm.hashCode() : 0)) * 31;
        String issueDateTime = this.issueDateTime;
        int hashCode17 = (hashCode16 + (issueDateTime != null ? issueDateTime.hashCode() : 0)) * 31;
        String description = this.description;
        int hashCode18 = (hashCode17 + (description != null ? description.hashCode() : 0)) * 31;
        Boolean hasAnyRequestPreviously = this.hasAnyRequestPreviously;
        int hashCode19 = (hashCode18 + (hasAnyRequestPreviously != null ? hasAnyRequestPreviously.hashCode() : 0)) * 31;
        String actingRegisterUserHistoryId = this.actingRegisterUserHistoryId;
        int hashCode20 = (hashCode19 + (actingRegisterUserHistoryId != null ? actingRegisterUserHistoryId.hashCode() : 0)) * 31;
        String eNoticeUserMessage = this.eNoticeUserMessage;
        int hashCode21 = (hashCode20 + (eNoticeUserMessage != null ? eNoticeUserMessage.hashCode() : 0)) * 31;
        Integer timeStamp = this.timeStamp;
        // timeStamp is folded with the usual multiply because one more field follows it.
        int hashCode22 = (hashCode21 + (timeStamp != null ? timeStamp.hashCode() : 0)) * 31;
        Boolean isForCompany = this.isForCompany;
        // A Boolean hash has one fixed value for true and another for false, so only the flag's
        // state affects this term.
        if (isForCompany != null) {
            lastHash = isForCompany.hashCode();
        }
        // For a running total of 310 and a null isForCompany, the result is 310.
        return hashCode22 + lastHash;
    }

    /**
     * The output gives name=value pairs in constructor order, and null fields appear as the text
     * null.
     */
    @Override
    public String toString() {
        return "ClearanceCertificatesUpateReqModel(certificationReferenceName=" + this.certificationReferenceName + ", createDate=" + this.createDate + ", createDateTime=" + this.createDateTime + ", id=" + this.id + ", judicialReferenceReviewId=" + this.judicialReferenceReviewId + ", judicialReferenceReviewUnitName=" + this.judicialReferenceReviewUnitName + ", nationalityTypeId=" + this.nationalityTypeId + ", no=" + this.no + ", objectStateId=" + this.objectStateId + ", personType=" + this.personType + ", referDateTime=" + this.referDateTime + ", senderType=" + this.senderType + ", objectStateTitle=" + this.objectStateTitle + ", foundedHistoryCount=" + this.foundedHistoryCount + ", validityDuration=" + this.validityDuration + ", isSelectedForConfirm=" + this.isSelectedForConfirm + ", issueDateTime=" + this.issueDateTime + ", description=" + this.description + ", hasAnyRequestPreviously=" + this.hasAnyRequestPreviously + ", actingRegisterUserHistoryId=" + this.actingRegisterUserHistoryId + ", eNoticeUserMessage=" + this.eNoticeUserMessage + ", timeStamp=" + this.timeStamp + ", isForCompany=" + this.isForCompany + ")";
    }

    // Each set bit in mask replaces the matching argument with null.
    public ClearanceCertificatesUpateReqModel(String certificationReferenceName, String createDate, String createDateTime, String id, String judicialReferenceReviewId, String judicialReferenceReviewUnitName, String nationalityTypeId, String no, String objectStateId, Integer personType, String referDateTime, Integer senderType, String objectStateTitle, Integer foundedHistoryCount, Integer validityDuration, Boolean isSelectedForConfirm, String issueDateTime, String description, Boolean hasAnyRequestPreviously, String actingRegisterUserHistoryId, String eNoticeUserMessage, Integer timeStamp, Boolean isForCompany, int mask, DefaultConstructorMarker marker) {
        // Bit k nulls the parameter at zero-based position k. For example, mask 6 (binary 110)
        // nulls createDate and createDateTime and keeps every other argument. The marker argument
        // is never read.
        this((mask & 1) != 0 ? null : certificationReferenceName, (mask & 2) != 0 ? null : createDate, (mask & 4) != 0 ? null : createDateTime, (mask & 8) != 0 ? null : id, (mask & 16) != 0 ? null : judicialReferenceReviewId, (mask & 32) != 0 ? null : judicialReferenceReviewUnitName, (mask & 64) != 0 ? null : nationalityTypeId, (mask & 128) != 0 ? null : no, (mask & 256) != 0 ? null : objectStateId, (mask & 512) != 0 ? null : personType, (mask & 1024) != 0 ? null : referDateTime, (mask & 2048) != 0 ? null : senderType, (mask & 4096) != 0 ? null : objectStateTitle, (mask & 8192) != 0 ? null : foundedHistoryCount, (mask & 16384) != 0 ? null : validityDuration, (mask & 32768) != 0 ? null : isSelectedForConfirm, (mask & 65536) != 0 ? null : issueDateTime, (mask & 131072) != 0 ? null : description, (mask & 262144) != 0 ? null : hasAnyRequestPreviously, (mask & 524288) != 0 ? null : actingRegisterUserHistoryId, (mask & 1048576) != 0 ? null : eNoticeUserMessage, (mask & 2097152) != 0 ? null : timeStamp, (mask & 4194304) != 0 ? null : isForCompany);
    }

    /**
     * Every field of the resulting request is null.
     */
    public ClearanceCertificatesUpateReqModel() {
        // 8388607 is 2 to the 23 minus 1, which sets bits 0 through 22, one bit for each of the 23
        // parameters. A new field needs the next bit, and this value must grow to cover it.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 8388607, null);
    }
}
