/*
 * Holds four optional values read from the JSON keys sessionId, otpReference, otpTime and message,
 * in an immutable object with one getter per field. equals, hashCode and toString use all four
 * fields in declaration order.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ForgetPasswordDataModel {

    @SerializedName("sessionId")
    private final String sessionId;
    @SerializedName("otpReference")
    private final String otpReference;
    /**
     * otpTime is a boxed Integer, so an absent value stays null instead of becoming 0.
     */
    @SerializedName("otpTime")
    private final Integer otpTime;
    @SerializedName("message")
    private final String message;

    public final String getSessionId() {
        return this.sessionId;
    }

    public final String getOtpReference() {
        return this.otpReference;
    }

    public final Integer getOtpTime() {
        return this.otpTime;
    }

    public final String getMessage() {
        return this.message;
    }

    public ForgetPasswordDataModel(String sessionId2, String otpReference2, Integer otpTime2, String message2) {
        this.sessionId = sessionId2;
        this.otpReference = otpReference2;
        this.otpTime = otpTime2;
        this.message = message2;
    }

    public ForgetPasswordDataModel(String str, String str2, Integer num, String str3, int i, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 8 null sessionId, otpReference, otpTime and message, in that order.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : num, (i & 8) != 0 ? null : str3);
    }

    public ForgetPasswordDataModel() {
        // 15 sets all four mask bits, so every field starts null.
        this(null, null, null, null, 15, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ForgetPasswordDataModel)) {
            return false;
        }
        ForgetPasswordDataModel forgetPasswordDataModel = (ForgetPasswordDataModel) obj;
        return Intrinsics.areEqual(this.sessionId, forgetPasswordDataModel.sessionId) && Intrinsics.areEqual(this.otpReference, forgetPasswordDataModel.otpReference) && Intrinsics.areEqual(this.otpTime, forgetPasswordDataModel.otpTime) && Intrinsics.areEqual(this.message, forgetPasswordDataModel.message);
    }

    @Override
    public int hashCode() {
        String str = this.sessionId;
        int i = 0;
        // Builds ((s * 31 + r) * 31 + t) * 31 + m from the four field hashes, each 0 when null.
        // Integer.hashCode is the int value itself, so an otpTime of 120 contributes 120 to t.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.otpReference;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        Integer num = this.otpTime;
        int hashCode3 = (hashCode2 + (num != null ? num.hashCode() : 0)) * 31;
        String str3 = this.message;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        // Null fields, otpTime included, print as the word null.
        return "ForgetPasswordDataModel(sessionId=" + this.sessionId + ", otpReference=" + this.otpReference + ", otpTime=" + this.otpTime + ", message=" + this.message + ")";
    }
}
