/*
 * Wraps a JSON response whose data key holds a list of AppointmentListDataModel records and whose
 * meta key holds a MetaSeenModel, with Gson using the @SerializedName keys. Both fields are final
 * and may be null, either when built by the no-argument constructor or when the JSON lacks the
 * key.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppointmentListModel {
    @SerializedName("data")
    private final List<AppointmentListDataModel> data;

    @SerializedName("meta")
    private final MetaSeenModel meta;

    public AppointmentListModel(List<AppointmentListDataModel> list, MetaSeenModel metaSeenModel) {
        this.data = list;
        this.meta = metaSeenModel;
    }

    public final List<AppointmentListDataModel> getData() {
        return this.data;
    }

    public final MetaSeenModel getMeta() {
        return this.meta;
    }

    // Every argument whose bit is set in mask is replaced by null.
    public AppointmentListModel(List list, MetaSeenModel metaSeenModel, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : list, (mask & 2) != 0 ? null : metaSeenModel);
    }

    public AppointmentListModel() {
        // Mask 3 sets both bits, so data and meta start null.
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AppointmentListModel) {
                AppointmentListModel appointmentListModel = (AppointmentListModel) obj;
                // Lists are equal when they hold equal elements in the same order, compared
                // through AppointmentListDataModel.equals, so two responses with the same records
                // in the same order are equal. Two nulls also match.
                if (Intrinsics.areEqual(this.data, appointmentListModel.data) && Intrinsics.areEqual(this.meta, appointmentListModel.meta)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<AppointmentListDataModel> list = this.data;
        int metaHash = 0;
        // A null part counts as 0. Example: an empty list (hash 1) with a null meta gives 1 × 31 +
        // 0 = 31.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        MetaSeenModel metaSeenModel = this.meta;
        if (metaSeenModel != null) {
            metaHash = metaSeenModel.hashCode();
        }
        return hashCode + metaHash;
    }

    @Override
    public String toString() {
        return "AppointmentListModel(data=" + this.data + ", meta=" + this.meta + ")";
    }
}
