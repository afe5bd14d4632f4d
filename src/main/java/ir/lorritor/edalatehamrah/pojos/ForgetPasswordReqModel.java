/*
 * Carries seven optional strings serialized under JSON keys spelled like the fields. There are no
 * getters, so the values leave the object only through serialization, equals, hashCode and
 * toString. The constructor is the only place values are set, and it checks none of them, so null
 * or blank strings pass through unchanged.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ForgetPasswordReqModel {

    @SerializedName("nationalityCode")
    private final String nationalityCode;
    @SerializedName("mobileNo")
    private final String mobileNo;
    @SerializedName("email")
    private final String email;
    @SerializedName("birthDate")
    private final String birthDate;
    @SerializedName("identityNumber")
    private final String identityNumber;
    /**
     * The two captcha strings are independent fields here. Nothing in this class checks that one
     * is set when the other is.
     */
    @SerializedName("captchaId")
    private final String captchaId;
    @SerializedName("captchaValue")
    private final String captchaValue;

    /**
     * Stores each argument as given, with no check on format or emptiness.
     */
    public ForgetPasswordReqModel(String nationalityCode2, String mobileNo2, String email2, String birthDate2, String identityNumber2, String captchaId2, String captchaValue2) {
        this.nationalityCode = nationalityCode2;
        this.mobileNo = mobileNo2;
        this.email = email2;
        this.birthDate = birthDate2;
        this.identityNumber = identityNumber2;
        this.captchaId = captchaId2;
        this.captchaValue = captchaValue2;
    }

    // Each set bit in the mask replaces the matching argument with null.
    public ForgetPasswordReqModel(String str, String str2, String str3, String str4, String str5, String str6, String str7, int i, DefaultConstructorMarker marker) {
        // Bit 1 covers nationalityCode and bit 64 covers captchaValue. A mask of 96 (32 + 64)
        // therefore nulls both captcha fields and keeps the rest. The marker argument is never
        // read.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : str4, (i & 16) != 0 ? null : str5, (i & 32) != 0 ? null : str6, (i & 64) != 0 ? null : str7);
    }

    public ForgetPasswordReqModel() {
        // 127 sets all seven mask bits, so every field starts null.
        this(null, null, null, null, null, null, null, 127, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ForgetPasswordReqModel)) {
            return false;
        }
        ForgetPasswordReqModel forgetPasswordReqModel = (ForgetPasswordReqModel) obj;
        // Compares all seven strings field by field. Two nulls count as equal, but a null and an
        // empty string do not.
        return Intrinsics.areEqual(this.nationalityCode, forgetPasswordReqModel.nationalityCode) && Intrinsics.areEqual(this.mobileNo, forgetPasswordReqModel.mobileNo) && Intrinsics.areEqual(this.email, forgetPasswordReqModel.email) && Intrinsics.areEqual(this.birthDate, forgetPasswordReqModel.birthDate) && Intrinsics.areEqual(this.identityNumber, forgetPasswordReqModel.identityNumber) && Intrinsics.areEqual(this.captchaId, forgetPasswordReqModel.captchaId) && Intrinsics.areEqual(this.captchaValue, forgetPasswordReqModel.captchaValue);
    }

    @Override
    public int hashCode() {
        String str = this.nationalityCode;
        int i = 0;
        // Uses the same multiply-by-31 fold as the other models over the seven strings in
        // declaration order, with null contributing 0. An all-null instance hashes to 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.mobileNo;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.email;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.birthDate;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.identityNumber;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.captchaId;
        int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.captchaValue;
        if (str7 != null) {
            i = str7.hashCode();
        }
        return hashCode6 + i;
    }

    @Override
    public String toString() {
        // Lists every field by name in declaration order.
        return "ForgetPasswordReqModel(nationalityCode=" + this.nationalityCode + ", mobileNo=" + this.mobileNo + ", email=" + this.email + ", birthDate=" + this.birthDate + ", identityNumber=" + this.identityNumber + ", captchaId=" + this.captchaId + ", captchaValue=" + this.captchaValue + ")";
    }
}
