/*
 * Shows each question of one free-text survey section as a row with a text field. Each typed
 * answer is kept in a map keyed by row position, so a recycled row shows the text last reported
 * for that position rather than a stale or blank one. When a field loses focus, its text is stored
 * and then passed to the listener together with the question and this adapter's section id.
 * SectionsAdapter implements that listener and relays the answer further. Only the first row can
 * show the section heading.
 */
package ir.lorritor.edalatehamrah.features.survey.detail.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.ResourceIds;
import ir.lorritor.edalatehamrah.pojos.QuestionListModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DescriptiveAdapter extends RecyclerView.Adapter<DescriptiveAdapter.DescriptiveViewHolder> {
    private final List<QuestionListModel> questions;
    private String sectionTitle;
    private boolean isRequired;
    private final DescriptiveListener listener;
    private final String sectionId;
    /**
     * Holds answers saved when a field loses focus, keyed by adapter position. A position with no
     * entry binds an empty field, and the map lives only as long as this adapter instance.
     */
    private final Map<Integer, String> answers = new HashMap<>();

    public DescriptiveAdapter(List<QuestionListModel> questions, String sectionTitle, boolean isRequired,
            DescriptiveListener listener, String sectionId) {
        this.questions = questions;
        this.sectionTitle = sectionTitle;
        this.isRequired = isRequired;
        this.listener = listener;
        this.sectionId = sectionId;
    }

    public interface DescriptiveListener {
        void onAnswerChanged(QuestionListModel question, String answer, String sectionsId);
    }

    @Override
    public void onBindViewHolder(DescriptiveViewHolder holder, int position) {
        holder.bind(questions.get(position));
        if (position == 0) {
            // Rejects the literal text "null" as well as empty titles, because SectionsAdapter
            // builds the title with String.valueOf and turns a null title into "null".
            if (sectionTitle != null && !sectionTitle.isEmpty() && !"null".equals(sectionTitle)) {
                ((TextView) holder.itemView.findViewById(ResourceIds.txt_answer_descriptive_title)).setText(sectionTitle);
                ((LinearLayout) holder.itemView.findViewById(ResourceIds.ln_subject_descriptive)).setVisibility(View.VISIBLE);
            }
        } else {
            ((LinearLayout) holder.itemView.findViewById(ResourceIds.ln_subject_descriptive)).setVisibility(View.GONE);
        }
        ((TextView) holder.itemView.findViewById(ResourceIds.txt_title_answer_descriptive))
                .setText(String.valueOf(questions.get(position).getQuestionText()));
        // This branch only shows the required marker and never hides it.
        if (isRequired) {
            ((TextView) holder.itemView.findViewById(ResourceIds.req_item_descriptive)).setVisibility(View.VISIBLE);
        }
        // The answer is reported once the field loses focus
        String savedAnswer = answers.get(position);
        ((EditText) holder.itemView.findViewById(ResourceIds.txt_desc_answer_descriptive)).setText(savedAnswer != null ? savedAnswer : "");
        ((EditText) holder.itemView.findViewById(ResourceIds.txt_desc_answer_descriptive)).setOnFocusChangeListener((view, hasFocus) -> {
            // The lambda captures the position given to this bind. Binding the row again replaces
            // the listener, so each focus loss reports against the row's current question.
            if (!hasFocus) {
                // Reads the text from the field found through the holder, not from the view
                // argument, and uses it both for the saved map entry and for the callback.
                EditText answerField = (EditText) holder.itemView.findViewById(ResourceIds.txt_desc_answer_descriptive);
                if (answerField.getText() != null) {
                    // Saves before notifying, so a later rebind of this position shows exactly the
                    // text the listener was given.
                    answers.put(position, answerField.getText().toString());
                    listener.onAnswerChanged(questions.get(position), answerField.getText().toString(), sectionId);
                }
            }
        });
    }

    @Override
    public DescriptiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the row gets the right layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.survey_descriptive_layout, parent, false);
        return new DescriptiveViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // One row per question; an empty question list shows nothing.
        return questions.size();
    }

    public static final class DescriptiveViewHolder extends RecyclerView.ViewHolder {
        public DescriptiveViewHolder(View view) {
            super(view);
        }

        public final void bind(QuestionListModel questionData) {
        }
    }
}
