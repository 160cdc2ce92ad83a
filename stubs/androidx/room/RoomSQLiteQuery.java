// Stand-in for the Room runtime's RoomSQLiteQuery: an SQL text with numbered arguments.
package androidx.room;

import android.database.sqlite.SQLiteProgram;

public final class RoomSQLiteQuery {
    public final String sql;
    private final Long[] arguments;

    private RoomSQLiteQuery(String sql, int argumentCount) {
        this.sql = sql;
        this.arguments = new Long[argumentCount];
    }

    /**
     * Always returns a new query, unlike Room, which hands out pooled instances that release
     * returns to the pool.
     */
    public static RoomSQLiteQuery acquire(String sql, int argumentCount) {
        return new RoomSQLiteQuery(sql, argumentCount);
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
