/*
 * Builds the navigation action that goes from the case notification filter screen to the case
 * notification list, carrying a filter request and a notification data model. Code obtains the
 * action through the shared Companion ActionFactory, whose create wraps the two values in a
 * private immutable action. Navigation later asks the action for its id and for a Bundle holding
 * both values under "filtersListNotif" and "recDataNotif". Those key strings have to match the
 * argument names that the target destination reads.
 */
package ir.lorritor.edalatehamrah.features.caseNotification.filter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.pojos.FileNotificationDataModel;
import ir.lorritor.edalatehamrah.pojos.FileNotificationReqModel;

import java.io.Serializable;

final public class FilterFragmentDirections {

    /**
     * Kept private, so the only way to get an instance is ActionFactory.create, which returns it
     * typed as NavDirections.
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
            // Mask 3 nulls both arguments.
            this(null, null, 3, null);
        }

        @Override
        public Bundle getArguments() {
            // Each call returns a fresh Bundle holding the current field values.
            Bundle result = new Bundle();
            // Parcelable wins over Serializable when a type implements both. When a type
            // implements neither, that key is not written at all.
            if (Parcelable.class.isAssignableFrom(FileNotificationReqModel.class)) {
                result.putParcelable("filtersListNotif", this.filtersListNotif);
            } else if (Serializable.class.isAssignableFrom(FileNotificationReqModel.class)) {
                // Casting through Object allows the Serializable cast whatever the declared type,
                // and a null value is still put under the key.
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
            // Navigation looks up this id in the graph to find the target destination and any
            // options set on the action.
            return R.id.action_filterNotifFragment_to_caseNotificationListFragment;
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
            // Nulls hash as 0. With hashes 1 and 2 the result is 1 * 31 + 2 = 33.
            int result = (reqModel != null ? reqModel.hashCode() : 0) * 31;
            FileNotificationDataModel dataModel = this.recDataNotif;
            return result + (dataModel != null ? dataModel.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "ActionFilterNotifFragmentToCaseNotificationListFragment(filtersListNotif=" + this.filtersListNotif + ", recDataNotif=" + this.recDataNotif + ")";
        }
    }

    public static final ActionFactory Companion = new ActionFactory(null);

    public static final class ActionFactory {
        private ActionFactory() {

        }

        /**
         * The constructor stores both arguments as given, and either may be null.
         */
        final public NavDirections create(FileNotificationReqModel filtersListNotif, FileNotificationDataModel recDataNotif) {
            return new ToCaseListAction(filtersListNotif, recDataNotif);
        }

        public ActionFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
