/*
 * Holds one judiciary unit that Gson reads from JSON and that crosses screens as a Parcel.
 * writeToParcel and Creator.createFromParcel must stay in step: three strings first, then each
 * optional Boolean as a presence int plus a value int when present, then checked as one int.
 * Fields are final and each getter returns its field as stored.
 */
package ir.lorritor.edalatehamrah.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One judiciary unit. Parcelable because unit lists travel in a Bundle. checked is a primitive,
 * so it reads as false when the key is absent.
 */
public final class JudiciaryUnitsModel implements Parcelable {
    /**
     * Android finds this field by the name CREATOR when it rebuilds the object, so it must stay
     * public, static and so named.
     */
    public static final Parcelable.Creator CREATOR = new Creator();

    @SerializedName("id")
    private final String id;
    @SerializedName("code")
    private final String code;
    @SerializedName("unitName")
    private final String unitName;
    @SerializedName("hasChildUnit")
    private final Boolean hasChildUnit;
    @SerializedName("hasSelectUnit")
    private final Boolean hasSelectUnit;
    @SerializedName("checked")
    private final boolean checked;

    public JudiciaryUnitsModel(String id, String code, String unitName, Boolean hasChildUnit, Boolean hasSelectUnit, boolean checked) {
        this.id = id;
        this.code = code;
        this.unitName = unitName;
        this.hasChildUnit = hasChildUnit;
        this.hasSelectUnit = hasSelectUnit;
        this.checked = checked;
    }

    public final String getId() {
        return this.id;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getUnitName() {
        return this.unitName;
    }

    /**
     * May return null, and unboxing it straight into a boolean then throws NullPointerException.
     */
    public final Boolean getHasChildUnit() {
        return this.hasChildUnit;
    }

    public final Boolean getHasSelectUnit() {
        return this.hasSelectUnit;
    }

    public final boolean getChecked() {
        return this.checked;
    }

    @Override
    public int describeContents() {
        // Nothing written is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.code);
        parcel.writeString(this.unitName);
        // Each Boolean is a presence int, followed by its value only when present.
        if (this.hasChildUnit != null) {
            parcel.writeInt(1);
            // For example, true writes 1 then 1, false writes 1 then 0, and null writes only 0, so
            // the record length varies with the values.
            parcel.writeInt(this.hasChildUnit ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        if (this.hasSelectUnit != null) {
            parcel.writeInt(1);
            parcel.writeInt(this.hasSelectUnit ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        // checked gets no presence int because it cannot be null, and it is the last int the
        // reader takes.
        parcel.writeInt(this.checked ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator<JudiciaryUnitsModel> {
        @Override
        public final JudiciaryUnitsModel createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the reads follow the write order.
            return new JudiciaryUnitsModel(in.readString(), in.readString(), in.readString(),
                    in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null,
                    in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null,
                    in.readInt() != 0);
        }

        @Override
        public final JudiciaryUnitsModel[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new JudiciaryUnitsModel[size];
        }
    }
}
