/*
 * Wraps a response whose "data" object Gson maps to a JudiciaryUnitsModel and whose "meta" object
 * maps to a MetaModel, with getData giving callers the parsed units model. The object is fixed
 * after construction, and its value-based equals and hashCode let two parsed responses be compared
 * by content.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ClearanceCertificatesDefaultUnitModel {

    @SerializedName("data")
    private final JudiciaryUnitsModel data;

    @SerializedName("meta")
    private final MetaModel meta;

    public final JudiciaryUnitsModel getData() {
        return data;
    }

    public ClearanceCertificatesDefaultUnitModel(JudiciaryUnitsModel data, MetaModel meta) {
        this.data = data;
        this.meta = meta;
    }

    // Default-argument constructor: each set bit of mask replaces that argument with null
    public ClearanceCertificatesDefaultUnitModel(JudiciaryUnitsModel data, MetaModel meta, int mask, DefaultConstructorMarker marker) {
        // For example, passing a real JudiciaryUnitsModel with mask 1 still yields null data; only
        // a mask without bit 1 keeps it.
        this((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? null : meta);
    }

    public ClearanceCertificatesDefaultUnitModel() {
        this(null, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClearanceCertificatesDefaultUnitModel)) {
            return false;
        }
        ClearanceCertificatesDefaultUnitModel clearanceCertificatesDefaultUnitModel = (ClearanceCertificatesDefaultUnitModel) o;
        // Delegates to JudiciaryUnitsModel.equals and MetaModel.equals for the non-null parts.
        return Intrinsics.areEqual(this.data, clearanceCertificatesDefaultUnitModel.data) && Intrinsics.areEqual(this.meta, clearanceCertificatesDefaultUnitModel.meta);
    }

    @Override
    public int hashCode() {
        JudiciaryUnitsModel judiciaryUnitsModel = this.data;
        // Multiplying the data hash by 31 keeps swapped data and meta hashes from always
        // colliding.
        int hashCode = (judiciaryUnitsModel != null ? judiciaryUnitsModel.hashCode() : 0) * 31;
        MetaModel metaModel = this.meta;
        return hashCode + (metaModel != null ? metaModel.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ClearanceCertificatesDefaultUnitModel(data=" + this.data + ", meta=" + this.meta + ")";
    }
}
