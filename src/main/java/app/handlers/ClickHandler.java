package app.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import dao.ProgressDao;

import model.Question;
import model.QuizItem;
import model.ScoreItem;

import soltelin.intersci.activities.QuizActivity;
import soltelin.intersci.activities.QuizResultsActivity;
import soltelin.intersci.activities.ResultsAnalysisActivity;

/**
 * Click handler for three buttons: action 0 is the quiz's Next (target the QuizActivity), 1 the
 * results screen's view_result (target that activity), and any other the tips dialog's OK
 * (target the Dialog).
 */
public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ClickHandler(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                next((QuizActivity) target);
                break;
            case 1: {
                Activity activity = (Activity) target;
                activity.startActivity(new Intent(activity, ResultsAnalysisActivity.class));
                break;
            }
            default:
                ((Dialog) target).dismiss();
        }
    }

    /**
     * Records the answer to the question shown and moves on. After the last question the score is
     * saved as a whole percentage of the questions asked, the counters are updated (50% and over
     * passes; the first finished quiz sets both the best and the lowest score), and the results
     * screen replaces the quiz.
     */
    private static void next(QuizActivity quiz) {
        Question question = (Question) quiz.questions.get(quiz.currentIndex);
        // Nothing checked gives "", which never matches an answer.
        String answer = quiz.getAnswerTextById(quiz.answerOptions.getCheckedRadioButtonId());
        boolean correct = answer.equals(question.ans);
        ProgressDao progressDao = quiz.progressDB.progressDao();
        progressDao.insertResult(new QuizItem(0, quiz.currentIndex + 1, question.question, question.ans, answer, correct));
        if (correct) {
            quiz.sessionScore.score++;
        }
        if (quiz.currentIndex < quiz.questions.size() - 1) {
            quiz.currentIndex++;
            quiz.showQuestion();
            return;
        }

        int score = quiz.sessionScore.score * 100 / quiz.questions.size();
        progressDao.insertScore(new ScoreItem(0, score));
        SharedPreferences prefs = quiz.quizPrefs.preferences;
        int completed = prefs.getInt("complete_attempts", 0);
        String outcome = score >= 50 ? "quiz_passes" : "quiz_fails";
        prefs.edit()
                .putInt("complete_attempts", completed + 1)
                .putInt(outcome, prefs.getInt(outcome, 0) + 1)
                .putInt("quiz_score", completed == 0 ? score : Math.max(score, prefs.getInt("quiz_score", 0)))
                .putInt("quiz_score_low", completed == 0 ? score : Math.min(score, prefs.getInt("quiz_score_low", 0)))
                .apply();
        quiz.startActivity(new Intent(quiz, QuizResultsActivity.class));
        quiz.finish();
    }
}
