/*
 * Holds a reference string and a redirectUrl string, read from the JSON keys of the same names and
 * exposed by getters. Instances are immutable, and either field may be null. equals and hashCode
 * compare both with null-safe checks, so two instances holding the same pair are interchangeable,
 * including as keys in hash-based collections.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentClearanceCertificatesDataModel {
    @SerializedName("reference")
    private final String reference;
    @SerializedName("redirectUrl")
    private final String redirectUrl;

    public final String getRedirectUrl() {
        return this.redirectUrl;
    }
    public final String getReference() {
        return this.reference;
    }


    public PaymentClearanceCertificatesDataModel(String reference, String redirectUrl) {
        this.reference = reference;
        this.redirectUrl = redirectUrl;
    }

    // Each set bit of mask makes the matching argument fall back to null
    public PaymentClearanceCertificatesDataModel(String reference,  String redirectUrl, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is reference and bit 2 is redirectUrl; mask 2 keeps reference and nulls
        // redirectUrl.
        this((mask & 1) != 0 ? null : reference, (mask & 2) != 0 ? null : redirectUrl);
    }

    public PaymentClearanceCertificatesDataModel() {
        // Mask 3 nulls both fields, giving an instance equal to any other all-null instance, with
        // hash 0.
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PaymentClearanceCertificatesDataModel) {
                PaymentClearanceCertificatesDataModel model = (PaymentClearanceCertificatesDataModel) other;
                if (Intrinsics.areEqual(this.reference, model.reference) && Intrinsics.areEqual(this.redirectUrl, model.redirectUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (this.reference != null ? this.reference.hashCode() : 0) * 31;
        // A null reference adds 0, so an instance with only redirectUrl set hashes to that
        // string's own hash code.
        return result + (this.redirectUrl != null ? this.redirectUrl.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PaymentClearanceCertificatesDataModel(reference=" + this.reference + ", redirectUrl=" + this.redirectUrl + ")";
    }

}
