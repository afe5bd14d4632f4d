/*
 * Holds a single nullable result string read from the JSON key result, and compares, hashes and
 * prints instances by that value.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AskConfirmDataModel {
    @SerializedName("result")
    private final String result;

    public AskConfirmDataModel(String str) {
        this.result = str;
    }

    public final String getResult() {
        return this.result;
    }

    // The argument is replaced by null when bit 1 of mask is set.
    public AskConfirmDataModel(String str, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : str);
    }

    public AskConfirmDataModel() {
        // Mask 1 sets the only bit, so result starts null.
        this((String) null, 1, (DefaultConstructorMarker) null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof AskConfirmDataModel) && Intrinsics.areEqual(this.result, ((AskConfirmDataModel) obj).result);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.result;
        // Returns the string's own hash, or 0 when result is null; for example, "a" gives 97.
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "AskConfirmDataModel(result=" + this.result + ")";
    }
}
