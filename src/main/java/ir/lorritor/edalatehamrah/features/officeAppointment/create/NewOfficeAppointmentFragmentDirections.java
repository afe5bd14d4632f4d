/*
 * Creates the single navigation request from the new-appointment screen to the detail screen,
 * carrying an optional office-list model. The shared companion's factory wraps the model in a
 * private ActionNewToDetail, exposed only as NavDirections. The navigation library consumes that
 * action's id and argument bundle. The detail screen's argument class reads the same modelList key
 * back.
 */
package ir.lorritor.edalatehamrah.features.officeAppointment.create;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.pojos.OfficeListReqModel;

import java.io.Serializable;

public final class NewOfficeAppointmentFragmentDirections {
    public static final NewDirectionsCompanion companion = new NewDirectionsCompanion(null);

    private static final class ActionNewToDetail implements NavDirections {
        /**
         * May be null; the no-argument and mask constructors set it that way.
         */
        private final OfficeListReqModel modelList;

        public ActionNewToDetail(OfficeListReqModel modelList) {
            this.modelList = modelList;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // Parcelable wins over Serializable. A model class that is neither leaves the bundle
            // empty, which the detail arguments class reads as a null model.
            if (Parcelable.class.isAssignableFrom(OfficeListReqModel.class)) {
                result.putParcelable("modelList", modelList);
            } else if (Serializable.class.isAssignableFrom(OfficeListReqModel.class)) {
                result.putSerializable("modelList", (Serializable) (Object) this.modelList);
            }
            return result;
        }

        public ActionNewToDetail(OfficeListReqModel officeListReqModel, int i, DefaultConstructorMarker marker) {
            this((i & 1) != 0 ? null : officeListReqModel);
        }

        public ActionNewToDetail() {
            // Mask 1 defaults the only argument to null.
            this(null, 1, null);
        }

        @Override
        public int getActionId() {
            // Action id for the new-to-detail move.
            return R.id.action_newOfficeAppointmentFragment_to_detailOfficeAppointmentFragment;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // True for the same instance, or for the same type with null-safe equal models.
                if ((obj instanceof ActionNewToDetail) && Intrinsics.areEqual(this.modelList, ((ActionNewToDetail) obj).modelList)) {
                    return true;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            OfficeListReqModel officeListReqModel = this.modelList;
            // A null model hashes to 0, so two default actions have equal hashes.
            if (officeListReqModel != null) {
                return officeListReqModel.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return "ActionNewOfficeAppointmentFragmentToDetailOfficeAppointmentFragment(modelList=" + this.modelList + ")";
        }
    }

    public static final class NewDirectionsCompanion {
        private NewDirectionsCompanion() {
        }

        /**
         * Passes the model through unchanged, null included.
         */
        public final NavDirections actionToDetailOfficeAppointment(OfficeListReqModel modelList) {
            return new ActionNewToDetail(modelList);
        }

        public /* synthetic */ NewDirectionsCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
