/*
 * Creates the navigation action from SignificationByPasswordFragment to
 * detailSignificationFragment, carrying one optional DocumentListModel. Callers use the static
 * Companion's actionToDetailSignification, which wraps the model in a private action object. The
 * navigation library then reads getActionId for the route and getArguments for the bundle. The
 * bundle's "docModel" key is the one DetailSignificationFragmentArgs.fromBundle reads on the other
 * side. Equality and hashing depend only on the carried model.
 */
package ir.lorritor.edalatehamrah.features.signification.byPassword;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.pojos.DocumentListModel;

import java.io.Serializable;

public final class SignificationByPasswordFragmentDirections {
    /**
     * Single shared instance through which callers reach the action factory; the constructor
     * taking a DefaultConstructorMarker only forwards to the private one.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public final NavDirections actionToDetailSignification(DocumentListModel documentListModel) {
            return new ToDetailSignificationAction(documentListModel);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private static final class ToDetailSignificationAction implements NavDirections {
        private final DocumentListModel docModel;

        public ToDetailSignificationAction() {
            // An action built with no arguments carries no model: mask 1 tells the three-argument
            // constructor to use null for docModel.
            this(null, 1, null);
        }

        public ToDetailSignificationAction(DocumentListModel documentListModel) {
            this.docModel = documentListModel;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The Parcelable path is tried first and the Serializable path second. If
            // DocumentListModel implemented neither, the bundle would go out empty and the detail
            // screen would read a null model.
            if (Parcelable.class.isAssignableFrom(DocumentListModel.class)) {
                bundle.putParcelable("docModel", this.docModel);
            } else if (Serializable.class.isAssignableFrom(DocumentListModel.class)) {
                bundle.putSerializable("docModel", (Serializable) (Object) this.docModel);
            }
            return bundle;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.action_significationByPasswordFragment_to_detailSignificationFragment;
        }

        /**
         * Returns 0 for a null model, which keeps it consistent with equals, where two null models
         * compare equal.
         */
        public int hashCode() {
            DocumentListModel documentListModel = this.docModel;
            if (documentListModel != null) {
                return documentListModel.hashCode();
            }
            return 0;
        }

        public String toString() {
            return "ActionSignificationByPasswordFragmentToDetailSignificationFragment(docModel=" + this.docModel + ")";
        }

        public ToDetailSignificationAction(DocumentListModel documentListModel, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 0 of i set means use the default: i = 1 gives a null docModel whatever is
            // passed, while i = 0 keeps documentListModel.
            this((i & 1) != 0 ? null : documentListModel);
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof ToDetailSignificationAction) && Intrinsics.areEqual(this.docModel, ((ToDetailSignificationAction) obj).docModel);
            }
            return true;
        }
    }
}
