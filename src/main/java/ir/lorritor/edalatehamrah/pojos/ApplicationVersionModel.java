/*
 * Gson model for an app version entry. Each parsed field is exposed through a getter with no
 * conversion or default.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Version entry of the client configuration, filled by Gson reflection. Any field is null when
 * its key is absent.
 */
public final class ApplicationVersionModel {
    @SerializedName("platform")
    private String platform;
    @SerializedName("currentVersion")
    private String currentVersion;
    /**
     * A boxed Boolean, so a missing forceUpdate key reads as null rather than false. Callers see
     * three states.
     */
    @SerializedName("forceUpdate")
    private Boolean forceUpdate;
    @SerializedName("title")
    private String title;
    @SerializedName("link")
    private String link;
    /**
     * Parsed from a JSON array of strings, each element a separate entry.
     */
    @SerializedName("message")
    private List<String> message;

    public final String getPlatform() {
        return this.platform;
    }

    public final String getCurrentVersion() {
        return this.currentVersion;
    }

    public final Boolean getForceUpdate() {
        return this.forceUpdate;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getLink() {
        return this.link;
    }

    public final List<String> getMessage() {
        return this.message;
    }
}
