package model;

/**
 * One row of the ScoreItem table: a finished quiz's score. During a quiz, score counts the right
 * answers.
 */
public final class ScoreItem {
    public int id;
    public int score;

    public ScoreItem(int id, int score) {
        this.id = id;
        this.score = score;
    }
}
