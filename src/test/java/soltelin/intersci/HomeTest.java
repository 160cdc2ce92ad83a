/*
 * Robolectric tests of the home screen and every way out of it: the tips strip, summary cards,
 * navigation buttons, toolbar menu, the topic and note lists, and the WebView note reader.
 * Screens.start builds MainActivity and shown reads the fragment in the container. Between steps,
 * a back press followed by idle returns to HomeFragment. Expected tip texts come from the
 * flash_cards.tsv asset, and notes read in WebViewActivity are checked through the counter on a
 * freshly started home screen.
 */
package soltelin.intersci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static soltelin.intersci.Screens.click;
import static soltelin.intersci.Screens.idle;
import static soltelin.intersci.Screens.nextStarted;
import static soltelin.intersci.Screens.open;
import static soltelin.intersci.Screens.shown;
import static soltelin.intersci.Screens.start;
import static soltelin.intersci.Screens.text;

import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.model.NotesArgs;
import app.navigation.Destination;
import app.quiz.AboutFragment;
import app.quiz.FlashCardFragment;
import app.quiz.HomeFragment;
import app.quiz.NotesFragment;
import app.quiz.QuestionsFragment;
import app.quiz.StatsFragment;
import app.quiz.TopicsFragment;

import com.google.android.gms.ads.AdView;
import com.zhuinden.simplestack.navigator.BackstackHost;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import soltelin.intersci.activities.MainActivity;
import soltelin.intersci.activities.WebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsBannerFlashCardStripAndCards() throws Exception {
        Map<String, String> shipped = new HashMap<>();
        try (BufferedReader cards = new BufferedReader(new InputStreamReader(RuntimeEnvironment.getApplication().getAssets().open("databases/flash_cards.tsv")))) {
            // Maps each title to its text; split without a limit drops trailing empty fields, and
            // a repeated title keeps its last text.
            cards.lines().map(line -> line.split("\t")).forEach(card -> shipped.put(card[0], card[1]));
        }
        MainActivity home = start();

        assertTrue(shown(home) instanceof HomeFragment);
        assertTrue(home.findViewById(R.id.adView) instanceof AdView);
        ViewGroup strip = home.findViewById(R.id.recyclerview);
        // Exactly five tip cards are laid out; each card's text must match the file's text for its
        // title, but which rows appear and in what order is not checked.
        assertEquals(5, strip.getChildCount());
        for (int i = 0; i < 5; i++) {
            View card = strip.getChildAt(i);
            assertEquals(shipped.get(text(card, R.id.card_title)), text(card, R.id.card_info));
        }
        // With no stored progress, every quiz counter and the notes counter read zero; they are
        // found through the window's decor view.
        assertEquals("Total Attempts - 0", text(home.getWindow().getDecorView(), R.id.qCard_attempts));
        assertEquals("Completed - 0", text(home.getWindow().getDecorView(), R.id.qCard_complete));
        assertEquals("Passes - 0", text(home.getWindow().getDecorView(), R.id.qCard_passes));
        assertEquals("Best Score - 0%", text(home.getWindow().getDecorView(), R.id.qCard_best));
        assertEquals("0 out of 8 Topics Covered", text(home.getWindow().getDecorView(), R.id.pCard_detail));
    }

    @Test
    public void tappingATipsCardShowsItUntilOk() {
        MainActivity home = start();
        View card = ((ViewGroup) home.findViewById(R.id.recyclerview)).getChildAt(0);

        click(card, R.id.cardView);

        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        // The dialog repeats the card's title and text, and btn_ok must dismiss it.
        assertEquals(text(card, R.id.card_title), text(tips.getWindow().getDecorView(), R.id.title));
        assertEquals(text(card, R.id.card_info), text(tips.getWindow().getDecorView(), R.id.info));
        click(tips.getWindow().getDecorView(), R.id.btn_ok);
        assertFalse(tips.isShowing());
    }

    @Test
    public void homeButtonsAndCardsReachTheirScreensAndBackReturnsHome() {
        MainActivity home = start();
        // ways and screens are parallel: clicking ways[i] must show screens[i], so both the notes
        // button and the notes card lead to TopicsFragment.
        int[] ways = {R.id.btn_notes, R.id.notes_card_linear_layout, R.id.btn_cards, R.id.btn_dict, R.id.quiz_details_linear_layout};
        Class<?>[] screens = {TopicsFragment.class, TopicsFragment.class, FlashCardFragment.class, QuestionsFragment.class, StatsFragment.class};
        for (int i = 0; i < ways.length; i++) {
            click(home.findViewById(ways[i]));
            assertEquals(screens[i], shown(home).getClass());
            home.onBackPressed();
            idle();
            assertTrue(shown(home) instanceof HomeFragment);
        }

        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        assertEquals("Settings", menu.getItem(0).getTitle());
        // Triggers the first toolbar item, titled Settings, as a tap would; idle lets the
        // transaction run before the fragment is read.
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        idle();
        assertTrue(shown(home) instanceof AboutFragment);
    }

    @Test
    public void aTopicShowsItsNotesAndANoteOpensInTheReader() {
        MainActivity home = start();
        click(home.findViewById(R.id.btn_notes));
        RecyclerView topics = home.findViewById(R.id.recyclerview);
        // Topics are listed in this fixed order, so child 1 is biology.
        assertEquals("physics biology chemistry", rows(topics));

        click(topics.getChildAt(1));

        NotesFragment notes = (NotesFragment) shown(home);
        // The chosen subject reaches NotesFragment as a NotesArgs parcelable under "FRAGMENT_KEY".
        assertEquals("biology", ((NotesArgs) notes.getArguments().getParcelable("FRAGMENT_KEY")).getSubject());
        RecyclerView list = notes.getView().findViewById(R.id.recyclerview);
        assertEquals("Cells Photosynthesis Human Digestion", rows(list));
        click(list.getChildAt(2));
        // Tapping the third note starts WebViewActivity with the note title in the "unit" extra.
        Intent reader = nextStarted();
        assertEquals(WebViewActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("Human Digestion", reader.getStringExtra("unit"));
    }

    @Test
    public void aTopicOutsideTheThreeListsNoNotes() {
        MainActivity home = start();
        // Looks up simple-stack's BackstackHost fragment by its tag so a Destination can be pushed
        // directly, skipping the topics list.
        BackstackHost host = (BackstackHost) home.getFragmentManager().findFragmentByTag("NAVIGATOR_BACKSTACK_HOST");

        // "Physics" is capitalised, unlike the listed "physics", and the notes screen for it must
        // show an empty list.
        host.backstack.goTo(new Destination("Physics"));
        idle();

        assertEquals(0, ((ViewGroup) shown(home).getView().findViewById(R.id.recyclerview)).getChildCount());
    }

    @Test
    public void readingNotesCountsEachNoteOnceOnTheHomeCard() {
        // Energy is read twice and Cells once; the home card must end at 2, so rereading a note
        // does not count again.
        for (String note : new String[] {"Energy", "Cells", "Energy"}) {
            WebViewActivity reader = open(WebViewActivity.class, new Intent().putExtra("unit", note));
            assertEquals(note, text(reader.getWindow().getDecorView(), R.id.toolbar_title));
            WebView page = reader.findViewById(R.id.webview);
            // Each note loads the HTML asset named after the unit.
            assertEquals("file:///android_asset/notes/" + note + ".html", shadowOf(page).getLastLoadedUrl());
            // The toolbar's up item must finish the reader.
            shadowOf(reader).clickMenuItem(android.R.id.home);
            assertTrue(reader.isFinishing());
        }

        // A new MainActivity is built so the card reads the progress stored by the readers.
        assertEquals("2 out of 8 Topics Covered", text(start().getWindow().getDecorView(), R.id.pCard_detail));
    }

    /**
     * Joins each attached child's title with single spaces, e.g. "physics biology chemistry"; an
     * empty list gives "".
     */
    private static String rows(ViewGroup list) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(i == 0 ? "" : " ").append(text(list.getChildAt(i), R.id.title));
        }
        return rows.toString();
    }
}
