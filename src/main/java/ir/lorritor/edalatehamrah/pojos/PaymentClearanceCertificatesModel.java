/*
 * Wraps a PaymentClearanceCertificatesDataModel under the JSON key "data" and a MetaModel under
 * "meta" in an immutable value, with a getter only for data. Either part may be null. equals
 * compares both with null-safe checks, and hashCode combines them as data hash times 31 plus meta
 * hash, with null counting as 0.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentClearanceCertificatesModel {
    @SerializedName("data")
    private final PaymentClearanceCertificatesDataModel data;
    @SerializedName("meta")
    private final MetaModel meta;

    public final PaymentClearanceCertificatesDataModel getData() {
        return this.data;
    }


    public PaymentClearanceCertificatesModel(PaymentClearanceCertificatesDataModel data, MetaModel meta) {
        this.data = data;
        this.meta = meta;
    }

    // Each set bit of mask makes the matching argument fall back to null
    public PaymentClearanceCertificatesModel(PaymentClearanceCertificatesDataModel data, MetaModel meta, int mask, DefaultConstructorMarker marker) {
        // Bit 1 controls data and bit 2 controls meta; mask 1 keeps only meta.
        this((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? null : meta);
    }

    public PaymentClearanceCertificatesModel() {
        // Mask 3 sets both bits. The result equals any other all-null instance and hashes to 0.
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PaymentClearanceCertificatesModel) {
                PaymentClearanceCertificatesModel model = (PaymentClearanceCertificatesModel) other;
                if (Intrinsics.areEqual(this.data, model.data) && Intrinsics.areEqual(this.meta, model.meta)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (this.data != null ? this.data.hashCode() : 0) * 31;
        return result + (this.meta != null ? this.meta.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PaymentClearanceCertificatesModel(data=" + this.data + ", meta=" + this.meta + ")";
    }


}
