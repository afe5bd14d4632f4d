/*
 * Packages the arguments for moving from the cancel screen to the follow-up screen as a navigation
 * request. Callers go through the shared companion instance, which builds an
 * ActionCancelToFollowUp holding an appointment model and two strings. The navigation library then
 * reads the action's getActionId and getArguments to perform the move. The bit-mask constructors
 * and the companion's $default helper default the model to null and both strings to "none".
 */
package ir.lorritor.edalatehamrah.features.officeAppointment.cancel;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.pojos.UserOfficeAppointmentReqModel;

import java.io.Serializable;

public final class CancelOfficeAppointmentFragmentDirections {
    /**
     * The shared instance is created through the marker overload because the no-argument
     * constructor is private.
     */
    public static final CancelDirectionsCompanion companion = new CancelDirectionsCompanion(null);

    /**
     * Immutable value holding the three arguments; two instances are equal only when all three
     * fields match, nulls included.
     */
    private static final class ActionCancelToFollowUp implements NavDirections {
        private final UserOfficeAppointmentReqModel modelList;
        private final String remaining;
        private final String nextPage;

        public ActionCancelToFollowUp(UserOfficeAppointmentReqModel modelList, String remaining, String nextPage) {
            this.modelList = modelList;
            this.remaining = remaining;
            this.nextPage = nextPage;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // Parcelable is tested before Serializable, so a model class implementing both is
            // stored as a Parcelable. If the class implements neither, the modelList key is left
            // out of the bundle with no error.
            if (Parcelable.class.isAssignableFrom(UserOfficeAppointmentReqModel.class)) {
                result.putParcelable("modelList",  modelList);
            } else if (Serializable.class.isAssignableFrom(UserOfficeAppointmentReqModel.class)) {
                result.putSerializable("modelList", (Serializable) (Object) modelList);
            }
            // The strings go in as given, so a null remaining or nextPage is stored as null rather
            // than replaced by "none"; that default applies only through the mask paths.
            result.putString("remaining", this.remaining);
            result.putString("nextPage", this.nextPage);
            return result;
        }

        // Each set bit in the mask replaces the matching argument with its default value.
        public ActionCancelToFollowUp(UserOfficeAppointmentReqModel modelList, String remaining, String nextPage, int i, DefaultConstructorMarker marker) {
            // Example: mask 2 keeps modelList and nextPage and sets remaining to "none". The
            // marker argument is not read.
            this((i & 1) != 0 ? null : modelList, (i & 2) != 0 ? "none" : remaining, (i & 4) != 0 ? "none" : nextPage);
        }

        public ActionCancelToFollowUp() {
            // Mask 7 sets bits 1, 2 and 4, so every argument takes its default: null, "none",
            // "none".
            this(null, null, null, 7, null);
        }

        @Override
        public int getActionId() {
            // Identifies the navigation action; the bundle from getArguments travels with it.
            return R.id.action_cancelOfficeAppointmentFragment_to_followUpOfficeAppointmentFragment;
        }

        @Override
        public boolean equals(Object obj) {
            // The same instance is equal at once. Otherwise the other object must be this type and
            // match field by field under null-safe comparison.
            if (this != obj) {
                if (obj instanceof ActionCancelToFollowUp) {
                    ActionCancelToFollowUp actionCancelToFollowUp = (ActionCancelToFollowUp) obj;
                    if (!Intrinsics.areEqual(this.modelList, actionCancelToFollowUp.modelList) || !Intrinsics.areEqual(this.remaining, actionCancelToFollowUp.remaining) || !Intrinsics.areEqual(this.nextPage, actionCancelToFollowUp.nextPage)) {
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
            UserOfficeAppointmentReqModel userOfficeAppointmentReqModel = this.modelList;
            // Fields fold as (model*31 + remaining)*31 + nextPage, with null counting as 0. The
            // default instance gives (0 + h)*31 + h = 32 times h, where h is the hash of "none".
            int hashCode = (userOfficeAppointmentReqModel != null ? userOfficeAppointmentReqModel.hashCode() : 0) * 31;
            String str = this.remaining;
            int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            String str2 = this.nextPage;
            return hashCode2 + (str2 != null ? str2.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "ActionCancelOfficeAppointmentFragmentToFollowUpOfficeAppointmentFragment(modelList=" + this.modelList + ", remaining=" + this.remaining + ", nextPage=" + this.nextPage + ")";
        }
    }

    public static final class CancelDirectionsCompanion {
        private CancelDirectionsCompanion() {
        }

        /**
         * Bits 1, 2 and 4 reset the model, remaining and nextPage before delegating, the same way
         * the mask constructor does. So mask 4 keeps the first two arguments and sends nextPage as
         * "none". The trailing Object is not read.
         */
        public static /* synthetic */ NavDirections actionToFollowUpOfficeAppointment$default(CancelDirectionsCompanion cancelDirectionsCompanion, UserOfficeAppointmentReqModel userOfficeAppointmentReqModel, String remaining, String nextPage, int i, Object obj) {
            if ((i & 1) != 0) {
                userOfficeAppointmentReqModel = null;
            }
            if ((i & 2) != 0) {
                remaining = "none";
            }
            if ((i & 4) != 0) {
                nextPage = "none";
            }
            return cancelDirectionsCompanion.actionToFollowUpOfficeAppointment(userOfficeAppointmentReqModel, remaining, nextPage);
        }

        public final NavDirections actionToFollowUpOfficeAppointment(UserOfficeAppointmentReqModel modelList, String remaining, String nextPage) {
            return new ActionCancelToFollowUp(modelList, remaining, nextPage);
        }

        public /* synthetic */ CancelDirectionsCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
