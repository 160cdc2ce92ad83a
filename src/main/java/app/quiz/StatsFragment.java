/*
 * Fills the statistics screen with six quiz counters read from preferences: attempts, completed
 * attempts, passes, fails, best score and lowest score. Each is read as an int under its own key
 * and shown as decimal text, with 0 for any key never written.
 */
package app.quiz;

import soltelin.intersci.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.prefs.UserPrefs;

import kotlin.jvm.internal.Intrinsics;

public final class StatsFragment extends BaseFragment {
    public UserPrefs quizPrefs;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        // Each UserPrefs needs a context. When the fragment is detached, the checks below throw a
        // NullPointerException before any view is filled.
        UserPrefs prefs;
        final View rootView = layoutInflater.inflate(R.layout.fragment_stats, viewGroup, false);
        Context context = this.getContext();
        if (context != null) {
            prefs = new UserPrefs(context, 1);
        } else {
            prefs = null;
        }

        Intrinsics.checkNotNull(prefs);
        // The counters come from the UserPrefs built with 0, while QuestionsFragment keeps its
        // card position in one built with 1.
        Context context1 = this.getContext();
        if (context1 != null) {
            prefs = new UserPrefs(context1, 0);
        } else {
            prefs = null;
        }

        Intrinsics.checkNotNull(prefs);
        quizPrefs = prefs;
        // Each TextView is cast without a null check, so the layout must contain all six ids, or
        // setText throws a NullPointerException.
        View attemptsView = rootView.findViewById(R.id.tv_attempts);
        String text = String.valueOf(((SharedPreferences)quizPrefs.getPrefs()).getInt("quiz_attempts", 0));
        ((TextView)attemptsView).setText((CharSequence)text);
        View completeView = rootView.findViewById(R.id.tv_attempts_complete);
        text = String.valueOf(((SharedPreferences)quizPrefs.getPrefs()).getInt("complete_attempts", 0));
        ((TextView)completeView).setText((CharSequence)text);
        View passesView = rootView.findViewById(R.id.tv_passes);
        text = String.valueOf(((SharedPreferences)quizPrefs.getPrefs()).getInt("quiz_passes", 0));
        ((TextView)passesView).setText((CharSequence)text);
        View failsView = rootView.findViewById(R.id.tv_fails);
        text = String.valueOf(((SharedPreferences)quizPrefs.getPrefs()).getInt("quiz_fails", 0));
        ((TextView)failsView).setText((CharSequence)text);
        View bestView = rootView.findViewById(R.id.tv_best);
        // quiz_score fills the best field and quiz_score_low the worst field. Both show 0 when no
        // score has been stored.
        text = String.valueOf(((SharedPreferences)quizPrefs.getPrefs()).getInt("quiz_score", 0));
        ((TextView)bestView).setText((CharSequence)text);
        View worstView = rootView.findViewById(R.id.tv_worst);
        text = String.valueOf(((SharedPreferences)quizPrefs.getPrefs()).getInt("quiz_score_low", 0));
        ((TextView)worstView).setText((CharSequence)text);
        return rootView;
    }
}
