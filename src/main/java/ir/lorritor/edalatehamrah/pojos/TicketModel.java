/*
 * Wraps a single TicketDataModel under "data" with a MetaModel under "meta", as Gson maps them
 * from JSON; only data has a getter. equals and hashCode use both fields.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TicketModel {
    @SerializedName("data")
    private final TicketDataModel data;
    @SerializedName("meta")
    private final MetaModel meta;

    public final TicketDataModel getData() {
        return this.data;
    }

    public TicketModel(TicketDataModel data, MetaModel meta) {
        this.data = data;
        this.meta = meta;
    }

    // Each set bit in the mask replaces the matching argument with its default value
    public TicketModel(TicketDataModel data, MetaModel meta, int mask, DefaultConstructorMarker marker) {
        // Example: a mask of 2 keeps data and nulls meta.
        this((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? null : meta);
    }

    public TicketModel() {
        // Mask 3 nulls both fields, so getData returns null on a default instance.
        this(null, null, 3, null);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketModel)) {
            return false;
        }
        TicketModel that = (TicketModel) other;
        return Intrinsics.areEqual(this.data, that.data) && Intrinsics.areEqual(this.meta, that.meta);
    }

    /**
     * Hash is dataHash * 31 + metaHash, with null as 0; the ticket part comes from
     * TicketDataModel.hashCode, and both null gives 0.
     */
    public int hashCode() {
        TicketDataModel ticketDataModel = this.data;
        int i = 0;
        int result = (ticketDataModel != null ? ticketDataModel.hashCode() : 0) * 31;
        MetaModel metaModel = this.meta;
        if (metaModel != null) {
            i = metaModel.hashCode();
        }
        return result + i;
    }

    public String toString() {
        return "TicketModel(data=" + this.data + ", meta=" + this.meta + ")";
    }
}
