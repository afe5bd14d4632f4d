/*
 * Carries the values of an appointment request, with @SerializedName fixing the JSON key Gson uses
 * for each field. There are no getters, so the values can be reached only through equals, hashCode
 * and toString, or by reading the fields reflectively as Gson does. All twelve fields are final
 * and nullable and are set once in a constructor. caseSubNo is a Long and timeInMinute an Integer,
 * so either can be left as null instead of defaulting to 0. equals and hashCode use the same
 * twelve fields, which keeps them consistent.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppointmentReqModel {
    @SerializedName("reasonId")
    private final String reasonId;

    @SerializedName("positionCode")
    private final String positionCode;

    @SerializedName("positionId")
    private final String positionId;

    @SerializedName("unitCode")
    private final String unitCode;

    @SerializedName("unitId")
    private final String unitId;

    @SerializedName("caseNo")
    private final String caseNo;

    /**
     * It is a Long rather than a long, so an unset value stays null. With Gson's default settings
     * a null field is left out of the JSON rather than written as null.
     */
    @SerializedName("caseSubNo")
    private final Long caseSubNo;

    @SerializedName("userHistoryId")
    private final String userHistoryId;

    @SerializedName("dateTime")
    private final String dateTime;

    @SerializedName("fromTime")
    private final String fromTime;

    /**
     * An Integer so that it can be null. Any int value, negative included, is stored without
     * checks.
     */
    @SerializedName("timeInMinute")
    private final Integer timeInMinute;

    @SerializedName("noticedNo")
    private final String noticedNo;

    /**
     * Stores the twelve arguments in order with no validation. null is allowed for each of them.
     */
    public AppointmentReqModel(String reasonId, String positionCode, String positionId, String unitCode, String unitId, String caseNo, Long caseSubNo, String userHistoryId, String dateTime, String fromTime, Integer timeInMinute, String noticedNo) {
        this.reasonId = reasonId;
        this.positionCode = positionCode;
        this.positionId = positionId;
        this.unitCode = unitCode;
        this.unitId = unitId;
        this.caseNo = caseNo;
        this.caseSubNo = caseSubNo;
        this.userHistoryId = userHistoryId;
        this.dateTime = dateTime;
        this.fromTime = fromTime;
        this.timeInMinute = timeInMinute;
        this.noticedNo = noticedNo;
    }

    // Every argument whose bit is set in mask is replaced by null.
    public AppointmentReqModel(String reasonId, String positionCode, String positionId, String unitCode, String unitId, String caseNo, Long caseSubNo, String userHistoryId, String dateTime, String fromTime, Integer timeInMinute, String noticedNo, int mask, DefaultConstructorMarker marker) {
        // Example: mask 1025 (1 + 1024) nulls reasonId and timeInMinute and keeps the rest. marker
        // is not read.
        this((mask & 1) != 0 ? null : reasonId, (mask & 2) != 0 ? null : positionCode, (mask & 4) != 0 ? null : positionId, (mask & 8) != 0 ? null : unitCode, (mask & 16) != 0 ? null : unitId, (mask & 32) != 0 ? null : caseNo, (mask & 64) != 0 ? null : caseSubNo, (mask & 128) != 0 ? null : userHistoryId, (mask & 256) != 0 ? null : dateTime, (mask & 512) != 0 ? null : fromTime, (mask & 1024) != 0 ? null : timeInMinute, (mask & 2048) != 0 ? null : noticedNo);
    }

    public AppointmentReqModel() {
        // 4095 is 2^12 − 1, one bit for each of the twelve fields, so every field starts null.
        this((String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (Long) null, (String) null, (String) null, (String) null, (Integer) null, (String) null, 4095, (DefaultConstructorMarker) null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AppointmentReqModel) {
                AppointmentReqModel appointmentReqModel = (AppointmentReqModel) obj;
                // Compares fields in declaration order with Intrinsics.areEqual, which treats two
                // nulls as equal. caseSubNo and timeInMinute are compared by boxed value, so two
                // distinct Long objects both holding 5 are equal.
                if (Intrinsics.areEqual(this.reasonId, appointmentReqModel.reasonId) && Intrinsics.areEqual(this.positionCode, appointmentReqModel.positionCode) && Intrinsics.areEqual(this.positionId, appointmentReqModel.positionId) && Intrinsics.areEqual(this.unitCode, appointmentReqModel.unitCode) && Intrinsics.areEqual(this.unitId, appointmentReqModel.unitId) && Intrinsics.areEqual(this.caseNo, appointmentReqModel.caseNo) && Intrinsics.areEqual(this.caseSubNo, appointmentReqModel.caseSubNo) && Intrinsics.areEqual(this.userHistoryId, appointmentReqModel.userHistoryId) && Intrinsics.areEqual(this.dateTime, appointmentReqModel.dateTime) && Intrinsics.areEqual(this.fromTime, appointmentReqModel.fromTime) && Intrinsics.areEqual(this.timeInMinute, appointmentReqModel.timeInMinute) && Intrinsics.areEqual(this.noticedNo, appointmentReqModel.noticedNo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running total by 31 before adding the next field's hash, with
        // null giving 0, so field order matters. reasonId = "a" alone gives 97 × 31^11 wrapped to
        // an int, while noticedNo = "a" alone gives 97.
        int result = Objects.hashCode(this.reasonId) * 31;
        result = (result + Objects.hashCode(this.positionCode)) * 31;
        result = (result + Objects.hashCode(this.positionId)) * 31;
        result = (result + Objects.hashCode(this.unitCode)) * 31;
        result = (result + Objects.hashCode(this.unitId)) * 31;
        result = (result + Objects.hashCode(this.caseNo)) * 31;
        result = (result + Objects.hashCode(this.caseSubNo)) * 31;
        result = (result + Objects.hashCode(this.userHistoryId)) * 31;
        result = (result + Objects.hashCode(this.dateTime)) * 31;
        result = (result + Objects.hashCode(this.fromTime)) * 31;
        result = (result + Objects.hashCode(this.timeInMinute)) * 31;
        return result + Objects.hashCode(this.noticedNo);
    }

    @Override
    public String toString() {
        // Null fields appear as the text null.
        return "AppointmentReqModel(reasonId=" + this.reasonId + ", positionCode=" + this.positionCode + ", positionId=" + this.positionId + ", unitCode=" + this.unitCode + ", unitId=" + this.unitId + ", caseNo=" + this.caseNo + ", caseSubNo=" + this.caseSubNo + ", userHistoryId=" + this.userHistoryId + ", dateTime=" + this.dateTime + ", fromTime=" + this.fromTime + ", timeInMinute=" + this.timeInMinute + ", noticedNo=" + this.noticedNo + ")";
    }
}
