/*
 * Wraps the list of date strings that Gson reads from the "officeDateList" key. The list reference
 * is stored and returned as is. Equality and hashing defer entirely to the list, so two instances
 * match when their lists hold equal strings in the same order.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OfficeDateListDataModel {
    @SerializedName("officeDateList")
    private final List<String> officeDateList;

    public final List<String> getOfficeDateList() {
        return this.officeDateList;
    }

    @Override
    public String toString() {
        return "OfficeDateListDataModel(officeDateList=" + this.officeDateList + ")";
    }

    @Override
    public int hashCode() {
        // Under the List contract an empty list hashes to 1 and a null list gives 0 here, so the
        // two states stay distinct by hash.
        return this.officeDateList != null ? this.officeDateList.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OfficeDateListDataModel) {
                OfficeDateListDataModel model = (OfficeDateListDataModel) other;
                if (Intrinsics.areEqual(this.officeDateList, model.officeDateList)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public OfficeDateListDataModel(List<String> officeDateList) {
        this.officeDateList = officeDateList;
    }

    public OfficeDateListDataModel() {
        // Mask 1 sets the only bit, so the list starts null.
        this((List) null, 1, (DefaultConstructorMarker) null);
    }

    // Arguments whose bit is set in mask default to null.
    public OfficeDateListDataModel(List officeDateList, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : officeDateList);
    }
}
