/*
 * Wraps the list of ReasonsDataModel entries under data with a MetaModel under meta, as parsed by
 * Gson. Only data has a getter. equals and hashCode use the list's and the meta object's own
 * methods, treating null as equal only to null and as hash 0.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ReasonsModel {
    @SerializedName("data")
    private final List<ReasonsDataModel> data;


    public final List<ReasonsDataModel> getData() {
        return this.data;
    }

    /**
     * Keeps the given list reference rather than a copy, so getData returns that same list object.
     */
    public ReasonsModel(List<ReasonsDataModel> data, MetaModel metaModel) {
        this.data = data;
        this.meta = metaModel;
    }


    @SerializedName("meta")
    private final MetaModel meta;

    // Each set bit in the mask replaces the matching argument with null.
    public ReasonsModel(List<ReasonsDataModel> data, MetaModel meta, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : data, (i & 2) != 0 ? null : meta);
    }

    public ReasonsModel() {
        // Mask 3 nulls both fields, so an instance built this way starts with data and meta both
        // null.
        this(null, null, 3, null);
    }


    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ReasonsModel) {
                ReasonsModel reasonsModel = (ReasonsModel) other;
                if (!Intrinsics.areEqual(this.data, reasonsModel.data) || !Intrinsics.areEqual(this.meta, reasonsModel.meta)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (this.data != null ? this
                .data.hashCode() : 0) * 31;
        MetaModel metaModel = this.meta;
        // The result is dataHash * 31 + metaHash. For example, an empty list hashes to 1 under the
        // List contract, so with a null meta the result is 31.
        return result + (metaModel != null ? metaModel.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ReasonsModel(data=" + this.data + ", meta=" + this.meta + ")";
    }
}
