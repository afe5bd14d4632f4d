/*
 * Holds one session entry as a key, a list key and an optional selection flag, each tied to a JSON
 * key. key and listKey are required at construction. isSelected may be null and has no getter, so
 * it is visible only through equals, hashCode and toString.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SessionDataModel {
    @SerializedName("key")
     private final String key;
    @SerializedName("listKey")
     private final String listKey;
    /**
     * This is a boxed Boolean with three states: TRUE, FALSE or null.
     */
    @SerializedName("isSelected")
     private final Boolean isSelected;

    public final String getKey() {
        return this.key;
    }

    public final String getListKey() {
        return this.listKey;
    }

    public SessionDataModel(String key, String listKey, Boolean isSelected) {
        // key and listKey go through Intrinsics.checkParameterIsNotNull. isSelected does not, and it may be null.
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(listKey, "listKey");
        this.key = key;
        this.listKey = listKey;
        this.isSelected = isSelected;
    }

    // Default-argument constructor: bit 4 of mask replaces isSelected with null
    public SessionDataModel(String key, String listKey, Boolean isSelected, int mask, DefaultConstructorMarker marker) {
        // Only bit 4 is read. key and listKey pass through unchanged and still go through the null
        // checks in the main constructor.
        this(key, listKey, (mask & 4) != 0 ? null : isSelected);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SessionDataModel) {
                SessionDataModel other = (SessionDataModel)o;
                // Two entries that differ only in isSelected being null versus FALSE are not
                // equal.
                if (Intrinsics.areEqual(key, other.key) && Intrinsics.areEqual(listKey, other.listKey) && Intrinsics.areEqual(isSelected, other.isSelected)) {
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
        String value = key;
        int last = 0;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = listKey;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        // isSelected is added last, after key and listKey have each been folded in as (result +
        // hash) * 31. For example, TRUE adds 1231, FALSE adds 1237 and null adds 0.
        Boolean selected = isSelected;
        if (selected != null) {
            last = selected.hashCode();
        }

        return result + last;
    }

    @Override
    public String toString() {
        return "SessionDataModel(key=" + key + ", " + "listKey=" + listKey + ", " + "isSelected=" + isSelected + ")";
    }
}
