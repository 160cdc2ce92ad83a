// Stand-in: the Room runtime's RoomSQLiteQuery under the name some callers use.
package persistence;

import room.RoomQuery;

public final class SqlQuery extends RoomQuery {
    private SqlQuery(String sql, int argumentCount) {
        super(sql, argumentCount);
    }

    public static SqlQuery acquire(String sql, int argumentCount) {
        return new SqlQuery(sql, argumentCount);
    }

    public static SqlQuery create(String sql, int argumentCount) {
        return acquire(sql, argumentCount);
    }
}
