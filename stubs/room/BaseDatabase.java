// Stand-in: the Room runtime's RoomDatabase under the name some callers use.
package room;

import androidx.room.RoomDatabase;

public abstract class BaseDatabase extends RoomDatabase {
}
