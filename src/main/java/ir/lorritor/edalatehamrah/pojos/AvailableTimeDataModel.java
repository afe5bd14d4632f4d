/*
 * Payload of available appointment slots: identifiers for the reason, position, unit, case and
 * user history, a slot length in minutes and a list of times. Every field is nullable and mapped
 * by Gson. Only appointmentTimeInMinute and times have getters, so the other fields are read only
 * through equals, hashCode and toString. The mask constructor nulls any chosen argument, and the
 * no-argument constructor nulls all of them.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AvailableTimeDataModel {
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
    @SerializedName("caseSubNo")
    private final String caseSubNo;
    @SerializedName("userHistoryId")
    private final String userHistoryId;
    @SerializedName("appointmentTimeInMinute")
    private final Integer appointmentTimeInMinute;
    @SerializedName("times")
    private final List<TimesModel> times;




    /**
     * Stores the arguments exactly as given, with no null checks, so any field may be null and the
     * times list is held by reference.
     */
    public AvailableTimeDataModel(String reasonId, String positionCode, String positionId, String unitCode, String unitId, String caseNo, String caseSubNo, String userHistoryId, Integer appointmentTimeInMinute, List<TimesModel> times) {
        this.reasonId = reasonId;
        this.positionCode = positionCode;
        this.positionId = positionId;
        this.unitCode = unitCode;
        this.unitId = unitId;
        this.caseNo = caseNo;
        this.caseSubNo = caseSubNo;
        this.userHistoryId = userHistoryId;
        this.appointmentTimeInMinute = appointmentTimeInMinute;
        this.times = times;
    }

    /**
     * The value is a boxed Integer, so callers must handle null.
     */
    public final Integer getAppointmentTimeInMinute() {
        return this.appointmentTimeInMinute;
    }

    public final List<TimesModel> getTimes() {
        return this.times;
    }

    // Each set bit of mask replaces the matching argument with null.
    public AvailableTimeDataModel(String reasonId, String positionCode, String positionId, String unitCode, String unitId, String caseNo, String caseSubNo, String userHistoryId, Integer appointmentTimeInMinute, List times, int mask, DefaultConstructorMarker marker) {
        // Bit k of mask, counting from 0, controls the k-th parameter, from bit 0 for reasonId up
        // to bit 9 (value 512) for times. For mask 5, binary 101, reasonId and positionId become
        // null and the rest keep their values.
        this((mask & 1) != 0 ? null : reasonId, (mask & 2) != 0 ? null : positionCode, (mask & 4) != 0 ? null : positionId, (mask & 8) != 0 ? null : unitCode, (mask & 16) != 0 ? null : unitId, (mask & 32) != 0 ? null : caseNo, (mask & 64) != 0 ? null : caseSubNo, (mask & 128) != 0 ? null : userHistoryId, (mask & 256) != 0 ? null : appointmentTimeInMinute, (mask & 512) != 0 ? null : times);
    }

    public AvailableTimeDataModel() {
        // 1023 is 2^10 - 1, so all ten bits are set and every field starts null.
        this(null, null, null, null, null, null, null, null, null, null, 1023, null);
    }


    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AvailableTimeDataModel) {
                AvailableTimeDataModel availableTimeDataModel = (AvailableTimeDataModel) obj;
                // Compares all ten fields null-safely. times compares through List.equals, so the
                // same TimesModel elements in a different order make the two objects unequal.
                if (Intrinsics.areEqual(this.reasonId, availableTimeDataModel.reasonId) && Intrinsics.areEqual(this.positionCode, availableTimeDataModel.positionCode) && Intrinsics.areEqual(this.positionId, availableTimeDataModel.positionId) && Intrinsics.areEqual(this.unitCode, availableTimeDataModel.unitCode) && Intrinsics.areEqual(this.unitId, availableTimeDataModel.unitId) && Intrinsics.areEqual(this.caseNo, availableTimeDataModel.caseNo) && Intrinsics.areEqual(this.caseSubNo, availableTimeDataModel.caseSubNo) && Intrinsics.areEqual(this.userHistoryId, availableTimeDataModel.userHistoryId) && Intrinsics.areEqual(this.appointmentTimeInMinute, availableTimeDataModel.appointmentTimeInMinute) && Intrinsics.areEqual(this.times, availableTimeDataModel.times)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the ten fields in declaration order as h*31 + field hash, with a null counting as 0
     * and int overflow wrapping. If the only non-null field were appointmentTimeInMinute = 30, the
     * result would be 30*31 + 0 = 930, because Integer.hashCode is the int itself and a null times
     * adds 0.
     */
    public int hashCode() {
        int i = 0;
        int hashCode = (this.reasonId != null ? this.reasonId.hashCode() : 0) * 31;
        hashCode = (hashCode + (this.positionCode != null ? this.positionCode.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.positionId != null ? this.positionId.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.unitCode != null ? this.unitCode.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.unitId != null ? this.unitId.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.caseNo != null ? this.caseNo.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.caseSubNo != null ? this.caseSubNo.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.userHistoryId != null ? this.userHistoryId.hashCode() : 0)) * 31;
        Integer num = this.appointmentTimeInMinute;
        int hashCode2 = (hashCode + (num != null ? num.hashCode() : 0)) * 31;
        List<TimesModel> list = this.times;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode2 + i;
    }


    public String toString() {
        return "AvailableTimeDataModel(reasonId=" + this.reasonId + ", positionCode=" + this.positionCode + ", positionId=" + this.positionId + ", unitCode=" + this.unitCode + ", unitId=" + this.unitId + ", caseNo=" + this.caseNo + ", caseSubNo=" + this.caseSubNo + ", userHistoryId=" + this.userHistoryId + ", appointmentTimeInMinute=" + this.appointmentTimeInMinute + ", times=" + this.times + ")";
    }
}
