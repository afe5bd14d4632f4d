/*
 * Shows a list of strings in a RecyclerView with one row per string. Each row is inflated from
 * item_detail_notification_info and shows its string in a single TextView. The adapter keeps the
 * list it was given and binds by position, so the row count and the row content both follow that
 * list.
 */
package ir.lorritor.edalatehamrah.features.caseNotification.detail.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.ResourceIds;

import java.util.List;

public final class CaseNotificationInfoAdapter extends RecyclerView.Adapter<CaseNotificationInfoAdapter.InfoViewHolder> {
    /**
     * This is the caller's list itself, stored without copying. After a change to it, a notify
     * call on this adapter is needed for the RecyclerView to redraw.
     */
    private final List<String> items;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(InfoViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // A null string in the list makes the check in setContent throw.
        holder.setContent(this.items.get(position));
    }

    @Override
    public InfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view to the parent itself. The
        // parent is still passed so that the row's layout parameters are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_notification_info, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new InfoViewHolder(view);
    }

    public CaseNotificationInfoAdapter(List<String> docModel) {
        super();
        Intrinsics.checkParameterIsNotNull(docModel, "docModel");
        this.items = docModel;
    }

    public static final class InfoViewHolder extends RecyclerView.ViewHolder {
        public InfoViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }

        public final void setContent(String model) {
            Intrinsics.checkParameterIsNotNull(model, "model");
            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            ((TextView) view.findViewById(ResourceIds.item_content_info_notif)).setText(model);
        }
    }
}
