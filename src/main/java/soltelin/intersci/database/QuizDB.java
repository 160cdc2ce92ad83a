/*
 * Creates the Question and FlashCard tables and fills them from the bundled tab-separated files.
 * Each DAO getter returns a new DAO over this database.
 */
package soltelin.intersci.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.dao.FlashCardDao;

import dao.QuizDao;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import androidx.room.RoomDatabase;

/**
 * The questions and flash cards. They ship as tab-separated files in assets/databases, one row a
 * line, and are loaded when the database file is first created.
 */
public class QuizDB extends RoomDatabase {

    public QuizDao quizDao() {
        return new QuizDao(this);
    }

    public FlashCardDao flashCardDao() {
        return new FlashCardDao(this);
    }

    @Override
    protected void createAllTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Question (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, question TEXT NOT NULL, ans1 TEXT NOT NULL, ans2 TEXT NOT NULL, ans3 TEXT NOT NULL, ans4 TEXT NOT NULL, ans TEXT NOT NULL, image TEXT NOT NULL)");
        db.execSQL("CREATE TABLE FlashCard (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, question TEXT NOT NULL, ans TEXT NOT NULL)");
        // Columns are listed in the order their fields appear on each line. The files carry no
        // ids, so autoincrement numbers the rows in file order, and that is the order QuizDao's
        // ORDER BY id returns.
        load(db, "databases/questions.tsv", "Question", "question", "ans1", "ans2", "ans3", "ans4", "ans", "image");
        load(db, "databases/flash_cards.tsv", "FlashCard", "question", "ans");
    }

    private void load(SQLiteDatabase db, String asset, String table, String... columns) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(asset), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The -1 limit keeps trailing empty fields. A question line that ends in a tab
                // splits into seven fields with image set to "". The default split would drop that
                // field, and fields[6] would throw. Fields beyond the listed columns are ignored.
                String[] fields = line.split("\t", -1);
                ContentValues values = new ContentValues();
                for (int i = 0; i < columns.length; i++) {
                    values.put(columns[i], fields[i]);
                }
                db.insertOrThrow(table, null, values);
            }
        } catch (IOException e) {
            // A missing or unreadable asset surfaces as an unchecked exception and ends table
            // creation.
            throw new UncheckedIOException(e);
        }
    }
}
