package app.ui;

public abstract class StringUtils {
    /**
     * Appends the index as decimal text, e.g. ("question ", 3) gives "question 3".
     */
    public static String concatWithIndex(String prefix, int index) {
        return new StringBuilder(prefix).append(index).toString();
    }

    /**
     * Joins the parts' texts, e.g. ("FlashCard ", 3, " of ", 12) gives "FlashCard 3 of 12".
     */
    public static String concat(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            text.append(part);
        }
        return text.toString();
    }
}
