package app.handlers;

import androidx.activity.OnBackPressedCallback;

import soltelin.intersci.activities.QuizActivity;

/**
 * The quiz's back press: it closes the quiz. The number tells which screen made it.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final QuizActivity quiz;
    public final int source;

    public BackPressCallback(QuizActivity quiz, int source) {
        super(true);
        this.quiz = quiz;
        this.source = source;
    }

    @Override
    public final void handleOnBackPressed() {
        quiz.finish();
    }
}
