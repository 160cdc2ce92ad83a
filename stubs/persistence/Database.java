// Stand-in: the Room runtime's RoomDatabase under the name some callers use.
package persistence;

import room.BaseDatabase;

public abstract class Database extends BaseDatabase {
    public void checkQueryAllowed() {
        assertNotMainThread();
    }
}
