/*
 * Gson-mapped envelope for a single office: "data" holds one OfficeListDataModel and "meta" a
 * MetaSeenModel. Only data has a getter, and both fields may be null. equals, hashCode and
 * toString combine both fields in declaration order.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OfficeModel {
    public final OfficeListDataModel getData() {
        return this.data;
    }

    @SerializedName("data")
    private final OfficeListDataModel data;
    @SerializedName("meta")
    private final MetaSeenModel meta;

    @Override
    public String toString() {
        return "OfficeModel(data=" + this.data + ", meta=" + this.meta + ")";
    }

    @Override
    public int hashCode() {
        // Both fields null gives 0. Two envelopes with equal offices but different meta never
        // compare equal.
        int result = (this.data != null ? this.data.hashCode() : 0) * 31;
        return result + (this.meta != null ? this.meta.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OfficeModel) {
                OfficeModel model = (OfficeModel) other;
                if (Intrinsics.areEqual(this.data, model.data) && Intrinsics.areEqual(this.meta, model.meta)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public OfficeModel(OfficeListDataModel data, MetaSeenModel meta) {
        this.data = data;
        this.meta = meta;
    }

    public OfficeModel() {
        // Mask 3 nulls data and meta.
        this((OfficeListDataModel) null, (MetaSeenModel) null, 3, (DefaultConstructorMarker) null);
    }

    // Arguments whose bit is set in mask default to null.
    public OfficeModel(OfficeListDataModel data, MetaSeenModel meta, int mask, DefaultConstructorMarker marker) {
        // With mask 1 the office becomes null while the given meta is kept.
        this((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? null : meta);
    }
}
