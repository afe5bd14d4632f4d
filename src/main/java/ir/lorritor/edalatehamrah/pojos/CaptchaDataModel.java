/*
 * Carries the id and image strings of a "data" object read by Gson, exposed through getters and
 * fixed after construction; CaptchaModel holds one of these as its data field.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CaptchaDataModel {

    @SerializedName("id")
    private final String id;

    @SerializedName("image")
    private final String image;

    public final String getId() {
        return id;
    }

    public final String getImage() {
        return image;
    }

    public CaptchaDataModel(String id, String image) {
        this.id = id;
        this.image = image;
    }

    // Default-argument constructor: each set bit of mask replaces that argument with null
    public CaptchaDataModel(String id, String image, int mask, DefaultConstructorMarker marker) {
        // Mask 1 drops only id and mask 2 drops only image; any higher bits are ignored.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : image);
    }

    public CaptchaDataModel() {
        this(null, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CaptchaDataModel)) {
            return false;
        }
        CaptchaDataModel captchaDataModel = (CaptchaDataModel) o;
        // Intrinsics.areEqual treats two nulls as equal, so instances with id and image missing on
        // both sides still match.
        return Intrinsics.areEqual(this.id, captchaDataModel.id) && Intrinsics.areEqual(this.image, captchaDataModel.image);
    }

    @Override
    public int hashCode() {
        String str = this.id;
        // Combines as 31 * hash(id) + hash(image), with null giving 0, using the same fields that
        // equals compares.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.image;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CaptchaDataModel(id=" + this.id + ", image=" + this.image + ")";
    }
}
