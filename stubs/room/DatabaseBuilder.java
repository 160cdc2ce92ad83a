// Stand-in: the Room runtime's RoomDatabase.Builder under the name some callers use.
package room;

import android.content.Context;

import androidx.room.RoomDatabase;

public class DatabaseBuilder extends RoomDatabase.Builder {
    public DatabaseBuilder(Context context, Class databaseClass, String name) {
        super(context, databaseClass, name);
    }
}
