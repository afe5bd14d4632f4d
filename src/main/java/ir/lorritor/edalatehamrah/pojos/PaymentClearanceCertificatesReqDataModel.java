/*
 * Holds one clearance-certificate record of 29 fields, each read from the JSON key on its
 * annotation. The fields cover person details such as names, father's name and nationality code,
 * plus unit and review identifiers, a state id and title, dates as strings, counters, flags and a
 * timestamp. All fields are final and are set by the 29-argument constructor. That constructor is
 * called directly, through the mask constructor that nulls any subset, or through the no-arg
 * constructor that nulls them all. No field has a getter; equals, hashCode and toString each cover
 * all 29 fields in declaration order.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentClearanceCertificatesReqDataModel {
    @SerializedName("fullName")
    private final String fullName;
    @SerializedName("certificationReferenceName")
    private final String certificationReferenceName;
    /**
     * createDate and createDateTime are separate strings and nothing here parses them, so their
     * format is whatever the JSON carries.
     */
    @SerializedName("createDate")
    private final String createDate;
    @SerializedName("createDateTime")
    private final String createDateTime;
    @SerializedName("family")
    private final String family;
    @SerializedName("fatherName")
    private final String fatherName;
    /**
     * The JSON key is "id" but the field is personId. The constructor parameter is still named id
     * and toString labels it id=, so renaming one of these doesn't change the others.
     */
    @SerializedName("id")
    private final String personId;
    @SerializedName("JSSUnitCreatorId")
    private final String jssUnitCreatorId;
    @SerializedName("JSSUnitCreatorTitle")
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
    /**
     * personType, senderType, foundedHistoryCount, validityDuration and timeStamp are boxed
     * Integers. A missing key leaves them null rather than 0, so unboxing them needs a null check.
     */
    @SerializedName("personType")
    private final Integer personType;
    @SerializedName("referDateTime")
    private final String referDateTime;
    @SerializedName("senderType")
    private final Integer senderType;
    /**
     * objectStateId and objectStateTitle are stored independently; nothing here checks that they
     * agree.
     */
    @SerializedName("objectStateTitle")
    private final String objectStateTitle;
    @SerializedName("foundedHistoryCount")
    private final Integer foundedHistoryCount;
    @SerializedName("validityDuration")
    private final Integer validityDuration;
    /**
     * isSelectedForConfirm and hasAnyRequestPreviously are boxed Booleans, so each has three
     * states: true, false, and null when the key is absent.
     */
    @SerializedName("isSelectedForConfirm")
    private final Boolean isSelectedForConfirm;
    @SerializedName("issueDateTime")
    private final String issueDateTime;
    @SerializedName("description")
    private final String description;
    @SerializedName("hasAnyRequestPreviously")
    private final Boolean hasAnyRequestPreviously;
    @SerializedName("actingRegisterUserHistoryId")
    private final String actingRegisterUserHistoryId;
    @SerializedName("eNoticeUserMessage")
    private final String eNoticeUserMessage;
    /**
     * timeStamp is a 32-bit Integer. A JSON number above Integer.MAX_VALUE (2147483647) can't be
     * read into it and makes deserialization fail.
     */
    @SerializedName("timeStamp")
    private final Integer timeStamp;

    /**
     * Assigns each argument to the field in the same position; argument 7, named id, lands in
     * personId. Arguments are stored as given, with no null checks.
     */
    public PaymentClearanceCertificatesReqDataModel(String fullName, String certificationReferenceName, String createDate, String createDateTime, String family, String fatherName, String id, String jssUnitCreatorId, String jssUnitCreatorTitle, String judicialReferenceReviewId, String judicialReferenceReviewUnitName, String name, String nationalityCode, String nationalityTypeId, String no, String objectStateId, Integer personType, String referDateTime, Integer senderType, String objectStateTitle, Integer foundedHistoryCount, Integer validityDuration, Boolean isSelectedForConfirm, String issueDateTime, String description, Boolean hasAnyRequestPreviously, String actingRegisterUserHistoryId, String eNoticeUserMessage, Integer timeStamp) {
        this.fullName = fullName;
        this.certificationReferenceName = certificationReferenceName;
        this.createDate = createDate;
        this.createDateTime = createDateTime;
        this.family = family;
        this.fatherName = fatherName;
        this.personId = id;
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

    // Each set bit of mask makes the matching argument fall back to null
    public PaymentClearanceCertificatesReqDataModel(String fullName, String certificationReferenceName, String createDate, String createDateTime, String family, String fatherName, String id, String jssUnitCreatorId, String jssUnitCreatorTitle, String judicialReferenceReviewId, String judicialReferenceReviewUnitName, String name, String nationalityCode, String nationalityTypeId, String no, String objectStateId, Integer personType, String referDateTime, Integer senderType, String objectStateTitle, Integer foundedHistoryCount, Integer validityDuration, Boolean isSelectedForConfirm, String issueDateTime, String description, Boolean hasAnyRequestPreviously, String actingRegisterUserHistoryId, String eNoticeUserMessage, Integer timeStamp, int mask, DefaultConstructorMarker marker) {
        // Bit n of mask, counting from 0, matches argument n+1 in declaration order, 29 bits in
        // all: 0x1 is fullName, 0x40 is id, 0x10000 is personType and 0x10000000 is timeStamp. For
        // example, mask 0x41 nulls fullName and id and keeps the other 27 arguments.
        this((mask & 1) != 0 ? null : fullName, (mask & 2) != 0 ? null : certificationReferenceName,
                (mask & 4) != 0 ? null : createDate, (mask & 8) != 0 ? null : createDateTime,
                (mask & 0x10) != 0 ? null : family, (mask & 0x20) != 0 ? null : fatherName,
                (mask & 0x40) != 0 ? null : id, (mask & 0x80) != 0 ? null : jssUnitCreatorId,
                (mask & 0x100) != 0 ? null : jssUnitCreatorTitle, (mask & 0x200) != 0 ? null : judicialReferenceReviewId,
                (mask & 0x400) != 0 ? null : judicialReferenceReviewUnitName, (mask & 0x800) != 0 ? null : name,
                (mask & 0x1000) != 0 ? null : nationalityCode, (mask & 0x2000) != 0 ? null : nationalityTypeId,
                (mask & 0x4000) != 0 ? null : no, (mask & 0x8000) != 0 ? null : objectStateId,
                (mask & 0x10000) != 0 ? null : personType, (mask & 0x20000) != 0 ? null : referDateTime,
                (mask & 0x40000) != 0 ? null : senderType, (mask & 0x80000) != 0 ? null : objectStateTitle,
                (mask & 0x100000) != 0 ? null : foundedHistoryCount, (mask & 0x200000) != 0 ? null : validityDuration,
                (mask & 0x400000) != 0 ? null : isSelectedForConfirm, (mask & 0x800000) != 0 ? null : issueDateTime,
                (mask & 0x1000000) != 0 ? null : description, (mask & 0x2000000) != 0 ? null : hasAnyRequestPreviously,
                (mask & 0x4000000) != 0 ? null : actingRegisterUserHistoryId,
                (mask & 0x8000000) != 0 ? null : eNoticeUserMessage, (mask & 0x10000000) != 0 ? null : timeStamp);
    }

    /**
     * Gives a reflective deserializer such as Gson an all-null instance, whose final fields it
     * then overwrites from the JSON.
     */
    public PaymentClearanceCertificatesReqDataModel() {
        // 536870911 is 0x1FFFFFFF, that is 2^29 - 1, so all 29 low bits are set and every argument
        // falls back to null. The nulls passed here are never read.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, 536870911, null);
    }

    @Override
    public boolean equals(Object other) {
        // A reference match returns true at once. Otherwise anything that is not an instance of
        // this class, including null, gives false.
        if (this != other) {
            if (other instanceof PaymentClearanceCertificatesReqDataModel) {
                PaymentClearanceCertificatesReqDataModel model = (PaymentClearanceCertificatesReqDataModel) other;
                // The && chain stops at the first differing field, so field order affects speed
                // but not the result. Intrinsics.areEqual treats two nulls as equal and a null
                // against a value as different. Keep this list and the one in hashCode on the same
                // fields, or equal objects could hash differently.
                if (Intrinsics.areEqual(this.fullName, model.fullName)
                        && Intrinsics.areEqual(this.certificationReferenceName, model.certificationReferenceName)
                        && Intrinsics.areEqual(this.createDate, model.createDate)
                        && Intrinsics.areEqual(this.createDateTime, model.createDateTime)
                        && Intrinsics.areEqual(this.family, model.family)
                        && Intrinsics.areEqual(this.fatherName, model.fatherName)
                        && Intrinsics.areEqual(this.personId, model.personId)
                        && Intrinsics.areEqual(this.jssUnitCreatorId, model.jssUnitCreatorId)
                        && Intrinsics.areEqual(this.jssUnitCreatorTitle, model.jssUnitCreatorTitle)
                        && Intrinsics.areEqual(this.judicialReferenceReviewId, model.judicialReferenceReviewId)
                        && Intrinsics.areEqual(this.judicialReferenceReviewUnitName, model.judicialReferenceReviewUnitName)
                        && Intrinsics.areEqual(this.name, model.name)
                        && Intrinsics.areEqual(this.nationalityCode, model.nationalityCode)
                        && Intrinsics.areEqual(this.nationalityTypeId, model.nationalityTypeId)
                        && Intrinsics.areEqual(this.no, model.no)
                        && Intrinsics.areEqual(this.objectStateId, model.objectStateId)
                        && Intrinsics.areEqual(this.personType, model.personType)
                        && Intrinsics.areEqual(this.referDateTime, model.referDateTime)
                        && Intrinsics.areEqual(this.senderType, model.senderType)
                        && Intrinsics.areEqual(this.objectStateTitle, model.objectStateTitle)
                        && Intrinsics.areEqual(this.foundedHistoryCount, model.foundedHistoryCount)
                        && Intrinsics.areEqual(this.validityDuration, model.validityDuration)
                        && Intrinsics.areEqual(this.isSelectedForConfirm, model.isSelectedForConfirm)
                        && Intrinsics.areEqual(this.issueDateTime, model.issueDateTime)
                        && Intrinsics.areEqual(this.description, model.description)
                        && Intrinsics.areEqual(this.hasAnyRequestPreviously, model.hasAnyRequestPreviously)
                        && Intrinsics.areEqual(this.actingRegisterUserHistoryId, model.actingRegisterUserHistoryId)
                        && Intrinsics.areEqual(this.eNoticeUserMessage, model.eNoticeUserMessage)
                        && Intrinsics.areEqual(this.timeStamp, model.timeStamp)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step computes result = (result + h) * 31, where h is the field's hash or 0 for
        // null; the last field is added without the multiply, and int overflow wraps silently.
        // With every field null the hash is 0. With only timeStamp set to 7, it is
        // Integer.valueOf(7).hashCode(), which is 7.
        int result = (this.fullName != null ? this.fullName.hashCode() : 0) * 31;
        result = (result + (this.certificationReferenceName != null ? this.certificationReferenceName.hashCode() : 0)) * 31;
        result = (result + (this.createDate != null ? this.createDate.hashCode() : 0)) * 31;
        result = (result + (this.createDateTime != null ? this.createDateTime.hashCode() : 0)) * 31;
        result = (result + (this.family != null ? this.family.hashCode() : 0)) * 31;
        result = (result + (this.fatherName != null ? this.fatherName.hashCode() : 0)) * 31;
        result = (result + (this.personId != null ? this.personId.hashCode() : 0)) * 31;
        result = (result + (this.jssUnitCreatorId != null ? this.jssUnitCreatorId.hashCode() : 0)) * 31;
        result = (result + (this.jssUnitCreatorTitle != null ? this.jssUnitCreatorTitle.hashCode() : 0)) * 31;
        result = (result + (this.judicialReferenceReviewId != null ? this.judicialReferenceReviewId.hashCode() : 0)) * 31;
        result = (result + (this.judicialReferenceReviewUnitName != null ? this.judicialReferenceReviewUnitName.hashCode() : 0)) * 31;
        result = (result + (this.name != null ? this.name.hashCode() : 0)) * 31;
        result = (result + (this.nationalityCode != null ? this.nationalityCode.hashCode() : 0)) * 31;
        result = (result + (this.nationalityTypeId != null ? this.nationalityTypeId.hashCode() : 0)) * 31;
        result = (result + (this.no != null ? this.no.hashCode() : 0)) * 31;
        result = (result + (this.objectStateId != null ? this.objectStateId.hashCode() : 0)) * 31;
        result = (result + (this.personType != null ? this.personType.hashCode() : 0)) * 31;
        result = (result + (this.referDateTime != null ? this.referDateTime.hashCode() : 0)) * 31;
        result = (result + (this.senderType != null ? this.senderType.hashCode() : 0)) * 31;
        result = (result + (this.objectStateTitle != null ? this.objectStateTitle.hashCode() : 0)) * 31;
        result = (result + (this.foundedHistoryCount != null ? this.foundedHistoryCount.hashCode() : 0)) * 31;
        result = (result + (this.validityDuration != null ? this.validityDuration.hashCode() : 0)) * 31;
        result = (result + (this.isSelectedForConfirm != null ? this.isSelectedForConfirm.hashCode() : 0)) * 31;
        result = (result + (this.issueDateTime != null ? this.issueDateTime.hashCode() : 0)) * 31;
        result = (result + (this.description != null ? this.description.hashCode() : 0)) * 31;
        result = (result + (this.hasAnyRequestPreviously != null ? this.hasAnyRequestPreviously.hashCode() : 0)) * 31;
        result = (result + (this.actingRegisterUserHistoryId != null ? this.actingRegisterUserHistoryId.hashCode() : 0)) * 31;
        result = (result + (this.eNoticeUserMessage != null ? this.eNoticeUserMessage.hashCode() : 0)) * 31;
        return result + (this.timeStamp != null ? this.timeStamp.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Labels follow the JSON keys, not the field names: personId prints as id=, and the two
        // unit fields print as JSSUnitCreatorId= and JSSUnitCreatorTitle=. The output includes
        // personal values such as names, father's name and nationality code, so any place that
        // prints or logs an instance shows them in full.
        return "PaymentClearanceCertificatesReqDataModel(fullName=" + this.fullName + ", certificationReferenceName=" + this.certificationReferenceName
                + ", createDate=" + this.createDate + ", createDateTime=" + this.createDateTime + ", family=" + this.family + ", fatherName=" + this.fatherName + ", id=" + this.personId
                + ", JSSUnitCreatorId=" + this.jssUnitCreatorId + ", JSSUnitCreatorTitle=" + this.jssUnitCreatorTitle + ", judicialReferenceReviewId=" + this.judicialReferenceReviewId
                + ", judicialReferenceReviewUnitName=" + this.judicialReferenceReviewUnitName + ", name=" + this.name + ", nationalityCode=" + this.nationalityCode
                + ", nationalityTypeId=" + this.nationalityTypeId + ", no=" + this.no + ", objectStateId=" + this.objectStateId + ", personType=" + this.personType
                + ", referDateTime=" + this.referDateTime + ", senderType=" + this.senderType + ", objectStateTitle=" + this.objectStateTitle + ", foundedHistoryCount="
                + this.foundedHistoryCount + ", validityDuration=" + this.validityDuration + ", isSelectedForConfirm=" + this.isSelectedForConfirm + ", issueDateTime=" + this.issueDateTime
                + ", description=" + this.description + ", hasAnyRequestPreviously=" + this.hasAnyRequestPreviously + ", actingRegisterUserHistoryId=" + this.actingRegisterUserHistoryId
                + ", eNoticeUserMessage=" + this.eNoticeUserMessage + ", timeStamp=" + this.timeStamp + ")";
    }
}
