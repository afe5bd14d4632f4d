/*
 * Wraps a validated case under the "data" key and a meta object under "meta" for Gson to read from
 * a JSON response. Both fields are final and nullable and can be read through getters. Equality
 * and hashing delegate to the nested objects, so they reach every field of the case data.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ValidateUserCaseModel {
    @SerializedName("data")
    private final ValidateUserCaseDataModel data;
    @SerializedName("meta")
    private final MetaModel meta;

    public ValidateUserCaseModel(ValidateUserCaseDataModel validateUserCaseDataModel, MetaModel metaModel) {
        this.data = validateUserCaseDataModel;
        this.meta = metaModel;
    }

    public final ValidateUserCaseDataModel getData() {
        return this.data;
    }

    public final MetaModel getMeta() {
        return this.meta;
    }

    /**
     * Default-argument form: bit 1 of mask nulls the case data and bit 2 nulls metaModel. The
     * marker goes unused.
     */
    public ValidateUserCaseModel(ValidateUserCaseDataModel validateUserCaseDataModel, MetaModel metaModel, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : validateUserCaseDataModel, (mask & 2) != 0 ? null : metaModel);
    }

    public ValidateUserCaseModel() {
        // Mask 3 yields an instance whose data and meta are both null.
        this(null, null, 3, null);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ValidateUserCaseModel) {
                ValidateUserCaseModel validateUserCaseModel = (ValidateUserCaseModel) obj;
                // Two wrappers are equal only when their case data match field by field across all
                // eight fields and their meta objects are equal.
                if (Intrinsics.areEqual(this.data, validateUserCaseModel.data) && Intrinsics.areEqual(this.meta, validateUserCaseModel.meta)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        ValidateUserCaseDataModel validateUserCaseDataModel = this.data;
        int lastHash = 0;
        // Example: with null data and a meta hash of m, the result is 0 * 31 + m = m.
        int hash = (validateUserCaseDataModel != null ? validateUserCaseDataModel.hashCode() : 0) * 31;
        MetaModel metaModel = this.meta;
        if (metaModel != null) {
            lastHash = metaModel.hashCode();
        }
        return hash + lastHash;
    }

    public String toString() {
        // The nested case data prints its own full field list inside this output.
        return "ValidateUserCaseModel(data=" + this.data + ", meta=" + this.meta + ")";
    }
}
