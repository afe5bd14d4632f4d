/*
 * Holds the single optional filter-model argument of the follow-up filter screen, read from the
 * fragment's argument bundle. The static fromBundle delegates to the Companion. The Companion maps
 * an absent key to null and checks that the model type can travel in a Bundle before casting.
 * equals, hashCode and toString depend only on that one model.
 */
package ir.lorritor.edalatehamrah.features.appointment.followUp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ir.lorritor.edalatehamrah.pojos.FilterAppointmentListModel;

import java.io.Serializable;

public final class FollowUpAppointmentFilterArgs implements NavArgs {
    public static final FollowUpAppointmentFilterArgs.Companion Companion = new FollowUpAppointmentFilterArgs.Companion(null);
    private final FilterAppointmentListModel appointmentListModel;

    public FollowUpAppointmentFilterArgs(FilterAppointmentListModel appointmentListModel) {
        this.appointmentListModel = appointmentListModel;
    }

    public final FilterAppointmentListModel getAppointmentListModel() {
        return this.appointmentListModel;
    }

    /**
     * Static form of Companion.fromBundle, with the name and signature a reflective lookup
     * expects.
     */
    public static final FollowUpAppointmentFilterArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public FollowUpAppointmentFilterArgs(FilterAppointmentListModel appointmentListModel, int mask, DefaultConstructorMarker marker) {
        // Mask bit 1 replaces the given model with null. The no-argument constructor uses it to
        // build an empty instance.
        this((mask & 1) != 0 ? null : appointmentListModel);
    }

    public FollowUpAppointmentFilterArgs() {
        this(null, 1, null);
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof FollowUpAppointmentFilterArgs) {
                FollowUpAppointmentFilterArgs that = (FollowUpAppointmentFilterArgs) object;
                // Null-safe comparison, so two instances that both hold null are equal.
                if (Intrinsics.areEqual(this.appointmentListModel, that.appointmentListModel)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        return "FollowUpAppointmentFilterArgs(appointmentListModel=" + this.appointmentListModel + ")";
    }

    @Override
    public int hashCode() {
        FilterAppointmentListModel listModel = this.appointmentListModel;
        // A null model hashes to 0, which agrees with equals.
        return listModel != null ? listModel.hashCode() : 0;
    }


    public static final class Companion {
        private Companion() {
        }

        public final FollowUpAppointmentFilterArgs fromBundle(Bundle bundle) {
            // Must come before get so app-defined Parcelable classes can be recreated.
            bundle.setClassLoader(FollowUpAppointmentFilterArgs.class.getClassLoader());
            FilterAppointmentListModel listModel;
            // The key is the singular appointmentListModel. A bundle holding only the plural key
            // appointmentsListModel therefore yields null here.
            if (bundle.containsKey("appointmentListModel")) {
                // Checked only when the key exists. An unsupported type throws
                // UnsupportedOperationException rather than failing inside the cast.
                if (!Parcelable.class.isAssignableFrom(FilterAppointmentListModel.class) && !Serializable.class.isAssignableFrom(FilterAppointmentListModel.class)) {
                    throw new UnsupportedOperationException(FilterAppointmentListModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                listModel = (FilterAppointmentListModel) bundle.get("appointmentListModel");
            } else {
                listModel = null;
            }

            return new FollowUpAppointmentFilterArgs(listModel);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
