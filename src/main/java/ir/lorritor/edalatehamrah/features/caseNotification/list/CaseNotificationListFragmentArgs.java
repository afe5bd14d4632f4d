/*
 * Holds the two optional arguments a notification list screen receives through navigation: a
 * filter request model and a notification data model. fromBundle reads them back from an Android
 * Bundle under the keys filtersListNotif and recDataNotif and builds an immutable instance. Either
 * field is left null when its key is absent. equals, hashCode and toString compare, hash and print
 * both fields together, so two instances built from the same values are interchangeable.
 */
package ir.lorritor.edalatehamrah.features.caseNotification.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ir.lorritor.edalatehamrah.pojos.FileNotificationDataModel;
import ir.lorritor.edalatehamrah.pojos.FileNotificationReqModel;

import java.io.Serializable;

public final class CaseNotificationListFragmentArgs implements NavArgs {
    /**
     * Single shared Companion that does the actual parsing; the static fromBundle below just
     * forwards to it.
     */
    public static final CaseNotificationListFragmentArgs.Companion Companion = new CaseNotificationListFragmentArgs.Companion((DefaultConstructorMarker)null);
    private final FileNotificationReqModel filtersListNotif;
    private final FileNotificationDataModel recDataNotif;

    public final FileNotificationReqModel getFiltersListNotif() {
        return this.filtersListNotif;
    }

    public final FileNotificationDataModel getRecDataNotif() {
        return this.recDataNotif;
    }

    public CaseNotificationListFragmentArgs(FileNotificationReqModel filtersListNotif, FileNotificationDataModel recDataNotif) {
        this.filtersListNotif = filtersListNotif;
        this.recDataNotif = recDataNotif;
    }

    // Each set bit of mask replaces the matching argument with its default
    public CaseNotificationListFragmentArgs(FileNotificationReqModel filtersListNotif, FileNotificationDataModel recDataNotif, int mask, DefaultConstructorMarker marker) {
        // Example: mask 3 (bits 1 and 2 set) nulls both arguments, which is what the no-argument
        // constructor passes; mask 2 keeps filtersListNotif and nulls only recDataNotif.
        this((mask & 1) != 0 ? null : filtersListNotif, (mask & 2) != 0 ? null : recDataNotif);
    }

    public CaseNotificationListFragmentArgs() {
        this((FileNotificationReqModel)null, (FileNotificationDataModel)null, 3, (DefaultConstructorMarker)null);
    }

    public static final CaseNotificationListFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CaseNotificationListFragmentArgs) {
                CaseNotificationListFragmentArgs that = (CaseNotificationListFragmentArgs)other;
                // Intrinsics.areEqual is null-safe, so two instances whose fields are both null
                // compare equal.
                if (Intrinsics.areEqual(this.filtersListNotif, that.filtersListNotif) && Intrinsics.areEqual(this.recDataNotif, that.recDataNotif)) {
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
        // Combines the two field hashes as 31 * hash(filters) + hash(data), with a null field
        // counting as 0; for example a null filter and data hashing to 7 yield 0 * 31 + 7 = 7.
        FileNotificationReqModel filters = this.filtersListNotif;
        int dataHash = 0;
        int result;
        if (filters != null) {
            result = filters.hashCode();
        } else {
            result = 0;
        }

        result *= 31;
        FileNotificationDataModel data = this.recDataNotif;
        if (data != null) {
            dataHash = data.hashCode();
        }

        return result + dataHash;
    }

    @Override
    public String toString() {
        return "CaseNotificationListFragmentArgs(filtersListNotif=" + this.filtersListNotif + ", recDataNotif=" + this.recDataNotif + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public final CaseNotificationListFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkParameterIsNotNull(bundle, "bundle");
            // The class loader is set before any read so the Bundle can unmarshal the app's own
            // model classes stored inside it.
            bundle.setClassLoader(CaseNotificationListFragmentArgs.class.getClassLoader());
            FileNotificationReqModel filtersListNotif;
            if (bundle.containsKey("filtersListNotif")) {
                // Fails with UnsupportedOperationException before reading if the model type can be
                // stored neither as Parcelable nor as Serializable; this check runs only when the
                // key is present.
                if (!Parcelable.class.isAssignableFrom(FileNotificationReqModel.class) && !Serializable.class.isAssignableFrom(FileNotificationReqModel.class)) {
                    throw new UnsupportedOperationException(FileNotificationReqModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                // The stored value is cast to the model type, so a value of another type under
                // this key throws ClassCastException; a key mapped to null yields null.
                filtersListNotif = (FileNotificationReqModel)bundle.get("filtersListNotif");
            } else {
                filtersListNotif = null;
            }

            FileNotificationDataModel recDataNotif;
            if (bundle.containsKey("recDataNotif")) {
                if (!Parcelable.class.isAssignableFrom(FileNotificationDataModel.class) && !Serializable.class.isAssignableFrom(FileNotificationDataModel.class)) {
                    throw new UnsupportedOperationException(FileNotificationDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                recDataNotif = (FileNotificationDataModel)bundle.get("recDataNotif");
            } else {
                recDataNotif = null;
            }

            return new CaseNotificationListFragmentArgs(filtersListNotif, recDataNotif);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
