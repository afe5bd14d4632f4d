/*
 * Bundles a bill number, a return URL and a ClearanceCertificatesListDataModel into one immutable
 * value, serialized under the keys billNo, returnUrl and clearanceCertificate. The mask
 * constructor lets a caller supply some fields and leave the rest null. The no-arg constructor
 * leaves all three null. Equality and hash cover all three fields through null-safe comparison.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentClearanceCertificateReqModel {
    @SerializedName("billNo")
    private final String billNo;
    @SerializedName("returnUrl")
    private final String returnUrl;
    @SerializedName("clearanceCertificate")
    private final ClearanceCertificatesListDataModel clearanceCertificate;

    public PaymentClearanceCertificateReqModel(String billNo, String returnUrl, ClearanceCertificatesListDataModel clearanceCertificate) {
        this.billNo = billNo;
        this.returnUrl = returnUrl;
        this.clearanceCertificate = clearanceCertificate;
    }

    // Each set bit of mask makes the matching argument fall back to null
    public PaymentClearanceCertificateReqModel(String billNo, String returnUrl, ClearanceCertificatesListDataModel clearanceCertificate, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is billNo, bit 2 is returnUrl and bit 4 is clearanceCertificate. For example, mask
        // 5 (binary 101) keeps only returnUrl.
        this((mask & 1) != 0 ? null : billNo, (mask & 2) != 0 ? null : returnUrl,
                (mask & 4) != 0 ? null : clearanceCertificate);
    }

    public PaymentClearanceCertificateReqModel() {
        // Mask 7 sets all three bits, so every field is null.
        this(null, null, null, 7, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PaymentClearanceCertificateReqModel) {
                PaymentClearanceCertificateReqModel model = (PaymentClearanceCertificateReqModel) other;
                if (Intrinsics.areEqual(this.billNo, model.billNo) && Intrinsics.areEqual(this.returnUrl, model.returnUrl)
                        && Intrinsics.areEqual(this.clearanceCertificate, model.clearanceCertificate)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // If billNo hashes to 1, returnUrl to 2 and clearanceCertificate to 3, the result is (1 *
        // 31 + 2) * 31 + 3 = 1026.
        int result = (this.billNo != null ? this.billNo.hashCode() : 0) * 31;
        result = (result + (this.returnUrl != null ? this.returnUrl.hashCode() : 0)) * 31;
        return result + (this.clearanceCertificate != null ? this.clearanceCertificate.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PaymentClearanceCertificateReqModel(billNo=" + this.billNo + ", returnUrl=" + this.returnUrl
                + ", clearanceCertificate=" + this.clearanceCertificate + ")";
    }
}
