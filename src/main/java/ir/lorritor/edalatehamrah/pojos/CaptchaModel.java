/*
 * Wraps a Gson-parsed response whose "data" object becomes a CaptchaDataModel and whose "meta"
 * object becomes a MetaModel. Callers reach the captcha id and image through getData, which
 * returns null when the response had no data.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CaptchaModel {

    @SerializedName("data")
    private final CaptchaDataModel data;

    @SerializedName("meta")
    private final MetaModel meta;

    public final CaptchaDataModel getData() {
        return data;
    }

    public CaptchaModel(CaptchaDataModel data, MetaModel meta) {
        this.data = data;
        this.meta = meta;
    }

    // Default-argument constructor: each set bit of mask replaces that argument with null
    public CaptchaModel(CaptchaDataModel data, MetaModel meta, int mask, DefaultConstructorMarker marker) {
        // With bit 1 set the data argument is discarded even if it is non-null, so callers must
        // leave that bit clear to keep it.
        this((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? null : meta);
    }

    public CaptchaModel() {
        this(null, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CaptchaModel)) {
            return false;
        }
        CaptchaModel captchaModel = (CaptchaModel) o;
        // Equality goes down into CaptchaDataModel.equals, so two wrappers match when their id and
        // image strings match and their meta parts are equal.
        return Intrinsics.areEqual(this.data, captchaModel.data) && Intrinsics.areEqual(this.meta, captchaModel.meta);
    }

    @Override
    public int hashCode() {
        CaptchaDataModel captchaDataModel = this.data;
        // Null parts add 0; for example, null data with some meta yields just that meta's hash.
        int hashCode = (captchaDataModel != null ? captchaDataModel.hashCode() : 0) * 31;
        MetaModel metaModel = this.meta;
        return hashCode + (metaModel != null ? metaModel.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CaptchaModel(data=" + this.data + ", meta=" + this.meta + ")";
    }
}
