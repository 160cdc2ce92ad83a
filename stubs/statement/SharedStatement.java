// Stand-in for the Room runtime's SharedSQLiteStatement: one statement, compiled when first
// acquired and reused after each release.
package statement;

import androidx.room.RoomDatabase;

import sqlite.CompiledStatement;

public final class SharedStatement {
    public final RoomDatabase database;
    public final String sql;
    private CompiledStatement statement;

    public SharedStatement(RoomDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    public CompiledStatement acquire() {
        if (statement == null) {
            statement = database.compileStatement(sql);
        }
        return statement;
    }

    public void release(CompiledStatement released) {
        released.statement.clearBindings();
    }
}
