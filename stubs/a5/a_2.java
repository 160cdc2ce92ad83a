// Stand-in under a shortened name for the backstack library's navigator: finds the activity that
// a context belongs to.
package a5;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class a_2 {
    public static Activity J(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
