/*
 * Carries a list of office appointments, a single appointment, and a trace code under the JSON
 * keys list, data and traceCode; any of them may be null. It is Parcelable and writes its nested
 * appointments by calling their writeToParcel directly, then reads them back through
 * UserOfficeAppointmentDataModel.CREATOR, so this layout depends on that class's own parcel order.
 * Each nullable nested object is preceded by a presence int so that null survives the round trip.
 * Equality and hashing use all three fields in constructor order.
 */
package ir.lorritor.edalatehamrah.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UserOfficeAppointmentReqModel implements Parcelable {

    @SerializedName("data")
    private final UserOfficeAppointmentDataModel appointment;

    @SerializedName("list")
    private final List<UserOfficeAppointmentDataModel> appointmentList;

    @SerializedName("traceCode")
    private final String traceCode;

    /**
     * The constructor order is list, single appointment, trace code, which reverses the field
     * declaration order for the first two. The parcel layout and the mask bits both follow this
     * constructor order.
     */
    public UserOfficeAppointmentReqModel(List<UserOfficeAppointmentDataModel> appointmentList, UserOfficeAppointmentDataModel appointment, String traceCode) {
        this.appointmentList = appointmentList;
        this.appointment = appointment;
        this.traceCode = traceCode;
    }

    public static final Parcelable.Creator CREATOR = new Creator();

    /**
    * getAppointment
    * @return UserOfficeAppointmentDataModel 
    */
    public final UserOfficeAppointmentDataModel getAppointment() {
        return this.appointment;
    }


    /**
    * getAppointmentList
    * @return List 
    */
    public final List<UserOfficeAppointmentDataModel> getAppointmentList() {
        return this.appointmentList;
    }


    /**
    * getTraceCode
    * @return String 
    */
    public final String getTraceCode() {
        return this.traceCode;
    }

    /**
     * Bit 1 nulls the list, bit 2 the single appointment and bit 4 the trace code; the default
     * constructor passes 7 to null all three.
     */
    public UserOfficeAppointmentReqModel(List list, UserOfficeAppointmentDataModel userOfficeAppointmentDataModel, String str, int i2, DefaultConstructorMarker marker) {
        this((i2 & 1) != 0 ? null : list, (i2 & 2) != 0 ? null : userOfficeAppointmentDataModel, (i2 & 4) != 0 ? null : str);
    }

    public UserOfficeAppointmentReqModel() {
        this(null, null, null, 7, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UserOfficeAppointmentReqModel) {
                if (Intrinsics.areEqual(this.appointmentList, ((UserOfficeAppointmentReqModel) other).appointmentList)) {
                    if (Intrinsics.areEqual(this.appointment, ((UserOfficeAppointmentReqModel) other).appointment)) {
                        if (!Intrinsics.areEqual(this.traceCode, ((UserOfficeAppointmentReqModel) other).traceCode)) {
                            return false;
                        }
                    } else {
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
        List<UserOfficeAppointmentDataModel> list = this.appointmentList;
        // The running hash is multiplied by 31 before each later field is added, giving (list*31 +
        // appointment)*31 + traceCode, with 0 for any null part.
        int iHashCode = (list != null ? list.hashCode() : 0) * 31;
        UserOfficeAppointmentDataModel userOfficeAppointmentDataModel = this.appointment;
        int iHashCode2 = (iHashCode + (userOfficeAppointmentDataModel != null ? userOfficeAppointmentDataModel.hashCode() : 0)) * 31;
        String str = this.traceCode;
        return iHashCode2 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "UserOfficeAppointmentReqModel(list=" + this.appointmentList + ", data=" + this.appointment + ", traceCode=" + this.traceCode + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        List<UserOfficeAppointmentDataModel> list = this.appointmentList;
        // A present list is written as 1, then its size, then each element's five strings; a null
        // list is a single 0. An empty list writes 1,0 and reads back as an empty list, not null.
        if (list != null) {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            Iterator<UserOfficeAppointmentDataModel> it = list.iterator();
            while (it.hasNext()) {
                // Nested elements are always written with flags 0, whatever flags value the outer
                // call received.
                it.next().writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        UserOfficeAppointmentDataModel userOfficeAppointmentDataModel = this.appointment;
        // The single appointment uses the same presence scheme: 1 followed by its five strings, or
        // just 0.
        if (userOfficeAppointmentDataModel != null) {
            parcel.writeInt(1);
            userOfficeAppointmentDataModel.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        // Written last, after both nested blocks, and read last in createFromParcel.
        parcel.writeString(this.traceCode);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            ArrayList<UserOfficeAppointmentDataModel> arrayList;
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            if (parcel.readInt() != 0) {
                int i2 = parcel.readInt();
                arrayList = new ArrayList<>(i2);
                // Counts down from the stored size, reading one nested appointment per pass. With
                // a size of 2 it reads exactly two entries and stops when the count reaches 0.
                while (i2 != 0) {
                    arrayList.add((UserOfficeAppointmentDataModel) UserOfficeAppointmentDataModel.CREATOR.createFromParcel(parcel));
                    i2--;
                }
            } else {
                arrayList = null;
            }
            // The list block has already been consumed, and arguments evaluate left to right. So
            // the appointment's presence int and body are read before traceCode, matching the
            // write order.
            return new UserOfficeAppointmentReqModel(arrayList, parcel.readInt() != 0 ? (UserOfficeAppointmentDataModel) UserOfficeAppointmentDataModel.CREATOR.createFromParcel(parcel) : null, parcel.readString());
        }

        @Override
        public final Object[] newArray(int i2) {
            return new UserOfficeAppointmentReqModel[i2];
        }
    }
}
