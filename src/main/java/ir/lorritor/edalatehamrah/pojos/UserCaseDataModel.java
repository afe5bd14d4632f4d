/*
 * Holds one case entry read from JSON through Gson's @SerializedName keys. The fields are archive
 * number, case number, creation date-time, a person password, sub-number and unit name, each kept
 * as a nullable string with no parsing. Instances arrive as elements of UserCaseModel's list. All
 * six fields take part in equals and hashCode. Five of them have getters; personPassword has none
 * and is read only by equals, hashCode and toString. Unlike the appointment models, this class is
 * not Parcelable.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserCaseDataModel {

    @SerializedName("caseArchiveNo")
    private final String caseArchiveNo;

    @SerializedName("caseNo")
    private final String caseNo;

    /**
     * Kept as the raw string from the JSON; no date format is checked or applied here.
     */
    @SerializedName("createDateTime")
    private final String createDateTime;

    @SerializedName("personPassword")
    private final String personPassword;

    @SerializedName("subNo")
    private final String subNo;

    @SerializedName("unitName")
    private final String unitName;

    public UserCaseDataModel(String caseArchiveNo, String caseNo, String createDateTime, String personPassword, String subNo, String unitName) {
        this.caseArchiveNo = caseArchiveNo;
        this.caseNo = caseNo;
        this.createDateTime = createDateTime;
        this.personPassword = personPassword;
        this.subNo = subNo;
        this.unitName = unitName;
    }

    /**
    * getCaseArchiveNo
    * @return String 
    */
    public final String getCaseArchiveNo() {
        return this.caseArchiveNo;
    }


    /**
    * getCaseNo
    * @return String 
    */
    public final String getCaseNo() {
        return this.caseNo;
    }


    /**
    * getCreateDateTime
    * @return String 
    */
    public final String getCreateDateTime() {
        return this.createDateTime;
    }


    /**
    * getSubNo
    * @return String 
    */
    public final String getSubNo() {
        return this.subNo;
    }


    /**
    * getUnitName
    * @return String 
    */
    public final String getUnitName() {
        return this.unitName;
    }

    /**
     * Each bit of i2 nulls one argument in order: 1 caseArchiveNo, 2 caseNo, 4 createDateTime, 8
     * personPassword, 16 subNo, 32 unitName. The marker is ignored. For example, i2 = 48 keeps the
     * first four values and nulls subNo and unitName.
     */
    public UserCaseDataModel(String str, String str2, String str3, String str4, String str5, String str6, int i2, DefaultConstructorMarker marker) {
        this((i2 & 1) != 0 ? null : str, (i2 & 2) != 0 ? null : str2, (i2 & 4) != 0 ? null : str3, (i2 & 8) != 0 ? null : str4, (i2 & 16) != 0 ? null : str5, (i2 & 32) != 0 ? null : str6);
    }

    public UserCaseDataModel() {
        // 63 is 1+2+4+8+16+32, so all six fields start null.
        this(null, null, null, null, null, null, 63, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UserCaseDataModel) {
                // Fields are compared in constructor order, and the first mismatch returns false.
                // Null equals only null.
                if (Intrinsics.areEqual(this.caseArchiveNo, ((UserCaseDataModel) other).caseArchiveNo)) {
                    if (Intrinsics.areEqual(this.caseNo, ((UserCaseDataModel) other).caseNo)) {
                        if (Intrinsics.areEqual(this.createDateTime, ((UserCaseDataModel) other).createDateTime)) {
                            if (Intrinsics.areEqual(this.personPassword, ((UserCaseDataModel) other).personPassword)) {
                                if (Intrinsics.areEqual(this.subNo, ((UserCaseDataModel) other).subNo)) {
                                    if (!Intrinsics.areEqual(this.unitName, ((UserCaseDataModel) other).unitName)) {
                                        return false;
                                    }
                                } else {
                                    return false;
                                }
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.caseArchiveNo;
        int iHashCode = str != null ? str.hashCode() : 0;
        String str2 = this.caseNo;
        int iHashCode2 = str2 != null ? str2.hashCode() : 0;
        String str3 = this.createDateTime;
        int iHashCode3 = str3 != null ? str3.hashCode() : 0;
        String str4 = this.personPassword;
        int iHashCode4 = str4 != null ? str4.hashCode() : 0;
        String str5 = this.subNo;
        int iHashCode5 = str5 != null ? str5.hashCode() : 0;
        String str6 = this.unitName;
        // Starts from caseArchiveNo's hash, then for each later field multiplies by 31 and adds
        // that field's hash, using 0 for null. This follows the same field order as equals, so two
        // all-null instances both hash to 0.
        return ((((((((iHashCode2 + (iHashCode * 31)) * 31) + iHashCode3) * 31) + iHashCode4) * 31) + iHashCode5) * 31) + (str6 != null ? str6.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "UserCaseDataModel(caseArchiveNo=" + this.caseArchiveNo + ", caseNo=" + this.caseNo + ", createDateTime=" + this.createDateTime + ", personPassword=" + this.personPassword + ", subNo=" + this.subNo + ", unitName=" + this.unitName + ")";
    }
}
