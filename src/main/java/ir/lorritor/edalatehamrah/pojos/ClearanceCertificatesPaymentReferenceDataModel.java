/*
 * Holds one clearance-certificate reference record read from JSON through Gson, where each
 * @SerializedName string sets the JSON key for its field. The 31 fields are final and nullable,
 * and the main constructor sets each of them once. The masked constructor turns chosen arguments
 * into null and forwards to the main one, and the no-argument constructor nulls every field that
 * way. equals, hashCode and toString walk the fields in constructor-parameter order, not in
 * declaration order. A new field must be added to all three and to the masked constructor, with
 * its own mask bit, so that equal objects still hash alike.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * The class is final, so the instanceof test in equals accepts only instances of this exact class,
 * which keeps equality symmetric.
 */
public final class ClearanceCertificatesPaymentReferenceDataModel {

    @SerializedName("actingRegisterUserHistoryId")
    private final String actingRegisterUserHistoryId;

    /**
     * The constructor stores the list reference it is given. Equality, hashing and printing
     * therefore depend on that list's elements and their order at the moment of each call.
     */
    @SerializedName("availableSteps")
    private final List<AvailableStepsModel> availableSteps;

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

    @SerializedName("family")
    private final String family;

    @SerializedName("fatherName")
    private final String fatherName;

    /**
     * Numbers and flags are boxed Integer and Boolean rather than int and boolean, so they can
     * hold null for an absent value instead of reading as 0 or false.
     */
    @SerializedName("foundedHistoryCount")
    private final Integer foundedHistoryCount;

    @SerializedName("fullName")
    private final String fullName;

    @SerializedName("hasAnyRequestPreviously")
    private final Boolean hasAnyRequestPreviously;

    @SerializedName("id")
    private final String id;

    @SerializedName("isSelectedForConfirm")
    private final Boolean isSelectedForConfirm;

    @SerializedName("issueDateTime")
    private final String issueDateTime;

    @SerializedName("jssUnitCreatorId")
    private final String jssUnitCreatorId;

    @SerializedName("jssUnitCreatorTitle")
    private final String jssUnitCreatorTitle;

    @SerializedName("judicialReferenceReviewId")
    private final String judicialReferenceReviewId;

    @SerializedName("judicialReferenceReviewUnitName")
    private final String judicialReferenceReviewUnitName;

    @SerializedName("name")
    private final String name;

    @SerializedName("nationalityCode")
    private final String nationalityCode;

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

    @SerializedName("status")
    private final String status;

    /**
     * timeStamp is the last constructor parameter, so hashCode adds its hash at the end without
     * the multiply by 31 that every earlier field gets.
     */
    @SerializedName("timeStamp")
    private final Integer timeStamp;

    @SerializedName("validityDuration")
    private final Integer validityDuration;

    /**
     * This parameter order defines the order used by equals, hashCode, toString and the mask bits.
     * The bit for a parameter is 2 raised to its zero-based position: status is 1, fullName
     * (third) is 4, and timeStamp (31st) is 1073741824.
     */
    public ClearanceCertificatesPaymentReferenceDataModel(String status, List<AvailableStepsModel> availableSteps, String fullName, String certificationReferenceName, String createDate, String createDateTime, String family, String fatherName, String id, String jssUnitCreatorId, String jssUnitCreatorTitle, String judicialReferenceReviewId, String judicialReferenceReviewUnitName, String name, String nationalityCode, String nationalityTypeId, String no, String objectStateId, Integer personType, String referDateTime, Integer senderType, String objectStateTitle, Integer foundedHistoryCount, Integer validityDuration, Boolean isSelectedForConfirm, String issueDateTime, String description, Boolean hasAnyRequestPreviously, String actingRegisterUserHistoryId, String eNoticeUserMessage, Integer timeStamp) {
        // The constructor only assigns values and checks none of them, so any field, including the
        // list, may be null.
        this.status = status;
        this.availableSteps = availableSteps;
        this.fullName = fullName;
        this.certificationReferenceName = certificationReferenceName;
        this.createDate = createDate;
        this.createDateTime = createDateTime;
        this.family = family;
        this.fatherName = fatherName;
        this.id = id;
        this.jssUnitCreatorId = jssUnitCreatorId;
        this.jssUnitCreatorTitle = jssUnitCreatorTitle;
        this.judicialReferenceReviewId = judicialReferenceReviewId;
        this.judicialReferenceReviewUnitName = judicialReferenceReviewUnitName;
        this.name = name;
        this.nationalityCode = nationalityCode;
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
    }

    /**
     * Two instances are equal only when all 31 fields match pairwise.
     */
    @Override
    public boolean equals(Object obj) {
        // When both sides are the same reference, the method returns at once and skips the field
        // comparisons.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so this also handles a null argument without an exception.
        if (!(obj instanceof ClearanceCertificatesPaymentReferenceDataModel)) {
            return false;
        }
        ClearanceCertificatesPaymentReferenceDataModel other = (ClearanceCertificatesPaymentReferenceDataModel) obj;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals on the first
        // value, so a null field matches only a null field. The && chain stops at the first field
        // that differs. For availableSteps, List equality compares the elements pairwise in order.
        if (Intrinsics.areEqual(this.status, other.status) && Intrinsics.areEqual(this.availableSteps, other.availableSteps) && Intrinsics.areEqual(this.fullName, other.fullName) && Intrinsics.areEqual(this.certificationReferenceName, other.certificationReferenceName) && Intrinsics.areEqual(this.createDate, other.createDate) && Intrinsics.areEqual(this.createDateTime, other.createDateTime) && Intrinsics.areEqual(this.family, other.family) && Intrinsics.areEqual(this.fatherName, other.fatherName) && Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.jssUnitCreatorId, other.jssUnitCreatorId) && Intrinsics.areEqual(this.jssUnitCreatorTitle, other.jssUnitCreatorTitle) && Intrinsics.areEqual(this.judicialReferenceReviewId, other.judicialReferenceReviewId) && Intrinsics.areEqual(this.judicialReferenceReviewUnitName, other.judicialReferenceReviewUnitName) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.nationalityCode, other.nationalityCode) && Intrinsics.areEqual(this.nationalityTypeId, other.nationalityTypeId) && Intrinsics.areEqual(this.no, other.no) && Intrinsics.areEqual(this.objectStateId, other.objectStateId) && Intrinsics.areEqual(this.personType, other.personType) && Intrinsics.areEqual(this.referDateTime, other.referDateTime) && Intrinsics.areEqual(this.senderType, other.senderType) && Intrinsics.areEqual(this.objectStateTitle, other.objectStateTitle) && Intrinsics.areEqual(this.foundedHistoryCount, other.foundedHistoryCount) && Intrinsics.areEqual(this.validityDuration, other.validityDuration) && Intrinsics.areEqual(this.isSelectedForConfirm, other.isSelectedForConfirm) && Intrinsics.areEqual(this.issueDateTime, other.issueDateTime) && Intrinsics.areEqual(this.description, other.description) && Intrinsics.areEqual(this.hasAnyRequestPreviously, other.hasAnyRequestPreviously) && Intrinsics.areEqual(this.actingRegisterUserHistoryId, other.actingRegisterUserHistoryId) && Intrinsics.areEqual(this.eNoticeUserMessage, other.eNoticeUserMessage) && Intrinsics.areEqual(this.timeStamp, other.timeStamp)) {
            return true;
        }
        return false;
    }

    /**
     * The method folds the fields in constructor order as h = (h + fieldHash) * 31, using 0 for
     * null, and adds the last field without multiplying. With only two fields hashing to 2 and 5,
     * the result would be 2 * 31 + 5 = 67. An instance with every field null hashes to 0. Int
     * overflow wraps silently, which still gives a consistent hash.
     */
    @Override
    public int hashCode() {
        String status = this.status;
        // lastHash starts at 0 so that a null timeStamp adds nothing to the final sum.
        int lastHash = 0;
        // The first step has no running total yet, so it is just the status hash times 31.
        int hashCode = (status != null ? status.hashCode() : 0) * 31;
        List<AvailableStepsModel> availableSteps = this.availableSteps;
        // List.hashCode combines the element hashes in order, so reordering the steps changes this
        // value even when the same steps are present.
        int hashCode2 = (hashCode + (availableSteps != null ? availableSteps.hashCode() : 0)) * 31;
        String fullName = this.fullName;
        int hashCode3 = (hashCode2 + (fullName != null ? fullName.hashCode() : 0)) * 31;
        String certificationReferenceName = this.certificationReferenceName;
        int hashCode4 = (hashCode3 + (certificationReferenceName != null ? certificationReferenceName.hashCode() : 0)) * 31;
        String createDate = this.createDate;
        int hashCode5 = (hashCode4 + (createDate != null ? createDate.hashCode() : 0)) * 31;
        String createDateTime = this.createDateTime;
        int hashCode6 = (hashCode5 + (createDateTime != null ? createDateTime.hashCode() : 0)) * 31;
        String family = this.family;
        int hashCode7 = (hashCode6 + (family != null ? family.hashCode() : 0)) * 31;
        String fatherName = this.fatherName;
        int hashCode8 = (hashCode7 + (fatherName != null ? fatherName.hashCode() : 0)) * 31;
        String id = this.id;
        int hashCode9 = (hashCode8 + (id != null ? id.hashCode() : 0)) * 31;
        String jssUnitCreatorId = this.jssUnitCreatorId;
        int hashCode10 = (hashCode9 + (jssUnitCreatorId != null ? jssUnitCreatorId.hashCode() : 0)) * 31;
        String jssUnitCreatorTitle = this.jssUnitCreatorTitle;
        int hashCode11 = (hashCode10 + (jssUnitCreatorTitle != null ? jssUnitCreatorTitle.hashCode() : 0)) * 31;
        String judicialReferenceReviewId = this.judicialReferenceReviewId;
        int hashCode12 = (hashCode11 + (judicialReferenceReviewId != null ? judicialReferenceReviewId.hashCode() : 0)) * 31;
        String judicialReferenceReviewUnitName = this.judicialReferenceReviewUnitName;
        int hashCode13 = (hashCode12 + (judicialReferenceReviewUnitName != null ? judicialReferenceReviewUnitName.hashCode() : 0)) * 31;
        String name = this.name;
        int hashCode14 = (hashCode13 + (name != null ? name.hashCode() : 0)) * 31;
        String nationalityCode = this.nationalityCode;
        int hashCode15 = (hashCode14 + (nationalityCode != null ? nationalityCode.hashCode() : 0)) * 31;
        String nationalityTypeId = this.nationalityTypeId;
        int hashCode16 = (hashCode15 + (nationalityTypeId != null ? nationalityTypeId.hashCode() : 0)) * 31;
        String no = this.no;
        int hashCode17 = (hashCode16 + (no != null ? no.hashCode() : 0)) * 31;
        String objectStateId = this.objectStateId;
        int hashCode18 = (hashCode17 + (objectStateId != null ? objectStateId.hashCode() : 0)) * 31;
        Integer personType = this.personType;
        int hashCode19 = (hashCode18 + (personType != null ? personType.hashCode() : 0)) * 31;
        String referDateTime = this.referDateTime;
        int hashCode20 = (hashCode19 + (referDateTime != null ? referDateTime.hashCode() : 0)) * 31;
        Integer senderType = this.senderType;
        int hashCode21 = (hashCode20 + (senderType != null ? senderType.hashCode() : 0)) * 31;
        String objectStateTitle = this.objectStateTitle;
        int hashCode22 = (hashCode21 + (objectStateTitle != null ? objectStateTitle.hashCode() : 0)) * 31;
        Integer foundedHistoryCount = this.foundedHistoryCount;
        int hashCode23 = (hashCode22 + (foundedHistoryCount != null ? foundedHistoryCount.hashCode() : 0)) * 31;
        Integer validityDuration = this.validityDuration;
        int hashCode24 = (hashCode23 + (validityDuration != null ? validityDuration.hashCode() : 0)) * 31;
        Boolean isSelectedForConfirm = this.isSelectedForConfirm;
        int hashCode25 = (hashCode24 + (isSelectedForConfirm != null ? isSelectedForConfirm.hashCode() : 0)) * 31;
        String issueDateTime = this.issueDateTime;
        int hashCode26 = (hashCode25 + (issueDateTime != null ? issueDateTime.hashCode() : 0)) * 31;
        String description = this.description;
        int hashCode27 = (hashCode26 + (description != null ? description.hashCode() : 0)) * 31;
        Boolean hasAnyRequestPreviously = this.hasAnyRequestPreviously;
        int hashCode28 = (hashCode27 + (hasAnyRequestPreviously != null ? hasAnyRequestPreviously.hashCode() : 0)) * 31;
        String actingRegisterUserHistoryId = this.actingRegisterUserHistoryId;
        int hashCode29 = (hashCode28 + (actingRegisterUserHistoryId != null ? actingRegisterUserHistoryId.hashCode() : 0)) * 31;
        String eNoticeUserMessage = this.eNoticeUserMessage;
        int hashCode30 = (hashCode29 + (eNoticeUserMessage != null ? eNoticeUserMessage.hashCode() : 0)) * 31;
        Integer timeStamp = this.timeStamp;
        // The last field is handled apart from the chain because its hash is added without the
        // trailing multiply.
        if (timeStamp != null) {
            lastHash = timeStamp.hashCode();
        }
        // For example, a running total of 62 and a timeStamp hash of 7 return 69.
        return hashCode30 + lastHash;
    }

    /**
     * The output lists the fields as name=value pairs in constructor order. A null field prints as
     * the text null, and the list prints through its own toString.
     */
    @Override
    public String toString() {
        // The string includes the value of every field, personal ones such as name, fatherName and
        // nationalityCode among them, so anything that logs this object writes those values out.
        return "ClearanceCertificatesPaymentReferenceDataModel(status=" + this.status + ", availableSteps=" + this.availableSteps + ", fullName=" + this.fullName + ", certificationReferenceName=" + this.certificationReferenceName + ", createDate=" + this.createDate + ", createDateTime=" + this.createDateTime + ", family=" + this.family + ", fatherName=" + this.fatherName + ", id=" + this.id + ", jssUnitCreatorId=" + this.jssUnitCreatorId + ", jssUnitCreatorTitle=" + this.jssUnitCreatorTitle + ", judicialReferenceReviewId=" + this.judicialReferenceReviewId + ", judicialReferenceReviewUnitName=" + this.judicialReferenceReviewUnitName + ", name=" + this.name + ", nationalityCode=" + this.nationalityCode + ", nationalityTypeId=" + this.nationalityTypeId + ", no=" + this.no + ", objectStateId=" + this.objectStateId + ", personType=" + this.personType + ", referDateTime=" + this.referDateTime + ", senderType=" + this.senderType + ", objectStateTitle=" + this.objectStateTitle + ", foundedHistoryCount=" + this.foundedHistoryCount + ", validityDuration=" + this.validityDuration + ", isSelectedForConfirm=" + this.isSelectedForConfirm + ", issueDateTime=" + this.issueDateTime + ", description=" + this.description + ", hasAnyRequestPreviously=" + this.hasAnyRequestPreviously + ", actingRegisterUserHistoryId=" + this.actingRegisterUserHistoryId + ", eNoticeUserMessage=" + this.eNoticeUserMessage + ", timeStamp=" + this.timeStamp + ")";
    }

    // Each set bit in mask replaces the matching argument with null.
    public ClearanceCertificatesPaymentReferenceDataModel(String status, List availableSteps, String fullName, String certificationReferenceName, String createDate, String createDateTime, String family, String fatherName, String id, String jssUnitCreatorId, String jssUnitCreatorTitle, String judicialReferenceReviewId, String judicialReferenceReviewUnitName, String name, String nationalityCode, String nationalityTypeId, String no, String objectStateId, Integer personType, String referDateTime, Integer senderType, String objectStateTitle, Integer foundedHistoryCount, Integer validityDuration, Boolean isSelectedForConfirm, String issueDateTime, String description, Boolean hasAnyRequestPreviously, String actingRegisterUserHistoryId, String eNoticeUserMessage, Integer timeStamp, int mask, DefaultConstructorMarker marker) {
        // Bit k, with value 2 to the power k, belongs to the parameter at zero-based position k.
        // For example, mask 5 (binary 101) nulls status and fullName and keeps the rest. The
        // marker argument is never read; its type only keeps this constructor's signature apart
        // from the main one.
        this((mask & 1) != 0 ? null : status, (mask & 2) != 0 ? null : availableSteps, (mask & 4) != 0 ? null : fullName, (mask & 8) != 0 ? null : certificationReferenceName, (mask & 16) != 0 ? null : createDate, (mask & 32) != 0 ? null : createDateTime, (mask & 64) != 0 ? null : family, (mask & 128) != 0 ? null : fatherName, (mask & 256) != 0 ? null : id, (mask & 512) != 0 ? null : jssUnitCreatorId, (mask & 1024) != 0 ? null : jssUnitCreatorTitle, (mask & 2048) != 0 ? null : judicialReferenceReviewId, (mask & 4096) != 0 ? null : judicialReferenceReviewUnitName, (mask & 8192) != 0 ? null : name, (mask & 16384) != 0 ? null : nationalityCode, (mask & 32768) != 0 ? null : nationalityTypeId, (mask & 65536) != 0 ? null : no, (mask & 131072) != 0 ? null : objectStateId, (mask & 262144) != 0 ? null : personType, (mask & 524288) != 0 ? null : referDateTime, (mask & 1048576) != 0 ? null : senderType, (mask & 2097152) != 0 ? null : objectStateTitle, (mask & 4194304) != 0 ? null : foundedHistoryCount, (mask & 8388608) != 0 ? null : validityDuration, (mask & 16777216) != 0 ? null : isSelectedForConfirm, (mask & 33554432) != 0 ? null : issueDateTime, (mask & 67108864) != 0 ? null : description, (mask & 134217728) != 0 ? null : hasAnyRequestPreviously, (mask & 268435456) != 0 ? null : actingRegisterUserHistoryId, (mask & 536870912) != 0 ? null : eNoticeUserMessage, (mask & 1073741824) != 0 ? null : timeStamp);
    }

    /**
     * The mask Integer.MAX_VALUE is 2 to the 31 minus 1, which sets bits 0 through 30. Those bits
     * cover all 31 parameters, so every field ends up null.
     */
    public ClearanceCertificatesPaymentReferenceDataModel() {
        // A 32nd field would need bit value 2 to the 31, which Integer.MAX_VALUE does not set, so
        // this default would no longer null that field.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, Integer.MAX_VALUE, null);
    }
}
