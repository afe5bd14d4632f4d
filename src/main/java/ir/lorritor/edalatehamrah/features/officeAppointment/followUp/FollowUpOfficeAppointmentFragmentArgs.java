/*
 * Holds the three arguments the follow-up appointment screen receives through navigation: an
 * appointment request model and two strings, remaining and next page. Instances come from the
 * constructors or from fromBundle, which reads the same keys a sender writes. The Kotlin
 * Intrinsics and DefaultConstructorMarker types provide null-safe comparison and the
 * default-argument constructor. When a key is absent, the model falls back to null and each string
 * falls back to "none".
 */
package ir.lorritor.edalatehamrah.features.officeAppointment.followUp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import ir.lorritor.edalatehamrah.pojos.UserOfficeAppointmentReqModel;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FollowUpOfficeAppointmentFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    /**
     * Holds null when no model was passed or when the no-argument constructor is used.
     */
    private final UserOfficeAppointmentReqModel modelList;
    private final String remaining;
    private final String nextPage;

    public FollowUpOfficeAppointmentFragmentArgs(UserOfficeAppointmentReqModel userOfficeAppointmentReqModel, String str, String str2) {
        this.modelList = userOfficeAppointmentReqModel;
        this.remaining = str;
        this.nextPage = str2;
    }

    public final UserOfficeAppointmentReqModel getModelList() {
        return modelList;
    }

    public final String getNextPage() {
        return nextPage;
    }

    public final String getRemaining() {
        return remaining;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public  FollowUpOfficeAppointmentFragmentArgs(UserOfficeAppointmentReqModel userOfficeAppointmentReqModel, String str, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 6 (binary 110) keeps the given model but replaces both strings with
        // "none", while mask 0 passes all three through unchanged. The marker argument is never
        // read.
        this((i & 1) != 0 ? null : userOfficeAppointmentReqModel, (i & 2) != 0 ? "none" : str, (i & 4) != 0 ? "none" : str2);
    }

    public FollowUpOfficeAppointmentFragmentArgs() {
        // Mask 7 sets all three bits, so this gives a null model and "none" for both strings.
        this((UserOfficeAppointmentReqModel) null, (String) null, (String) null, 7, (DefaultConstructorMarker) null);
    }

    public static final FollowUpOfficeAppointmentFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    /**
     * The identity check returns true before any field is read. Otherwise fields are compared one
     * by one with null-safe equality, so two instances whose fields are all null are equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FollowUpOfficeAppointmentFragmentArgs) {
                FollowUpOfficeAppointmentFragmentArgs followUpOfficeAppointmentFragmentArgs = (FollowUpOfficeAppointmentFragmentArgs) obj;
                if (!Intrinsics.areEqual((Object) this.modelList, (Object) followUpOfficeAppointmentFragmentArgs.modelList) || !Intrinsics.areEqual((Object) this.remaining, (Object) followUpOfficeAppointmentFragmentArgs.remaining) || !Intrinsics.areEqual((Object) this.nextPage, (Object) followUpOfficeAppointmentFragmentArgs.nextPage)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        UserOfficeAppointmentReqModel userOfficeAppointmentReqModel = this.modelList;
        int i = 0;
        // Combines the field hashes as ((a*31)+b)*31+c, using 0 for a null field, so an instance
        // with all fields null hashes to 0.
        int hashCode = (userOfficeAppointmentReqModel != null ? userOfficeAppointmentReqModel.hashCode() : 0) * 31;
        String str = this.remaining;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.nextPage;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        return "FollowUpOfficeAppointmentFragmentArgs(modelList=" + this.modelList + ", remaining=" + this.remaining + ", nextPage=" + this.nextPage + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final FollowUpOfficeAppointmentFragmentArgs fromBundle(Bundle bundle) {
            String str;
            String str2;
            // The bundle's class loader is set first so that a Parcelable or Serializable model of
            // an app class can be unmarshalled when it is read below.
            bundle.setClassLoader(FollowUpOfficeAppointmentFragmentArgs.class.getClassLoader());
            UserOfficeAppointmentReqModel userOfficeAppointmentReqModel = null;
            if (bundle.containsKey("modelList")) {
                // The test is on the declared class, not the stored value. If the model type
                // implements neither interface, any bundle containing the key throws. The cast
                // throws ClassCastException if the stored value is of another type.
                if (Parcelable.class.isAssignableFrom(UserOfficeAppointmentReqModel.class) || Serializable.class.isAssignableFrom(UserOfficeAppointmentReqModel.class)) {
                    userOfficeAppointmentReqModel = (UserOfficeAppointmentReqModel) bundle.get("modelList");
                } else {
                    throw new UnsupportedOperationException(UserOfficeAppointmentReqModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (bundle.containsKey("remaining")) {
                // A key that is present but maps to null gives null here, not "none"; only an
                // absent key gets the default.
                str = bundle.getString("remaining");
            } else {
                str = "none";
            }
            if (bundle.containsKey("nextPage")) {
                str2 = bundle.getString("nextPage");
            } else {
                str2 = "none";
            }
            return new FollowUpOfficeAppointmentFragmentArgs(userOfficeAppointmentReqModel, str, str2);
        }
    }
}
