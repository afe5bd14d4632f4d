/*
 * Lets a list of offices and six location strings be mapped by Gson and passed between Android
 * components. writeToParcel emits a presence flag, then the list size and each office's own string
 * layout, then the six strings. Creator.createFromParcel reads that same sequence back and
 * rebuilds each office through OfficeListDataModel.CREATOR. Since a parcel carries no field names,
 * the two methods must stay in lockstep. equals, hashCode and toString cover all seven fields.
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

/**
 * Parcelable bundle of an office list plus province, city, code, id, provinceId and cityId
 * strings. The list is parceled inline, ahead of the strings.
 */
public final class OfficeListReqModel implements Parcelable {
    public final List<OfficeListDataModel> getData() {
        return this.data;
    }

    public final String getProvince() {
        return this.province;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getId() {
        return this.id;
    }

    public final String getProvinceId() {
        return this.provinceId;
    }

    public final String getCityId() {
        return this.cityId;
    }

    /**
     * The list is held by reference, and this class never copies it.
     */
    @SerializedName("data")
    private final List<OfficeListDataModel> data;
    @SerializedName("province")
    private final String province;
    @SerializedName("city")
    private final String city;
    @SerializedName("code")
    private final String code;
    @SerializedName("id")
    private final String id;
    @SerializedName("provinceId")
    private final String provinceId;
    @SerializedName("cityId")
    private final String cityId;
    public static final Parcelable.Creator CREATOR = new OfficeListReqModel.Creator();

    @Override
    public String toString() {
        return "OfficeListReqModel(data=" + this.data + ", province=" + this.province + ", city=" + this.city
                + ", code=" + this.code + ", id=" + this.id + ", provinceId=" + this.provinceId + ", cityId=" + this.cityId + ")";
    }

    @Override
    public int hashCode() {
        // With an empty data list (hash 1) and all strings null, the result is 1 times 31 to the
        // sixth power, which is 887503681.
        int result = (this.data != null ? this.data.hashCode() : 0) * 31;
        result = (result + (this.province != null ? this.province.hashCode() : 0)) * 31;
        result = (result + (this.city != null ? this.city.hashCode() : 0)) * 31;
        result = (result + (this.code != null ? this.code.hashCode() : 0)) * 31;
        result = (result + (this.id != null ? this.id.hashCode() : 0)) * 31;
        result = (result + (this.provinceId != null ? this.provinceId.hashCode() : 0)) * 31;
        return result + (this.cityId != null ? this.cityId.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OfficeListReqModel) {
                OfficeListReqModel model = (OfficeListReqModel) other;
                // Lists compare element by element through OfficeListDataModel.equals, so two
                // requests holding the same offices in a different order are unequal.
                if (Intrinsics.areEqual(this.data, model.data) && Intrinsics.areEqual(this.province, model.province) && Intrinsics.areEqual(this.city, model.city) && Intrinsics.areEqual(this.code, model.code) && Intrinsics.areEqual(this.id, model.id) && Intrinsics.areEqual(this.provinceId, model.provinceId) && Intrinsics.areEqual(this.cityId, model.cityId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public OfficeListReqModel(List<OfficeListDataModel> data, String province, String city, String code, String id, String provinceId, String cityId) {
        this.data = data;
        this.province = province;
        this.city = city;
        this.code = code;
        this.id = id;
        this.provinceId = provinceId;
        this.cityId = cityId;
    }

    public OfficeListReqModel() {
        // 127 sets the seven low bits, so all seven fields start null.
        this((List) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 127, (DefaultConstructorMarker) null);
    }

    // Arguments whose bit is set in mask default to null.
    public OfficeListReqModel(List data, String province, String city, String code, String id, String provinceId, String cityId, int mask, DefaultConstructorMarker marker) {
        // Bit 1 guards data, and bits 2 through 64 guard the six strings in order. Mask 64 alone
        // nulls only cityId.
        this((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? null : province, (mask & 4) != 0 ? null : city,
                (mask & 8) != 0 ? null : code, (mask & 16) != 0 ? null : id, (mask & 32) != 0 ? null : provinceId,
                (mask & 64) != 0 ? null : cityId);
    }

    @Override
    public int describeContents() {
        // 0 means nothing in the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        List<OfficeListDataModel> list = this.data;
        // A leading flag tells whether the list is present.
        if (list != null) {
            parcel.writeInt(1);
            // The size goes ahead of the elements so the reader knows how many office records to
            // consume. An empty list writes flag 1 and size 0, which reads back as an empty list
            // rather than null.
            parcel.writeInt(list.size());
            Iterator<OfficeListDataModel> iterator = list.iterator();

            while (iterator.hasNext()) {
                OfficeListDataModel model = iterator.next();
                // Each office is written through its own writeToParcel with no per-element marker.
                // Every element must therefore be non-null, and the reader expects exactly size
                // office records to follow.
                model.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }

        // The strings come after the list, so they can only be read once all office records have
        // been consumed.
        parcel.writeString(this.province);
        parcel.writeString(this.city);
        parcel.writeString(this.code);
        parcel.writeString(this.id);
        parcel.writeString(this.provinceId);
        parcel.writeString(this.cityId);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            ArrayList<OfficeListDataModel> list = null;
            // A zero flag means the list was null and leaves list null, which keeps null and empty
            // distinct after the round trip.
            if (in.readInt() != 0) {
                int count = in.readInt();
                // The count sizes the ArrayList up front; the loop then counts it down to zero,
                // reading one office per pass.
                list = new ArrayList<>(count);

                while (count != 0) {
                    list.add((OfficeListDataModel) OfficeListDataModel.CREATOR.createFromParcel(in));
                    --count;
                }
            }

            // The six readString arguments are evaluated left to right, which matches the
            // province-to-cityId write order.
            return new OfficeListReqModel(list, in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public Object[] newArray(int size) {
            // Returns an array of nulls sized for Parcel's array reading.
            return new OfficeListReqModel[size];
        }
    }
}
