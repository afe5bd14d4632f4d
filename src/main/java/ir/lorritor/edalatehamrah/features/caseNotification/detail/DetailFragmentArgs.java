/*
 * Carries the two optional navigation arguments of the case notification detail screen, a
 * FileNotificationDataModel and a FileNotificationDocumentModel, and either may be null. The
 * static fromBundle hands the Bundle to the shared Decoder in Companion. The Decoder reads each
 * key, leaves an absent key as null and builds an immutable instance. Equality, hashing and text
 * form are all computed from both fields together, so two instances built from the same values
 * compare equal.
 */
package ir.lorritor.edalatehamrah.features.caseNotification.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ir.lorritor.edalatehamrah.pojos.FileNotificationDataModel;
import ir.lorritor.edalatehamrah.pojos.FileNotificationDocumentModel;

import java.io.Serializable;

public final class DetailFragmentArgs implements NavArgs {
    /**
     * Single Decoder instance that the static fromBundle delegates to; it keeps no state between
     * calls.
     */
    public static final Decoder Companion = new Decoder(null);

    private final FileNotificationDataModel recDataNotif;

    private final FileNotificationDocumentModel notifDoc;

    public final FileNotificationDocumentModel getNotifDoc() {
        return notifDoc;
    }

    public final FileNotificationDataModel getRecDataNotif() {
        return recDataNotif;
    }

    public DetailFragmentArgs(FileNotificationDataModel recDataNotif, FileNotificationDocumentModel notifDoc) {
        this.recDataNotif = recDataNotif;
        this.notifDoc = notifDoc;
    }

    // Each set bit in the mask replaces the matching argument with null.
    public DetailFragmentArgs(FileNotificationDataModel recDataNotif, FileNotificationDocumentModel notifDoc, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : recDataNotif, (i & 2) != 0 ? null : notifDoc);
    }

    public DetailFragmentArgs() {
        // Mask 3 has both the first and the second bit set, so both arguments become null and the
        // instance holds no data.
        this(null, null, 3, null);
    }

    public static final DetailFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public static final class Decoder {
        private Decoder() {

        }

        public final DetailFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkParameterIsNotNull(bundle, "bundle");
            // The bundle needs a class loader that can see the app's model classes before get()
            // can rebuild a Parcelable value stored in it.
            bundle.setClassLoader(DetailFragmentArgs.class.getClassLoader());
            FileNotificationDataModel recDataNotif;
            if (bundle.containsKey("recDataNotif")) {
                // Throws UnsupportedOperationException when the model type implements neither
                // Parcelable nor Serializable, because a Bundle can hold it only in one of those
                // forms.
                if (!Parcelable.class.isAssignableFrom(FileNotificationDataModel.class) && !Serializable.class.isAssignableFrom(FileNotificationDataModel.class)) {
                    throw new UnsupportedOperationException(FileNotificationDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                // A value of another type stored under this key makes the cast throw
                // ClassCastException, while a stored null stays null.
                recDataNotif = (FileNotificationDataModel) bundle.get("recDataNotif");
            } else {
                // A missing key is not an error, because the argument is optional and defaults to
                // null.
                recDataNotif = null;
            }

            FileNotificationDocumentModel notifDoc;
            if (bundle.containsKey("notifDoc")) {
                if (!Parcelable.class.isAssignableFrom(FileNotificationDocumentModel.class) && !Serializable.class.isAssignableFrom(FileNotificationDocumentModel.class)) {
                    throw new UnsupportedOperationException(FileNotificationDocumentModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                notifDoc = (FileNotificationDocumentModel) bundle.get("notifDoc");
            } else {
                notifDoc = null;
            }

            return new DetailFragmentArgs(recDataNotif, notifDoc);
        }

        public Decoder(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object instanceof DetailFragmentArgs) {
            DetailFragmentArgs other = (DetailFragmentArgs) object;
            // Intrinsics.areEqual treats two nulls as equal and otherwise uses the first value's
            // equals.
            if (Intrinsics.areEqual(this.recDataNotif, other.recDataNotif) && Intrinsics.areEqual(this.notifDoc, other.notifDoc)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        FileNotificationDataModel dataModel = this.recDataNotif;
        // Null fields count as 0. For field hashes 2 and 5 the result is 2 * 31 + 5 = 67, so
        // swapping the two values changes the hash.
        int result = (dataModel != null ? dataModel.hashCode() : 0) * 31;
        FileNotificationDocumentModel documentModel = this.notifDoc;
        return result + (documentModel != null ? documentModel.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DetailCaseNotificationFragmentArgs(recDataNotif=" + this.recDataNotif + ", notifDoc=" + this.notifDoc + ")";
    }

}
