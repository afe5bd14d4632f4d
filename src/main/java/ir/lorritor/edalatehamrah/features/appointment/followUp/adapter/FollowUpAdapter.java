/*
 * Shows a list of appointments in a RecyclerView, one item_follow_up row per entry, and reports
 * taps back through two callbacks. onCreateViewHolder inflates the row, and its VH records the
 * status text's starting colors. onBindViewHolder fills the row through VH.bind, then wires a
 * press animation and click handler on the card and on the cancel button. A card tap hands the
 * whole model to OnItemClickListener, while a cancel tap hands only the appointment's number to
 * OnCancelListener, and the list is read again at the moment of each click.
 */
package ir.lorritor.edalatehamrah.features.appointment.followUp.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.thekhaeng.pushdownanim.PushDownAnim;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.ResourceIds;
import ir.lorritor.edalatehamrah.pojos.AppointmentListDataModel;

import java.util.List;

public final class FollowUpAdapter extends RecyclerView.Adapter<FollowUpAdapter.VH> {
    /**
     * Stored as passed in, not copied, so the item count and click lookups read the caller's list
     * as it stands at that moment.
     */
    private final List<AppointmentListDataModel> appointments;
    private final OnItemClickListener onItemClickListener;
    private final OnCancelListener onCancelListener;

    public FollowUpAdapter(List<AppointmentListDataModel> docModel, OnItemClickListener onClickListener, OnCancelListener onCancelListener) {
        Intrinsics.checkParameterIsNotNull(docModel, "docModel");
        Intrinsics.checkParameterIsNotNull(onClickListener, "onClickListener");
        Intrinsics.checkParameterIsNotNull(onCancelListener, "onCancelListener");
        this.appointments = docModel;
        this.onItemClickListener = onClickListener;
        this.onCancelListener = onCancelListener;
    }

    @Override
    public int getItemCount() {
        return this.appointments.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params come from it.
        View view = layoutInflater.inflate(R.layout.item_follow_up, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The handlers set below are created on every bind and capture the position of this
        // binding.
        AppointmentListDataModel docs = this.appointments.get(position);
        holder.bind(docs);
        View itemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        CardView card = (CardView)itemView.findViewById(ResourceIds.card_follow_up);
        PushDownAnim animator = PushDownAnim.setPushDownAnimTo(card);
        animator.setDurationPush(50);
        animator.setDurationRelease(125);
        animator.setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR);
        animator.setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);
        animator.setScale(0, 0.89f);
        animator.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The item is looked up by the captured position when the tap happens, not when
                // the row is bound. A list changed without rebinding therefore yields whatever now
                // sits at that index.
                FollowUpAdapter.getOnItemClickListener(FollowUpAdapter.this).onItemClick((AppointmentListDataModel)FollowUpAdapter.getAppointments(FollowUpAdapter.this).get(position));
            }
        });
        View itemView2 = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView2, "holder.itemView");
        ImageButton imgCancel = (ImageButton)itemView2.findViewById(ResourceIds.img_cancel);
        PushDownAnim animator2 = PushDownAnim.setPushDownAnimTo(imgCancel);
        animator2.setDurationPush(50);
        animator2.setDurationRelease(125);
        animator2.setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR);
        animator2.setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);
        animator2.setScale(0, 0.89f);
        animator2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                String no = ((AppointmentListDataModel)FollowUpAdapter.getAppointments(FollowUpAdapter.this).get(position)).getNo();
                // A row whose number is null ignores the cancel tap, so the listener only ever
                // receives a non-null id.
                if(no != null) {
                    FollowUpAdapter.getOnCancelListener(FollowUpAdapter.this).onCancelClick(no);
                }
            }
        });
    }

    public static final class VH extends RecyclerView.ViewHolder {
        private final ColorStateList defaultStatusColors;

        public VH(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            // Read once, before any binding changes the color, so the layout's own colors can be
            // restored when a recycled row moves from a cancelled status to another one.
            this.defaultStatusColors = ((TextView)itemView.findViewById(ResourceIds.txt_status_follow_up_value)).getTextColors();
        }

        public final void bind(AppointmentListDataModel model) {
            Intrinsics.checkParameterIsNotNull(model, "model");
            String appointmentTime = model.getDefinitivePresenceDateTime();
            // Each field is set only when the model supplies it; a null leaves whatever text a
            // recycled holder showed from its last binding.
            if(appointmentTime != null) {
                View itemView = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                TextView txtTitle = (TextView)itemView.findViewById(ResourceIds.item_follow_up_title_value);
                Intrinsics.checkExpressionValueIsNotNull(txtTitle, "itemView.item_follow_up_title_value");
                txtTitle.setText(appointmentTime);
            }

            Number appointmentEstimate = model.getTimeEstimation();
            if(appointmentEstimate != null) {
                // intValue truncates, so an estimate of 15.7 shows as "15 " followed by the minute
                // string.
                int timeEstimation = appointmentEstimate.intValue();
                View itemView = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                TextView txtSubtitle = (TextView)itemView.findViewById(ResourceIds.item_follow_up_subtitle_value);
                Intrinsics.checkExpressionValueIsNotNull(txtSubtitle, "itemView.item_follow_up_subtitle_value");
                StringBuilder sb = new StringBuilder();
                sb.append(String.valueOf(timeEstimation));
                sb.append(" ");
                View itemView2 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
                Context context = itemView2.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
                sb.append(context.getResources().getString(R.string.minute));
                String subtitle = sb.toString();
                txtSubtitle.setText(subtitle);
            }

            String status = model.getObjectStateTitle();
            // With a null status, neither the text, its color nor the cancel button's visibility
            // is touched.
            if(status != null) {
                View itemView = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                TextView txtStatus = (TextView)itemView.findViewById(ResourceIds.txt_status_follow_up_value);
                Intrinsics.checkExpressionValueIsNotNull(txtStatus, "itemView.txt_status_follow_up_value");
                txtStatus.setText(status);
                // Cancelled appointments get a highlighted status and no cancel button.
                if(StringsKt.contains(status, "ابطال", false)) {
                    View itemView1 = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView1, "itemView");
                    Context context = itemView1.getContext();
                    // The color is applied only when a context and resources are available; the
                    // button is hidden either way.
                    if(context != null) {
                        Resources resources = context.getResources();
                        if(resources != null) {
                            int color = resources.getColor(R.color.timer_color);
                            View itemView2 = this.itemView;
                            Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
                            TextView txtStatus2 = (TextView)itemView2.findViewById(ResourceIds.txt_status_follow_up_value);
                            txtStatus2.setTextColor(color);
                        }
                    }

                    View itemView3 = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView3, "itemView");
                    ImageButton imgCancel = (ImageButton)itemView3.findViewById(ResourceIds.img_cancel);
                    Intrinsics.checkExpressionValueIsNotNull(imgCancel, "itemView.img_cancel");
                    // INVISIBLE keeps the button's space in the layout, so the row does not shift.
                    imgCancel.setVisibility(View.INVISIBLE);
                } else {
                    View itemView4 = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView4, "itemView");
                    ImageButton imgCancel2 = (ImageButton)itemView4.findViewById(ResourceIds.img_cancel);
                    Intrinsics.checkExpressionValueIsNotNull(imgCancel2, "itemView.img_cancel");
                    // Both properties are reset here because a recycled holder may still carry the
                    // cancelled styling from an earlier row.
                    imgCancel2.setVisibility(View.VISIBLE);
                    txtStatus.setTextColor(this.defaultStatusColors);
                }
            }
        }
    }

    public interface OnCancelListener {
        /**
         * Receives the value of getNo for the tapped row, which is never null here.
         */
        void onCancelClick(String appointmentId);
    }

    public interface OnItemClickListener {
        void onItemClick(AppointmentListDataModel model);
    }

    /**
     * Static accessors through which the anonymous click handlers in onBindViewHolder read the
     * adapter's private fields.
     */
    public static final OnItemClickListener getOnItemClickListener(FollowUpAdapter $this) {
        return $this.onItemClickListener;
    }

    public static final List getAppointments(FollowUpAdapter $this) {
        return $this.appointments;
    }

    public static final OnCancelListener getOnCancelListener(FollowUpAdapter $this) {
        return $this.onCancelListener;
    }
}
