/*
 * Restores the optional office-list model passed to the new-appointment screen from a navigation
 * bundle and holds it as an immutable value. The static fromBundle forwards to the shared
 * companion. The companion returns a null model when the key is missing and otherwise casts the
 * stored entry.
 */
package ir.lorritor.edalatehamrah.features.officeAppointment.create;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ir.lorritor.edalatehamrah.pojos.OfficeListReqModel;

import java.io.Serializable;

public final class NewOfficeAppointmentFragmentArgs implements NavArgs {
    public static final NewArgsCompanion companion = new NewArgsCompanion(null);
    /**
     * Null when no modelList was supplied.
     */
    private final OfficeListReqModel modelList;

    public NewOfficeAppointmentFragmentArgs(OfficeListReqModel modelList) {
        this.modelList = modelList;
    }

    public final OfficeListReqModel getModelList() {
        return this.modelList;
    }

    public NewOfficeAppointmentFragmentArgs(OfficeListReqModel modelList, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : modelList);
    }

    public NewOfficeAppointmentFragmentArgs() {
        // Mask 1 picks the default for the sole argument, so this equals an instance built with
        // null.
        this(null, 1, null);
    }

    public static final NewOfficeAppointmentFragmentArgs fromBundle(Bundle bundle) {
        return companion.fromBundle(bundle);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof NewOfficeAppointmentFragmentArgs) && Intrinsics.areEqual(this.modelList, ((NewOfficeAppointmentFragmentArgs) obj).modelList)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        OfficeListReqModel officeListReqModel = this.modelList;
        // A null model hashes to 0, consistent with equals treating two null models as equal.
        if (officeListReqModel != null) {
            return officeListReqModel.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "NewOfficeAppointmentFragmentArgs(modelList=" + this.modelList + ")";
    }

    public static final class NewArgsCompanion {
        private NewArgsCompanion() {
        }

        public final NewOfficeAppointmentFragmentArgs fromBundle(Bundle bundle) {
            // The class loader must be set before get so a parcelled model can be rebuilt from app
            // classes. A null bundle throws NullPointerException here.
            bundle.setClassLoader(NewOfficeAppointmentFragmentArgs.class.getClassLoader());
            if (bundle.containsKey("modelList")) {
                // The interface check throws UnsupportedOperationException for an unsupported
                // model type even when the key is present. An entry of a different type fails at
                // the cast.
                if (Parcelable.class.isAssignableFrom(OfficeListReqModel.class) || Serializable.class.isAssignableFrom(OfficeListReqModel.class)) {
                    return new NewOfficeAppointmentFragmentArgs((OfficeListReqModel) bundle.get("modelList"));
                }
                throw new UnsupportedOperationException(OfficeListReqModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                // An absent key yields the same result as the no-argument constructor.
                return new NewOfficeAppointmentFragmentArgs(null);
            }
        }

        public /* synthetic */ NewArgsCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
