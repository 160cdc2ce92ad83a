/*
 * Handles clicks on the HomeFragment menu buttons: each instance keeps the index given at
 * construction, and onClick switches on it. Most cases navigate with the fragment's NavController;
 * index 3 opens a dialog for choosing a quiz length instead. Index 0 and any unknown index both go
 * to DefaultDirection. The dialog's three buttons get QuizMenuClickListener with codes 0 to 2 and
 * the same dialog, so those listeners can close it.
 */
package app.quiz;

import soltelin.intersci.R;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.navigation.fragment.NavHostFragment;

import directions.DefaultDirection;
import directions.FlashCardsDirection;
import directions.StatisticsDirection;
import directions.TitledDirection;

import java.util.Objects;

// index selects which menu button of the home screen this listener serves
public final class MenuClickListener implements View.OnClickListener {
    /**
     * 0 default destination, 1 flash cards, 2 titled destination with an empty title, 3 quiz
     * dialog, 4 statistics; other values act like 0.
     */
    public final int index;
    public final HomeFragment fragment;

    public MenuClickListener(HomeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        HomeFragment fragment = this.fragment;

        switch(index) {
            case 0: {
                NavHostFragment.findNavController(fragment).navigate(new DefaultDirection());
                return;
            }
            case 1: {
                NavHostFragment.findNavController(fragment).navigate(new FlashCardsDirection("FlashCards"));
                return;
            }
            case 2: {
                NavHostFragment.findNavController(fragment).navigate(new TitledDirection(""));
                return;
            }
            case 3: {
                // getContext is null while the fragment is detached, and requireNonNull then
                // throws instead of building a dialog.
                Context context = fragment.getContext();
                Dialog dialog;

                if (context != null) {
                    dialog = new Dialog(context);
                } else {
                    dialog = null;
                }
                Objects.requireNonNull(dialog);
                // Window features must be requested before
                // setContentView, so this order is required.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.quiz_menu_dialog);
                // Back presses and outside taps close the dialog without starting a quiz.
                dialog.setCancelable(true);

                View quiz20Button = dialog.findViewById(R.id.btn_quiz20);
                View quiz40Button = dialog.findViewById(R.id.btn_quiz40);
                View quiz50Button = dialog.findViewById(R.id.btn_quiz50);

                // findViewById returns null if the layout lacks the id, and requireNonNull fails
                // before a listener is attached.
                Objects.requireNonNull(quiz20Button);
                quiz20Button.setOnClickListener(new QuizMenuClickListener(fragment, dialog, 0));

                Objects.requireNonNull(quiz40Button);
                quiz40Button.setOnClickListener(new QuizMenuClickListener(fragment, dialog, 1));

                Objects.requireNonNull(quiz50Button);
                quiz50Button.setOnClickListener(new QuizMenuClickListener(fragment, dialog, 2));

                // Shown only after all three buttons have listeners.
                dialog.show();
                return;
            }
            case 4: {
                NavHostFragment.findNavController(fragment).navigate(new StatisticsDirection("Statistics"));
                return;
            }
            default: {
                NavHostFragment.findNavController(fragment).navigate(new DefaultDirection());
                return;
            }
        }
    }
}
