/*
 * Mutable holder for question, value and operation names, correct and incorrect labels, and two
 * string arrays, each set and read with no validation.
 */
package nz.co.lorrovik.modals;

public class HiasPlayerRemovedModal {

    private String questionName = "";
    /**
     * The arrays have no initializer, so their getters return null until the setters run.
     */
    private String[] yesArry;
    private String[] noArry;

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


    private String value = "";

    public String getsIncorrectop() {
        return sIncorrectop;
    }

    public void setsIncorrectop(String sIncorrectop) {
        this.sIncorrectop = sIncorrectop;
    }

    public String getsCorrectop() {
        return sCorrectop;
    }

    public void setsCorrectop(String sCorrectop) {
        this.sCorrectop = sCorrectop;
    }

    public String getOpName() {
        return opName;
    }

    public void setOpName(String opName) {
        this.opName = opName;
    }

    /**
     * Unlike the other strings, these labels default to Incorrect and Correct rather than empty.
     */
    private String sIncorrectop = "Incorrect";
    private String sCorrectop = "Correct";
    private String opName = "";

    public String[] getYesArry() {
        return yesArry;
    }

    /**
     * Stores the caller's array itself, so later edits to it show through getYesArry; setNoArry
     * behaves the same.
     */
    public void setYesArry(String[] yesArry) {
        this.yesArry = yesArry;
    }

    public String[] getNoArry() {
        return noArry;
    }

    public void setNoArry(String[] noArry) {
        this.noArry = noArry;
    }
}
