/*
 * Holds a key and value string mapped by Gson from "key" and "value". The fields are not final and
 * no constructor is declared, so an instance starts with both null until something such as Gson's
 * reflection fills them. Equality and hashing use both fields.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class TicketDepartmentsModel {
    @SerializedName("key")
    private String key;
    @SerializedName("value")
    private String value;

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketDepartmentsModel)) {
            return false;
        }
        TicketDepartmentsModel that = (TicketDepartmentsModel) other;
        return Intrinsics.areEqual(this.key, that.key) && Intrinsics.areEqual(this.value, that.value);
    }

    /**
     * Hash is keyHash * 31 + valueHash, with null as 0; key "a" with value null gives 97 * 31 =
     * 3007.
     */
    public int hashCode() {
        int i = 0;
        String str = this.key;
        int result = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.value;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return result + i;
    }

    public String toString() {
        return "TicketDepartmentsModel(key=" + this.key + ", value=" + this.value + ")";
    }
}
