/*
 * Wraps a SignificationsCountDataModel and a MetaModel as the data and meta members of one JSON
 * envelope, and either may be null. Only the data member has a getter, so meta is visible only
 * through equals, hashCode and toString.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SignificationsCountModel {
    @SerializedName("data")
     private final SignificationsCountDataModel countData;
    @SerializedName("meta")
     private final MetaModel countMeta;

    public final SignificationsCountDataModel getCountData() {
        return this.countData;
    }

    public SignificationsCountModel(SignificationsCountDataModel countData, MetaModel countMeta) {
        this.countData = countData;
        this.countMeta = countMeta;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with null
    public SignificationsCountModel(SignificationsCountDataModel countData, MetaModel countMeta, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : countData, (mask & 2) != 0 ? null : countMeta);
    }

    public SignificationsCountModel() {
        // Mask 3 sets both bits, so both members start null and getCountData returns null for an
        // envelope built this way.
        this((SignificationsCountDataModel)null, (MetaModel)null, 3, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SignificationsCountModel) {
                SignificationsCountModel other = (SignificationsCountModel)o;
                // Both members are compared with Intrinsics.areEqual, so two envelopes with null
                // data and null meta are equal.
                if (Intrinsics.areEqual(countData, other.countData) && Intrinsics.areEqual(countMeta, other.countMeta)) {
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
        SignificationsCountDataModel data = countData;
        int last = 0;
        // The data hash is just its count, so for example a count of 2 with a null meta gives 2*31
        // + 0 = 62.
        int result = (data != null ? data.hashCode() : 0) * 31;
        MetaModel meta = countMeta;
        if (meta != null) {
            last = meta.hashCode();
        }

        return result + last;
    }

    @Override
    public String toString() {
        // The labels use the JSON keys data and meta rather than the field names.
        return "SignificationsCountModel(data=" + countData + ", " + "meta=" + countMeta + ")";
    }
}
