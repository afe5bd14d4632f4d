/*
 * Feeds a RecyclerView with one row per cost item. onCreateViewHolder inflates the cost_items_list
 * row layout, and onBindViewHolder fills that row's five text views. Account type, cost type and
 * amount come from the item at the bound position. The bill number and status title are held once
 * by the adapter, so every row shows the same two values. The constructor's list is stored as
 * given and not copied, and getItemCount reads its size on each call.
 */
package ir.lorritor.edalatehamrah.features.clearanceCertificate.new_.costItems;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.ResourceIds;
import ir.lorritor.edalatehamrah.pojos.CostItemModel;

import java.util.List;

public final class CostItemsAdapter extends RecyclerView.Adapter<CostItemsAdapter.CostItemViewHolder> {
    private final List<CostItemModel> costItems;
    private final String billNumber;
    private String objectStateTitle;


    /**
     * Each argument is null-checked before any field is set, so a null fails when the adapter is
     * built rather than later, during binding.
     */
    public CostItemsAdapter(List<CostItemModel> caseModel, String billNumber, String objectStateTitle) {
        Intrinsics.checkParameterIsNotNull(caseModel, "caseModel");
        Intrinsics.checkParameterIsNotNull(billNumber, "billNumber");
        Intrinsics.checkParameterIsNotNull(objectStateTitle, "objectStateTitle");

        this.costItems = caseModel;
        this.billNumber = billNumber;
        this.objectStateTitle = objectStateTitle;
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows, so onBindViewHolder is never called and the
        // costItems.get calls below cannot go out of range.
        return costItems.size();
    }

    @Override
    public void onBindViewHolder(CostItemsAdapter.CostItemViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // bind only null-checks its arguments; the row's visible text is written by the
        // findViewById lookups that follow.
        holder.bind(this.costItems.get(position), this.billNumber, this.objectStateTitle);

        View itemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        // Views are looked up on every bind instead of being cached in the holder; an id missing
        // from the row layout fails at the check on the next line.
        TextView accountTypeValue = itemView.findViewById(ResourceIds.txt_account_type_value);
        Intrinsics.checkExpressionValueIsNotNull(accountTypeValue, "holder.itemView.txt_account_type_value");
        accountTypeValue.setText(this.costItems.get(position).getAccountTypeTitle());

        itemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        TextView costTypeValue = itemView.findViewById(ResourceIds.ttxt_cost_type_value);
        Intrinsics.checkExpressionValueIsNotNull(costTypeValue, "holder.itemView.ttxt_cost_type_value");
        costTypeValue.setText(this.costItems.get(position).getPaymentReceiptReasonTitle());

        itemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        TextView receiptNumberValue = itemView.findViewById(ResourceIds.txt_receipt_number_value);
        Intrinsics.checkExpressionValueIsNotNull(receiptNumberValue, "holder.itemView.txt_receipt_number_value");
        // billNumber is the adapter-wide value, not a field of the item, so this text is identical
        // on every row.
        receiptNumberValue.setText(billNumber);

        itemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        TextView statusValue = itemView.findViewById(ResourceIds.txt_status_clearance_certification_value);
        Intrinsics.checkExpressionValueIsNotNull(statusValue, "holder.itemView.txt_stat\u2026rance_certification_value");
        statusValue.setText(objectStateTitle);

        itemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        TextView amountValue = itemView.findViewById(ResourceIds.txt_amount_value);
        Intrinsics.checkExpressionValueIsNotNull(amountValue, "holder.itemView.txt_amount_value");
        amountValue.setText(this.costItems.get(position).getDisplayAmount());
    }

    @Override
    public CostItemsAdapter.CostItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving it to RecyclerView to attach the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cost_items_list, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new CostItemsAdapter.CostItemViewHolder(view);
    }

    /**
     * Holds nothing beyond itemView, so each bind has to find its text views again.
     */
    public static final class CostItemViewHolder extends RecyclerView.ViewHolder {
        public CostItemViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }

        /**
         * Takes the row's model plus the two shared strings, and throws if any of them is null.
         */
        public final void bind(CostItemModel model, String billNumber, String objectStateTitle) {
            Intrinsics.checkParameterIsNotNull(model, "model");
            Intrinsics.checkParameterIsNotNull(billNumber, "billNumber");
            Intrinsics.checkParameterIsNotNull(objectStateTitle, "objectStateTitle");
        }
    }
}
