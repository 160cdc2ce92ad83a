/*
 * Looks up the five views of an inflated quiz_result_item row once. QuizResultAdapter then fills
 * the number, mark icon, question, given answer and correct answer at each bind. Each cast assumes
 * the layout id refers to a view of that type, otherwise construction throws ClassCastException.
 */
package app.ui;

import soltelin.intersci.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class QuizResultViewHolder extends RecyclerView.ViewHolder {
    public final TextView correctAnswerView;
    public final ImageView iconView;
    public final TextView numberView;
    public final TextView questionView;
    public final TextView yourAnswerView;

    public QuizResultViewHolder(View v) {
        super(v);
        View findViewById = v.findViewById(R.id.question_number);
        this.numberView = (TextView) findViewById;
        View findViewById2 = v.findViewById(R.id.question_icon);
        this.iconView = (ImageView) findViewById2;
        View findViewById3 = v.findViewById(R.id.real_question);
        this.questionView = (TextView) findViewById3;
        View findViewById4 = v.findViewById(R.id.your_answer);
        this.yourAnswerView = (TextView) findViewById4;
        View findViewById5 = v.findViewById(R.id.correct_answer);
        this.correctAnswerView = (TextView) findViewById5;
    }
}
