/*
 * Holds the four navigation arguments of the appointment detail screen and rebuilds them from a
 * Bundle. The two models decide which form the screen draws, and the two strings are carried
 * through for the back navigation, defaulting to "none" when absent. fromBundle is the entry point
 * for reading the arguments, and value equality covers all four fields.
 */
package ir.lorritor.edalatehamrah.features.officeAppointment.followUp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ir.lorritor.edalatehamrah.pojos.OfficeAppointmentDataModel;
import ir.lorritor.edalatehamrah.pojos.UserOfficeAppointmentReqModel;

import java.io.Serializable;

public final class DetailFollowUpOfficeAppointmentFragmentArgs implements NavArgs {
    public static final DetailFollowUpOfficeAppointmentFragmentArgs.Companion Companion = new DetailFollowUpOfficeAppointmentFragmentArgs.Companion((DefaultConstructorMarker) null);
    private final UserOfficeAppointmentReqModel modelList;
    private final OfficeAppointmentDataModel successModel;
    private final String remaining;
    private final String nextPage;

    /**
     * Stores the values exactly as given, nulls included; defaults apply only through the mask
     * constructor or fromBundle.
     */
    public DetailFollowUpOfficeAppointmentFragmentArgs(UserOfficeAppointmentReqModel modelList, OfficeAppointmentDataModel successModel, String remaining, String nextPage) {
        this.modelList = modelList;
        this.successModel = successModel;
        this.remaining = remaining;
        this.nextPage = nextPage;
    }

    public final UserOfficeAppointmentReqModel getModelList() {
        return this.modelList;
    }

    public final String getNextPage() {
        return this.nextPage;
    }

    public final String getRemaining() {
        return this.remaining;
    }

    public final OfficeAppointmentDataModel getSuccessModel() {
        return this.successModel;
    }

    // Arguments whose bit is set in the mask take their default value
    public DetailFollowUpOfficeAppointmentFragmentArgs(UserOfficeAppointmentReqModel modelList, OfficeAppointmentDataModel successModel, String remaining, String nextPage, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 8 map to modelList, successModel, remaining and nextPage. For mask 12
        // the two models are kept and both strings become "none".
        this((mask & 1) != 0 ? null : modelList, (mask & 2) != 0 ? null : successModel, (mask & 4) != 0 ? "none" : remaining,
                (mask & 8) != 0 ? "none" : nextPage);
    }

    public DetailFollowUpOfficeAppointmentFragmentArgs() {
        // Mask 15 sets all four bits, giving two null models and two "none" strings.
        this((UserOfficeAppointmentReqModel) null, (OfficeAppointmentDataModel) null, (String) null, (String) null, 15, (DefaultConstructorMarker) null);
    }

    public static final DetailFollowUpOfficeAppointmentFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuits to true; otherwise all four fields must match under null-safe
        // equality.
        if (this != other) {
            if (other instanceof DetailFollowUpOfficeAppointmentFragmentArgs) {
                DetailFollowUpOfficeAppointmentFragmentArgs args = (DetailFollowUpOfficeAppointmentFragmentArgs) other;
                if (Intrinsics.areEqual(this.modelList, args.modelList) && Intrinsics.areEqual(this.successModel, args.successModel) && Intrinsics.areEqual(this.remaining, args.remaining) && Intrinsics.areEqual(this.nextPage, args.nextPage)) {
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
        // Folds the fields in declaration order with factor 31, counting null as 0, so an instance
        // with all four fields null hashes to 0.
        UserOfficeAppointmentReqModel modelList = this.modelList;
        int result = (modelList != null ? modelList.hashCode() : 0) * 31;
        OfficeAppointmentDataModel successModel = this.successModel;
        result = (result + (successModel != null ? successModel.hashCode() : 0)) * 31;
        String remaining = this.remaining;
        result = (result + (remaining != null ? remaining.hashCode() : 0)) * 31;
        String nextPage = this.nextPage;
        return result + (nextPage != null ? nextPage.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DetailFollowUpOfficeAppointmentFragmentArgs(modelList=" + this.modelList + ", successModel=" + this.successModel + ", remaining=" + this.remaining + ", nextPage=" + this.nextPage + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final DetailFollowUpOfficeAppointmentFragmentArgs fromBundle(Bundle bundle) {
            // The class loader is set before any value is read so that the app's own model classes
            // can be unpacked from the bundle.
            bundle.setClassLoader(DetailFollowUpOfficeAppointmentFragmentArgs.class.getClassLoader());
            UserOfficeAppointmentReqModel modelList;
            // An absent key gives null. The type check throws UnsupportedOperationException only
            // when the key is present and the model type is neither Parcelable nor Serializable.
            if (bundle.containsKey("modelList")) {
                if (!Parcelable.class.isAssignableFrom(UserOfficeAppointmentReqModel.class)
                        && !Serializable.class.isAssignableFrom(UserOfficeAppointmentReqModel.class)) {
                    throw new UnsupportedOperationException(UserOfficeAppointmentReqModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                modelList = (UserOfficeAppointmentReqModel) bundle.get("modelList");
            } else {
                modelList = null;
            }

            OfficeAppointmentDataModel successModel = null;
            // Same rule as modelList: an absent key leaves successModel null, which keeps the
            // screen on the follow-up form.
            if (bundle.containsKey("successModel")) {
                if (!Parcelable.class.isAssignableFrom(OfficeAppointmentDataModel.class)
                        && !Serializable.class.isAssignableFrom(OfficeAppointmentDataModel.class)) {
                    throw new UnsupportedOperationException(OfficeAppointmentDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                successModel = (OfficeAppointmentDataModel) bundle.get("successModel");
            }

            // A missing key yields "none", but a key stored with a null value yields null, which
            // the fragment ignores, keeping its own "" default.
            String remaining = bundle.containsKey("remaining") ? bundle.getString("remaining") : "none";
            String nextPage = bundle.containsKey("nextPage") ? bundle.getString("nextPage") : "none";
            return new DetailFollowUpOfficeAppointmentFragmentArgs(modelList, successModel, remaining, nextPage);
        }
    }
}
