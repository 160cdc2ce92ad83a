// Stand-in for the AndroidX Fragment (an AAR, not on this class path): the framework's
// android.app.Fragment, with the one member it lacks.
package androidx.fragment.app;

import android.content.Context;

public class Fragment extends android.app.Fragment {

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }
}
