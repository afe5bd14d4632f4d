/*
 * Shows a list of offices as cards, each with its name, its address and a province-and-city line,
 * and passes a tap on a card to an OfficeEditListener. onCreateViewHolder inflates
 * office_item_layout. onBindViewHolder fills that view through OfficeViewHolder.bind, then
 * attaches a PushDownAnim press effect whose click handler hands the entry to the listener. The
 * constructor keeps the given list reference, so the item count, every bind and every click read
 * that same list.
 */
package ir.lorritor.edalatehamrah.features.officeAppointment.create.color;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.thekhaeng.pushdownanim.PushDownAnim;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.ResourceIds;
import ir.lorritor.edalatehamrah.pojos.OfficeListDataModel;

import java.util.List;

public final class OfficeAdapter extends RecyclerView.Adapter<OfficeAdapter.OfficeViewHolder> {
    /**
     * The list as passed in. It is never null-checked here, so a null list fails on the first size
     * or get call.
     */
    private final List<OfficeListDataModel> officeList;
    private final OfficeEditListener editListener;

    public OfficeAdapter(List<OfficeListDataModel> officeModel, OfficeEditListener onEditOfficeClickListener) {
        this.officeList = officeModel;
        this.editListener = onEditOfficeClickListener;
    }

    @Override
    public OfficeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.office_item_layout, viewGroup, false);
        return new OfficeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OfficeViewHolder officeViewHolder, final int position) {
        officeViewHolder.bind(officeList.get(position));

        // Press effect: 50 ms to push down and 125 ms to release, with the card scaled to 0.89f
        // while pressed. The click listener is set through the animation object, so one tap gives
        // both the bounce and the callback.
        PushDownAnim bounce = PushDownAnim.setPushDownAnimTo(((CardView) officeViewHolder.itemView.findViewById(ResourceIds.office_adapter_card)));
        bounce.setDurationPush(50L);
        bounce.setDurationRelease(125L);
        bounce.setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR);
        bounce.setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);
        bounce.setScale(0, 0.89f);
        bounce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured when the row was bound and reads the list at the
                // moment of the click.
                editListener.onEditClick(officeList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return officeList.size();
    }


    /**
     * Implemented by the host screen to receive the office whose card was tapped.
     */
    public interface OfficeEditListener {
        void onEditClick(OfficeListDataModel officeData);
    }

    public static final class OfficeViewHolder extends RecyclerView.ViewHolder {

        public OfficeViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Looks up each TextView by id on every bind and overwrites its text, so a recycled card
         * never shows old values.
         */
        public final void bind(OfficeListDataModel model) {
            TextView textView = (TextView) this.itemView.findViewById(ResourceIds.txt_office_name);
            textView.setText(model.getName());
            TextView textView2 = (TextView) this.itemView.findViewById(ResourceIds.txt_office_address);
            textView2.setText(model.getAddress());

            String subZone = model.getProvinceName();
            String zoneName = model.getCityName();
            TextView textView3 = (TextView) this.itemView.findViewById(ResourceIds.txt_office_sub_zone);
            // Joins province and city with a comma, so province P and city C show as "P, C". A
            // null part shows as "null" through string concatenation.
            textView3.setText(subZone + ", " + zoneName);
        }
    }


}
