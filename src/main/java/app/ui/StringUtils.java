package app.ui;

public abstract class StringUtils {
    /**
     * Appends the index as decimal text, e.g. ("question ", 3) gives "question 3".
     */
    public static String concatWithIndex(String prefix, int index) {
        return new StringBuilder(prefix).append(index).toString();
    }
}
