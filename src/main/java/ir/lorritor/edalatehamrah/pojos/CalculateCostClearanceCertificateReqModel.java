package ir.lorritor.edalatehamrah.pojos;

import c.b.c.v.c_2;

import g.c0.c.f_2;
import g.c0.c.h_2;

/**
 * Request body holding one review id, which may be null.
 */
public final class CalculateCostClearanceCertificateReqModel {
    @c_2("judicialReferenceReviewId")
    private final String judicialReferenceReviewId;

    public CalculateCostClearanceCertificateReqModel(String judicialReferenceReviewId) {
        this.judicialReferenceReviewId = judicialReferenceReviewId;
    }

    // A set first bit of mask replaces the argument with null.
    public CalculateCostClearanceCertificateReqModel(String judicialReferenceReviewId, int mask, f_2 marker) {
        this((mask & 1) != 0 ? null : judicialReferenceReviewId);
    }

    public CalculateCostClearanceCertificateReqModel() {
        // Mask 1 nulls the only argument, so the id starts as null.
        this(null, 1, null);
    }


    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CalculateCostClearanceCertificateReqModel) {
                CalculateCostClearanceCertificateReqModel calculateCostClearanceCertificateReqModel = (CalculateCostClearanceCertificateReqModel) obj;
                if (h_2.a(this.judicialReferenceReviewId, calculateCostClearanceCertificateReqModel.judicialReferenceReviewId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The hash equals the id's own hash, or 0 when the id is null.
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
