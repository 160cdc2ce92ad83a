// Stand-in for the Navigation library's NavDirections (an AAR, not on this class path): where a
// navigation goes, and the arguments the screen gets.
package androidx.navigation;

import android.os.Bundle;

public interface NavDirections {
    Class<?> getDestination();

    Bundle getArguments();
}
