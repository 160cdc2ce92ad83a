// Stand-in for the Room runtime's SharedSQLiteStatement: one statement, compiled when first
// acquired and reused after each release.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SharedSQLiteStatement {
    public final RoomDatabase database;
    public final String sql;
    private SupportSQLiteStatement statement;

    public SharedSQLiteStatement(RoomDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    public SupportSQLiteStatement acquire() {
        if (statement == null) {
            statement = database.compileStatement(sql);
        }
        return statement;
    }

    public void release(SupportSQLiteStatement released) {
        released.statement.clearBindings();
    }
}
