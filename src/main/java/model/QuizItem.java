package model;

/**
 * One row of the ResultItem table: an answer given in the last quiz. number is the question's
 * place in the quiz, correctAnswer the right answer and yourAnswer the one given.
 */
public final class QuizItem {
    public final int id;
    public final int number;
    public final String questionText;
    public final String correctAnswer;
    public final String yourAnswer;
    public final boolean correct;

    public QuizItem(int id, int quizId, String question, String suggestedAns, String answer, boolean isCorrect) {
        this.id = id;
        this.number = quizId;
        this.questionText = question;
        this.correctAnswer = suggestedAns;
        this.yourAnswer = answer;
        this.correct = isCorrect;
    }
}
