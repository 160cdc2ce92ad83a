// Stand-in: the Room runtime's RoomDatabase.Builder under the name some callers use.
package persistence;

import android.content.Context;

public final class DatabaseBuilder extends room.DatabaseBuilder {
    public DatabaseBuilder(Context context, Class databaseClass, String name) {
        super(context, databaseClass, name);
    }
}
