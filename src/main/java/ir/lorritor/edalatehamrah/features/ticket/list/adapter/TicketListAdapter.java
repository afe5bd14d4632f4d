/*
 * Shows tickets as tappable cards in a RecyclerView. onCreateViewHolder inflates the card layout.
 * onBindViewHolder has the holder fill in the title, date and status text, then adds a press-scale
 * animation to the card and routes its click to the listener with the ticket at that position. The
 * adapter stores the caller's list as given, and getItemCount reads its size.
 */
package ir.lorritor.edalatehamrah.features.ticket.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.thekhaeng.pushdownanim.PushDownAnim;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.ResourceIds;
import ir.lorritor.edalatehamrah.pojos.TicketDataModel;

import java.util.List;

public final class TicketListAdapter extends RecyclerView.Adapter<TicketListAdapter.TicketViewHolder> {

    public interface TicketClickListener {
        void onTicketClick(TicketDataModel ticket);
    }

    /**
     * Positions index directly into this list; an empty list shows no cards.
     */
    private final List<TicketDataModel> tickets;
    private final TicketClickListener clickListener;

    public TicketListAdapter(List<TicketDataModel> ticketDataModel, TicketClickListener clickListener) {
        this.tickets = ticketDataModel;
        this.clickListener = clickListener;
    }

    @Override
    public TicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ticket_item_layout, parent, false);
        return new TicketViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TicketViewHolder holder, int position) {
        // The text is filled before the animation is set up, and the two steps touch separate
        // views.
        holder.bind(tickets.get(position));
        // The press runs shorter than the release (50 against 125), and both use the library's
        // default interpolator. The card shrinks to 0.89 of its size while pressed.
        final PushDownAnim animator = PushDownAnim.setPushDownAnimTo((CardView) holder.itemView.findViewById(ResourceIds.card_ticket));
        animator.setDurationPush(50);
        animator.setDurationRelease(125);
        animator.setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR);
        animator.setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);
        animator.setScale(0, .89f);
        // The click goes through the animator so the card both animates and reports the tap. The
        // lambda captures this bind's position and looks the ticket up at click time.
        animator.setOnClickListener(v -> clickListener.onTicketClick(tickets.get(position)));
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    public static final class TicketViewHolder extends RecyclerView.ViewHolder {
        public TicketViewHolder(View view) {
            super(view);
        }

        /**
         * Fills the title and date from the ticket, then maps its status code to a fixed display
         * label.
         */
        public final void bind(TicketDataModel ticket) {
            ((TextView) itemView.findViewById(ResourceIds.txt_title_item)).setText(ticket.getTitle());
            ((TextView) itemView.findViewById(ResourceIds.txt_date_item)).setText(ticket.getPersianCreatedAt());
            String status = ticket.getStatus();
            // A null status, or any value other than the four cases, leaves the status text
            // empty.
            ((TextView) itemView.findViewById(ResourceIds.txt_status_item)).setText("");
            if (status != null) {
                // The switch on a String compares exactly and is case-sensitive, so "Pending" or
                // "closed" match no case and the status stays empty. The null check is needed
                // because a switch on a null String throws.
                switch (status) {
                    case "pending":
                        ((TextView) itemView.findViewById(ResourceIds.txt_status_item)).setText("در حال انتظار");
                        break;
                    case "inProcess":
                        ((TextView) itemView.findViewById(ResourceIds.txt_status_item)).setText("در حال بررسی");
                        break;
                    case "none":
                        ((TextView) itemView.findViewById(ResourceIds.txt_status_item)).setText("نامشخص");
                        break;
                    case "close":
                        ((TextView) itemView.findViewById(ResourceIds.txt_status_item)).setText("بسته شده");
                        break;
                }
            }
        }
    }
}
