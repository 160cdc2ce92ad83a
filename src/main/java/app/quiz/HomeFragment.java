/*
 * Builds the home screen. It inflates the main layout and starts an ad load, then fills a
 * horizontal strip with up to five random flash cards from the quiz database. It also shows quiz
 * counters read from shared preferences and a count of covered topics from the progress database,
 * as text and as a progress bar. Each Room database is built, queried once with a raw query and
 * closed before onCreateView returns. Six views get click listeners that share this fragment and
 * differ only by an action number.
 */
package app.quiz;

import soltelin.intersci.R;
import soltelin.intersci.database.QuizDB;
import soltelin.intersci.database.UserProgressDB;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import app.dao.FlashCardDao;
import app.dao.TopicsDao;
import app.handlers.InitCompleteListener;
import app.model.FlashCard;
import app.prefs.UserPrefs;
import app.ui.StringUtils;
import app.ui.TipAdapter;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Objects;

public final class HomeFragment extends BaseFragment {

    public Button btnNotes, btnFlashCards, btnQuiz, btnQuestions;
    public TextView qCardAttempts, qCardComplete, qCardPasses, qCardBest, pCardDetail;
    public LinearLayout quizDetailsLinLayout, notesLinLayout;
    /**
     * Holds the quiz counters that are read below for the statistics card.
     */
    public UserPrefs quizPrefs;
    public QuizDB quizDb;
    public UserProgressDB progressDb;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_main, container, false);

        final Context context = getContext();
        if (context != null) {
            // MobileAds is initialized only when the fragment is attached, but the ad request on
            // the next lines is sent either way.
            MobileAds.initialize(context, new InitCompleteListener(5));
        }

        final AdView adView = rootView.findViewById(R.id.adView);
        final AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adView.loadAd(adRequestBuilder.build());

        final Context contextSettings = getContext();
        final UserPrefs prefs = contextSettings != null ? new UserPrefs(contextSettings,1) : null;
        // Throws NullPointerException when there is no context, so the rest of the method assumes
        // the fragment is attached.
        Objects.requireNonNull(prefs);
        final Context contextQuiz = getContext();
        quizPrefs = contextQuiz != null ? new UserPrefs(contextQuiz,0) : null;
        Objects.requireNonNull(quizPrefs);

        final RoomDatabase.Builder quizDbBuilder = Room.databaseBuilder(requireContext(), QuizDB.class, getString(R.string.database));
        // Allowing main-thread queries lets the raw queries below run synchronously while the view
        // is being created.
        quizDbBuilder.allowMainThreadQueries();
        quizDb = (QuizDB) quizDbBuilder.build();
        final RoomDatabase.Builder progressDbBuilder = Room.databaseBuilder(requireContext(), UserProgressDB.class, getString(R.string.progress_database));
        progressDbBuilder.allowMainThreadQueries();
        progressDb = (UserProgressDB) progressDbBuilder.build();
        final RecyclerView cardsRecyclerView = rootView.findViewById(R.id.recyclerview);
        final Context cardsContext = getContext();
        // Stays null when there is no context, and the RecyclerView then gets no adapter.
        TipAdapter cardsAdapter = null;
        if (cardsContext != null) {
            // five random flash cards for the home screen
            final FlashCardDao cardDao = quizDb.flashCardDao();
            // The LIMIT gives at most five rows, and fewer if the table holds fewer. An empty
            // table leaves the strip empty.
            final RoomSQLiteQuery cardQuery = RoomSQLiteQuery.acquire("SELECT * FROM FlashCard ORDER BY RANDOM() LIMIT 5", 0);
            final RoomDatabase cardDatabase = cardDao.database;
            cardDatabase.assertNotMainThread();
            final Cursor cardCursor = cardDatabase.query(cardQuery);
            final ArrayList<FlashCard> cardList;
            try {
                // Each lookup throws if its column is missing. The stored "ans" column fills the
                // card's answer field.
                final int idIndex = CursorUtil.getColumnIndexOrThrow(cardCursor, "id");
                final int questionIndex = CursorUtil.getColumnIndexOrThrow(cardCursor, "question");
                final int ansIndex = CursorUtil.getColumnIndexOrThrow(cardCursor, "ans");
                cardList = new ArrayList<>(cardCursor.getCount());
                while (cardCursor.moveToNext()) {
                    final FlashCard card = new FlashCard();
                    card.id = cardCursor.getInt(idIndex);
                    // A NULL column is kept as a null field rather than as an empty string.
                    card.question = cardCursor.isNull(questionIndex) ? null : cardCursor.getString(questionIndex);
                    card.answer = cardCursor.isNull(ansIndex) ? null : cardCursor.getString(ansIndex);
                    cardList.add(card);
                }
            } finally {
                // Closing the cursor and releasing the query in finally frees both even if a read
                // throws partway through.
                cardCursor.close();
                cardQuery.release();
            }
            cardsAdapter = new TipAdapter(cardsContext, cardList);
        }
        final LinearLayoutManager cardsLayoutMgr = new LinearLayoutManager(getContext());
        // horizontal orientation for the card strip
        cardsLayoutMgr.setOrientation(LinearLayoutManager.HORIZONTAL);
        cardsRecyclerView.setLayoutManager(cardsLayoutMgr);
        cardsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        cardsRecyclerView.setAdapter(cardsAdapter);
        // The cards have already been copied into plain objects, so the quiz database can be
        // closed before the adapter reads them.
        quizDb.close();

        btnNotes = rootView.findViewById(R.id.btn_notes);
        btnFlashCards = rootView.findViewById(R.id.btn_cards);
        btnQuestions = rootView.findViewById(R.id.btn_dict);
        btnQuiz = rootView.findViewById(R.id.btn_quiz);
        qCardAttempts = rootView.findViewById(R.id.qCard_attempts);
        qCardComplete = rootView.findViewById(R.id.qCard_complete);
        qCardPasses = rootView.findViewById(R.id.qCard_passes);
        qCardBest = rootView.findViewById(R.id.qCard_best);

        // Each counter defaults to 0 when its key has never been written.
        final String attemptText = StringUtils.concat("Total Attempts - ",
                ((SharedPreferences) quizPrefs.preferences).getInt("quiz_attempts", 0));
        qCardAttempts.setText(attemptText);

        final String completedText = StringUtils.concat("Completed - ",
                ((SharedPreferences) quizPrefs.preferences).getInt("complete_attempts", 0));
        qCardComplete.setText(completedText);

        final String passesText = StringUtils.concat("Passes - ",
                ((SharedPreferences) quizPrefs.preferences).getInt("quiz_passes", 0));
        qCardPasses.setText(passesText);

        // The stored score is shown with a percent sign, so a stored 80 becomes "Best Score -
        // 80%".
        final String highScoreText = "Best Score - " +
                ((SharedPreferences) quizPrefs.preferences).getInt("quiz_score", 0) + "%";
        qCardBest.setText(highScoreText);

        quizDetailsLinLayout = rootView.findViewById(R.id.quiz_details_linear_layout);
        notesLinLayout = rootView.findViewById(R.id.notes_card_linear_layout);

        // Every listener gets this fragment plus a distinct action number from 0 to 5, one for
        // each clickable view.
        btnNotes.setOnClickListener(new MenuClickListener(this,0));
        btnFlashCards.setOnClickListener(new MenuClickListener(this,1));
        btnQuestions.setOnClickListener(new MenuClickListener(this,2));
        btnQuiz.setOnClickListener(new MenuClickListener(this,3));
        quizDetailsLinLayout.setOnClickListener(new MenuClickListener(this,4));
        notesLinLayout.setOnClickListener(new MenuClickListener(this,5));

        final TopicsDao topicsDao = progressDb.topicsDao();
        int topicCount = 0;
        // COUNT(id) counts the rows whose id is not NULL.
        final RoomSQLiteQuery countQuery = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM TopicsItem", 0);
        final RoomDatabase progressDatabase = topicsDao.database;
        progressDatabase.assertNotMainThread();
        final Cursor countCursor = progressDatabase.query(countQuery);
        try {
            // topicCount stays 0 if the cursor returns no row.
            if (countCursor.moveToFirst()) {
                topicCount = countCursor.getInt(0);
            }
        } finally {
            countCursor.close();
            countQuery.release();
            // The progress database is closed in the same finally block, so it is closed even when
            // the count read fails.
            progressDb.close();
        }
        pCardDetail = rootView.findViewById(R.id.pCard_detail);
        // A count of 7 gives "7 out of " followed by the total_topics string and " Topics
        // Covered".
        final String countSuffix = topicCount + " out of " + getString(R.string.total_topics) + " Topics Covered";

        pCardDetail.setText(countSuffix);
        final RoundCornerProgressBar rBar = rootView.findViewById(R.id.notes_progress_bar);
        // total_topics must parse as a float, or this throws NumberFormatException. Because the
        // label and the bar use the same resource, 7 of a total of 20 fills 35% of the bar.
        rBar.setMax(Float.parseFloat(getString(R.string.total_topics)));
        rBar.setProgress(topicCount);
        final Context contextColorP = getContext();

        final Integer progressColor = contextColorP != null ?
                ContextCompat.getColor(contextColorP, R.color.colorAccent) : null;
        // Throws if the fragment is detached, just as the earlier context checks do.
        Objects.requireNonNull(progressColor);
        rBar.setProgressColor(progressColor);

        final Context contextColorBg = getContext();
        final Integer colorBg = contextColorBg != null ?
                ContextCompat.getColor(contextColorBg, R.color.blue_grey_50) : null;
        Objects.requireNonNull(colorBg);
        rBar.setProgressBackgroundColor(colorBg);

        return rootView;

    }
}
