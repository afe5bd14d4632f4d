/*
 * Request body that carries a single judicial reference review id, serialized by Gson under the
 * annotated key. The value may be null, and both the mask constructor and the no-argument
 * constructor can leave it null. equals, hashCode and toString depend on this one field alone.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CalculateCostClearanceCertificateReqModel {
    @SerializedName("judicialReferenceReviewId")
    private final String judicialReferenceReviewId;

    public CalculateCostClearanceCertificateReqModel(String judicialReferenceReviewId) {
        this.judicialReferenceReviewId = judicialReferenceReviewId;
    }

    // A set first bit of mask replaces the argument with null.
    public CalculateCostClearanceCertificateReqModel(String judicialReferenceReviewId, int mask, DefaultConstructorMarker marker) {
        // Any mask with bit 0 set, such as 1 or 3, nulls the id, while 0 or 2 keeps it.
        this((mask & 1) != 0 ? null : judicialReferenceReviewId);
    }

    public CalculateCostClearanceCertificateReqModel() {
        // Mask 1 sets the only bit, so the id starts null.
        this(null, 1, null);
    }


    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CalculateCostClearanceCertificateReqModel) {
                CalculateCostClearanceCertificateReqModel calculateCostClearanceCertificateReqModel = (CalculateCostClearanceCertificateReqModel) obj;
                if (Intrinsics.areEqual(this.judicialReferenceReviewId, calculateCostClearanceCertificateReqModel.judicialReferenceReviewId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * With a single field, the hash is that field's String hash, or 0 when it is null, and no 31
     * multiplier is applied.
     */
    public int hashCode() {
        String judicialReferenceReviewId = this.judicialReferenceReviewId;
        if (judicialReferenceReviewId != null) {
            return judicialReferenceReviewId.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "CalculateCostClearanceCertificateReqModel(judicialReferenceReviewId=" + this.judicialReferenceReviewId + ")";
    }
}
