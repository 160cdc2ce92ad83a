// Stand-in for androidx.core's WindowInsetsAnimationCompat: hands on to the framework's
// WindowInsetsAnimation.
package insets;

import android.view.WindowInsetsAnimation;

public final class InsetsAnimation {
    public final Impl impl;

    public InsetsAnimation(WindowInsetsAnimation animation) {
        this.impl = new Impl(animation);
    }

    public static final class Impl {
        private final WindowInsetsAnimation animation;

        Impl(WindowInsetsAnimation animation) {
            this.animation = animation;
        }

        public int typeMask() {
            return animation.getTypeMask();
        }

        public float fraction() {
            return animation.getInterpolatedFraction();
        }
    }
}
