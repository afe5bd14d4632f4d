/*
 * Wraps a case response: the "data" array becomes a list of UserCaseDataModel and "meta" becomes a
 * MetaModel. The no-argument constructor leaves both null, so a key missing from the JSON stays
 * null rather than becoming empty. Equality and hashing defer to List and MetaModel, so two
 * wrappers are equal when their lists hold equal entries in the same order.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UserCaseModel {

    @SerializedName("data")
    private final List<UserCaseDataModel> caseList;

    @SerializedName("meta")
    private final MetaModel meta;

    public UserCaseModel(List<UserCaseDataModel> caseList, MetaModel meta) {
        this.caseList = caseList;
        this.meta = meta;
    }

    /**
    * getCaseList
    * @return List 
    */
    public final List<UserCaseDataModel> getCaseList() {
        return this.caseList;
    }


    /**
    * getMeta
    * @return MetaModel 
    */
    public final MetaModel getMeta() {
        return this.meta;
    }

    /**
     * Bit 1 nulls the list and bit 2 nulls the meta; the default constructor passes 3 to null
     * both.
     */
    public UserCaseModel(List list, MetaModel metaModel, int i2, DefaultConstructorMarker marker) {
        this((i2 & 1) != 0 ? null : list, (i2 & 2) != 0 ? null : metaModel);
    }

    public UserCaseModel() {
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UserCaseModel) {
                if (Intrinsics.areEqual(this.caseList, ((UserCaseModel) other).caseList)) {
                    if (!Intrinsics.areEqual(this.meta, ((UserCaseModel) other).meta)) {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<UserCaseDataModel> list = this.caseList;
        int iHashCode = list != null ? list.hashCode() : 0;
        MetaModel metaModel = this.meta;
        // List.hashCode combines element hashes by position, so this result changes if any case
        // entry, or the order of the entries, changes.
        return (iHashCode * 31) + (metaModel != null ? metaModel.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "UserCaseModel(data=" + this.caseList + ", meta=" + this.meta + ")";
    }
}
