/*
 * Shows the result of the latest quiz. onCreate applies the saved theme and sets up the toolbar.
 * It then reads the newest ScoreItem row from the progress database and writes its score, and the
 * remainder up to 100, into two CircleViews. The view_result button gets a ClickHandler built with
 * 1 and this activity.
 */
package soltelin.intersci.activities;

import soltelin.intersci.R;
import soltelin.intersci.database.UserProgressDB;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import app.handlers.ClickHandler;

import com.github.pavlospt.CircleView;
import com.google.firebase.analytics.FirebaseAnalytics;

import dao.ProgressDao;

import kotlin.jvm.internal.Intrinsics;

import model.ScoreItem;

public final class QuizResultsActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        SharedPreferences sharedPreferences = getSharedPreferences("share_pref", MODE_PRIVATE);

        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPreferences(\"share_pref\", 0)");
        Intrinsics.checkNotNullExpressionValue(FirebaseAnalytics.getInstance(this), "getInstance(context)");
        // The theme is set before setContentView so the layout uses it. A missing "theme" key
        // counts as the light theme.
        setTheme(Intrinsics.areEqual(String.valueOf(sharedPreferences.getString("theme", this.getString(R.string.theme_light))), getString(R.string.theme_light)) ? R.style.AppTheme : R.style.DarkTheme);
        setContentView(R.layout.activity_quiz_results);
        View view = findViewById(R.id.toolbar);

        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.toolbar)");
        Toolbar toolbar = (Toolbar) view;
        setSupportActionBar(toolbar);

        View titleView = toolbar.findViewById(R.id.toolbar_title);
        Intrinsics.checkNotNullExpressionValue(titleView, "mToolbar.findViewById(R.id.toolbar_title)");
        TextView title = (TextView) titleView;
        title.setText(getString(R.string.quiz_results));
        title.setTextColor(ContextCompat.getColor(this, R.color.white));
        ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        Intrinsics.checkNotNullExpressionValue(getSharedPreferences("quiz_prefs", MODE_PRIVATE), "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        Intrinsics.checkNotNullExpressionValue(FirebaseAnalytics.getInstance(this), "getInstance(context)");
        CircleView circleView = (CircleView) findViewById(R.id.pass);
        CircleView circleView1 = (CircleView) findViewById(R.id.fail);

        RoomDatabase.Builder builder = Room.databaseBuilder(this, UserProgressDB.class, getString(R.string.progress_database));
        // The read below runs on the main thread. Without this setting, assertNotMainThread would
        // throw.
        builder.allowMainThreadQueries();
        ProgressDao progressDao = ((UserProgressDB) builder.build()).progressDao();
        // Reads the most recently saved score
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ScoreItem ORDER BY id DESC LIMIT 1", 0);
        RoomDatabase database = progressDao.database;
        database.assertNotMainThread();
        Cursor cursor = database.query(query);
        ScoreItem scoreItem;
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int scoreColumn = CursorUtil.getColumnIndexOrThrow(cursor, "score");
            // Only the first row is read. moveToFirst returns false when the table is empty.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idColumn);
                int score = cursor.getInt(scoreColumn);
                scoreItem = new ScoreItem(id, score);
            } else {
                scoreItem = null;
            }
        } finally {
            // The cursor, the query and the database are released even if reading the row throws.
            cursor.close();
            query.release();
            database.close();
        }

        // The score is treated as a percentage and the second circle shows what is left of 100. A
        // score of 70 gives "70 %" and "30 %".
        circleView.setTitleText(scoreItem.score + " %");
        circleView1.setTitleText((100 - scoreItem.score) + " %");

        View resultView = findViewById(R.id.view_result);
        Intrinsics.checkNotNullExpressionValue(resultView, "findViewById(R.id.view_result)");
        Button button = (Button) resultView;
        // The button's listener is a ClickHandler built with 1 and this activity.
        button.setOnClickListener(new ClickHandler(1, this));
    }
}
