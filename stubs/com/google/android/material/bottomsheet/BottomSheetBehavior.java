// Stand-in for the Material Components bottom sheet behavior (an AAR, not on this class path),
// with the members its drag callback and saved state read. It keeps the sheet's state and
// offsets, decides whether a release hides the sheet, and moves the sheet view to the offset of a
// state. The sheet is moved at once; there is no settling animation here.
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
    public int state = STATE_COLLAPSED;
    /** The sheet view, and the nested scrolling view inside it. */
    public WeakReference<View> viewRef;
    public WeakReference<View> nestedScrollingChildRef;
    /** The active pointer, and whether it touches the nested scrolling view. */
    public int activePointerId = -1;
    public boolean touchingScrollingChild;
    public boolean draggable = true;
    public boolean hideable;
    public boolean fitToContents = true;
    public boolean skipCollapsed;
    public int peekHeight;
    /** Top offsets: expanded when fitting its contents, half expanded, collapsed; and the parent's height. */
    public int fitToContentsOffset;
    public int halfExpandedOffset;
    public int collapsedOffset;
    public int parentHeight;
    /** The downward fling speed, in pixels a second, over which a hideable sheet hides. */
    public int significantVelocityThreshold = 500;

    /** The expanded offset: the contents' top when the sheet fits them, else the parent's top. */
    public int getExpandedOffset() {
        return fitToContents ? fitToContentsOffset : 0;
    }

    /** The sheet moved to top; this project registers no slide listeners. */
    public void dispatchOnSlide(int top) {
    }

    public void setStateInternal(int state) {
        this.state = state;
    }

    /** Whether a sheet released with this downward speed should hide rather than collapse. */
    public boolean shouldHide(View child, float yVelocity) {
        if (skipCollapsed) {
            return true;
        }
        if (child.getTop() < collapsedOffset) {
            return false;
        }
        float travelledTo = child.getTop() + yVelocity * RELEASE_TRAVEL_SECONDS;
        return travelledTo - collapsedOffset > peekHeight / 2f;
    }

    /** Moves the sheet to the offset of state, and takes that state. */
    public void startSettling(View child, int state, boolean isReleasingView) {
        int top;
        if (state == STATE_EXPANDED) {
            top = getExpandedOffset();
        } else if (state == STATE_HALF_EXPANDED) {
            top = halfExpandedOffset;
        } else if (state == STATE_HIDDEN) {
            top = parentHeight;
        } else {
            top = collapsedOffset;
        }
        child.offsetTopAndBottom(top - child.getTop());
        setStateInternal(state);
    }
}
