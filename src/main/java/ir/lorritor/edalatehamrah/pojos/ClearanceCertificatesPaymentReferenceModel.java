/*
 * Wraps one JSON response made of a "data" object and a "meta" object, both nullable and each set
 * once through the constructor. getData exposes the payload, and equals, hashCode and toString use
 * data first and then meta.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ClearanceCertificatesPaymentReferenceModel {

    @SerializedName("data")
    private final CheckPaymentClearanceCertificateDataModel data;

    @SerializedName("meta")
    private final MetaModel meta;

    /**
     * Neither argument is checked, so either field may be null.
     */
    public ClearanceCertificatesPaymentReferenceModel(CheckPaymentClearanceCertificateDataModel data, MetaModel meta) {
        this.data = data;
        this.meta = meta;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClearanceCertificatesPaymentReferenceModel)) {
            return false;
        }
        ClearanceCertificatesPaymentReferenceModel other = (ClearanceCertificatesPaymentReferenceModel) obj;
        if (Intrinsics.areEqual(this.data, other.data) && Intrinsics.areEqual(this.meta, other.meta)) {
            return true;
        }
        return false;
    }

    public final CheckPaymentClearanceCertificateDataModel getData() {
        return this.data;
    }

    @Override
    public int hashCode() {
        CheckPaymentClearanceCertificateDataModel data = this.data;
        int lastHash = 0;
        // The hash is 31 times hash(data) plus hash(meta), with 0 for a null field, so an instance
        // with both fields null hashes to 0.
        int hashCode = (data != null ? data.hashCode() : 0) * 31;
        MetaModel meta = this.meta;
        if (meta != null) {
            lastHash = meta.hashCode();
        }
        return hashCode + lastHash;
    }

    @Override
    public String toString() {
        return "ClearanceCertificatesPaymentReferenceModel(data=" + this.data + ", meta=" + this.meta + ")";
    }

    // Each set bit in mask replaces the matching argument with null.
    public ClearanceCertificatesPaymentReferenceModel(CheckPaymentClearanceCertificateDataModel data, MetaModel meta, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? null : meta);
    }

    public ClearanceCertificatesPaymentReferenceModel() {
        // Mask 3 is binary 11, which sets the bits for data (1) and meta (2), so both fields
        // become null.
        this(null, null, 3, null);
    }
}
