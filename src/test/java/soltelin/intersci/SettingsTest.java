/*
 * Robolectric tests of the settings screen, reached through the toolbar's first menu item: the
 * version text, the theme dialog and its restart prompt, the about dialog, and the more-apps list.
 * The chosen theme is stored as "theme" in "share_pref". isLight reads android:isLightTheme from a
 * context's theme to tell whether dark styling reached a screen or dialog. openSettings and
 * chooseTheme chain the taps, and chooseTheme also checks the dialog's texts and that it closes.
 */
package soltelin.intersci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static soltelin.intersci.Screens.click;
import static soltelin.intersci.Screens.idle;
import static soltelin.intersci.Screens.nextStarted;
import static soltelin.intersci.Screens.open;
import static soltelin.intersci.Screens.shown;
import static soltelin.intersci.Screens.start;
import static soltelin.intersci.Screens.text;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.room.Room;

import dao.ProgressDao;

import model.ScoreItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import soltelin.intersci.activities.MainActivity;
import soltelin.intersci.activities.MoreAppsActivity;
import soltelin.intersci.activities.QuizActivity;
import soltelin.intersci.activities.QuizResultsActivity;
import soltelin.intersci.activities.ResultsAnalysisActivity;
import soltelin.intersci.activities.WebViewActivity;
import soltelin.intersci.database.UserProgressDB;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsShowTheVersionAndThreeButtons() {
        View settings = openSettings(start());

        assertEquals("version 55 build 10.3.f", text(settings, R.id.tv_app_ver));
        assertEquals("Theme About More Apps", text(settings, R.id.themeBtn) + " " + text(settings, R.id.abtBtn) + " " + text(settings, R.id.moreBtn));
    }

    @Test
    public void choosingDarkAndRestartingDarkensEveryScreenAndLightBringsItBack() {
        MainActivity home = start();
        // The Dark button stores "dark_theme" at once, before any restart.
        chooseTheme(home, R.id.btn_ok);
        assertEquals("dark_theme", home.getSharedPreferences("share_pref", 0).getString("theme", null));
        AlertDialog restart = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Restart to Apply Theme", shadowOf(restart).getTitle().toString());

        // The positive button finishes the home screen and starts a new one; opening that intent
        // gives the dark home.
        click(restart.getButton(DialogInterface.BUTTON_POSITIVE));

        assertTrue(home.isFinishing());
        Intent restarted = nextStarted();
        MainActivity darkHome = open(MainActivity.class, restarted);
        assertFalse(isLight(darkHome));
        ProgressDao progress = Room.databaseBuilder(home, UserProgressDB.class, "progress.db").allowMainThreadQueries().build().progressDao();
        // A stored score lets the results screen open; the same "unit" extra goes to every screen,
        // and WebViewActivity reads it as the note name.
        progress.insertScore(new ScoreItem(0, 60));
        Class<?>[] screens = {QuizActivity.class, QuizResultsActivity.class, ResultsAnalysisActivity.class, MoreAppsActivity.class, WebViewActivity.class};
        for (Class<?> screen : screens) {
            assertFalse(isLight(open((Class<? extends Activity>) screen, new Intent().putExtra("unit", "Cells"))));
        }

        chooseTheme(darkHome, R.id.btn_cancel);
        // Choosing Light and confirming the restart must bring back a light home screen.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(isLight(open(MainActivity.class, nextStarted())));
    }

    @Test
    public void cancellingTheRestartKeepsTheScreen() {
        MainActivity home = start();
        chooseTheme(home, R.id.btn_ok);

        // Declining the restart keeps the stored choice but nothing restarts, and the current home
        // stays light because the theme only takes effect on a rebuilt activity.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));

        assertEquals("dark_theme", home.getSharedPreferences("share_pref", 0).getString("theme", null));
        assertFalse(home.isFinishing());
        assertNull(nextStarted());
        assertTrue(isLight(home));
    }

    @Test
    public void aboutShowsTheAboutAndLicenceTextsInTheThemesStyle() {
        View settings = openSettings(start());
        click(settings, R.id.abtBtn);

        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("INFO", shadowOf(about).getTitle().toString());
        Context app = RuntimeEnvironment.getApplication();
        // The message is the about text, a blank line, then the licences text.
        assertEquals(app.getString(R.string.about_text) + "\n\n" + app.getString(R.string.licenses_text), shadowOf(about).getMessage().toString());
        assertTrue(isLight(about.getContext()));
        click(about.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(about.isShowing());

        // With dark_theme stored before a new home is built, the about dialog's context follows
        // the dark theme.
        app.getSharedPreferences("share_pref", 0).edit().putString("theme", "dark_theme").commit();
        click(openSettings(start()), R.id.abtBtn);
        assertFalse(isLight(ShadowAlertDialog.getLatestAlertDialog().getContext()));
    }

    @Test
    public void moreAppsShowsACardPerAppThatOpensItsLink() {
        click(openSettings(start()), R.id.moreBtn);
        Intent more = nextStarted();
        assertEquals(MoreAppsActivity.class.getName(), more.getComponent().getClassName());

        MoreAppsActivity apps = open(MoreAppsActivity.class, more);

        ViewGroup row = (ViewGroup) ((ViewGroup) apps.findViewById(R.id.recyclerview)).getChildAt(0);
        // The list's first child holds two app cards, and the second is the grammar app.
        assertEquals(2, row.getChildCount());
        assertEquals("English Grammar", text(row.getChildAt(1), R.id.main_title));
        assertNotNull(((ImageView) row.getChildAt(1).findViewById(R.id.main_image)).getDrawable());
        click(row.getChildAt(1));
        Intent link = nextStarted();
        // Tapping a card starts a view intent whose data is that app's link.
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/apps/english-grammar", link.getDataString());
        shadowOf(apps).clickMenuItem(android.R.id.home);
        assertTrue(apps.isFinishing());
    }

    private static View openSettings(MainActivity home) {
        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        // Triggers the first toolbar item as a tap would; idle runs the transaction so the
        // settings fragment can be read.
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        idle();
        return shown(home).getView();
    }

    /** Opens the theme dialog and presses btn_ok (dark) or btn_cancel (light). */
    private static void chooseTheme(MainActivity home, int button) {
        click(openSettings(home), R.id.themeBtn);
        Dialog themes = ShadowDialog.getLatestDialog();
        View dialog = themes.getWindow().getDecorView();
        // The four texts are joined with "|" so that a single assertion checks them all.
        assertEquals("Set Theme|Select the theme to use|Dark|Light", text(dialog, R.id.title) + "|" + text(dialog, R.id.info) + "|" + text(dialog, R.id.btn_ok) + "|" + text(dialog, R.id.btn_cancel));
        click(dialog, button);
        assertFalse(themes.isShowing());
    }

    private static boolean isLight(Context context) {
        TypedValue light = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.isLightTheme, light, true);
        // A non-zero value marks a light theme; if the attribute does not resolve, data stays 0
        // and the context counts as dark.
        return light.data != 0;
    }
}
