/*
 * Holds a response of two parts: a list of OfficeTimeDataListModel entries under the JSON key
 * "data" and a MetaSeenModel under "meta". It is an immutable value whose equality, hash and text
 * form all come from those two fields. Either field may be null, and every member below accepts
 * that.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OfficeTimeListModel {
    @SerializedName("data")
    private final List<OfficeTimeDataListModel> data;
    @SerializedName("meta")
    private final MetaSeenModel meta;

    public OfficeTimeListModel(List<OfficeTimeDataListModel> data, MetaSeenModel meta) {
        this.data = data;
        this.meta = meta;
    }

    public final List<OfficeTimeDataListModel> getData() {
        return this.data;
    }

    // Each set bit of mask makes the matching argument fall back to null
    public OfficeTimeListModel(List<OfficeTimeDataListModel> data, MetaSeenModel meta, int mask,
            DefaultConstructorMarker marker) {
        // Bit 1 covers data and bit 2 covers meta, so mask 3 nulls both and mask 0 keeps both
        // arguments.
        this((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? null : meta);
    }

    public OfficeTimeListModel() {
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OfficeTimeListModel) {
                OfficeTimeListModel model = (OfficeTimeListModel) other;
                if (Intrinsics.areEqual(this.data, model.data) && Intrinsics.areEqual(this.meta, model.meta)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null field counts as 0, so an all-null instance hashes to 0. If data hashes to 5 and
        // meta to 2, the result is 5 * 31 + 2 = 157.
        int result = (this.data != null ? this.data.hashCode() : 0) * 31;
        return result + (this.meta != null ? this.meta.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "OfficeTimeListModel(data=" + this.data + ", meta=" + this.meta + ")";
    }
}
