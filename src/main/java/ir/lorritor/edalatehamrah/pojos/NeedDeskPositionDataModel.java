/*
 * Holds one desk position entry as Gson maps it from JSON. The fields are set only by reflection,
 * so each getter returns null when its key was absent.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

/**
 * One desk position entry, filled by Gson reflection.
 */
public final class NeedDeskPositionDataModel {
    @SerializedName("registerUserHistoryId")
    private String registerUserHistoryId;
    @SerializedName("registerUserHistoryTitle")
    private String registerUserHistoryTitle;

    public final String getRegisterUserHistoryId() {
        return this.registerUserHistoryId;
    }

    public final String getRegisterUserHistoryTitle() {
        return this.registerUserHistoryTitle;
    }
}
