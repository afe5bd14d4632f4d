/*
 * Wraps one optional string read from the JSON key traceCode in an immutable value whose equality,
 * hash and text form depend only on that string.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FinalAppointmentDataModel {

    @SerializedName("traceCode")
    private final String traceCode;

    public final String getTraceCode() {
        return this.traceCode;
    }

    public FinalAppointmentDataModel(String traceCode2) {
        this.traceCode = traceCode2;
    }

    public FinalAppointmentDataModel(String str, int i, DefaultConstructorMarker marker) {
        // Mask bit 1 replaces str with null. The no-argument constructor passes 1, so its
        // traceCode is always null.
        this((i & 1) != 0 ? null : str);
    }

    public FinalAppointmentDataModel() {
        this(null, 1, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FinalAppointmentDataModel)) {
            return false;
        }
        return Intrinsics.areEqual(this.traceCode, ((FinalAppointmentDataModel) obj).traceCode);
    }

    @Override
    public int hashCode() {
        // Returns the string's own hash, or 0 when traceCode is null, so equal objects hash alike.
        String str = this.traceCode;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "FinalAppointmentDataModel(traceCode=" + this.traceCode + ")";
    }
}
