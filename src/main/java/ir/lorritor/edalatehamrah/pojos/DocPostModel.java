/*
 * Pairs a DocPostDataModel payload with a MetaModel under the JSON keys data and meta. Both fields
 * are fixed at construction and exposed by getters. The no-argument constructor passes mask 3,
 * which sets bits 1 and 2, so both fields start null. equals compares data and then meta using
 * null-safe equality. hashCode folds them as data's hash times 31 plus meta's hash, using 0 for
 * null.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DocPostModel {
    @SerializedName("data")
    private final DocPostDataModel data;
    @SerializedName("meta")
    private final MetaModel meta;

    public DocPostModel(DocPostDataModel data, MetaModel meta) {
        this.data = data;
        this.meta = meta;
    }

    public final DocPostDataModel getData() {
        return this.data;
    }

    public final MetaModel getMeta() {
        return this.meta;
    }

    // Bits in the mask mark the arguments that fall back to null
    public DocPostModel(DocPostDataModel docPostDataModel, MetaModel metaModel, int i, DefaultConstructorMarker marker) {
        // The marker argument is unused. For example, mask 2 alone keeps docPostDataModel and
        // nulls only metaModel.
        this((i & 1) != 0 ? null : docPostDataModel, (i & 2) != 0 ? null : metaModel);
    }

    public DocPostModel() {
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DocPostModel) {
                DocPostModel docPostModel = (DocPostModel) obj;
                if (Intrinsics.areEqual(this.data, docPostModel.data) && Intrinsics.areEqual(this.meta, docPostModel.meta)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        DocPostDataModel docPostDataModel = this.data;
        int i = 0;
        // If data hashes to 1 and meta is null, the result is 1*31+0 = 31.
        int hashCode = (docPostDataModel != null ? docPostDataModel.hashCode() : 0) * 31;
        MetaModel metaModel = this.meta;
        if (metaModel != null) {
            i = metaModel.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "DocPostModel(data=" + this.data + ", meta=" + this.meta + ")";
    }
}
