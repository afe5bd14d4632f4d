package ir.lorritor.edalatehamrah.pojos;

import c.b.c.v.c_2;

import g.c0.c.f_2;
import g.c0.c.h_2;

/**
 * Pairs a SignificationsCountDataModel with a MetaModel, and either may be null.
 */
public final class SignificationsCountModel {
    @c_2("data")
     private final SignificationsCountDataModel countData;
    @c_2("meta")
     private final MetaModel countMeta;

    public final SignificationsCountDataModel getCountData() {
        return this.countData;
    }

    public SignificationsCountModel(SignificationsCountDataModel countData, MetaModel countMeta) {
        this.countData = countData;
        this.countMeta = countMeta;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with null
    public SignificationsCountModel(SignificationsCountDataModel countData, MetaModel countMeta, int mask, f_2 marker) {
        this((mask & 1) != 0 ? null : countData, (mask & 2) != 0 ? null : countMeta);
    }

    public SignificationsCountModel() {
        // Mask 3 nulls both fields.
        this((SignificationsCountDataModel)null, (MetaModel)null, 3, (f_2)null);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SignificationsCountModel) {
                SignificationsCountModel other = (SignificationsCountModel)o;
                if (h_2.a(countData, other.countData) && h_2.a(countMeta, other.countMeta)) {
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
        // The result is countData * 31 + countMeta, with null as 0. countData hashes to its count,
        // so a count of 2 with a meta hash of 0 gives 62.
        SignificationsCountDataModel data = countData;
        int last = 0;
        int result = (data != null ? data.hashCode() : 0) * 31;
        MetaModel meta = countMeta;
        if (meta != null) {
            last = meta.hashCode();
        }

        return result + last;
    }

    @Override
    public String toString() {
        return "SignificationsCountModel(data=" + countData + ", " + "meta=" + countMeta + ")";
    }
}
