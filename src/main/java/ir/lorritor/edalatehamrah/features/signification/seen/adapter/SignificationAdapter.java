/*
 * Binds a list of DocumentListModel entries to cards inflated from item_signification. Each card
 * shows the document number, issue date, issuing unit and subject type, and gets a press-down
 * animation whose click calls the listener with the item at that position. onCreateViewHolder only
 * inflates. All per-item work, including the animation and click handler, happens in
 * onBindViewHolder, so a recycled view gets both set again for its new position. The list is read
 * on every count and bind, so after the caller changes it, the adapter must be notified.
 */
package ir.lorritor.edalatehamrah.features.signification.seen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.thekhaeng.pushdownanim.PushDownAnim;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.ResourceIds;
import ir.lorritor.edalatehamrah.pojos.DocumentListModel;

import java.util.List;

/**
 * Shows one card per signification and reports a tap on a card to the listener. The list is held
 * as given, so pages appended to it show once the adapter is notified.
 */
public final class SignificationAdapter extends RecyclerView.Adapter<SignificationAdapter.SignificationViewHolder> {
    /**
     * This is the same list instance the caller passed, not a copy, so size and contents follow
     * the caller's later changes.
     */
    private final List<DocumentListModel> items;
    private final OnItemClickListener onClickListener;

    public interface OnItemClickListener {
        void onItemClick(DocumentListModel docClick);
    }

    public SignificationAdapter(List<DocumentListModel> list, OnItemClickListener onItemClickListener) {
        this.items = list;
        this.onClickListener = onItemClickListener;
    }

    public SignificationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_signification, viewGroup, false);
        return new SignificationViewHolder(inflate);
    }

    public int getItemCount() {
        return this.items.size();
    }

    public void onBindViewHolder(SignificationViewHolder significationViewHolder, int i) {
        significationViewHolder.bind(this.items.get(i));
        // This runs on every bind, so a recycled card gets its animation and click handler set
        // again for its new position.
        PushDownAnim cardAnim = PushDownAnim.setPushDownAnimTo((CardView) significationViewHolder.itemView.findViewById(ResourceIds.card_seen));
        // The press takes 50 ms and the release 125 ms, both with the library's default
        // interpolator. 0.89 is passed as the scale value.
        cardAnim.setDurationPush(50L);
        cardAnim.setDurationRelease(125L);
        cardAnim.setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR);
        cardAnim.setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);
        cardAnim.setScale(0, 0.89f);
        cardAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks the item up by the position this view was bound with, rather than holding
                // the object passed to bind.
                onClickListener.onItemClick(items.get(i));
            }
        });
    }

    public static final class SignificationViewHolder extends RecyclerView.ViewHolder {

        public SignificationViewHolder(View view) {
            super(view);
        }

        /**
         * Each TextView is found by id on every bind. The holder caches no view references.
         */
        public final void bind(DocumentListModel documentListModel) {
            ((TextView) this.itemView.findViewById(ResourceIds.txt_title_signification_item)).setText(documentListModel.getNoticedDocNo());
            ((TextView) this.itemView.findViewById(ResourceIds.txt_date_signification_item)).setText(documentListModel.getIssueDate());
            ((TextView) this.itemView.findViewById(ResourceIds.txt_exporter_signification_item)).setText(documentListModel.getIssuerUnitName());
            ((TextView) this.itemView.findViewById(ResourceIds.txt_subject_signification)).setText(documentListModel.getSubjectType());
        }
    }
}
