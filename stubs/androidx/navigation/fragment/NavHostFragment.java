// Stand-in for the Navigation library's NavHostFragment.findNavController.
package androidx.navigation.fragment;

import android.app.Fragment;

import androidx.navigation.NavController;

/**
 * Wraps the given fragment; androidx instead finds a host's controller or throws.
 */
public final class NavHostFragment {
    public static NavController findNavController(Fragment fragment) {
        return new NavController(fragment);
    }
}
