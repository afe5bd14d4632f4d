/*
 * Lists appointment reasons by title in a RecyclerView and passes the tapped row's model to one
 * listener. Each row is inflated from a single layout, and bind writes the title. onBindViewHolder
 * then attaches the tap handler to the row's ln_color container, so taps elsewhere in the row are
 * not reported.
 */
package ir.lorritor.edalatehamrah.features.appointment.new_.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.pojos.ReasonsDataModel;

import java.util.List;

public final class ReasonsAdapter extends RecyclerView.Adapter<ReasonsAdapter.ReasonViewHolder> {

    private final ReasonsAdapter.OnReasonClickListener listener;
    private final List<ReasonsDataModel> items;

    public ReasonsAdapter(List<ReasonsDataModel> items, ReasonsAdapter.OnReasonClickListener onClickListener) {
        this.items = items;
        listener = onClickListener;
    }

    @Override
    public ReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reason_item_layout, parent, false);
        return new ReasonViewHolder(view);
    }

    public static final class ReasonViewHolder extends RecyclerView.ViewHolder {
        public ReasonViewHolder(View itemView) {
            super(itemView);
        }


        public final void bind(final ReasonsDataModel model) {
            ((TextView) itemView.findViewById(R.id.txt_title_reason)).setText(model.getTitle());
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created or bound.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(ReasonViewHolder holder, final int position) {
        if (items != null) {
            final ReasonsDataModel model = items.get(position);
            if (model != null) {
                holder.bind(model);
            }
        }
        try {
            ((LinearLayout) holder.itemView.findViewById(R.id.ln_color)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (items != null) {
                        // The model is looked up again at tap time using the position captured at
                        // bind, and a null entry is ignored instead of passed on.
                        final ReasonsDataModel model = items.get(position);
                        if (model != null) {
                            listener.onReasonClick(model);
                        }
                    }
                }
            });
        }catch (Exception e){

        }


    }


    /**
     * Receives the model of the reason row whose ln_color container was tapped.
     */
    public interface OnReasonClickListener {
        void onReasonClick(ReasonsDataModel model);
    }
}
