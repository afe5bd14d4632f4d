/*
 * Holds the single optional DocumentListModel that the detail screen receives through navigation.
 * The Companion's fromBundle, also reachable through the static fromBundle, rebuilds it from the
 * "docModel" key. Both SignificationByPasswordFragmentDirections and
 * SignificationByRefrenceFragmentDirections write that key. Equality, hash and text form depend
 * only on that model.
 */
package ir.lorritor.edalatehamrah.features.signification.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ir.lorritor.edalatehamrah.pojos.DocumentListModel;

import java.io.Serializable;

public final class DetailSignificationFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);

    private final DocumentListModel docModel;

    /**
     * An empty argument set: mask 1 makes the three-argument constructor store a null model.
     */
    public DetailSignificationFragmentArgs() {
        this(null, 1, null);
    }

    public DetailSignificationFragmentArgs(DocumentListModel documentListModel) {
        this.docModel = documentListModel;
    }

    public static final DetailSignificationFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final DocumentListModel getDocModel() {
        return this.docModel;
    }

    /**
     * A null model hashes to 0, matching equals, where two null models are equal.
     */
    public int hashCode() {
        DocumentListModel documentListModel = this.docModel;
        if (documentListModel != null) {
            return documentListModel.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "DetailSignificationFragmentArgs(docModel=" + this.docModel + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The class loader is set first so the stored model can be unpacked with this app's
         * classes. A missing key is not an error and yields a null model. The type check runs only
         * when the key is present, and throws UnsupportedOperationException if DocumentListModel
         * implements neither Parcelable nor Serializable.
         */
        public final DetailSignificationFragmentArgs fromBundle(Bundle bundle) {
            DocumentListModel documentListModel;
            bundle.setClassLoader(DetailSignificationFragmentArgs.class.getClassLoader());
            if (bundle.containsKey("docModel")) {
                if (!Parcelable.class.isAssignableFrom(DocumentListModel.class) && !Serializable.class.isAssignableFrom(DocumentListModel.class)) {
                    throw new UnsupportedOperationException(DocumentListModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                // bundle.get returns whatever was stored under the key; a value of another type
                // fails this cast with ClassCastException.
                documentListModel = (DocumentListModel) bundle.get("docModel");
            } else {
                documentListModel = null;
            }
            return new DetailSignificationFragmentArgs(documentListModel);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public DetailSignificationFragmentArgs(DocumentListModel documentListModel, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 0 set (i = 1) replaces the argument with null; i = 0 keeps it.
        this((i & 1) != 0 ? null : documentListModel);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DetailSignificationFragmentArgs) && Intrinsics.areEqual(this.docModel, ((DetailSignificationFragmentArgs) obj).docModel);
        }
        return true;
    }
}
