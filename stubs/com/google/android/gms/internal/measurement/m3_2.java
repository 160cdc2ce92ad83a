// Stand-in under a shortened name for the base of a ViewDragHelper callback.
package com.google.android.gms.internal.measurement;

import android.view.View;

public abstract class m3_2 {

    /** Whether the pointer may capture (drag) the view. */
    public abstract boolean H(View child, int pointerId);

    /** The captured view moved to left, top. */
    public void u(View changedView, int left, int top) {
    }

    /** The drag state changed. */
    public void t(int state) {
    }

    /** The captured view was released with the given velocities. */
    public void v(View releasedChild, float xVelocity, float yVelocity) {
    }

    /** Bounds the vertical position of a dragged view. */
    public int b(View child, int top) {
        return 0;
    }

    /** Bounds the horizontal position of a dragged view. */
    public int a(View child, int left) {
        return 0;
    }

    /** The vertical range a view may be dragged over. */
    public int o() {
        return 0;
    }
}
