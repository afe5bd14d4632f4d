/*
 * Builds the navigation action from the turn menu to the cancel-turn screen, carrying a type
 * string, a number string and an optional appointment-list filter model. Callers go through the
 * shared factory, either calling createAction directly or calling createAction$default with a bit
 * mask that picks which arguments fall back to defaults. The resulting CancelTurnAction holds
 * fixed values: NavController reads its action id and argument Bundle, and equals, hashCode and
 * toString all use the same three fields.
 */
package ir.lorritor.edalatehamrah.features.appointment.menu;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.pojos.FilterAppointmentListModel;

import java.io.Serializable;

public final class AppointmentMenuDirections {

    /**
     * Single shared factory instance; the marker-argument constructor is the only public way to
     * build one, and it just delegates to the private one.
     */
    public static final ActionFactory factory = new ActionFactory(null);

    public static final class ActionFactory {
        private ActionFactory() {
        }

        // Each set bit of i replaces the matching argument with its default value.
        public static NavDirections createAction$default(ActionFactory actionFactory, String str, String str2, FilterAppointmentListModel filterAppointmentListModel, int i, Object obj) {
            // With mask 6, as the turn menu passes, bits 2 and 4 are set: str keeps the caller's
            // value while str2 becomes "noting" and the model null. Mask 7 would default all
            // three.
            if ((i & 1) != 0) {
                str = "noting";
            }
            if ((i & 2) != 0) {
                str2 = "noting";
            }
            if ((i & 4) != 0) {
                filterAppointmentListModel = null;
            }
            return actionFactory.createAction(str, str2, filterAppointmentListModel);
        }

        /**
         * type and no must be non-null, and the checks throw before any action is built; the model
         * may be null.
         */
        public final NavDirections createAction(String str, String str2, FilterAppointmentListModel filterAppointmentListModel) {
            Intrinsics.checkParameterIsNotNull(str, "type");
            Intrinsics.checkParameterIsNotNull(str2, "no");
            return new CancelTurnAction(str, str2, filterAppointmentListModel);
        }

        public ActionFactory(DefaultConstructorMarker marker) {
            this();
        }
    }

    private static final class CancelTurnAction implements NavDirections {

        private final String type;

        private final String no;

        /**
         * May be null; nothing in this class requires a value.
         */
        private final FilterAppointmentListModel appointmentsListModel;

        public CancelTurnAction(String str, String str2, FilterAppointmentListModel filterAppointmentListModel) {
            Intrinsics.checkParameterIsNotNull(str, "type");
            Intrinsics.checkParameterIsNotNull(str2, "no");
            this.type = str;
            this.no = str2;
            this.appointmentsListModel = filterAppointmentListModel;
        }

        @Override
        public int getActionId() {
            return R.id.action_turnMenuFragment_to_cancelTurnFragment;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, keyed by the same names as the fields.
            Bundle bundle = new Bundle();
            bundle.putString("type", this.type);
            bundle.putString("no", this.no);
            FilterAppointmentListModel filterAppointmentListModel = this.appointmentsListModel;
            // The check is made on the model's class, not on the value. Parcelable is tried first,
            // so a class implementing both interfaces is stored as Parcelable. If the class
            // implements neither, the key is left out of the Bundle. A null model is still stored
            // under the key as a null value.
            if (Parcelable.class.isAssignableFrom(FilterAppointmentListModel.class)) {
                bundle.putParcelable("appointmentsListModel", filterAppointmentListModel);
            } else if (Serializable.class.isAssignableFrom(FilterAppointmentListModel.class)) {
                bundle.putSerializable("appointmentsListModel", (Serializable) (Object) filterAppointmentListModel);
            }
            return bundle;
        }

        public CancelTurnAction(String str, String str2, FilterAppointmentListModel filterAppointmentListModel, int i, DefaultConstructorMarker marker) {
            // Same mask rule as createAction$default. The no-arg constructor passes 7, so type and
            // no become "noting" and the model null.
            this((i & 1) != 0 ? "noting" : str, (i & 2) != 0 ? "noting" : str2, (i & 4) != 0 ? null : filterAppointmentListModel);
        }

        public CancelTurnAction() {
            this(null, null, null, 7, null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof CancelTurnAction) {
                    CancelTurnAction cancelTurnAction = (CancelTurnAction) obj;
                    // All three fields are compared with null-safe equality, so two actions with
                    // equal values are equal, including when both models are null.
                    if (Intrinsics.areEqual(this.type, cancelTurnAction.type) && Intrinsics.areEqual(this.no, cancelTurnAction.no) && Intrinsics.areEqual(this.appointmentsListModel, cancelTurnAction.appointmentsListModel)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String type2 = this.type;
            int i = 0;
            // Combines the fields with multiplier 31 and uses 0 for any null: (h(type)*31 +
            // h(no))*31 + h(model). For example, if type and no hash to 1 and 2 and the model is
            // null, the result is (31 + 2)*31 + 0 = 1023.
            int hashCode = (type2 != null ? type2.hashCode() : 0) * 31;
            String no2 = this.no;
            int hashCode2 = (hashCode + (no2 != null ? no2.hashCode() : 0)) * 31;
            FilterAppointmentListModel appointmentsListModel2 = this.appointmentsListModel;
            if (appointmentsListModel2 != null) {
                i = appointmentsListModel2.hashCode();
            }
            return hashCode2 + i;
        }

        @Override
        public String toString() {
            return "ActionTurnMenuFragmentToCancelTurnFragment(type=" + this.type + ", no=" + this.no + ", appointmentsListModel=" + this.appointmentsListModel + ")";
        }
    }
}
