/*
 * Holds the "count" value from a JSON payload as a nullable Integer that Gson fills by key.
 * Equality, hashing and text output depend only on that one value.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UsersUnDoneServeyDataModel {
    @SerializedName("count")
    private final Integer count;

    public UsersUnDoneServeyDataModel(Integer num) {
        this.count = num;
    }

    public final Integer getCount() {
        return this.count;
    }

    /**
     * Bit 1 of mask replaces num with null; the marker is not read.
     */
    public UsersUnDoneServeyDataModel(Integer num, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : num);
    }

    public UsersUnDoneServeyDataModel() {
        this(null, 1, null);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Two instances are equal when both counts are null or both hold equal Integers.
            return (obj instanceof UsersUnDoneServeyDataModel) && Intrinsics.areEqual(this.count, ((UsersUnDoneServeyDataModel) obj).count);
        }
        return true;
    }

    public int hashCode() {
        Integer num = this.count;
        // Integer hashes to its own value, so a count of 5 gives 5. A null count gives 0, the same
        // as a count of 0.
        if (num != null) {
            return num.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "UsersUnDoneServeyDataModel(count=" + this.count + ")";
    }
}
