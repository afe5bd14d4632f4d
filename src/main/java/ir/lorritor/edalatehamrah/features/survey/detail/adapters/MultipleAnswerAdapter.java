/*
 * Shows the answers of one question as a single-choice list in which the chosen answer can also be
 * cleared. Two indexes drive each bind: checkedPosition decides which radio button is checked, and
 * activePosition decides which row gets the highlighted text color and background. A tap on either
 * the radio button or the row container runs the same toggle. The toggle updates both indexes,
 * tells the listener whether the answer was selected or cleared, and calls notifyDataSetChanged so
 * every row is bound again from the new indexes.
 */
package ir.lorritor.edalatehamrah.features.survey.detail.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.radiobutton.MaterialRadioButton;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.ResourceIds;
import ir.lorritor.edalatehamrah.pojos.AnswerListModel;
import ir.lorritor.edalatehamrah.pojos.QuestionListModel;

import java.util.List;

public final class MultipleAnswerAdapter extends RecyclerView.Adapter<MultipleAnswerAdapter.MultipleAnswerViewHolder> {
  private final QuestionListModel question;
  private final List<AnswerListModel> answers;
  private final OnAnswerClickListener listener;
  /**
   * Index of the checked answer, or -1 when none is. Binding compares each row's position against
   * it, so at most one radio button ends up checked.
   */
  private int checkedPosition;
  /**
   * Index of the highlighted row, or -1. It is set on every tap and reset together with
   * checkedPosition when a selection is cleared.
   */
  private int activePosition;

  public MultipleAnswerAdapter(QuestionListModel qModel, List<AnswerListModel> answerList,OnAnswerClickListener onClickListener) {
    question = qModel;
    answers = answerList;
    listener = onClickListener;
    checkedPosition = -1;
    activePosition = -1;
  }

  static public final class MultipleAnswerViewHolder extends RecyclerView.ViewHolder {


    public MultipleAnswerViewHolder(View itemView) {
      super(itemView);
    }

    public final void bind(AnswerListModel answerListData) {
    }
  }

  @Override
  public void onBindViewHolder(MultipleAnswerViewHolder holder, int position) {
    holder.bind(this.answers.get(position));
    TextView titleView = (TextView)holder.itemView.findViewById(ResourceIds.txt_multiple_answer_title);
    titleView.setText(this.answers.get(position).getAnswerText());
    RadioButton radioButton = (MaterialRadioButton)holder.itemView.findViewById(ResourceIds.img_multiple_answer_title);
    // Set on every bind, not only when true, because a recycled row may still carry the checked
    // state of another answer.
    radioButton.setChecked(position == this.checkedPosition);
    ((MaterialRadioButton)holder.itemView.findViewById(ResourceIds.img_multiple_answer_title)).setOnClickListener(new View.OnClickListener() {
      public final void onClick(View it) {
        // The rebind requested here runs later in a layout pass, so the -1 values set below when
        // clearing are what the rows are drawn with.
        setActivePosition(position);
        notifyDataSetChanged();
        // Tapping the already checked answer clears the selection.
        if (position == getCheckedPosition()) {

          RadioButton clickedButton = (MaterialRadioButton)holder.itemView.findViewById(ResourceIds.img_multiple_answer_title);
          clickedButton.setChecked(false);
          setCheckedPosition(-1);
          setActivePosition(-1);
          listener.onAnswerClicked(question, answers.get(position), false);
        } else {
          // Example: with nothing checked, tapping row 2 reports selected true and sets
          // checkedPosition to 2, and the rebind checks and highlights row 2. Tapping row 2 again
          // resets both indexes to -1 and reports false.
          listener.onAnswerClicked(question, answers.get(position), true);
          setCheckedPosition(position);
          notifyDataSetChanged();
        }

      }
    });
    ((ConstraintLayout)holder.itemView.findViewById(ResourceIds.const_multi_option)).setOnClickListener(new View.OnClickListener() {
      // Same toggle as the radio button handler, so tapping anywhere on the row behaves like
      // tapping its button.
      public final void onClick(View it) {
        setActivePosition(position);
        notifyDataSetChanged();
        if (position == getCheckedPosition()) {
          RadioButton clickedButton = (MaterialRadioButton)holder.itemView.findViewById(ResourceIds.img_multiple_answer_title);
          clickedButton.setChecked(false);
          setCheckedPosition(-1);
          setActivePosition(-1);
          listener.onAnswerClicked(question, answers.get(position), false);
        } else {
          listener.onAnswerClicked(question, answers.get(position), true);
          setCheckedPosition(position);
          notifyDataSetChanged();
        }

      }
    });


    if (activePosition == position) {
      TextView activeTitle = (TextView)holder.itemView.findViewById(ResourceIds.txt_multiple_answer_title);
      ConstraintLayout activeOption = (ConstraintLayout) holder.itemView.findViewById(ResourceIds.const_multi_option);
      View itemView = holder.itemView;
      Context context = itemView.getContext();
      activeTitle.setTextColor(context.getResources().getColor(R.color.btn_login));
      activeOption.setBackgroundResource(R.drawable.bg_sort_gray_active);
    } else {
      TextView inactiveTitle = (TextView)holder.itemView.findViewById(ResourceIds.txt_multiple_answer_title);
      ConstraintLayout inactiveOption = (ConstraintLayout)holder.itemView.findViewById(ResourceIds.const_multi_option);
      View itemView = holder.itemView;
      Context context = itemView.getContext();
      inactiveTitle.setTextColor(context.getResources().getColor(R.color.bold_color));
      inactiveOption.setBackgroundResource(R.drawable.bg_sort_gray);
    }
  }

  @Override
  public MultipleAnswerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.multiple_andswer_item_layout, parent, false);
    return new MultipleAnswerViewHolder(view);
  }

  public final int getCheckedPosition() {
    return this.checkedPosition;
  }

  public final void setCheckedPosition(int position) {
    this.checkedPosition = position;
  }

  public final void setActivePosition(int position) {
    this.activePosition = position;
  }

  /**
   * Receives the question with the tapped answer. selected is true when the answer was just chosen
   * and false when it was cleared.
   */
  static public interface OnAnswerClickListener {

    void onAnswerClicked(QuestionListModel question, AnswerListModel answer, boolean selected);
  }

  @Override
  public int getItemCount() {
    return answers.size();
  }
}
