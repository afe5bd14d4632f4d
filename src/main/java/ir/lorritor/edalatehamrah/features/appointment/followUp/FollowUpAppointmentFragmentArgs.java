/*
 * Carries the single optional FilterAppointmentListModel argument of a navigation destination. The
 * argument is built either directly or from a Bundle through the static fromBundle, which forwards
 * to Companion.fromBundle. Equality, hashing and string form depend only on that one model, and an
 * absent model is represented by null.
 */
package ir.lorritor.edalatehamrah.features.appointment.followUp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ir.lorritor.edalatehamrah.pojos.FilterAppointmentListModel;

import java.io.Serializable;

public final class FollowUpAppointmentFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    private final FilterAppointmentListModel appointmentsListModel;

    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        }

        if(!(object instanceof FollowUpAppointmentFragmentArgs)) {
            return false;
        }

        FollowUpAppointmentFragmentArgs followUpAppointmentFragmentArgs = (FollowUpAppointmentFragmentArgs)object;

        // areEqual is null-safe, so two instances that both hold null are equal, which matches
        // hashCode mapping null to 0.
        return Intrinsics.areEqual(this.appointmentsListModel, followUpAppointmentFragmentArgs.appointmentsListModel);
    }

    @Override
    public int hashCode() {
        int appointmentsListModelValue;
        if(this.appointmentsListModel != null) {
            appointmentsListModelValue = this.appointmentsListModel.hashCode();
        } else {
            appointmentsListModelValue = 0;
        }

        return appointmentsListModelValue;
    }

    @Override
    public String toString() {
        return "FollowUpAppointmentFragmentArgs(appointmentsListModel=" + this.appointmentsListModel + ')';
    }

    public final FilterAppointmentListModel getAppointmentsListModel() {
        return this.appointmentsListModel;
    }

    public FollowUpAppointmentFragmentArgs(FilterAppointmentListModel appointmentsListModel) {
        this.appointmentsListModel = appointmentsListModel;
    }

    // Substitutes the default value for every argument whose bit is set in mask.
    public FollowUpAppointmentFragmentArgs(FilterAppointmentListModel appointmentsListModel, int mask, DefaultConstructorMarker marker) {
        // With mask 1 the test (1 & 1) != 0 passes and the model is replaced by null; with mask 0
        // the given model is kept.
        this((mask & 1) != 0 ? null : appointmentsListModel);
    }

    public FollowUpAppointmentFragmentArgs() {
        // Mask 1 marks the only argument as defaulted, so a no-argument instance holds a null
        // model.
        this(null, 1, null);
    }

    public static final FollowUpAppointmentFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public static final class Companion {
        private Companion() {
        }

        public final FollowUpAppointmentFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkParameterIsNotNull(bundle, "bundle");
            // The class loader is set before any read so the Bundle can unmarshal the app's own
            // model class and not only platform types.
            bundle.setClassLoader(FollowUpAppointmentFragmentArgs.class.getClassLoader());

            FilterAppointmentListModel appointmentsListModel;
            if(bundle.containsKey("appointmentsListModel")) {
                // The check looks at the model class itself, not at the stored value. So for a
                // present key it either passes every time or throws every time, and a missing key
                // never reaches it and yields null.
                if(!Parcelable.class.isAssignableFrom(FilterAppointmentListModel.class) && !Serializable.class.isAssignableFrom(FilterAppointmentListModel.class)) {
                    throw new UnsupportedOperationException((FilterAppointmentListModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum."));
                }
                // A null stored under the key also yields a null model here.
                appointmentsListModel = (FilterAppointmentListModel)bundle.get("appointmentsListModel");
            } else {
                appointmentsListModel = null;
            }

            return new FollowUpAppointmentFragmentArgs(appointmentsListModel);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
