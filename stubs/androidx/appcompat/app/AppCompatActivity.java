// Stand-in for AppCompatActivity (an AAR, not on this class path): a framework Activity whose
// support action bar is the framework's Toolbar action bar.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.res.TypedArray;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {
    private final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher();

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    /**
     * The theme's action bar style gives the bar's display options. AppCompat does not do this;
     * this project's themes turn the bar's own title off, so that only toolbar_title shows.
     */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        TypedArray style = obtainStyledAttributes(null, new int[] {android.R.attr.displayOptions}, android.R.attr.actionBarStyle, 0);
        int displayOptions = style.getInt(0, 0);
        style.recycle();
        if (displayOptions != 0) {
            getActionBar().setDisplayOptions(displayOptions);
        }
    }

    public ActionBar getSupportActionBar() {
        return getActionBar() == null ? null : new ActionBar(getActionBar());
    }

    /** Back goes to the callbacks first, then pops the fragment back stack, as in AppCompat. */
    @Override
    public void onBackPressed() {
        if (!onBackPressedDispatcher.onBackPressed() && !getFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }
}
