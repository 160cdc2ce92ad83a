package directions;

import app.quiz.FlashCardFragment;

/**
 * From the home screen to the flash cards, with the screen's title.
 */
public final class FlashCardsDirection extends TitledDirection {
    public FlashCardsDirection(String title) {
        super(title);
    }

    @Override
    public Class<?> getDestination() {
        return FlashCardFragment.class;
    }
}
