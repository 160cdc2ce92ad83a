// Stand-in for androidx.core's ContextCompat.getDrawable: hands on to the framework.
package f0;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class e_2 {
    public static Drawable d(Context context, int id) {
        return context.getDrawable(id);
    }
}
