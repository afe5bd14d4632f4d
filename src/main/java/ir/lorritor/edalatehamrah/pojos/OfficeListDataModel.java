/*
 * Describes one office as fourteen immutable, nullable strings mapped by Gson: identity, manager,
 * address, avatar, coordinates, phone, zone and location names. It implements Parcelable so an
 * office can travel between Android components. writeToParcel writes the strings in field order,
 * and Creator.createFromParcel reads them back in that same order into the full constructor.
 * equals, hashCode and toString cover every field.
 */
package ir.lorritor.edalatehamrah.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OfficeListDataModel implements Parcelable {
    /**
     * This field order is repeated by hand in the constructor, writeToParcel, createFromParcel,
     * equals and hashCode. Adding or moving a field means updating all of them together.
     */
    @SerializedName("id")
    private final String id;
    @SerializedName("name")
    private final String name;
    @SerializedName("managerName")
    private final String managerName;
    @SerializedName("code")
    private final String code;
    @SerializedName("address")
    private final String address;
    @SerializedName("avatar")
    private final String avatar;
    @SerializedName("aboutMe")
    private final String aboutMe;
    /**
     * Coordinates arrive as strings, and nothing here checks that they parse as numbers. Any
     * numeric use needs parsing by the caller.
     */
    @SerializedName("latitude")
    private final String latitude;
    @SerializedName("longitude")
    private final String longitude;
    @SerializedName("telephone")
    private final String telephone;
    @SerializedName("zone")
    private final String zone;
    @SerializedName("subZone")
    private final String subZone;
    @SerializedName("provinceName")
    private final String provinceName;
    @SerializedName("cityName")
    private final String cityName;
    /**
     * Android looks up this public static field named CREATOR when unparceling. Renaming or
     * removing it breaks reading this type from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new OfficeListDataModel.Creator();

    public final String getAddress() {
        return this.address;
    }

    public final String getCityName() {
        return this.cityName;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final String getLongitude() {
        return this.longitude;
    }

    public final String getManagerName() {
        return this.managerName;
    }

    public final String getName() {
        return this.name;
    }

    public final String getProvinceName() {
        return this.provinceName;
    }

    public final String getSubZone() {
        return this.subZone;
    }

    public final String getTelephone() {
        return this.telephone;
    }

    public final String getZone() {
        return this.zone;
    }

    @Override
    public String toString() {
        return "OfficeListDataModel(id=" + this.id + ", name=" + this.name + ", managerName=" + this.managerName
                + ", code=" + this.code + ", address=" + this.address + ", avatar=" + this.avatar + ", aboutMe="
                + this.aboutMe + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", telephone="
                + this.telephone + ", zone=" + this.zone + ", subZone=" + this.subZone + ", provinceName="
                + this.provinceName + ", cityName=" + this.cityName + ")";
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with a multiply by 31 between each, and only
        // cityName is added without a final multiply. With id "a" (hash 97) and all else null, the
        // result is 97 times 31 to the thirteenth power, wrapped by int overflow.
        int result = (this.id != null ? this.id.hashCode() : 0) * 31;
        result = (result + (this.name != null ? this.name.hashCode() : 0)) * 31;
        result = (result + (this.managerName != null ? this.managerName.hashCode() : 0)) * 31;
        result = (result + (this.code != null ? this.code.hashCode() : 0)) * 31;
        result = (result + (this.address != null ? this.address.hashCode() : 0)) * 31;
        result = (result + (this.avatar != null ? this.avatar.hashCode() : 0)) * 31;
        result = (result + (this.aboutMe != null ? this.aboutMe.hashCode() : 0)) * 31;
        result = (result + (this.latitude != null ? this.latitude.hashCode() : 0)) * 31;
        result = (result + (this.longitude != null ? this.longitude.hashCode() : 0)) * 31;
        result = (result + (this.telephone != null ? this.telephone.hashCode() : 0)) * 31;
        result = (result + (this.zone != null ? this.zone.hashCode() : 0)) * 31;
        result = (result + (this.subZone != null ? this.subZone.hashCode() : 0)) * 31;
        result = (result + (this.provinceName != null ? this.provinceName.hashCode() : 0)) * 31;
        return result + (this.cityName != null ? this.cityName.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OfficeListDataModel) {
                OfficeListDataModel model = (OfficeListDataModel) other;
                // The && chain stops at the first differing field, so a comparison costs at most
                // fourteen string checks.
                if (Intrinsics.areEqual(this.id, model.id)
                        && Intrinsics.areEqual(this.name, model.name)
                        && Intrinsics.areEqual(this.managerName, model.managerName)
                        && Intrinsics.areEqual(this.code, model.code)
                        && Intrinsics.areEqual(this.address, model.address)
                        && Intrinsics.areEqual(this.avatar, model.avatar)
                        && Intrinsics.areEqual(this.aboutMe, model.aboutMe)
                        && Intrinsics.areEqual(this.latitude, model.latitude)
                        && Intrinsics.areEqual(this.longitude, model.longitude)
                        && Intrinsics.areEqual(this.telephone, model.telephone)
                        && Intrinsics.areEqual(this.zone, model.zone)
                        && Intrinsics.areEqual(this.subZone, model.subZone)
                        && Intrinsics.areEqual(this.provinceName, model.provinceName)
                        && Intrinsics.areEqual(this.cityName, model.cityName)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public OfficeListDataModel(String id, String name, String managerName, String code, String address, String avatar, String aboutMe, String latitude, String longitude, String telephone, String zone, String subZone, String provinceName, String cityName) {
        this.id = id;
        this.name = name;
        this.managerName = managerName;
        this.code = code;
        this.address = address;
        this.avatar = avatar;
        this.aboutMe = aboutMe;
        this.latitude = latitude;
        this.longitude = longitude;
        this.telephone = telephone;
        this.zone = zone;
        this.subZone = subZone;
        this.provinceName = provinceName;
        this.cityName = cityName;
    }

    public OfficeListDataModel() {
        // 16383 is 2 to the 14th minus 1, which sets one bit for each of the fourteen fields, so
        // all of them start null.
        this((String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 16383, (DefaultConstructorMarker) null);
    }

    // Arguments whose bit is set in mask default to null.
    public OfficeListDataModel(String id, String name, String managerName, String code, String address, String avatar, String aboutMe, String latitude, String longitude, String telephone, String zone, String subZone, String provinceName, String cityName, int mask, DefaultConstructorMarker marker) {
        // Bit values 1, 2, 4 and so on up to 8192 guard the arguments in order. For example, mask
        // 8192 nulls only cityName and keeps the other thirteen values.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : managerName,
                (mask & 8) != 0 ? null : code, (mask & 16) != 0 ? null : address, (mask & 32) != 0 ? null : avatar,
                (mask & 64) != 0 ? null : aboutMe, (mask & 128) != 0 ? null : latitude,
                (mask & 256) != 0 ? null : longitude, (mask & 512) != 0 ? null : telephone,
                (mask & 1024) != 0 ? null : zone, (mask & 2048) != 0 ? null : subZone,
                (mask & 4096) != 0 ? null : provinceName, (mask & 8192) != 0 ? null : cityName);
    }

    @Override
    public int describeContents() {
        // 0 reports that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Parcel.writeString accepts null, and readString later returns null for it, so null
        // fields round-trip without a separate flag. This write order must match the read order in
        // Creator.createFromParcel exactly, or values shift into the wrong fields.
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.managerName);
        parcel.writeString(this.code);
        parcel.writeString(this.address);
        parcel.writeString(this.avatar);
        parcel.writeString(this.aboutMe);
        parcel.writeString(this.latitude);
        parcel.writeString(this.longitude);
        parcel.writeString(this.telephone);
        parcel.writeString(this.zone);
        parcel.writeString(this.subZone);
        parcel.writeString(this.provinceName);
        parcel.writeString(this.cityName);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the fourteen readString calls fill id
            // through cityName in the order writeToParcel wrote them.
            return new OfficeListDataModel(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public Object[] newArray(int size) {
            // Returns a typed array of the requested length for Parcel's array reading; its
            // entries start null.
            return new OfficeListDataModel[size];
        }
    }
}
