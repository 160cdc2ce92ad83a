package bottomsheet;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.ranges.RangesKt;

/**
 * Drag callback for the sheet. It decides whether a view may be captured, bounds its vertical
 * position and picks the state to settle into on release, reading the behavior's fields directly.
 */
public final class BottomSheetDragCallback extends ViewDragHelper.Callback {
    public final BottomSheetBehavior behavior;

    public BottomSheetDragCallback(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // No new capture while the behavior's state already equals the dragging state.
        if (behavior.state == BottomSheetBehavior.STATE_DRAGGING) {
            return false;
        }
        if (behavior.touchingScrollingChild) {
            return false;
        }
        // While expanded, a drag by the active pointer is left to the nested scrolling view
        // as long as that view can still scroll up.
        if (behavior.state == BottomSheetBehavior.STATE_EXPANDED
                && behavior.activePointerId == pointerId) {
            // nestedScrollingChildRef may be unset or may hold a cleared reference. In either case
            // the scroll check is skipped and capture goes on.
            View scrollingChild = behavior.nestedScrollingChildRef != null ? behavior.nestedScrollingChildRef.get() : null;
            if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                // Let the content scroll up
                return false;
            }
        }

        // Only the sheet's own view may be captured.
        return behavior.viewRef != null && behavior.viewRef.get() == child;
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        // Only the new top is forwarded. Left never changes because clampViewPositionHorizontal()
        // pins it.
        behavior.dispatchOnSlide(top);
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        // The dragging state reaches the behavior only when draggable is set. Any other drag state
        // reported here is dropped.
        if (state == BottomSheetBehavior.STATE_DRAGGING && behavior.draggable) {
            behavior.setStateInternal(BottomSheetBehavior.STATE_DRAGGING);
        }
    }

    @Override
    public final void onViewReleased(View releasedChild, float xVelocity, float yVelocity) {
        int targetState;
        if (yVelocity < 0) { // Moving up
            // With fitToContents set, an upward fling always expands. Otherwise a top still below
            // halfExpandedOffset only reaches half-expanded. Example: with halfExpandedOffset 400,
            // a top of 600 gives half-expanded and a top of 300 gives expanded.
            if (!behavior.fitToContents) {
                int currentTop = releasedChild.getTop();
                if (currentTop > behavior.halfExpandedOffset) {
                    targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                } else {
                    targetState = BottomSheetBehavior.STATE_EXPANDED;
                }
            } else {
                targetState = BottomSheetBehavior.STATE_EXPANDED;
            }
        } else if (behavior.hideable && behavior.shouldHide(releasedChild, yVelocity)) {
            if (Math.abs(xVelocity) < Math.abs(yVelocity)
                    && yVelocity > behavior.significantVelocityThreshold) {
                // Moving fast towards the bottom.
                targetState = BottomSheetBehavior.STATE_HIDDEN;
            } else if (releasedChild.getTop() > (behavior.getExpandedOffset() + behavior.parentHeight) / 2) {
                // Released in the lower half of the range.
                targetState = BottomSheetBehavior.STATE_HIDDEN;
            } else {
                // The nearer of getExpandedOffset() and halfExpandedOffset wins, and fitToContents
                // forces expanded. A tie goes to half-expanded because the comparison is strict.
                if (behavior.fitToContents ||
                        Math.abs(releasedChild.getTop() - behavior.getExpandedOffset())
                                < Math.abs(releasedChild.getTop() - behavior.halfExpandedOffset)) {
                    targetState = BottomSheetBehavior.STATE_EXPANDED;
                } else {
                    targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                }
            }
        } else if (yVelocity == 0.f || Math.abs(xVelocity) > Math.abs(yVelocity)) {
            // No vertical velocity or a mostly horizontal swipe: settle at the nearest height.
            int currentTop = releasedChild.getTop();
            // The nearer of fitToContentsOffset and collapsedOffset wins, and a tie goes to
            // collapsed. Example: top 250, fitToContentsOffset 100, collapsedOffset 500 gives
            // 150 < 250, so expanded.
            if (behavior.fitToContents) {
                if (Math.abs(currentTop - behavior.fitToContentsOffset) < Math.abs(currentTop - behavior.collapsedOffset)) {
                    targetState = BottomSheetBehavior.STATE_EXPANDED;
                } else {
                    targetState = BottomSheetBehavior.STATE_COLLAPSED;
                }
            } else {
                if (currentTop < behavior.halfExpandedOffset) {
                    if (currentTop < Math.abs(currentTop - behavior.collapsedOffset)) {
                        targetState = BottomSheetBehavior.STATE_EXPANDED;
                    } else {
                        targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                    }
                } else {
                    if (Math.abs(currentTop - behavior.halfExpandedOffset)
                            < Math.abs(currentTop - behavior.collapsedOffset)) {
                        targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                    } else {
                        targetState = BottomSheetBehavior.STATE_COLLAPSED;
                    }
                }
            }
        } else { // Moving Down
            int currentTop;
            // currentTop is only assigned when fitToContents is clear. With fitToContents set,
            // collapsed is chosen without reading it.
            if (!behavior.fitToContents
                    && Math.abs((currentTop = releasedChild.getTop()) - behavior.halfExpandedOffset)
                            < Math.abs(currentTop - behavior.collapsedOffset)) {
                targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
            } else {
                targetState = BottomSheetBehavior.STATE_COLLAPSED;
            }
        }
        // Every branch above assigns targetState, so startSettling always receives a state.
        behavior.startSettling(releasedChild, targetState, true);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        // Vertical position is bounded by getExpandedOffset() and getViewVerticalDragRange()
        // through RangesKt.coerceIn.
        return RangesKt.coerceIn(top, behavior.getExpandedOffset(), getViewVerticalDragRange(child));
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        // Returning the current left stops any sideways movement.
        return child.getLeft();
    }

    @Override
    public final int getViewVerticalDragRange(View child) {
        if (behavior.hideable) {
            return behavior.parentHeight;
        } else {
            return behavior.collapsedOffset;
        }
    }
}
