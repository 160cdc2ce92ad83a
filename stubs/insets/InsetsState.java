// Stand-in for androidx.core's WindowInsetsCompat: the framework's WindowInsets.
package insets;

import android.view.WindowInsets;

public final class InsetsState {
    public final WindowInsets insets;

    public InsetsState(WindowInsets insets) {
        this.insets = insets;
    }
}
