/*
 * Describes one colour entry with a name, a hex string and an integer id, each read from the JSON
 * key in its annotation. Only the name and the hex string have getters. colorId is used only in
 * equals, hashCode and toString.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ColorsModel {
    @SerializedName("colorHex")
    private String colorHex;
    /**
     * This is a primitive, so it defaults to 0 rather than null. equals compares it with ==
     * instead of through Intrinsics.areEqual.
     */
    @SerializedName("colorId")
    private int colorId;
    @SerializedName("colorName")
    private String colorName;

    public final String getColorHex() {
        return this.colorHex;
    }

    public final String getColorName() {
        return this.colorName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ColorsModel) {
                ColorsModel colorsModel = (ColorsModel) obj;
                if (Intrinsics.areEqual(this.colorName, colorsModel.colorName) && Intrinsics.areEqual(this.colorHex, colorsModel.colorHex) && this.colorId == colorsModel.colorId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.colorName;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.colorHex;
        if (str2 != null) {
            i = str2.hashCode();
        }
        // colorId is added directly, with no null check. With both strings null and colorId 5, the
        // hash is (0*31+0)*31+5 = 5.
        return ((hashCode + i) * 31) + this.colorId;
    }

    @Override
    public String toString() {
        return "ColorsModel(colorName=" + this.colorName + ", colorHex=" + this.colorHex + ", colorId=" + this.colorId + ")";
    }
}
