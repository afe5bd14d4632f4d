/*
 * Describes a request tied to a case. It holds a reason, a position and a unit (each by code and
 * id), the case number and sub-number, a user history id and a notice number, mapped to JSON keys
 * by Gson. The fields are final and nullable and are set once through the nine-argument
 * constructor; the masked and no-argument constructors reach it with nulls. Getters return the
 * stored values unchanged, and equals, hashCode and toString each walk all nine fields in
 * declaration order.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceReqModel {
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
     * caseSubNo is the only numeric field, a boxed Long so that it can be null. Every other id and
     * number is kept as text.
     */
    @SerializedName("caseSubNo")
    private final Long caseSubNo;
    @SerializedName("userHistoryId")
    private final String userHistoryId;
    @SerializedName("noticedNo")
    private final String noticedNo;

    /**
     * There is no validation: callers may pass null for any field, and the matching getter then
     * returns null.
     */
    public PlaceReqModel(String reasonId, String positionCode, String positionId, String unitCode, String unitId, String caseNo, Long caseSubNo, String userHistoryId, String noticedNo) {
        this.reasonId = reasonId;
        this.positionCode = positionCode;
        this.positionId = positionId;
        this.unitCode = unitCode;
        this.unitId = unitId;
        this.caseNo = caseNo;
        this.caseSubNo = caseSubNo;
        this.userHistoryId = userHistoryId;
        this.noticedNo = noticedNo;
    }


    public final String getCaseNo() {
        return this.caseNo;
    }

    /**
     * Returns the boxed value, so unboxing a null result into a long throws NullPointerException.
     */
    public final Long getCaseSubNo() {
        return this.caseSubNo;
    }

    public final String getNoticedNo() {
        return this.noticedNo;
    }

    public final String getPositionCode() {
        return this.positionCode;
    }

    public final String getPositionId() {
        return this.positionId;
    }

    public final String getReasonId() {
        return this.reasonId;
    }

    public final String getUnitCode() {
        return this.unitCode;
    }

    public final String getUnitId() {
        return this.unitId;
    }

    public final String getUserHistoryId() {
        return this.userHistoryId;
    }

    // Each set bit in the mask replaces the matching argument with null.
    public PlaceReqModel(String reasonId, String positionCode, String positionId, String unitCode, String unitId, String caseNo, Long caseSubNo, String userHistoryId, String noticedNo, int i, DefaultConstructorMarker marker) {
        // Bits 1 through 256 map to the nine parameters in order. For example, mask 64 nulls only
        // caseSubNo.
        this((i & 1) != 0 ? null : reasonId, (i & 2) != 0 ? null : positionCode, (i & 4) != 0 ? null : positionId,
                (i & 8) != 0 ? null : unitCode, (i & 16) != 0 ? null : unitId, (i & 32) != 0 ? null : caseNo,
                (i & 64) != 0 ? null : caseSubNo, (i & 128) != 0 ? null : userHistoryId,
                (i & 256) != 0 ? null : noticedNo);
    }

    public PlaceReqModel() {
        // 511 is 2^9 - 1, which sets all nine bits, so every field starts null.
        this(null, null, null, null, null, null, null, null, null, 511, null);
    }


    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PlaceReqModel) {
                PlaceReqModel placeReqModel = (PlaceReqModel) other;
                // areEqual falls through to Long.equals, so two distinct Long objects holding the
                // same value count as equal.
                if (!Intrinsics.areEqual(this.reasonId, placeReqModel.reasonId)
                        || !Intrinsics.areEqual(this.positionCode, placeReqModel.positionCode)
                        || !Intrinsics.areEqual(this.positionId, placeReqModel.positionId)
                        || !Intrinsics.areEqual(this.unitCode, placeReqModel.unitCode)
                        || !Intrinsics.areEqual(this.unitId, placeReqModel.unitId)
                        || !Intrinsics.areEqual(this.caseNo, placeReqModel.caseNo)
                        || !Intrinsics.areEqual(this.caseSubNo, placeReqModel.caseSubNo)
                        || !Intrinsics.areEqual(this.userHistoryId, placeReqModel.userHistoryId)
                        || !Intrinsics.areEqual(this.noticedNo, placeReqModel.noticedNo)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int userHistoryIdHash;
        int noticedNoHash;
        String reasonId = this.reasonId;
        // Each step folds the next field in as (result + hash) * 31. A null field adds 0 but still
        // multiplies the earlier total by 31.
        int result = (reasonId != null ? reasonId.hashCode() : 0) * 31;
        String positionCode = this.positionCode;
        result = (result + (positionCode != null ? positionCode.hashCode() : 0)) * 31;
        String positionId = this.positionId;
        result = (result + (positionId != null ? positionId.hashCode() : 0)) * 31;
        String unitCode = this.unitCode;
        result = (result + (unitCode != null ? unitCode.hashCode() : 0)) * 31;
        String unitId = this.unitId;
        result = (result + (unitId != null ? unitId.hashCode() : 0)) * 31;
        String caseNo = this.caseNo;
        result = (result + (caseNo != null ? caseNo.hashCode() : 0)) * 31;
        Long caseSubNo = this.caseSubNo;
        // Long.hashCode is value ^ (value >>> 32) narrowed to int. For a small non-negative
        // sub-number such as 7, the hash is simply 7.
        result = (result + (caseSubNo != null ? caseSubNo.hashCode() : 0)) * 31;
        String userHistoryId = this.userHistoryId;
        if (userHistoryId != null) {
            userHistoryIdHash = userHistoryId.hashCode();
        } else {
            userHistoryIdHash = 0;
        }
        result = (result + userHistoryIdHash) * 31;
        String noticedNo = this.noticedNo;
        if (noticedNo != null) {
            noticedNoHash = noticedNo.hashCode();
        } else {
            noticedNoHash = 0;
        }
        // There is no * 31 after the last field, so noticedNo's hash is added as it is.
        return result + noticedNoHash;
    }

    @Override
    public String toString() {
        // Prints caseSubNo in Long's decimal form and shows any null field as null.
        return "PlaceReqModel(reasonId=" + this.reasonId + ", positionCode=" + this.positionCode + ", positionId=" + this.positionId + ", unitCode=" + this.unitCode + ", unitId=" + this.unitId + ", caseNo=" + this.caseNo + ", caseSubNo=" + this.caseSubNo + ", userHistoryId=" + this.userHistoryId + ", noticedNo=" + this.noticedNo + ")";
    }
}
