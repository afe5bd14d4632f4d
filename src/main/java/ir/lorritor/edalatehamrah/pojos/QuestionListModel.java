/*
 * Holds one question as an id, a code and a text, plus the national code and role type id of a
 * related person and a unique id, all as Gson-mapped strings. Every field is final and nullable
 * and is set once by the six-argument constructor. Getters expose five of the fields. questionCode
 * has no getter and appears only in equals, hashCode and toString, each of which covers all six
 * fields in order.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionListModel {
    @SerializedName("questionId")
    private final String questionId;
    @SerializedName("questionCode")
    private final String questionCode;
    @SerializedName("questionText")
    private final String questionText;
    @SerializedName("relatedPersonNationalCode")
    private final String relatedPersonNationalCode;
    @SerializedName("relatedPersonRoleTypeId")
    private final String relatedPersonRoleTypeId;
    @SerializedName("uniqueId")
    private final String uniqueId;

    /**
     * Accepts any mix of nulls; no value is trimmed or checked.
     */
    public QuestionListModel(String questionId, String questionCode, String questionText, String relatedPersonNationalCode, String relatedPersonRoleTypeId, String uniqueId) {
        this.questionId = questionId;
        this.questionCode = questionCode;
        this.questionText = questionText;
        this.relatedPersonNationalCode = relatedPersonNationalCode;
        this.relatedPersonRoleTypeId = relatedPersonRoleTypeId;
        this.uniqueId = uniqueId;
    }

    public final String getQuestionId() {
        return this.questionId;
    }

    public final String getQuestionText() {
        return this.questionText;
    }

    public final String getRelatedPersonNationalCode() {
        return this.relatedPersonNationalCode;
    }

    public final String getRelatedPersonRoleTypeId() {
        return this.relatedPersonRoleTypeId;
    }

    public final String getUniqueId() {
        return this.uniqueId;
    }

    // Each set bit in the mask replaces the matching argument with null.
    public QuestionListModel(String questionId, String questionCode, String questionText, String relatedPersonNationalCode, String relatedPersonRoleTypeId, String uniqueId, int i, DefaultConstructorMarker marker) {
        // Bits 1 to 32 null the six parameters in order. For example, mask 40 (8 + 32) nulls
        // relatedPersonNationalCode and uniqueId.
        this((i & 1) != 0 ? null : questionId, (i & 2) != 0 ? null : questionCode,
                (i & 4) != 0 ? null : questionText, (i & 8) != 0 ? null : relatedPersonNationalCode,
                (i & 16) != 0 ? null : relatedPersonRoleTypeId, (i & 32) != 0 ? null : uniqueId);
    }

    public QuestionListModel() {
        // 63 is 2^6 - 1, which sets all six bits, so every field starts null.
        this(null, null, null, null, null, null, 63, null);
    }


    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof QuestionListModel) {
                QuestionListModel questionListModel = (QuestionListModel) other;
                // Two instances must agree on all six fields to be equal, including questionCode,
                // which no getter exposes.
                if (!Intrinsics.areEqual(this.questionId, questionListModel.questionId)
                        || !Intrinsics.areEqual(this.questionCode, questionListModel.questionCode)
                        || !Intrinsics.areEqual(this.questionText, questionListModel.questionText)
                        || !Intrinsics.areEqual(this.relatedPersonNationalCode, questionListModel.relatedPersonNationalCode)
                        || !Intrinsics.areEqual(this.relatedPersonRoleTypeId, questionListModel.relatedPersonRoleTypeId)
                        || !Intrinsics.areEqual(this.uniqueId, questionListModel.uniqueId)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int uniqueIdHash;
        String questionId = this.questionId;
        // Fields fold in as (result + hash) * 31. Example: questionId "a" (hash 97) with every
        // other field null gives 97 * 31^5 = 2,777,027,647, which wraps to the int -1,517,939,649.
        int result = (questionId != null ? questionId.hashCode() : 0) * 31;
        String questionCode = this.questionCode;
        result = (result + (questionCode != null ? questionCode.hashCode() : 0)) * 31;
        String questionText = this.questionText;
        result = (result + (questionText != null ? questionText.hashCode() : 0)) * 31;
        String relatedPersonNationalCode = this.relatedPersonNationalCode;
        result = (result + (relatedPersonNationalCode != null ? relatedPersonNationalCode.hashCode() : 0)) * 31;
        String relatedPersonRoleTypeId = this.relatedPersonRoleTypeId;
        result = (result + (relatedPersonRoleTypeId != null ? relatedPersonRoleTypeId.hashCode() : 0)) * 31;
        String uniqueId = this.uniqueId;
        if (uniqueId != null) {
            uniqueIdHash = uniqueId.hashCode();
        } else {
            uniqueIdHash = 0;
        }
        // The last field is added without a final * 31. Storing the sum in a local before
        // returning does not change the value.
        int total = result + uniqueIdHash;
        return total;
    }

    @Override
    public String toString() {
        // Lists all six fields in declaration order and shows any null field as null.
        return "QuestionListModel(questionId=" + this.questionId + ", questionCode=" + this.questionCode + ", questionText=" + this.questionText + ", relatedPersonNationalCode=" + this.relatedPersonNationalCode + ", relatedPersonRoleTypeId=" + this.relatedPersonRoleTypeId + ", uniqueId=" + this.uniqueId + ")";
    }
}
