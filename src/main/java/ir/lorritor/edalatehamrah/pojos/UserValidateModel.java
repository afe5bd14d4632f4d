/*
 * Holds a JSON response whose "data" key carries a single user and whose "meta" key carries a meta
 * object, mapped by Gson through the serialized names. Both fields are final and nullable.
 * Equality and hashing combine the two in the same order: data first, then meta.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserValidateModel {
    @SerializedName("data")
    private final UserModel data;
    @SerializedName("meta")
    private final MetaModel meta;

    public UserValidateModel(UserModel userModel, MetaModel metaModel) {
        this.data = userModel;
        this.meta = metaModel;
    }

    public final UserModel getData() {
        return this.data;
    }

    /**
     * Default-argument form: bit 1 of mask nulls userModel and bit 2 nulls metaModel. The marker
     * argument is ignored.
     */
    public UserValidateModel(UserModel userModel, MetaModel metaModel, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : userModel, (mask & 2) != 0 ? null : metaModel);
    }

    public UserValidateModel() {
        // Mask 3 clears both arguments, giving an instance with null data and null meta.
        this(null, null, 3, null);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UserValidateModel) {
                UserValidateModel userValidateModel = (UserValidateModel) obj;
                if (Intrinsics.areEqual(this.data, userValidateModel.data) && Intrinsics.areEqual(this.meta, userValidateModel.meta)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        UserModel userModel = this.data;
        int lastHash = 0;
        // The data hash is scaled by 31 before meta's hash is added. With both fields null the
        // result is 0.
        int hash = (userModel != null ? userModel.hashCode() : 0) * 31;
        MetaModel metaModel = this.meta;
        if (metaModel != null) {
            lastHash = metaModel.hashCode();
        }
        return hash + lastHash;
    }

    public String toString() {
        return "UserValidateModel(data=" + this.data + ", meta=" + this.meta + ")";
    }
}
