/*
 * Holds the two navigation arguments of the new clearance certificate screen and rebuilds them
 * from a Bundle. The static fromBundle forwards to the single Companion instance. That instance
 * reads each key only when it is present, and otherwise falls back to the same defaults the
 * no-argument constructor uses. equals, hashCode and toString all work on both fields, and two
 * null values count as equal.
 */
package ir.lorritor.edalatehamrah.features.clearanceCertificate.new_;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ir.lorritor.edalatehamrah.pojos.ClearanceCertificatesListDataModel;

import java.io.Serializable;

/**
 * Navigation arguments for the new clearance certificate screen: the certificate to edit
 * (dataModel, default null) and the follow-up code to return to (noId, default "none").
 */
public final class NewClearanceCertificationFragmentArgs implements NavArgs {
    /**
     * The single Companion instance that the static fromBundle delegates to, in the shape of a
     * Kotlin companion object.
     */
    public static final NewClearanceCertificationFragmentArgs.Companion Companion = new NewClearanceCertificationFragmentArgs.Companion((DefaultConstructorMarker)null);
    private final ClearanceCertificatesListDataModel dataModel;
    private final String noId;

    public final ClearanceCertificatesListDataModel getDataModel() {
        return this.dataModel;
    }

    public final String getNoId() {
        return this.noId;
    }

    public NewClearanceCertificationFragmentArgs(ClearanceCertificatesListDataModel dataModel, String noId) {
        this.dataModel = dataModel;
        this.noId = noId;
    }

    public NewClearanceCertificationFragmentArgs() {
        // These are the same defaults fromBundle applies when a key is missing, so an empty Bundle
        // and this constructor produce equal objects.
        this((ClearanceCertificatesListDataModel)null, "none");
    }

    public static final NewClearanceCertificationFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NewClearanceCertificationFragmentArgs)) {
            return false;
        }
        NewClearanceCertificationFragmentArgs that = (NewClearanceCertificationFragmentArgs)other;
        // Intrinsics.areEqual accepts nulls, so two instances with a null dataModel and the same
        // noId are equal.
        return Intrinsics.areEqual(this.dataModel, that.dataModel) && Intrinsics.areEqual(this.noId, that.noId);
    }

    @Override
    public int hashCode() {
        int result = this.dataModel != null ? this.dataModel.hashCode() : 0;
        // Combines the fields as 31 * hash(dataModel) + hash(noId), using 0 for a null field. For
        // example, both fields null gives 0, which stays consistent with equals over the same two
        // fields.
        return result * 31 + (this.noId != null ? this.noId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "NewClearanceCertificationFragmentArgs(dataModel=" + this.dataModel + ", noId=" + this.noId + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public final NewClearanceCertificationFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkParameterIsNotNull(bundle, "bundle");
            // The class loader is set before any read so that a Parcelable or Serializable
            // dataModel can be rebuilt with this app's classes.
            bundle.setClassLoader(NewClearanceCertificationFragmentArgs.class.getClassLoader());
            ClearanceCertificatesListDataModel dataModel;
            if (bundle.containsKey("dataModel")) {
                // Checked against the class itself at runtime, so the call throws whenever the key
                // is present and the model implements neither interface. Without this check the
                // failure would come later, at the cast.
                if (!Parcelable.class.isAssignableFrom(ClearanceCertificatesListDataModel.class) && !Serializable.class.isAssignableFrom(ClearanceCertificatesListDataModel.class)) {
                    throw new UnsupportedOperationException((ClearanceCertificatesListDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum."));
                }
                dataModel = (ClearanceCertificatesListDataModel)bundle.get("dataModel");
            } else {
                dataModel = null;
            }
            // Only a missing key gives "none". A key that is present but holds null yields null.
            String noId = bundle.containsKey("noId") ? bundle.getString("noId") : "none";
            return new NewClearanceCertificationFragmentArgs(dataModel, noId);
        }

        /**
         * Called by the static field initializer above; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
