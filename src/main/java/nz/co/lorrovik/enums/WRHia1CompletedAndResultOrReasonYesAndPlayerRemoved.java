/*
 * Five answer choices, each wrapping a single string resource that getResId exposes for the
 * EnumWithResource contract. There is no numeric code, so the constant name and ordinal are their
 * only identifiers.
 */
package nz.co.lorrovik.enums;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.widget.EnumWithResource;

public enum WRHia1CompletedAndResultOrReasonYesAndPlayerRemoved implements EnumWithResource {

    YES_CRITERIA_1_OR_SYMPTOM_CONFIRMED(R.string.assessment_hia1_summary_completed_result_yes_criteria_1_or_symptom_confirmed),
    YES_SCREEN_ABNORMAL(R.string.assessment_hia1_summary_completed_result_yes_screen_abnormal),
    YES_CLINICAL_SUSPICION_DESPITE_NORMAL_SCREEN(R.string.assessment_hia1_summary_completed_result_yes_clinical_suspicion_despite_normal_screen),
    YES_REMOVED_FOR_OTHER_INJURY(R.string.assessment_hia1_summary_completed_result_yes_removed_for_other_injury),
    YES_UNDER_19(R.string.assessment_hia1_summary_completed_result_yes_under_19);

    /**
     * Assigned only by the constructor and returned unchanged by getResId.
     */
    private int resId;

    WRHia1CompletedAndResultOrReasonYesAndPlayerRemoved(int resId) {

        this.resId = resId;
    }

    @Override
    public int getResId() {

        return resId;
    }

}
