/*
 * Holds one quiz row as mutable fields filled through setters, and maps the stored answer letter
 * back to the option text. correctAnswer is the only method with logic; the getters return fields
 * as stored.
 */
package model;

/**
 * One row of table Question: the question, its four options and the letter (a to d) of the
 * correct one.
 */
public final class Question {
    /**
     * Set through setQuizId; it has no getter.
     */
    public int id;
    public String question;
    public String ans1;
    public String ans2;
    public String ans3;
    public String ans4;
    /**
     * Filled by setAnsCorrect; holds a letter, not answer text.
     */
    public String correctOption;

    public void setQuizId(int id) {
        this.id = id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setAns1(String ans1) {
        this.ans1 = ans1;
    }

    public void setAns2(String ans2) {
        this.ans2 = ans2;
    }

    public void setAns3(String ans3) {
        this.ans3 = ans3;
    }

    public void setAns4(String ans4) {
        this.ans4 = ans4;
    }

    public void setAnsCorrect(String correctOption) {
        this.correctOption = correctOption;
    }

    public String getQuestion() {
        return question;
    }

    public String getAns1() {
        return ans1;
    }

    public String getAns2() {
        return ans2;
    }

    public String getAns3() {
        return ans3;
    }

    public String getAns4() {
        return ans4;
    }

    /**
     * The text of the option that correctOption names, or null when it names none.
     */
    public String correctAnswer() {
        // The literal comes first, so a null correctOption returns null instead of throwing.
        // Matching is case-sensitive: "b" gives ans2, but "B" gives null.
        if ("a".equals(correctOption)) {
            return ans1;
        } else if ("b".equals(correctOption)) {
            return ans2;
        } else if ("c".equals(correctOption)) {
            return ans3;
        } else if ("d".equals(correctOption)) {
            return ans4;
        }
        return null;
    }
}
