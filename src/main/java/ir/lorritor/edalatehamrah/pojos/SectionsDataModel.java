/*
 * Describes one survey section: identifiers, a title, a required flag, an answer type, lists of
 * questions and answers, and optional numeric bounds, each read from its named JSON key. All nine
 * fields are nullable, including the boxed Boolean and Integer ones, so callers must treat null as
 * "not supplied". The constructor stores list references without copying them, and the getters
 * return those same references. equals and hashCode cover all nine fields, so changes to a stored
 * list change the section's equality and hash.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SectionsDataModel {
    @SerializedName("sectionId")
     private final String sectionId;
    @SerializedName("sectionCode")
     private final String sectionCode;
    @SerializedName("sectionTitle")
     private final String sectionTitle;
    @SerializedName("isRequired")
     private final Boolean isRequired;
    @SerializedName("surveyAnswerType")
     private final String surveyAnswerType;
    /**
     * questionList is the only field not declared final, though nothing in this class reassigns it
     * after construction.
     */
    @SerializedName("questionList")
     private List<QuestionListModel> questionList;
    @SerializedName("answerList")
     private final List<AnswerListModel> answerList;
    /**
     * Neither bound is checked against the other or against any answer here, and each may be null
     * independently.
     */
    @SerializedName("minNumericValue")
     private final Integer minNumericValue;
    @SerializedName("maxNumericValue")
     private final Integer maxNumericValue;

    public SectionsDataModel(String sectionId, String sectionCode, String sectionTitle, Boolean isRequired, String surveyAnswerType, List<QuestionListModel> questionList, List<AnswerListModel> answerList, Integer minNumericValue, Integer maxNumericValue) {
        this.sectionId = sectionId;
        this.sectionCode = sectionCode;
        this.sectionTitle = sectionTitle;
        this.isRequired = isRequired;
        this.surveyAnswerType = surveyAnswerType;
        this.questionList = questionList;
        this.answerList = answerList;
        this.minNumericValue = minNumericValue;
        this.maxNumericValue = maxNumericValue;
    }

    /**
     * Returns the stored reference, not a copy.
     */
    public final List<AnswerListModel> getAnswerList() {
        return this.answerList;
    }

    public final Integer getMaxNumericValue() {
        return this.maxNumericValue;
    }

    public final Integer getMinNumericValue() {
        return this.minNumericValue;
    }

    public final List<QuestionListModel> getQuestionList() {
        return this.questionList;
    }

    public final String getSectionId() {
        return this.sectionId;
    }

    public final String getSectionTitle() {
        return this.sectionTitle;
    }

    public final String getSurveyAnswerType() {
        return this.surveyAnswerType;
    }

    /**
     * Has three states: TRUE, FALSE or null when not supplied. Unboxing a null result into a
     * boolean throws NullPointerException.
     */
    public final Boolean getIsRequired() {
        return this.isRequired;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with null
    public SectionsDataModel(String sectionId, String sectionCode, String sectionTitle, Boolean isRequired, String surveyAnswerType, List questionList, List answerList, Integer minNumericValue, Integer maxNumericValue, int mask, DefaultConstructorMarker marker) {
        // Bits 1 through 0x100 follow parameter order, so for example 0x80 nulls minNumericValue.
        // The final test is written as == 0 with its branches swapped, giving the same outcome.
        this((mask & 1) != 0 ? null : sectionId, (mask & 2) != 0 ? null : sectionCode, (mask & 4) != 0 ? null : sectionTitle, (mask & 8) != 0 ? null : isRequired, (mask & 0x10) != 0 ? null : surveyAnswerType, (mask & 0x20) != 0 ? null : questionList, (mask & 0x40) != 0 ? null : answerList, (mask & 0x80) != 0 ? null : minNumericValue, (mask & 0x100) == 0 ? maxNumericValue : null);
    }

    public SectionsDataModel() {
        // 511 is 0x1FF, the nine low bits all set, so every field starts null.
        this((String)null, (String)null, (String)null, (Boolean)null, (String)null, (List)null, (List)null, (Integer)null, (Integer)null, 511, (DefaultConstructorMarker)null);
    }



    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SectionsDataModel) {
                SectionsDataModel other = (SectionsDataModel)o;
                // sectionCode has no getter, but it still takes part in equality, hashing and
                // toString.
                if (Intrinsics.areEqual(sectionId, other.sectionId) && Intrinsics.areEqual(sectionCode, other.sectionCode) && Intrinsics.areEqual(sectionTitle, other.sectionTitle) && Intrinsics.areEqual(isRequired, other.isRequired) && Intrinsics.areEqual(surveyAnswerType, other.surveyAnswerType) && Intrinsics.areEqual(questionList, other.questionList) && Intrinsics.areEqual(answerList, other.answerList) && Intrinsics.areEqual(minNumericValue, other.minNumericValue) && Intrinsics.areEqual(maxNumericValue, other.maxNumericValue)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String text = sectionId;
        int last = 0;
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = sectionCode;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = sectionTitle;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Boolean required = isRequired;
        // Boolean.hashCode gives 1231 for true and 1237 for false, while null adds 0.
        result = (result + (required != null ? required.hashCode() : 0)) * 31;
        text = surveyAnswerType;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        List list = questionList;
        // List hashes depend on element order and content, so reordering questions or answers
        // changes the section's hash.
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = answerList;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        Integer number = minNumericValue;
        result = (result + (number != null ? number.hashCode() : 0)) * 31;
        number = maxNumericValue;
        if (number != null) {
            last = number.hashCode();
        }

        // For example, with only maxNumericValue set to 5, every earlier step contributes 0, so
        // the result is 0 + 5 = 5.
        return result + last;
    }

    @Override
    public String toString() {
        return "SectionsDataModel(sectionId=" + sectionId + ", " + "sectionCode=" + sectionCode + ", " + "sectionTitle=" + sectionTitle + ", " + "isRequired=" + isRequired + ", " + "surveyAnswerType=" + surveyAnswerType + ", " + "questionList=" + questionList + ", " + "answerList=" + answerList + ", " + "minNumericValue=" + minNumericValue + ", " + "maxNumericValue=" + maxNumericValue + ")";
    }
}
