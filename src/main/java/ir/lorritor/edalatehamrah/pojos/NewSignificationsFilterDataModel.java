package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "data" block of a signification list response: the documents under "documentList".
 */
public final class NewSignificationsFilterDataModel {
    @SerializedName("documentList")
    private List<DocumentListModel> documentList;

    public final List<DocumentListModel> getDocumentList() {
        return this.documentList;
    }
}
