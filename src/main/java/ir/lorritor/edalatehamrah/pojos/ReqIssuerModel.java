/*
 * Describes the issuing device and app install as eleven nullable strings, each tied to a JSON
 * key. Screen dimensions and the notification token are also kept as text. The object is
 * immutable: fields are set only in the constructor and there are no getters. Outside this class
 * the values therefore show up only through reflective serialization, such as Gson, or through
 * equals, hashCode and toString. The masked constructor and the no-argument constructor both lead
 * into the full constructor, which stores its arguments without checks.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReqIssuerModel {
    @SerializedName("osType")
     private final String osType;
    @SerializedName("osVersion")
     private final String osVersion;
    @SerializedName("uniqueIdentifier")
     private final String uniqueIdentifier;
    @SerializedName("platform")
     private final String platform;
    @SerializedName("brand")
     private final String brand;
    @SerializedName("model")
     private final String model;
    @SerializedName("appVersion")
     private final String appVersion;
    /**
     * screenWidth and screenHeight are strings, so any formatting or unit is up to whoever builds
     * the object. Nothing here parses them.
     */
    @SerializedName("screenWidth")
     private final String screenWidth;
    @SerializedName("screenHeight")
     private final String screenHeight;
    @SerializedName("notificationToken")
     private final String notificationToken;
    @SerializedName("store")
     private final String store;

    /**
     * No argument is null-checked, so any combination of nulls is accepted.
     */
    public ReqIssuerModel(String osType, String osVersion, String uniqueIdentifier, String platform, String brand, String model, String appVersion, String screenWidth, String screenHeight, String notificationToken, String store) {
        this.osType = osType;
        this.osVersion = osVersion;
        this.uniqueIdentifier = uniqueIdentifier;
        this.platform = platform;
        this.brand = brand;
        this.model = model;
        this.appVersion = appVersion;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.notificationToken = notificationToken;
        this.store = store;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with null
    public ReqIssuerModel(String osType, String osVersion, String uniqueIdentifier, String platform, String brand, String model, String appVersion, String screenWidth, String screenHeight, String notificationToken, String store, int mask, DefaultConstructorMarker marker) {
        // Bit values run 1, 2, 4 up to 0x400 in parameter order, so bit 0x10 nulls brand and 0x400
        // nulls store. The last test is written as == 0 with its branches swapped, which gives the
        // same result.
        this((mask & 1) != 0 ? null : osType, (mask & 2) != 0 ? null : osVersion, (mask & 4) != 0 ? null : uniqueIdentifier, (mask & 8) != 0 ? null : platform, (mask & 0x10) != 0 ? null : brand, (mask & 0x20) != 0 ? null : model, (mask & 0x40) != 0 ? null : appVersion, (mask & 0x80) != 0 ? null : screenWidth, (mask & 0x100) != 0 ? null : screenHeight, (mask & 0x200) != 0 ? null : notificationToken, (mask & 0x400) == 0 ? store : null);
    }

    public ReqIssuerModel() {
        // 2047 is 0x7FF, the eleven low bits all set, so every field starts null.
        this((String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, 2047, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ReqIssuerModel) {
                ReqIssuerModel other = (ReqIssuerModel)o;
                // All eleven fields must match, so a single differing value such as
                // notificationToken makes the objects unequal.
                if (Intrinsics.areEqual(osType, other.osType) && Intrinsics.areEqual(osVersion, other.osVersion) && Intrinsics.areEqual(uniqueIdentifier, other.uniqueIdentifier) && Intrinsics.areEqual(platform, other.platform) && Intrinsics.areEqual(brand, other.brand) && Intrinsics.areEqual(model, other.model) && Intrinsics.areEqual(appVersion, other.appVersion) && Intrinsics.areEqual(screenWidth, other.screenWidth) && Intrinsics.areEqual(screenHeight, other.screenHeight) && Intrinsics.areEqual(notificationToken, other.notificationToken) && Intrinsics.areEqual(store, other.store)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = osType;
        int last = 0;
        // Each field before store adds its hash (0 for null) and the total is then multiplied by
        // 31. store is added last without the multiply. With only osType set to "a" (97), the
        // result is 97 times 31 to the tenth power, wrapped to int.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = osVersion;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = uniqueIdentifier;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = platform;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = brand;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = model;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = appVersion;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = screenWidth;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = screenHeight;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = notificationToken;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = store;
        if (value != null) {
            last = value.hashCode();
        }

        return result + last;
    }

    @Override
    public String toString() {
        return "ReqIssuerModel(osType=" + osType + ", " + "osVersion=" + osVersion + ", " + "uniqueIdentifier=" + uniqueIdentifier + ", " + "platform=" + platform + ", " + "brand=" + brand + ", " + "model=" + model + ", " + "appVersion=" + appVersion + ", " + "screenWidth=" + screenWidth + ", " + "screenHeight=" + screenHeight + ", " + "notificationToken=" + notificationToken + ", " + "store=" + store + ")";
    }
}
