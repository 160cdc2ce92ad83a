package app.handlers;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The ads initialization callback; the screens do not use its result. The number tells which
 * screen made it.
 */
public final class InitCompleteListener implements OnInitializationCompleteListener {
    public final int source;

    public InitCompleteListener(int source) {
        this.source = source;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
