/*
 * Wraps a list of TicketDataModel entries under "data" together with a MetaSeenModel under "meta",
 * both stored by reference and exposed by getters. equals and hashCode combine the list's equality
 * with the meta object's.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TicketListModel {
    @SerializedName("data")
    private final List<TicketDataModel> data;
    @SerializedName("meta")
    private final MetaSeenModel meta;

    public final List<TicketDataModel> getData() {
        return this.data;
    }

    public final MetaSeenModel getMeta() {
        return this.meta;
    }

    /**
     * Keeps the list reference as passed, with no copy, so later changes to the list show through
     * getData.
     */
    public TicketListModel(List<TicketDataModel> data, MetaSeenModel meta) {
        this.data = data;
        this.meta = meta;
    }

    // Each set bit in the mask replaces the matching argument with its default value
    public TicketListModel(List data, MetaSeenModel meta, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? null : meta);
    }

    public TicketListModel() {
        // Mask 3 sets both bits, so the default instance has null data and null meta.
        this(null, null, 3, null);
    }

    /**
     * List equality compares tickets pairwise in order with TicketDataModel.equals, so two
     * instances match only when every ticket matches in all ten fields and the meta objects are
     * equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketListModel)) {
            return false;
        }
        TicketListModel that = (TicketListModel) other;
        return Intrinsics.areEqual(this.data, that.data) && Intrinsics.areEqual(this.meta, that.meta);
    }

    /**
     * Hash is dataHash * 31 + metaHash, with null as 0; the list hash depends on ticket order.
     */
    public int hashCode() {
        List list = this.data;
        int i = 0;
        int result = (list != null ? list.hashCode() : 0) * 31;
        MetaSeenModel metaSeenModel = this.meta;
        if (metaSeenModel != null) {
            i = metaSeenModel.hashCode();
        }
        return result + i;
    }

    public String toString() {
        return "TicketListModel(data=" + this.data + ", meta=" + this.meta + ")";
    }
}
