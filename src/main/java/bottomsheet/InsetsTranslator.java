package bottomsheet;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

public final class InsetsTranslator {
    public final View view;
    public WindowInsets lastInsets;
    public final int[] location = new int[2];
    public int offsetY;
    public int maxOffset;

    public InsetsTranslator(View view) {
        this.view = view;
    }

    /**
     * Moves the view back from its offset by the progress of the first running animation
     * whose type mask includes the keyboard (IME).
     */
    public final void onProgress(WindowInsetsCompat windowInsets, List<WindowInsetsAnimationCompat> runningAnimations) {
        for (WindowInsetsAnimationCompat animation : runningAnimations) {
            // Animations without the keyboard in their mask are skipped. If none match, the
            // translation is left as it was.
            if ((animation.getTypeMask() & WindowInsetsCompat.Type.ime()) == 0) {
                continue;
            }
            int startOffset = maxOffset;
            float fraction = animation.getInterpolatedFraction();
            // Example: maxOffset 200 and fraction 0.25 give round(-50) + 200 = 150. Fraction 1
            // gives 0, so the view ends untranslated.
            float translation = Math.round(fraction * (0 - startOffset)) + startOffset;
            view.setTranslationY(translation);
            // Only the first matching animation is applied.
            break;
        }
    }
}
