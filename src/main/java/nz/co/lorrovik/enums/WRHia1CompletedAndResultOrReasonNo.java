/*
 * Six answer choices, each holding only a string resource returned by getResId. No separate
 * numeric code is kept, so the constant's name and ordinal are its only identifiers.
 */
package nz.co.lorrovik.enums;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.widget.EnumWithResource;

public enum WRHia1CompletedAndResultOrReasonNo implements EnumWithResource {

    NO_SMPTOMS_AFTER_GAME(R.string.assessment_hia1_summary_completed_result_no_symptoms_after_game),
    NO_SCREEN_NOT_COMPLETED_DESPITE_INDICATION(R.string.assessment_hia1_summary_completed_result_no_screen_not_completed_despite_indication),
    NO_SUSPICIOUS_EVENT(R.string.assessment_hia1_summary_completed_result_no_suspicious_event),
    NO_CRITERIA_1_OR_SYMPTOM_IDENTIFIED_BUT_SCREEN_NOT_COMPLETED(R.string.assessment_hia1_summary_completed_result_no_screen_not_completed),
    NO_U19_RECOGNIZE_REMOVE(R.string.assessment_hia1_summary_completed_result_no_u19_recognize_remove),
    NO_REMOVED_UNDER_UNRECORDED_CRITERIA_1(R.string.assessment_hia1_summary_completed_result_no_removed_under_unrecorded_criteria_1);

    /**
     * Resource id of the choice's display text, assigned only by the constructor.
     */
    private int resId;

    WRHia1CompletedAndResultOrReasonNo(int resId) {

        this.resId = resId;
    }

    @Override
    public int getResId() {

        return resId;
    }

}
