// Stand-in for the Room runtime's CursorUtil: hands on to the framework's Cursor.
package androidx.room.util;

import android.database.Cursor;

public final class CursorUtil {
    /** The index of the named column; an unknown name throws. */
    public static int getColumnIndexOrThrow(Cursor cursor, String column) {
        return cursor.getColumnIndexOrThrow(column);
    }
}
