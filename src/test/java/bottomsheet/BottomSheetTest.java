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
import android.view.WindowInsetsAnimation;
import android.widget.ScrollView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import insets.InsetsAnimation;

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
        behavior.U = new WeakReference<>(sheet);
        behavior.b_3 = false;
        behavior.E = 400;
        behavior.G = 700;
        behavior.T = 1000;
        behavior.e = 300;
    }

    @Test
    public void onlyTheSheetIsCapturedAndNotWhileDraggingOrWhileItsListCanScrollUp() {
        assertTrue(callback.H(sheet, 0));
        assertFalse(callback.H(new View(context), 0));
        behavior.L = STATE_DRAGGING;
        assertFalse(callback.H(sheet, 0));

        ScrollView list = new ScrollView(context);
        View rows = new View(context);
        rows.setMinimumHeight(2000);
        list.addView(rows);
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 500);
        list.scrollTo(0, 300);
        behavior.V = new WeakReference<>(list);
        behavior.L = STATE_EXPANDED;
        behavior.Y = 7;
        assertFalse(callback.H(sheet, 7));
        assertTrue(callback.H(sheet, 3));
        list.scrollTo(0, 0);
        assertTrue(callback.H(sheet, 7));
    }

    @Test
    public void dragsStayBetweenTheExpandedOffsetAndTheRangeWithNoSidewaysMove() {
        sheet.layout(30, 500, 130, 700);
        assertEquals(0, callback.b(sheet, -50));
        assertEquals(700, callback.b(sheet, 900));
        behavior.I = true;
        assertEquals(1000, callback.b(sheet, 1200));
        behavior.b_3 = true;
        behavior.D = 100;
        assertEquals(100, callback.b(sheet, 50));
        assertEquals(30, callback.a(sheet, 80));
    }

    @Test
    public void aReleaseSettlesAtTheStateItsSpeedAndPlacePick() {
        assertEquals(STATE_EXPANDED, release(300, -3000));
        assertEquals(STATE_HALF_EXPANDED, release(450, 0));
        assertEquals(STATE_EXPANDED, release(100, 0));
        assertEquals(STATE_COLLAPSED, release(650, 0));
        assertEquals(STATE_COLLAPSED, release(700, 5000));

        behavior.I = true;
        assertEquals(STATE_HIDDEN, release(700, 5000));
    }

    @Test
    public void savedStateReadsBackEachFlagUnderItsOwnName() {
        behavior.L = STATE_HALF_EXPANDED;
        behavior.I = true;
        behavior.J = true;
        Parcel parcel = Parcel.obtain();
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
        WindowInsetsAnimation bars = new WindowInsetsAnimation(WindowInsets.Type.statusBars(), null, 300);
        bars.setFraction(0.5f);
        translator.onProgress(null, Arrays.asList(new InsetsAnimation(bars)));
        assertEquals(77f, sheet.getTranslationY(), 0f);

        WindowInsetsAnimation keyboard = new WindowInsetsAnimation(WindowInsets.Type.ime(), null, 300);
        keyboard.setFraction(0.25f);
        WindowInsetsAnimation later = new WindowInsetsAnimation(WindowInsets.Type.ime(), null, 300);
        translator.onProgress(null, Arrays.asList(new InsetsAnimation(bars), new InsetsAnimation(keyboard), new InsetsAnimation(later)));
        assertEquals(150f, sheet.getTranslationY(), 0f);
    }

    private int release(int top, float yVelocity) {
        sheet.layout(0, top, 100, top + 300);
        callback.v(sheet, 0, yVelocity);
        return behavior.L;
    }
}
