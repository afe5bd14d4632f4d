/*
 * Pairs a FinalAppointmentDataModel under the JSON key data with a MetaModel under meta in an
 * immutable envelope. Either part may be null. equals and hashCode delegate to the two parts, so
 * their own equals and hashCode decide whether two envelopes match.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FinalAppointmentModel {
    @SerializedName("data")
    private final FinalAppointmentDataModel data;
    @SerializedName("meta")
    private final MetaModel meta;

    public final FinalAppointmentDataModel getData() {
        return this.data;
    }

    public final MetaModel getMeta() {
        return this.meta;
    }

    public FinalAppointmentModel(FinalAppointmentDataModel data2, MetaModel meta2) {
        this.data = data2;
        this.meta = meta2;
    }

    public FinalAppointmentModel(FinalAppointmentDataModel finalAppointmentDataModel, MetaModel metaModel, int i, DefaultConstructorMarker marker) {
        // Bit 1 nulls data and bit 2 nulls meta. The no-argument constructor passes 3, which sets
        // both bits.
        this((i & 1) != 0 ? null : finalAppointmentDataModel, (i & 2) != 0 ? null : metaModel);
    }

    public FinalAppointmentModel() {
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FinalAppointmentModel)) {
            return false;
        }
        FinalAppointmentModel finalAppointmentModel = (FinalAppointmentModel) obj;
        // Two envelopes match only when data and meta are each equal, or both null, on both sides.
        return Intrinsics.areEqual(this.data, finalAppointmentModel.data) && Intrinsics.areEqual(this.meta, finalAppointmentModel.meta);
    }

    @Override
    public int hashCode() {
        FinalAppointmentDataModel finalAppointmentDataModel = this.data;
        int i = 0;
        // Computes data hash * 31 + meta hash, with a null part counting 0. For example, with only
        // meta null the result is 31 times the data hash.
        int hashCode = (finalAppointmentDataModel != null ? finalAppointmentDataModel.hashCode() : 0) * 31;
        MetaModel metaModel = this.meta;
        if (metaModel != null) {
            i = metaModel.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "FinalAppointmentModel(data=" + this.data + ", meta=" + this.meta + ")";
    }
}
