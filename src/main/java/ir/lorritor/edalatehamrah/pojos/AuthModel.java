/*
 * Top-level authentication response that wraps the data payload and a meta block, both filled by
 * Gson from the annotated keys. Only data has a getter, so meta is reached only through equals,
 * hashCode and toString.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AuthModel {
    @SerializedName("data")
    private AuthDataModel data;
    @SerializedName("meta")
    private MetaModel meta;

    public final AuthDataModel getData() {
        return this.data;
    }


    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AuthModel) {
                AuthModel authModel = (AuthModel) obj;
                if (Intrinsics.areEqual(this.data, authModel.data) && Intrinsics.areEqual(this.meta, authModel.meta)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Returns hash(data)*31 + hash(meta), where a null part counts as 0, so a model with both
     * fields null hashes to 0.
     */
    public int hashCode() {
        AuthDataModel authDataModel = this.data;
        int i = 0;
        int hashCode = (authDataModel != null ? authDataModel.hashCode() : 0) * 31;
        MetaModel metaModel = this.meta;
        if (metaModel != null) {
            i = metaModel.hashCode();
        }
        return hashCode + i;
    }


    public String toString() {
        return "AuthModel(data=" + this.data + ", meta=" + this.meta + ")";
    }
}
