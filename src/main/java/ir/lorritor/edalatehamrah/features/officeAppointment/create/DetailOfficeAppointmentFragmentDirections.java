/*
 * Builds the two navigation requests the office-appointment detail screen can issue. One goes to
 * the follow-up detail screen and carries an appointment model, a success model and two strings;
 * the other goes to the new-appointment screen and carries an office-list model. Callers use the
 * shared companion, whose factory methods return the private action classes as plain
 * NavDirections. The navigation library reads each action's id and argument bundle. The bit-mask
 * constructors and the $default helper default models to null and strings to "none", but the
 * direct factories pass values through untouched.
 */
package ir.lorritor.edalatehamrah.features.officeAppointment.create;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.pojos.OfficeAppointmentDataModel;
import ir.lorritor.edalatehamrah.pojos.OfficeListReqModel;
import ir.lorritor.edalatehamrah.pojos.UserOfficeAppointmentReqModel;

import java.io.Serializable;

public final class DetailOfficeAppointmentFragmentDirections {
    /**
     * Built with the marker overload since the plain constructor is private.
     */
    public static final DetailDirectionsCompanion companion = new DetailDirectionsCompanion(null);

    /**
     * Value object for the follow-up move; equality and hashing cover all four fields.
     */
    private static final class ActionDetailToDetailFollowUp implements NavDirections {
        private final UserOfficeAppointmentReqModel modelList;
        private final OfficeAppointmentDataModel successModel;
        private final String remaining;
        private final String nextPage;

        public ActionDetailToDetailFollowUp(UserOfficeAppointmentReqModel modelList, OfficeAppointmentDataModel successModel, String remaining, String nextPage) {
            this.modelList = modelList;
            this.successModel = successModel;
            this.remaining = remaining;
            this.nextPage = nextPage;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // Each model is checked as Parcelable first, then Serializable. A model class that is
            // neither is silently left out of the bundle, so the receiving screen finds that key
            // absent.
            if (Parcelable.class.isAssignableFrom(UserOfficeAppointmentReqModel.class)) {
                result.putParcelable("modelList", this.modelList);
            } else if (Serializable.class.isAssignableFrom(UserOfficeAppointmentReqModel.class)) {
                result.putSerializable("modelList", (Serializable) (Object) modelList);
            }
            if (Parcelable.class.isAssignableFrom(OfficeAppointmentDataModel.class)) {
                result.putParcelable("successModel", successModel);
            } else if (Serializable.class.isAssignableFrom(OfficeAppointmentDataModel.class)) {
                result.putSerializable("successModel", (Serializable) (Object) this.successModel);
            }
            // Strings are copied as given, so a null stays null here.
            result.putString("remaining", this.remaining);
            result.putString("nextPage", this.nextPage);
            return result;
        }

        // Each set bit in the mask replaces the matching argument with its default value.
        public ActionDetailToDetailFollowUp(UserOfficeAppointmentReqModel modelList, OfficeAppointmentDataModel successModel, String remaining, String nextPage, int i, DefaultConstructorMarker marker) {
            // Bits 1, 2, 4 and 8 map to modelList, successModel, remaining and nextPage. For
            // example, mask 12 keeps both models and sets both strings to "none".
            this((i & 1) != 0 ? null : modelList, (i & 2) != 0 ? null : successModel, (i & 4) != 0 ? "none" : remaining, (i & 8) != 0 ? "none" : nextPage);
        }

        public ActionDetailToDetailFollowUp() {
            // 15 sets all four bits, giving null, null, "none", "none".
            this(null, null, null, null, 15, null);
        }

        @Override
        public int getActionId() {
            // Resource id of the detail-to-follow-up action; the destination receives the bundle
            // built above.
            return R.id.action_detailOfficeAppointmentFragment_to_detailFollowUpOfficeAppointmentFragment;
        }

        @Override
        public boolean equals(Object obj) {
            // True for the same instance. Otherwise the other object must be the same type, with
            // null-safe equality of all four fields checked in order.
            if (this != obj) {
                if (obj instanceof ActionDetailToDetailFollowUp) {
                    ActionDetailToDetailFollowUp actionDetailToDetailFollowUp = (ActionDetailToDetailFollowUp) obj;
                    if (!Intrinsics.areEqual(this.modelList, actionDetailToDetailFollowUp.modelList) || !Intrinsics.areEqual(this.successModel, actionDetailToDetailFollowUp.successModel) || !Intrinsics.areEqual(this.remaining, actionDetailToDetailFollowUp.remaining) || !Intrinsics.areEqual(this.nextPage, actionDetailToDetailFollowUp.nextPage)) {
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
            // Each step adds the next field's hash (0 for null) and multiplies by 31. With both
            // models null and default strings, this gives 0, then 0, then 31h, and finally 31h + h
            // = 32h, where h is the hash of "none".
            int hashCode = (userOfficeAppointmentReqModel != null ? userOfficeAppointmentReqModel.hashCode() : 0) * 31;
            OfficeAppointmentDataModel officeAppointmentDataModel = this.successModel;
            int hashCode2 = (hashCode + (officeAppointmentDataModel != null ? officeAppointmentDataModel.hashCode() : 0)) * 31;
            String str = this.remaining;
            int hashCode3 = (hashCode2 + (str != null ? str.hashCode() : 0)) * 31;
            String str2 = this.nextPage;
            return hashCode3 + (str2 != null ? str2.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "ActionDetailOfficeAppointmentFragmentToDetailFollowUpOfficeAppointmentFragment(modelList=" + this.modelList + ", successModel=" + this.successModel + ", remaining=" + this.remaining + ", nextPage=" + this.nextPage + ")";
        }
    }

    /**
     * Value object for the move to the new-appointment screen; it carries only the office-list
     * model, which may be null.
     */
    private static final class ActionDetailToNew implements NavDirections {
        private final OfficeListReqModel modelList;

        public ActionDetailToNew(OfficeListReqModel modelList) {
            this.modelList = modelList;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // Uses the same Parcelable-then-Serializable order as the follow-up action, and
            // nothing else goes into this bundle.
            if (Parcelable.class.isAssignableFrom(OfficeListReqModel.class)) {
                result.putParcelable("modelList", modelList);
            } else if (Serializable.class.isAssignableFrom(OfficeListReqModel.class)) {
                result.putSerializable("modelList", (Serializable) (Object) this.modelList);
            }
            return result;
        }

        public ActionDetailToNew(OfficeListReqModel officeListReqModel, int i, DefaultConstructorMarker marker) {
            this((i & 1) != 0 ? null : officeListReqModel);
        }

        public ActionDetailToNew() {
            // Mask 1 defaults the only argument, so the model is null.
            this(null, 1, null);
        }

        @Override
        public int getActionId() {
            // Action id for the detail-to-new move.
            return R.id.action_detailOfficeAppointmentFragment_to_newOfficeAppointmentFragment;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if ((obj instanceof ActionDetailToNew) && Intrinsics.areEqual(this.modelList, ((ActionDetailToNew) obj).modelList)) {
                    return true;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            OfficeListReqModel officeListReqModel = this.modelList;
            // The hash is the model's own hash, or 0 when null, so equal models give equal actions
            // with equal hashes.
            if (officeListReqModel != null) {
                return officeListReqModel.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return "ActionDetailOfficeAppointmentFragmentToNewOfficeAppointmentFragment(modelList=" + this.modelList + ")";
        }
    }

    public static final class DetailDirectionsCompanion {
        private DetailDirectionsCompanion() {
        }

        /**
         * Applies the four mask bits the way the action's mask constructor does, then calls the
         * factory. For example, mask 3 drops both models to null and keeps the caller's strings.
         * The trailing Object is not read.
         */
        public static /* synthetic */ NavDirections actionToDetailFollowUpOfficeAppointment$default(DetailDirectionsCompanion detailDirectionsCompanion, UserOfficeAppointmentReqModel userOfficeAppointmentReqModel, OfficeAppointmentDataModel officeAppointmentDataModel, String remaining, String nextPage, int i, Object obj) {
            if ((i & 1) != 0) {
                userOfficeAppointmentReqModel = null;
            }
            if ((i & 2) != 0) {
                officeAppointmentDataModel = null;
            }
            if ((i & 4) != 0) {
                remaining = "none";
            }
            if ((i & 8) != 0) {
                nextPage = "none";
            }
            return detailDirectionsCompanion.actionToDetailFollowUpOfficeAppointment(userOfficeAppointmentReqModel, officeAppointmentDataModel, remaining, nextPage);
        }

        /**
         * Passes the arguments through as given; unlike the mask paths, a null string is not
         * turned into "none".
         */
        public final NavDirections actionToDetailFollowUpOfficeAppointment(UserOfficeAppointmentReqModel modelList, OfficeAppointmentDataModel successModel, String remaining, String nextPage) {
            return new ActionDetailToDetailFollowUp(modelList, successModel, remaining, nextPage);
        }

        /**
         * Returns the new-appointment action typed as NavDirections, so callers never see the
         * private class.
         */
        public final NavDirections actionToNewOfficeAppointment(OfficeListReqModel modelList) {
            return new ActionDetailToNew(modelList);
        }

        public /* synthetic */ DetailDirectionsCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
