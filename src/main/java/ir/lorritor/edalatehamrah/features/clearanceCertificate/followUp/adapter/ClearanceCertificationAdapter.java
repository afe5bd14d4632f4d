/*
 * An adapter over a certificate list that must not be null. onBindViewHolder binds the model at
 * each position into four text fields. It also sets the edit button's handler, which looks up the
 * list again at the captured position when tapped.
 */
package ir.lorritor.edalatehamrah.features.clearanceCertificate.followUp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.pojos.ClearanceCertificatesListDataModel;

import java.util.List;

/**
 * Shows one card per clearance certificate: code, name and family, request status and review
 * unit. The edit button passes that row's model to the listener.
 */
public final class ClearanceCertificationAdapter extends RecyclerView.Adapter<ClearanceCertificationAdapter.VH> {
    /**
     * Must not be null: getItemCount calls size without a check.
     */
    private final List<ClearanceCertificatesListDataModel> certificates;
    private final OnEditClickListener onEditClickListener;

    public ClearanceCertificationAdapter(List<ClearanceCertificatesListDataModel> certificates, OnEditClickListener onEditClickListener) {
        this.certificates = certificates;
        this.onEditClickListener = onEditClickListener;
    }

    @Override
    public int getItemCount() {
        return this.certificates.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clearance_certification, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        // The holder looks up its four views again on every bind and caches none.
        holder.bind(this.certificates.get(position));
        ((MaterialButton) holder.itemView.findViewById(R.id.btn_edit_clearance_certification)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Reads the list at tap time using the position captured at bind time, so it
                // reports whatever item is at that index when the tap happens.
                onEditClickListener.onEditClick(certificates.get(position));
            }
        });
    }

    public static final class VH extends RecyclerView.ViewHolder {
        public VH(View itemView) {
            super(itemView);
        }

        public final void bind(ClearanceCertificatesListDataModel model) {
            ((TextView) itemView.findViewById(R.id.txt_code_number_clearance_item_value)).setText(model.getNo());
            ((TextView) itemView.findViewById(R.id.txt_name_family_clearance_item_value)).setText(model.getName() + " " + model.getFamily());
            ((TextView) itemView.findViewById(R.id.txt_req_status_clearance_item_value)).setText(model.getObjectStateTitle());
            ((TextView) itemView.findViewById(R.id.txt_review_unit_clearance_item_value)).setText(model.getJudicialReferenceReviewUnitName());
        }
    }

    /**
     * Receives the model of the card whose edit button was tapped.
     */
    public interface OnEditClickListener {
        void onEditClick(ClearanceCertificatesListDataModel editClick);
    }
}
