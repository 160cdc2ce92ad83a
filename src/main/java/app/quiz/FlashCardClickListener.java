/*
 * Drives the flash-card buttons of FlashCardFragment, reading and writing the fragment's view
 * fields and its card position directly. Action 0 reveals the answer and swaps the reveal button
 * for the two rating buttons. Every other action advances currentIndex and shows the next card, or
 * shows the finished dialog once the last card is reached.
 */
package app.quiz;

import android.view.View;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;
import static kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException;

/**
 * One class serves several buttons. They are told apart only by the action code fixed at
 * construction.
 */
public final class FlashCardClickListener implements View.OnClickListener {
    public final int action;
    public final FlashCardFragment fragment;

    public FlashCardClickListener(FlashCardFragment flashCardFragment, int action) {
        this.action = action;
        this.fragment = flashCardFragment;
    }

    @Override
    public final void onClick(View view) {
        FlashCardFragment flashCardFragment = this.fragment;
        switch (action) {
            case 0: {
                // Reveal the answer and the know / don't know buttons
                checkNotNullParameter(flashCardFragment, "this$0");
                // Each view field is checked before use, so a click that arrives before the
                // fragment has set these views throws UninitializedPropertyAccessException.
                View answer = flashCardFragment.answer;
                if (answer == null) {
                    throwUninitializedPropertyAccessException("answer");
                    throw null;
                }
                // The answer and both rating buttons appear,
                // while the reveal button leaves the layout.
                answer.setVisibility(View.VISIBLE);
                View btnKnow = flashCardFragment.btnKnow;
                if (btnKnow == null) {
                    throwUninitializedPropertyAccessException("btnKnow");
                    throw null;
                }
                btnKnow.setVisibility(View.VISIBLE);
                View btnNotKnow = flashCardFragment.btnNotKnow;
                if (btnNotKnow == null) {
                    throwUninitializedPropertyAccessException("btnNotKnow");
                    throw null;
                }
                btnNotKnow.setVisibility(View.VISIBLE);
                View btnAnswer = flashCardFragment.btnAnswer;
                if (btnAnswer == null) {
                    throwUninitializedPropertyAccessException("btnAnswer");
                    throw null;
                }
                btnAnswer.setVisibility(View.GONE);
                return;
            }
            case 1: {
                checkNotNullParameter(flashCardFragment, "this$0");

                int index = flashCardFragment.currentIndex;
                // Advances only while a later card exists. At index totalCardSet - 1 the finished
                // dialog is shown and currentIndex stays put. Example: with totalCardSet 10, index 9
                // ends the quiz. With totalCardSet 0 or 1, every click ends it.
                if (index < flashCardFragment.totalCardSet - 1) {
                    index++;
                    // currentIndex is written before showCard is called, so the fragment's stored
                    // position already matches the card being drawn.
                    flashCardFragment.currentIndex = index;
                    flashCardFragment.showCard(index);
                } else {
                    flashCardFragment.showFinishedDialog();
                }
                return;
            }
            // Any action other than 0 and 1 follows the same advance-or-finish path as action 1.
            // This listener records nothing about which rating button was tapped.
            default: {
                checkNotNullParameter(flashCardFragment, "this$0");

                int index = flashCardFragment.currentIndex;
                if (index < flashCardFragment.totalCardSet - 1) {
                    index++;
                    flashCardFragment.currentIndex = index;
                    flashCardFragment.showCard(index);
                } else {
                    flashCardFragment.showFinishedDialog();
                }
                return;
            }
        }
    }
}
