/*
 * Loads the whole exam from the Question table into Question objects with one query, and always
 * closes the cursor and releases the pooled query.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

import model.Question;

/**
 * Reads the Question table.
 */
public final class QuizDao {
    public final RoomDatabase database;

    public QuizDao(RoomDatabase database) {
        this.database = database;
    }

    /** Every question, in id order. */
    public final List<Question> getExamQuestions() {
        // The 0 means the query has no bind arguments. The query object comes from Room's pool and
        // must be released, which the finally block does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Question ORDER BY id", 0);
        database.assertNotMainThread();
        Cursor cursor = database.query(query);
        try {
            // The list is sized to the row count up front. An empty table gives an empty list,
            // never null.
            List<Question> questions = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Question question = new Question();
                // Columns are looked up by name, so a missing column throws
                // IllegalArgumentException instead of reading the wrong field.
                question.id = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id"));
                question.question = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "question"));
                question.ans1 = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "ans1"));
                question.ans2 = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "ans2"));
                question.ans3 = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "ans3"));
                question.ans4 = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "ans4"));
                question.ans = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "ans"));
                question.image = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "image"));
                questions.add(question);
            }
            return questions;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
