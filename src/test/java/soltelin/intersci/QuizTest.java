/*
 * Robolectric tests of the quiz flow: the length dialog on the home screen, QuizActivity, the
 * results and review screens, and the statistics. Answers are given by checking radio buttons
 * through answer, usually in sequence via runQuiz. Outcomes are read back from the "quiz_prefs"
 * counters and from the ResultItem and ScoreItem tables of the progress.db Room database. Some
 * tests first delete Question rows from quiz.db so a quiz has fewer questions than asked, or none
 * at all.
 */
package soltelin.intersci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static soltelin.intersci.Screens.click;
import static soltelin.intersci.Screens.nextStarted;
import static soltelin.intersci.Screens.open;
import static soltelin.intersci.Screens.shown;
import static soltelin.intersci.Screens.start;
import static soltelin.intersci.Screens.text;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.room.Room;

import app.quiz.StatsFragment;

import java.util.List;
import java.util.stream.Collectors;

import model.Question;
import model.QuizItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import soltelin.intersci.activities.MainActivity;
import soltelin.intersci.activities.QuizActivity;
import soltelin.intersci.activities.QuizResultsActivity;
import soltelin.intersci.activities.ResultsAnalysisActivity;
import soltelin.intersci.database.QuizDB;
import soltelin.intersci.database.UserProgressDB;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Read by the assertions; Robolectric gives each test a fresh application, so every counter
     * and table starts empty.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences quizPrefs = app.getSharedPreferences("quiz_prefs", 0);

    @Test
    public void lengthDialogStartsAQuizOfTheChosenLength() {
        MainActivity home = start();
        int[] buttons = {R.id.btn_quiz20, R.id.btn_quiz40, R.id.btn_quiz50};
        // Parallel arrays: the first button, btn_quiz20, is labelled 25 and starts a quiz of 25.
        int[] lengths = {25, 40, 50};
        for (int i = 0; i < 3; i++) {
            click(home.findViewById(R.id.btn_quiz));
            Dialog lengthDialog = ShadowDialog.getLatestDialog();
            TextView button = lengthDialog.findViewById(buttons[i]);
            assertEquals(lengths[i] + " Questions", button.getText().toString());

            click(button);

            Intent quiz = nextStarted();
            assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
            // The chosen length travels in the "quiz_number" extra.
            assertEquals(lengths[i], quiz.getIntExtra("quiz_number", 0));
            assertFalse(lengthDialog.isShowing());
        }
    }

    @Test
    public void aQuizRecordsEachAnswerAndScoresTheFinishedQuiz() {
        // An older result row is inserted so the next check can show that opening a quiz clears
        // ResultItem.
        progressDb().progressDao().insertResult(new QuizItem(0, 1, "an old quiz", "a", "b", false));

        QuizActivity quiz = open(QuizActivity.class, new Intent().putExtra("quiz_number", 25));

        // The 25 questions must all have different ids.
        assertEquals(25, quiz.questions.stream().mapToInt(question -> ((Question) question).id).distinct().count());
        // The attempt counter rises when the quiz opens, before any answer.
        assertEquals(1, quizPrefs.getInt("quiz_attempts", 0));
        assertEquals(0, rows("ResultItem"));
        for (int k = 1; k <= 25; k++) {
            assertEquals("You are on question " + k + " of 25", text(quiz.getWindow().getDecorView(), R.id.progress_text));
            // Questions 1 to 13 are answered right and 14 to 25 left unchecked; each Next press
            // adds exactly one ResultItem row.
            answer(quiz, k <= 13 ? 'R' : 'N');
            assertEquals(k, rows("ResultItem"));
        }

        assertTrue(quiz.isFinishing());
        assertEquals(QuizResultsActivity.class.getName(), nextStarted().getComponent().getClassName());
        // 13 right of 25 is 52%, which counts as a pass; with a single quiz, the best and lowest
        // scores are both 52.
        assertEquals(52, lastScore());
        assertEquals(1, quizPrefs.getInt("complete_attempts", 0));
        assertEquals(1, quizPrefs.getInt("quiz_passes", 0));
        assertEquals(0, quizPrefs.getInt("quiz_fails", 0));
        assertEquals(52, quizPrefs.getInt("quiz_score", 0));
        assertEquals(52, quizPrefs.getInt("quiz_score_low", 0));
    }

    @Test
    public void aQuizRebuiltMidwayKeepsItsQuestionsPlaceAndAnswers() {
        // The controller is kept so the same quiz can be recreated, as on a configuration change.
        ActivityController<QuizActivity> screen = Robolectric.buildActivity(QuizActivity.class, new Intent(app, QuizActivity.class).putExtra("quiz_number", 3)).setup();
        QuizActivity before = screen.get();
        answer(before, 'R');

        QuizActivity after = screen.recreate().get();

        // After the rebuild, the question order and position must be unchanged, with no extra
        // attempt and no duplicated result row.
        assertEquals(ids(before), ids(after));
        assertEquals("You are on question 2 of 3", text(after.getWindow().getDecorView(), R.id.progress_text));
        assertEquals(1, quizPrefs.getInt("quiz_attempts", 0));
        assertEquals(1, rows("ResultItem"));
        answer(after, 'R');
        answer(after, 'N');
        // 2 right of 3 stores 66, not 67, so the fraction is dropped rather than rounded.
        assertEquals(66, lastScore());
    }

    @Test
    public void backClosesTheQuiz() {
        QuizActivity quiz = open(QuizActivity.class, new Intent().putExtra("quiz_number", 25));

        quiz.onBackPressed();

        assertTrue(quiz.isFinishing());
    }

    @Test
    public void resultsShowThePassAndFailShareAndOpenTheReview() {
        // 18 right and 7 unanswered of 25 give 72% pass and 28% fail.
        runQuiz(25, "RRRRRRRRRRRRRRRRRRNNNNNNN");

        QuizResultsActivity results = open(QuizResultsActivity.class, new Intent());

        assertEquals("72 %", text(results.getWindow().getDecorView(), R.id.pass));
        assertEquals("28 %", text(results.getWindow().getDecorView(), R.id.fail));
        click(results.findViewById(R.id.view_result));
        assertEquals(ResultsAnalysisActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The up item must be handled, and the declared parent of the results screen is
        // MainActivity.
        assertTrue(shadowOf(results).clickMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), results.getParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void reviewListsEachAnswerOfTheLastQuizOnly() {
        runQuiz(25, "RRRRRRRRRRRRRRRRRRRRRRRRR");
        // A full 25-question quiz comes first, yet the review lists only the 3 answers of the
        // later quiz.
        QuizActivity quiz = runQuiz(3, "RWN");

        ResultsAnalysisActivity review = open(ResultsAnalysisActivity.class, new Intent());

        ViewGroup rows = review.findViewById(R.id.recyclerview);
        assertEquals(3, rows.getChildCount());
        // The expected answers: the correct text, the first wrong option, and an empty string for
        // the unchecked question.
        String[] given = {((Question) quiz.questions.get(0)).ans, wrongOption((Question) quiz.questions.get(1)), ""};
        // A right answer is shown in dark green, while wrong and unanswered ones are red; only the
        // first row gets the good mark.
        int[] colours = {Color.rgb(25, 110, 10), Color.RED, Color.RED};
        for (int k = 0; k < 3; k++) {
            View row = rows.getChildAt(k);
            Question question = (Question) quiz.questions.get(k);
            assertEquals("question " + (k + 1), text(row, R.id.question_number));
            assertEquals(question.question, text(row, R.id.real_question));
            assertEquals("Your answer: " + given[k], text(row, R.id.your_answer));
            assertEquals("Correct answer: " + question.ans, text(row, R.id.correct_answer));
            assertEquals(colours[k], ((TextView) row.findViewById(R.id.your_answer)).getCurrentTextColor());
            int mark = k == 0 ? R.drawable.goodmark : R.drawable.badmark;
            // getCreatedFromResId tells which drawable resource the icon was set from.
            assertEquals(mark, org.robolectric.Shadows.shadowOf(((android.widget.ImageView) row.findViewById(R.id.question_icon)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void statisticsAndTheHomeCardShowTheCounters() {
        // Two quizzes scoring 100 and 0 give 2 attempts, 2 completed, 1 pass, 1 fail, a best of
        // 100 and a worst of 0.
        runQuiz(2, "RR");
        runQuiz(2, "NN");
        MainActivity home = start();

        View card = home.findViewById(R.id.quiz_details_linear_layout);
        assertEquals("Total Attempts - 2", text(card, R.id.qCard_attempts));
        assertEquals("Completed - 2", text(card, R.id.qCard_complete));
        assertEquals("Passes - 1", text(card, R.id.qCard_passes));
        assertEquals("Best Score - 100%", text(card, R.id.qCard_best));
        click(card);
        View stats = ((StatsFragment) shown(home)).getView();
        int[] counters = {R.id.tv_attempts, R.id.tv_attempts_complete, R.id.tv_passes, R.id.tv_fails, R.id.tv_best, R.id.tv_worst};
        String[] values = {"2", "2", "1", "1", "100", "0"};
        for (int i = 0; i < counters.length; i++) {
            assertEquals(values[i], text(stats, counters[i]));
        }
    }

    @Test
    public void halfRightPassesAndLessFails() {
        // 1 of 2 (50) passes, while 1 of 3 (33) fails.
        runQuiz(2, "RN");
        assertEquals(50, lastScore());
        assertEquals(1, quizPrefs.getInt("quiz_passes", 0));

        runQuiz(3, "RNN");
        assertEquals(33, lastScore());
        assertEquals(1, quizPrefs.getInt("quiz_fails", 0));
    }

    @Test
    public void bestAndLowestScoresFollowEveryQuizFromTheFirst() {
        runQuiz(2, "RN");
        assertEquals(50, quizPrefs.getInt("quiz_score", 0));
        // After the first quiz, the lowest score is 50, not the 0 default, so the first quiz sets
        // both values.
        assertEquals(50, quizPrefs.getInt("quiz_score_low", 0));

        runQuiz(2, "RR");
        runQuiz(2, "NN");
        runQuiz(2, "RN");

        // After 50, 100, 0 and 50, the best is 100 and the lowest is 0.
        assertEquals(100, quizPrefs.getInt("quiz_score", 0));
        assertEquals(0, quizPrefs.getInt("quiz_score_low", 0));
    }

    @Test
    public void aQuizWithFewerQuestionsThanAskedEndsAfterTheLastAndScoresOverThose() {
        QuizDB quizDb = Room.databaseBuilder(app, QuizDB.class, "quiz.db").build();
        // Keeps only Question rows with id 4 or less, so a quiz asking for 25 gets 4.
        quizDb.getOpenHelper().getWritableDatabase().delete("Question", "id > ?", new String[] {"4"});

        QuizActivity quiz = runQuiz(25, "RNNN");

        assertEquals(4, quiz.questions.size());
        assertTrue(quiz.isFinishing());
        // 1 right of the 4 questions given is 25%, so the score is taken over the questions shown,
        // not the 25 asked.
        assertEquals(25, lastScore());
    }

    @Test
    public void aQuizWithNoQuestionsClosesAtOnce() {
        QuizDB quizDb = Room.databaseBuilder(app, QuizDB.class, "quiz.db").build();
        // With every question removed, opening a quiz must finish the activity at once.
        quizDb.getOpenHelper().getWritableDatabase().delete("Question", null, null);

        QuizActivity quiz = open(QuizActivity.class, new Intent().putExtra("quiz_number", 25));

        assertTrue(quiz.isFinishing());
    }

    /** Opens a quiz of asked questions and answers one a letter: Right, Wrong or None checked. */
    private QuizActivity runQuiz(int asked, String answers) {
        QuizActivity quiz = open(QuizActivity.class, new Intent().putExtra("quiz_number", asked));
        for (char answer : answers.toCharArray()) {
            answer(quiz, answer);
        }
        // The activity is returned so callers can read its questions after it has finished.
        return quiz;
    }

    private static void answer(QuizActivity quiz, char answer) {
        // The question is taken at the activity's own currentIndex, so the helper follows whatever
        // order the quiz chose.
        Question question = (Question) quiz.questions.get(quiz.currentIndex);
        String option = answer == 'R' ? question.ans : wrongOption(question);
        for (int id : new int[] {R.id.answer_one, R.id.answer_two, R.id.answer_three, R.id.answer_four}) {
            RadioButton button = quiz.findViewById(id);
            // 'R' checks the radio whose text is the correct answer and 'W' the one holding
            // wrongOption; 'N' checks nothing, and nothing is checked if no label matches.
            if (answer != 'N' && button.getText().toString().equals(option)) {
                button.setChecked(true);
            }
        }
        // Next records the answer, then moves on or finishes the quiz.
        click(quiz.findViewById(R.id.next_quiz));
    }

    private static List<Integer> ids(QuizActivity quiz) {
        return ((List<?>) quiz.questions).stream().map(question -> ((Question) question).id).collect(Collectors.toList());
    }

    private static String wrongOption(Question question) {
        // Returns ans2 when ans1 is the right answer and ans1 otherwise, giving a wrong option as
        // long as ans1 and ans2 differ.
        return question.ans1.equals(question.ans) ? question.ans2 : question.ans1;
    }

    private UserProgressDB progressDb() {
        // Builds a new handle on each call; main-thread queries are allowed because the tests run
        // on the main thread.
        return Room.databaseBuilder(app, UserProgressDB.class, "progress.db").allowMainThreadQueries().build();
    }

    private long rows(String table) {
        return DatabaseUtils.queryNumEntries(progressDb().getOpenHelper().getReadableDatabase(), table);
    }

    private long lastScore() {
        // The score of the ScoreItem with the highest id; longForQuery throws when the table has
        // no rows.
        return DatabaseUtils.longForQuery(progressDb().getOpenHelper().getReadableDatabase(), "SELECT score FROM ScoreItem ORDER BY id DESC LIMIT 1", null);
    }
}
