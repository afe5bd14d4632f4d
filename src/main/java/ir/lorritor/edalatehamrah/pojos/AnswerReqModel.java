package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

/**
 * One answer of SectionReqModel's "sections" list: the question it answers, in which section,
 * and the answer text (the chosen answer's text, the written text or the numeric value).
 */
public final class AnswerReqModel {
    @SerializedName("sectionId")
    private final String sectionId;
    @SerializedName("questionId")
    private final String questionId;
    @SerializedName("answer")
    private final String answer;

    public AnswerReqModel(String sectionId, String questionId, String answer) {
        this.sectionId = sectionId;
        this.questionId = questionId;
        this.answer = answer;
    }
}
