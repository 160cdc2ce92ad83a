/*
 * Holds the three progress tables and returns a new DAO over this database on each getter call.
 */
package soltelin.intersci.database;

import android.database.sqlite.SQLiteDatabase;

import app.dao.TopicsDao;

import dao.ProgressDao;

import androidx.room.RoomDatabase;

/**
 * The user's progress: quiz scores, the answers of the last quiz and the notes read.
 */
public class UserProgressDB extends RoomDatabase {

    public ProgressDao progressDao() {
        return new ProgressDao(this);
    }

    public TopicsDao topicsDao() {
        return new TopicsDao(this);
    }

    @Override
    protected void createAllTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE ScoreItem (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, score INTEGER NOT NULL)");
        // is_correct stores booleans as 1 or 0. The text columns here may be null.
        db.execSQL("CREATE TABLE ResultItem (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, quiz_id INTEGER NOT NULL, question TEXT, suggested_ans TEXT, answer TEXT, is_correct INTEGER NOT NULL)");
        // The UNIQUE on topic is what lets TopicsDao's ignored conflict keep one row per note.
        db.execSQL("CREATE TABLE TopicsItem (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, topic TEXT NOT NULL UNIQUE)");
    }
}
