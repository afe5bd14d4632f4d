/*
 * Builds the navigation request from the follow-up detail screen back to the follow-up list
 * screen, carrying the filter model that the detail screen was opened with. The detail fragment
 * calls Companion.actionToFollowUp from both its system back handler and its toolbar back button,
 * then passes the result to its NavController. The NavController uses getActionId to pick the
 * graph action and getArguments for the destination's bundle. Equality and hashing rest only on
 * the carried model.
 */
package ir.lorritor.edalatehamrah.features.appointment.followUp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.pojos.FilterAppointmentListModel;

import java.io.Serializable;

public final class ActionDetailFollowUpDirections {
  /**
   * Shared factory instance that the detail fragment's back handlers call.
   */
  public static final ActionDetailFollowUpDirections.DetailFollowUpActions Companion = new ActionDetailFollowUpDirections.DetailFollowUpActions(null);

  private static final class ActionDetailFollowUpToFollowUp implements NavDirections {
    private final FilterAppointmentListModel appointmentsListModel;

    public ActionDetailFollowUpToFollowUp(FilterAppointmentListModel appointmentsListModel) {
      this.appointmentsListModel = appointmentsListModel;
    }

    /**
     * Mask bit 1 replaces the given model with null. The no-argument constructor passes mask 1,
     * which yields an empty request.
     */
    public ActionDetailFollowUpToFollowUp(FilterAppointmentListModel appointmentsListModel, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : appointmentsListModel);
    }

    public ActionDetailFollowUpToFollowUp() {
      this(null, 1, null);
    }

    @Override
    public Bundle getArguments() {
      // Chooses putParcelable or putSerializable by the model class's type. A class that is
      // neither leaves the bundle empty, while a null model is stored as a null value under the
      // key.
      Bundle __outBundle = new Bundle();
      if (Parcelable.class.isAssignableFrom(FilterAppointmentListModel.class)) {
        __outBundle.putParcelable("appointmentsListModel", appointmentsListModel);
      } else if (Serializable.class.isAssignableFrom(FilterAppointmentListModel.class)) {
        __outBundle.putSerializable("appointmentsListModel", (Serializable) (Object) appointmentsListModel);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_detailFollowUpAppointmentFragment_to_followUpAppointmentFragment;
    }

    @Override
    public boolean equals(Object object) {
      // Equal when the object is the same instance, or another request of this type with a
      // null-safely equal model.
      if (this != object) {
        if (object instanceof ActionDetailFollowUpToFollowUp) {
          ActionDetailFollowUpToFollowUp that = (ActionDetailFollowUpToFollowUp) object;
          if (Intrinsics.areEqual(appointmentsListModel, that.appointmentsListModel)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      FilterAppointmentListModel model = appointmentsListModel;
      // A null model gives 0, matching equals for two empty requests.
      return model != null ? model.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "ActionDetailFollowUpAppointmentFragmentToFollowUpAppointmentFragment(appointmentsListModel=" + appointmentsListModel + ")";
    }
  }

  public static final class DetailFollowUpActions {
    private DetailFollowUpActions() {
    }

    /**
     * Called with the fragment's filterModel, which is null if the detail arguments carried none.
     */
    public final NavDirections actionToFollowUp(FilterAppointmentListModel appointmentsListModel) {
      return new ActionDetailFollowUpDirections.ActionDetailFollowUpToFollowUp(appointmentsListModel);
    }

    public DetailFollowUpActions(DefaultConstructorMarker marker) {
      this();
    }
  }
}
