/*
 * Builds the navigation action from the appointment detail screen back to the follow-up screen.
 * Companion.create wraps the request model and two strings in a private NavDirections. Its action
 * id selects the destination, and its getArguments packs the values into a Bundle for that
 * destination.
 */
package ir.lorritor.edalatehamrah.features.officeAppointment.followUp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.pojos.UserOfficeAppointmentReqModel;

import java.io.Serializable;

public final class FollowUpNavDirections {
    public static final FollowUpNavDirections.Companion Companion = new FollowUpNavDirections.Companion((DefaultConstructorMarker) null);

    /**
     * Value object: equals, hashCode and toString all cover the same three fields.
     */
    private static final class ActionDetailToFollowUp implements NavDirections {
        private final UserOfficeAppointmentReqModel modelList;
        private final String remaining;
        private final String nextPage;

        public ActionDetailToFollowUp(UserOfficeAppointmentReqModel modelList, String remaining, String nextPage) {
            this.modelList = modelList;
            this.remaining = remaining;
            this.nextPage = nextPage;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // The model is stored as Parcelable when its class implements that interface,
            // otherwise as Serializable. If it implements neither, no modelList key is written at
            // all.
            if (Parcelable.class.isAssignableFrom(UserOfficeAppointmentReqModel.class)) {
                result.putParcelable("modelList", (Parcelable) this.modelList);
            } else if (Serializable.class.isAssignableFrom(UserOfficeAppointmentReqModel.class)) {
                result.putSerializable("modelList", (Serializable) (Object) this.modelList);
            }

            // Both strings are always written, even when null, so the keys are present but may
            // hold null values.
            result.putString("remaining", this.remaining);
            result.putString("nextPage", this.nextPage);
            return result;
        }

        // Arguments whose bit is set in the mask take their default value
        public ActionDetailToFollowUp(UserOfficeAppointmentReqModel modelList, String remaining, String nextPage, int mask, DefaultConstructorMarker marker) {
            // Bits 1, 2 and 4 default modelList to null and the two strings to "none". Mask 6
            // keeps the model and sets both strings to "none".
            this((mask & 1) != 0 ? null : modelList, (mask & 2) != 0 ? "none" : remaining, (mask & 4) != 0 ? "none" : nextPage);
        }

        public ActionDetailToFollowUp() {
            // Mask 7 sets all three bits, so every argument takes its default.
            this((UserOfficeAppointmentReqModel) null, (String) null, (String) null, 7, (DefaultConstructorMarker) null);
        }

        @Override
        public int getActionId() {
            // NavController.navigate resolves this id against the actions of the current
            // destination.
            return R.id.action_detailFollowUpOfficeAppointmentFragment_to_followUpOfficeAppointmentFragment;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof FollowUpNavDirections.ActionDetailToFollowUp) {
                    FollowUpNavDirections.ActionDetailToFollowUp action = (FollowUpNavDirections.ActionDetailToFollowUp) other;
                    if (Intrinsics.areEqual(this.modelList, action.modelList) && Intrinsics.areEqual(this.remaining, action.remaining) && Intrinsics.areEqual(this.nextPage, action.nextPage)) {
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
            // Same factor-31 fold as the detail screen's arguments, here over three fields with
            // null counting as 0.
            UserOfficeAppointmentReqModel modelList = this.modelList;
            int result = (modelList != null ? modelList.hashCode() : 0) * 31;
            String remaining = this.remaining;
            result = (result + (remaining != null ? remaining.hashCode() : 0)) * 31;
            String nextPage = this.nextPage;
            return result + (nextPage != null ? nextPage.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "ActionDetailFollowUpOfficeAppointmentFragmentToFollowUpOfficeAppointmentFragment(modelList=" + this.modelList + ", remaining=" + this.remaining + ", nextPage=" + this.nextPage + ")";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Passes the values straight to the main constructor, so null strings stay null instead of
         * becoming "none".
         */
        public final NavDirections create(UserOfficeAppointmentReqModel modelList, String remaining, String nextPage) {
            return new FollowUpNavDirections.ActionDetailToFollowUp(modelList, remaining, nextPage);
        }
    }
}
