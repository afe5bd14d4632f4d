/*
 * Binds notification rows for the seen list. Each row shows the title and the getPersianCreatedAt
 * text, and a tap on the row container reports that item to the listener. The view holder keeps no
 * fields, so child views are looked up with findViewById on every bind.
 */
package ir.lorritor.edalatehamrah.features.notification.seen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.ResourceIds;
import ir.lorritor.edalatehamrah.pojos.NotificationDataModel;

import java.util.List;

/**
 * Adapter over the caller's list of notifications, held by reference. Positions index into it
 * directly, so appended pages show after notifyDataSetChanged.
 */
public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    public interface OnItemClickListener {
        void onNotificationClick(NotificationDataModel notificationClick);
    }

    private final List<NotificationDataModel> notifications;
    private final OnItemClickListener listener;

    /**
     * notifications must not be null, because getItemCount and onBindViewHolder use it without a
     * check.
     */
    public NotificationAdapter(List<NotificationDataModel> notifications, OnItemClickListener listener) {
        this.notifications = notifications;
        this.listener = listener;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_notification_item, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        // The click listener below captures this item rather than the position, so a tap reports
        // the model that was bound even after the list grows.
        NotificationDataModel notification = notifications.get(position);
        ((TextView) holder.itemView.findViewById(ResourceIds.title_notification)).setText(notification.getTitle());
        ((TextView) holder.itemView.findViewById(ResourceIds.date_notification)).setText(notification.getPersianCreatedAt());
        ((ConstraintLayout) holder.itemView.findViewById(ResourceIds.const_list_notification_item)).setOnClickListener(v -> listener.onNotificationClick(notification));
    }

    @Override
    public int getItemCount() {
        // The size is read on each call rather than cached.
        return notifications.size();
    }

    /**
     * An empty holder; onBindViewHolder finds child views through itemView each time.
     */
    public static final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public NotificationViewHolder(View view) {
            super(view);
        }
    }
}
