/*
 * Holds one appointment record read from JSON by Gson, with each field bound to the JSON key in
 * its @SerializedName, and lets it pass between Android components as a Parcelable. All 23 fields
 * are final and may be null; a constructor sets them once, or Gson writes them reflectively, and
 * no method changes them later. writeToParcel and the nested Creator have to handle the fields in
 * the same order, with timeEstimation preceded by a flag int. equals, hashCode and toString each
 * cover every field, so records holding the same values compare equal and hash alike.
 */
package ir.lorritor.edalatehamrah.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppointmentListDataModel implements Parcelable {
    @SerializedName("createDateTime")
    private final String createDateTime;

    @SerializedName("definitivePresenceDateTime")
    private final String definitivePresenceDateTime;

    @SerializedName("documentNo")
    private final String documentNo;

    @SerializedName("id")
    private final String id;

    @SerializedName("nationalityCode")
    private final String nationalityCode;

    @SerializedName("policeId")
    private final String policeId;

    @SerializedName("policeTitle")
    private final String policeTitle;

    @SerializedName("policeCode")
    private final String policeCode;

    /**
     * timeEstimation is the only field that is not a String. It is an Integer, so a missing JSON
     * key leaves it null rather than 0, and that null is why the parcel needs a presence flag for
     * it.
     */
    @SerializedName("timeEstimation")
    private final Integer timeEstimation;

    @SerializedName("unitId")
    private final String unitId;

    @SerializedName("unitTitle")
    private final String unitTitle;

    @SerializedName("unitCode")
    private final String unitCode;

    @SerializedName("unitReferralReasonTypeId")
    private final String unitReferralReasonTypeId;

    @SerializedName("unitReferralReasonTypeTitle")
    private final String unitReferralReasonTypeTitle;

    @SerializedName("unitReferralReasonTypeCode")
    private final String unitReferralReasonTypeCode;

    @SerializedName("cmsUserRoleTypeId")
    private final String cmsUserRoleTypeId;

    @SerializedName("no")
    private final String no;

    @SerializedName("cmsUserRoleTypeCode")
    private final String cmsUserRoleTypeCode;

    @SerializedName("cmsUserRoleTypeTitle")
    private final String cmsUserRoleTypeTitle;

    @SerializedName("objectStateTitle")
    private final String objectStateTitle;

    @SerializedName("objectStateCode")
    private final String objectStateCode;

    @SerializedName("workDeskNo")
    private final String workDeskNo;

    @SerializedName("signTextRegisterUserHistory")
    private final String signTextRegisterUserHistory;

    /**
     * Android finds this public static field by name when it rebuilds the object from a Parcel. It
     * uses the raw Parcelable.Creator type, so createFromParcel returns Object and the caller must
     * cast the result.
     */
    public static final Parcelable.Creator CREATOR = new Creator();

    /**
     * Stores each argument exactly as given, with no checks. null is accepted for every field.
     */
    public AppointmentListDataModel(String createDateTime, String definitivePresenceDateTime, String documentNo, String id, String nationalityCode, String policeId, String policeTitle, String policeCode, Integer timeEstimation, String unitId, String unitTitle, String unitCode, String unitReferralReasonTypeId, String unitReferralReasonTypeTitle, String unitReferralReasonTypeCode, String cmsUserRoleTypeId, String no, String cmsUserRoleTypeCode, String cmsUserRoleTypeTitle, String objectStateTitle, String objectStateCode, String workDeskNo, String signTextRegisterUserHistory) {
        this.createDateTime = createDateTime;
        this.definitivePresenceDateTime = definitivePresenceDateTime;
        this.documentNo = documentNo;
        this.id = id;
        this.nationalityCode = nationalityCode;
        this.policeId = policeId;
        this.policeTitle = policeTitle;
        this.policeCode = policeCode;
        this.timeEstimation = timeEstimation;
        this.unitId = unitId;
        this.unitTitle = unitTitle;
        this.unitCode = unitCode;
        this.unitReferralReasonTypeId = unitReferralReasonTypeId;
        this.unitReferralReasonTypeTitle = unitReferralReasonTypeTitle;
        this.unitReferralReasonTypeCode = unitReferralReasonTypeCode;
        this.cmsUserRoleTypeId = cmsUserRoleTypeId;
        this.no = no;
        this.cmsUserRoleTypeCode = cmsUserRoleTypeCode;
        this.cmsUserRoleTypeTitle = cmsUserRoleTypeTitle;
        this.objectStateTitle = objectStateTitle;
        this.objectStateCode = objectStateCode;
        this.workDeskNo = workDeskNo;
        this.signTextRegisterUserHistory = signTextRegisterUserHistory;
    }

    /**
     * Only seven fields have getters. The rest can be read only through equals, hashCode, toString
     * or a parcel.
     */
    public final String getCmsUserRoleTypeTitle() {
        return this.cmsUserRoleTypeTitle;
    }

    public final String getDefinitivePresenceDateTime() {
        return this.definitivePresenceDateTime;
    }

    public final String getNo() {
        return this.no;
    }

    public final String getObjectStateTitle() {
        return this.objectStateTitle;
    }

    /**
     * Returns null when the JSON had no timeEstimation or held null for it. Unboxing that null
     * into an int throws a NullPointerException, so callers must check it first.
     */
    public final Integer getTimeEstimation() {
        return this.timeEstimation;
    }

    public final String getUnitReferralReasonTypeTitle() {
        return this.unitReferralReasonTypeTitle;
    }

    public final String getUnitTitle() {
        return this.unitTitle;
    }

    // Every argument whose bit is set in mask is replaced by null.
    public AppointmentListDataModel(String createDateTime, String definitivePresenceDateTime, String documentNo, String id, String nationalityCode, String policeId, String policeTitle, String policeCode, Integer timeEstimation, String unitId, String unitTitle, String unitCode, String unitReferralReasonTypeId, String unitReferralReasonTypeTitle, String unitReferralReasonTypeCode, String cmsUserRoleTypeId, String no, String cmsUserRoleTypeCode, String cmsUserRoleTypeTitle, String objectStateTitle, String objectStateCode, String workDeskNo, String signTextRegisterUserHistory, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 (bits 1 and 4) nulls createDateTime and documentNo and keeps the other
        // 21 arguments. marker is never read.
        this((mask & 1) != 0 ? null : createDateTime, (mask & 2) != 0 ? null : definitivePresenceDateTime, (mask & 4) != 0 ? null : documentNo, (mask & 8) != 0 ? null : id, (mask & 16) != 0 ? null : nationalityCode, (mask & 32) != 0 ? null : policeId, (mask & 64) != 0 ? null : policeTitle, (mask & 128) != 0 ? null : policeCode, (mask & 256) != 0 ? null : timeEstimation, (mask & 512) != 0 ? null : unitId, (mask & 1024) != 0 ? null : unitTitle, (mask & 2048) != 0 ? null : unitCode, (mask & 4096) != 0 ? null : unitReferralReasonTypeId, (mask & 8192) != 0 ? null : unitReferralReasonTypeTitle, (mask & 16384) != 0 ? null : unitReferralReasonTypeCode, (mask & 32768) != 0 ? null : cmsUserRoleTypeId, (mask & 65536) != 0 ? null : no, (mask & 131072) != 0 ? null : cmsUserRoleTypeCode, (mask & 262144) != 0 ? null : cmsUserRoleTypeTitle, (mask & 524288) != 0 ? null : objectStateTitle, (mask & 1048576) != 0 ? null : objectStateCode, (mask & 2097152) != 0 ? null : workDeskNo, (mask & 4194304) != 0 ? null : signTextRegisterUserHistory);
    }

    public AppointmentListDataModel() {
        // 8388607 is 2^23 − 1, so all 23 bits from 1 up to 4194304 are set and every field starts
        // null. When Gson builds the object through this no-argument constructor, it then
        // overwrites only the fields whose keys appear in the JSON.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 8388607, null);
    }

    @Override
    public int describeContents() {
        // 0 says the flattened form carries no file descriptors; writeToParcel writes only strings
        // and ints.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance is equal at once. Otherwise the other object must be an
        // AppointmentListDataModel, and instanceof is false for null, so null is rejected.
        if (this != obj) {
            if (obj instanceof AppointmentListDataModel) {
                AppointmentListDataModel appointmentListDataModel = (AppointmentListDataModel) obj;
                // Fields are compared in declaration order with Intrinsics.areEqual, which treats
                // two nulls as equal and otherwise calls equals. The first mismatch ends the
                // chain.
                if (Intrinsics.areEqual(this.createDateTime, appointmentListDataModel.createDateTime) && Intrinsics.areEqual(this.definitivePresenceDateTime, appointmentListDataModel.definitivePresenceDateTime) && Intrinsics.areEqual(this.documentNo, appointmentListDataModel.documentNo) && Intrinsics.areEqual(this.id, appointmentListDataModel.id) && Intrinsics.areEqual(this.nationalityCode, appointmentListDataModel.nationalityCode) && Intrinsics.areEqual(this.policeId, appointmentListDataModel.policeId) && Intrinsics.areEqual(this.policeTitle, appointmentListDataModel.policeTitle) && Intrinsics.areEqual(this.policeCode, appointmentListDataModel.policeCode) && Intrinsics.areEqual(this.timeEstimation, appointmentListDataModel.timeEstimation) && Intrinsics.areEqual(this.unitId, appointmentListDataModel.unitId) && Intrinsics.areEqual(this.unitTitle, appointmentListDataModel.unitTitle) && Intrinsics.areEqual(this.unitCode, appointmentListDataModel.unitCode) && Intrinsics.areEqual(this.unitReferralReasonTypeId, appointmentListDataModel.unitReferralReasonTypeId) && Intrinsics.areEqual(this.unitReferralReasonTypeTitle, appointmentListDataModel.unitReferralReasonTypeTitle) && Intrinsics.areEqual(this.unitReferralReasonTypeCode, appointmentListDataModel.unitReferralReasonTypeCode) && Intrinsics.areEqual(this.cmsUserRoleTypeId, appointmentListDataModel.cmsUserRoleTypeId) && Intrinsics.areEqual(this.no, appointmentListDataModel.no) && Intrinsics.areEqual(this.cmsUserRoleTypeCode, appointmentListDataModel.cmsUserRoleTypeCode) && Intrinsics.areEqual(this.cmsUserRoleTypeTitle, appointmentListDataModel.cmsUserRoleTypeTitle) && Intrinsics.areEqual(this.objectStateTitle, appointmentListDataModel.objectStateTitle) && Intrinsics.areEqual(this.objectStateCode, appointmentListDataModel.objectStateCode) && Intrinsics.areEqual(this.workDeskNo, appointmentListDataModel.workDeskNo) && Intrinsics.areEqual(this.signTextRegisterUserHistory, appointmentListDataModel.signTextRegisterUserHistory)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields into a running total in declaration order, multiplying by 31 before the
        // next field is added; Objects.hashCode turns a null field into 0. It uses the same 23
        // fields as equals, so equal objects always get equal hashes. Totals past the int range
        // wrap around silently.
        int result = Objects.hashCode(this.createDateTime) * 31;
        result = (result + Objects.hashCode(this.definitivePresenceDateTime)) * 31;
        result = (result + Objects.hashCode(this.documentNo)) * 31;
        result = (result + Objects.hashCode(this.id)) * 31;
        result = (result + Objects.hashCode(this.nationalityCode)) * 31;
        result = (result + Objects.hashCode(this.policeId)) * 31;
        result = (result + Objects.hashCode(this.policeTitle)) * 31;
        result = (result + Objects.hashCode(this.policeCode)) * 31;
        result = (result + Objects.hashCode(this.timeEstimation)) * 31;
        result = (result + Objects.hashCode(this.unitId)) * 31;
        result = (result + Objects.hashCode(this.unitTitle)) * 31;
        result = (result + Objects.hashCode(this.unitCode)) * 31;
        result = (result + Objects.hashCode(this.unitReferralReasonTypeId)) * 31;
        result = (result + Objects.hashCode(this.unitReferralReasonTypeTitle)) * 31;
        result = (result + Objects.hashCode(this.unitReferralReasonTypeCode)) * 31;
        result = (result + Objects.hashCode(this.cmsUserRoleTypeId)) * 31;
        result = (result + Objects.hashCode(this.no)) * 31;
        result = (result + Objects.hashCode(this.cmsUserRoleTypeCode)) * 31;
        result = (result + Objects.hashCode(this.cmsUserRoleTypeTitle)) * 31;
        result = (result + Objects.hashCode(this.objectStateTitle)) * 31;
        result = (result + Objects.hashCode(this.objectStateCode)) * 31;
        result = (result + Objects.hashCode(this.workDeskNo)) * 31;
        // The last field is added without a further multiply. An object whose only non-null field
        // is signTextRegisterUserHistory = "a" therefore hashes to 97, and one with every field
        // null hashes to 0.
        return result + Objects.hashCode(this.signTextRegisterUserHistory);
    }

    @Override
    public String toString() {
        // Null fields print as the text null.
        return "AppointmentListDataModel(createDateTime=" + this.createDateTime + ", definitivePresenceDateTime=" + this.definitivePresenceDateTime + ", documentNo=" + this.documentNo + ", id=" + this.id + ", nationalityCode=" + this.nationalityCode + ", policeId=" + this.policeId + ", policeTitle=" + this.policeTitle + ", policeCode=" + this.policeCode + ", timeEstimation=" + this.timeEstimation + ", unitId=" + this.unitId + ", unitTitle=" + this.unitTitle + ", unitCode=" + this.unitCode + ", unitReferralReasonTypeId=" + this.unitReferralReasonTypeId + ", unitReferralReasonTypeTitle=" + this.unitReferralReasonTypeTitle + ", unitReferralReasonTypeCode=" + this.unitReferralReasonTypeCode + ", cmsUserRoleTypeId=" + this.cmsUserRoleTypeId + ", no=" + this.no + ", cmsUserRoleTypeCode=" + this.cmsUserRoleTypeCode + ", cmsUserRoleTypeTitle=" + this.cmsUserRoleTypeTitle + ", objectStateTitle=" + this.objectStateTitle + ", objectStateCode=" + this.objectStateCode + ", workDeskNo=" + this.workDeskNo + ", signTextRegisterUserHistory=" + this.signTextRegisterUserHistory + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fields are written in declaration order, and Creator.createFromParcel reads them back in
        // exactly this order. Adding, removing or reordering a field here without the same change
        // there shifts every later value.
        parcel.writeString(this.createDateTime);
        parcel.writeString(this.definitivePresenceDateTime);
        parcel.writeString(this.documentNo);
        parcel.writeString(this.id);
        parcel.writeString(this.nationalityCode);
        parcel.writeString(this.policeId);
        parcel.writeString(this.policeTitle);
        parcel.writeString(this.policeCode);
        // A present value is written as 1 followed by the value; an absent one as a single 0.
        Integer timeEstimation = this.timeEstimation;
        int timeValue;
        // For timeEstimation 15 the parcel gets the ints 1 then 15. For null it gets a single 0,
        // and the reader does not read a value after that 0.
        if (timeEstimation != null) {
            parcel.writeInt(1);
            timeValue = timeEstimation.intValue();
        } else {
            timeValue = 0;
        }
        parcel.writeInt(timeValue);
        parcel.writeString(this.unitId);
        parcel.writeString(this.unitTitle);
        parcel.writeString(this.unitCode);
        parcel.writeString(this.unitReferralReasonTypeId);
        parcel.writeString(this.unitReferralReasonTypeTitle);
        parcel.writeString(this.unitReferralReasonTypeCode);
        parcel.writeString(this.cmsUserRoleTypeId);
        parcel.writeString(this.no);
        parcel.writeString(this.cmsUserRoleTypeCode);
        parcel.writeString(this.cmsUserRoleTypeTitle);
        parcel.writeString(this.objectStateTitle);
        parcel.writeString(this.objectStateCode);
        parcel.writeString(this.workDeskNo);
        parcel.writeString(this.signTextRegisterUserHistory);
    }

    /**
     * Rebuilds AppointmentListDataModel instances from a Parcel; the instance held in CREATOR is
     * what Android calls.
     */
    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates constructor arguments left to right, so each readString takes the
            // next string in the order writeToParcel wrote them. The timeEstimation slot reads the
            // flag int first and reads the value int only when the flag is non-zero, matching the
            // writer's 1-then-value or lone 0.
            return new AppointmentListDataModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an array of the given size filled with nulls, typed as
            // AppointmentListDataModel[] so callers can cast it; Android uses it when unparcelling
            // arrays.
            return new AppointmentListDataModel[size];
        }
    }
}
