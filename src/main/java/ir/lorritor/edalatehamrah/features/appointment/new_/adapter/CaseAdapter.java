/*
 * A RecyclerView adapter over a list of case models. onBindViewHolder hands each model to the
 * holder's bind, which fills the unit name as the title plus three number fields. It also attaches
 * a click handler that captures that model.
 */
package ir.lorritor.edalatehamrah.features.appointment.new_.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.pojos.UserCaseDataModel;

import java.util.List;

/**
 * Shows each user case with its case number, row number and archive number. A tap on the row
 * passes that row's model to the listener.
 */
public final class CaseAdapter extends RecyclerView.Adapter<CaseAdapter.CaseViewHolder> {

    private final CaseAdapter.CaseClickListener listener;
    /**
     * May be null, in which case getItemCount reports 0 rows.
     */
    private final List<UserCaseDataModel> items;

    public CaseAdapter(List<UserCaseDataModel> items, CaseAdapter.CaseClickListener onClickListener) {
        this.items = items;
        listener = onClickListener;
    }

    @Override
    public CaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_case_item_layout, parent, false);
        return new CaseViewHolder(view);
    }

    public static final class CaseViewHolder extends RecyclerView.ViewHolder {
        public CaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The four views are looked up again on every bind; the holder caches nothing.
         */
        public final void bind(final UserCaseDataModel model) {
            ((TextView) itemView.findViewById(R.id.txt_title_case)).setText(model.getUnitName());
            ((TextView) itemView.findViewById(R.id.txt_user_case_item_value)).setText(model.getCaseNo());
            ((TextView) itemView.findViewById(R.id.txt_row_case_item_value)).setText(model.getSubNo());
            ((TextView) itemView.findViewById(R.id.txt_archived_item_value)).setText(model.getCaseArchiveNo());
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(CaseViewHolder holder, final int position) {
        final UserCaseDataModel model = items.get(position);
        // A null entry is not bound, so that row keeps the text and click handler from its
        // previous binding.
        if (model != null) {
            holder.bind(model);
            // The handler captures the model itself rather than the position, so a tap always
            // reports the item that was bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCaseClick(model);
                }
            });
        }
    }

    /**
     * Receives the tapped row's model. It is called directly with no null check, so the
     * constructor needs a non-null listener.
     */
    public interface CaseClickListener {
        void onCaseClick(UserCaseDataModel userClick);
    }
}
