/*
 * Lists graded quiz answers, one row per QuizItem, in QuizResultViewHolder. Each row shows the
 * question number and text, the given and expected answers, and a mark icon. A correct item gets
 * the good mark and a dark green answer color. Any other item gets the bad mark and the red
 * default.
 */
package app.ui;

import soltelin.intersci.R;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import model.QuizItem;

import java.util.ArrayList;
import java.util.List;

public final class QuizResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<QuizItem> results;

    public QuizResultAdapter(Context context, ArrayList<QuizItem> arrayList) {
        super();
        this.results = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.results.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View v = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.quiz_result_item, recyclerView, false);
        return new QuizResultViewHolder(v);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        QuizResultViewHolder viewHolder = (QuizResultViewHolder) holder;
        // Red for a wrong answer.
        int color = Color.RED;
        if (this.results.get(i).correct) {
            viewHolder.iconView.setImageResource(R.drawable.goodmark);
            // rgb(25, 110, 10) is a dark green that replaces the red default.
            color = Color.rgb(25, 110, 10);
        } else if (!this.results.get(i).correct) {
            viewHolder.iconView.setImageResource(R.drawable.badmark);
        }
        viewHolder.yourAnswerView.setTextColor(color);
        // The label reads like "question 3" for number 3. The number comes from the item, not from
        // the row position.
        viewHolder.numberView.setText(StringUtils.concatWithIndex("question ", this.results.get(i).number));
        viewHolder.questionView.setText(this.results.get(i).questionText);
        // String concatenation prints "null" if an answer field is null.
        viewHolder.yourAnswerView.setText("Your answer: " + this.results.get(i).yourAnswer);
        viewHolder.correctAnswerView.setText("Correct answer: " + this.results.get(i).correctAnswer);
    }
}
