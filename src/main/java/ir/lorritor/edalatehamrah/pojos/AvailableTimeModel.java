package ir.lorritor.edalatehamrah.pojos;

import c.b.c.v.c_2;

import g.c0.c.f_2;
import g.c0.c.h_2;

/**
 * Envelope pairing availability data with meta. Either part may be null.
 */
public final class AvailableTimeModel {
    @c_2("data")
    private final AvailableTimeDataModel data;
    @c_2("meta")
    private final MetaModel meta;

    public AvailableTimeModel(AvailableTimeDataModel availableTimeDataModel, MetaModel metaModel) {
        this.data = availableTimeDataModel;
        this.meta = metaModel;
    }

    public final AvailableTimeDataModel getData() {
        return this.data;
    }

    public final MetaModel getMeta() {
        return this.meta;
    }

    // Each set bit of mask replaces the matching argument with null.
    public AvailableTimeModel(AvailableTimeDataModel availableTimeDataModel, MetaModel metaModel, int mask, f_2 marker) {
        this((mask & 1) != 0 ? null : availableTimeDataModel, (mask & 2) != 0 ? null : metaModel);
    }

    public AvailableTimeModel() {
        // Mask 3 nulls both arguments, so this instance has null data and meta and a hash of 0.
        this(null, null, 3, null);
    }


    /**
     * The same reference returns true at once. Otherwise data and meta are compared pairwise with
     * h_2.a.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AvailableTimeModel) {
                AvailableTimeModel availableTimeModel = (AvailableTimeModel) obj;
                if (h_2.a(this.data, availableTimeModel.data) && h_2.a(this.meta, availableTimeModel.meta)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }




    public int hashCode() {
        AvailableTimeDataModel availableTimeDataModel = this.data;
        int i = 0;
        int hashCode = (availableTimeDataModel != null ? availableTimeDataModel.hashCode() : 0) * 31;
        MetaModel metaModel = this.meta;
        if (metaModel != null) {
            i = metaModel.hashCode();
        }
        return hashCode + i;
    }


    public String toString() {
        return "AvailableTimeModel(data=" + this.data + ", meta=" + this.meta + ")";
    }
}
