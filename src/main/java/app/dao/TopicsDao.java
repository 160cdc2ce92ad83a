package app.dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;

/**
 * The notes read so far, in the TopicsItem table.
 */
public final class TopicsDao {
    public final RoomDatabase database;

    public TopicsDao(RoomDatabase database) {
        this.database = database;
    }

    /** Records a note as read; a note already recorded stays one row. */
    public final void insert(String topic) {
        ContentValues values = new ContentValues();
        values.put("topic", topic);
        database.assertNotMainThread();
        database.getOpenHelper().getWritableDatabase().insertWithOnConflict("TopicsItem", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }
}
