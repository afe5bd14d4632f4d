/*
 * Wraps an OtpDataModel under the JSON key "data" and a MetaModel under "meta"; only data has a
 * getter. There is no explicit constructor, so both fields stay null until deserialization fills
 * them. equals and hashCode compare both with null-safe checks.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OtpModel {
    @SerializedName("data")
    private OtpDataModel data;
    @SerializedName("meta")
    private MetaModel meta;

    public final OtpDataModel getData() {
        return this.data;
    }

    @Override
    public String toString() {
        return "OtpModel(data=" + this.data + ", meta=" + this.meta + ")";
    }

    @Override
    public int hashCode() {
        OtpDataModel data = this.data;
        // A null part counts as 0: a data hash of 5 and a meta hash of 2 give 5 * 31 + 2 = 157.
        int result = (data != null ? data.hashCode() : 0) * 31;
        MetaModel meta = this.meta;
        return result + (meta != null ? meta.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OtpModel) {
                OtpModel model = (OtpModel) other;
                if (Intrinsics.areEqual(this.data, model.data) && Intrinsics.areEqual(this.meta, model.meta)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
