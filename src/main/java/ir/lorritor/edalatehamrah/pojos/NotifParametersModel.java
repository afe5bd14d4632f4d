package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

/**
 * The "parameters" JSON of a push message, parsed with Gson. Any field is null when its key is
 * absent.
 */
public final class NotifParametersModel {
    @SerializedName("notificationDataType")
    private String notificationDataType;
    @SerializedName("notificationId")
    private String notificationId;
    @SerializedName("type")
    private String type;
    @SerializedName("key")
    private String key;
    @SerializedName("contentType")
    private String contentType;

    public final String getNotificationDataType() {
        return this.notificationDataType;
    }

    public final String getNotificationId() {
        return this.notificationId;
    }

    public final String getType() {
        return this.type;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getContentType() {
        return this.contentType;
    }
}
