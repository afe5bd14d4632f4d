package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

/**
 * Response wrapper holding an AnswerToSurveyDataModel under "data".
 */
public final class AnswerToSurveyModel {
    @SerializedName("data")
    private AnswerToSurveyDataModel data;

    public final AnswerToSurveyDataModel getData() {
        return this.data;
    }
}
