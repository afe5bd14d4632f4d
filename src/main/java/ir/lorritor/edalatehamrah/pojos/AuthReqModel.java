package ir.lorritor.edalatehamrah.pojos;

import c.b.c.v.c_2;

import g.c0.c.h_2;

public final class AuthReqModel {
    @c_2("reference")
    private final String reference;
    @c_2("otp")
    private final String otp;

    /**
     * Both arguments pass through h_2.f with their names before being stored.
     */
    public AuthReqModel(String reference, String otp) {
        h_2.f(reference, "reference");
        h_2.f(otp, "otp");
        this.reference = reference;
        this.otp = otp;
    }


    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AuthReqModel) {
                AuthReqModel authReqModel = (AuthReqModel) obj;
                if (h_2.a(this.reference, authReqModel.reference) && h_2.a(this.otp, authReqModel.otp)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The hash is 31 times the reference hash plus the otp hash. For example, reference "a" and
     * otp "b" give 97 * 31 + 98 = 3105.
     */
    public int hashCode() {
        String reference = this.reference;
        int i = 0;
        int hashCode = (reference != null ? reference.hashCode() : 0) * 31;
        String otp = this.otp;
        if (otp != null) {
            i = otp.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "AuthReqModel(reference=" + this.reference + ", otp=" + this.otp + ")";
    }
}
