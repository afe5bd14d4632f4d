/*
 * Holds the two optional navigation arguments of the case notification filter screen, a
 * FileNotificationReqModel filter request and a FileNotificationDataModel. The static fromBundle
 * passes the Bundle to the shared Decoder, which reads the keys "filterNotif" and "recData". The
 * Decoder leaves a missing key as null and returns an immutable instance. equals, hashCode and
 * toString all use both fields.
 */
package ir.lorritor.edalatehamrah.features.caseNotification.filter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ir.lorritor.edalatehamrah.pojos.FileNotificationDataModel;
import ir.lorritor.edalatehamrah.pojos.FileNotificationReqModel;

import java.io.Serializable;

public final class FilterFragmentArgs implements NavArgs {
    /**
     * Stateless Decoder shared by every fromBundle call.
     */
    public static final Decoder Companion = new Decoder(null);

    private final FileNotificationReqModel filterNotif;

    private final FileNotificationDataModel recData;

    public final FileNotificationReqModel getFilterNotif() {
        return filterNotif;
    }

    public final FileNotificationDataModel getRecData() {
        return recData;
    }

    public FilterFragmentArgs(FileNotificationReqModel filterNotif, FileNotificationDataModel recData) {
        this.filterNotif = filterNotif;
        this.recData = recData;
    }

    // Each set bit in the mask replaces the matching argument with null.
    public FilterFragmentArgs(FileNotificationReqModel filterNotif, FileNotificationDataModel recData, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : filterNotif, (i & 2) != 0 ? null : recData);
    }

    public FilterFragmentArgs() {
        // With mask 3 both bits are set, so this is the same as passing two nulls.
        this(null, null, 3, null);
    }

    public static final FilterFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public static final class Decoder {
        private Decoder() {

        }

        public final FilterFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkParameterIsNotNull(bundle, "bundle");
            // Without a class loader that can see the app's model classes, get() cannot unmarshal
            // a Parcelable value stored in the bundle.
            bundle.setClassLoader(FilterFragmentArgs.class.getClassLoader());
            FileNotificationReqModel filterNotif;
            if (bundle.containsKey("filterNotif")) {
                // This check is reached only when the key is present. It throws for a model type
                // that is neither Parcelable nor Serializable, even if the stored value is null.
                if (!Parcelable.class.isAssignableFrom(FileNotificationReqModel.class) && !Serializable.class.isAssignableFrom(FileNotificationReqModel.class)) {
                    throw new UnsupportedOperationException(FileNotificationReqModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                // The cast throws ClassCastException if a value of another type was stored under
                // "filterNotif".
                filterNotif = (FileNotificationReqModel) bundle.get("filterNotif");
            } else {
                filterNotif = null;
            }

            FileNotificationDataModel recData;
            // The keys are read independently, so a bundle holding only "recData" yields a null
            // filter and a set data model.
            if (bundle.containsKey("recData")) {
                if (!Parcelable.class.isAssignableFrom(FileNotificationDataModel.class) && !Serializable.class.isAssignableFrom(FileNotificationDataModel.class)) {
                    throw new UnsupportedOperationException(FileNotificationDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                recData = (FileNotificationDataModel) bundle.get("recData");
            } else {
                recData = null;
            }

            return new FilterFragmentArgs(filterNotif, recData);
        }

        public Decoder(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object instanceof FilterFragmentArgs) {
            FilterFragmentArgs other = (FilterFragmentArgs) object;
            // Both fields must match, and two null fields count as equal.
            if (Intrinsics.areEqual(this.filterNotif, other.filterNotif) && Intrinsics.areEqual(this.recData, other.recData)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        FileNotificationReqModel reqModel = this.filterNotif;
        // The first field is weighted by 31. With hashes 3 and 4 the result is 3 * 31 + 4 = 97,
        // and a null field counts as 0.
        int result = (reqModel != null ? reqModel.hashCode() : 0) * 31;
        FileNotificationDataModel dataModel = this.recData;
        return result + (dataModel != null ? dataModel.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "FilterNotifFragmentArgs(filterNotif=" + this.filterNotif + ", recData=" + this.recData + ")";
    }
}
