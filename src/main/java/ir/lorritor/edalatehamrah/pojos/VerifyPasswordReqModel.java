/*
 * Carries the values sent to verify a password step: an OTP reference, a mobile activation code,
 * an email activation code, and a captcha id and value. Gson writes them under the serialized
 * names. All five fields are final and nullable, and there are no getters. Equality, hashing and
 * toString read all five in declaration order.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VerifyPasswordReqModel {
    /**
     * Matches the "otpReference" key of the request body.
     */
    @SerializedName("otpReference")
    private final String otpReference;
    @SerializedName("mobileActivationCode")
    private final String mobileActivationCode;
    @SerializedName("emailActivationCode")
    private final String emailActivationCode;
    /**
     * The captcha id and captcha value appear together as two separate keys.
     */
    @SerializedName("captchaId")
    private final String captchaId;
    @SerializedName("captchaValue")
    private final String captchaValue;

    public VerifyPasswordReqModel(String otpReference, String mobileActivationCode, String emailActivationCode, String captchaId, String captchaValue) {
        this.otpReference = otpReference;
        this.mobileActivationCode = mobileActivationCode;
        this.emailActivationCode = emailActivationCode;
        this.captchaId = captchaId;
        this.captchaValue = captchaValue;
    }

    /**
     * Mask bits 1, 2, 4, 8 and 16 null the arguments in order from otpReference to captchaValue.
     * The marker is never read.
     */
    public VerifyPasswordReqModel(String otpReference, String mobileActivationCode, String emailActivationCode, String captchaId, String captchaValue, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : otpReference, (mask & 2) != 0 ? null : mobileActivationCode, (mask & 4) != 0 ? null : emailActivationCode, (mask & 8) != 0 ? null : captchaId, (mask & 16) != 0 ? null : captchaValue);
    }

    public VerifyPasswordReqModel() {
        // 31 sets all five bits, so every field starts null.
        this(null, null, null, null, null, 31, null);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VerifyPasswordReqModel) {
                VerifyPasswordReqModel verifyPasswordReqModel = (VerifyPasswordReqModel) obj;
                // The comparisons run in field order and stop at the first mismatch. Two nulls
                // count as a match.
                if (Intrinsics.areEqual(this.otpReference, verifyPasswordReqModel.otpReference) && Intrinsics.areEqual(this.mobileActivationCode, verifyPasswordReqModel.mobileActivationCode) && Intrinsics.areEqual(this.emailActivationCode, verifyPasswordReqModel.emailActivationCode) && Intrinsics.areEqual(this.captchaId, verifyPasswordReqModel.captchaId) && Intrinsics.areEqual(this.captchaValue, verifyPasswordReqModel.captchaValue)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String otpReference = this.otpReference;
        int lastHash = 0;
        // Each step adds the next field's hash to the running total and multiplies by 31, with int
        // overflow wrapping. A null field adds 0.
        int hash1 = (otpReference != null ? otpReference.hashCode() : 0) * 31;
        String mobileActivationCode = this.mobileActivationCode;
        int hash2 = (hash1 + (mobileActivationCode != null ? mobileActivationCode.hashCode() : 0)) * 31;
        String emailActivationCode = this.emailActivationCode;
        int hash3 = (hash2 + (emailActivationCode != null ? emailActivationCode.hashCode() : 0)) * 31;
        String captchaId = this.captchaId;
        int hash4 = (hash3 + (captchaId != null ? captchaId.hashCode() : 0)) * 31;
        String captchaValue = this.captchaValue;
        // Example: with only captchaValue = "a" set, hash4 stays 0 and the result is 0 +
        // "a".hashCode() = 97.
        if (captchaValue != null) {
            lastHash = captchaValue.hashCode();
        }
        return hash4 + lastHash;
    }

    public String toString() {
        // The output includes both activation codes and the captcha value as plain text, with null
        // fields printed as "null".
        return "VerifyPasswordReqModel(otpReference=" + this.otpReference + ", mobileActivationCode=" + this.mobileActivationCode + ", emailActivationCode=" + this.emailActivationCode + ", captchaId=" + this.captchaId + ", captchaValue=" + this.captchaValue + ")";
    }
}
