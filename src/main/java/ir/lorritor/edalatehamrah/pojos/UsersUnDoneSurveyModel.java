/*
 * Wraps the count payload under the "data" key together with a "meta" object for Gson to read from
 * a JSON response. The fields are final and nullable. Only data has a getter, while equals,
 * hashCode and toString read both fields.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UsersUnDoneSurveyModel {
    @SerializedName("data")
    private final UsersUnDoneServeyDataModel data;
    @SerializedName("meta")
    private final MetaModel meta;

    public UsersUnDoneSurveyModel(UsersUnDoneServeyDataModel usersUnDoneServeyDataModel, MetaModel metaModel) {
        this.data = usersUnDoneServeyDataModel;
        this.meta = metaModel;
    }

    public final UsersUnDoneServeyDataModel getData() {
        return this.data;
    }

    /**
     * Default-argument form: bit 1 of mask nulls the data argument and bit 2 nulls metaModel. The
     * marker is ignored.
     */
    public UsersUnDoneSurveyModel(UsersUnDoneServeyDataModel usersUnDoneServeyDataModel, MetaModel metaModel, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : usersUnDoneServeyDataModel, (mask & 2) != 0 ? null : metaModel);
    }

    public UsersUnDoneSurveyModel() {
        // Mask 3 nulls both fields.
        this(null, null, 3, null);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UsersUnDoneSurveyModel) {
                UsersUnDoneSurveyModel usersUnDoneSurveyModel = (UsersUnDoneSurveyModel) obj;
                // Equality delegates to the nested data object's equals, which compares only its
                // count, and then to meta's equals.
                if (Intrinsics.areEqual(this.data, usersUnDoneSurveyModel.data) && Intrinsics.areEqual(this.meta, usersUnDoneSurveyModel.meta)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        UsersUnDoneServeyDataModel usersUnDoneServeyDataModel = this.data;
        int lastHash = 0;
        // Example: data holding count 5 hashes to 5, so with null meta the result is 5 * 31 + 0 =
        // 155.
        int hash = (usersUnDoneServeyDataModel != null ? usersUnDoneServeyDataModel.hashCode() : 0) * 31;
        MetaModel metaModel = this.meta;
        if (metaModel != null) {
            lastHash = metaModel.hashCode();
        }
        return hash + lastHash;
    }

    public String toString() {
        return "UsersUnDoneSurveyModel(data=" + this.data + ", meta=" + this.meta + ")";
    }
}
