/*
 * Reads the single optional office-list model handed to the detail screen from a navigation bundle
 * and wraps it in an immutable value object. The static fromBundle delegates to the shared
 * companion. The companion restores the model or falls back to null when the key is absent.
 */
package ir.lorritor.edalatehamrah.features.officeAppointment.create;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ir.lorritor.edalatehamrah.pojos.OfficeListReqModel;

import java.io.Serializable;

public final class DetailOfficeAppointmentFragmentArgs implements NavArgs {
    public static final DetailArgsCompanion companion = new DetailArgsCompanion(null);
    /**
     * Null when the bundle had no modelList key or when the default constructor was used.
     */
    private final OfficeListReqModel modelList;

    public DetailOfficeAppointmentFragmentArgs(OfficeListReqModel modelList) {
        this.modelList = modelList;
    }

    public final OfficeListReqModel getModelList() {
        return this.modelList;
    }

    public DetailOfficeAppointmentFragmentArgs(OfficeListReqModel modelList, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : modelList);
    }

    public DetailOfficeAppointmentFragmentArgs() {
        // Mask 1 selects the default for the only argument, giving a null model.
        this(null, 1, null);
    }

    public static final DetailOfficeAppointmentFragmentArgs fromBundle(Bundle bundle) {
        return companion.fromBundle(bundle);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof DetailOfficeAppointmentFragmentArgs) && Intrinsics.areEqual(this.modelList, ((DetailOfficeAppointmentFragmentArgs) obj).modelList)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        OfficeListReqModel officeListReqModel = this.modelList;
        // A null model hashes to 0, which matches the default instance and agrees with equals
        // treating two nulls as equal.
        if (officeListReqModel != null) {
            return officeListReqModel.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "DetailOfficeAppointmentFragmentArgs(modelList=" + this.modelList + ")";
    }

    public static final class DetailArgsCompanion {
        private DetailArgsCompanion() {
        }

        public final DetailOfficeAppointmentFragmentArgs fromBundle(Bundle bundle) {
            // The class loader is set before reading so a parcelled model can be rebuilt with this
            // app's classes. A null bundle fails here with a NullPointerException.
            bundle.setClassLoader(DetailOfficeAppointmentFragmentArgs.class.getClassLoader());
            if (bundle.containsKey("modelList")) {
                // A model type implementing neither interface throws UnsupportedOperationException
                // even when the key exists. A stored entry of another type fails at the cast with
                // ClassCastException.
                if (Parcelable.class.isAssignableFrom(OfficeListReqModel.class) || Serializable.class.isAssignableFrom(OfficeListReqModel.class)) {
                    return new DetailOfficeAppointmentFragmentArgs((OfficeListReqModel) bundle.get("modelList"));
                }
                throw new UnsupportedOperationException(OfficeListReqModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                // A missing key is not an error; the argument is treated as optional and the
                // result equals the default instance.
                return new DetailOfficeAppointmentFragmentArgs(null);
            }
        }

        public /* synthetic */ DetailArgsCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
