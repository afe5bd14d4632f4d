/*
 * Wraps a JSON response whose data key holds a list of JudiciaryUnitsModel entries and whose meta
 * key holds a MetaModel, with Gson using the @SerializedName keys. Both fields are final and
 * nullable. The no-argument constructor leaves both null, and Gson fills in whichever keys the
 * JSON contains.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppointmentUnitModel {
    @SerializedName("data")
    private final List<JudiciaryUnitsModel> data;

    @SerializedName("meta")
    private final MetaModel meta;

    public AppointmentUnitModel(List<JudiciaryUnitsModel> list, MetaModel metaModel) {
        this.data = list;
        this.meta = metaModel;
    }

    public final List<JudiciaryUnitsModel> getData() {
        return this.data;
    }

    public final MetaModel getMeta() {
        return this.meta;
    }

    // Every argument whose bit is set in mask is replaced by null.
    public AppointmentUnitModel(List list, MetaModel metaModel, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : list, (mask & 2) != 0 ? null : metaModel);
    }

    public AppointmentUnitModel() {
        // Mask 3 has both bits set, so data and meta start null.
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AppointmentUnitModel) {
                AppointmentUnitModel appointmentUnitModel = (AppointmentUnitModel) obj;
                // Two nulls count as equal. Lists match when they hold equal elements in the same
                // order.
                if (Intrinsics.areEqual(this.data, appointmentUnitModel.data) && Intrinsics.areEqual(this.meta, appointmentUnitModel.meta)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<JudiciaryUnitsModel> list = this.data;
        int metaHash = 0;
        // The result is the list's hash times 31 plus the meta hash, with null parts counting as
        // 0. An empty list with a null meta gives 1 × 31 + 0 = 31.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        MetaModel metaModel = this.meta;
        if (metaModel != null) {
            metaHash = metaModel.hashCode();
        }
        return hashCode + metaHash;
    }

    @Override
    public String toString() {
        return "AppointmentUnitModel(data=" + this.data + ", meta=" + this.meta + ")";
    }
}
