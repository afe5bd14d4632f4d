package ir.lorritor.edalatehamrah.features.caseNotification.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import c.e.a.b_2;

import g.c0.c.h_2;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.ResourceIds;
import ir.lorritor.edalatehamrah.pojos.FileNotificationDocumentModel;

import java.util.List;

/**
 * Shows one card per document and reports a tap on a card to the listener. The list passed in is
 * held as given, and getItemCount reads its current size.
 */
public final class CaseNotificationAdapter extends RecyclerView.Adapter<CaseNotificationAdapter.DocViewHolder> {
    private final List<FileNotificationDocumentModel> docs;
    private final CaseNotificationAdapter.OnDocClickListener onClickListener;

    /**
     * Static accessors used by the click listener created in onBindViewHolder.
     */
    public static final List getDocs(CaseNotificationAdapter adapter) {
        return adapter.docs;
    }

    public static final CaseNotificationAdapter.OnDocClickListener getOnClickListener(CaseNotificationAdapter adapter) {
        return adapter.onClickListener;
    }

    public CaseNotificationAdapter(List<FileNotificationDocumentModel> docModel, CaseNotificationAdapter.OnDocClickListener onClickListener) {
        super();
        h_2.f(docModel, "docModel");
        h_2.f(onClickListener, "onClickListener");
        this.docs = docModel;
        this.onClickListener = onClickListener;
    }

    @Override
    public CaseNotificationAdapter.DocViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        h_2.f(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_case_notification, parent, false);
        h_2.b(view, "view");
        return new CaseNotificationAdapter.DocViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CaseNotificationAdapter.DocViewHolder holder, final int position) {
        h_2.f(holder, "holder");
        // Text fields are filled before the card setup below, and this runs again on each rebind
        // of a recycled holder.
        holder.bind((FileNotificationDocumentModel)this.docs.get(position));
        View itemView = holder.itemView;
        h_2.b(itemView, "holder.itemView");
        // The card setup is rebuilt on every bind, so a recycled holder gets a new click handler
        // for its new position.
        b_2 cardAnimation = b_2.x((CardView)itemView.findViewById(ResourceIds.card_notif));
        cardAnimation.v(50L);
        cardAnimation.d(125L);
        cardAnimation.b(b_2.k);
        cardAnimation.e(b_2.k);
        cardAnimation.a(0, 0.89F);
        cardAnimation.c(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The document is looked up in the list when the tap happens, using the position
                // captured at bind time.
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

    /**
     * Fills three text views from the document's case number, sub number and unit name.
     */
    public static final class DocViewHolder extends RecyclerView.ViewHolder {
        public final void bind(FileNotificationDocumentModel model) {
            h_2.f(model, "model");
            View itemView = this.itemView;
            h_2.b(itemView, "itemView");
            TextView textView = (TextView)itemView.findViewById(ResourceIds.item_file_no_value);
            h_2.b(textView, "itemView.item_file_no_value");
            textView.setText(model.getCaseNo());
            itemView = this.itemView;
            h_2.b(itemView, "itemView");
            textView = (TextView)itemView.findViewById(ResourceIds.item_row_value);
            h_2.b(textView, "itemView.item_row_value");
            textView.setText(model.getSubNo());
            itemView = this.itemView;
            h_2.b(itemView, "itemView");
            textView = (TextView)itemView.findViewById(ResourceIds.item_address_value);
            h_2.b(textView, "itemView.item_address_value");
            textView.setText(model.getUnitName());
        }

        public DocViewHolder(View itemView) {
            super(itemView);
            h_2.f(itemView, "itemView");
        }
    }
}
