// Stand-in for AppCompat's ActionBar: hands on to the framework's android.app.ActionBar.
package actionbar;

import android.app.ActionBar;

public final class SupportActionBar {
    public final ActionBar actionBar;

    public SupportActionBar(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void enableHomeAsUp() {
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
}
