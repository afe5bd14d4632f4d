/*
 * Wraps a JSON response whose "data" key holds a list of JudiciaryUnitsModel and whose "meta" key
 * holds a MetaModel. Both fields are final and nullable, and the constructor sets each once.
 * getData returns the stored list itself.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ClearanceCertificatesUnitsModel {

    @SerializedName("data")
    private final List<JudiciaryUnitsModel> data;

    @SerializedName("meta")
    private final MetaModel meta;

    public ClearanceCertificatesUnitsModel(List<JudiciaryUnitsModel> data, MetaModel meta) {
        this.data = data;
        this.meta = meta;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClearanceCertificatesUnitsModel)) {
            return false;
        }
        ClearanceCertificatesUnitsModel other = (ClearanceCertificatesUnitsModel) obj;
        // List equality compares elements pairwise in order, so the same units in a different
        // order make two instances unequal.
        if (Intrinsics.areEqual(this.data, other.data) && Intrinsics.areEqual(this.meta, other.meta)) {
            return true;
        }
        return false;
    }

    /**
     * The result can be null, so callers must check it before iterating.
     */
    public final List<JudiciaryUnitsModel> getData() {
        return this.data;
    }

    @Override
    public int hashCode() {
        List<JudiciaryUnitsModel> data = this.data;
        int lastHash = 0;
        int hashCode = (data != null ? data.hashCode() : 0) * 31;
        MetaModel meta = this.meta;
        if (meta != null) {
            lastHash = meta.hashCode();
        }
        return hashCode + lastHash;
    }

    @Override
    public String toString() {
        return "ClearanceCertificatesUnitsModel(data=" + this.data + ", meta=" + this.meta + ")";
    }

    // Each set bit in mask replaces the matching argument with null.
    public ClearanceCertificatesUnitsModel(List data, MetaModel meta, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? null : meta);
    }

    public ClearanceCertificatesUnitsModel() {
        // Mask 3 sets the bits for data and meta, so both fields become null.
        this(null, null, 3, null);
    }
}
