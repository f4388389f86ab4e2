/*
 * Four answer choices, each wrapping one string resource that getResId exposes for the
 * EnumWithResource contract. They carry no numeric code, so the name and ordinal are their only
 * identifiers.
 */
package nz.co.lorrovik.enums;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.widget.EnumWithResource;

public enum WRHia1CompletedAndResultOrReasonYesAndPlayerNotRemoved implements EnumWithResource {

    YES_RETURNED_AFTER_SCREEN(R.string.assessment_hia1_summary_completed_result_yes_returned_after_screen),
    YES_CLINICAL_JUDGEMENT_OVERRULED_ABNORMAL(R.string.assessment_hia1_summary_completed_result_yes_clinical_judgement_overruled_abnormal),
    YES_GAME_FINISHED_WOULD_HAVE_RETURNED(R.string.assessment_hia1_summary_completed_result_yes_game_finished_would_have_returned),
    YES_GAME_FINISHED_WOULD_HAVE_BEEN_REMOVED(R.string.assessment_hia1_summary_completed_result_yes_game_finished_would_have_been_removed);

    /**
     * Assigned only by the constructor and returned unchanged by getResId.
     */
    private int resId;

    WRHia1CompletedAndResultOrReasonYesAndPlayerNotRemoved(int resId) {

        this.resId = resId;
    }

    @Override
    public int getResId() {

        return resId;
    }

}
