/*
 * Response wrapper that pairs an AvailableTimeDataModel with a MetaModel, both nullable and read
 * through getters. The mask constructor nulls the selected arguments, and the no-argument
 * constructor passes mask 3 so both fields start null.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AvailableTimeModel {
    @SerializedName("data")
    private final AvailableTimeDataModel data;
    @SerializedName("meta")
    private final MetaModel meta;

    public AvailableTimeModel(AvailableTimeDataModel availableTimeDataModel, MetaModel metaModel) {
        this.data = availableTimeDataModel;
        this.meta = metaModel;
    }

    public final AvailableTimeDataModel getData() {
        return this.data;
    }

    public final MetaModel getMeta() {
        return this.meta;
    }

    // Each set bit of mask replaces the matching argument with null.
    public AvailableTimeModel(AvailableTimeDataModel availableTimeDataModel, MetaModel metaModel, int mask, DefaultConstructorMarker marker) {
        // Bit 0 (value 1) clears data and bit 1 (value 2) clears meta, so mask 2 keeps data and
        // drops meta.
        this((mask & 1) != 0 ? null : availableTimeDataModel, (mask & 2) != 0 ? null : metaModel);
    }

    public AvailableTimeModel() {
        this(null, null, 3, null);
    }


    /**
     * The same reference returns true at once. Otherwise data and meta are compared pairwise with
     * Intrinsics.areEqual.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AvailableTimeModel) {
                AvailableTimeModel availableTimeModel = (AvailableTimeModel) obj;
                if (Intrinsics.areEqual(this.data, availableTimeModel.data) && Intrinsics.areEqual(this.meta, availableTimeModel.meta)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }




    /**
     * Returns hash(data)*31 + hash(meta), with a null counting as 0. The hash of data folds all
     * ten of its own fields, so a change in any slot field changes this value too.
     */
    public int hashCode() {
        AvailableTimeDataModel availableTimeDataModel = this.data;
        int i = 0;
        int hashCode = (availableTimeDataModel != null ? availableTimeDataModel.hashCode() : 0) * 31;
        MetaModel metaModel = this.meta;
        if (metaModel != null) {
            i = metaModel.hashCode();
        }
        return hashCode + i;
    }


    public String toString() {
        return "AvailableTimeModel(data=" + this.data + ", meta=" + this.meta + ")";
    }
}
