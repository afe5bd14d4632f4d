/*
 * Builds the navigation action from the new clearance certificate screen to the follow-up screen.
 * The static actionToFollowUp forwards to the Companion, which wraps noId in a private
 * NavDirections. That NavDirections has a fixed action id and builds a fresh argument Bundle on
 * each call. Two such directions are equal when their noId values are equal, and two nulls count
 * as equal.
 */
package ir.lorritor.edalatehamrah.features.clearanceCertificate.new_;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ir.lorritor.edalatehamrah.R;

/**
 * Builds the NavDirections that leave the new clearance certificate screen for the follow-up
 * screen, carrying the follow-up code as noId.
 */
public final class NewClearanceCertificationFragmentDirections {
    /**
     * The single Companion instance that the static actionToFollowUp delegates to.
     */
    public static final NewClearanceCertificationFragmentDirections.Companion Companion = new NewClearanceCertificationFragmentDirections.Companion((DefaultConstructorMarker)null);

    public static final NavDirections actionToFollowUp(String noId) {
        return Companion.actionToFollowUp(noId);
    }

    public static final class Companion {
        private Companion() {
        }

        public final NavDirections actionToFollowUp(String noId) {
            // noId may be null. It is stored as given and later written into the Bundle as a null
            // string.
            return (NavDirections)(new NewClearanceCertificationFragmentDirections.ActionNewClearanceCertificationFragmentToFollowUpClearanceCertificationFragment(noId));
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private static final class ActionNewClearanceCertificationFragmentToFollowUpClearanceCertificationFragment implements NavDirections {
        private final String noId;

        public ActionNewClearanceCertificationFragmentToFollowUpClearanceCertificationFragment(String noId) {
            this.noId = noId;
        }

        @Override
        public int getActionId() {
            // Every instance returns the same action id; only the argument differs.
            return R.id.action_newClearanceCertificationFragment_to_followUpClearanceCertificationFragment;
        }

        /**
         * The key "noId" must match the name the follow-up screen reads.
         */
        @Override
        public Bundle getArguments() {
            // A new Bundle is made on every call, so a caller that changes the returned Bundle
            // does not affect this object.
            Bundle arguments = new Bundle();
            arguments.putString("noId", this.noId);
            return arguments;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NewClearanceCertificationFragmentDirections.ActionNewClearanceCertificationFragmentToFollowUpClearanceCertificationFragment)) {
                return false;
            }
            return Intrinsics.areEqual(this.noId, ((NewClearanceCertificationFragmentDirections.ActionNewClearanceCertificationFragmentToFollowUpClearanceCertificationFragment)other).noId);
        }

        @Override
        public int hashCode() {
            // Hashes noId alone, giving 0 when it is null, which matches equals comparing only
            // noId.
            return this.noId != null ? this.noId.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "ActionNewClearanceCertificationFragmentToFollowUpClearanceCertificationFragment(noId=" + this.noId + ")";
        }
    }
}
