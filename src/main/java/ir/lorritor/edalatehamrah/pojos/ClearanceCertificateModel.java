/*
 * Wraps a response whose "data" object Gson maps to an AnswerToSurveyDataModel and whose "meta"
 * object maps to a MetaModel. getData hands the parsed data to callers, and both fields are final
 * and may be null.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ClearanceCertificateModel {

    /**
     * The declared type decides which Java class Gson builds for the "data" key, so changing it
     * changes how the JSON is parsed.
     */
    @SerializedName("data")
    private final AnswerToSurveyDataModel data;

    @SerializedName("meta")
    private final MetaModel meta;

    public final AnswerToSurveyDataModel getData() {
        return data;
    }

    public ClearanceCertificateModel(AnswerToSurveyDataModel data, MetaModel meta) {
        this.data = data;
        this.meta = meta;
    }

    // Default-argument constructor: each set bit of mask replaces that argument with null
    public ClearanceCertificateModel(AnswerToSurveyDataModel data, MetaModel meta, int mask, DefaultConstructorMarker marker) {
        // Each bit tests one argument: bit 1 for data and bit 2 for meta.
        this((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? null : meta);
    }

    public ClearanceCertificateModel() {
        this(null, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClearanceCertificateModel)) {
            return false;
        }
        ClearanceCertificateModel clearanceCertificateModel = (ClearanceCertificateModel) o;
        // Both comparisons are null-safe, so an instance built by the no-argument constructor
        // equals any other instance whose two fields are null.
        return Intrinsics.areEqual(this.data, clearanceCertificateModel.data) && Intrinsics.areEqual(this.meta, clearanceCertificateModel.meta);
    }

    @Override
    public int hashCode() {
        AnswerToSurveyDataModel answerToSurveyDataModel = this.data;
        int hashCode = (answerToSurveyDataModel != null ? answerToSurveyDataModel.hashCode() : 0) * 31;
        MetaModel metaModel = this.meta;
        return hashCode + (metaModel != null ? metaModel.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ClearanceCertificateModel(data=" + this.data + ", meta=" + this.meta + ")";
    }
}
