/*
 * Wraps an appointments response: "data" becomes a list of UserOfficeAppointmentDataModel and
 * "meta" becomes a MetaSeenModel. The no-argument constructor leaves both null, so a missing key
 * stays null rather than becoming an empty list. The wrapper is not Parcelable itself, though its
 * elements are.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UserOfficeAppointmentModel {

    @SerializedName("data")
    private final List<UserOfficeAppointmentDataModel> appointments;

    @SerializedName("meta")
    private final MetaSeenModel meta;

    public UserOfficeAppointmentModel(List<UserOfficeAppointmentDataModel> appointments, MetaSeenModel meta) {
        this.appointments = appointments;
        this.meta = meta;
    }

    /**
    * getAppointments
    * @return List 
    */
    public final List<UserOfficeAppointmentDataModel> getAppointments() {
        return this.appointments;
    }


    /**
    * getMeta
    * @return MetaSeenModel 
    */
    public final MetaSeenModel getMeta() {
        return this.meta;
    }

    /**
     * Bit 1 nulls the list and bit 2 nulls the meta; the default constructor passes 3 to null
     * both.
     */
    public UserOfficeAppointmentModel(List list, MetaSeenModel metaSeenModel, int i2, DefaultConstructorMarker marker) {
        this((i2 & 1) != 0 ? null : list, (i2 & 2) != 0 ? null : metaSeenModel);
    }

    public UserOfficeAppointmentModel() {
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UserOfficeAppointmentModel) {
                if (Intrinsics.areEqual(this.appointments, ((UserOfficeAppointmentModel) other).appointments)) {
                    if (!Intrinsics.areEqual(this.meta, ((UserOfficeAppointmentModel) other).meta)) {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<UserOfficeAppointmentDataModel> list = this.appointments;
        int iHashCode = list != null ? list.hashCode() : 0;
        MetaSeenModel metaSeenModel = this.meta;
        // Combines the hashes as list*31 + meta, using 0 for null. List.hashCode depends on each
        // appointment's hashCode and on its position in the list.
        return (iHashCode * 31) + (metaSeenModel != null ? metaSeenModel.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Labels the list as data, its JSON key, rather than by the field name appointments.
        return "UserOfficeAppointmentModel(data=" + this.appointments + ", meta=" + this.meta + ")";
    }
}
