/*
 * Carries the four values sent when asking to validate a case: reason id, case number, case
 * sub-number and notice number. Gson writes them out under the serialized names. There are no
 * getters, so the values are read only by serialization and by equals, hashCode and toString. The
 * key names match the same four fields in ValidateUserCaseDataModel.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ValidateUserCaseReqModel {
    @SerializedName("reasonId")
    private final String reasonId;
    @SerializedName("caseNo")
    private final String caseNo;
    /**
     * Boxed Long, so the sub-number can be left null as well as set to a number.
     */
    @SerializedName("caseSubNo")
    private final Long caseSubNo;
    @SerializedName("noticedNo")
    private final String noticedNo;

    public ValidateUserCaseReqModel(String reasonId, String caseNo, Long caseSubNo, String noticedNo) {
        this.reasonId = reasonId;
        this.caseNo = caseNo;
        this.caseSubNo = caseSubNo;
        this.noticedNo = noticedNo;
    }

    /**
     * Mask bits 1, 2, 4 and 8 null reasonId, caseNo, caseSubNo and noticedNo in that order. The
     * marker is ignored.
     */
    public ValidateUserCaseReqModel(String reasonId, String caseNo, Long caseSubNo, String noticedNo, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : reasonId, (mask & 2) != 0 ? null : caseNo, (mask & 4) != 0 ? null : caseSubNo, (mask & 8) != 0 ? null : noticedNo);
    }

    public ValidateUserCaseReqModel() {
        // 15 sets all four bits, so every field starts null.
        this(null, null, null, null, 15, null);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ValidateUserCaseReqModel) {
                ValidateUserCaseReqModel validateUserCaseReqModel = (ValidateUserCaseReqModel) obj;
                // All four fields must match under a null-safe comparison. Null matches only null.
                if (Intrinsics.areEqual(this.reasonId, validateUserCaseReqModel.reasonId) && Intrinsics.areEqual(this.caseNo, validateUserCaseReqModel.caseNo) && Intrinsics.areEqual(this.caseSubNo, validateUserCaseReqModel.caseSubNo) && Intrinsics.areEqual(this.noticedNo, validateUserCaseReqModel.noticedNo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String reasonId = this.reasonId;
        int lastHash = 0;
        // The hash is built up with the usual multiply-by-31 pattern. Example: with only caseSubNo
        // = 7 set, Long hashes 7 to 7, so hash3 = (0 + 7) * 31 = 217 and the result is 217 + 0 =
        // 217.
        int hash1 = (reasonId != null ? reasonId.hashCode() : 0) * 31;
        String caseNo = this.caseNo;
        int hash2 = (hash1 + (caseNo != null ? caseNo.hashCode() : 0)) * 31;
        Long caseSubNo = this.caseSubNo;
        int hash3 = (hash2 + (caseSubNo != null ? caseSubNo.hashCode() : 0)) * 31;
        String noticedNo = this.noticedNo;
        if (noticedNo != null) {
            lastHash = noticedNo.hashCode();
        }
        return hash3 + lastHash;
    }

    public String toString() {
        // Every field is printed, and null values appear as "null".
        return "ValidateUserCaseReqModel(reasonId=" + this.reasonId + ", caseNo=" + this.caseNo + ", caseSubNo=" + this.caseSubNo + ", noticedNo=" + this.noticedNo + ")";
    }
}
