/*
 * Robolectric tests of the bottom sheet's drag callback, saved state and keyboard insets
 * translator. They set the behavior's fields directly and read back the state, offsets and
 * translation. JUnit builds a new instance for each test, so every test starts from the
 * initializer's layout: half expanded at 400, collapsed at 700, parent height 1000, peek 300.
 */
package bottomsheet;

import static com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED;
import static com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_DRAGGING;
import static com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED;
import static com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED;
import static com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;
import android.view.AbsSavedState;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ScrollView;

import androidx.core.view.WindowInsetsAnimationCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final View sheet = new View(context);
    private final BottomSheetBehavior behavior = new BottomSheetBehavior();
    private final BottomSheetDragCallback callback = new BottomSheetDragCallback(behavior);

    {
        behavior.viewRef = new WeakReference<>(sheet);
        behavior.fitToContents = false;
        behavior.halfExpandedOffset = 400;
        behavior.collapsedOffset = 700;
        behavior.parentHeight = 1000;
        behavior.peekHeight = 300;
    }

    @Test
    public void onlyTheSheetIsCapturedAndNotWhileDraggingOrWhileItsListCanScrollUp() {
        // Pointer 0 on the sheet is captured. Any other view is refused, and so is the sheet once
        // a drag is under way.
        assertTrue(callback.tryCaptureView(sheet, 0));
        assertFalse(callback.tryCaptureView(new View(context), 0));
        behavior.state = STATE_DRAGGING;
        assertFalse(callback.tryCaptureView(sheet, 0));

        ScrollView list = new ScrollView(context);
        View rows = new View(context);
        rows.setMinimumHeight(2000);
        list.addView(rows);
        // The list is 500 high over 2000 of content, so when scrolled to 300 it can still scroll
        // up.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 500);
        list.scrollTo(0, 300);
        behavior.nestedScrollingChildRef = new WeakReference<>(list);
        behavior.state = STATE_EXPANDED;
        behavior.activePointerId = 7;
        // While the list can scroll up, the active pointer 7 is refused, while another pointer (3)
        // may still take the sheet. At scroll 0, pointer 7 is accepted again.
        assertFalse(callback.tryCaptureView(sheet, 7));
        assertTrue(callback.tryCaptureView(sheet, 3));
        list.scrollTo(0, 0);
        assertTrue(callback.tryCaptureView(sheet, 7));
    }

    @Test
    public void dragsStayBetweenTheExpandedOffsetAndTheRangeWithNoSidewaysMove() {
        sheet.layout(30, 500, 130, 700);
        // Laid out at 500 to 700, the sheet's left edge is 30. Tops clamp to 0 at the top and to
        // 700 below, or to 1000 once hideable. With fitToContents the floor becomes 100, and a
        // sideways move to 80 stays at 30.
        assertEquals(0, callback.clampViewPositionVertical(sheet, -50, 0));
        assertEquals(700, callback.clampViewPositionVertical(sheet, 900, 0));
        behavior.hideable = true;
        assertEquals(1000, callback.clampViewPositionVertical(sheet, 1200, 0));
        behavior.fitToContents = true;
        behavior.fitToContentsOffset = 100;
        assertEquals(100, callback.clampViewPositionVertical(sheet, 50, 0));
        assertEquals(30, callback.clampViewPositionHorizontal(sheet, 80, 0));
    }

    @Test
    public void aReleaseSettlesAtTheStateItsSpeedAndPlacePick() {
        // An upward fling expands. At rest, 450 is nearer 400 than 700 and half-expands, 100 is
        // nearer 0 and expands, and 650 collapses. A downward fling collapses, or hides if
        // hideable.
        assertEquals(STATE_EXPANDED, release(300, -3000));
        assertEquals(STATE_HALF_EXPANDED, release(450, 0));
        assertEquals(STATE_EXPANDED, release(100, 0));
        assertEquals(STATE_COLLAPSED, release(650, 0));
        assertEquals(STATE_COLLAPSED, release(700, 5000));

        behavior.hideable = true;
        assertEquals(STATE_HIDDEN, release(700, 5000));
    }

    @Test
    public void savedStateReadsBackEachFlagUnderItsOwnName() {
        behavior.state = STATE_HALF_EXPANDED;
        behavior.hideable = true;
        behavior.skipCollapsed = true;
        Parcel parcel = Parcel.obtain();
        // The parcel is rewound to 0 so the creator reads from the start. peekHeight 300 and
        // fitToContents false come from the initializer.
        new BottomSheetSavedState(AbsSavedState.EMPTY_STATE, behavior).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        BottomSheetSavedState restored = BottomSheetSavedState.CREATOR.createFromParcel(parcel);

        assertEquals(STATE_HALF_EXPANDED, restored.state);
        assertEquals(300, restored.peekHeight);
        assertTrue(restored.hideable);
        assertFalse(restored.fitToContents);
        assertTrue(restored.skipCollapsed);
    }

    @Test
    public void theViewFollowsOnlyTheFirstKeyboardAnimation() {
        InsetsTranslator translator = new InsetsTranslator(sheet);
        translator.maxOffset = 200;
        sheet.setTranslationY(77);
        // A status-bars animation is ignored, so the translation of 77 set beforehand stays.
        WindowInsetsAnimationCompat bars = new WindowInsetsAnimationCompat(WindowInsets.Type.statusBars(), null, 300);
        bars.setFraction(0.5f);
        translator.onProgress(null, Arrays.asList(bars));
        assertEquals(77f, sheet.getTranslationY(), 0f);

        WindowInsetsAnimationCompat keyboard = new WindowInsetsAnimationCompat(WindowInsets.Type.ime(), null, 300);
        keyboard.setFraction(0.25f);
        WindowInsetsAnimationCompat later = new WindowInsetsAnimationCompat(WindowInsets.Type.ime(), null, 300);
        translator.onProgress(null, Arrays.asList(bars, keyboard, later));
        // 150 equals maxOffset 200 times (1 − 0.25), which matches the first keyboard animation's
        // fraction.
        assertEquals(150f, sheet.getTranslationY(), 0f);
    }

    /**
     * Lays out the 300-high sheet with its top at the given position, releases it at that speed,
     * and returns the state the behavior settles in.
     */
    private int release(int top, float yVelocity) {
        sheet.layout(0, top, 100, top + 300);
        callback.onViewReleased(sheet, 0, yVelocity);
        return behavior.state;
    }
}
