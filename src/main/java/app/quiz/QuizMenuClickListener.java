/*
 * Starts QuizActivity with a question count chosen by index, then closes the quiz-length dialog.
 * Index 0 puts 25, index 1 puts 40 and any other value puts 50 under the extra key from
 * R.string.quiz_number. Each branch builds its own Intent from the fragment's context.
 */
package app.quiz;

import soltelin.intersci.R;
import soltelin.intersci.activities.QuizActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

// Starts a quiz whose question count depends on the chosen dialog button
public final class QuizMenuClickListener implements View.OnClickListener{
    /**
     * 0 gives 25 questions, 1 gives 40, any other value gives 50.
     */
    public final int index;
    /**
     * The dialog holding the clicked button; every branch dismisses it.
     */
    public final Dialog dialog;
    public final HomeFragment fragment;

    public QuizMenuClickListener(HomeFragment fragment, Dialog dialog, int index) {
        this.index = index;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        Dialog dialog = this.dialog;
        String str = null;
        HomeFragment fragment = this.fragment;

        switch(index) {
            case 0: {

                Intent intent = new Intent(fragment.getContext(), QuizActivity.class);
                Context context = fragment.getContext();

                // Without a context the extra key falls back to str, which is null.
                intent.putExtra(context != null ? context.getString(R.string.quiz_number) : str, 25);

                Context launchContext = fragment.getContext();
                // Starting the activity is skipped while the fragment is detached, but the dialog
                // is still dismissed below.
                if (launchContext != null) {
                    launchContext.startActivity(intent);
                }
                // Runs whether or not the activity was started, so a click always closes the
                // dialog.
                dialog.dismiss();
                return;
            }

            case 1: {

                Intent intent = new Intent(fragment.getContext(), QuizActivity.class);
                Context context = fragment.getContext();

                intent.putExtra(context != null ? context.getString(R.string.quiz_number) : str, 40);

                Context launchContext = fragment.getContext();

                if (launchContext != null) {
                    launchContext.startActivity(intent);
                }
                dialog.dismiss();
                return;
            }

            default: {

                Intent intent = new Intent(fragment.getContext(), QuizActivity.class);
                Context context = fragment.getContext();

                intent.putExtra(context != null ? context.getString(R.string.quiz_number) : str, 50);

                Context launchContext = fragment.getContext();

                if (launchContext != null) {
                    launchContext.startActivity(intent);
                }
                dialog.dismiss();
                return;
            }
        }
    }
}
