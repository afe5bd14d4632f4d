/*
 * Models a payment-check result: a status string plus a nested ClearanceCertificatesListDataModel
 * under the "clearanceCertificate" key, both read by Gson into final fields. Getters expose each
 * part, and nothing here interprets the status value, so callers decide what each string means.
 * Either part can be null, and equality, hashing and toString all accept that.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CheckPaymentClearanceCertificateDataModel {

    @SerializedName("status")
    private final String status;

    /**
     * The key must match the JSON exactly; when it is absent Gson leaves the field null.
     */
    @SerializedName("clearanceCertificate")
    private final ClearanceCertificatesListDataModel clearanceCertificate;

    public final ClearanceCertificatesListDataModel getClearanceCertificate() {
        return clearanceCertificate;
    }

    public final String getStatus() {
        return status;
    }

    public CheckPaymentClearanceCertificateDataModel(String status, ClearanceCertificatesListDataModel clearanceCertificate) {
        this.status = status;
        this.clearanceCertificate = clearanceCertificate;
    }

    // Default-argument constructor: each set bit of mask replaces that argument with null
    public CheckPaymentClearanceCertificateDataModel(String status, ClearanceCertificatesListDataModel clearanceCertificate,
            int mask, DefaultConstructorMarker marker) {
        // Mask 3 (binary 11) nulls both status and clearanceCertificate, giving the same state as
        // the no-argument constructor.
        this((mask & 1) != 0 ? null : status, (mask & 2) != 0 ? null : clearanceCertificate);
    }

    public CheckPaymentClearanceCertificateDataModel() {
        this(null, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CheckPaymentClearanceCertificateDataModel)) {
            return false;
        }
        CheckPaymentClearanceCertificateDataModel checkPaymentClearanceCertificateDataModel = (CheckPaymentClearanceCertificateDataModel) o;
        // Status is compared first, and a mismatch there skips the nested certificate comparison.
        return Intrinsics.areEqual(this.status, checkPaymentClearanceCertificateDataModel.status) && Intrinsics.areEqual(this.clearanceCertificate, checkPaymentClearanceCertificateDataModel.clearanceCertificate);
    }

    @Override
    public int hashCode() {
        String str = this.status;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        // The hash is 31 * hash(status) + hash(clearanceCertificate), where a null status
        // contributes 0.
        ClearanceCertificatesListDataModel clearanceCertificatesListDataModel = this.clearanceCertificate;
        return hashCode + (clearanceCertificatesListDataModel != null ? clearanceCertificatesListDataModel.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CheckPaymentClearanceCertificateDataModel(status=" + this.status + ", clearanceCertificate=" + this.clearanceCertificate + ")";
    }
}
