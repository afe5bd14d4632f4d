package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "data" block of a case-notification section response: the section's lines under "content",
 * which the detail screen lists one per row.
 */
public final class NotificationInfoDataModel {
    @SerializedName("content")
    private List<String> content;

    public final List<String> getContent() {
        return this.content;
    }
}
