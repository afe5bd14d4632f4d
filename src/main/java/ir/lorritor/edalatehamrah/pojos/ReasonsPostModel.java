/*
 * Wraps a ReasonsPostDataModel and a MetaModel as the data and meta members of one JSON envelope,
 * and either may be null. Equality, hashing and the text form are built from these two references
 * and delegate to their own equals, hashCode and toString.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReasonsPostModel {
    @SerializedName("data")
     private final ReasonsPostDataModel reasonsPostData;
    @SerializedName("meta")
     private final MetaModel meta;

    public final ReasonsPostDataModel getReasonsPostData() {
        return this.reasonsPostData;
    }

    public final MetaModel getMeta() {
        return this.meta;
    }

    public ReasonsPostModel(ReasonsPostDataModel reasonsPostData, MetaModel meta) {
        this.reasonsPostData = reasonsPostData;
        this.meta = meta;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with null
    public ReasonsPostModel(ReasonsPostDataModel reasonsPostData, MetaModel meta, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : reasonsPostData, (mask & 2) != 0 ? null : meta);
    }

    public ReasonsPostModel() {
        // Mask 3 (binary 11) sets both argument bits, so both fields end up null.
        this((ReasonsPostDataModel)null, (MetaModel)null, 3, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ReasonsPostModel) {
                ReasonsPostModel other = (ReasonsPostModel)o;
                // Both members must match under their own equals, so two envelopes whose members
                // are both null are equal.
                if (Intrinsics.areEqual(reasonsPostData, other.reasonsPostData) && Intrinsics.areEqual(meta, other.meta)) {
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
        ReasonsPostDataModel data = reasonsPostData;
        int last = 0;
        // The hash is data*31 + meta, with null counted as 0. For example, data hashing to 2 with
        // a null meta gives 62.
        int result = (data != null ? data.hashCode() : 0) * 31;
        MetaModel metaValue = meta;
        if (metaValue != null) {
            last = metaValue.hashCode();
        }

        return result + last;
    }

    @Override
    public String toString() {
        // The labels data= and meta= follow the JSON keys, not the Java field names.
        return "ReasonsPostModel(data=" + reasonsPostData + ", " + "meta=" + meta + ")";
    }
}
