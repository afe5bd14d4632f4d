/*
 * Shows the list of survey sections. Each row holds an inner RecyclerView whose adapter is chosen
 * by the section's answer type text: multipleOption, descriptive or numeric. This adapter listens
 * to all three child adapters and relays their events to the screen. Option clicks go to
 * ItemClickListener, while descriptive and numeric answers both go to
 * ItemDescriptiveListener.onDescriptiveAnswer with the question, the text and the section id. A
 * new child adapter is built on every bind, so child state such as typed answers or cached nested
 * adapters lasts only for that binding.
 */
package ir.lorritor.edalatehamrah.features.survey.detail.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.ResourceIds;
import ir.lorritor.edalatehamrah.pojos.AnswerListModel;
import ir.lorritor.edalatehamrah.pojos.QuestionListModel;
import ir.lorritor.edalatehamrah.pojos.SectionsDataModel;

import java.util.List;

public final class SectionsAdapter extends RecyclerView.Adapter<SectionsAdapter.SectionViewHolder>
        implements MultipleOptionAdapter.MultipleOptionListener, DescriptiveAdapter.DescriptiveListener,
        NumericAnswerAdapter.OnNumericChangeListener {
    /**
     * These three fields hold only the most recently created child adapter of each kind, and each
     * bind of that kind overwrites its field.
     */
    private MultipleOptionAdapter adapterMultiOption;
    private DescriptiveAdapter adapterDescriptive;
    private NumericAnswerAdapter adapterNumeric;
    private final List<SectionsDataModel> sections;
    private ItemClickListener itemListener;
    private ItemDescriptiveListener itemDescriptiveListener;

    public SectionsAdapter(List<SectionsDataModel> sections, ItemClickListener listener,
            ItemDescriptiveListener listenerDes) {
        this.sections = sections;
        itemListener = listener;
        itemDescriptiveListener = listenerDes;
    }

    public interface ItemClickListener {
        void onItemClicked(QuestionListModel question, AnswerListModel answerClick, boolean isChecked, String sectionId);
    }

    public interface ItemDescriptiveListener {
        void onDescriptiveAnswer(QuestionListModel question, String content, String sectionId);
    }

    @Override
    public void onAnswerChanged(QuestionListModel question, String answer, String sectionId) {
        itemDescriptiveListener.onDescriptiveAnswer(question, answer, sectionId);
    }

    @Override
    public void onNumericChanged(QuestionListModel question, String answer, String sectionId) {
        // Numeric answers use the same screen callback as descriptive ones, so the receiver cannot
        // tell the two types apart by which method is called.
        itemDescriptiveListener.onDescriptiveAnswer(question, answer, sectionId);
    }

    @Override
    public void onOptionSelected(QuestionListModel question, AnswerListModel answerClick, boolean isChecked, String sectionId) {
        itemListener.onItemClicked(question, answerClick, isChecked, sectionId);
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        holder.bind(sections.get(position));
        RecyclerView recycler = (RecyclerView) holder.itemView.findViewById(ResourceIds.recycler_survey_item_parent);
        Context context = holder.itemView.getContext();
        recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Clearing the adapter first means a recycled row whose section fails every check below
        // shows an empty list, not the previous section's questions.
        recycler.setAdapter(null);
        List<QuestionListModel> questionData = sections.get(position).getQuestionList();
        // A section with a null question list gets no child adapter.
        if (questionData != null) {
            Boolean required = sections.get(position).getIsRequired();
            // A null required flag counts as not required.
            boolean isQuestionRequired = required != null ? required : false;
            // Comparing from the constant side means a null answer type simply matches nothing.
            // Unknown types also leave the inner list empty.
            if ("multipleOption".equals(sections.get(position).getSurveyAnswerType())) {
                List<AnswerListModel> answerListData = sections.get(position).getAnswerList();
                // A multiple-choice section without an option list shows nothing.
                if (answerListData != null) {
                    // String.valueOf turns a null title or id into the text "null". The child
                    // adapters check for that text to keep the heading hidden.
                    String sectionTitle = String.valueOf(sections.get(position).getSectionTitle());
                    String sectionId = String.valueOf(sections.get(position).getSectionId());
                    adapterMultiOption = new MultipleOptionAdapter(questionData, answerListData, sectionTitle, sectionId, isQuestionRequired, this);
                    ((RecyclerView) holder.itemView.findViewById(ResourceIds.recycler_survey_item_parent)).setAdapter(adapterMultiOption);
                }
            } else if ("descriptive".equals(sections.get(position).getSurveyAnswerType())) {
                String sectionTitle = String.valueOf(sections.get(position).getSectionTitle());
                String sectionId = String.valueOf(sections.get(position).getSectionId());
                adapterDescriptive = new DescriptiveAdapter(questionData, sectionTitle, isQuestionRequired, this, sectionId);
                ((RecyclerView) holder.itemView.findViewById(ResourceIds.recycler_survey_item_parent)).setAdapter(adapterDescriptive);
            } else if ("numeric".equals(sections.get(position).getSurveyAnswerType())) {
                Number maxValue = sections.get(position).getMaxNumericValue();
                // A numeric section needs both bounds; if either one is null, the row stays empty.
                if (maxValue != null) {
                    // intValue drops any fraction, so a maximum of 9.9 becomes 9.
                    int maxNumber = maxValue.intValue();
                    Number minValue = sections.get(position).getMinNumericValue();
                    if (minValue != null) {
                        int minNumber = minValue.intValue();
                        String sectionTitle = String.valueOf(sections.get(position).getSectionTitle());
                        String sectionId = String.valueOf(sections.get(position).getSectionId());
                        // The maximum is passed before the minimum, matching
                        // NumericAnswerAdapter's parameter order as used here.
                        adapterNumeric = new NumericAnswerAdapter(questionData, sectionTitle, isQuestionRequired, maxNumber, minNumber, sectionId, this);
                        ((RecyclerView) holder.itemView.findViewById(ResourceIds.recycler_survey_item_parent)).setAdapter(adapterNumeric);
                    }
                }
            }
        }
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated row layout must contain the inner RecyclerView that onBindViewHolder fills.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.survey_items_parent_layout, parent, false);
        return new SectionViewHolder(view);
    }

    public static final class SectionViewHolder extends RecyclerView.ViewHolder {
        public SectionViewHolder(View view) {
            super(view);
        }

        public final void bind(SectionsDataModel sectionsDataObject) {
        }
    }
}
