/*
 * Holds four strings describing a device (id, platform, brand and model), bound to the JSON keys
 * of the same names. Nothing here assigns the fields, so they stay null unless a deserializer such
 * as Gson fills them. Only model and platform have getters; id and brand appear only in equals,
 * hashCode and toString.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Device {
    @SerializedName("brand")
    private String brand;
    @SerializedName("id")
    private String id;
    @SerializedName("model")
    private String model;
    @SerializedName("platform")
    private String platform;

    public final String getModel() {
        return this.model;
    }

    public final String getPlatform() {
        return this.platform;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Device) {
                Device device = (Device) obj;
                // Fields are compared in the order id, platform, brand, model. A null on one side
                // equals only a null on the other.
                if (Intrinsics.areEqual(this.id, device.id) && Intrinsics.areEqual(this.platform, device.platform) && Intrinsics.areEqual(this.brand, device.brand) && Intrinsics.areEqual(this.model, device.model)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.id;
        int i = 0;
        // With only id set, the result is id.hashCode()*31^3, because each later null multiplies
        // by 31 and adds 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.platform;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.brand;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.model;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        return "Device(id=" + this.id + ", platform=" + this.platform + ", brand=" + this.brand + ", model=" + this.model + ")";
    }
}
