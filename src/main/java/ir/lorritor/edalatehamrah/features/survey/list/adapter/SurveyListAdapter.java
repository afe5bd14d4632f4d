/*
 * Shows survey entries as rows in a RecyclerView, each with a place name, a status line, an action
 * button and a creation date. onCreateViewHolder inflates the row layout, and onBindViewHolder
 * fills that row from the entry at the given position. A click on the row container or on its
 * button passes that entry to the listener given to the constructor. The adapter stores the
 * caller's list itself rather than a copy, and getItemCount reads its current size.
 */
package ir.lorritor.edalatehamrah.features.survey.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.ResourceIds;
import ir.lorritor.edalatehamrah.pojos.NewItemsSurveyDataModel;

import java.util.List;

public final class SurveyListAdapter extends RecyclerView.Adapter<SurveyListAdapter.SurveyViewHolder> {

    /**
     * The holder keeps no view references, and its bind does nothing, so onBindViewHolder looks up
     * each view with findViewById every time a row is bound.
     */
    public static final class SurveyViewHolder extends RecyclerView.ViewHolder {

        public SurveyViewHolder(View view) {
            super(view);
        }

        public final void bind(NewItemsSurveyDataModel newItemsSurveyDataModel) {
            // Views are filled in onBindViewHolder.
        }

    }

    /**
     * Adapter positions index straight into this list, so a position and its entry always refer to
     * the same element.
     */
    private final List<NewItemsSurveyDataModel> surveys;
    /**
     * Receives clicks from both the row container and the enter button; it is called without a
     * null check, so a null listener throws on the first click.
     */
    private SurveyItemListener listener;

    public SurveyListAdapter(List<NewItemsSurveyDataModel> list, SurveyItemListener surveyItemListener) {
        this.surveys = list;
        this.listener = surveyItemListener;
    }

    @Override
    public void onBindViewHolder(SurveyViewHolder surveyViewHolder, int i2) {
        surveyViewHolder.bind(this.surveys.get(i2));
        View view = surveyViewHolder.itemView;
        TextView textView = (TextView) view.findViewById(ResourceIds.title_survey);
        textView.setText(this.surveys.get(i2).getPlaceName());
        // Calling equals on the literal makes a null status false rather than throwing, so a null
        // status takes the "done" branch.
        if ("pending".equals(this.surveys.get(i2).getStatus())) {
            View view2 = surveyViewHolder.itemView;
            TextView textView2 = (TextView) view2.findViewById(ResourceIds.txt_status_survey_list_item);
            View view3 = surveyViewHolder.itemView;
            Context context = view3.getContext();
            textView2.setText(context.getResources().getString(R.string.did_not_done));
            View view4 = surveyViewHolder.itemView;
            TextView textView3 = (TextView) view4.findViewById(ResourceIds.txt_status_survey_list_item);
            View view5 = surveyViewHolder.itemView;
            Context context2 = view5.getContext();
            textView3.setTextColor(context2.getResources().getColor(R.color.bold_color));
            View view6 = surveyViewHolder.itemView;
            MaterialButton materialButton = (MaterialButton) view6.findViewById(ResourceIds.btn_enter_survey);
            View view7 = surveyViewHolder.itemView;
            Context context3 = view7.getContext();
            materialButton.setText(context3.getResources().getString(R.string.do_survey));
            View view8 = surveyViewHolder.itemView;
            MaterialButton materialButton2 = (MaterialButton) view8.findViewById(ResourceIds.btn_enter_survey);
            View view9 = surveyViewHolder.itemView;
            Context context4 = view9.getContext();
            materialButton2.setTextColor(context4.getResources().getColor(R.color.white));
            View view10 = surveyViewHolder.itemView;
            ((MaterialButton) view10.findViewById(ResourceIds.btn_enter_survey)).setBackgroundResource(R.drawable.bg_enable_btn);
        } else {
            View view11 = surveyViewHolder.itemView;
            TextView textView4 = (TextView) view11.findViewById(ResourceIds.txt_status_survey_list_item);
            View view12 = surveyViewHolder.itemView;
            Context context5 = view12.getContext();
            textView4.setText(context5.getResources().getString(R.string.done));
            View view13 = surveyViewHolder.itemView;
            TextView textView5 = (TextView) view13.findViewById(ResourceIds.txt_status_survey_list_item);
            View view14 = surveyViewHolder.itemView;
            Context context6 = view14.getContext();
            textView5.setTextColor(context6.getResources().getColor(R.color.btn_login));
            View view15 = surveyViewHolder.itemView;
            MaterialButton materialButton3 = (MaterialButton) view15.findViewById(ResourceIds.btn_enter_survey);
            View view16 = surveyViewHolder.itemView;
            Context context7 = view16.getContext();
            materialButton3.setText(context7.getResources().getString(R.string.view_survey));
            View view17 = surveyViewHolder.itemView;
            ((MaterialButton) view17.findViewById(ResourceIds.btn_enter_survey)).setBackgroundResource(R.drawable.bg_disable_btn);
            View view18 = surveyViewHolder.itemView;
            MaterialButton materialButton4 = (MaterialButton) view18.findViewById(ResourceIds.btn_enter_survey);
            View view19 = surveyViewHolder.itemView;
            Context context8 = view19.getContext();
            materialButton4.setTextColor(context8.getResources().getColor(R.color.bold_color));
        }
        // The date is set after the branch, so it is filled the same way whatever the status.
        View view20 = surveyViewHolder.itemView;
        TextView textView6 = (TextView) view20.findViewById(ResourceIds.date_survey);
        textView6.setText(this.surveys.get(i2).getPersianCreatedAt());
        // Both listeners capture the position passed to this bind and fetch the entry when
        // clicked. The two views send the same call, so the listener cannot tell a row tap from a
        // button tap.
        View view21 = surveyViewHolder.itemView;
        ((ConstraintLayout) view21.findViewById(ResourceIds.const_list_survey_item)).setOnClickListener(v -> this.listener.onSurveyClick(this.surveys.get(i2)));
        View view22 = surveyViewHolder.itemView;
        ((MaterialButton) view22.findViewById(ResourceIds.btn_enter_survey)).setOnClickListener(v -> this.listener.onSurveyClick(this.surveys.get(i2)));
    }

    @Override
    public SurveyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        // The parent is passed for layout parameters with attachToRoot false, because RecyclerView
        // attaches the row view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_survey_item, viewGroup, false);
        return new SurveyViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows, and onBindViewHolder is not called.
        return this.surveys.size();
    }

    public interface SurveyItemListener {
        void onSurveyClick(NewItemsSurveyDataModel newItemsSurveyDataModel);
    }

}
