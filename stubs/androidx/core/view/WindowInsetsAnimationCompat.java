// Stand-in for androidx.core's WindowInsetsAnimationCompat: hands on to the framework's
// WindowInsetsAnimation.
package androidx.core.view;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

/**
 * Always wraps the framework animation, so API 30 and up only; androidx also works below that.
 */
public final class WindowInsetsAnimationCompat {
    private final WindowInsetsAnimation animation;

    public WindowInsetsAnimationCompat(int typeMask, Interpolator interpolator, long durationMillis) {
        animation = new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public int getTypeMask() {
        return animation.getTypeMask();
    }

    public void setFraction(float fraction) {
        animation.setFraction(fraction);
    }

    public float getInterpolatedFraction() {
        return animation.getInterpolatedFraction();
    }
}
