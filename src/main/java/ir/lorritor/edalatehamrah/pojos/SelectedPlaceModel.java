/*
 * Pairs a PlaceReqModel with a MetaModel as the data and meta members of one JSON envelope, and
 * both may be null. The getters return the stored references. Equality, hashing and the text form
 * delegate to the two members.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedPlaceModel {
    @SerializedName("data")
     private final PlaceReqModel placeData;
    @SerializedName("meta")
     private final MetaModel placeMeta;

    public final PlaceReqModel getPlaceData() {
        return this.placeData;
    }

    public final MetaModel getPlaceMeta() {
        return this.placeMeta;
    }

    public SelectedPlaceModel(PlaceReqModel placeData, MetaModel placeMeta) {
        this.placeData = placeData;
        this.placeMeta = placeMeta;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with null
    public SelectedPlaceModel(PlaceReqModel placeData, MetaModel placeMeta, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : placeData, (mask & 2) != 0 ? null : placeMeta);
    }

    public SelectedPlaceModel() {
        // Mask 3 sets both argument bits, so an envelope built this way has null data and null
        // meta.
        this((PlaceReqModel)null, (MetaModel)null, 3, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SelectedPlaceModel) {
                SelectedPlaceModel other = (SelectedPlaceModel)o;
                // Two envelopes are equal when both members are equal under Intrinsics.areEqual,
                // which treats two nulls as equal.
                if (Intrinsics.areEqual(placeData, other.placeData) && Intrinsics.areEqual(placeMeta, other.placeMeta)) {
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
        PlaceReqModel data = placeData;
        int last = 0;
        // The hash is data*31 + meta, with null counted as 0. For example, both null gives 0, and
        // meta alone hashing to 4 gives 4.
        int result = (data != null ? data.hashCode() : 0) * 31;
        MetaModel meta = placeMeta;
        if (meta != null) {
            last = meta.hashCode();
        }

        return result + last;
    }

    @Override
    public String toString() {
        // The labels follow the JSON keys data and meta rather than the field names.
        return "SelectedPlaceModel(data=" + placeData + ", " + "meta=" + placeMeta + ")";
    }
}
