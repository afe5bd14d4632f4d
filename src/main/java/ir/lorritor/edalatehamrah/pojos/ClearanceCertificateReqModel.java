/*
 * Builds a request body for a clearance certificate, which Gson turns into JSON with the keys
 * judicialReferenceReviewId, description, isForCompany and certificationReferenceName. The four
 * values are set once by a constructor and kept in final fields, and equality, hashing and
 * toString cover all four in that order.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ClearanceCertificateReqModel {

    @SerializedName("judicialReferenceReviewId")
    private final String judicialReferenceReviewId;

    @SerializedName("description")
    private final String description;

    /**
     * A boxed Boolean, so null, true and false are three distinct states; by default Gson omits
     * null fields when writing JSON, so a null value leaves the key out entirely.
     */
    @SerializedName("isForCompany")
    private final Boolean isForCompany;

    @SerializedName("certificationReferenceName")
    private final String certificationReferenceName;

    public ClearanceCertificateReqModel(String judicialReferenceReviewId, String description, Boolean isForCompany, String certificationReferenceName) {
        this.judicialReferenceReviewId = judicialReferenceReviewId;
        this.description = description;
        this.isForCompany = isForCompany;
        this.certificationReferenceName = certificationReferenceName;
    }

    // Default-argument constructor: each set bit of mask replaces that argument with null
    public ClearanceCertificateReqModel(String judicialReferenceReviewId, String description, Boolean isForCompany,
            String certificationReferenceName, int mask, DefaultConstructorMarker marker) {
        // Bits map in order: 1 is judicialReferenceReviewId, 2 is description, 4 is isForCompany
        // and 8 is certificationReferenceName; mask 5 (binary 0101) nulls the first and third.
        this((mask & 1) != 0 ? null : judicialReferenceReviewId, (mask & 2) != 0 ? null : description,
                (mask & 4) != 0 ? null : isForCompany, (mask & 8) != 0 ? null : certificationReferenceName);
    }

    public ClearanceCertificateReqModel() {
        // Mask 15 is binary 1111, so every bit is set and all four fields end up null, whatever
        // values are passed alongside it.
        this(null, null, null, null, 15, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClearanceCertificateReqModel)) {
            return false;
        }
        ClearanceCertificateReqModel clearanceCertificateReqModel = (ClearanceCertificateReqModel) o;
        return Intrinsics.areEqual(this.judicialReferenceReviewId, clearanceCertificateReqModel.judicialReferenceReviewId) && Intrinsics.areEqual(this.description, clearanceCertificateReqModel.description) && Intrinsics.areEqual(this.isForCompany, clearanceCertificateReqModel.isForCompany) && Intrinsics.areEqual(this.certificationReferenceName, clearanceCertificateReqModel.certificationReferenceName);
    }

    @Override
    public int hashCode() {
        String str = this.judicialReferenceReviewId;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.description;
        // Folds the fields as ((h1 * 31 + h2) * 31 + h3) * 31 + h4 with null as 0, so an all-null
        // request hashes to 0; int overflow simply wraps around.
        int hashCode2 = ((hashCode + (str2 != null ? str2.hashCode() : 0)) * 31) + (this.isForCompany != null ? this.isForCompany.hashCode() : 0);
        String str3 = this.certificationReferenceName;
        return (hashCode2 * 31) + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ClearanceCertificateReqModel(judicialReferenceReviewId=" + this.judicialReferenceReviewId + ", description=" + this.description + ", isForCompany=" + this.isForCompany + ", certificationReferenceName=" + this.certificationReferenceName + ")";
    }
}
