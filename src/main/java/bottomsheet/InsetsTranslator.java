package bottomsheet;

import android.view.View;
import android.view.WindowInsets;
import android.view.animation.LinearInterpolator;

import java.util.List;

import anim.Interpolators;
import insets.InsetsAnimation;
import insets.InsetsState;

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
     * whose type mask includes 8.
     */
    public final void onProgress(InsetsState windowInsets, List<InsetsAnimation> runningAnimations) {
        for (InsetsAnimation animation : runningAnimations) {
            // Animations without bit 8 in their mask are skipped. If none match, the translation
            // is left as it was.
            if ((animation.impl.typeMask() & 8) == 0) {
                continue;
            }
            int startOffset = maxOffset;
            float fraction = animation.impl.fraction();
            LinearInterpolator interpolator = Interpolators.LINEAR;
            // Example: maxOffset 200 and fraction 0.25 give round(-50) + 200 = 150. Fraction 1
            // gives 0, so the view ends untranslated.
            float translation = Math.round(fraction * (0 - startOffset)) + startOffset;
            view.setTranslationY(translation);
            // Only the first matching animation is applied.
            break;
        }
    }
}
