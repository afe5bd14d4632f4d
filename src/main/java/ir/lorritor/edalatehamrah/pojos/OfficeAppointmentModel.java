/*
 * Holds a Gson-mapped response that pairs a "data" payload with a "meta" object. Both fields are
 * fixed after construction and may be null. Only data has a getter. equals, hashCode and toString
 * combine the two fields in declaration order, and Intrinsics.areEqual treats two nulls as equal.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OfficeAppointmentModel {
    public final OfficeAppointmentDataModel getData() {
        return this.data;
    }

    @SerializedName("data")
    private final OfficeAppointmentDataModel data;
    @SerializedName("meta")
    private final MetaSeenModel meta;

    @Override
    public String toString() {
        return "OfficeAppointmentModel(data=" + this.data + ", meta=" + this.meta + ")";
    }

    @Override
    public int hashCode() {
        // A null field counts as 0, so an instance with both fields null hashes to 0. With data
        // hashing to h and meta null, the result is 31*h.
        int result = (this.data != null ? this.data.hashCode() : 0) * 31;
        return result + (this.meta != null ? this.meta.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OfficeAppointmentModel) {
                OfficeAppointmentModel model = (OfficeAppointmentModel) other;
                if (Intrinsics.areEqual(this.data, model.data) && Intrinsics.areEqual(this.meta, model.meta)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public OfficeAppointmentModel(OfficeAppointmentDataModel data, MetaSeenModel meta) {
        this.data = data;
        this.meta = meta;
    }

    public OfficeAppointmentModel() {
        // Mask 3 sets bits 1 and 2, so both arguments become null whatever is passed.
        this((OfficeAppointmentDataModel) null, (MetaSeenModel) null, 3, (DefaultConstructorMarker) null);
    }

    // Arguments whose bit is set in mask default to null.
    public OfficeAppointmentModel(OfficeAppointmentDataModel data, MetaSeenModel meta, int mask, DefaultConstructorMarker marker) {
        // The marker argument is ignored and only the mask decides. With mask 2 the given data is
        // kept and meta becomes null.
        this((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? null : meta);
    }
}
