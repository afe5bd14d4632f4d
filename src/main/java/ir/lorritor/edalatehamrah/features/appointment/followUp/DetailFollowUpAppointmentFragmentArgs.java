/*
 * Holds the detail screen's two optional navigation arguments: the appointment to show and the
 * filter model to pass back. fromBundle reads both from the fragment's argument bundle and treats
 * an absent key as null. Before casting, it checks that each type can travel in a Bundle.
 * Instances behave as values: equals, hashCode and toString cover both fields.
 */
package ir.lorritor.edalatehamrah.features.appointment.followUp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ir.lorritor.edalatehamrah.pojos.AppointmentListDataModel;
import ir.lorritor.edalatehamrah.pojos.FilterAppointmentListModel;

import java.io.Serializable;

public final class DetailFollowUpAppointmentFragmentArgs implements NavArgs {
    /**
     * Shared reader instance behind the static fromBundle.
     */
    public static final DetailFollowUpAppointmentFragmentArgs.Companion Companion = new DetailFollowUpAppointmentFragmentArgs.Companion(null);
    private final AppointmentListDataModel appointmentData;
    private final FilterAppointmentListModel filterModel;

    public DetailFollowUpAppointmentFragmentArgs(AppointmentListDataModel appointmentData, FilterAppointmentListModel filterModel) {
        this.appointmentData = appointmentData;
        this.filterModel = filterModel;
    }

    /**
     * Static entry point that NavArgsLazy looks up reflectively; it delegates to the Companion.
     */
    public static final DetailFollowUpAppointmentFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final AppointmentListDataModel getAppointmentData() {
        return this.appointmentData;
    }

    public final FilterAppointmentListModel getFilterModel() {
        return this.filterModel;
    }

    /**
     * Bit 1 drops appointmentData and bit 2 drops filterModel. The no-argument constructor passes
     * 3, which sets both bits and gives two nulls.
     */
    public DetailFollowUpAppointmentFragmentArgs(AppointmentListDataModel appointmentData, FilterAppointmentListModel filterModel, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : appointmentData, (mask & 2) != 0 ? null : filterModel);
    }

    public DetailFollowUpAppointmentFragmentArgs() {
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof DetailFollowUpAppointmentFragmentArgs) {
                DetailFollowUpAppointmentFragmentArgs that = (DetailFollowUpAppointmentFragmentArgs) object;
                // Both fields must match null-safely, so two instances whose fields are all null
                // are equal.
                if (Intrinsics.areEqual(this.appointmentData, that.appointmentData) && Intrinsics.areEqual(this.filterModel, that.filterModel)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        return "DetailFollowUpAppointmentFragmentArgs(appointmentData=" + this.appointmentData + ", appointmentsListModel=" + this.filterModel + ")";
    }

    @Override
    public int hashCode() {
        AppointmentListDataModel data = this.appointmentData;
        int listModelHash = 0;
        // Example: a data hash of 2 and a filter hash of 5 give 2 * 31 + 5 = 67. A null field
        // counts as 0.
        int result = (data != null ? data.hashCode() : 0) * 31;
        FilterAppointmentListModel listModel = this.filterModel;
        if (listModel != null) {
            listModelHash = listModel.hashCode();
        }

        return result + listModelHash;
    }


    public static final class Companion {
        private Companion() {
        }

        public final DetailFollowUpAppointmentFragmentArgs fromBundle(Bundle bundle) {
            // Lets the bundle unmarshal the app's own model classes, which the framework class
            // loader may not find.
            bundle.setClassLoader(DetailFollowUpAppointmentFragmentArgs.class.getClassLoader());
            AppointmentListDataModel appointmentData;
            if (bundle.containsKey("appointmentData")) {
                // The type check runs only when the key is present. A class that is neither
                // Parcelable nor Serializable then fails with UnsupportedOperationException
                // instead of a cast error.
                if (!Parcelable.class.isAssignableFrom(AppointmentListDataModel.class) && !Serializable.class.isAssignableFrom(AppointmentListDataModel.class)) {
                    throw new UnsupportedOperationException(AppointmentListDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                appointmentData = (AppointmentListDataModel) bundle.get("appointmentData");
            } else {
                appointmentData = null;
            }

            FilterAppointmentListModel listModel;
            // The filter model is read under the key appointmentsListModel, not under its field
            // name filterModel.
            if (bundle.containsKey("appointmentsListModel")) {
                if (!Parcelable.class.isAssignableFrom(FilterAppointmentListModel.class) && !Serializable.class.isAssignableFrom(FilterAppointmentListModel.class)) {
                    throw new UnsupportedOperationException(FilterAppointmentListModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                // A value of another type stored under this key fails here with
                // ClassCastException.
                listModel = (FilterAppointmentListModel) bundle.get("appointmentsListModel");
            } else {
                listModel = null;
            }

            return new DetailFollowUpAppointmentFragmentArgs(appointmentData, listModel);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
