/*
 * Request body that pairs a reference with a one-time password, serialized by Gson under the
 * annotated keys. Both fields are final and set once through the checked constructor. No getters
 * are declared, so the values leave the object only through serialization, equals, hashCode and
 * toString.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AuthReqModel {
    @SerializedName("reference")
    private final String reference;
    @SerializedName("otp")
    private final String otp;

    /**
     * Both arguments pass through Intrinsics.checkParameterIsNotNull with their names before being stored.
     */
    public AuthReqModel(String reference, String otp) {
        Intrinsics.checkParameterIsNotNull(reference, "reference");
        Intrinsics.checkParameterIsNotNull(otp, "otp");
        this.reference = reference;
        this.otp = otp;
    }


    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AuthReqModel) {
                AuthReqModel authReqModel = (AuthReqModel) obj;
                if (Intrinsics.areEqual(this.reference, authReqModel.reference) && Intrinsics.areEqual(this.otp, authReqModel.otp)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Returns hash(reference)*31 + hash(otp), where a null field would count as 0.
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
