// Stand-in for AppCompatActivity (an AAR, not on this class path): a framework Activity whose
// support action bar is the framework's Toolbar action bar.
package appcompat;

import android.app.Activity;

import actionbar.SupportActionBar;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.Toolbar;

public class CompatActivity extends Activity {
    public final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher();

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public SupportActionBar getSupportActionBar() {
        return getActionBar() == null ? null : new SupportActionBar(getActionBar());
    }

    /** Back goes to the callbacks first, then pops the fragment back stack, as in AppCompat. */
    @Override
    public void onBackPressed() {
        if (!onBackPressedDispatcher.onBackPressed() && !getFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }
}
