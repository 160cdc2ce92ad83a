// Stand-in for the Room runtime (an AAR, not on this class path), on the framework's SQLite.
// A database class gives its schema in createAllTables, run when its file is first created.
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class RoomDatabase {
    public Context context;
    public boolean allowMainThreadQueries;
    private SQLiteOpenHelper openHelper;

    protected abstract void createAllTables(SQLiteDatabase db);

    final void open(Context context, String name, boolean allowMainThreadQueries) {
        this.context = context;
        this.allowMainThreadQueries = allowMainThreadQueries;
        // The version is fixed at 1 and onUpgrade is empty, whereas Room uses the declared
        // database version and runs migrations, throwing when one is missing.
        openHelper = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createAllTables(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteOpenHelper getOpenHelper() {
        return openHelper;
    }

    public void close() {
        openHelper.close();
    }

    public void assertNotMainThread() {
        if (!allowMainThreadQueries && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void beginTransaction() {
        assertNotMainThread();
        openHelper.getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        openHelper.getWritableDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        openHelper.getWritableDatabase().endTransaction();
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        assertNotMainThread();
        return new SupportSQLiteStatement(openHelper.getWritableDatabase().compileStatement(sql));
    }

    /** Runs the query with its arguments bound by type. */
    public Cursor query(RoomSQLiteQuery query) {
        // Unlike Room, query makes no assertNotMainThread check, so a read on the main thread does
        // not throw here.
        return openHelper.getWritableDatabase().rawQueryWithFactory((db, driver, table, sqliteQuery) -> {
            query.bindTo(sqliteQuery);
            return new SQLiteCursor(driver, table, sqliteQuery);
        }, query.sql, null, null);
    }

    public static class Builder<T extends RoomDatabase> {
        public final Context context;
        public final Class<T> databaseClass;
        public final String name;
        private boolean allowMainThreadQueries;

        public Builder(Context context, Class<T> databaseClass, String name) {
            this.context = context;
            this.databaseClass = databaseClass;
            this.name = name;
        }

        public Builder<T> allowMainThreadQueries() {
            allowMainThreadQueries = true;
            return this;
        }

        public T build() {
            T database;
            try {
                // Instantiates the given class itself, whereas Room creates its generated
                // implementation class, named with an _Impl suffix.
                database = databaseClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + databaseClass, e);
            }
            database.open(context, name, allowMainThreadQueries);
            return database;
        }
    }
}
