package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response wrapper holding a list of NotificationDataModel under "data" and a MetaSeenModel under
 * "meta". Either may be null.
 */
public final class NotificationModel {
    @SerializedName("data")
    private List<NotificationDataModel> data;
    @SerializedName("meta")
    private MetaSeenModel meta;

    public final List<NotificationDataModel> getData() {
        return this.data;
    }

    public final MetaSeenModel getMeta() {
        return this.meta;
    }
}
