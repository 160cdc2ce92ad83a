package bottomsheet;

import android.view.View;

import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.ranges.RangesKt;

/**
 * Drag callback for the sheet. It decides whether a view may be captured, bounds its vertical
 * position and picks the state to settle into on release, reading the behavior's fields directly.
 */
public final class BottomSheetDragCallback extends m3_2 {
    public final BottomSheetBehavior behavior;

    public BottomSheetDragCallback(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final boolean H(View child, int pointerId) {
        // No new capture while the behavior's L already equals the dragging state.
        if (behavior.L == BottomSheetBehavior.STATE_DRAGGING) {
            return false;
        }
        if (behavior.a0) {
            return false;
        }
        // While expanded, a drag by the active pointer is left to the nested scrolling view
        // as long as that view can still scroll up.
        if (behavior.L == BottomSheetBehavior.STATE_EXPANDED
                && behavior.Y == pointerId) {
            // V may be unset or may hold a cleared reference. In either case the scroll check is
            // skipped and capture goes on.
            View scrollingChild = behavior.V != null ? (View) behavior.V.get() : null;
            if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                // Let the content scroll up
                return false;
            }
        }

        System.currentTimeMillis();
        // Only the sheet's own view may be captured.
        return behavior.U != null && behavior.U.get() == child;
    }

    @Override
    public final void u(View changedView, int left, int top) {
        // Only the new top is forwarded. Left never changes because a() pins it.
        behavior.u(top);
    }

    @Override
    public final void t(int state) {
        // The dragging state reaches the behavior only when K is set. Any other drag state
        // reported here is dropped.
        if (state == BottomSheetBehavior.STATE_DRAGGING && behavior.K) {
            behavior.D(BottomSheetBehavior.STATE_DRAGGING);
        }
    }

    @Override
    public final void v(View releasedChild, float xVelocity, float yVelocity) {
        int targetState;
        if (yVelocity < 0) { // Moving up
            // With b_3 set, an upward fling always expands. Otherwise a top still below E only
            // reaches half-expanded. Example: with E 400, a top of 600 gives half-expanded and a
            // top of 300 gives expanded.
            if (!behavior.b_3) {
                int currentTop = releasedChild.getTop();
                System.currentTimeMillis();
                if (currentTop > behavior.E) {
                    targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                } else {
                    targetState = BottomSheetBehavior.STATE_EXPANDED;
                }
            } else {
                targetState = BottomSheetBehavior.STATE_EXPANDED;
            }
        } else if (behavior.I && behavior.E(releasedChild, yVelocity)) {
            if (Math.abs(xVelocity) < Math.abs(yVelocity)
                    && yVelocity > behavior.d) {
                // Moving fast towards the bottom.
                targetState = BottomSheetBehavior.STATE_HIDDEN;
            } else if (releasedChild.getTop() > (behavior.x() + behavior.T) / 2) {
                // Released in the lower half of the range.
                targetState = BottomSheetBehavior.STATE_HIDDEN;
            } else {
                // The nearer of x() and E wins, and b_3 forces expanded. A tie goes to
                // half-expanded because the comparison is strict.
                if (behavior.b_3 ||
                        Math.abs(releasedChild.getTop() - behavior.x())
                                < Math.abs(releasedChild.getTop() - behavior.E)) {
                    targetState = BottomSheetBehavior.STATE_EXPANDED;
                } else {
                    targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                }
            }
        } else if (yVelocity == 0.f || Math.abs(xVelocity) > Math.abs(yVelocity)) {
            // No vertical velocity or a mostly horizontal swipe: settle at the nearest height.
            int currentTop = releasedChild.getTop();
            // The nearer of D and G wins, and a tie goes to collapsed. Example: top 250, D 100, G
            // 500 gives 150 < 250, so expanded.
            if (behavior.b_3) {
                if (Math.abs(currentTop - behavior.D) < Math.abs(currentTop - behavior.G)) {
                    targetState = BottomSheetBehavior.STATE_EXPANDED;
                } else {
                    targetState = BottomSheetBehavior.STATE_COLLAPSED;
                }
            } else {
                if (currentTop < behavior.E) {
                    if (currentTop < Math.abs(currentTop - behavior.G)) {
                        targetState = BottomSheetBehavior.STATE_EXPANDED;
                    } else {
                        targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                    }
                } else {
                    if (Math.abs(currentTop - behavior.E)
                            < Math.abs(currentTop - behavior.G)) {
                        targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                    } else {
                        targetState = BottomSheetBehavior.STATE_COLLAPSED;
                    }
                }
            }
        } else { // Moving Down
            int currentTop;
            // currentTop is only assigned when b_3 is clear. With b_3 set, collapsed is chosen
            // without reading it.
            if (!behavior.b_3
                    && Math.abs((currentTop = releasedChild.getTop()) - behavior.E)
                            < Math.abs(currentTop - behavior.G)) {
                targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
            } else {
                targetState = BottomSheetBehavior.STATE_COLLAPSED;
            }
        }
        behavior.getClass();
        // Every branch above assigns targetState, so F always receives a state.
        behavior.F(targetState, releasedChild, true);
    }

    @Override
    public final int b(View child, int top) {
        // Vertical position is bounded by x() and o() through RangesKt.coerceIn.
        return RangesKt.coerceIn(top, behavior.x(), o());
    }

    @Override
    public final int a(View child, int left) {
        // Returning the current left stops any sideways movement.
        return child.getLeft();
    }

    @Override
    public final int o() {
        if (behavior.I) {
            return behavior.T;
        } else {
            return behavior.G;
        }
    }
}
