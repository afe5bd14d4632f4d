/*
 * Creates the navigation action from SignificationByRefrenceFragment to
 * detailSignificationFragment, carrying one optional DocumentListModel. Callers go through the
 * static Companion's actionToDetailSignification. The navigation library takes the destination
 * from getActionId and the arguments from getArguments. The arguments sit under the "docModel" key
 * that DetailSignificationFragmentArgs.fromBundle reads back. Two actions are equal exactly when
 * their models are equal.
 */
package ir.lorritor.edalatehamrah.features.signification.byRefrence;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.pojos.DocumentListModel;

import java.io.Serializable;

public final class SignificationByRefrenceFragmentDirections {
    /**
     * Shared entry point for building the action; the marker-taking constructor exists only to
     * reach the private one.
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
            // No-argument form: mask 1 makes the three-argument constructor store null as the
            // model.
            this(null, 1, null);
        }

        public ToDetailSignificationAction(DocumentListModel documentListModel) {
            this.docModel = documentListModel;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The model is written as a Parcelable if its class implements Parcelable, otherwise
            // as a Serializable. With neither, nothing is stored and the receiving side finds no
            // "docModel" key.
            if (Parcelable.class.isAssignableFrom(DocumentListModel.class)) {
                bundle.putParcelable("docModel", this.docModel);
            } else if (Serializable.class.isAssignableFrom(DocumentListModel.class)) {
                bundle.putSerializable("docModel", (Serializable) (Object) this.docModel);
            }
            return bundle;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            // Differs from the by-password action only in this id, so each source screen uses its
            // own action to the same detail screen.
            return R.id.action_significationByRefrenceFragment_to_detailSignificationFragment;
        }

        public int hashCode() {
            DocumentListModel documentListModel = this.docModel;
            if (documentListModel != null) {
                return documentListModel.hashCode();
            }
            return 0;
        }

        public String toString() {
            return "ActionSignificationByRefrenceFragmentToDetailSignificationFragment(docModel=" + this.docModel + ")";
        }

        public ToDetailSignificationAction(DocumentListModel documentListModel, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // The mask decides the value: i = 1 stores null, and i = 0 stores documentListModel as
            // given.
            this((i & 1) != 0 ? null : documentListModel);
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                // Intrinsics.areEqual tolerates nulls, so two actions both carrying no model are
                // equal.
                return (obj instanceof ToDetailSignificationAction) && Intrinsics.areEqual(this.docModel, ((ToDetailSignificationAction) obj).docModel);
            }
            return true;
        }
    }
}
