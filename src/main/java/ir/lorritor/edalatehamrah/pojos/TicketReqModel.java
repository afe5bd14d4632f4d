/*
 * Carries the three strings title, department and body, which Gson maps to and from JSON keys of
 * the same names. No getters are declared, so the fields are reached through reflection and
 * through equals, hashCode and toString, all of which use the three fields.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TicketReqModel {
    @SerializedName("title")
    private final String title;
    @SerializedName("department")
    private final String department;
    @SerializedName("body")
    private final String body;


    public TicketReqModel(String title, String department, String body) {
        this.title = title;
        this.department = department;
        this.body = body;
    }

    // Each set bit in the mask replaces the matching argument with its default value
    public TicketReqModel(String title, String department, String body, int mask, DefaultConstructorMarker marker) {
        // Example: a mask of 5 (bits 0 and 2) nulls title and body and keeps department.
        this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : department, (mask & 4) != 0 ? null : body);
    }

    public TicketReqModel() {
        // Mask 7 covers all three arguments, so the default instance holds three nulls.
        this(null, null, null, 7, null);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketReqModel)) {
            return false;
        }
        TicketReqModel that = (TicketReqModel) other;
        return Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.department, that.department) && Intrinsics.areEqual(this.body, that.body);
    }

    /**
     * Hash is (titleHash * 31 + departmentHash) * 31 + bodyHash, with null as 0; title "a" with
     * the others null gives 97 * 961 = 93217.
     */
    public int hashCode() {
        int i = 0;
        String str = this.title;
        int result = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.department;
        result = (result + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.body;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return result + i;
    }

    public String toString() {
        return "TicketReqModel(title=" + this.title + ", department=" + this.department + ", body=" + this.body + ")";
    }
}
