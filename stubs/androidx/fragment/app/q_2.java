// Stand-in for the AndroidX Fragment (an AAR, not on this class path): the framework's
// android.app.Fragment under the short names the decompiled callers use.
package androidx.fragment.app;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class q_2 extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    /** The view hook; a screen overrides this or {@link #v}. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return v(inflater, container);
    }

    public View v(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public final Context j() {
        return getContext();
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final Context H() {
        return requireContext();
    }

    public final String q(int resId) {
        return getString(resId);
    }

    public final Resources n() {
        return getResources();
    }

    public final void L(Intent intent) {
        startActivity(intent);
    }
}
