package directions;

import app.quiz.StatsFragment;

/**
 * From the home screen to the statistics, with the screen's title.
 */
public final class StatisticsDirection extends TitledDirection {
    public StatisticsDirection(String title) {
        super(title);
    }

    @Override
    public Class<?> getDestination() {
        return StatsFragment.class;
    }
}
