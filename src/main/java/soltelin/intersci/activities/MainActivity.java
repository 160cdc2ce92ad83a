package soltelin.intersci.activities;

import soltelin.intersci.R;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.prefs.UserPrefs;
import app.quiz.AboutFragment;
import app.quiz.HomeFragment;
import app.quiz.NotesFragment;

import com.zhuinden.simplestack.Backstack;
import com.zhuinden.simplestack.navigator.BackstackHost;

import kotlin.jvm.internal.Intrinsics;

/**
 * The start: the home screen under a toolbar, and the host of both navigations. The home
 * screen's directions replace it in the container; the backstack under
 * "NAVIGATOR_BACKSTACK_HOST" shows a tapped topic's notes. The toolbar's one menu item opens the
 * settings.
 */
public final class MainActivity extends AppCompatActivity {
    public static final String BACKSTACK_HOST_TAG = "NAVIGATOR_BACKSTACK_HOST";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserPrefs themePrefs = new UserPrefs(this, 1);
        // As in the other screens: any name other than the light one gives DarkTheme.
        setTheme(Intrinsics.areEqual(themePrefs.getTheme(), getString(R.string.theme_light)) ? R.style.AppTheme : R.style.DarkTheme);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView screenTitle = toolbar.findViewById(R.id.toolbar_title);
        screenTitle.setText(getString(R.string.app_name));
        screenTitle.setTextColor(ContextCompat.getColor(this, R.color.white));

        FragmentManager fragments = getFragmentManager();
        BackstackHost backstackHost = (BackstackHost) fragments.findFragmentByTag(BACKSTACK_HOST_TAG);
        if (backstackHost == null) {
            backstackHost = new BackstackHost();
            fragments.beginTransaction().add(backstackHost, BACKSTACK_HOST_TAG).commitNow();
        }
        backstackHost.backstack = new Backstack(this::showNotes);
        if (savedInstanceState == null) {
            fragments.beginTransaction().add(R.id.container, new HomeFragment()).commit();
        }
    }

    /** Shows the notes of the topic that key names. */
    private void showNotes(Object key) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("FRAGMENT_KEY", (Parcelable) key);
        NotesFragment notes = new NotesFragment();
        notes.setArguments(arguments);
        show(notes);
    }

    private void show(Fragment screen) {
        getFragmentManager().beginTransaction().replace(R.id.container, screen).addToBackStack(null).commit();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        menu.add("Settings");
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        show(new AboutFragment());
        return true;
    }
}
