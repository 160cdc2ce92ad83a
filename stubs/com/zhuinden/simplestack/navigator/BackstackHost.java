// Stand-in for the backstack library's host fragment: a fragment with no view that holds the
// activity's backstack.
package com.zhuinden.simplestack.navigator;

import android.app.Fragment;

import com.zhuinden.simplestack.Backstack;

public final class BackstackHost extends Fragment {
    public Backstack backstack;
}
