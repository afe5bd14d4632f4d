/*
 * Envelope with a ForgetPasswordDataModel under the JSON key data and a MetaModel under meta. It
 * declares no constructor, so Java supplies a no-argument one that leaves both non-final fields
 * null until something such as Gson sets them through reflection.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ForgetPasswordModel {
    @SerializedName("data")
    private ForgetPasswordDataModel data;
    @SerializedName("meta")
    private MetaModel meta;

    public final ForgetPasswordDataModel getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ForgetPasswordModel)) {
            return false;
        }
        ForgetPasswordModel forgetPasswordModel = (ForgetPasswordModel) obj;
        // Both fields are compared with Intrinsics.areEqual, so two instances with null data and
        // null meta are equal.
        return Intrinsics.areEqual(this.data, forgetPasswordModel.data) && Intrinsics.areEqual(this.meta, forgetPasswordModel.meta);
    }

    @Override
    public int hashCode() {
        ForgetPasswordDataModel forgetPasswordDataModel = this.data;
        int i = 0;
        // data hash * 31 + meta hash, with nulls counting 0. A freshly constructed instance
        // therefore hashes to 0.
        int hashCode = (forgetPasswordDataModel != null ? forgetPasswordDataModel.hashCode() : 0) * 31;
        MetaModel metaModel = this.meta;
        if (metaModel != null) {
            i = metaModel.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "ForgetPasswordModel(data=" + this.data + ", meta=" + this.meta + ")";
    }
}
