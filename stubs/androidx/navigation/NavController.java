// Stand-in for the Navigation library's NavController: shows the destination in the place of
// the current screen, on the back stack, so back returns to it.
package androidx.navigation;

import android.app.Fragment;

public final class NavController {
    public final Fragment current;

    public NavController(Fragment current) {
        this.current = current;
    }

    public void navigate(NavDirections directions) {
        Fragment next = Fragment.instantiate(current.getActivity(), directions.getDestination().getName(), directions.getArguments());
        current.getFragmentManager().beginTransaction()
                .replace(current.getId(), next)
                .addToBackStack(null)
                .commit();
    }
}
