/*
 * Shows attachments in a RecyclerView, one row per AttachmentListModel, with a type icon and a
 * title. onCreateViewHolder inflates a row, and the holder's bind fills in the icon and title.
 * onBindViewHolder then adds a press animation to the row and sends taps, with the tapped model,
 * to the SignificationService passed to the constructor.
 */
package ir.lorritor.edalatehamrah.features.signification.detail.attachment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.thekhaeng.pushdownanim.PushDownAnim;

import kotlin.text.StringsKt;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.ResourceIds;
import ir.lorritor.edalatehamrah.pojos.AttachmentListModel;

import java.util.List;

public final class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder> {
    /**
     * The caller's list is stored as given, not copied; the item count and the tap handlers read
     * it each time they run.
     */
    private final List<AttachmentListModel> attachments;
    private final SignificationService onClickListener;

    /**
     * Callback the hosting screen implements to react when an attachment row is tapped.
     */
    public interface SignificationService {
        void onAttachmentClicked(AttachmentListModel attachmentListModel);
    }

    public AttachmentAdapter(List<AttachmentListModel> list, SignificationService significationService) {
        this.attachments = list;
        this.onClickListener = significationService;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.attachments.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(AttachmentViewHolder attachmentViewHolder, int i) {
        attachmentViewHolder.bind(this.attachments.get(i));
        View view = attachmentViewHolder.itemView;
        // The press effect is set up again on each bind of the row's ln_attachment layout, so a
        // recycled row also gets its new click target.
        PushDownAnim touchEffect = PushDownAnim.setPushDownAnimTo((ConstraintLayout) view.findViewById(ResourceIds.ln_attachment));
        // Pressing animates over 50 ms and releasing over 125 ms, both with the library's default
        // interpolator.
        touchEffect.setDurationPush(50L);
        touchEffect.setDurationRelease(125L);
        touchEffect.setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR);
        touchEffect.setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);
        touchEffect.setScale(0, 0.89f);
        touchEffect.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Looks up the model by the position i given at bind time and passes it to the
                // listener.
                AttachmentAdapter.this.onClickListener.onAttachmentClicked(AttachmentAdapter.this.attachments.get(i));
            }
        });
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public AttachmentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.attachment_item, viewGroup, false);
        Context context = viewGroup.getContext();
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        return new AttachmentViewHolder(inflate);
    }

    public static final class AttachmentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Read from the freshly inflated layout before any bind has changed the image. This lets
         * bind restore it on a recycled holder that last showed a pdf, jpg or zip icon.
         */
        private final Drawable defaultIcon;

        public AttachmentViewHolder(View view) {
            super(view);
            this.defaultIcon = ((ImageView) view.findViewById(ResourceIds.img_attachment_zip)).getDrawable();
        }

        public final void bind(AttachmentListModel attachmentListModel) {
            // Content type is matched by substring in the order pdf, jpg, zip, case-sensitively,
            // and the first match wins. A type matching none gets the row's initial layout icon.
            if (StringsKt.contains(attachmentListModel.getContentType(), "pdf", false)) {
                // For example, "application/pdf" gets text_icon, while
                // "application/x-zip-compressed" fails the first two checks and gets zip_icon.
                View view = this.itemView;
                ((ImageView) view.findViewById(ResourceIds.img_attachment_zip)).setImageResource(R.mipmap.text_icon);
            } else if (StringsKt.contains(attachmentListModel.getContentType(), "jpg", false)) {
                View view2 = this.itemView;
                ((ImageView) view2.findViewById(ResourceIds.img_attachment_zip)).setImageResource(R.mipmap.img_icon);
            } else if (StringsKt.contains(attachmentListModel.getContentType(), "zip", false)) {
                View view3 = this.itemView;
                ((ImageView) view3.findViewById(ResourceIds.img_attachment_zip)).setImageResource(R.mipmap.zip_icon);
            } else {
                ((ImageView) this.itemView.findViewById(ResourceIds.img_attachment_zip)).setImageDrawable(this.defaultIcon);
            }
            // The title is set on every bind, whatever the type, overwriting the text from the
            // row's previous item.
            View view4 = this.itemView;
            TextView textView = (TextView) view4.findViewById(ResourceIds.txt_attachment_zip);
            textView.setText(attachmentListModel.getAttachmentTitle());
        }
    }
}
