/*
 * Mutable holder for an answer: a CORRECT or INCORRECT status, a count and a string value, each
 * null until its setter is called.
 */
package nz.co.lorrovik.modals;

public class DicitDigit {

    private AnswerStatus answer;
    /**
     * Boxed, so it stays null until set, and unboxing it before then throws a
     * NullPointerException.
     */
    private Integer incorrectAnswerCount;
    private String answerValue;

    public AnswerStatus getAnswer() {
        return answer;
    }

    public void setAnswer(AnswerStatus answer) {
        this.answer = answer;
    }

    public Integer getIncorrectAnswerCount() {
        return incorrectAnswerCount;
    }

    public void setIncorrectAnswerCount(Integer incorrectAnswerCount) {
        this.incorrectAnswerCount = incorrectAnswerCount;
    }

    public String getAnswerValue() {
        return answerValue;
    }

    public void setAnswerValue(String answerValue) {
        this.answerValue = answerValue;
    }

    public enum AnswerStatus {
        CORRECT, INCORRECT
    }
}
