/*
 * Shows available appointment times as tappable tiles in a RecyclerView and passes the tapped
 * time's model to one listener. Each bind writes the time text and wraps the tile in a press-down
 * scale animation that also carries the click handler. It then styles the tile from the model's
 * reserved and select flags: reserved tiles get bold text and the plain times background, and free
 * tiles get white text with a selected or active background.
 */
package ir.lorritor.edalatehamrah.features.appointment.new_.adapter;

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
import ir.lorritor.edalatehamrah.pojos.TimesModel;

import java.util.List;

public final class TimesAdapter extends RecyclerView.Adapter<TimesAdapter.TimeViewHolder> {

    private final OnTimeClickListener listener;
    private final List<TimesModel> times;

    public TimesAdapter(List<TimesModel> timeModel, OnTimeClickListener onTimeClickListener) {
        times = timeModel;
        listener = onTimeClickListener;
    }

    @Override
    public TimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.available_time_item_layout, parent, false);
        return new TimeViewHolder(view);
    }

    public static final class TimeViewHolder extends RecyclerView.ViewHolder {
        public TimeViewHolder(View itemView) {
            super(itemView);
        }


        public final void bind(final TimesModel model) {
            ((TextView) itemView.findViewById(R.id.txt_archived_time)).setText(model.getTime());
        }


    }


    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return times.size();
    }

    @Override
    public void onBindViewHolder(final TimeViewHolder holder, final int position) {

        holder.bind(times.get(position));


        final TimesModel model = times.get(position);
        // Pressing shrinks the tile to 0.89 of its size. The press phase is shorter than the
        // release phase (50 versus 125), so the tile dips quickly and springs back more slowly.
        PushDownAnim getAnimator = PushDownAnim.setPushDownAnimTo((LinearLayout) holder.itemView.findViewById(R.id.ln_time_appointment_item));
        getAnimator.setDurationPush(50L);
        getAnimator.setDurationRelease(125L);
        getAnimator.setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR);
        getAnimator.setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);
        getAnimator.setScale(0, 0.89f);


        // The click is registered through the animation wrapper so the press effect and the tap
        // share one view. The item is fetched again using the position captured at bind.
        getAnimator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onTimeClick(times.get(position));
            }
        });

        // If the reserved flag is null, the text color and background are not set at all. The same
        // happens for a free tile whose select flag is null, so the view keeps whatever styling it
        // last had.
        if (model.getReserved() != null) {
            if (model.getReserved()) {
                ((TextView) holder.itemView.findViewById(R.id.txt_archived_time)).setTextColor(holder.itemView.getContext().getResources().getColor(R.color.bold_color));

                // View.setBackground only exists from API 16, so older devices use
                // setBackgroundDrawable with the same drawable.
                if (Build.VERSION.SDK_INT < 16) {
                    ((LinearLayout) holder.itemView.findViewById(R.id.ln_time_appointment_item)).setBackgroundDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_ln_times));
                } else {
                    ((LinearLayout) holder.itemView.findViewById(R.id.ln_time_appointment_item)).setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_ln_times));
                }

            } else {
                // A free tile always gets white text. select true uses bg_ln_times_selected and
                // false uses bg_ln_active_times.
                if (model.isSelect() != null) {
                    final boolean isSelect = model.isSelect();
                    ((TextView) holder.itemView.findViewById(R.id.txt_archived_time)).setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));

                    if (Build.VERSION.SDK_INT < 16) {
                        if (isSelect) {
                            ((LinearLayout) holder.itemView.findViewById(R.id.ln_time_appointment_item)).setBackgroundDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_ln_times_selected));
                        } else {
                            ((LinearLayout) holder.itemView.findViewById(R.id.ln_time_appointment_item)).setBackgroundDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_ln_active_times));
                        }
                    } else {
                        if (isSelect) {
                            ((LinearLayout) holder.itemView.findViewById(R.id.ln_time_appointment_item)).setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_ln_times_selected));
                        } else {
                            ((LinearLayout) holder.itemView.findViewById(R.id.ln_time_appointment_item)).setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_ln_active_times));
                        }
                    }
                }
            }
        }
    }


    public interface OnTimeClickListener {


        /**
         * Receives the TimesModel at the tapped tile's position, reserved or not, because the
         * adapter does not filter taps.
         */
        void onTimeClick(TimesModel model);
    }
}
