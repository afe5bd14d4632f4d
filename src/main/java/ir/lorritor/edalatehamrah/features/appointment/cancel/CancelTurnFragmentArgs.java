/*
 * Holds the three navigation arguments of the cancel screen and builds them from a Bundle.
 * fromBundle hands off to Companion.buildFromBundle, which reads each key, puts "noting" in place
 * of an absent type or no and null in place of an absent model, and rejects explicit null strings.
 * equals, hashCode and toString cover all three fields and handle null fields.
 */
package ir.lorritor.edalatehamrah.features.appointment.cancel;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ir.lorritor.edalatehamrah.pojos.FilterAppointmentListModel;

import java.io.Serializable;

public final class CancelTurnFragmentArgs implements NavArgs {
    /**
     * Single static instance used by fromBundle. The marker argument only selects the synthetic
     * constructor.
     */
    public static final CancelTurnFragmentArgs.Companion companion = new CancelTurnFragmentArgs.Companion((DefaultConstructorMarker) null);
    private final String type;
    private final String no;
    private final FilterAppointmentListModel appointmentsListModel;

    public CancelTurnFragmentArgs(String type, String no, FilterAppointmentListModel appointmentsListModel) {
        this.type = type;
        this.no = no;
        this.appointmentsListModel = appointmentsListModel;
    }

    // bits of mask select which arguments fall back to their defaults
    public CancelTurnFragmentArgs(String type, String no, FilterAppointmentListModel appointmentsListModel, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "noting" : type, (mask & 2) != 0 ? "noting" : no, (mask & 4) != 0 ? null : appointmentsListModel);
    }

    public CancelTurnFragmentArgs() {
        // Mask 7 is binary 111, so all three bits are set: type and no become "noting" and the
        // model becomes null.
        this((String) null, (String) null, (FilterAppointmentListModel) null, 7, (DefaultConstructorMarker) null);
    }

    public static final CancelTurnFragmentArgs fromBundle(Bundle bundle) {
        return companion.buildFromBundle(bundle);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CancelTurnFragmentArgs) {
                CancelTurnFragmentArgs args = (CancelTurnFragmentArgs) other;
                if (Intrinsics.areEqual(this.type, args.type) && Intrinsics.areEqual(this.no, args.no) && Intrinsics.areEqual(this.appointmentsListModel, args.appointmentsListModel)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String type = this.type;
        // Combines as (h(type)*31 + h(no))*31 + h(model), with 0 for a null field. For example,
        // three null fields give 0.
        int result = (type != null ? type.hashCode() : 0) * 31;
        String no = this.no;
        result = (result + (no != null ? no.hashCode() : 0)) * 31;
        FilterAppointmentListModel model = this.appointmentsListModel;
        return result + (model != null ? model.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CancelTurnFragmentArgs(type=" + this.type + ", no=" + this.no + ", appointmentsListModel=" + this.appointmentsListModel + ")";
    }

    public final String getType() {
        return this.type;
    }

    public final String getNo() {
        return this.no;
    }

    public final FilterAppointmentListModel getAppointmentsListModel() {
        return this.appointmentsListModel;
    }

    public static final class Companion {
        private Companion() {
        }

        public final CancelTurnFragmentArgs buildFromBundle(Bundle bundle) {
            // Set before any read, so a Parcelable or Serializable model is unpacked with the
            // class loader that loaded these classes.
            bundle.setClassLoader(CancelTurnFragmentArgs.class.getClassLoader());
            String type;
            // A present key holding null is an error, while an absent key falls back to "noting".
            // The no key below follows the same rule.
            if (bundle.containsKey("type")) {
                type = bundle.getString("type");
                if (type == null) {
                    throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
                }
            } else {
                type = "noting";
            }

            String no = "noting";
            if (bundle.containsKey("no")) {
                no = bundle.getString("no");
                if (no == null) {
                    throw new IllegalArgumentException("Argument \"no\" is marked as non-null but was passed a null value.");
                }
            }

            FilterAppointmentListModel model;
            if (bundle.containsKey("appointmentsListModel")) {
                // The class check runs only when the key exists. With the key absent, the model is
                // simply null.
                if (!Parcelable.class.isAssignableFrom(FilterAppointmentListModel.class) && !Serializable.class.isAssignableFrom(FilterAppointmentListModel.class)) {
                    throw new UnsupportedOperationException(FilterAppointmentListModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                // A stored null gives a null model, and a value of another type fails the cast
                // with ClassCastException.
                model = (FilterAppointmentListModel) bundle.get("appointmentsListModel");
            } else {
                model = null;
            }
            return new CancelTurnFragmentArgs(type, no, model);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
