package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the "message" string of a response, null when the key is absent.
 */
public final class AnswerToSurveyDataModel {
    @SerializedName("message")
    private String message;

    public final String getMessage() {
        return this.message;
    }
}
