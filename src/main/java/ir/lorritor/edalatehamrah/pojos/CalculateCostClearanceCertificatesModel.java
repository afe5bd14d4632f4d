/*
 * Holds one response that Gson maps from JSON with a "data" object and a "meta" object, both kept
 * in final fields set once by a constructor. Either part may be null, whether it was absent from
 * the JSON or passed as null, and equals, hashCode and toString all handle that case.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CalculateCostClearanceCertificatesModel {

    /**
     * The JSON key comes from the annotation, so renaming the field leaves the mapping intact.
     */
    @SerializedName("data")
    private final CalculateCostClearanceCertificatesDataModel data;

    @SerializedName("meta")
    private final MetaModel meta;

    public final CalculateCostClearanceCertificatesDataModel getData() {
        return data;
    }

    public CalculateCostClearanceCertificatesModel(CalculateCostClearanceCertificatesDataModel data, MetaModel meta) {
        this.data = data;
        this.meta = meta;
    }

    // Default-argument constructor: each set bit of mask replaces that argument with null
    public CalculateCostClearanceCertificatesModel(CalculateCostClearanceCertificatesDataModel data, MetaModel meta,
            int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 (binary 10) keeps data and sets meta to null, and mask 3 clears
        // both.
        this((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? null : meta);
    }

    /**
     * Gives Gson a no-argument constructor to build through, with both fields starting null.
     */
    public CalculateCostClearanceCertificatesModel() {
        this(null, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalculateCostClearanceCertificatesModel)) {
            return false;
        }
        CalculateCostClearanceCertificatesModel calculateCostClearanceCertificatesModel = (CalculateCostClearanceCertificatesModel) o;
        return Intrinsics.areEqual(this.data, calculateCostClearanceCertificatesModel.data) && Intrinsics.areEqual(this.meta, calculateCostClearanceCertificatesModel.meta);
    }

    @Override
    public int hashCode() {
        CalculateCostClearanceCertificatesDataModel calculateCostClearanceCertificatesDataModel = this.data;
        // A null field counts as 0, so two instances with both fields null hash to 0 and also
        // compare equal through the null-safe Intrinsics.areEqual.
        int hashCode = (calculateCostClearanceCertificatesDataModel != null ? calculateCostClearanceCertificatesDataModel.hashCode() : 0) * 31;
        MetaModel metaModel = this.meta;
        return hashCode + (metaModel != null ? metaModel.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CalculateCostClearanceCertificatesModel(data=" + this.data + ", meta=" + this.meta + ")";
    }
}
