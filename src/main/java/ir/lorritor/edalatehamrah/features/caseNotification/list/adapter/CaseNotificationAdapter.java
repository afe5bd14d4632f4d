/*
 * Shows a list of notification documents in a RecyclerView, one card per document, and reports
 * taps back to the caller. The adapter keeps the list and a click callback passed in at
 * construction. onCreateViewHolder inflates a card layout. onBindViewHolder has DocViewHolder fill
 * three text fields from the document at that position, then attaches a press animation whose
 * click handler hands that same document to OnDocClickListener. getItemCount follows the list
 * size.
 */
package ir.lorritor.edalatehamrah.features.caseNotification.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.thekhaeng.pushdownanim.PushDownAnim;

import kotlin.jvm.internal.Intrinsics;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.ResourceIds;
import ir.lorritor.edalatehamrah.pojos.FileNotificationDocumentModel;

import java.util.List;

public final class CaseNotificationAdapter extends RecyclerView.Adapter<CaseNotificationAdapter.DocViewHolder> {
    /**
     * Kept by reference as passed in, not copied, so the caller's later changes to the list are
     * what getItemCount and binding see.
     */
    private final List<FileNotificationDocumentModel> docs;
    private final CaseNotificationAdapter.OnDocClickListener onClickListener;

    /**
     * Static accessors the anonymous click handler in onBindViewHolder uses to reach the private
     * fields.
     */
    public static final List getDocs(CaseNotificationAdapter adapter) {
        return adapter.docs;
    }

    public static final CaseNotificationAdapter.OnDocClickListener getOnClickListener(CaseNotificationAdapter adapter) {
        return adapter.onClickListener;
    }

    public CaseNotificationAdapter(List<FileNotificationDocumentModel> docModel, CaseNotificationAdapter.OnDocClickListener onClickListener) {
        super();
        // A null list or listener fails here with an exception, so binding and click handling
        // later use both without null checks.
        Intrinsics.checkParameterIsNotNull(docModel, "docModel");
        Intrinsics.checkParameterIsNotNull(onClickListener, "onClickListener");
        this.docs = docModel;
        this.onClickListener = onClickListener;
    }

    @Override
    public CaseNotificationAdapter.DocViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself; the
        // parent is still passed so layout parameters come from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_case_notification, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new CaseNotificationAdapter.DocViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CaseNotificationAdapter.DocViewHolder holder, final int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        holder.bind((FileNotificationDocumentModel)this.docs.get(position));
        View itemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        // The press animation and its click listener are set up on every bind, so a recycled card
        // gets a handler for its new position.
        PushDownAnim cardAnimation = PushDownAnim.setPushDownAnimTo((CardView)itemView.findViewById(ResourceIds.card_notif));
        // Press animates over 50 ms and release over 125 ms, both with the library's default
        // interpolator.
        cardAnimation.setDurationPush(50L);
        cardAnimation.setDurationRelease(125L);
        cardAnimation.setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR);
        cardAnimation.setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);
        cardAnimation.setScale(0, 0.89F);
        cardAnimation.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Uses the position captured when this card was bound to look up the document in
                // the adapter's list at click time.
                CaseNotificationAdapter.getOnClickListener(CaseNotificationAdapter.this).onDocClick((FileNotificationDocumentModel)CaseNotificationAdapter.getDocs(CaseNotificationAdapter.this).get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.docs.size();
    }

    public interface OnDocClickListener {
        void onDocClick(FileNotificationDocumentModel doc);
    }

    public static final class DocViewHolder extends RecyclerView.ViewHolder {
        /**
         * Writes the document's case number, sub number and unit name into the card's three value
         * text views; each lookup is checked non-null first, so a layout missing one of these ids
         * makes bind throw.
         */
        public final void bind(FileNotificationDocumentModel model) {
            Intrinsics.checkParameterIsNotNull(model, "model");
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            TextView textView = (TextView)itemView.findViewById(ResourceIds.item_file_no_value);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.item_file_no_value");
            textView.setText(model.getCaseNo());
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            textView = (TextView)itemView.findViewById(ResourceIds.item_row_value);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.item_row_value");
            textView.setText(model.getSubNo());
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            textView = (TextView)itemView.findViewById(ResourceIds.item_address_value);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.item_address_value");
            textView.setText(model.getUnitName());
        }

        public DocViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }
}
