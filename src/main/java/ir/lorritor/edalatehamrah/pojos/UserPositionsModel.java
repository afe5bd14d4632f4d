/*
 * Holds a JSON response of unit user positions plus a meta object; Gson maps the "data" and "meta"
 * keys onto the two final fields. Both fields may be null, and equals, hashCode and toString all
 * accept null.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UserPositionsModel {
    @SerializedName("data")
    private final List<UnitUserPositionsModel> data;
    @SerializedName("meta")
    private final MetaModel meta;

    public UserPositionsModel(List<UnitUserPositionsModel> list, MetaModel metaModel) {
        this.data = list;
        this.meta = metaModel;
    }

    public final List<UnitUserPositionsModel> getData() {
        return this.data;
    }

    public final MetaModel getMeta() {
        return this.meta;
    }

    /**
     * Default-argument form: each set bit in mask replaces that argument with null (bit 1 for
     * list, bit 2 for metaModel). The marker is never read.
     */
    public UserPositionsModel(List list, MetaModel metaModel, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : list, (mask & 2) != 0 ? null : metaModel);
    }

    /**
     * Mask 3 sets both bits, so both fields start null.
     */
    public UserPositionsModel() {
        this(null, null, 3, null);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UserPositionsModel) {
                UserPositionsModel userPositionsModel = (UserPositionsModel) obj;
                // Intrinsics.areEqual counts two nulls as equal, so two empty instances compare
                // equal.
                if (Intrinsics.areEqual(this.data, userPositionsModel.data) && Intrinsics.areEqual(this.meta, userPositionsModel.meta)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        List<UnitUserPositionsModel> list = this.data;
        int lastHash = 0;
        // Example: an empty list hashes to 1 under the List contract, so with null meta the result
        // is 1 * 31 + 0 = 31.
        int hash = (list != null ? list.hashCode() : 0) * 31;
        MetaModel metaModel = this.meta;
        if (metaModel != null) {
            lastHash = metaModel.hashCode();
        }
        return hash + lastHash;
    }

    public String toString() {
        return "UserPositionsModel(data=" + this.data + ", meta=" + this.meta + ")";
    }
}
