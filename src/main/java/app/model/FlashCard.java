package app.model;

/**
 * One row of the FlashCard table.
 */
public final class FlashCard {
    public int id;
    public String question;
    public String answer;
}
