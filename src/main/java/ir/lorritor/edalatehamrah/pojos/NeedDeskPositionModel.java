package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response wrapper holding a list of NeedDeskPositionDataModel under "data" and a MetaModel under
 * "meta". Either may be null.
 */
public final class NeedDeskPositionModel {
    @SerializedName("data")
    private List<NeedDeskPositionDataModel> data;
    @SerializedName("meta")
    private MetaModel meta;

    public final List<NeedDeskPositionDataModel> getData() {
        return this.data;
    }

    public final MetaModel getMeta() {
        return this.meta;
    }
}
