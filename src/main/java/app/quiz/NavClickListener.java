/*
 * Handles clicks on the question-browsing controls of a QuestionsFragment by reading and writing
 * its currentIndex and views directly. Action 0 reveals the answer and the navigation buttons and
 * hides the answer button. Action 1 advances to the next question, or at the last one shows a
 * dialog that cannot be dismissed without choosing a button and that offers a restart. Every other
 * action steps back one question and does nothing at the first.
 */
package app.quiz;

import soltelin.intersci.R;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.handlers.DialogClickHandler;
import app.handlers.NoOpDialogClickListener;

import java.util.Objects;

public final class NavClickListener implements View.OnClickListener {

    /**
     * Fixed at construction. Only 0 and 1 have their own branches, and all other values mean
     * "previous".
     */
    public final int action;
    public final QuestionsFragment owner;

    public NavClickListener(QuestionsFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {

        final int action = this.action;
        final QuestionsFragment owner = this.owner;

        AlertDialog.Builder builder;

        switch (action) {
            case 0:
                owner.answerTv.setVisibility(View.VISIBLE);
                owner.btnNext.setVisibility(View.VISIBLE);
                owner.btnPrev.setVisibility(View.VISIBLE);
                owner.btnAnswer.setVisibility(View.GONE);
                break;
            case 1:
                int nextIndex = owner.currentIndex;
                // With questionCount 10, indexes 0 to 8 advance, while index 9 shows the dialog
                // instead. currentIndex is updated before showQuestion is called.
                if (nextIndex < owner.questionCount - 1) {
                    owner.currentIndex = ++nextIndex;
                    owner.showQuestion(nextIndex);
                } else {
                    // The default dialog style is used only when the stored theme equals the light
                    // theme string. Every other value uses DarkDialogTheme.
                    if (Objects.equals(owner.userPrefs.getTheme(), owner.getString(R.string.theme_light))) {
                        final Context contextLight = owner.getContext();
                        builder = contextLight != null ? new AlertDialog.Builder(contextLight) : null;
                    } else {
                        final Context contextDark = owner.getContext();
                        builder = contextDark != null ?
                                new AlertDialog.Builder(contextDark, R.style.DarkDialogTheme) : null;
                    }
                    // Throws NullPointerException if the owner fragment has no context.
                    Objects.requireNonNull(builder);
                    builder.setMessage("You have reached the last question");
                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setTitle(owner.getResources().getString(R.string.app_name));
                    builder.setCancelable(false);
                    builder.setPositiveButton("OK, GOT IT", new NoOpDialogClickListener(4));
                    builder.setNeutralButton("RESTART", new DialogClickHandler(3,owner));
                    builder.create().show();
                }
                break;
            default:
                int prevIndex = owner.currentIndex;
                // At index 0 nothing happens, so the index never goes below zero.
                if (prevIndex > 0) {
                    owner.currentIndex = --prevIndex;
                    owner.showQuestion(prevIndex);
                }
                break;
        }
    }
}
