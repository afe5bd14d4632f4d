/*
 * Builds the navigation actions that lead away from the notification list screen. One goes to a
 * detail screen carrying a notification data model and a document model, the other to a filter
 * screen carrying a filter request model and a data model. Callers obtain an action through the
 * Companion factory methods. The navigation component then reads getActionId to pick the
 * destination and getArguments to get the Bundle of values. Each action object is immutable and
 * compares, hashes and prints by its two fields.
 */
package ir.lorritor.edalatehamrah.features.caseNotification.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.pojos.FileNotificationDataModel;
import ir.lorritor.edalatehamrah.pojos.FileNotificationDocumentModel;
import ir.lorritor.edalatehamrah.pojos.FileNotificationReqModel;

import java.io.Serializable;

public final class CaseNotificationListFragmentDirections {
    /**
     * Shared factory instance; the two action classes are private, so callers reach them only
     * through its methods, which return them typed as NavDirections.
     */
    public static final CaseNotificationListFragmentDirections.Companion Companion = new CaseNotificationListFragmentDirections.Companion((DefaultConstructorMarker)null);

    public static final class Companion {
        private Companion() {
        }

        // Each set bit of mask replaces the matching argument with its default
        public static NavDirections actionToFilterNotifFragment$default(CaseNotificationListFragmentDirections.Companion companion, FileNotificationReqModel filterNotif, FileNotificationDataModel recData, int mask, Object marker) {
            return companion.actionToFilterNotifFragment((mask & 1) != 0 ? null : filterNotif, (mask & 2) != 0 ? null : recData);
        }

        /**
         * Arguments go straight into the action object with no check here, so null values reach
         * the Bundle later as null entries.
         */
        public final NavDirections actionToDetailCaseNotificationFragment(FileNotificationDataModel recDataNotif, FileNotificationDocumentModel notifDoc) {
            return (NavDirections)(new CaseNotificationListFragmentDirections.ActionCaseNotificationListFragmentToDetailCaseNotificationFragment(recDataNotif, notifDoc));
        }

        public final NavDirections actionToFilterNotifFragment(FileNotificationReqModel filterNotif, FileNotificationDataModel recData) {
            return (NavDirections)(new CaseNotificationListFragmentDirections.ActionCaseNotificationListFragmentToFilterNotifFragment(filterNotif, recData));
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Action toward the detail screen; it writes its values under the Bundle keys recDataNotif and
     * notifDoc.
     */
    private static final class ActionCaseNotificationListFragmentToDetailCaseNotificationFragment implements NavDirections {
        private final FileNotificationDataModel recDataNotif;
        private final FileNotificationDocumentModel notifDoc;

        @Override
        public int getActionId() {
            // Resource id of the navigation-graph action that selects the destination screen.
            return R.id.action_caseNotificationListFragment_to_detailCaseNotificationFragment;
        }

        @Override
        public Bundle getArguments() {
            // A fresh Bundle is built on every call, so later changes to a returned Bundle do not
            // affect this action or later calls.
            Bundle arguments = new Bundle();
            // Each value is written as Parcelable when its type implements Parcelable, otherwise
            // as Serializable; a type implementing neither would leave its key out, and the
            // Parcelable branch wins when a type implements both.
            if (Parcelable.class.isAssignableFrom(FileNotificationDataModel.class)) {
                arguments.putParcelable("recDataNotif", (Parcelable)this.recDataNotif);
            } else if (Serializable.class.isAssignableFrom(FileNotificationDataModel.class)) {
                arguments.putSerializable("recDataNotif", (Serializable)(Object)this.recDataNotif);
            }

            if (Parcelable.class.isAssignableFrom(FileNotificationDocumentModel.class)) {
                arguments.putParcelable("notifDoc", (Parcelable)this.notifDoc);
            } else if (Serializable.class.isAssignableFrom(FileNotificationDocumentModel.class)) {
                arguments.putSerializable("notifDoc", (Serializable)(Object)this.notifDoc);
            }

            return arguments;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof CaseNotificationListFragmentDirections.ActionCaseNotificationListFragmentToDetailCaseNotificationFragment) {
                    CaseNotificationListFragmentDirections.ActionCaseNotificationListFragmentToDetailCaseNotificationFragment that = (CaseNotificationListFragmentDirections.ActionCaseNotificationListFragmentToDetailCaseNotificationFragment)other;
                    // Equal only when both fields match by null-safe equality; the outer identity
                    // check already returns true for the same object.
                    if (Intrinsics.areEqual(this.recDataNotif, that.recDataNotif) && Intrinsics.areEqual(this.notifDoc, that.notifDoc)) {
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
            // Hash is 31 * hash(recDataNotif) + hash(notifDoc) with null fields counting as 0,
            // covering the same two fields that equals compares.
            FileNotificationDataModel data = this.recDataNotif;
            int docHash = 0;
            int result;
            if (data != null) {
                result = data.hashCode();
            } else {
                result = 0;
            }

            result *= 31;
            FileNotificationDocumentModel doc = this.notifDoc;
            if (doc != null) {
                docHash = doc.hashCode();
            }

            return result + docHash;
        }

        @Override
        public String toString() {
            return "ActionCaseNotificationListFragmentToDetailCaseNotificationFragment(recDataNotif=" + this.recDataNotif + ", notifDoc=" + this.notifDoc + ")";
        }

        public ActionCaseNotificationListFragmentToDetailCaseNotificationFragment(FileNotificationDataModel recDataNotif, FileNotificationDocumentModel notifDoc) {
            this.recDataNotif = recDataNotif;
            this.notifDoc = notifDoc;
        }

        // Each set bit of mask replaces the matching argument with its default
        public ActionCaseNotificationListFragmentToDetailCaseNotificationFragment(FileNotificationDataModel recDataNotif, FileNotificationDocumentModel notifDoc, int mask, DefaultConstructorMarker marker) {
            // Example: mask 3 nulls both arguments, which is how the no-argument constructor
            // builds an empty action.
            this((mask & 1) != 0 ? null : recDataNotif, (mask & 2) != 0 ? null : notifDoc);
        }

        public ActionCaseNotificationListFragmentToDetailCaseNotificationFragment() {
            this((FileNotificationDataModel)null, (FileNotificationDocumentModel)null, 3, (DefaultConstructorMarker)null);
        }
    }

    /**
     * Action toward the filter screen; it writes its values under the Bundle keys filterNotif and
     * recData.
     */
    private static final class ActionCaseNotificationListFragmentToFilterNotifFragment implements NavDirections {
        private final FileNotificationDataModel recData;
        private final FileNotificationReqModel filterNotif;

        @Override
        public int getActionId() {
            return R.id.action_caseNotificationListFragment_to_filterNotifFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle arguments = new Bundle();
            // The filter request model is written first, then the data model, each by the same
            // Parcelable-then-Serializable choice as the detail action.
            if (Parcelable.class.isAssignableFrom(FileNotificationReqModel.class)) {
                arguments.putParcelable("filterNotif", (Parcelable)this.filterNotif);
            } else if (Serializable.class.isAssignableFrom(FileNotificationReqModel.class)) {
                arguments.putSerializable("filterNotif", (Serializable)(Object)this.filterNotif);
            }

            if (Parcelable.class.isAssignableFrom(FileNotificationDataModel.class)) {
                arguments.putParcelable("recData", (Parcelable)this.recData);
            } else if (Serializable.class.isAssignableFrom(FileNotificationDataModel.class)) {
                arguments.putSerializable("recData", (Serializable)(Object)this.recData);
            }

            return arguments;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof CaseNotificationListFragmentDirections.ActionCaseNotificationListFragmentToFilterNotifFragment) {
                    CaseNotificationListFragmentDirections.ActionCaseNotificationListFragmentToFilterNotifFragment that = (CaseNotificationListFragmentDirections.ActionCaseNotificationListFragmentToFilterNotifFragment)other;
                    // The order of the two comparisons does not matter, but hashCode below must
                    // cover the same two fields so that equal objects hash alike.
                    if (Intrinsics.areEqual(this.filterNotif, that.filterNotif) && Intrinsics.areEqual(this.recData, that.recData)) {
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
            // Hash is 31 * hash(filterNotif) + hash(recData), nulls counting as 0; for example a
            // filter hashing to 2 and a null recData give 2 * 31 + 0 = 62.
            FileNotificationReqModel filter = this.filterNotif;
            int dataHash = 0;
            int result;
            if (filter != null) {
                result = filter.hashCode();
            } else {
                result = 0;
            }

            result *= 31;
            FileNotificationDataModel data = this.recData;
            if (data != null) {
                dataHash = data.hashCode();
            }

            return result + dataHash;
        }

        @Override
        public String toString() {
            return "ActionCaseNotificationListFragmentToFilterNotifFragment(filterNotif=" + this.filterNotif + ", recData=" + this.recData + ")";
        }

        public ActionCaseNotificationListFragmentToFilterNotifFragment(FileNotificationReqModel filterNotif, FileNotificationDataModel recData) {
            this.filterNotif = filterNotif;
            this.recData = recData;
        }

        // Each set bit of mask replaces the matching argument with its default
        public ActionCaseNotificationListFragmentToFilterNotifFragment(FileNotificationReqModel filterNotif, FileNotificationDataModel recData, int mask, DefaultConstructorMarker marker) {
            // Same mask rule as the factory's default helper: bit 1 nulls filterNotif, bit 2 nulls
            // recData.
            this((mask & 1) != 0 ? null : filterNotif, (mask & 2) != 0 ? null : recData);
        }

        public ActionCaseNotificationListFragmentToFilterNotifFragment() {
            this((FileNotificationReqModel)null, (FileNotificationDataModel)null, 3, (DefaultConstructorMarker)null);
        }
    }
}
