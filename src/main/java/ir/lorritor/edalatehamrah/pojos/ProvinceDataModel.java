/*
 * Represents one place entry with an id, a name, a parent id and coordinates, all kept as strings.
 * It is read from JSON through Gson and passed between Android components as a Parcelable.
 * writeToParcel emits the five strings in a fixed order, and the nested Creator reads them back in
 * that same order into the full constructor, so the two must change together. equals, hashCode and
 * toString cover all five fields.
 */
package ir.lorritor.edalatehamrah.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProvinceDataModel implements Parcelable {
    /**
     * Android finds this static field by the name CREATOR to rebuild instances from a Parcel. It
     * is declared with the raw Creator type, so createFromParcel returns Object.
     */
    public static final Parcelable.Creator CREATOR = new ProvinceDataModel.Creator();
    @SerializedName("id")
    private final String id;
    @SerializedName("name")
    private final String name;
    @SerializedName("parentId")
    private final String parentId;
    /**
     * The coordinates are stored as text, not numbers; this class does no parsing.
     */
    @SerializedName("latitude")
    private final String latitude;
    @SerializedName("longitude")
    private final String longitude;

    public ProvinceDataModel(String id, String name, String parentId, String latitude, String longitude) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    // Each set bit in the mask replaces the matching argument with null.
    public ProvinceDataModel(String id, String name, String parentId, String latitude, String longitude, int i, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8 and 16 null id, name, parentId, latitude and longitude. The no-argument
        // constructor passes 31, which nulls all five.
        this((i & 1) != 0 ? null : id, (i & 2) != 0 ? null : name, (i & 4) != 0 ? null : parentId,
                (i & 8) != 0 ? null : latitude, (i & 16) != 0 ? null : longitude);
    }

    public ProvinceDataModel() {
        this(null, null, null, null, null, 31, null);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProvinceDataModel) {
                ProvinceDataModel provinceDataModel = (ProvinceDataModel) other;
                if (!Intrinsics.areEqual(this.id, provinceDataModel.id)
                        || !Intrinsics.areEqual(this.name, provinceDataModel.name)
                        || !Intrinsics.areEqual(this.parentId, provinceDataModel.parentId)
                        || !Intrinsics.areEqual(this.latitude, provinceDataModel.latitude)
                        || !Intrinsics.areEqual(this.longitude, provinceDataModel.longitude)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Expands to (((id * 31 + name) * 31 + parentId) * 31 + latitude) * 31, with 0 for each
        // null field. longitude is added next without a further * 31.
        int result = ((((((((this.id != null ? this
                .id.hashCode() : 0)) * 31) + (this.name != null ? this
                .name.hashCode() : 0)) * 31) + (this.parentId != null ? this
                .parentId.hashCode() : 0)) * 31) + (this.latitude != null ? this
                .latitude.hashCode() : 0)) * 31;
        String longitude = this.longitude;
        return result + (longitude != null ? longitude.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ProvinceDataModel(id=" + this.id + ", name=" + this.name + ", parentId=" + this.parentId + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order fixes the parcel layout. Creator reads id, name, parentId, latitude and
        // longitude in exactly this sequence, so swapping any two writes would swap those fields
        // when the object is read back.
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.parentId);
        parcel.writeString(this.latitude);
        parcel.writeString(this.longitude);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the five readString calls consume the
            // parcel in write order. readString returns null wherever a null string was written.
            return new ProvinceDataModel(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new ProvinceDataModel[size];
        }
    }
}
