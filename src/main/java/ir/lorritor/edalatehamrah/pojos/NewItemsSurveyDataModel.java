/*
 * Holds one survey entry as Gson maps it from JSON. The fields have no setters and are set by
 * reflection, so each getter returns null when its key was absent.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

/**
 * One survey entry of the new-items list, filled by Gson reflection.
 */
public final class NewItemsSurveyDataModel {
    @SerializedName("placeName")
    private String placeName;
    @SerializedName("status")
    private String status;
    /**
     * Kept as the server's text; nothing here parses it as a date.
     */
    @SerializedName("persianCreatedAt")
    private String persianCreatedAt;
    @SerializedName("key")
    private String key;
    @SerializedName("type")
    private String type;

    public final String getPlaceName() {
        return this.placeName;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getPersianCreatedAt() {
        return this.persianCreatedAt;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getType() {
        return this.type;
    }
}
