package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

/**
 * Response wrapper holding a NotificationInfoDataModel under "data".
 */
public final class NotificationInfoModel {
    @SerializedName("data")
    private NotificationInfoDataModel data;

    public final NotificationInfoDataModel getData() {
        return this.data;
    }
}
