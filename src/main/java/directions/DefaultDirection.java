/*
 * Navigation to the topics screen, which takes no arguments, so each call returns a new empty
 * bundle.
 */
package directions;

import android.os.Bundle;

import app.quiz.TopicsFragment;

import androidx.navigation.NavDirections;

/**
 * From the home screen to the topics.
 */
public final class DefaultDirection implements NavDirections {
    @Override
    public Class<?> getDestination() {
        return TopicsFragment.class;
    }

    @Override
    public Bundle getArguments() {
        return new Bundle();
    }
}
