// Stand-in: androidx.core's ContextCompat.getColor under the name some callers use.
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class Colors {
    public static int resolve(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
