/*
 * Lists every saved answer. onCreate applies the saved theme, sets up the toolbar and a banner ad,
 * and reads all ResultItem rows from the progress database into QuizItem objects. That list goes
 * to QuizResultAdapter, shown in a vertical RecyclerView. The database is closed before the list
 * is shown, so the adapter works only from the objects built here.
 */
package soltelin.intersci.activities;

import app.handlers.InitCompleteListener;
import app.ui.QuizResultAdapter;

import soltelin.intersci.R;
import soltelin.intersci.database.UserProgressDB;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import dao.ProgressDao;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import model.QuizItem;

public final class ResultsAnalysisActivity extends AppCompatActivity {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sp = getSharedPreferences("share_pref", MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sp, "context.getSharedPreferences(\"share_pref\", 0)");
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(mFirebaseAnalytics, "getInstance(context)");
        // The theme is set before setContentView so the layout uses it. A missing "theme" key
        // falls back to the light theme, and any other value selects DarkTheme.
        setTheme(Intrinsics.areEqual(String.valueOf(sp.getString("theme", this.getString(R.string.theme_light))), getString(R.string.theme_light)) ? R.style.AppTheme : R.style.DarkTheme);
        setContentView(R.layout.activity_recyclerview);
        View toolbarChild = findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbarChild, "findViewById(R.id.toolbar)");
        Toolbar mToolbar = (Toolbar) toolbarChild;
        setSupportActionBar(mToolbar);
        toolbarChild = mToolbar.findViewById(R.id.toolbar_title);
        Intrinsics.checkNotNullExpressionValue(toolbarChild, "mToolbar.findViewById(R.id.toolbar_title)");
        TextView screenTitle = (TextView) toolbarChild;
        screenTitle.setText(getString(R.string.quiz_analysis));
        screenTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Initializes the ads SDK with an InitCompleteListener built with 2. It then loads one
        // banner request into adView.
        MobileAds.initialize(this, new app.handlers.InitCompleteListener(2));

        AdView mAdView = (AdView) findViewById(R.id.adView);
        Intrinsics.checkNotNullExpressionValue(mAdView, "findViewById(R.id.adView)");
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        mAdView.loadAd(requestBuilder.build());

        RoomDatabase.Builder builder = Room.databaseBuilder(this, UserProgressDB.class, getString(R.string.progress_database));
        // The read below runs on the main thread. Without this setting, assertNotMainThread would
        // throw.
        builder.allowMainThreadQueries();
        ProgressDao progressDao = ((UserProgressDB) builder.build()).progressDao();
        // Reads every saved answer of the quiz
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ResultItem", 0);
        RoomDatabase database = progressDao.database;
        database.assertNotMainThread();
        Cursor cursor = database.query(query);
        ArrayList<QuizItem> results;
        try {
            // Column indexes are found by name before the loop. A missing column throws before any
            // row is read.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int quizIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "quiz_id");
            int questionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "question");
            int suggestedAnsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "suggested_ans");
            int answerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "answer");
            int isCorrectColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_correct");
            int count = cursor.getCount();
            results = new ArrayList<>(count);
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idColumn);
                int quizId = cursor.getInt(quizIdColumn);
                // Unlike the question loader in QuizActivity, a NULL text column here stays null
                // and is passed on to QuizItem as is.
                String question = cursor.isNull(questionColumn) ? null : cursor.getString(questionColumn);
                String suggestedAns = cursor.isNull(suggestedAnsColumn) ? null : cursor.getString(suggestedAnsColumn);
                String answer = cursor.isNull(answerColumn) ? null : cursor.getString(answerColumn);
                // is_correct is stored as an integer: 0 becomes false, and any other value, 1 for
                // example, becomes true.
                boolean isCorrect = cursor.getInt(isCorrectColumn) != 0;
                results.add(new QuizItem(id, quizId, question, suggestedAns, answer, isCorrect));
            }
        } finally {
            // The cursor, the query and the database are released even if a row throws.
            cursor.close();
            query.release();
            database.close();
        }

        View recyclerChild = findViewById(R.id.recyclerview);
        Intrinsics.checkNotNullExpressionValue(recyclerChild, "findViewById(R.id.recyclerview)");
        RecyclerView recycler = (RecyclerView) recyclerChild;
        // A LinearLayoutManager with its default orientation stacks the rows in one vertical list.
        recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext()));

        Context context = recycler.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The adapter receives the recycler's context and the full list, in the order the query
        // returned the rows.
        QuizResultAdapter listAdapter = new QuizResultAdapter(context, results);
        recycler.setAdapter(listAdapter);
    }
}
