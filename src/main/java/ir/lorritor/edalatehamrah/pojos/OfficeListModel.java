/*
 * Gson-mapped response envelope that holds a list of OfficeListDataModel under "data" and a
 * MetaSeenModel under "meta", both exposed by getters. The list is stored and returned by
 * reference, so changes made through getData() are seen by every holder of this instance. Two
 * envelopes compare equal when their meta matches and their offices are equal element by element
 * in the same order.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OfficeListModel {
    public final List<OfficeListDataModel> getData() {
        return this.data;
    }

    public final MetaSeenModel getMeta() {
        return this.meta;
    }

    @SerializedName("data")
    private final List<OfficeListDataModel> data;
    @SerializedName("meta")
    private final MetaSeenModel meta;

    @Override
    public String toString() {
        return "OfficeListModel(data=" + this.data + ", meta=" + this.meta + ")";
    }

    @Override
    public int hashCode() {
        int result = (this.data != null ? this.data.hashCode() : 0) * 31;
        return result + (this.meta != null ? this.meta.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OfficeListModel) {
                OfficeListModel model = (OfficeListModel) other;
                if (Intrinsics.areEqual(this.data, model.data) && Intrinsics.areEqual(this.meta, model.meta)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public OfficeListModel(List<OfficeListDataModel> data, MetaSeenModel meta) {
        this.data = data;
        this.meta = meta;
    }

    public OfficeListModel() {
        // Mask 3 nulls both the list and meta.
        this((List) null, (MetaSeenModel) null, 3, (DefaultConstructorMarker) null);
    }

    // Arguments whose bit is set in mask default to null.
    public OfficeListModel(List data, MetaSeenModel meta, int mask, DefaultConstructorMarker marker) {
        // With mask 1 the list becomes null while the given meta is kept.
        this((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? null : meta);
    }
}
