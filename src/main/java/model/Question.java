package model;

import java.io.Serializable;

/**
 * One row of the Question table: the question, its four options and the right one, and the name
 * of its image in assets/databases ("" for none). A quiz keeps its questions in its saved state.
 */
public final class Question implements Serializable {
    public int id;
    public String question;
    public String ans1;
    public String ans2;
    public String ans3;
    public String ans4;
    public String ans;
    public String image = "";

    public final int getId() {
        return id;
    }

    public final String getQuestionText() {
        return question;
    }

    public final String getAnswerText() {
        return ans;
    }

    public final String getImageName() {
        return image;
    }
}
