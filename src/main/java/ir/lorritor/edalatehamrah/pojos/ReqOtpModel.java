/*
 * Carries the fields of a one-time-password request: username, password and type, an optional
 * captcha id and value, an optional legal national code, and the ReqIssuerModel describing the
 * device. The constructor requires username, password, type and issuerDevice to be non-null. The
 * masked constructor can null only the three optional values. Equality and hashing cover all seven
 * fields, and issuerDevice delegates to ReqIssuerModel.equals and hashCode.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * There is no no-argument constructor, so every instance needs the four required values.
 */
public final class ReqOtpModel {
    @SerializedName("username")
    private final String username;
    @SerializedName("password")
    private final String password;
    @SerializedName("type")
    private final String type;
    @SerializedName("captchaId")
    private final String captchaId;
    @SerializedName("captchaValue")
    private final String captchaValue;
    @SerializedName("legalNationalCode")
    private final String legalNationalCode;
    /**
     * This is a nested object, so its own JSON keys sit under issuerDevice when serialized.
     */
    @SerializedName("issuerDevice")
    private final ReqIssuerModel issuerDevice;

    public ReqOtpModel(String username, String password, String type, String captchaId, String captchaValue, String legalNationalCode, ReqIssuerModel issuerDevice) {
        // Only these four arguments go through Intrinsics.checkParameterIsNotNull. captchaId, captchaValue and
        // legalNationalCode are not passed to it and may be null.
        Intrinsics.checkParameterIsNotNull(username, "username");
        Intrinsics.checkParameterIsNotNull(password, "password");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(issuerDevice, "issuerDevice");
        this.username = username;
        this.password = password;
        this.type = type;
        this.captchaId = captchaId;
        this.captchaValue = captchaValue;
        this.legalNationalCode = legalNationalCode;
        this.issuerDevice = issuerDevice;
    }

    // Default-argument constructor: each set bit in mask replaces the matching optional argument with null
    public ReqOtpModel(String username, String password, String type, String captchaId, String captchaValue, String legalNationalCode, ReqIssuerModel issuerDevice, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 0x40, which belong to the required parameters, are ignored. Bits 8,
        // 0x10 and 0x20 null captchaId, captchaValue and legalNationalCode. For example, mask 0x38
        // nulls all three, and the required arguments still go through the null checks in the main
        // constructor.
        this(username, password, type, (mask & 8) != 0 ? null : captchaId, (mask & 0x10) != 0 ? null : captchaValue, (mask & 0x20) != 0 ? null : legalNationalCode, issuerDevice);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ReqOtpModel) {
                ReqOtpModel other = (ReqOtpModel)o;
                // Fields are compared in declaration order, and the first mismatch ends the check.
                if (Intrinsics.areEqual(username, other.username) && Intrinsics.areEqual(password, other.password) && Intrinsics.areEqual(type, other.type) && Intrinsics.areEqual(captchaId, other.captchaId) && Intrinsics.areEqual(captchaValue, other.captchaValue) && Intrinsics.areEqual(legalNationalCode, other.legalNationalCode) && Intrinsics.areEqual(issuerDevice, other.issuerDevice)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = username;
        int last = 0;
        // A null captchaId, captchaValue or legalNationalCode contributes 0 to the hash rather
        // than failing.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = password;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = type;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = captchaId;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = captchaValue;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = legalNationalCode;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        // The hash of issuerDevice is added last without the final multiply by 31, after six
        // fields have each been folded in as (result + hash) * 31.
        ReqIssuerModel device = issuerDevice;
        if (device != null) {
            last = device.hashCode();
        }

        return result + last;
    }

    @Override
    public String toString() {
        return "ReqOtpModel(username=" + username + ", " + "password=" + password + ", " + "type=" + type + ", " + "captchaId=" + captchaId + ", " + "captchaValue=" + captchaValue + ", " + "legalNationalCode=" + legalNationalCode + ", " + "issuerDevice=" + issuerDevice + ")";
    }
}
