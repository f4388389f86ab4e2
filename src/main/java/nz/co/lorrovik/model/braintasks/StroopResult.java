/*
 * Serializable bean for one Stroop trial in which every field is a String set through its own
 * setter. The class makes no comparison of colour with colorSelected and checks no format.
 */
package nz.co.lorrovik.model.braintasks;

import java.io.Serializable;

/**
 * One Stroop trial: the colour word shown, the ink it was shown in, the colour the user chose and
 * when.
 */
public class StroopResult implements Serializable {
    private String identifier;
    private String text;
    /**
     * The ink colour, which can differ from the word in text; colorSelected holds the user's
     * answer.
     */
    private String color;
    private String colorSelected;
    /**
     * The start and end are each split into a date field and a time field; nothing here keeps the
     * two parts consistent.
     */
    private String startDate;
    private String endDate;
    private String startTime;
    private String endTime;

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setColorSelected(String colorSelected) {
        this.colorSelected = colorSelected;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
