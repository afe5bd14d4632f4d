package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response wrapper holding a list of NewItemsSurveyDataModel under "data" and a MetaSeenModel
 * under "meta". Either may be null.
 */
public final class NewItemsSurveyModel {
    @SerializedName("data")
    private List<NewItemsSurveyDataModel> data;
    @SerializedName("meta")
    private MetaSeenModel meta;

    public final List<NewItemsSurveyDataModel> getData() {
        return this.data;
    }

    public final MetaSeenModel getMeta() {
        return this.meta;
    }
}
