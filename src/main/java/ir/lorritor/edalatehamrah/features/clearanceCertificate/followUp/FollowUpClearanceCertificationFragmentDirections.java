/*
 * Describes the one navigation step from the clearance certificate follow-up screen to the new
 * clearance certificate screen, carrying a certificate list data model and the noId string. The
 * Companion's actionToNewClearanceCertification wraps both values in a private immutable action
 * object. The navigation component reads its action id to reach the destination and the Bundle
 * from getArguments to populate it.
 */
package ir.lorritor.edalatehamrah.features.clearanceCertificate.followUp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.pojos.ClearanceCertificatesListDataModel;

import java.io.Serializable;

public final class FollowUpClearanceCertificationFragmentDirections {
    public static final FollowUpClearanceCertificationFragmentDirections.Companion Companion = new FollowUpClearanceCertificationFragmentDirections.Companion((DefaultConstructorMarker)null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Values are stored as given; a null noId stays null here and is written to the Bundle as
         * null rather than replaced by "none".
         */
        public final NavDirections actionToNewClearanceCertification(ClearanceCertificatesListDataModel dataModel, String noId) {
            return (NavDirections)(new FollowUpClearanceCertificationFragmentDirections.ActionFollowUpClearanceCertificationFragmentToNewClearanceCertificationFragment(dataModel, noId));
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private static final class ActionFollowUpClearanceCertificationFragmentToNewClearanceCertificationFragment implements NavDirections {
        private final ClearanceCertificatesListDataModel dataModel;
        private final String noId;

        @Override
        public int getActionId() {
            return R.id.action_followUpClearanceCertificationFragment_to_newClearanceCertificationFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle arguments = new Bundle();
            // The model is written as Parcelable when its type implements Parcelable, otherwise as
            // Serializable, under the key dataModel.
            if (Parcelable.class.isAssignableFrom(ClearanceCertificatesListDataModel.class)) {
                arguments.putParcelable("dataModel", this.dataModel);
            } else if (Serializable.class.isAssignableFrom(ClearanceCertificatesListDataModel.class)) {
                arguments.putSerializable("dataModel", (Serializable)(Object)this.dataModel);
            }

            // noId is always written under the key noId, even when it is null.
            arguments.putString("noId", this.noId);
            return arguments;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof FollowUpClearanceCertificationFragmentDirections.ActionFollowUpClearanceCertificationFragmentToNewClearanceCertificationFragment) {
                    FollowUpClearanceCertificationFragmentDirections.ActionFollowUpClearanceCertificationFragmentToNewClearanceCertificationFragment that = (FollowUpClearanceCertificationFragmentDirections.ActionFollowUpClearanceCertificationFragmentToNewClearanceCertificationFragment)other;
                    // Both fields are compared with null-safe equality, the same pair that
                    // hashCode combines.
                    if (Intrinsics.areEqual(this.dataModel, that.dataModel) && Intrinsics.areEqual(this.noId, that.noId)) {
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
            // Hash is 31 * hash(dataModel) + hash(noId), nulls counting as 0; for a null model and
            // noId "a" (hash 97) the result is 0 * 31 + 97 = 97.
            ClearanceCertificatesListDataModel model = this.dataModel;
            int idHash = 0;
            int result;
            if (model != null) {
                result = model.hashCode();
            } else {
                result = 0;
            }

            result *= 31;
            String id = this.noId;
            if (id != null) {
                idHash = id.hashCode();
            }

            return result + idHash;
        }

        @Override
        public String toString() {
            return "ActionFollowUpClearanceCertificationFragmentToNewClearanceCertificationFragment(dataModel=" + this.dataModel + ", noId=" + this.noId + ")";
        }

        public ActionFollowUpClearanceCertificationFragmentToNewClearanceCertificationFragment(ClearanceCertificatesListDataModel dataModel, String noId) {
            this.dataModel = dataModel;
            this.noId = noId;
        }

        // Each set bit of mask replaces the matching argument with its default
        public ActionFollowUpClearanceCertificationFragmentToNewClearanceCertificationFragment(ClearanceCertificatesListDataModel dataModel, String noId, int mask, DefaultConstructorMarker marker) {
            // Unlike the model, whose default is null, an omitted noId defaults to "none"; mask 3,
            // used by the no-argument constructor, gives a null model and noId "none".
            this((mask & 1) != 0 ? null : dataModel, (mask & 2) != 0 ? "none" : noId);
        }

        public ActionFollowUpClearanceCertificationFragmentToNewClearanceCertificationFragment() {
            this((ClearanceCertificatesListDataModel)null, (String)null, 3, (DefaultConstructorMarker)null);
        }
    }
}
