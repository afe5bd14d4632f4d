/*
 * Shows each question of one numeric survey section as a row with a seek bar that picks a whole
 * number between min and max. All rows share the section settings given to the constructor: title,
 * required flag, range and section id. Moving the bar only updates the value label. When the user
 * releases the bar, the label's text is sent to the listener together with the question and the
 * section id.
 */
package ir.lorritor.edalatehamrah.features.survey.detail.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.ResourceIds;
import ir.lorritor.edalatehamrah.pojos.QuestionListModel;

import java.util.List;

public final class NumericAnswerAdapter extends RecyclerView.Adapter<NumericAnswerAdapter.NumericViewHolder> {
  private final List<QuestionListModel> questions;
  private String sectionTitle;
  private boolean required;
  /**
   * Upper and lower ends of the range shown on every row. The bar itself counts from 0 to max
   * minus min.
   */
  private int max;
  private int min;
  private final String sectionId;
  private OnNumericChangeListener listener;

  public NumericAnswerAdapter(List<QuestionListModel> question, String sectionTitle, boolean required, int max, int min, String sectionId, OnNumericChangeListener notifyNumericListener) {
    questions = question;
    this.sectionTitle = sectionTitle;
    this.required = required;
    this.max = max;
    this.min = min;
    this.sectionId = sectionId;
    this.listener = notifyNumericListener;
  }

  static public final class NumericViewHolder extends RecyclerView.ViewHolder {

    public NumericViewHolder(View itemView) {
      super(itemView);
    }

    public final void bind(QuestionListModel questionData) {
    }
  }

  static public interface OnNumericChangeListener {

    void onNumericChanged(QuestionListModel question, String value, String sectionId);
  }

  @Override
  public void onBindViewHolder(NumericViewHolder holder, final int position) {
    holder.bind(this.questions.get(position));
    TextView textView = (TextView)holder.itemView.findViewById(ResourceIds.txt_seek_bar_result);
    // The result label starts at min to match the bar progress of 0 set below.
    textView.setText(String.valueOf(min));
    textView = (TextView)holder.itemView.findViewById(ResourceIds.txt_seek_bar_max);
    textView.setText(String.valueOf(max));
    // The section title is shown only above the first question.
    ((LinearLayout)holder.itemView.findViewById(ResourceIds.ln_subject_numeric)).setVisibility(View.GONE);
    if (position == 0) {
      CharSequence title = sectionTitle;
      // Skips a title that is null, empty or the literal text "null", which leaves the header
      // hidden.
      if (title != null && title.length() != 0 && !"null".equals(sectionTitle)) {
        textView = (TextView)holder.itemView.findViewById(ResourceIds.txt_answer_numeric_title);
        textView.setText(sectionTitle);
        LinearLayout subjectLayout = (LinearLayout)holder.itemView.findViewById(ResourceIds.ln_subject_numeric);
        subjectLayout.setVisibility(View.VISIBLE);
      }
    }

    textView = (TextView)holder.itemView.findViewById(ResourceIds.txt_title_answer_numeric);
    textView.setText(String.valueOf(this.questions.get(position).getQuestionText()));
    // Marks every row of a required section.
    if (required) {
      TextView requiredView = (TextView)holder.itemView.findViewById(ResourceIds.req_item_numeric);
      requiredView.setVisibility(View.VISIBLE);
    }

    SeekBar seekBar = (AppCompatSeekBar)holder.itemView.findViewById(ResourceIds.seekbar_numeric);
    // Reset on each bind so a recycled row does not keep the position of the question it showed
    // before.
    seekBar.setProgress(0);

    // Example: min 1 and max 10 give a bar max of 9, so progress 0 to 9 maps to the values 1 to
    // 10. The division by 1 leaves the width unchanged.
    seekBar.setMax((max - min) / 1);
    ((AppCompatSeekBar)holder.itemView.findViewById(ResourceIds.seekbar_numeric)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is an offset from the minimum value.
        int value = min + progress * 1;
        TextView resultView = (TextView)holder.itemView.findViewById(ResourceIds.txt_seek_bar_result);
        resultView.setText(String.valueOf(value));
      }

      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      public void onStopTrackingTouch(SeekBar seekBar) {
        // The value sent is the label's text, not a recomputed number, so the listener receives
        // exactly what the user sees, such as "7", as a string.
        QuestionListModel question = questions.get(position);
        TextView resultView = (TextView)holder.itemView.findViewById(ResourceIds.txt_seek_bar_result);
        String value = resultView.getText().toString();
        listener.onNumericChanged(question, value, sectionId);
      }
    });
  }

  @Override
  public NumericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.survey_numeric_layout, parent, false);
    return new NumericViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return questions.size();
  }
}
