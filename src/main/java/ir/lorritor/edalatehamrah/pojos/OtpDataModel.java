/*
 * Carries the answer to a one-time-password request: a reference, a message, an optional otpTime
 * and whether a code was already sent, each read from the JSON key on its field. Instances are
 * immutable once built. The mask constructor and the no-arg constructor allow any mix of given and
 * default values. equals and hashCode use all four fields.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OtpDataModel {
    @SerializedName("reference")
    private final String reference;
    @SerializedName("message")
    private final String message;
    @SerializedName("otpTime")
    private final Integer otpTime;
    /**
     * Unlike the other three fields, this is a primitive boolean, so it can never be null; the
     * default constructors set it to false.
     */
    @SerializedName("otpSentBefore")
    private final boolean isOtpSentBefore;

    public OtpDataModel(String reference, String message, Integer otpTime, boolean isOtpSentBefore) {
        this.reference = reference;
        this.message = message;
        this.otpTime = otpTime;
        this.isOtpSentBefore = isOtpSentBefore;
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean isOtpSentBefore() {
        return this.isOtpSentBefore;
    }

    public final Integer getOtpTime() {
        return this.otpTime;
    }

    public final String getReference() {
        return this.reference;
    }

    // Each set bit of mask makes the matching argument fall back to its default
    public OtpDataModel(String reference, String message, Integer otpTime, boolean isOtpSentBefore, int mask,
            DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 null reference, message and otpTime. Bit 8 sets the flag to false,
        // because a primitive can't take null.
        this((mask & 1) != 0 ? null : reference, (mask & 2) != 0 ? null : message,
                (mask & 4) != 0 ? null : otpTime, (mask & 8) != 0 ? false : isOtpSentBefore);
    }

    public OtpDataModel() {
        // Mask 15 is binary 1111, so all four arguments fall back: three nulls and false.
        this(null, null, null, false, 15, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OtpDataModel) {
                OtpDataModel model = (OtpDataModel) other;
                if (Intrinsics.areEqual(this.reference, model.reference) && Intrinsics.areEqual(this.message, model.message)
                        && Intrinsics.areEqual(this.otpTime, model.otpTime) && this.isOtpSentBefore == model.isOtpSentBefore) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (this.reference != null ? this.reference.hashCode() : 0) * 31;
        result = (result + (this.message != null ? this.message.hashCode() : 0)) * 31;
        result = (result + (this.otpTime != null ? this.otpTime.hashCode() : 0)) * 31;
        // After the other three fields, the flag adds 1 when true and 0 when false. With
        // everything else null, a sent-before instance hashes to 1.
        int sentBefore = this.isOtpSentBefore ? 1 : 0;
        return result + (sentBefore != 0 ? 1 : sentBefore);
    }

    @Override
    public String toString() {
        return "OtpDataModel(reference=" + this.reference + ", message=" + this.message + ", otpTime=" + this.otpTime
                + ", otpSentBefore=" + this.isOtpSentBefore + ")";
    }
}
