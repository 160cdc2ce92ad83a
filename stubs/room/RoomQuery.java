// Stand-in for the Room runtime's RoomSQLiteQuery: an SQL text with numbered arguments.
package room;

import android.database.sqlite.SQLiteProgram;

public class RoomQuery {
    public final String sql;
    private final Long[] arguments;

    protected RoomQuery(String sql, int argumentCount) {
        this.sql = sql;
        this.arguments = new Long[argumentCount];
    }

    public static RoomQuery acquire(String sql, int argumentCount) {
        return new RoomQuery(sql, argumentCount);
    }

    /** Binds argument index, counted from 1. */
    public void bindLong(int index, long value) {
        arguments[index - 1] = value;
    }

    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < arguments.length; i++) {
            if (arguments[i] == null) {
                program.bindNull(i + 1);
            } else {
                program.bindLong(i + 1, arguments[i]);
            }
        }
    }

    public void release() {
        java.util.Arrays.fill(arguments, null);
    }
}
