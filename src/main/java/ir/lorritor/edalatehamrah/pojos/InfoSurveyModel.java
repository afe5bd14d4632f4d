/*
 * Envelope holding an InfoSurveyDataModel under the JSON key data and a MetaModel under meta. Both
 * fields are final and either may be null. Only data has a getter, and equality and hashing
 * delegate to the two parts.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InfoSurveyModel {
    @SerializedName("data")
    private final InfoSurveyDataModel data;
    @SerializedName("meta")
    private final MetaModel meta;

    public final InfoSurveyDataModel getData() {
        return this.data;
    }

    public InfoSurveyModel(InfoSurveyDataModel data2, MetaModel meta2) {
        this.data = data2;
        this.meta = meta2;
    }

    public InfoSurveyModel(InfoSurveyDataModel infoSurveyDataModel, MetaModel metaModel, int i, DefaultConstructorMarker marker) {
        // Bit 1 nulls data and bit 2 nulls meta. The no-argument constructor passes 3, nulling
        // both.
        this((i & 1) != 0 ? null : infoSurveyDataModel, (i & 2) != 0 ? null : metaModel);
    }

    public InfoSurveyModel() {
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InfoSurveyModel)) {
            return false;
        }
        InfoSurveyModel infoSurveyModel = (InfoSurveyModel) obj;
        // Matches only another InfoSurveyModel whose data and meta are each equal, or both null.
        return Intrinsics.areEqual(this.data, infoSurveyModel.data) && Intrinsics.areEqual(this.meta, infoSurveyModel.meta);
    }

    @Override
    public int hashCode() {
        InfoSurveyDataModel infoSurveyDataModel = this.data;
        int i = 0;
        // data hash * 31 + meta hash, with nulls counting 0. When both parts are null the hash is
        // 0.
        int hashCode = (infoSurveyDataModel != null ? infoSurveyDataModel.hashCode() : 0) * 31;
        MetaModel metaModel = this.meta;
        if (metaModel != null) {
            i = metaModel.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "InfoSurveyModel(data=" + this.data + ", meta=" + this.meta + ")";
    }
}
