package nz.co.lorrovik.model;

import android.content.Context;

import nz.co.lorrovik.datasource.json.ProtocolType;
import nz.co.lorrovik.enums.AssessmentType;

/**
 * One row of an assessment picker sheet: an assessment type under the protocol it is taken for.
 * Its name is the type's display text, read when the item is built with a context.
 */
public class AssessmentPartListItem {
    private AssessmentType assessmentType;
    private ProtocolType protocolType;
    private String assessmentName;

    /**
     * The no-argument form leaves assessmentName null, and no setter fills it later.
     */
    public AssessmentPartListItem() {
    }

    /**
     * assessmentName is read once, here. A later setAssessmentType does not refresh it, and a null
     * context or type leaves it null.
     */
    public AssessmentPartListItem(Context context, AssessmentType assessmentType, ProtocolType protocolType) {
        this.assessmentType = assessmentType;
        this.protocolType = protocolType;
        if (context != null && assessmentType != null) {
            this.assessmentName = context.getString(assessmentType.getResId());
        }
    }

    public AssessmentType getAssessmentType() {
        return assessmentType;
    }

    public void setAssessmentType(AssessmentType assessmentType) {
        this.assessmentType = assessmentType;
    }

    public ProtocolType getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(ProtocolType protocolType) {
        this.protocolType = protocolType;
    }

    public String getAssessmentName() {
        return assessmentName;
    }
}
