/*
 * Carries a single reason id under the JSON key reasonId through Gson. The field is final and may
 * be null, and equality and hashing depend on it alone.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReasonReqModel {
    @SerializedName("reasonId")
    private final String reasonId;

    public ReasonReqModel(String reasonId) {
        this.reasonId = reasonId;
    }

    // A set lowest bit in the mask replaces the argument with null.
    public ReasonReqModel(String reasonId, int i, DefaultConstructorMarker marker) {
        // Mask bit 1 nulls reasonId. The no-argument constructor passes 1.
        this((i & 1) != 0 ? null : reasonId);
    }

    public ReasonReqModel() {
        this(null, 1, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ReasonReqModel) {
                ReasonReqModel reasonReqModel = (ReasonReqModel) other;
                // areEqual is null-safe, so two instances with null reason ids are equal.
                if (!Intrinsics.areEqual(this.reasonId, reasonReqModel.reasonId)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String reasonId = this.reasonId;
        // With a single field there is no * 31 step: the result is the string's own hash, or 0
        // when it is null.
        return reasonId != null ? reasonId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ReasonReqModel(reasonId=" + this.reasonId + ")";
    }
}
