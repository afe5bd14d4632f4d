package ir.lorritor.edalatehamrah.pojos;

import c.b.c.v.c_2;

import g.c0.c.f_2;
import g.c0.c.h_2;

/**
 * There is no no-argument constructor, so username, password, type and issuerDevice are always
 * supplied by the caller.
 */
public final class ReqOtpModel {
    @c_2("username")
    private final String username;
    @c_2("password")
    private final String password;
    @c_2("type")
    private final String type;
    @c_2("captchaId")
    private final String captchaId;
    @c_2("captchaValue")
    private final String captchaValue;
    @c_2("legalNationalCode")
    private final String legalNationalCode;
    @c_2("issuerDevice")
    private final ReqIssuerModel issuerDevice;

    public ReqOtpModel(String username, String password, String type, String captchaId, String captchaValue, String legalNationalCode, ReqIssuerModel issuerDevice) {
        // Only these four arguments go through h_2.f. captchaId, captchaValue and
        // legalNationalCode are not passed to it and may be null.
        h_2.f(username, "username");
        h_2.f(password, "password");
        h_2.f(type, "type");
        h_2.f(issuerDevice, "issuerDevice");
        this.username = username;
        this.password = password;
        this.type = type;
        this.captchaId = captchaId;
        this.captchaValue = captchaValue;
        this.legalNationalCode = legalNationalCode;
        this.issuerDevice = issuerDevice;
    }

    // Default-argument constructor: each set bit in mask replaces the matching optional argument with null
    public ReqOtpModel(String username, String password, String type, String captchaId, String captchaValue, String legalNationalCode, ReqIssuerModel issuerDevice, int mask, f_2 marker) {
        // Bits 1, 2, 4 and 0x40 have no effect, and the four required arguments always pass
        // through unchanged. Only 8, 0x10 and 0x20 null the optional fields.
        this(username, password, type, (mask & 8) != 0 ? null : captchaId, (mask & 0x10) != 0 ? null : captchaValue, (mask & 0x20) != 0 ? null : legalNationalCode, issuerDevice);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ReqOtpModel) {
                ReqOtpModel other = (ReqOtpModel)o;
                if (h_2.a(username, other.username) && h_2.a(password, other.password) && h_2.a(type, other.type) && h_2.a(captchaId, other.captchaId) && h_2.a(captchaValue, other.captchaValue) && h_2.a(legalNationalCode, other.legalNationalCode) && h_2.a(issuerDevice, other.issuerDevice)) {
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
        // issuerDevice is folded in last through ReqIssuerModel.hashCode, so two requests with
        // value-equal devices hash alike.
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
