/*
 * Builds the two navigation actions that leave the new-signification screen: one to the filter
 * screen carrying an isSeen flag, and one to the detail screen carrying a DocumentListModel. The
 * Companion factory methods are the only way callers obtain these private classes, typed as
 * NavDirections. The navigation controller pairs getActionId with the Bundle from getArguments.
 * FilterFragmentArgs.fromBundle reads the same "isSeen" key written here; if either side renames
 * it, the filter screen falls back to true.
 */
package ir.lorritor.edalatehamrah.features.signification.newSignifications;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.pojos.DocumentListModel;

import java.io.Serializable;

public final class NewSignificationFragmentDirections {
    public static final Companion Companion = new Companion(null);

    /**
     * Action to the filter screen. The flag is stored as passed, and only the mask constructor and
     * the no-argument constructor apply the true default.
     */
    private static final class ActionNewSignificationFragmentToFilterFragment implements NavDirections {
        private final boolean isSeen;

        public ActionNewSignificationFragmentToFilterFragment(boolean z) {
            this.isSeen = z;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Always writes the key, so the filter screen reads this value and never its own
            // default. For example, actionToFilterFragment(false) arrives as isSeen false.
            bundle.putBoolean("isSeen", this.isSeen);
            return bundle;
        }

        // Bit 0 of the mask selects the default value (true) for isSeen.
        public ActionNewSignificationFragmentToFilterFragment(boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? true : z);
        }

        public ActionNewSignificationFragmentToFilterFragment() {
            this(false, 1, null);
        }

        @Override
        public int getActionId() {
            return R.id.action_newSignificationFragment_to_filterFragment;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ActionNewSignificationFragmentToFilterFragment) {
                    boolean z = this.isSeen;
                    boolean z2 = ((ActionNewSignificationFragmentToFilterFragment) obj).isSeen;
                    if (z == z2) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Maps true to 1 and false to 0, matching the flag comparison in equals.
            boolean z = this.isSeen;
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }

        @Override
        public String toString() {
            return "ActionNewSignificationFragmentToFilterFragment(isSeen=" + this.isSeen + ")";
        }
    }

    /**
     * Action to the detail screen. The document may be null; equals handles that case and hashCode
     * maps it to 0.
     */
    private static final class ActionNewSignificationFragmentToDetailSignificationFragment implements NavDirections {
        private final DocumentListModel docModel;

        public ActionNewSignificationFragmentToDetailSignificationFragment(DocumentListModel documentListModel) {
            this.docModel = documentListModel;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The checks look at the declared class, so the branch is fixed for every call and
            // Parcelable takes precedence. If neither applies, the Bundle holds no "docModel"
            // entry.
            if (Parcelable.class.isAssignableFrom(DocumentListModel.class)) {
                bundle.putParcelable("docModel", this.docModel);
            } else if (Serializable.class.isAssignableFrom(DocumentListModel.class)) {
                bundle.putSerializable("docModel", (Serializable) (Object) this.docModel);
            }
            return bundle;
        }

        // Bit 0 of the mask selects the default value (null) for docModel.
        public ActionNewSignificationFragmentToDetailSignificationFragment(DocumentListModel documentListModel, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? null : documentListModel);
        }

        public ActionNewSignificationFragmentToDetailSignificationFragment() {
            this(null, 1, null);
        }

        @Override
        public int getActionId() {
            // Ties this action to its entry in the navigation graph resource, and the controller
            // uses this id to find the destination.
            return R.id.action_newSignificationFragment_to_detailSignificationFragment;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ActionNewSignificationFragmentToDetailSignificationFragment) {
                    DocumentListModel documentListModel = this.docModel;
                    DocumentListModel documentListModel2 = ((ActionNewSignificationFragmentToDetailSignificationFragment) obj).docModel;
                    // Null-safe: the actions are equal when both documents are null, or when the
                    // first document's equals accepts the second.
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
            return "ActionNewSignificationFragmentToDetailSignificationFragment(docModel=" + this.docModel + ")";
        }
    }

    /**
     * Each factory returns a new action wrapping exactly the given argument, with no default
     * substituted.
     */
    public static final class Companion {
        private Companion() {
        }

        public final NavDirections actionToDetailSignificationFragment(DocumentListModel documentListModel) {
            return new ActionNewSignificationFragmentToDetailSignificationFragment(documentListModel);
        }

        public final NavDirections actionToFilterFragment(boolean z) {
            return new ActionNewSignificationFragmentToFilterFragment(z);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
