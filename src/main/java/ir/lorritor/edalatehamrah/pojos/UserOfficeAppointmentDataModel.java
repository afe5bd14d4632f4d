/*
 * Holds one office appointment as read from JSON: trace code, date, time, office name and address,
 * all nullable strings stored unparsed. It is Parcelable so it can be handed between Android
 * components. UserOfficeAppointmentReqModel also writes it into its own parcel by calling
 * writeToParcel and CREATOR directly. writeToParcel and the nested Creator share one order
 * (traceCode, date, time, officeName, address), which is the constructor's order rather than the
 * field declaration order. equals and hashCode cover all five fields in that same order.
 */
package ir.lorritor.edalatehamrah.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserOfficeAppointmentDataModel implements Parcelable {

    @SerializedName("address")
    private final String address;

    /**
     * The date and time arrive as separate strings and are never combined or validated in this
     * class.
     */
    @SerializedName("appointmentDate")
    private final String appointmentDate;

    @SerializedName("appointmentTime")
    private final String appointmentTime;

    @SerializedName("officeName")
    private final String officeName;

    @SerializedName("traceCode")
    private final String traceCode;

    /**
     * The argument order, not the field order, defines both the parcel layout and the bit-mask
     * positions, so any reordering must change them together.
     */
    public UserOfficeAppointmentDataModel(String traceCode, String appointmentDate, String appointmentTime, String officeName, String address) {
        this.traceCode = traceCode;
        this.appointmentDate = appointmentDate;
        this.appointmentTime = appointmentTime;
        this.officeName = officeName;
        this.address = address;
    }

    /**
     * Android looks this field up by name when unparcelling, and UserOfficeAppointmentReqModel's
     * Creator also calls it directly for nested entries.
     */
    public static final Parcelable.Creator CREATOR = new Creator();

    /**
    * getAddress
    * @return String 
    */
    public final String getAddress() {
        return this.address;
    }


    /**
    * getAppointmentDate
    * @return String 
    */
    public final String getAppointmentDate() {
        return this.appointmentDate;
    }


    /**
    * getAppointmentTime
    * @return String 
    */
    public final String getAppointmentTime() {
        return this.appointmentTime;
    }


    /**
    * getOfficeName
    * @return String 
    */
    public final String getOfficeName() {
        return this.officeName;
    }


    /**
    * getTraceCode
    * @return String 
    */
    public final String getTraceCode() {
        return this.traceCode;
    }

    /**
     * Each bit of i2 nulls one argument in order: 1 traceCode, 2 appointmentDate, 4
     * appointmentTime, 8 officeName, 16 address. The marker is ignored. For example, i2 = 24 keeps
     * only the first three values.
     */
    public UserOfficeAppointmentDataModel(String str, String str2, String str3, String str4, String str5, int i2, DefaultConstructorMarker marker) {
        this((i2 & 1) != 0 ? null : str, (i2 & 2) != 0 ? null : str2, (i2 & 4) != 0 ? null : str3, (i2 & 8) != 0 ? null : str4, (i2 & 16) != 0 ? null : str5);
    }

    public UserOfficeAppointmentDataModel() {
        // 31 sets all five low bits, so every field starts null.
        this(null, null, null, null, null, 31, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UserOfficeAppointmentDataModel) {
                if (Intrinsics.areEqual(this.traceCode, ((UserOfficeAppointmentDataModel) other).traceCode)) {
                    if (Intrinsics.areEqual(this.appointmentDate, ((UserOfficeAppointmentDataModel) other).appointmentDate)) {
                        if (Intrinsics.areEqual(this.appointmentTime, ((UserOfficeAppointmentDataModel) other).appointmentTime)) {
                            if (Intrinsics.areEqual(this.officeName, ((UserOfficeAppointmentDataModel) other).officeName)) {
                                if (!Intrinsics.areEqual(this.address, ((UserOfficeAppointmentDataModel) other).address)) {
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
        String str = this.traceCode;
        int iHashCode = str != null ? str.hashCode() : 0;
        String str2 = this.appointmentDate;
        int iHashCode2 = str2 != null ? str2.hashCode() : 0;
        String str3 = this.appointmentTime;
        int iHashCode3 = str3 != null ? str3.hashCode() : 0;
        String str4 = this.officeName;
        int iHashCode4 = str4 != null ? str4.hashCode() : 0;
        String str5 = this.address;
        // Starts from traceCode's hash, then for each later field multiplies by 31 and adds its
        // hash, using 0 for null. This matches the field order used by equals.
        return ((((((iHashCode2 + (iHashCode * 31)) * 31) + iHashCode3) * 31) + iHashCode4) * 31) + (str5 != null ? str5.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "UserOfficeAppointmentDataModel(traceCode=" + this.traceCode + ", appointmentDate=" + this.appointmentDate + ", appointmentTime=" + this.appointmentTime + ", officeName=" + this.officeName + ", address=" + this.address + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // writeString accepts null and readString returns it as null, so no presence flags are
        // needed. However, these five writes must stay in the same order as the five reads in
        // createFromParcel.
        parcel.writeString(this.traceCode);
        parcel.writeString(this.appointmentDate);
        parcel.writeString(this.appointmentTime);
        parcel.writeString(this.officeName);
        parcel.writeString(this.address);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Each readString call consumes the next string, and Java evaluates constructor
            // arguments left to right. So the values land in traceCode, date, time, officeName and
            // address in the order they were written.
            return new UserOfficeAppointmentDataModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int i2) {
            // Allocates a typed array of the requested size, with every slot starting null.
            return new UserOfficeAppointmentDataModel[i2];
        }
    }
}
