package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

/**
 * Response wrapper holding a NewSignificationsFilterDataModel under "data" and a MetaSeenModel
 * under "meta". Either may be null.
 */
public final class NewSignificationsFilterModel {
    @SerializedName("data")
    private NewSignificationsFilterDataModel data;
    @SerializedName("meta")
    private MetaSeenModel meta;

    public final NewSignificationsFilterDataModel getData() {
        return this.data;
    }

    public final MetaSeenModel getMeta() {
        return this.meta;
    }
}
