/*
 * Lists the questions of one multiple-choice section. Each row holds a nested vertical list of the
 * section's answer options. Each question has its own MultipleAnswerAdapter, cached in a map so
 * that a recycled row gets the same nested adapter back for its question. The nested adapters
 * report clicks through onAnswerClicked, which adds this section's id and forwards the click to
 * the MultipleOptionListener. The heading block is hidden on every bind and shown again only for
 * the first row, when the section has a usable title.
 */
package ir.lorritor.edalatehamrah.features.survey.detail.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.ResourceIds;
import ir.lorritor.edalatehamrah.pojos.AnswerListModel;
import ir.lorritor.edalatehamrah.pojos.QuestionListModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MultipleOptionAdapter extends RecyclerView.Adapter<MultipleOptionAdapter.MultipleOptionViewHolder>
        implements MultipleAnswerAdapter.OnAnswerClickListener {
    private MultipleAnswerAdapter answerAdapter;
    /**
     * The map relies on QuestionListModel's equals and hashCode, so two questions that compare
     * equal share one nested adapter and its click handling.
     */
    private final Map<QuestionListModel, MultipleAnswerAdapter> answerAdapters = new HashMap<>();
    private final List<QuestionListModel> questions;
    /**
     * Every question's nested adapter gets this one option list, so all questions in the section
     * offer the same options.
     */
    private final List<AnswerListModel> answers;
    private String sectionTitle;
    private String sectionId;
    private boolean isRequired;
    private final MultipleOptionListener listener;

    public MultipleOptionAdapter(List<QuestionListModel> questions, List<AnswerListModel> answers, String sectionTitle,
            String sectionId, boolean isRequired, MultipleOptionListener listener) {
        this.questions = questions;
        this.answers = answers;
        this.sectionTitle = sectionTitle;
        this.sectionId = sectionId;
        this.isRequired = isRequired;
        this.listener = listener;
    }

    public interface MultipleOptionListener {
        void onOptionSelected(QuestionListModel question, AnswerListModel answerClick, boolean isChecked, String sectionId);
    }

    @Override
    public void onAnswerClicked(QuestionListModel question, AnswerListModel answerClick, boolean isChecked) {
        // The nested callback carries no section id, so this adapter adds the one it was built
        // with before forwarding.
        listener.onOptionSelected(question, answerClick, isChecked, sectionId);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public void onBindViewHolder(MultipleOptionViewHolder holder, int position) {
        holder.bind(questions.get(position), answers);
        ((LinearLayout) holder.itemView.findViewById(ResourceIds.ln_subject_survey)).setVisibility(View.GONE);
        // The heading was hidden just above, so a recycled row that last showed position 0 does
        // not keep it. Only position 0 can show it again.
        if (position == 0) {
            // Because SectionsAdapter builds the title with String.valueOf, a null title arrives
            // as the text "null" and is rejected here just like an empty one.
            if (!(sectionTitle == null || sectionTitle.isEmpty()) && !"null".equals(sectionTitle)) {
                if (sectionTitle != null) {
                    ((TextView) holder.itemView.findViewById(ResourceIds.txt_question_multiple_title)).setText(sectionTitle);
                    ((LinearLayout) holder.itemView.findViewById(ResourceIds.ln_subject_survey)).setVisibility(View.VISIBLE);
                }
            }
        }
        ((TextView) holder.itemView.findViewById(ResourceIds.txt_question_multiple))
                .setText(String.valueOf(questions.get(position).getQuestionText()));
        // check if the field is required
        if (isRequired) {
            ((TextView) holder.itemView.findViewById(ResourceIds.req_item)).setVisibility(View.VISIBLE);
        }
        // One answer adapter per question, kept across binds, ties clicks to this row's question.
        // The answerAdapter field keeps only the most recently bound one.
        QuestionListModel questionList = questions.get(position);
        List<AnswerListModel> answerList = answers;
        answerAdapter = answerAdapters.get(questionList);
        // The first bind of a question creates and caches its nested adapter, and later binds
        // reuse it. The nested adapter is given this outer adapter as its click listener.
        if (answerAdapter == null) {
            answerAdapter = new MultipleAnswerAdapter(questionList, answerList, this);
            answerAdapters.put(questionList, answerAdapter);
        }
        ((RecyclerView) holder.itemView.findViewById(ResourceIds.recycler_answer_parent_multiple)).setLayoutManager(
                new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        ((RecyclerView) holder.itemView.findViewById(ResourceIds.recycler_answer_parent_multiple)).setAdapter(answerAdapter);
    }

    @Override
    public MultipleOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated parent layout must contain the heading, question, required-marker and
        // nested-list views that onBindViewHolder looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.survey_parent_multiple_layout, parent, false);
        return new MultipleOptionViewHolder(view);
    }

    public static final class MultipleOptionViewHolder extends RecyclerView.ViewHolder {
        public MultipleOptionViewHolder(View view) {
            super(view);
        }

        public final void bind(QuestionListModel questionData, List<AnswerListModel> answerListData) {
        }
    }
}
