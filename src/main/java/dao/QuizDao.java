package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.google.android.gms.internal.measurement.m3_2;

import java.util.ArrayList;
import java.util.List;

import model.Question;

import room.RoomQuery;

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
        RoomQuery query = RoomQuery.acquire("SELECT * FROM Question ORDER BY id", 0);
        database.assertNotMainThread();
        Cursor cursor = m3_2.w(database, query);
        try {
            List<Question> questions = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Question question = new Question();
                question.id = cursor.getInt(m3_2.j(cursor, "id"));
                question.question = cursor.getString(m3_2.j(cursor, "question"));
                question.ans1 = cursor.getString(m3_2.j(cursor, "ans1"));
                question.ans2 = cursor.getString(m3_2.j(cursor, "ans2"));
                question.ans3 = cursor.getString(m3_2.j(cursor, "ans3"));
                question.ans4 = cursor.getString(m3_2.j(cursor, "ans4"));
                question.ans = cursor.getString(m3_2.j(cursor, "ans"));
                question.image = cursor.getString(m3_2.j(cursor, "image"));
                questions.add(question);
            }
            return questions;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
