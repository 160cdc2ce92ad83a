package directions;

import android.os.Bundle;

import app.quiz.QuestionsFragment;

import androidx.navigation.NavDirections;

/**
 * From the home screen to the exam questions, with the screen's title as the argument "title".
 * The other titled directions differ only in their destination.
 */
public class TitledDirection implements NavDirections {
    public final String title;

    public TitledDirection(String title) {
        this.title = title;
    }

    @Override
    public Class<?> getDestination() {
        return QuestionsFragment.class;
    }

    @Override
    public final Bundle getArguments() {
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        return arguments;
    }
}
