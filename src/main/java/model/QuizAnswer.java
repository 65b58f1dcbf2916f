/*
 * An immutable record of one answered question as shown in the results list. correct is stored as
 * given; it is never recomputed from answer and correctAnswer.
 */
package model;

/**
 * One answered question: what was chosen, what was right, and whether they match.
 */
public final class QuizAnswer {
    public final int id;
    public final String question;
    public final String answer;
    public final String correctAnswer;
    public final boolean correct;

    public QuizAnswer(int id, String question, String answer, String correctAnswer, boolean correct) {
        this.id = id;
        this.question = question;
        this.answer = answer;
        this.correctAnswer = correctAnswer;
        this.correct = correct;
    }
}
