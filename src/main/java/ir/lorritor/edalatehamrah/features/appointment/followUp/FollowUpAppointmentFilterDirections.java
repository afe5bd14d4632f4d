/*
 * Builds the navigation request from the follow-up filter screen to the follow-up list screen,
 * carrying the chosen filter model. Callers get it through the static Companion's actionToFollowUp
 * and pass it to a NavController. The NavController uses getActionId to pick the graph action and
 * getArguments to build the destination's bundle. The request works as a small value object whose
 * equals and hashCode compare only the model.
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

public final class FollowUpAppointmentFilterDirections {
  /**
   * Single factory instance, reached from outside only through this field.
   */
  public static final FollowUpAppointmentFilterDirections.FollowUpFilterActions Companion = new FollowUpAppointmentFilterDirections.FollowUpFilterActions(null);

  private static final class ActionFollowUpFilterToFollowUp implements NavDirections {
    private final FilterAppointmentListModel appointmentsListModel;

    public ActionFollowUpFilterToFollowUp(FilterAppointmentListModel appointmentsListModel) {
      this.appointmentsListModel = appointmentsListModel;
    }

    public ActionFollowUpFilterToFollowUp(FilterAppointmentListModel appointmentsListModel, int mask, DefaultConstructorMarker marker) {
      // Mask bit 1 means the model was omitted and becomes null. For example, mask 1 stores null,
      // and mask 0 keeps the given model.
      this((mask & 1) != 0 ? null : appointmentsListModel);
    }

    public ActionFollowUpFilterToFollowUp() {
      this(null, 1, null);
    }

    @Override
    public Bundle getArguments() {
      // The model class decides the storage form: Parcelable first, then Serializable, and
      // otherwise nothing is written. A null model is still stored under the key.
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
      return R.id.action_followUpAppointmentFilter_to_followUpAppointmentFragment;
    }

    @Override
    public boolean equals(Object object) {
      // Same instance, or another request of this type whose model is null-safely equal.
      if (this != object) {
        if (object instanceof ActionFollowUpFilterToFollowUp) {
          ActionFollowUpFilterToFollowUp that = (ActionFollowUpFilterToFollowUp) object;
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
      // A null model gives 0, consistent with equals for two empty requests.
      return model != null ? model.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "ActionFollowUpAppointmentFilterToFollowUpAppointmentFragment(appointmentsListModel=" + appointmentsListModel + ")";
    }
  }

  public static final class FollowUpFilterActions {
    private FollowUpFilterActions() {
    }

    /**
     * Accepts null, in which case the destination receives a null value under the key.
     */
    public final NavDirections actionToFollowUp(FilterAppointmentListModel appointmentsListModel) {
      return new FollowUpAppointmentFilterDirections.ActionFollowUpFilterToFollowUp(appointmentsListModel);
    }

    public FollowUpFilterActions(DefaultConstructorMarker marker) {
      this();
    }
  }
}
