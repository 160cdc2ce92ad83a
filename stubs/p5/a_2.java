// Stand-in under a shortened name for the backstack library's host fragment: a fragment with no
// view that holds the activity's backstack.
package p5;

import android.app.Fragment;

import o5.c_2;

public final class a_2 extends Fragment {
    public c_2 v;
}
