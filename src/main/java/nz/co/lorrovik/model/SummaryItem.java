package nz.co.lorrovik.model;

import nz.co.lorrovik.assessment.part.AssessmentPart;

/**
 * One row of the assessment summary screen: the part's stage number and title, its baseline,
 * current and change values, and the part itself (used to pick the normative reference check).
 * An inactive item stands for a part without a summary and is hidden.
 */
public class SummaryItem {
    /**
     * False by default, so an item stays hidden until setActive(true) is called.
     */
    private boolean active;
    private String positionName;
    private String stageName;
    /**
     * baseline, current and change are display text set separately; nothing here derives change
     * from the other two.
     */
    private String baseline;
    private String current;
    private String change;
    private AssessmentPart assessmentPart;

    /**
     * Every field starts at its default: active false, the texts and the part null.
     */
    public SummaryItem() {
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getBaseline() {
        return baseline;
    }

    public void setBaseline(String baseline) {
        this.baseline = baseline;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public AssessmentPart getAssessmentPart() {
        return assessmentPart;
    }

    public void setAssessmentPart(AssessmentPart assessmentPart) {
        this.assessmentPart = assessmentPart;
    }
}
