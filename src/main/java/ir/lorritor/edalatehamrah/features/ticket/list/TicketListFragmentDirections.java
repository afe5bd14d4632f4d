/*
 * Builds the navigation directions from the ticket list screen to the ticket view screen. Callers
 * go through the shared actions factory, whose toViewTicket wraps a ticket in a ViewTicketAction.
 * The navigation component then reads the action id and the argument Bundle, where the ticket sits
 * under the key "ticketModel". Actions compare and hash by their ticket, so two actions with equal
 * tickets count as equal.
 */
package ir.lorritor.edalatehamrah.features.ticket.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.pojos.TicketDataModel;

import java.io.Serializable;

public final class TicketListFragmentDirections {
    /**
     * There is a single shared factory; its private constructor stops other code from creating
     * more.
     */
    public static final ActionFactory actions = new ActionFactory();

    public static final class ActionFactory {
        private ActionFactory() {
        }

        public final NavDirections toViewTicket(TicketDataModel ticketDataModel) {
            return new ViewTicketAction(ticketDataModel);
        }
    }

    private static final class ViewTicketAction implements NavDirections {
        private final TicketDataModel ticket;

        @Override
        public int getActionId() {
            return R.id.action_ticketListFragment_to_viewTicketFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Parcelable is checked first, so a model class that implements both interfaces is
            // stored as a parcelable. If it implements neither, the returned Bundle is empty and
            // carries no ticket.
            if (Parcelable.class.isAssignableFrom(TicketDataModel.class)) {
                bundle.putParcelable("ticketModel", this.ticket);
            } else if (Serializable.class.isAssignableFrom(TicketDataModel.class)) {
                bundle.putSerializable("ticketModel", (Serializable) (Object) this.ticket);
            }
            return bundle;
        }

        @Override
        public boolean equals(Object obj) {
            // Equal when it is the same instance, or when both are ViewTicketAction with equal
            // tickets; two null tickets count as equal.
            if (this != obj) {
                if (!(obj instanceof ViewTicketAction)) {
                    return false;
                }
                TicketDataModel other = ((ViewTicketAction) obj).ticket;
                return this.ticket == null ? other == null : this.ticket.equals(other);
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A null ticket hashes to 0, which matches equals treating all null-ticket actions as
            // equal.
            TicketDataModel ticketDataModel = this.ticket;
            if (ticketDataModel != null) {
                return ticketDataModel.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return "ActionTicketListFragmentToViewTicketFragment(ticketModel=" + this.ticket + ")";
        }

        public ViewTicketAction(TicketDataModel ticketDataModel) {
            this.ticket = ticketDataModel;
        }

        /**
         * Leaves the ticket null, so getArguments stores a null value under "ticketModel" in
         * whichever branch applies.
         */
        public ViewTicketAction() {
            this(null);
        }
    }
}
