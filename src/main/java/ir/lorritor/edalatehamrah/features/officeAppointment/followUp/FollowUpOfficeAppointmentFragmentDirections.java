/*
 * Builds the navigation requests that leave the follow-up appointment screen. One goes to the
 * appointment detail screen and carries a request model, a success model and two strings; the
 * other goes to the cancel screen and carries only the request model. Callers use the shared
 * Actions instance, whose factory methods wrap the values in private NavDirections objects. The
 * navigation component reads each object's action id and argument bundle, so the bundle keys
 * written here must match the names the receiving screen reads. Omitted values default to null for
 * models and "none" for strings.
 */
package ir.lorritor.edalatehamrah.features.officeAppointment.followUp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.pojos.OfficeAppointmentDataModel;
import ir.lorritor.edalatehamrah.pojos.UserOfficeAppointmentReqModel;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FollowUpOfficeAppointmentFragmentDirections {
    /**
     * Single shared entry point to the action factories; it is built through the marker overload
     * because the plain constructor is private.
     */
    public static final Actions Actions = new Actions((DefaultConstructorMarker) null);

    public static final class Actions {
        private Actions() {
        }

        public Actions(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Static defaults helper: each set bit in the mask swaps the matching argument for its
         * default before delegating. For example, mask 12 (bits 4 and 8) keeps both models and
         * passes "none" for both strings. The trailing Object parameter is not read.
         */
        public static NavDirections actionToDetailFollowUpOfficeAppointment$default(Actions actions, UserOfficeAppointmentReqModel userOfficeAppointmentReqModel, OfficeAppointmentDataModel officeAppointmentDataModel, String str, String str2, int i, Object obj) {
            return actions.actionToDetailFollowUpOfficeAppointment((i & 1) != 0 ? null : userOfficeAppointmentReqModel, (i & 2) != 0 ? null : officeAppointmentDataModel, (i & 4) != 0 ? "none" : str, (i & 8) != 0 ? "none" : str2);
        }

        /**
         * Takes the model as given, with no default; a null model is stored and later written to
         * the bundle as null.
         */
        public final NavDirections actionToCancelOfficeAppointment(UserOfficeAppointmentReqModel userOfficeAppointmentReqModel) {
            return new ActionToCancelOfficeAppointment(userOfficeAppointmentReqModel);
        }

        public final NavDirections actionToDetailFollowUpOfficeAppointment(UserOfficeAppointmentReqModel userOfficeAppointmentReqModel, OfficeAppointmentDataModel officeAppointmentDataModel, String str, String str2) {
            return new ActionToDetailFollowUpOfficeAppointment(userOfficeAppointmentReqModel, officeAppointmentDataModel, str, str2);
        }
    }

    /**
     * Value object for the detail action. Equality, hashing and text form all cover the same four
     * fields, so two requests holding equal values compare equal.
     */
    private static final class ActionToDetailFollowUpOfficeAppointment implements NavDirections {
        private final UserOfficeAppointmentReqModel modelList;
        private final OfficeAppointmentDataModel successModel;
        private final String remaining;
        private final String nextPage;

        public ActionToDetailFollowUpOfficeAppointment(UserOfficeAppointmentReqModel userOfficeAppointmentReqModel, OfficeAppointmentDataModel officeAppointmentDataModel, String str, String str2) {
            this.modelList = userOfficeAppointmentReqModel;
            this.successModel = officeAppointmentDataModel;
            this.remaining = str;
            this.nextPage = str2;
        }

        public ActionToDetailFollowUpOfficeAppointment(UserOfficeAppointmentReqModel userOfficeAppointmentReqModel, OfficeAppointmentDataModel officeAppointmentDataModel, String str, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Uses the same mask rule as the Actions helper: bit 1 is the model, bit 2 the success
            // model, bit 4 remaining and bit 8 next page.
            this((i & 1) != 0 ? null : userOfficeAppointmentReqModel, (i & 2) != 0 ? null : officeAppointmentDataModel, (i & 4) != 0 ? "none" : str, (i & 8) != 0 ? "none" : str2);
        }

        public ActionToDetailFollowUpOfficeAppointment() {
            // Mask 15 sets all four bits, giving two null models and "none" for both strings.
            this((UserOfficeAppointmentReqModel) null, (OfficeAppointmentDataModel) null, (String) null, (String) null, 15, (DefaultConstructorMarker) null);
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ActionToDetailFollowUpOfficeAppointment) {
                    ActionToDetailFollowUpOfficeAppointment actionToDetailFollowUpOfficeAppointment = (ActionToDetailFollowUpOfficeAppointment) obj;
                    if (!Intrinsics.areEqual((Object) this.modelList, (Object) actionToDetailFollowUpOfficeAppointment.modelList) || !Intrinsics.areEqual((Object) this.successModel, (Object) actionToDetailFollowUpOfficeAppointment.successModel) || !Intrinsics.areEqual((Object) this.remaining, (Object) actionToDetailFollowUpOfficeAppointment.remaining) || !Intrinsics.areEqual((Object) this.nextPage, (Object) actionToDetailFollowUpOfficeAppointment.nextPage)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            UserOfficeAppointmentReqModel userOfficeAppointmentReqModel = this.modelList;
            int i = 0;
            // Accumulates the four field hashes in field order with multiplier 31, treating null
            // as 0.
            int hashCode = (userOfficeAppointmentReqModel != null ? userOfficeAppointmentReqModel.hashCode() : 0) * 31;
            OfficeAppointmentDataModel officeAppointmentDataModel = this.successModel;
            int hashCode2 = (hashCode + (officeAppointmentDataModel != null ? officeAppointmentDataModel.hashCode() : 0)) * 31;
            String str = this.remaining;
            int hashCode3 = (hashCode2 + (str != null ? str.hashCode() : 0)) * 31;
            String str2 = this.nextPage;
            if (str2 != null) {
                i = str2.hashCode();
            }
            return hashCode3 + i;
        }

        public String toString() {
            return "ActionFollowUpOfficeAppointmentFragmentToDetailFollowUpOfficeAppointmentFragment(modelList=" + this.modelList + ", successModel=" + this.successModel + ", remaining=" + this.remaining + ", nextPage=" + this.nextPage + ")";
        }

        public int getActionId() {
            // Identifies the navigation-graph action from the follow-up screen to the detail
            // screen.
            return R.id.action_followUpOfficeAppointmentFragment_to_detailFollowUpOfficeAppointmentFragment;
        }

        /**
         * Builds a fresh bundle on every call. Each model is stored as Parcelable if its declared
         * class implements Parcelable, otherwise as Serializable; if the class implements neither,
         * that key is left out. Both strings are always written, even when null.
         */
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (Parcelable.class.isAssignableFrom(UserOfficeAppointmentReqModel.class)) {
                bundle.putParcelable("modelList", this.modelList);
            } else if (Serializable.class.isAssignableFrom(UserOfficeAppointmentReqModel.class)) {
                bundle.putSerializable("modelList", (Serializable) (Object) this.modelList);
            }
            if (Parcelable.class.isAssignableFrom(OfficeAppointmentDataModel.class)) {
                bundle.putParcelable("successModel", this.successModel);
            } else if (Serializable.class.isAssignableFrom(OfficeAppointmentDataModel.class)) {
                bundle.putSerializable("successModel", (Serializable) (Object) this.successModel);
            }
            bundle.putString("remaining", this.remaining);
            bundle.putString("nextPage", this.nextPage);
            return bundle;
        }
    }

    private static final class ActionToCancelOfficeAppointment implements NavDirections {
        private final UserOfficeAppointmentReqModel modelList;

        public ActionToCancelOfficeAppointment(UserOfficeAppointmentReqModel userOfficeAppointmentReqModel) {
            this.modelList = userOfficeAppointmentReqModel;
        }

        public  ActionToCancelOfficeAppointment(UserOfficeAppointmentReqModel userOfficeAppointmentReqModel, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Only bit 1 of the mask is read; when set, it replaces the model with null.
            this((i & 1) != 0 ? null : userOfficeAppointmentReqModel);
        }

        public ActionToCancelOfficeAppointment() {
            // Mask 1 gives a null model.
            this((UserOfficeAppointmentReqModel) null, 1, (DefaultConstructorMarker) null);
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                // Equal only to another cancel action whose model is equal, or whose model is also
                // null.
                return (obj instanceof ActionToCancelOfficeAppointment) && Intrinsics.areEqual((Object) this.modelList, (Object) ((ActionToCancelOfficeAppointment) obj).modelList);
            }
            return true;
        }

        /**
         * The hash is the model's own hash, or 0 when the model is null.
         */
        public int hashCode() {
            UserOfficeAppointmentReqModel userOfficeAppointmentReqModel = this.modelList;
            if (userOfficeAppointmentReqModel != null) {
                return userOfficeAppointmentReqModel.hashCode();
            }
            return 0;
        }

        public String toString() {
            return "ActionFollowUpOfficeAppointmentFragmentToCancelOfficeAppointmentFragment(modelList=" + this.modelList + ")";
        }

        public int getActionId() {
            return R.id.action_followUpOfficeAppointmentFragment_to_cancelOfficeAppointmentFragment;
        }

        /**
         * Writes only the model key, choosing Parcelable or Serializable from the declared class
         * as the detail action does; nothing else goes into the bundle.
         */
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (Parcelable.class.isAssignableFrom(UserOfficeAppointmentReqModel.class)) {
                bundle.putParcelable("modelList", this.modelList);
            } else if (Serializable.class.isAssignableFrom(UserOfficeAppointmentReqModel.class)) {
                bundle.putSerializable("modelList", (Serializable) (Object) this.modelList);
            }
            return bundle;
        }
    }
}
