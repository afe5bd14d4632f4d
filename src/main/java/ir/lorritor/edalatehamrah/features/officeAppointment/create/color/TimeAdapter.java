/*
 * Shows available appointment times as tappable rows. Each row displays its time text and a
 * background that marks whether the entry is selected. Binding sets the text through
 * TimeViewHolder.bind, wires a PushDownAnim press effect whose click passes the entry to
 * TimeClickListener, forces the text white, and picks either the selected or the active
 * background. The adapter never changes selection itself. It only reads each model's getSelected
 * flag, so moving the highlight means the caller updates the flags and has the rows bound again.
 */
package ir.lorritor.edalatehamrah.features.officeAppointment.create.color;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.thekhaeng.pushdownanim.PushDownAnim;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.ResourceIds;
import ir.lorritor.edalatehamrah.pojos.OfficeTimeDataListModel;

import java.util.List;

public final class TimeAdapter extends RecyclerView.Adapter<TimeAdapter.TimeViewHolder> {
    /**
     * The list as passed in. getItemCount and every bind read it without a null check.
     */
    private final List<OfficeTimeDataListModel> times;
    private final TimeClickListener listener;

    public TimeAdapter(List<OfficeTimeDataListModel> timeModel, TimeClickListener onTimeClickListener) {
        this.times = timeModel;
        this.listener = onTimeClickListener;
    }

    @Override
    public TimeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.available_time_item_layout, viewGroup, false);
        return new TimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TimeViewHolder timeViewHolder, final int position) {
        // Sets the row's time text before the press effect and colours are applied over it.
        timeViewHolder.bind(times.get(position));

        // A null from getSelected() counts as not selected, so only an explicit true gets the selected
        // background.
        boolean isSelected;
        Boolean tempBool = times.get(position).getSelected();
        if (tempBool != null) {
            isSelected = tempBool;
        } else {
            isSelected = false;
        }

        // Same press effect as the office cards: 50 ms push, 125 ms release, scaled to 0.89f, with
        // the click routed through the animation object.
        PushDownAnim bounce = PushDownAnim.setPushDownAnimTo(((LinearLayout) timeViewHolder.itemView.findViewById(ResourceIds.ln_time_appointment_item)));
        bounce.setDurationPush(50L);
        bounce.setDurationRelease(125L);
        bounce.setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR);
        bounce.setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);
        bounce.setScale(0, 0.89f);
        bounce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the entry at the position captured at bind time. Which row then appears
                // selected depends on how the listener updates the flags.
                listener.onTimeSelected(times.get(position));
            }
        });

        // This is the same TextView that bind fills. Setting its colour on every bind keeps
        // recycled rows white as well.
        TextView dateText = (TextView) timeViewHolder.itemView.findViewById(ResourceIds.txt_archived_time);
        dateText.setTextColor(timeViewHolder.itemView.getContext().getResources().getColor(R.color.white));
        //region Check for SDK version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // On API 16 and above the background is set with setBackground. A false flag gives
            // bg_ln_active_times and a true flag gives bg_ln_times_selected. Because the
            // background is set on every bind, a recycled row never keeps another entry's
            // highlight.
            if (isSelected == false) {
                ((LinearLayout) timeViewHolder.itemView.findViewById(ResourceIds.ln_time_appointment_item)).setBackground(ContextCompat.getDrawable(timeViewHolder.itemView.getContext(), R.drawable.bg_ln_active_times));
            } else {
                ((LinearLayout) timeViewHolder.itemView.findViewById(ResourceIds.ln_time_appointment_item)).setBackground(ContextCompat.getDrawable(timeViewHolder.itemView.getContext(), R.drawable.bg_ln_times_selected));
            }
        } else {
            // Below API 16 the same choice is made through setBackgroundDrawable, the setter
            // available there.
            if (isSelected == false) {
                ((LinearLayout) timeViewHolder.itemView.findViewById(ResourceIds.ln_time_appointment_item)).setBackgroundDrawable(ContextCompat.getDrawable(timeViewHolder.itemView.getContext(), R.drawable.bg_ln_active_times));
            } else {
                ((LinearLayout) timeViewHolder.itemView.findViewById(ResourceIds.ln_time_appointment_item)).setBackgroundDrawable(ContextCompat.getDrawable(timeViewHolder.itemView.getContext(), R.drawable.bg_ln_times_selected));
            }
        }
        //endregion
    }

    @Override
    public int getItemCount() {
        return times.size();
    }


    /**
     * Implemented by the host to receive the tapped time entry.
     */
    public interface TimeClickListener {
        void onTimeSelected(OfficeTimeDataListModel time);
    }

    public static final class TimeViewHolder extends RecyclerView.ViewHolder {

        public TimeViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Writes getDisplayTime into txt_archived_time. Colour and background are handled
         * separately in onBindViewHolder.
         */
        public final void bind(OfficeTimeDataListModel model) {
            TextView textView = (TextView) this.itemView.findViewById(ResourceIds.txt_archived_time);
            textView.setText(model.getDisplayTime());
        }
    }


}
