/*
 * Loads every flash card from the Room database in onCreateView, restores the saved position from
 * shared preferences and shows one card at a time with a progress bar. onCreateView must find all
 * views before it calls showCard, because showCard toggles the answer and buttons and writes the
 * index back under "curr_flashcard". The three buttons get FlashCardClickListener instances with
 * codes 0, 1 and 2 that receive this fragment. showFinishedDialog offers an OK button and a
 * restart button, which goes through DialogClickHandler.
 */
package app.quiz;

import soltelin.intersci.R;
import soltelin.intersci.database.QuizDB;

import app.dao.FlashCardDao;
import app.handlers.DialogClickHandler;
import app.handlers.InitCompleteListener;
import app.handlers.NoOpDialogClickListener;
import app.ui.StringUtils;
import app.model.FlashCard;
import app.prefs.UserPrefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class FlashCardFragment extends BaseFragment {

    /**
     * Default resume point on first run, and the value currentIndex is reset to when the saved
     * index is out of range.
     */
    public static final int startIndex = 0;

    public FlashCard currentCard;

    public TextView question;
    public TextView answer;
    public TextView progressTv;
    public RoundCornerProgressBar progressBar;
    public Button btnAnswer;
    public Button btnKnow;
    public Button btnNotKnow;

    public UserPrefs userPrefs;
    /**
     * Equals cards.size() after loading; it is used as the progress bar maximum and in the
     * progress text.
     */
    public int totalCardSet = 0;
    /**
     * Position restored from "curr_flashcard"; after the range check in onCreateView it lies in
     * 0..totalCardSet-1 whenever there are cards.
     */
    public int currentIndex;
    /**
     * Starts as an empty list so the isEmpty check in showCard holds before any load; elements are
     * FlashCard objects, cast when read.
     */
    public List cards = Collections.emptyList();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_flashcards, container, false);

        Context context = getContext();
        if (context != null) {
            MobileAds.initialize(context, new InitCompleteListener(4));
        }

        View adViewLookup = rootView.findViewById(R.id.adView);
        AdView mAdView = (AdView) adViewLookup;
        AdRequest.Builder requestOptions = new AdRequest.Builder();
        // The banner request is built with default options and loaded here, before the paid check
        // below, which only calls requestAds.
        mAdView.loadAd(requestOptions.build());

        Context prefsContext = getContext();
        UserPrefs userPrefs;
        if (prefsContext != null) {
            userPrefs = new UserPrefs(prefsContext, 1);
        } else {
            userPrefs = null;
        }
        // Throws NullPointerException when the fragment has no context, so nothing below runs with
        // a null userPrefs.
        Objects.requireNonNull(userPrefs);
        this.userPrefs = userPrefs;

        SharedPreferences sharedPrefs = (SharedPreferences) userPrefs.preferences;
        // On first run nothing is stored, so reading starts at startIndex, 0.
        currentIndex = sharedPrefs.getInt("curr_flashcard", startIndex);

        // Users who have not paid get ads
        if (!Objects.equals(sharedPrefs.getString("paid", "no"), "yes")) {
            userPrefs.requestAds();
        }

        Context dbContext = requireContext();
        String databaseName = getString(R.string.database);

        RoomDatabase.Builder builder = Room.databaseBuilder(dbContext, QuizDB.class, databaseName);
        // Lets the whole card load run synchronously on the UI thread inside onCreateView.
        builder.allowMainThreadQueries();

        QuizDB dbInstance = (QuizDB) builder.build();
        FlashCardDao roomDao = dbInstance.flashCardDao();

        // Zero bind arguments because the query has no placeholders; the query object goes back to
        // Room's pool through release in the finally block.
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM FlashCard", 0);
        RoomDatabase database = roomDao.database;
        // Room skips this check when main-thread queries were allowed on the builder, so it passes
        // here.
        database.assertNotMainThread();
        Cursor query = database.query(sqlQuery);

        try {
            // Each lookup throws IllegalArgumentException if the table lacks the column; the
            // answer text is stored in the column named "ans".
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int questionIndex = CursorUtil.getColumnIndexOrThrow(query, "question");
            int answerIndex = CursorUtil.getColumnIndexOrThrow(query, "ans");
            // Sized to the row count so the list does not grow while rows are added.
            ArrayList arrayList = new ArrayList(query.getCount());

            while (query.moveToNext()) {
                FlashCard card = new FlashCard();
                card.id = query.getInt(idIndex);
                String string = null;

                // A NULL column leaves the card field null instead of calling getString on it.
                if (query.isNull(questionIndex)) {
                    string = null;
                } else {
                    string = query.getString(questionIndex);
                }

                card.question = string;

                if (query.isNull(answerIndex)) {
                    string = null;
                } else {
                    string = query.getString(answerIndex);
                }

                card.answer = string;

                arrayList.add(card);
            }
            cards = arrayList;
            totalCardSet = cards.size();

        } finally {
            // Runs even when reading a row throws, so the cursor, the query and the database are
            // always released.
            query.close();
            sqlQuery.release();
            dbInstance.close();
        }
        // A saved card at or past the current count starts again at the first card.
        if (currentIndex >= totalCardSet) {
            // For example, a saved index of 12 with 10 cards becomes 0; with no cards any saved
            // value resets to 0 and showCard returns before touching the list.
            currentIndex = startIndex;
        }

        View view = rootView.findViewById(R.id.progress_bar);
        progressBar = (RoundCornerProgressBar) view;

        // With a maximum of totalCardSet and progress of index plus one, the last of 10 cards
        // fills the bar at 10 of 10.
        this.progressBar.setMax(totalCardSet);

        Context accentContext = getContext();
        // The colour is read only when a context exists; requireNonNull then throws if the
        // fragment is detached.
        Integer accentColor = accentContext != null ? Integer.valueOf(ContextCompat.getColor(accentContext, R.color.colorAccent)) : null;
        Objects.requireNonNull(accentColor);
        this.progressBar.setProgressColor(accentColor.intValue());

        Context backgroundContext = getContext();
        Integer backgroundColor = backgroundContext != null ? Integer.valueOf(ContextCompat.getColor(backgroundContext, R.color.blue_grey_50)) : null;
        Objects.requireNonNull(backgroundColor);
        this.progressBar.setProgressBackgroundColor(backgroundColor.intValue());

        View questionView = rootView.findViewById(R.id.question);
        this.question = (TextView) questionView;

        View answerView = rootView.findViewById(R.id.answer);
        this.answer = (TextView) answerView;

        View progressTextView = rootView.findViewById(R.id.progress_text);
        this.progressTv = (TextView) progressTextView;

        View showAnswerView = rootView.findViewById(R.id.btn_show_answer);
        this.btnAnswer = (Button) showAnswerView;

        View knowView = rootView.findViewById(R.id.btn_know);
        this.btnKnow = (Button) knowView;

        View notKnowView = rootView.findViewById(R.id.btn_not_know);
        this.btnNotKnow = (Button) notKnowView;

        // Runs only after every view field above is set, since showCard uses the answer, the
        // buttons, the progress bar and the text views.
        showCard(currentIndex);

        // Codes 0, 1 and 2 tie the show-answer, know and not-know buttons to separate cases of
        // FlashCardClickListener.
        this.btnAnswer.setOnClickListener(new FlashCardClickListener(this, 0));
        this.btnKnow.setOnClickListener(new FlashCardClickListener(this, 1));
        this.btnNotKnow.setOnClickListener(new FlashCardClickListener(this, 2));

        return rootView;
    }

    /**
     * Resets the card to its unanswered state, saves index as the resume point and fills in
     * question and answer. index must lie in 0..totalCardSet-1; with no cards the card stays
     * blank.
     */
    public final void showCard(int index) {
        // The answer and the know / not-know buttons stay hidden until the answer is requested
        this.answer.setVisibility(View.GONE);
        this.btnKnow.setVisibility(View.GONE);
        this.btnNotKnow.setVisibility(View.GONE);
        // Only the show-answer button is VISIBLE; the others are GONE, which also frees
        // their layout space.
        this.btnAnswer.setVisibility(View.VISIBLE);

        // The index is written before the empty check, so even with no cards the resume point is
        // saved; apply writes in the background.
        SharedPreferences sharedPrefs = (SharedPreferences) this.userPrefs.preferences;
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putInt("curr_flashcard", index);
        editor.apply();
        if (this.cards.isEmpty()) {
            return;
        }

        // get throws IndexOutOfBoundsException if index is outside 0..cards.size()-1.
        FlashCard flashCard = (FlashCard) this.cards.get(index);
        this.currentCard = flashCard;

        this.question.setText(flashCard.question);
        this.answer.setText(this.currentCard.answer);
        // Progress is taken from the currentIndex field plus one, so for currentIndex 4 the bar
        // shows 5.
        this.progressBar.setProgress(this.currentIndex + 1);

        // The number shown is the card's id, not its position: a card with id 7 among 10 cards
        // reads "FlashCard 7 of 10".
        String string = StringUtils.concat("FlashCard ", this.currentCard.id, " of ", this.totalCardSet);
        this.progressTv.setText(string);
    }

    /**
     * Chooses the dialog style from the stored theme: the light theme uses the default style and
     * any other value uses DarkDialogTheme. It then shows a dialog that cannot be dismissed
     * without pressing a button.
     */
    public final void showFinishedDialog() {
        final AlertDialog.Builder builder;

        UserPrefs prefs = this.userPrefs;

        if (Objects.equals(prefs.getTheme(), getString(R.string.theme_light))) {
            Context context = getContext();
            if (context != null) {
                builder = new AlertDialog.Builder(context);
            } else {
                builder = null;
            }
        } else {
            Context context2 = getContext();
            if (context2 != null) {
                builder = new AlertDialog.Builder(context2, R.style.DarkDialogTheme);
            } else {
                builder = null;
            }
        }
        // Throws when the fragment has no context, because both branches leave builder null then.
        Objects.requireNonNull(builder);

        builder.setMessage("You have reached the last question");
        builder.setIcon(R.mipmap.ic_launcher);

        builder.setTitle(getResources().getString(R.string.app_name));

        // With cancel disabled, back presses and outside taps do nothing, so the user must press
        // OK or RESTART.
        builder.setCancelable(false);
        builder.setPositiveButton("OK, GOT IT", new NoOpDialogClickListener(3));

        DialogClickHandler listener = new DialogClickHandler(2, this);

        // The neutral button carries the restart action through DialogClickHandler with code 2.
        builder.setNeutralButton("RESTART", listener);

        builder.create().show();
    }

}
