// Stand-in for the Navigation library's NavHostFragment.findNavController.
package nav;

import android.app.Fragment;

public final class NavigationHelper {
    public static NavController navController(Fragment fragment) {
        return new NavController(fragment);
    }
}
