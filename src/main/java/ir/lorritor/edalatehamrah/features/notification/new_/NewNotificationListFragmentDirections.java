/*
 * Describes the navigation action from the new-notification list to the notification view screen,
 * which carries the selected NotificationReqModel. The fragment gets a factory through the static
 * directions field, and the factory returns an action object. NavController reads the action id
 * and the argument bundle from that object. Two actions are equal when their models are equal.
 */
package ir.lorritor.edalatehamrah.features.notification.new_;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.pojos.NotificationReqModel;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NewNotificationListFragmentDirections {

    /**
     * One shared factory; the null DefaultConstructorMarker only picks the public constructor.
     */
    public static final NewNotificationListFragmentDirections.DirectionsFactory directions = new NewNotificationListFragmentDirections.DirectionsFactory(null);

    public static final class DirectionsFactory {
        private DirectionsFactory() {

        }

        /**
         * Ignores the marker and runs the private constructor.
         */
        public DirectionsFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections actionToViewNotification(NotificationReqModel notificationModel) {
            return new ActionToViewNotificationFragment(notificationModel);
        }
    }

    private static final class ActionToViewNotificationFragment implements NavDirections {
        private final NotificationReqModel notificationModel;

        public ActionToViewNotificationFragment(NotificationReqModel notificationModel) {
            this.notificationModel = notificationModel;
        }

        @Override
        public Bundle getArguments() {
            // Uses Class.isAssignableFrom at runtime to pick how the model is stored under
            // "notificationModel". Parcelable wins if the model is both Parcelable and
            // Serializable. If it is neither, the bundle comes back empty.
            Bundle result = new Bundle();
            if (Parcelable.class.isAssignableFrom(NotificationReqModel.class)) {
                result.putParcelable("notificationModel", this.notificationModel);
            } else if (Serializable.class.isAssignableFrom(NotificationReqModel.class)) {
                result.putSerializable("notificationModel", (Serializable) (Object) this.notificationModel);
            }

            return result;
        }

        /**
         * When bit 1 of mask is set, the given model is replaced with null; with mask 1, the
         * no-argument constructor below yields an action with a null model.
         */
        public ActionToViewNotificationFragment(NotificationReqModel notificationModel, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : notificationModel);
        }

        public ActionToViewNotificationFragment() {
            this(null, 1, null);
        }

        @Override
        public int getActionId() {
            return R.id.action_newNotificationListFragment_to_viewNotificationFragment;
        }

        @Override
        public boolean equals(Object other) {
            // Identical references are equal; otherwise the other object must be this action type
            // with a model equal under the null-safe Intrinsics.areEqual.
            if (this != other) {
                if (other instanceof NewNotificationListFragmentDirections.ActionToViewNotificationFragment) {
                    NewNotificationListFragmentDirections.ActionToViewNotificationFragment action = (NewNotificationListFragmentDirections.ActionToViewNotificationFragment) other;
                    if (Intrinsics.areEqual(this.notificationModel, action.notificationModel)) {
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
            NotificationReqModel model = this.notificationModel;
            // A null model hashes to 0, matching equals, which treats two null models as equal.
            return model != null ? model.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "ActionNewNotificationListFragmentToViewNotificationFragment(notificationModel=" + this.notificationModel + ")";
        }
    }
}
