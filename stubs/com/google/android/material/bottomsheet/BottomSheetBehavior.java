// Stand-in for the Material Components bottom sheet behavior (an AAR, not on this class path),
// under the short member names its drag callback and saved state read. It keeps the sheet's
// state and offsets, decides whether a release hides the sheet, and moves the sheet view to
// the offset of a state. The sheet is moved at once; there is no settling animation here.
package com.google.android.material.bottomsheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class BottomSheetBehavior {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_HALF_EXPANDED = 6;

    /** How far a release is thought to carry the sheet: its speed times this many seconds. */
    private static final float RELEASE_TRAVEL_SECONDS = 0.1f;

    /** The state. */
    public int L = STATE_COLLAPSED;
    /** The sheet view, and the nested scrolling view inside it. */
    public WeakReference<View> U;
    public WeakReference<View> V;
    /** The active pointer, and whether it touches the nested scrolling view. */
    public int Y = -1;
    public boolean a0;
    /** Draggable, hideable, fit to contents, skip collapsed. */
    public boolean K = true;
    public boolean I;
    public boolean b_3 = true;
    public boolean J;
    /** The peek height. */
    public int e;
    /** Top offsets: expanded when fitting its contents, half expanded, collapsed; and the parent's height. */
    public int D;
    public int E;
    public int G;
    public int T;
    /** The downward fling speed, in pixels a second, over which a hideable sheet hides. */
    public float d = 500f;

    /** The expanded offset: the contents' top when the sheet fits them, else the parent's top. */
    public int x() {
        return b_3 ? D : 0;
    }

    /** The sheet moved to top; this project registers no slide listeners. */
    public void u(int top) {
    }

    /** Sets the state. */
    public void D(int state) {
        L = state;
    }

    /** Whether a sheet released with this downward speed should hide rather than collapse. */
    public boolean E(View child, float yVelocity) {
        if (J) {
            return true;
        }
        if (child.getTop() < G) {
            return false;
        }
        float travelledTo = child.getTop() + yVelocity * RELEASE_TRAVEL_SECONDS;
        return travelledTo - G > e / 2f;
    }

    /** Moves the sheet to the offset of state, and takes that state. */
    public void F(int state, View child, boolean animate) {
        int top;
        if (state == STATE_EXPANDED) {
            top = x();
        } else if (state == STATE_HALF_EXPANDED) {
            top = E;
        } else if (state == STATE_HIDDEN) {
            top = T;
        } else {
            top = G;
        }
        child.offsetTopAndBottom(top - child.getTop());
        D(state);
    }
}
