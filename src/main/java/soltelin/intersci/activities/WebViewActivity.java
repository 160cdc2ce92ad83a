/*
 * Opens one note: it applies the saved theme, puts the note's name in the toolbar, loads the
 * note's HTML page from assets into a WebView, and writes the name to the progress database so the
 * note counts as read.
 */
package soltelin.intersci.activities;

import soltelin.intersci.R;
import soltelin.intersci.database.UserProgressDB;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.prefs.UserPrefs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows one note, named by the extra under the key R.string.unit, from its page in
 * assets/notes, and records the note as read.
 */
public final class WebViewActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserPrefs themePrefs = new UserPrefs(this, 1);
        // setTheme has to come before setContentView, or the layout is inflated with the theme
        // that was already in place.
        setTheme(Intrinsics.areEqual(themePrefs.getTheme(), getString(R.string.theme_light)) ? R.style.AppTheme : R.style.DarkTheme);
        setContentView(R.layout.activity_webview);
        String note = getIntent().getStringExtra(getString(R.string.unit));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView screenTitle = toolbar.findViewById(R.id.toolbar_title);
        screenTitle.setText(note);
        screenTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        WebView page = findViewById(R.id.webview);
        // Uri.encode percent-escapes the name, so a note called "Cell Biology" loads
        // notes/Cell%20Biology.html.
        page.loadUrl("file:///android_asset/notes/" + Uri.encode(note) + ".html");

        // Main-thread queries are allowed because the insert below runs inside onCreate; without
        // this, TopicsDao's assertNotMainThread would throw. The database is closed right after
        // its single write.
        RoomDatabase.Builder builder = Room.databaseBuilder(this, UserProgressDB.class, getString(R.string.progress_database));
        builder.allowMainThreadQueries();
        UserProgressDB progressDB = (UserProgressDB) builder.build();
        progressDB.topicsDao().insert(note);
        progressDB.close();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the note.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
