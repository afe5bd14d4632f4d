/*
 * Lists provinces by name in reason_item_layout rows and reports a tapped province through
 * ProvinceSelectListener. Each bind sets the row title, then attaches a click listener to the
 * row's ln_color layout. That listener reads the entry at the row's position again when tapped. A
 * null list counts as empty, and null entries are neither bound nor reported.
 */
package ir.lorritor.edalatehamrah.features.officeAppointment.create.color;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.ResourceIds;
import ir.lorritor.edalatehamrah.pojos.ProvinceDataModel;

import java.util.List;

public final class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.ProvinceViewHolder> {
    /**
     * May be null. getItemCount then returns 0, and the bind and click paths check for null before
     * reading it.
     */
    private final List<ProvinceDataModel> provinces;
    private final ProvinceSelectListener listener;

    public ProvinceAdapter(List<ProvinceDataModel> provinces, ProvinceSelectListener onClickListener) {
        this.provinces = provinces;
        this.listener = onClickListener;
    }

    @Override
    public ProvinceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.reason_item_layout, viewGroup, false);
        return new ProvinceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProvinceViewHolder provinceViewHolder, final int position) {
        // When the list or the entry is null, bind is skipped, so a recycled row keeps the title
        // it showed before.
        List<ProvinceDataModel> temp = provinces;
        if (temp != null) {
            ProvinceDataModel item = temp.get(position);
            if (item != null) {
                provinceViewHolder.bind(item);
            }
        }

        // Only the ln_color layout takes taps, not the whole row. Any exception while finding or
        // casting that view is ignored, and the row is then left without this click handler.
        try {
            ((LinearLayout) provinceViewHolder.itemView.findViewById(ResourceIds.ln_color)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checks the list and the entry again at click time. A tap on a null entry
                    // does nothing.
                    List<ProvinceDataModel> temp2 = provinces;
                    if (temp2 != null) {
                        ProvinceDataModel item = temp2.get(position);
                        if (item != null) {
                            listener.onProvinceSelected(item);
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }


    @Override
    public int getItemCount() {
        List<ProvinceDataModel> temp = provinces;
        if (temp != null)
            return temp.size();
        else return 0;
    }

    public interface ProvinceSelectListener {
        void onProvinceSelected(ProvinceDataModel selectedProvince);
    }

    public static final class ProvinceViewHolder extends RecyclerView.ViewHolder {

        public ProvinceViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Shows only the province name, in the txt_title_reason view.
         */
        public final void bind(ProvinceDataModel obj) {
            TextView textView = (TextView) this.itemView.findViewById(ResourceIds.txt_title_reason);
            textView.setText(obj.getName());
        }
    }
}
