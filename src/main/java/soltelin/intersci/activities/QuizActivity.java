/*
 * Runs a practice quiz. On a fresh start, onCreate counts an attempt in preferences, runs the
 * progress DAO's reset statement, and loads up to questionCount random rows from the Question
 * table into questions. On a rebuild it restores questions, currentIndex and the score from the
 * saved Bundle instead. It then binds the views, sizes the progress bar and shows the question at
 * currentIndex through showQuestion. A ClickHandler on the next button and a BackPressCallback
 * each receive this activity, whose state fields are public. getAnswerTextById turns a checked
 * radio-button id back into that option's text; both Room databases are opened in onCreate and
 * closed in onDestroy.
 */
package soltelin.intersci.activities;

import app.handlers.BackPressCallback;
import app.handlers.ClickHandler;
import app.handlers.InitCompleteListener;
import app.ui.StringUtils;
import app.prefs.UserPrefs;

import soltelin.intersci.database.QuizDB;
import soltelin.intersci.database.UserProgressDB;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import dao.ProgressDao;
import dao.QuizDao;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import model.Question;
import model.ScoreItem;

/**
 * Practice quiz screen. It loads a random set of questions in onCreate when a quiz starts, then
 * shows them one at a time with four radio options and a progress bar.
 */
public final class QuizActivity extends AppCompatActivity {
    /**
     * These views are bound in onCreate only after the question list is settled, so any method
     * reading them must run after that. Each read checks for null and throws an
     * uninitialized-property exception carrying the name passed to it.
     */
    public TextView questionText;
    public ImageView imageView;
    public RadioGroup answerOptions;
    public RadioButton answerOne;
    public RadioButton answerTwo;
    public RadioButton answerThree;
    public RadioButton answerFour;
    public Button nextButton;
    public RoundCornerProgressBar progressBar;
    public TextView progressText;
    /**
     * Two UserPrefs on this activity, built with 1 and 0. themePrefs supplies getTheme. The
     * preferences of quizPrefs hold the "quiz_attempts" counter.
     */
    public UserPrefs themePrefs;
    public UserPrefs quizPrefs;
    public QuizDB quizDB;
    public UserProgressDB progressDB;
    /**
     * Starts as an empty list and is replaced either by the loaded rows or by the saved list.
     * showQuestion indexes it with currentIndex, so it must hold an element at that index.
     */
    public List questions;
    /**
     * The object itself lives as long as the activity. Only its score field is written back after
     * a rebuild.
     */
    public final ScoreItem sessionScore;
    public int currentIndex;
    /**
     * Starts at 10, but onCreate overwrites it from the intent extra. It sets both the SQL LIMIT
     * and the progress bar's max.
     */
    public int questionCount;

    public QuizActivity() {
        this.questions = CollectionsKt.emptyList();
        this.sessionScore = new ScoreItem(0, 0);
        this.questionCount = 10;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the layout uses it. A theme equal to the
        // light string gives AppTheme; anything else gives DarkTheme.
        this.themePrefs = new UserPrefs(this, 1);
        this.setTheme(Intrinsics.areEqual(this.themePrefs.getTheme(), this.getString(soltelin.intersci.R.string.theme_light)) ? soltelin.intersci.R.style.AppTheme : soltelin.intersci.R.style.DarkTheme);
        this.setContentView(soltelin.intersci.R.layout.activity_quiz);
        View view = this.findViewById(soltelin.intersci.R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.toolbar)");
        Toolbar mToolbar = (Toolbar)view;
        this.setSupportActionBar(mToolbar);
        View toolbarChild = mToolbar.findViewById(soltelin.intersci.R.id.toolbar_title);
        Intrinsics.checkNotNullExpressionValue(toolbarChild, "mToolbar.findViewById(R.id.toolbar_title)");
        TextView screenTitle = (TextView)toolbarChild;
        screenTitle.setText((CharSequence)this.getString(soltelin.intersci.R.string.practice_quiz));
        screenTitle.setTextColor(ContextCompat.getColor(this, soltelin.intersci.R.color.white));
        ActionBar actionBar = this.getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        MobileAds.initialize(this, new InitCompleteListener(1));
        view = this.findViewById(soltelin.intersci.R.id.adView);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.adView)");
        AdView mAdView = (AdView)view;
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        mAdView.loadAd(requestBuilder.build());
        this.quizPrefs = new UserPrefs(this, 0);
        // The extra's key is the quiz_number string resource, and without that extra 20 questions
        // are asked for. A rebuilt activity gets the same intent back, so the count stays the same
        // then too.
        this.questionCount = this.getIntent().getIntExtra(this.getString(soltelin.intersci.R.string.quiz_number), 20);
        RoomDatabase.Builder quizBuilder = Room.databaseBuilder(this, QuizDB.class, this.getString(soltelin.intersci.R.string.database));
        // Both databases are queried on the main thread inside onCreate. Without
        // allowMainThreadQueries, the assertNotMainThread calls below would throw.
        quizBuilder.allowMainThreadQueries();
        this.quizDB = (QuizDB) quizBuilder.build();
        RoomDatabase.Builder progressBuilder = Room.databaseBuilder(this, UserProgressDB.class, this.getString(soltelin.intersci.R.string.progress_database));
        progressBuilder.allowMainThreadQueries();
        this.progressDB = (UserProgressDB) progressBuilder.build();
        UserPrefs prefs = this.quizPrefs;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
        }

        // savedInstanceState is null only on a fresh start. So the attempt count, the reset and
        // the random draw happen once per quiz, not on each rebuild.
        if (savedInstanceState == null) {
            // Counts one more quiz attempt
            SharedPreferences.Editor editor = ((SharedPreferences)prefs.preferences).edit();
            // Reads the current count, 0 when absent, and writes back that count plus one; for
            // example 4 becomes 5. apply writes to disk asynchronously.
            editor.putInt("quiz_attempts", ((SharedPreferences)prefs.preferences).getInt("quiz_attempts", 0) + 1);
            editor.apply();
            UserProgressDB userProgressDB = this.progressDB;
            if (userProgressDB == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressDB");
            }

            // Runs the progress DAO's shared update statement in a transaction
            ProgressDao progressDao = userProgressDB.progressDao();
            RoomDatabase progressDatabase = progressDao.database;
            progressDatabase.assertNotMainThread();
            SharedSQLiteStatement resetStatement = progressDao.resetStatement;
            // acquire hands out the DAO's compiled statement, and release in finally returns it
            // for reuse. setTransactionSuccessful is reached only if the update returns normally,
            // so an update that throws is rolled back. endTransaction runs either way.
            SupportSQLiteStatement compiledStatement = resetStatement.acquire();
            progressDatabase.beginTransaction();
            try {
                compiledStatement.executeUpdateDelete();
                progressDatabase.setTransactionSuccessful();
            } finally {
                progressDatabase.endTransaction();
                resetStatement.release(compiledStatement);
            }

            QuizDB db = this.quizDB;
            if (db == null) {
                Intrinsics.throwUninitializedPropertyAccessException("db");
            }

            // Loads a random selection of questions
            QuizDao quizDao = db.quizDao();
            int limit = this.questionCount;
            // The single ? is bound to questionCount, so at most that many rows come back, in an
            // order that RANDOM() makes differ per draw. A table with fewer rows just gives a
            // shorter list: 7 rows with a limit of 20 give 7 questions.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Question ORDER BY RANDOM() LIMIT ?", 1);
            query.bindLong(1, limit);
            RoomDatabase quizDatabase = quizDao.database;
            quizDatabase.assertNotMainThread();
            Cursor cursor = quizDatabase.query(query);
            ArrayList list;
            try {
                // Column indexes are looked up by name once, before the loop. A missing column
                // throws before any row is read.
                int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int questionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                int ans1Column = CursorUtil.getColumnIndexOrThrow(cursor, "ans1");
                int ans2Column = CursorUtil.getColumnIndexOrThrow(cursor, "ans2");
                int ans3Column = CursorUtil.getColumnIndexOrThrow(cursor, "ans3");
                int ans4Column = CursorUtil.getColumnIndexOrThrow(cursor, "ans4");
                int ansColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ans");
                int imageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                // getCount pre-sizes the list to the number of rows returned.
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Question item = new Question();
                    item.id = cursor.getInt(idColumn);
                    String text = cursor.isNull(questionColumn) ? null : cursor.getString(questionColumn);
                    // Each text column goes through checkNotNullParameter. So a NULL question or
                    // answer in any row throws, and onCreate stops there.
                    Intrinsics.checkNotNullParameter(text, "<set-?>");
                    item.question = text;
                    String ans1 = cursor.isNull(ans1Column) ? null : cursor.getString(ans1Column);
                    Intrinsics.checkNotNullParameter(ans1, "<set-?>");
                    item.ans1 = ans1;
                    String ans2 = cursor.isNull(ans2Column) ? null : cursor.getString(ans2Column);
                    Intrinsics.checkNotNullParameter(ans2, "<set-?>");
                    item.ans2 = ans2;
                    String ans3 = cursor.isNull(ans3Column) ? null : cursor.getString(ans3Column);
                    Intrinsics.checkNotNullParameter(ans3, "<set-?>");
                    item.ans3 = ans3;
                    String ans4 = cursor.isNull(ans4Column) ? null : cursor.getString(ans4Column);
                    Intrinsics.checkNotNullParameter(ans4, "<set-?>");
                    item.ans4 = ans4;
                    String ans = cursor.isNull(ansColumn) ? null : cursor.getString(ansColumn);
                    Intrinsics.checkNotNullParameter(ans, "<set-?>");
                    item.ans = ans;
                    // The image column is only checked, its value is not kept
                    Intrinsics.checkNotNullParameter(cursor.isNull(imageColumn) ? null : cursor.getString(imageColumn), "<set-?>");
                    list.add(item);
                }
            } finally {
                // The cursor is closed and the pooled query released in finally, even when a row
                // throws.
                cursor.close();
                query.release();
            }

            this.questions = list;
        } else {
            // A screen rebuilt mid-quiz, after a rotation say, takes back its questions, place and
            // score; the attempt is not counted again and the answers given stay.
            this.questions = (List) savedInstanceState.getSerializable("questions");
            this.currentIndex = savedInstanceState.getInt("currentIndex");
            this.sessionScore.score = savedInstanceState.getInt("score");
        }
        view = this.findViewById(soltelin.intersci.R.id.question);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.question)");
        this.questionText = (TextView)view;
        view = this.findViewById(soltelin.intersci.R.id.imageView);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.imageView)");
        this.imageView = (ImageView)view;
        view = this.findViewById(soltelin.intersci.R.id.answer_options);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.answer_options)");
        this.answerOptions = (RadioGroup)view;
        view = this.findViewById(soltelin.intersci.R.id.answer_one);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.answer_one)");
        this.answerOne = (RadioButton)view;
        view = this.findViewById(soltelin.intersci.R.id.answer_two);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.answer_two)");
        this.answerTwo = (RadioButton)view;
        view = this.findViewById(soltelin.intersci.R.id.answer_three);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.answer_three)");
        this.answerThree = (RadioButton)view;
        view = this.findViewById(soltelin.intersci.R.id.answer_four);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.answer_four)");
        this.answerFour = (RadioButton)view;
        view = this.findViewById(soltelin.intersci.R.id.next_quiz);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.next_quiz)");
        this.nextButton = (Button)view;
        view = this.findViewById(soltelin.intersci.R.id.progress_bar);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.progress_bar)");
        this.progressBar = (RoundCornerProgressBar)view;
        view = this.findViewById(soltelin.intersci.R.id.progress_text);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.progress_text)");
        this.progressText = (TextView)view;
        RoundCornerProgressBar bar = this.progressBar;
        if (bar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
        }

        // The bar's max is questionCount, not the size of questions. showQuestion sets its
        // progress to currentIndex + 1.
        bar.setMax(this.questionCount);
        bar = this.progressBar;
        if (bar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
        }

        bar.setProgressColor(ContextCompat.getColor(this, soltelin.intersci.R.color.colorAccent));
        bar = this.progressBar;
        if (bar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
        }

        bar.setProgressBackgroundColor(ContextCompat.getColor(this, soltelin.intersci.R.color.blue_grey_50));
        // With no questions there is no quiz to take, and the screen closes.
        if (this.questions.isEmpty()) {
            this.finish();
            return;
        }
        // By this point the views are bound and the list is known to be non-empty, which
        // showQuestion both needs.
        this.showQuestion();
        Button button = this.nextButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnNext");
        }

        // The next button's listener is a ClickHandler built with 0 and this activity.
        button.setOnClickListener(new ClickHandler(0, this));
        BackPressCallback backPressCallback = new BackPressCallback(this, 1);
        // Registering with this activity as the LifecycleOwner ties the callback to its lifecycle.
        // The dispatcher drops the callback once the activity is destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, backPressCallback);
    }

    @Override
    protected final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list is copied into an ArrayList because putSerializable needs a Serializable and
        // the field is declared only as List. The index and score are saved with it so the restore
        // branch in onCreate resumes at the same question.
        outState.putSerializable("questions", new ArrayList<>(this.questions));
        outState.putInt("currentIndex", this.currentIndex);
        outState.putInt("score", this.sessionScore.score);
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // Both databases are built in onCreate before the early finish on an empty list, so that
        // path closes them here too.
        this.quizDB.close();
        this.progressDB.close();
    }

    public final void showQuestion() {
        RadioGroup group = this.answerOptions;
        if (group == null) {
            Intrinsics.throwUninitializedPropertyAccessException("answerOptions");
        }

        // Clears the previous choice so each new question starts with no option checked.
        group.clearCheck();
        ImageView image = this.imageView;
        if (image == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageView");
        }

        // The image is hidden for every question, since the image column is never
        // stored on Question.
        image.setVisibility(View.GONE);
        TextView textView = this.questionText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("question");
        }

        // Each get uses currentIndex, which must lie in 0..questions.size() - 1 or get throws.
        textView.setText(((Question)this.questions.get(this.currentIndex)).question);
        TextView option = this.answerOne;
        if (option == null) {
            Intrinsics.throwUninitializedPropertyAccessException("answerOne");
        }

        option.setText(((Question)this.questions.get(this.currentIndex)).ans1);
        option = this.answerTwo;
        if (option == null) {
            Intrinsics.throwUninitializedPropertyAccessException("answerTwo");
        }

        option.setText(((Question)this.questions.get(this.currentIndex)).ans2);
        option = this.answerThree;
        if (option == null) {
            Intrinsics.throwUninitializedPropertyAccessException("answerThree");
        }

        option.setText(((Question)this.questions.get(this.currentIndex)).ans3);
        option = this.answerFour;
        if (option == null) {
            Intrinsics.throwUninitializedPropertyAccessException("answerFour");
        }

        option.setText(((Question)this.questions.get(this.currentIndex)).ans4);
        RoundCornerProgressBar bar = this.progressBar;
        if (bar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
        }

        // For example, currentIndex 2 with questionCount 10 sets the bar to 3 and the text to "You
        // are on question 3 of 10".
        int questionNumber = this.currentIndex + 1;
        bar.setProgress(questionNumber);
        String progress = StringUtils.concat("You are on question ", questionNumber, " of ", this.questionCount);
        TextView text = this.progressText;
        if (text == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressText");
        }

        text.setText((CharSequence)progress);
    }

    /**
     * Maps one of the four answer radio-button ids to that button's current text, which is the
     * option that showQuestion set. Any other id gives an empty string.
     */
    public final String getAnswerTextById(int id) {
        String answerText;
        TextView option;
        switch(id) {
            case soltelin.intersci.R.id.answer_four:
                option = this.answerFour;
                if (option == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("answerFour");
                }

                answerText = option.getText().toString();
                break;
            case soltelin.intersci.R.id.answer_one:
                option = this.answerOne;
                if (option == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("answerOne");
                }

                answerText = option.getText().toString();
                break;
            case soltelin.intersci.R.id.answer_three:
                option = this.answerThree;
                if (option == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("answerThree");
                }

                answerText = option.getText().toString();
                break;
            case soltelin.intersci.R.id.answer_two:
                option = this.answerTwo;
                if (option == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("answerTwo");
                }

                answerText = option.getText().toString();
                break;
            default:
                answerText = "";
        }

        return answerText;
    }
}
