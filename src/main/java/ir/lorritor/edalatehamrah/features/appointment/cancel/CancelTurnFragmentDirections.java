/*
 * Builds the navigation request that leaves the cancel-turn screen for the follow-up appointment
 * screen, carrying an optional filter model. Callers go through the static Companion, whose
 * actionToFollowUp wraps the model in a private NavDirections. A NavController then reads the
 * action id and the argument bundle from that request. Equality and hashing depend only on the
 * carried model, so two requests with equal models, or with two null models, compare equal.
 */
package ir.lorritor.edalatehamrah.features.appointment.cancel;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.pojos.FilterAppointmentListModel;

import java.io.Serializable;

public final class CancelTurnFragmentDirections {
  /**
   * Single shared factory instance, reached from outside through this field because the
   * no-argument constructor is private.
   */
  public static final CancelTurnFragmentDirections.CancelTurnActions Companion = new CancelTurnFragmentDirections.CancelTurnActions(null);

  private static final class ActionCancelTurnToFollowUp implements NavDirections {
    private final FilterAppointmentListModel appointmentsListModel;

    public ActionCancelTurnToFollowUp(FilterAppointmentListModel appointmentsListModel) {
      this.appointmentsListModel = appointmentsListModel;
    }

    /**
     * Mask bit 1 set means the argument was left out, so the model falls back to null. For
     * example, mask 1 with any model stores null, and mask 0 keeps the model.
     */
    public ActionCancelTurnToFollowUp(FilterAppointmentListModel appointmentsListModel, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : appointmentsListModel);
    }

    public ActionCancelTurnToFollowUp() {
      this(null, 1, null);
    }

    @Override
    public Bundle getArguments() {
      // The model goes in as a Parcelable when its class is one, and otherwise as a Serializable.
      // If it is neither, the bundle stays empty. A null model is still written under the key, so
      // the key is present either way.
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
      return R.id.action_cancelTurnFragment_to_followUpAppointmentFragment;
    }

    @Override
    public boolean equals(Object object) {
      // Identity returns true at once. Otherwise only another instance of this class whose model
      // is null-safely equal matches.
      if (this != object) {
        if (object instanceof ActionCancelTurnToFollowUp) {
          ActionCancelTurnToFollowUp that = (ActionCancelTurnToFollowUp) object;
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
      // A null model hashes to 0, which agrees with equals treating two null models as equal.
      return model != null ? model.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "ActionCancelTurnFragmentToFollowUpAppointmentFragment(appointmentsListModel=" + appointmentsListModel + ")";
    }
  }

  public static final class CancelTurnActions {
    private CancelTurnActions() {
    }

    /**
     * Accepts null, and the bundle then carries a null value under the key.
     */
    public final NavDirections actionToFollowUp(FilterAppointmentListModel appointmentsListModel) {
      return new CancelTurnFragmentDirections.ActionCancelTurnToFollowUp(appointmentsListModel);
    }

    public CancelTurnActions(DefaultConstructorMarker marker) {
      this();
    }
  }
}
