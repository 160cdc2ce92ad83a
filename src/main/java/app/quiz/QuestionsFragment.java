/*
 * Shows exam flashcards one at a time from a Room database, with a progress bar, a label and an
 * optional image read from the app assets. onCreateView loads the questions and restores the last
 * index saved under curr_exam_q, resetting it to zero when it is past the list. It binds every
 * view field, calls showQuestion, and then attaches a NavClickListener to each of the three
 * buttons. showQuestion resets the card, writes its index back to the same preference, and fills
 * the texts, the bar and the image. onCreateView must fill the view fields, userPrefs and the
 * question list before showQuestion can run.
 */
package app.quiz;

import soltelin.intersci.R;
import soltelin.intersci.database.QuizDB;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.ui.StringUtils;
import model.Question;
import app.prefs.UserPrefs;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import dao.QuizDao;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionsFragment extends BaseFragment {
    /**
     * Index used when nothing has been saved, and the fallback for a saved index that is out of
     * range.
     */
    public static final int ZERO = 0;
    public RoundCornerProgressBar progressBar;
    public TextView questionTv;
    public TextView answerTv;
    public TextView progressTv;
    public Button btnAnswer;
    public Button btnNext;
    public Button btnPrev;
    public ImageView imageView;
    /**
     * Position of the current card, restored from preferences. showQuestion reads this field, not
     * its own argument, when it sets the progress bar.
     */
    public int currentIndex;
    /**
     * Number of loaded questions. It is used both as the bar's maximum and in the progress label.
     */
    public int questionCount;
    /**
     * Set from the list only when the list is non-empty. Until then the checks in showQuestion
     * throw if it is read.
     */
    public Question currentQuestion;
    public UserPrefs userPrefs;
    /**
     * Starts as an empty list and is replaced by the DAO result in onCreateView. showQuestion
     * returns early while it is empty.
     */
    public List<Question> questions;

    public QuestionsFragment() {
        questions = Collections.emptyList();
    }

    /**
     * Shows the card at index i in a fresh state: answer, next, previous and image hidden, and
     * only the show-answer button visible. i must lie in 0 until questions.size(); with no
     * questions the screen stays blank. It is saved before the lookup.
     */
    public final void showQuestion(int i) {
        // Every view field is null until onCreateView binds it. Calling this method earlier throws
        // an UninitializedPropertyAccessException at the first such check, here for the answer
        // text.
        TextView textView = answerTv;

        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("answer");
            throw null;
        } else {
            textView.setVisibility(View.GONE);
        }

        Button button2 = btnNext;
        if (button2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnNext");
            throw null;
        }
        else {
            button2.setVisibility(View.GONE);
        }

        Button button3 = btnPrev;
        if (button3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnPrev");
            throw null;
        }
        else {
            button3.setVisibility(View.GONE);
        }

        Button button4 = btnAnswer;
        if (button4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnAnswer");
            throw null;
        }
        else {
            button4.setVisibility(View.VISIBLE);
        }

        ImageView imageView2 = imageView;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageView");
            throw null;
        }
        else {
            imageView2.setVisibility(View.GONE);
        }

        UserPrefs userPrefs2 = userPrefs;
        if (userPrefs2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
            throw null;
        }
        // apply records the value in memory at once and writes it to disk in the background. The
        // value is stored before the lookup, so an i at or past the size is still saved and then
        // get throws; onCreateView later resets such a value to zero.
        SharedPreferences.Editor sharedPreferencesEditor2 = ((SharedPreferences)userPrefs2.getPrefs()).edit();
        sharedPreferencesEditor2.putInt("curr_exam_q", i);
        sharedPreferencesEditor2.apply();
        if (questions.isEmpty()) {
            return;
        }
        // get throws for an i outside 0 until size. The empty case has already returned above.
        currentQuestion = (Question)questions.get(i);

        TextView textView2 = questionTv;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionTv");
            throw null;
        }
        else {
            Question question = currentQuestion;
            if (question == null) {
                Intrinsics.throwUninitializedPropertyAccessException("question");
                throw null;
            }
            textView2.setText((CharSequence)question.getQuestionText());
        }

        TextView textView3 = answerTv;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("answer");
            throw null;
        }
        else {
            Question question = currentQuestion;
            if (question == null) {
                Intrinsics.throwUninitializedPropertyAccessException("question");
                throw null;
            }
            textView3.setText((CharSequence)question.getAnswerText());
        }

        RoundCornerProgressBar roundCornerProgressBar = progressBar;
        if (roundCornerProgressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
        else {
            // The bar reads currentIndex, not i, so it matches the card only when callers keep the
            // two equal. With 10 questions and currentIndex 9 it shows 10 against a maximum of 10,
            // which is a full bar.
            roundCornerProgressBar.setProgress((float)(currentIndex + 1));
        }

        Question question = currentQuestion;
        if (question == null) {
            Intrinsics.throwUninitializedPropertyAccessException("question");
            throw null;
        }
        else {
            // The label uses the question's id, not its position in the list, next to
            // questionCount.
            String string = StringUtils.concat("FlashCard ", question.getId(), " of ", questionCount);
            TextView textView4 = progressTv;

            if (textView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressTv");
                throw null;
            }

            textView4.setText((CharSequence)string);
            Question currentQuestion = this.currentQuestion;
            if (currentQuestion == null) {
                Intrinsics.throwUninitializedPropertyAccessException("question");
                throw null;
            }
            else {
                // An empty image name skips this block and leaves the image hidden by the reset
                // above.
                if (((CharSequence)currentQuestion.getImageName()).length() > 0) {
                    ImageView imageView = this.imageView;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageView");
                        throw null;
                    }
                    imageView.setVisibility(View.VISIBLE);
                    imageView = this.imageView;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageView");
                        throw null;
                    }
                    currentQuestion = this.currentQuestion;
                    if (currentQuestion == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("question");
                        throw null;
                    }
                    String imageName = currentQuestion.getImageName();
                    Context context = this.getContext();
                    // With no context the manager stays null and checkNotNull throws a
                    // NullPointerException, which the IOException handler does not catch.
                    AssetManager assetManager = null;
                    if (context != null) {
                        assetManager = context.getAssets();
                    }

                    try {
                        Intrinsics.checkNotNull(assetManager);
                        // Images are looked up under the databases folder of the app assets. A
                        // name such as cell.png opens databases/cell.png.
                        InputStream inputStream = assetManager.open("databases/" + imageName);
                        Intrinsics.checkNotNullExpressionValue(inputStream, "assetManager!!.open(\"databases/$fileName\")");
                        // decodeStream returns null for data it cannot decode, and setImageBitmap
                        // then shows an empty image.
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                        imageView.setImageBitmap(bitmap);
                        return;
                    } catch (IOException e) {
                        // A missing or unreadable asset is logged and the image is cleared, but
                        // the view stays visible from the step above.
                        e.printStackTrace();
                        imageView.setImageBitmap(null);
                    }
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");


        AdRequest adRequest;

        final View rootView = layoutInflater.inflate(R.layout.fragment_questions, viewGroup, false);
        // Same ad setup as in NotesFragment: initialization starts only with a context, and the
        // banner loads without waiting for it.
        Context context = this.getContext();
        if (context != null) {
            MobileAds.initialize(context, new OnInitializationCompleteListener() {
                public final void onInitializationComplete(InitializationStatus status) {
                }
            });
        }

        View adViewRaw = rootView.findViewById(R.id.adView);
        Intrinsics.checkNotNullExpressionValue(adViewRaw, "rootView.findViewById(R.id.adView)");
        AdView adView = (AdView)adViewRaw;
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        UserPrefs prefs;
        Context context1 = this.getContext();
        if (context1 != null) {
            prefs = new UserPrefs(context1, 1);
        } else {
            prefs = null;
        }

        // A detached fragment has no context, so this throws before any state is set.
        Intrinsics.checkNotNull(prefs);
        this.userPrefs = prefs;
        // Reads the card the user last reached. It defaults to the first card when the key is
        // missing.
        this.currentIndex = ((SharedPreferences)prefs.getPrefs()).getInt("curr_exam_q", ZERO);
        // Only for users without the paid flag
        if (!Intrinsics.areEqual(((SharedPreferences)userPrefs.getPrefs()).getString("paid", "no"), "yes")) {
            userPrefs.requestAds();
        }

        // The database name comes from a string resource. Main-thread queries are allowed, so the
        // DAO call below runs synchronously while the view is built. The database is closed
        // straight after, and only the returned list is kept.
        RoomDatabase.Builder<QuizDB> builder = Room.databaseBuilder(this.requireContext(), QuizDB.class, this.getString(R.string.database));
        builder.allowMainThreadQueries();
        QuizDB db = builder.build();

        QuizDao quizDao = db.quizDao();
        List<Question> questions = quizDao.getExamQuestions();
        db.close();
        this.questions = questions;

        // questionCount is also the bar's max. A saved index at or past the current size starts
        // again at the first card.
        this.questionCount = questions.size();
        if (this.currentIndex >= questionCount) {
            this.currentIndex = ZERO;
        }
        View progressView = rootView.findViewById(R.id.progress_bar);
        Intrinsics.checkNotNullExpressionValue(progressView, "rootView.findViewById(R.id.progress_bar)");
        progressBar = (RoundCornerProgressBar)progressView;
        // The maximum equals the card count, so progress currentIndex + 1 fills the bar on the
        // last card. With no questions the maximum is 0.
        progressBar.setMax((float)questionCount);
        RoundCornerProgressBar bar = progressBar;
        Context colorContext;
        Integer color;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            return null;
        } else {
            // Each colour needs a context. Without one, the null Integer fails checkNotNull before
            // it is unboxed.
            colorContext = this.getContext();
            if (colorContext != null) {
                color = ContextCompat.getColor(colorContext, R.color.colorAccent);
            } else {
                color = null;
            }

            Intrinsics.checkNotNull(color);
            bar.setProgressColor(color);
            bar = progressBar;
            if (bar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                return null;
            } else {
                colorContext = getContext();
                if (colorContext != null) {
                    color = ContextCompat.getColor(colorContext, R.color.blue_grey_50);
                } else {
                    color = null;
                }

                Intrinsics.checkNotNull(color);
                bar.setProgressBackgroundColor(color);
                // All seven views are bound before showQuestion, which reads them and throws on
                // any that is still null.
                View found = rootView.findViewById(R.id.question);
                Intrinsics.checkNotNullExpressionValue(found, "rootView.findViewById(R.id.question)");
                questionTv = (TextView)found;
                found = rootView.findViewById(R.id.answer);
                Intrinsics.checkNotNullExpressionValue(found, "rootView.findViewById(R.id.answer)");
                answerTv = (TextView)found;
                found = rootView.findViewById(R.id.progress_text);
                Intrinsics.checkNotNullExpressionValue(found, "rootView.findViewById(R.id.progress_text)");
                progressTv = (TextView)found;
                found = rootView.findViewById(R.id.btn_show_answer);
                Intrinsics.checkNotNullExpressionValue(found, "rootView.findViewById(R.id.btn_show_answer)");
                btnAnswer = (Button)found;
                // btnNext is bound to btn_know and btnPrev to btn_not_know.
                found = rootView.findViewById(R.id.btn_know);
                Intrinsics.checkNotNullExpressionValue(found, "rootView.findViewById(R.id.btn_know)");
                btnNext = (Button)found;
                found = rootView.findViewById(R.id.btn_not_know);
                Intrinsics.checkNotNullExpressionValue(found, "rootView.findViewById(R.id.btn_not_know)");
                btnPrev = (Button)found;
                found = rootView.findViewById(R.id.imageView);
                Intrinsics.checkNotNullExpressionValue(found, "rootView.findViewById(R.id.imageView)");
                imageView = (ImageView)found;
                // Runs after the reset of currentIndex, so a saved index at or past the size never
                // reaches get.
                this.showQuestion(this.currentIndex);
                found = (View)btnAnswer;
                if (btnAnswer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnAnswer");
                    return null;
                } else {
                    // One listener class serves all three buttons and receives this fragment. The
                    // code tells the buttons apart: 0 for show-answer, 1 for btnNext and 2 for
                    // btnPrev.
                    found.setOnClickListener(new NavClickListener(this, 0));
                    found = (View)btnNext;
                    if (btnNext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnNext");
                        return null;
                    } else {
                        found.setOnClickListener(new NavClickListener(this, 1));
                        found = (View)btnPrev;
                        if (btnPrev == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("btnPrev");
                            return null;
                        } else {
                            found.setOnClickListener(new NavClickListener(this, 2));
                            return rootView;
                        }
                    }
                }
            }
        }
    }
}
