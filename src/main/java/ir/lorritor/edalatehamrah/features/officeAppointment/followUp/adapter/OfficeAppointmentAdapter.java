/*
 * Shows the user's office appointments as pressable cards, each displaying the appointment date,
 * office name and time. The view holder only fills in text; the adapter's bind step also attaches
 * press animations and click handlers to the card and its cancel button. A card click passes the
 * whole item to the item listener, while a cancel click passes only the item's trace code to the
 * cancel listener.
 */
package ir.lorritor.edalatehamrah.features.officeAppointment.followUp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.thekhaeng.pushdownanim.PushDownAnim;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.ResourceIds;
import ir.lorritor.edalatehamrah.pojos.UserOfficeAppointmentDataModel;

import java.util.List;

public final class OfficeAppointmentAdapter extends RecyclerView.Adapter<OfficeAppointmentAdapter.OfficeAppointmentViewHolder> {
    /**
     * Used as given, not copied. Its size sets the row count, and the click handlers read from it
     * by position when a tap happens.
     */
    private final List<UserOfficeAppointmentDataModel> items;
    private final OnItemClickListener onClickListener;
    private final OnCancelListener onCancelListener;

    public interface OnCancelListener {
        void onCancel(String str);
    }

    public interface OnItemClickListener {
        void onItemClick(UserOfficeAppointmentDataModel userOfficeAppointmentDataModel);
    }

    public OfficeAppointmentAdapter(List<UserOfficeAppointmentDataModel> list, OnItemClickListener onItemClickListener, OnCancelListener onCancelListener2) {
        this.items = list;
        this.onClickListener = onItemClickListener;
        this.onCancelListener = onCancelListener2;
    }

    public OfficeAppointmentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_follow_up_office, viewGroup, false);
        return new OfficeAppointmentViewHolder(inflate);
    }

    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Runs on every bind, so the animations and click handlers are set again each time a holder is
     * reused for a new position. The card and the cancel button get the same press and release
     * timings and scale.
     */
    public void onBindViewHolder(OfficeAppointmentViewHolder officeAppointmentViewHolder, int i) {
        officeAppointmentViewHolder.bind(this.items.get(i));
        PushDownAnim cardAnim = PushDownAnim.setPushDownAnimTo((CardView) officeAppointmentViewHolder.itemView.findViewById(ResourceIds.card_follow_up_office));
        cardAnim.setDurationPush(50L);
        cardAnim.setDurationRelease(125L);
        cardAnim.setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR);
        cardAnim.setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);
        cardAnim.setScale(0, 0.89f);
        cardAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the item at the position captured when this holder was bound, looked up at
                // the moment of the click.
                onClickListener.onItemClick(items.get(i));
            }
        });
        PushDownAnim cancelAnim = PushDownAnim.setPushDownAnimTo((ImageButton) officeAppointmentViewHolder.itemView.findViewById(ResourceIds.img_cancel_office));
        cancelAnim.setDurationPush(50L);
        cancelAnim.setDurationRelease(125L);
        cancelAnim.setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR);
        cancelAnim.setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);
        cancelAnim.setScale(0, 0.89f);
        cancelAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null trace code turns the tap into a no-op, so the cancel listener only ever
                // receives a non-null value.
                String appointmentId = items.get(i).getTraceCode();
                if (appointmentId != null) {
                    onCancelListener.onCancel(appointmentId);
                }
            }
        });
    }

    public static final class OfficeAppointmentViewHolder extends RecyclerView.ViewHolder {

        public OfficeAppointmentViewHolder(View view) {
            super(view);
        }

        /**
         * Looks up each text view by id on every call and writes the item's values into them.
         */
        public final void bind(UserOfficeAppointmentDataModel userOfficeAppointmentDataModel) {
            String appointmentDate = userOfficeAppointmentDataModel.getAppointmentDate();
            // Each null field is shown as empty text.
            TextView textView2 = (TextView) this.itemView.findViewById(ResourceIds.item_follow_up_subtitle_value_office);
            textView2.setText(appointmentDate != null ? appointmentDate : "");
            String officeName = userOfficeAppointmentDataModel.getOfficeName();
            TextView textView3 = (TextView) this.itemView.findViewById(ResourceIds.item_follow_up_title_value_office);
            textView3.setText(officeName != null ? officeName : "");
            String appointmentTime = userOfficeAppointmentDataModel.getAppointmentTime();
            TextView textView4 = (TextView) this.itemView.findViewById(ResourceIds.txt_time_follow_up_value_office);
            textView4.setText(appointmentTime != null ? appointmentTime : "");
        }
    }
}
