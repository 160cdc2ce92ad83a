// Stand-in under a shortened name for two outside pieces: the Room runtime's static helpers
// (database builder, query, column index), and the base of a ViewDragHelper callback.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import androidx.room.RoomDatabase;

import persistence.DatabaseBuilder;
import room.RoomQuery;

public abstract class m3_2 {

    /** Room.databaseBuilder. */
    public static DatabaseBuilder g(Context context, Class databaseClass, String name) {
        return new DatabaseBuilder(context, databaseClass, name);
    }

    /** Runs the query on the database. */
    public static Cursor w(RoomDatabase database, RoomQuery query) {
        return database.query(query);
    }

    /** The index of the named column; an unknown name throws. */
    public static int j(Cursor cursor, String column) {
        return cursor.getColumnIndexOrThrow(column);
    }

    /** Whether the pointer may capture (drag) the view. */
    public abstract boolean H(View child, int pointerId);

    /** The captured view moved to left, top. */
    public void u(View changedView, int left, int top) {
    }

    /** The drag state changed. */
    public void t(int state) {
    }

    /** The captured view was released with the given velocities. */
    public void v(View releasedChild, float xVelocity, float yVelocity) {
    }

    /** Bounds the vertical position of a dragged view. */
    public int b(View child, int top) {
        return 0;
    }

    /** Bounds the horizontal position of a dragged view. */
    public int a(View child, int left) {
        return 0;
    }

    /** The vertical range a view may be dragged over. */
    public int o() {
        return 0;
    }
}
