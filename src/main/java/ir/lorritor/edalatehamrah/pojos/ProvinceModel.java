/*
 * Wraps a list of ProvinceDataModel entries under the JSON key data, together with a MetaSeenModel
 * under meta, as parsed by Gson. Only the list has a getter. equals and hashCode delegate to the
 * list's and the meta object's own methods; null equals only null and hashes as 0.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProvinceModel {
    @SerializedName("data")
    private final List<ProvinceDataModel> data;

    public final List<ProvinceDataModel> getData() {
        return this.data;
    }

    /**
     * Stores the caller's list reference itself, so any later change to that list shows through
     * getData.
     */
    public ProvinceModel(List<ProvinceDataModel> data, MetaSeenModel metaSeenModel) {
        this.data = data;
        this.meta = metaSeenModel;
    }

    @SerializedName("meta")
    private final MetaSeenModel meta;

    // Each set bit in the mask replaces the matching argument with null.
    public ProvinceModel(List<ProvinceDataModel> data, MetaSeenModel meta, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : data, (i & 2) != 0 ? null : meta);
    }

    public ProvinceModel() {
        // 3 sets both mask bits, so data and meta start null and getData returns null for an
        // instance built this way.
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProvinceModel) {
                ProvinceModel provinceModel = (ProvinceModel) other;
                // The lists are compared through List.equals, so they must hold equal elements in
                // the same order.
                if (!Intrinsics.areEqual(this.data, provinceModel.data) || !Intrinsics.areEqual(this.meta, provinceModel.meta)) {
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
        MetaSeenModel metaSeenModel = this.meta;
        return result + (metaSeenModel != null ? metaSeenModel.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ProvinceModel(data=" + this.data + ", meta=" + this.meta + ")";
    }
}
