/*
 * Gson-mapped response envelope whose "data" holds an OfficeDateListDataModel and whose "meta"
 * holds a MetaSeenModel. Callers reach the dates through getData().getOfficeDateList(). Because
 * the constructors accept null, both links may be null and need checking. equals, hashCode and
 * toString use both fields.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OfficeDateListModel {
    public final OfficeDateListDataModel getData() {
        return this.data;
    }

    @SerializedName("data")
    private final OfficeDateListDataModel data;
    @SerializedName("meta")
    private final MetaSeenModel meta;

    @Override
    public String toString() {
        return "OfficeDateListModel(data=" + this.data + ", meta=" + this.meta + ")";
    }

    @Override
    public int hashCode() {
        // meta takes part in hashing and equality even though no getter exposes it. Two envelopes
        // with the same data but different meta are therefore unequal.
        int result = (this.data != null ? this.data.hashCode() : 0) * 31;
        return result + (this.meta != null ? this.meta.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OfficeDateListModel) {
                OfficeDateListModel model = (OfficeDateListModel) other;
                if (Intrinsics.areEqual(this.data, model.data) && Intrinsics.areEqual(this.meta, model.meta)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public OfficeDateListModel(OfficeDateListDataModel data, MetaSeenModel meta) {
        this.data = data;
        this.meta = meta;
    }

    public OfficeDateListModel() {
        // Mask 3 nulls both data and meta.
        this((OfficeDateListDataModel) null, (MetaSeenModel) null, 3, (DefaultConstructorMarker) null);
    }

    // Arguments whose bit is set in mask default to null.
    public OfficeDateListModel(OfficeDateListDataModel data, MetaSeenModel meta, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? null : meta);
    }
}
