/*
 * Builds the single navigation action from the seen-signification screen to the detail screen,
 * carrying one DocumentListModel. Callers obtain it through the Companion factory as
 * NavDirections. The navigation controller then resolves getActionId against the graph and passes
 * the Bundle from getArguments to the destination under the "docModel" key. The new-signification
 * screen's detail action uses the same key.
 */
package ir.lorritor.edalatehamrah.features.signification.seen;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.pojos.DocumentListModel;

import java.io.Serializable;

public final class SeenSignificationFragmentDirections {
    public static final Companion Companion = new Companion(null);

    /**
     * Holds the document chosen for the detail screen. It may be null; equals treats a null
     * document as equal only to another null, and hashCode maps it to 0.
     */
    private static final class ActionSeenSignificationFragmentToDetailSignificationFragment implements NavDirections {
        private final DocumentListModel docModel;

        public ActionSeenSignificationFragmentToDetailSignificationFragment(DocumentListModel documentListModel) {
            this.docModel = documentListModel;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Decided by the declared class, so every call takes the same branch, with Parcelable
            // checked before Serializable. If neither holds, an empty Bundle is returned and the
            // destination finds no "docModel" entry.
            if (Parcelable.class.isAssignableFrom(DocumentListModel.class)) {
                bundle.putParcelable("docModel", this.docModel);
            } else if (Serializable.class.isAssignableFrom(DocumentListModel.class)) {
                bundle.putSerializable("docModel", (Serializable) (Object) this.docModel);
            }
            return bundle;
        }

        // Bit 0 of the mask selects the default value (null) for docModel.
        public ActionSeenSignificationFragmentToDetailSignificationFragment(DocumentListModel documentListModel, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? null : documentListModel);
        }

        public ActionSeenSignificationFragmentToDetailSignificationFragment() {
            this(null, 1, null);
        }

        @Override
        public int getActionId() {
            // The controller looks up this action id in the navigation graph to choose the
            // destination.
            return R.id.action_seenSignificationFragment_to_detailSignificationFragment;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ActionSeenSignificationFragmentToDetailSignificationFragment) {
                    DocumentListModel documentListModel = this.docModel;
                    DocumentListModel documentListModel2 = ((ActionSeenSignificationFragmentToDetailSignificationFragment) obj).docModel;
                    if (documentListModel != null ? documentListModel.equals(documentListModel2) : documentListModel2 == null) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            DocumentListModel documentListModel = this.docModel;
            if (documentListModel != null) {
                return documentListModel.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return "ActionSeenSignificationFragmentToDetailSignificationFragment(docModel=" + this.docModel + ")";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns a new action wrapping exactly the document passed, with no default substituted.
         */
        public final NavDirections actionToDetailSignificationFragment(DocumentListModel documentListModel) {
            return new ActionSeenSignificationFragmentToDetailSignificationFragment(documentListModel);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
