/*
 * Robolectric tests drive MainActivity's flash-card and exam-question screens as a user would, and
 * compare what each screen shows with the TSV files bundled in the app's assets under databases/.
 * The card tests walk every row, checking which views are hidden before and after the answer is
 * revealed. Once the end is reached, restartFromEndDialog presses the end dialog's neutral button,
 * which brings progress back to the first item. Other tests first write a saved position into
 * "share_pref" or delete rows from the quiz.db tables, then open a screen. The last test checks
 * that a full-screen ad request is recorded only while no "paid" value is stored.
 */
package soltelin.intersci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static soltelin.intersci.Screens.click;
import static soltelin.intersci.Screens.idle;
import static soltelin.intersci.Screens.shown;
import static soltelin.intersci.Screens.start;
import static soltelin.intersci.Screens.text;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import androidx.room.Room;

import app.quiz.FlashCardFragment;
import app.quiz.QuestionsFragment;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import soltelin.intersci.activities.MainActivity;
import soltelin.intersci.database.QuizDB;

@RunWith(RobolectricTestRunner.class)
public class CardsTest {

    @Test
    public void flashCardsGoThroughEveryCardInOrderAndRestart() throws Exception {
        // Column 0 of each flash_cards.tsv row is the question and column 1 the answer; the
        // progress text below is fixed at "of 12", so this test expects the file to hold exactly
        // 12 rows.
        List<String[]> shipped = shipped("flash_cards.tsv");
        MainActivity home = start();
        click(home.findViewById(R.id.btn_cards));
        // The view is captured once and reused on every pass, so the fragment must update its
        // existing views for each card rather than replace the screen.
        View screen = shown(home).getView();

        for (int k = 1; k <= shipped.size(); k++) {
            assertEquals("FlashCard " + k + " of 12", text(screen, R.id.progress_text));
            assertEquals(shipped.get(k - 1)[0], text(screen, R.id.question));
            // Before the reveal, both the answer and the know button are gone; after pressing
            // show-answer, the answer is visible and the show-answer button is gone.
            assertEquals(View.GONE, screen.findViewById(R.id.answer).getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.btn_know).getVisibility());
            click(screen, R.id.btn_show_answer);
            assertEquals(shipped.get(k - 1)[1], text(screen, R.id.answer));
            assertEquals(View.VISIBLE, screen.findViewById(R.id.answer).getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.btn_show_answer).getVisibility());
            // Odd cards get "not know" and even cards get "know"; either way the next pass expects
            // k+1, e.g. k=1 presses not-know and the next check reads "FlashCard 2 of 12".
            click(screen, k % 2 == 0 ? R.id.btn_know : R.id.btn_not_know);
        }

        // After the twelfth card's button, the progress stays on the last card and the end dialog
        // is expected to be showing.
        assertEquals("FlashCard 12 of 12", text(screen, R.id.progress_text));
        restartFromEndDialog();
        assertEquals("FlashCard 1 of 12", text(screen, R.id.progress_text));
    }

    @Test
    public void flashCardsResumeAtTheCardLeft() {
        MainActivity home = start();
        click(home.findViewById(R.id.btn_cards));
        // Two not-know presses move from index 0 to index 2; the shown fragment is looked up again
        // each time.
        click(shown(home).getView(), R.id.btn_not_know);
        click(shown(home).getView(), R.id.btn_not_know);
        // Idling after back lets the pop transaction finish, so the home button exists before it
        // is clicked again.
        home.onBackPressed();
        idle();

        click(home.findViewById(R.id.btn_cards));

        FlashCardFragment cards = (FlashCardFragment) shown(home);
        // currentIndex counts from 0 while the text counts from 1, so the saved index 2 shows as
        // "3 of 12".
        assertEquals(2, cards.currentIndex);
        assertEquals("FlashCard 3 of 12", text(cards.getView(), R.id.progress_text));
    }

    @Test
    public void examQuestionsGoThroughEveryQuestionWithItsImageAndRestart() throws Exception {
        // In questions.tsv, column 0 holds the question and column 5 the answer shown after the
        // reveal.
        List<String[]> shipped = shipped("questions.tsv");
        MainActivity home = start();
        click(home.findViewById(R.id.btn_dict));
        View screen = shown(home).getView();

        for (int k = 1; k <= shipped.size(); k++) {
            assertEquals("FlashCard " + k + " of 55", text(screen, R.id.progress_text));
            assertEquals(shipped.get(k - 1)[0], text(screen, R.id.question));
            assertEquals(View.GONE, screen.findViewById(R.id.answer).getVisibility());
            ImageView image = screen.findViewById(R.id.imageView);
            // Only the seventh question has a visible image, and it must carry a drawable; every
            // other question keeps the ImageView gone.
            assertEquals(k == 7 ? View.VISIBLE : View.GONE, image.getVisibility());
            if (k == 7) {
                assertNotNull(image.getDrawable());
            }
            click(screen, R.id.btn_show_answer);
            assertEquals(shipped.get(k - 1)[5], text(screen, R.id.answer));
            if (k == 1) {
                // On the first question, not-know leaves the progress at 1.
                click(screen, R.id.btn_not_know);
                assertEquals("FlashCard 1 of 55", text(screen, R.id.progress_text));
            }
            if (k == 3) {
                // On this screen, not-know steps back one question (3 to 2). Know then moves
                // forward to 3 again, and revealing the answer lets the know press at the end of
                // the loop move on to 4.
                click(screen, R.id.btn_not_know);
                assertEquals("FlashCard 2 of 55", text(screen, R.id.progress_text));
                click(screen, R.id.btn_show_answer);
                click(screen, R.id.btn_know);
                click(screen, R.id.btn_show_answer);
            }
            click(screen, R.id.btn_know);
        }

        restartFromEndDialog();
        assertEquals("FlashCard 1 of 55", text(screen, R.id.progress_text));
        // After the restart, the stored "curr_exam_q" must be 0; the -1 default makes a missing
        // key fail the check.
        assertEquals(0, ((QuestionsFragment) shown(home)).userPrefs.preferences.getInt("curr_exam_q", -1));
    }

    @Test
    public void cardsAndExamQuestionsStartAtTheFirstWhenTheSavedOneIsGoneAndStayBlankWithNone() {
        MainActivity home = start();
        int[] buttons = {R.id.btn_cards, R.id.btn_dict};
        String[] savedKeys = {"curr_flashcard", "curr_exam_q"};
        String[] tables = {"FlashCard", "Question"};
        int[] counts = {12, 55};
        for (int i = 0; i < 2; i++) {
            // The saved position equals the row count, one past the last 0-based index (12 for 12
            // cards), so no such item exists and the screen must fall back to the first; commit
            // writes before the click reads it.
            home.getSharedPreferences("share_pref", 0).edit().putInt(savedKeys[i], counts[i]).commit();
            click(home.findViewById(buttons[i]));
            assertEquals("FlashCard 1 of " + counts[i], text(shown(home).getView(), R.id.progress_text));
            home.onBackPressed();
            idle();

            QuizDB quizDb = Room.databaseBuilder(home, QuizDB.class, "quiz.db").build();
            // Deletes every row of the FlashCard table, then the Question table, through the raw
            // database, so the screen is reopened with nothing to show.
            quizDb.getOpenHelper().getWritableDatabase().delete(tables[i], null, null);
            click(home.findViewById(buttons[i]));
            View screen = shown(home).getView();

            // With no rows, the question is blank, and revealing, pressing know and restarting
            // must still work and leave show-answer visible.
            assertEquals("", text(screen, R.id.question));
            click(screen, R.id.btn_show_answer);
            click(screen, R.id.btn_know);
            restartFromEndDialog();
            assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_show_answer).getVisibility());
            home.onBackPressed();
            idle();
        }
    }

    @Test
    public void onlyUsersWhoHaveNotPaidGetTheFullScreenAd() {
        MainActivity home = start();
        for (int button : new int[] {R.id.btn_cards, R.id.btn_dict}) {
            // Cleared before each click, so a non-null value afterwards can only come from opening
            // that screen.
            InterstitialAd.lastRequest = null;
            click(home.findViewById(button));
            assertNotNull(InterstitialAd.lastRequest);
            home.onBackPressed();
            idle();
        }

        // Storing "paid" = "yes" must stop the ad request on both screens.
        home.getSharedPreferences("share_pref", 0).edit().putString("paid", "yes").commit();
        for (int button : new int[] {R.id.btn_cards, R.id.btn_dict}) {
            InterstitialAd.lastRequest = null;
            click(home.findViewById(button));
            assertNull(InterstitialAd.lastRequest);
            home.onBackPressed();
            idle();
        }
    }

    /**
     * Takes the most recent alert dialog, so it must be called right after the last item was
     * passed. It checks the message and the positive label, then presses the neutral button, which
     * restarts from the first item.
     */
    private static void restartFromEndDialog() {
        AlertDialog end = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You have reached the last question", org.robolectric.Shadows.shadowOf(end).getMessage().toString());
        assertEquals("OK, GOT IT", end.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        click(end.getButton(DialogInterface.BUTTON_NEUTRAL));
    }

    private static List<String[]> shipped(String file) throws Exception {
        try (BufferedReader rows = new BufferedReader(new InputStreamReader(RuntimeEnvironment.getApplication().getAssets().open("databases/" + file)))) {
            // The -1 limit keeps trailing empty fields, so index 5 exists even when the last
            // columns of a row are blank.
            return rows.lines().map(line -> line.split("\t", -1)).collect(Collectors.toList());
        }
    }
}
