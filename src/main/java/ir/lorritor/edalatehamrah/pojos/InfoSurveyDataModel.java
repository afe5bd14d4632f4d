/*
 * Groups a SurveyDataModel under the JSON key surveyData with a SubjectModel under subject in an
 * immutable holder. Only surveyData has a getter. The constructor, equals, hashCode and toString
 * all take subject first, even though surveyData is declared first.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InfoSurveyDataModel {
    @SerializedName("surveyData")
    private final SurveyDataModel surveyData;
    @SerializedName("subject")
    private final SubjectModel subject;

    public final SurveyDataModel getSurveyData() {
        return this.surveyData;
    }

    /**
     * Arguments come in the order subject then surveyData, the reverse of the field declarations.
     * Passing them swapped does not compile because the two types differ.
     */
    public InfoSurveyDataModel(SubjectModel subject2, SurveyDataModel surveyData2) {
        this.subject = subject2;
        this.surveyData = surveyData2;
    }

    public InfoSurveyDataModel(SubjectModel subjectModel, SurveyDataModel surveyDataModel, int i, DefaultConstructorMarker marker) {
        // Bit 1 nulls subject and bit 2 nulls surveyData. The no-argument constructor passes 3, so
        // both start null.
        this((i & 1) != 0 ? null : subjectModel, (i & 2) != 0 ? null : surveyDataModel);
    }

    public InfoSurveyDataModel() {
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InfoSurveyDataModel)) {
            return false;
        }
        InfoSurveyDataModel infoSurveyDataModel = (InfoSurveyDataModel) obj;
        return Intrinsics.areEqual(this.subject, infoSurveyDataModel.subject) && Intrinsics.areEqual(this.surveyData, infoSurveyDataModel.surveyData);
    }

    @Override
    public int hashCode() {
        SubjectModel subjectModel = this.subject;
        int i = 0;
        // Computes subject hash * 31 + surveyData hash, with nulls counting 0. Because of the
        // multiplier, swapping equal-hashed values between the two fields changes the result.
        int hashCode = (subjectModel != null ? subjectModel.hashCode() : 0) * 31;
        SurveyDataModel surveyDataModel = this.surveyData;
        if (surveyDataModel != null) {
            i = surveyDataModel.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "InfoSurveyDataModel(subject=" + this.subject + ", surveyData=" + this.surveyData + ")";
    }
}
