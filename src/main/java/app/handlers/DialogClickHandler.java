package app.handlers;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import app.quiz.AboutFragment;
import app.quiz.FlashCardFragment;
import app.quiz.QuestionsFragment;

import soltelin.intersci.activities.MainActivity;

/**
 * Dialog buttons: action 1 restarts the app's screen so a new theme applies (target the
 * AboutFragment), 2 goes back to the first flash card (target the FlashCardFragment), and any
 * other back to the first exam question (target the QuestionsFragment).
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public DialogClickHandler(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 1: {
                Activity activity = ((AboutFragment) target).getActivity();
                activity.startActivity(new Intent(activity, MainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                activity.finish();
                break;
            }
            case 2: {
                FlashCardFragment fragment = (FlashCardFragment) target;
                fragment.currentIndex = 0;
                fragment.showCard(0);
                break;
            }
            default: {
                QuestionsFragment fragment = (QuestionsFragment) target;
                fragment.currentIndex = 0;
                fragment.showQuestion(0);
            }
        }
    }
}
