/*
 * Wraps a JSON response whose data key holds an AskConfirmDataModel and whose meta key holds a
 * MetaModel, with Gson using the @SerializedName keys. Only data has a getter, so meta can be
 * reached only through equals, hashCode and toString. The no-argument constructor leaves both
 * fields null.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AskConfirmModel {
    @SerializedName("data")
    private final AskConfirmDataModel data;

    @SerializedName("meta")
    private final MetaModel meta;

    public AskConfirmModel(AskConfirmDataModel askConfirmDataModel, MetaModel metaModel) {
        this.data = askConfirmDataModel;
        this.meta = metaModel;
    }

    public final AskConfirmDataModel getData() {
        return this.data;
    }

    // Every argument whose bit is set in mask is replaced by null.
    public AskConfirmModel(AskConfirmDataModel askConfirmDataModel, MetaModel metaModel, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : askConfirmDataModel, (mask & 2) != 0 ? null : metaModel);
    }

    public AskConfirmModel() {
        // Mask 3 sets both bits, so data and meta start null.
        this((AskConfirmDataModel) null, (MetaModel) null, 3, (DefaultConstructorMarker) null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AskConfirmModel) {
                AskConfirmModel askConfirmModel = (AskConfirmModel) obj;
                // data is compared with AskConfirmDataModel.equals, so two wrappers whose data
                // hold the same result string match on that part. Two nulls also match.
                if (Intrinsics.areEqual(this.data, askConfirmModel.data) && Intrinsics.areEqual(this.meta, askConfirmModel.meta)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        AskConfirmDataModel askConfirmDataModel = this.data;
        int metaHash = 0;
        // Example: data with result "a" hashes to 97 and a null meta adds 0, so the total is 97 ×
        // 31 + 0 = 3007.
        int hashCode = (askConfirmDataModel != null ? askConfirmDataModel.hashCode() : 0) * 31;
        MetaModel metaModel = this.meta;
        if (metaModel != null) {
            metaHash = metaModel.hashCode();
        }
        return hashCode + metaHash;
    }

    @Override
    public String toString() {
        return "AskConfirmModel(data=" + this.data + ", meta=" + this.meta + ")";
    }
}
