package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

/**
 * One answer option of a survey section, filled by Gson reflection.
 */
public final class AnswerListModel {
    @SerializedName("answerText")
    private String answerText;

    public final String getAnswerText() {
        return this.answerText;
    }
}
