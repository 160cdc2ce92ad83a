/*
 * Writes quiz progress rows through one private insert on the writable database: each answer as it
 * is given, and the final score once the quiz ends.
 */
package dao;

import android.content.ContentValues;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import model.QuizItem;
import model.ScoreItem;

/**
 * The quiz's access to the progress database: the answers of the last quiz and the scores.
 */
public final class ProgressDao {
    public final RoomDatabase database;
    /** Clears the previous quiz's answers. */
    public final SharedSQLiteStatement resetStatement;

    public ProgressDao(RoomDatabase database) {
        this.database = database;
        this.resetStatement = new SharedSQLiteStatement(database, "DELETE FROM ResultItem");
    }

    /**
     * The id is left out, so the table's autoincrement assigns it. The boolean correct lands in
     * the INTEGER is_correct column as 1 or 0.
     */
    public final void insertResult(QuizItem item) {
        ContentValues values = new ContentValues();
        values.put("quiz_id", item.number);
        values.put("question", item.questionText);
        values.put("suggested_ans", item.correctAnswer);
        values.put("answer", item.yourAnswer);
        values.put("is_correct", item.correct);
        insert("ResultItem", values);
    }

    public final void insertScore(ScoreItem item) {
        ContentValues values = new ContentValues();
        values.put("score", item.score);
        insert("ScoreItem", values);
    }

    /**
     * Room's assertNotMainThread throws on the main thread unless the database was built to allow
     * that. insertOrThrow raises an SQLException when a row cannot be written, instead of
     * returning -1.
     */
    private void insert(String table, ContentValues values) {
        database.assertNotMainThread();
        database.getOpenHelper().getWritableDatabase().insertOrThrow(table, null, values);
    }
}
