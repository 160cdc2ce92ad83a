package app.dao;

import androidx.room.RoomDatabase;

/**
 * The flash card screens' access to the quiz database; they query the FlashCard table through it.
 */
public final class FlashCardDao {
    public final RoomDatabase database;

    public FlashCardDao(RoomDatabase database) {
        this.database = database;
    }
}
