/*
 * Builds the navigation requests that leave the follow-up appointment screen. The shared
 * Directions instance in the static field actions has one factory method per target, and each
 * returns a private NavDirections class that pairs a fixed action id from R.id with the arguments
 * to pass. The navigation component reads getActionId and getArguments from the returned object,
 * so the Bundle keys written there must match what each destination reads. The filter, detail and
 * cancel targets all carry a FilterAppointmentListModel, and the cancel target also needs two
 * non-null strings.
 */
package ir.lorritor.edalatehamrah.features.appointment.followUp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.pojos.AppointmentListDataModel;
import ir.lorritor.edalatehamrah.pojos.FilterAppointmentListModel;

import java.io.Serializable;

public final class FollowUpAppointmentFragmentDirections {
    public static final class Directions {
        private Directions() {
        }

        /**
         * No null check is made, so a null model is stored and later written to the Bundle as
         * null.
         */
        public final NavDirections actionToFollowUpAppointmentFilter(FilterAppointmentListModel appointmentListModel) {
            return new ActionFollowUpAppointmentFragmentToFollowUpAppointmentFilter(appointmentListModel);
        }

        public final NavDirections actionToDetailFollowUpAppointmentFragment(AppointmentListDataModel appointmentData, FilterAppointmentListModel appointmentsListModel) {
            return new ActionFollowUpAppointmentFragmentToDetailFollowUpAppointmentFragment(appointmentData, appointmentsListModel);
        }

        /**
         * type and no are checked for null here and again in the action's constructor, so a null
         * for either fails before any Bundle is built.
         */
        public final NavDirections actionToCancelTurnFragment(String type, String no, FilterAppointmentListModel appointmentsListModel) {
            Intrinsics.checkParameterIsNotNull(type, "type");
            Intrinsics.checkParameterIsNotNull(no, "no");
            return new ActionFollowUpAppointmentFragmentToCancelTurnFragment(type, no, appointmentsListModel);
        }

        public Directions(DefaultConstructorMarker marker) {
            this();
        }
    }

    private static final class ActionFollowUpAppointmentFragmentToFollowUpAppointmentFilter implements NavDirections {
        private final FilterAppointmentListModel appointmentListModel;

        @Override
        public int getActionId() {
            return R.id.action_followUpAppointmentFragment_to_followUpAppointmentFilter;
        }

        @Override
        public boolean equals(Object object) {
            if(this == object) {
                return true;
            }

            if(!(object instanceof ActionFollowUpAppointmentFragmentToFollowUpAppointmentFilter)) {
                return false;
            }

            ActionFollowUpAppointmentFragmentToFollowUpAppointmentFilter actionFollowUpAppointmentFragmentToFollowUpAppointmentFilter = (ActionFollowUpAppointmentFragmentToFollowUpAppointmentFilter)object;

            // Two filter actions are equal when their models are equal by areEqual, which treats
            // two nulls as equal.
            return Intrinsics.areEqual(this.appointmentListModel, actionFollowUpAppointmentFragmentToFollowUpAppointmentFilter.appointmentListModel);
        }

        @Override
        public int hashCode() {
            int appointmentListModelValue;
            if(this.appointmentListModel != null) {
                appointmentListModelValue = this.appointmentListModel.hashCode();
            } else {
                appointmentListModelValue = 0;
            }

            return appointmentListModelValue;
        }

        @Override
        public String toString() {
            return "ActionFollowUpAppointmentFragmentToFollowUpAppointmentFilter(appointmentListModel=" + this.appointmentListModel + ')';
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();

            // The branch is picked from the declared model class, not the runtime value, so a null
            // model still goes through putParcelable or putSerializable as null. If the class were
            // neither, the Bundle would come back empty.
            if(Parcelable.class.isAssignableFrom(FilterAppointmentListModel.class)) {
                // The key here is "appointmentListModel" without the s used by the other two
                // actions and by FollowUpAppointmentFragmentArgs, so the filter destination must
                // read this exact key.
                result.putParcelable("appointmentListModel", (Parcelable)appointmentListModel);
            } else if(Serializable.class.isAssignableFrom(FilterAppointmentListModel.class)) {
                FilterAppointmentListModel filterAppointmentListModel = appointmentListModel;
                result.putSerializable("appointmentListModel", (Serializable)(Object)filterAppointmentListModel);
            }

            return result;
        }

        public ActionFollowUpAppointmentFragmentToFollowUpAppointmentFilter(FilterAppointmentListModel appointmentListModel) {
            this.appointmentListModel = appointmentListModel;
        }

        // Substitutes the default value for every argument whose bit is set in mask.
        public ActionFollowUpAppointmentFragmentToFollowUpAppointmentFilter(FilterAppointmentListModel appointmentListModel, int mask, DefaultConstructorMarker marker) {
            // Only bit 1 is tested: mask 1 swaps the model for null, and any mask with that bit
            // clear keeps it.
            this((mask & 1) != 0 ? null : appointmentListModel);
        }

        public ActionFollowUpAppointmentFragmentToFollowUpAppointmentFilter() {
            // Mask 1 gives an action with a null model.
            this(null, 1, null);
        }
    }

    private static final class ActionFollowUpAppointmentFragmentToDetailFollowUpAppointmentFragment implements NavDirections {
        private final AppointmentListDataModel appointmentData;

        private final FilterAppointmentListModel appointmentsListModel;

        @Override
        public int getActionId() {
            return R.id.action_followUpAppointmentFragment_to_detailFollowUpAppointmentFragment;
        }

        @Override
        public boolean equals(Object object) {
            if(this == object) {
                return true;
            }

            if(!(object instanceof ActionFollowUpAppointmentFragmentToDetailFollowUpAppointmentFragment)) {
                return false;
            }

            ActionFollowUpAppointmentFragmentToDetailFollowUpAppointmentFragment actionFollowUpAppointmentFragmentToDetailFollowUpAppointmentFragment = (ActionFollowUpAppointmentFragmentToDetailFollowUpAppointmentFragment)object;

            // Both fields must match for equality; && stops at the first mismatch, and areEqual
            // accepts nulls on either side.
            return Intrinsics.areEqual(this.appointmentData, actionFollowUpAppointmentFragmentToDetailFollowUpAppointmentFragment.appointmentData) && Intrinsics.areEqual(this.appointmentsListModel, actionFollowUpAppointmentFragmentToDetailFollowUpAppointmentFragment.appointmentsListModel);
        }

        @Override
        public int hashCode() {
            int appointmentDataHash;
            if(this.appointmentData != null) {
                appointmentDataHash = this.appointmentData.hashCode();
            } else {
                appointmentDataHash = 0;
            }

            int appointmentsListModelHash;
            if(this.appointmentsListModel != null) {
                appointmentsListModelHash = this.appointmentsListModel.hashCode();
            } else {
                appointmentsListModelHash = 0;
            }

            // Each null field counts as 0 and the int arithmetic wraps on overflow. For example,
            // data hash 2 and model hash 3 give 2 * 31 + 3 = 65.
            return appointmentDataHash * 31 + appointmentsListModelHash;
        }

        @Override
        public String toString() {
            return "ActionFollowUpAppointmentFragmentToDetailFollowUpAppointmentFragment(appointmentData=" + this.appointmentData + ", appointmentsListModel=" + this.appointmentsListModel + ')';
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();

            Object value;
            // The appointment data goes under "appointmentData" and the model under
            // "appointmentsListModel", each written with the interface its declared class
            // implements.
            if(Parcelable.class.isAssignableFrom(AppointmentListDataModel.class)) {
                result.putParcelable("appointmentData", this.appointmentData);
            } else if(Serializable.class.isAssignableFrom(AppointmentListDataModel.class)) {
                value = this.appointmentData;
                result.putSerializable("appointmentData", ((Serializable)value));
            }

            if(Parcelable.class.isAssignableFrom(FilterAppointmentListModel.class)) {
                result.putParcelable("appointmentsListModel", ((Parcelable)this.appointmentsListModel));
                return result;
            } else {
                if(Serializable.class.isAssignableFrom(FilterAppointmentListModel.class)) {
                    value = this.appointmentsListModel;
                    result.putSerializable("appointmentsListModel", ((Serializable)value));
                }

                return result;
            }
        }

        public ActionFollowUpAppointmentFragmentToDetailFollowUpAppointmentFragment(AppointmentListDataModel appointmentData, FilterAppointmentListModel appointmentsListModel) {
            this.appointmentData = appointmentData;
            this.appointmentsListModel = appointmentsListModel;
        }

        // Substitutes the default value for every argument whose bit is set in mask.
        public ActionFollowUpAppointmentFragmentToDetailFollowUpAppointmentFragment(AppointmentListDataModel appointmentData, FilterAppointmentListModel appointmentsListModel, int mask, DefaultConstructorMarker marker) {
            // Bit 1 nulls appointmentData and bit 2 nulls appointmentsListModel. Mask 3 sets both,
            // and mask 2 keeps the data but drops the model.
            this((mask & 1) != 0 ? null : appointmentData, (mask & 2) != 0 ? null : appointmentsListModel);
        }

        public ActionFollowUpAppointmentFragmentToDetailFollowUpAppointmentFragment() {
            // Mask 3 therefore yields an action with both arguments null.
            this(null, null, 3, null);
        }
    }

    private static final class ActionFollowUpAppointmentFragmentToCancelTurnFragment implements NavDirections {
        private final String type;
        private final String no;

        private final FilterAppointmentListModel appointmentsListModel;

        @Override
        public int getActionId() {
            return R.id.action_followUpAppointmentFragment_to_cancelTurnFragment;
        }

        @Override
        public boolean equals(Object object) {
            if(this == object) {
                return true;
            }

            if(!(object instanceof ActionFollowUpAppointmentFragmentToCancelTurnFragment)) {
                return false;
            }

            ActionFollowUpAppointmentFragmentToCancelTurnFragment actionFollowUpAppointmentFragmentToCancelTurnFragment = (ActionFollowUpAppointmentFragmentToCancelTurnFragment)object;

            // All three fields take part, compared in the order type, no, model.
            return Intrinsics.areEqual(this.type, actionFollowUpAppointmentFragmentToCancelTurnFragment.type) && Intrinsics.areEqual(this.no, actionFollowUpAppointmentFragmentToCancelTurnFragment.no) && Intrinsics.areEqual(this.appointmentsListModel, actionFollowUpAppointmentFragmentToCancelTurnFragment.appointmentsListModel);
        }

        @Override
        public int hashCode() {
            int typeHash;
            if(this.type != null) {
                typeHash = this.type.hashCode();
            } else {
                typeHash = 0;
            }

            int noHash;
            if(this.no != null) {
                noHash = this.no.hashCode();
            } else {
                noHash = 0;
            }

            int appointmentsListModelHash;
            if(this.appointmentsListModel != null) {
                appointmentsListModelHash = this.appointmentsListModel.hashCode();
            } else {
                appointmentsListModelHash = 0;
            }

            // Fields are folded left to right with factor 31. For example, type hash 1, no hash 2
            // and a null model give (1 * 31 + 2) * 31 + 0 = 1023.
            return (typeHash * 31 + noHash) * 31 + appointmentsListModelHash;
        }

        @Override
        public String toString() {
            return "ActionFollowUpAppointmentFragmentToCancelTurnFragment(type=" + this.type + ", no=" + this.no + ", appointmentsListModel=" + this.appointmentsListModel + ')';
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // type and no are stored as plain strings; the constructor guarantees neither is null.
            result.putString("type", this.type);
            result.putString("no", this.no);

            Object value;
            // Same rule as in the other actions: the model's declared class picks the Bundle
            // method, and if it implements neither interface the model key is left out.
            if(Parcelable.class.isAssignableFrom(FilterAppointmentListModel.class)) {
                result.putParcelable("appointmentsListModel", ((Parcelable)this.appointmentsListModel));
                return result;
            } else {
                if(Serializable.class.isAssignableFrom(FilterAppointmentListModel.class)) {
                    value = this.appointmentsListModel;
                    result.putSerializable("appointmentsListModel", ((Serializable)value));
                }

                return result;
            }
        }

        public ActionFollowUpAppointmentFragmentToCancelTurnFragment(String type, String no, FilterAppointmentListModel appointmentsListModel) {
            // The null checks run before any field is set, so a failing call leaves no partly
            // built object.
            Intrinsics.checkParameterIsNotNull(type, "type");
            Intrinsics.checkParameterIsNotNull(no, "no");
            this.type = type;
            this.no = no;
            this.appointmentsListModel = appointmentsListModel;
        }

        // Substitutes the default value for every argument whose bit is set in mask.
        public ActionFollowUpAppointmentFragmentToCancelTurnFragment(String type, String no, FilterAppointmentListModel appointmentsListModel, int mask, DefaultConstructorMarker marker) {
            // For a set bit the string arguments default to "noting" rather than null, which lets
            // the constructor's null checks pass; bit 4 swaps the model for null.
            this((mask & 1) != 0 ? "noting" : type, (mask & 2) != 0 ? "noting" : no, (mask & 4) != 0 ? null : appointmentsListModel);
        }

        public ActionFollowUpAppointmentFragmentToCancelTurnFragment() {
            // Mask 7 sets bits 1, 2 and 4, so the nulls passed here are replaced before the checks
            // run. The result has type and no equal to "noting" and a null model.
            this(null, null, null, 7, null);
        }
    }

    /**
     * The factory methods are reached through this one shared instance.
     */
    public static final Directions actions = new Directions(null);
}
