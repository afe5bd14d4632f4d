/*
 * Builds the navigation action that leaves the case notification detail screen for the case
 * notification list, carrying a filter request model and a notification data model. Callers go
 * through the shared Companion ActionFactory, and its create wraps both values in a private action
 * object. The navigation component then reads that object's action id and calls getArguments to
 * get a Bundle holding the two values under fixed keys. Either value may be null.
 */
package ir.lorritor.edalatehamrah.features.caseNotification.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.pojos.FileNotificationDataModel;
import ir.lorritor.edalatehamrah.pojos.FileNotificationReqModel;

import java.io.Serializable;

final public class DetailFragmentDirections {

    /**
     * Immutable value holder, kept private so that instances come only from ActionFactory.create.
     */
    private static final class ToCaseListAction implements NavDirections {

        private final FileNotificationReqModel filtersListNotif;

        private final FileNotificationDataModel recDataNotif;

        public ToCaseListAction(FileNotificationReqModel filtersListNotif, FileNotificationDataModel recDataNotif) {
            this.filtersListNotif = filtersListNotif;
            this.recDataNotif = recDataNotif;
        }

        // Each set bit in the mask replaces the matching argument with null.
        public ToCaseListAction(FileNotificationReqModel filtersListNotif, FileNotificationDataModel recDataNotif, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? null : filtersListNotif, (i & 2) != 0 ? null : recDataNotif);
        }

        public ToCaseListAction() {
            // Mask 3 sets both bits, so this yields an action with both arguments null.
            this(null, null, 3, null);
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changing the returned bundle does not affect
            // this action.
            Bundle result = new Bundle();
            // Parcelable is checked first, so a type implementing both interfaces is stored as a
            // Parcelable. A type implementing neither is left out of the bundle, and its key is
            // absent.
            if (Parcelable.class.isAssignableFrom(FileNotificationReqModel.class)) {
                result.putParcelable("filtersListNotif", this.filtersListNotif);
            } else if (Serializable.class.isAssignableFrom(FileNotificationReqModel.class)) {
                // The cast through Object lets the value be passed as Serializable whatever its
                // declared type. A null field is stored as a null entry under the key.
                result.putSerializable("filtersListNotif", (Serializable) (Object) this.filtersListNotif);
            }

            if (Parcelable.class.isAssignableFrom(FileNotificationDataModel.class)) {
                result.putParcelable("recDataNotif", this.recDataNotif);
            } else if (Serializable.class.isAssignableFrom(FileNotificationDataModel.class)) {
                result.putSerializable("recDataNotif", (Serializable) (Object) this.recDataNotif);
            }

            return result;
        }

        @Override
        public int getActionId() {
            // This is the id of a navigation graph action, and the graph entry with this id
            // decides the target destination.
            return R.id.action_detailCaseNotificationFragment_to_caseNotificationListFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object instanceof ToCaseListAction) {
                ToCaseListAction other = (ToCaseListAction) object;
                if (Intrinsics.areEqual(this.filtersListNotif, other.filtersListNotif) && Intrinsics.areEqual(this.recDataNotif, other.recDataNotif)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            FileNotificationReqModel reqModel = this.filtersListNotif;
            // A null field counts as 0. For hashes 4 and 1 the result is 4 * 31 + 1 = 125.
            int result = (reqModel != null ? reqModel.hashCode() : 0) * 31;
            FileNotificationDataModel dataModel = this.recDataNotif;
            return result + (dataModel != null ? dataModel.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "ActionDetailCaseNotificationFragmentToCaseNotificationListFragment(filtersListNotif=" + this.filtersListNotif + ", recDataNotif=" + this.recDataNotif + ")";
        }
    }

    public static final class ActionFactory {
        private ActionFactory() {

        }

        /**
         * Either argument may be null, and the constructor stores both values as given.
         */
        final public NavDirections create(FileNotificationReqModel filtersListNotif, FileNotificationDataModel recDataNotif) {
            return new ToCaseListAction(filtersListNotif, recDataNotif);
        }

        public ActionFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final ActionFactory Companion = new ActionFactory(null);
}
