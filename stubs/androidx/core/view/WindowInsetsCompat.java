// Stand-in for androidx.core's WindowInsetsCompat: its inset types are the framework's.
package androidx.core.view;

import android.view.WindowInsets;

public final class WindowInsetsCompat {
    public static final class Type {
        public static int ime() {
            return WindowInsets.Type.ime();
        }
    }
}
