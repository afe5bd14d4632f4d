/*
 * Carries the single string argument noId into the clearance certificate follow-up screen.
 * fromBundle reads it from a Bundle and falls back to the string "none" when the key is absent;
 * the no-argument constructor uses the same fallback. equals, hashCode and toString work on that
 * one field.
 */
package ir.lorritor.edalatehamrah.features.clearanceCertificate.followUp;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FollowUpClearanceCertificationFragmentArgs implements NavArgs {
    public static final FollowUpClearanceCertificationFragmentArgs.Companion Companion = new FollowUpClearanceCertificationFragmentArgs.Companion((DefaultConstructorMarker)null);
    private final String noId;

    public final String getNoId() {
        return this.noId;
    }

    public FollowUpClearanceCertificationFragmentArgs(String noId) {
        this.noId = noId;
    }

    // A set bit 1 of mask replaces noId with its default
    public FollowUpClearanceCertificationFragmentArgs(String noId, int mask, DefaultConstructorMarker marker) {
        // Example: the no-argument constructor passes mask 1 and a null noId, which becomes
        // "none"; mask 0 keeps the given value, even null.
        this((mask & 1) != 0 ? "none" : noId);
    }

    public FollowUpClearanceCertificationFragmentArgs() {
        this((String)null, 1, (DefaultConstructorMarker)null);
    }

    public static final FollowUpClearanceCertificationFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FollowUpClearanceCertificationFragmentArgs) {
                FollowUpClearanceCertificationFragmentArgs that = (FollowUpClearanceCertificationFragmentArgs)other;
                if (Intrinsics.areEqual(this.noId, that.noId)) {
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
        String id = this.noId;
        // A null noId hashes to 0, matching equals, which treats two null ids as equal.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "FollowUpClearanceCertificationFragmentArgs(noId=" + this.noId + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public final FollowUpClearanceCertificationFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkParameterIsNotNull(bundle, "bundle");
            bundle.setClassLoader(FollowUpClearanceCertificationFragmentArgs.class.getClassLoader());
            // An absent key gives "none", but a key present with a null value gives null, since
            // getString returns the stored value as is.
            String noId = bundle.containsKey("noId") ? bundle.getString("noId") : "none";
            return new FollowUpClearanceCertificationFragmentArgs(noId);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
