/*
 * Holds one created office appointment that Gson reads from JSON and that is handed to another
 * screen as a Parcel. The seven strings are written in field order, and Creator reads them back in
 * that order straight into the constructor, whose parameter order must match. Swapping two
 * parameters would still compile but would silently exchange the values, since all seven are
 * strings. Fields are final and any of them may be null.
 */
package ir.lorritor.edalatehamrah.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A created office appointment. Parcelable because it travels in a Bundle to the follow-up
 * detail screen.
 */
public final class OfficeAppointmentDataModel implements Parcelable {
    /**
     * Android finds this field by the name CREATOR when it rebuilds the object from a Bundle.
     */
    public static final Parcelable.Creator CREATOR = new Creator();

    @SerializedName("traceCode")
    private final String traceCode;
    @SerializedName("persianDate")
    private final String persianDate;
    @SerializedName("time")
    private final String time;
    @SerializedName("officeName")
    private final String officeName;
    @SerializedName("address")
    private final String address;
    @SerializedName("officeTelephone")
    private final String officeTelephone;
    @SerializedName("documentNumber")
    private final String documentNumber;

    /**
     * The parameter order is the parcel order, because createFromParcel passes its reads by
     * position.
     */
    public OfficeAppointmentDataModel(String traceCode, String persianDate, String time, String officeName, String address, String officeTelephone, String documentNumber) {
        this.traceCode = traceCode;
        this.persianDate = persianDate;
        this.time = time;
        this.officeName = officeName;
        this.address = address;
        this.officeTelephone = officeTelephone;
        this.documentNumber = documentNumber;
    }

    public final String getTraceCode() {
        return this.traceCode;
    }

    public final String getPersianDate() {
        return this.persianDate;
    }

    public final String getTime() {
        return this.time;
    }

    public final String getOfficeName() {
        return this.officeName;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getOfficeTelephone() {
        return this.officeTelephone;
    }

    public final String getDocumentNumber() {
        return this.documentNumber;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.traceCode);
        parcel.writeString(this.persianDate);
        parcel.writeString(this.time);
        parcel.writeString(this.officeName);
        parcel.writeString(this.address);
        parcel.writeString(this.officeTelephone);
        // documentNumber is written last, so it is the last string the reader takes. A new field
        // must go in at the same place in the constructor, in writeToParcel and in
        // createFromParcel.
        parcel.writeString(this.documentNumber);
    }

    public static final class Creator implements Parcelable.Creator<OfficeAppointmentDataModel> {
        @Override
        public final OfficeAppointmentDataModel createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the reads follow the write order.
            return new OfficeAppointmentDataModel(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public final OfficeAppointmentDataModel[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new OfficeAppointmentDataModel[size];
        }
    }
}
