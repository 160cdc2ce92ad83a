// Stand-in for androidx.customview's ViewDragHelper: its Callback, which a drag callback extends.
package androidx.customview.widget;

import android.view.View;

public final class ViewDragHelper {
    public abstract static class Callback {
        /** Whether the pointer may capture (drag) the view. */
        public abstract boolean tryCaptureView(View child, int pointerId);

        /** The captured view moved to left, top. */
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        }

        /** The drag state changed. */
        public void onViewDragStateChanged(int state) {
        }

        /** The captured view was released with the given velocities. */
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
        }

        /** Bounds the vertical position of a dragged view. */
        public int clampViewPositionVertical(View child, int top, int dy) {
            return 0;
        }

        /** Bounds the horizontal position of a dragged view. */
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return 0;
        }

        /** The vertical range a view may be dragged over. */
        public int getViewVerticalDragRange(View child) {
            return 0;
        }
    }
}
