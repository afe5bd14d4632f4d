/*
 * Holds one validated case as read from JSON: a reason id, the case number and sub-number, the
 * unit's id, code and name, the notice number, and the list of user positions in that unit. Gson
 * binds each field by its serialized name. Every field is final and nullable. Getters exist for
 * six of the eight fields. equals and hashCode use all eight in declaration order, so a changed
 * case number or sub-number alone makes two instances unequal.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ValidateUserCaseDataModel {
    @SerializedName("reasonId")
    private final String reasonId;
    @SerializedName("caseNo")
    private final String caseNo;
    /**
     * Boxed Long, so a missing "caseSubNo" key stays null instead of becoming 0.
     */
    @SerializedName("caseSubNo")
    private final Long caseSubNo;
    @SerializedName("unitId")
    private final String unitId;
    @SerializedName("unitCode")
    private final String unitCode;
    @SerializedName("unitName")
    private final String unitName;
    @SerializedName("noticedNo")
    private final String noticedNo;
    /**
     * The same element type as the positions list in UserPositionsModel; its equality takes part
     * in this class's equals and hashCode.
     */
    @SerializedName("unitUserPositions")
    private final List<UnitUserPositionsModel> unitUserPositions;

    public ValidateUserCaseDataModel(String reasonId, String caseNo, Long caseSubNo, String unitId, String unitCode, String unitName, String noticedNo, List<UnitUserPositionsModel> list) {
        this.reasonId = reasonId;
        this.caseNo = caseNo;
        this.caseSubNo = caseSubNo;
        this.unitId = unitId;
        this.unitCode = unitCode;
        this.unitName = unitName;
        this.noticedNo = noticedNo;
        this.unitUserPositions = list;
    }

    public final String getNoticedNo() {
        return this.noticedNo;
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

    public final String getUnitName() {
        return this.unitName;
    }

    public final List<UnitUserPositionsModel> getUnitUserPositions() {
        return this.unitUserPositions;
    }

    /**
     * Default-argument form: mask bits 1, 2, 4, 8, 16, 32, 64 and 128 null the arguments in order
     * from reasonId to list. The marker is not read.
     */
    public ValidateUserCaseDataModel(String reasonId, String caseNo, Long caseSubNo, String unitId, String unitCode, String unitName, String noticedNo, List list, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : reasonId, (mask & 2) != 0 ? null : caseNo, (mask & 4) != 0 ? null : caseSubNo, (mask & 8) != 0 ? null : unitId, (mask & 16) != 0 ? null : unitCode, (mask & 32) != 0 ? null : unitName, (mask & 64) != 0 ? null : noticedNo, (mask & 128) != 0 ? null : list);
    }

    public ValidateUserCaseDataModel() {
        // 255 has all eight low bits set, so every field starts null.
        this(null, null, null, null, null, null, null, null, 255, null);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ValidateUserCaseDataModel) {
                ValidateUserCaseDataModel validateUserCaseDataModel = (ValidateUserCaseDataModel) obj;
                // The comparisons short-circuit in field order. Each uses a null-safe comparison,
                // so two nulls match, while a null and a value do not.
                if (Intrinsics.areEqual(this.reasonId, validateUserCaseDataModel.reasonId) && Intrinsics.areEqual(this.caseNo, validateUserCaseDataModel.caseNo) && Intrinsics.areEqual(this.caseSubNo, validateUserCaseDataModel.caseSubNo) && Intrinsics.areEqual(this.unitId, validateUserCaseDataModel.unitId) && Intrinsics.areEqual(this.unitCode, validateUserCaseDataModel.unitCode) && Intrinsics.areEqual(this.unitName, validateUserCaseDataModel.unitName) && Intrinsics.areEqual(this.noticedNo, validateUserCaseDataModel.noticedNo) && Intrinsics.areEqual(this.unitUserPositions, validateUserCaseDataModel.unitUserPositions)) {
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
        // Each running total is multiplied by 31 before the next field's hash is added, and int
        // overflow simply wraps. Example: if only reasonId is set, with hash r, the result is r *
        // 31^7, because every later step only adds 0 and multiplies by 31.
        int hash1 = (reasonId != null ? reasonId.hashCode() : 0) * 31;
        String caseNo = this.caseNo;
        int hash2 = (hash1 + (caseNo != null ? caseNo.hashCode() : 0)) * 31;
        Long caseSubNo = this.caseSubNo;
        int hash3 = (hash2 + (caseSubNo != null ? caseSubNo.hashCode() : 0)) * 31;
        String unitId = this.unitId;
        int hash4 = (hash3 + (unitId != null ? unitId.hashCode() : 0)) * 31;
        String unitCode = this.unitCode;
        int hash5 = (hash4 + (unitCode != null ? unitCode.hashCode() : 0)) * 31;
        String unitName = this.unitName;
        int hash6 = (hash5 + (unitName != null ? unitName.hashCode() : 0)) * 31;
        String noticedNo = this.noticedNo;
        int hash7 = (hash6 + (noticedNo != null ? noticedNo.hashCode() : 0)) * 31;
        List<UnitUserPositionsModel> list = this.unitUserPositions;
        // The last field is added without a final multiply, so a null list adds 0 to hash7.
        if (list != null) {
            lastHash = list.hashCode();
        }
        return hash7 + lastHash;
    }

    public String toString() {
        // Prints every field, nested positions included, through their own toString output. Null
        // values appear as "null".
        return "ValidateUserCaseDataModel(reasonId=" + this.reasonId + ", caseNo=" + this.caseNo + ", caseSubNo=" + this.caseSubNo + ", unitId=" + this.unitId + ", unitCode=" + this.unitCode + ", unitName=" + this.unitName + ", noticedNo=" + this.noticedNo + ", unitUserPositions=" + this.unitUserPositions + ")";
    }
}
