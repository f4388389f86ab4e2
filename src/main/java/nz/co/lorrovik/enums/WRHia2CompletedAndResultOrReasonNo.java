/*
 * Three answer choices, each wrapping one display string resource exposed through getResId, with
 * no numeric code.
 */
package nz.co.lorrovik.enums;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.widget.EnumWithResource;

public enum WRHia2CompletedAndResultOrReasonNo implements EnumWithResource {

    NO_SMPTOMS_AFTER_GAME(R.string.assessment_hia2_summary_no_symptoms_after_game),
    NO_SCREEN_NOT_COMPLETED_DESPITE_INDICATION(R.string.assessment_hia2_summary_no_screen_not_completed_despite_indication),
    NO_SUSPICIOUS_EVENT(R.string.assessment_hia2_summary_no_suspicious_event);

    /**
     * Final and package-private, and returned unchanged by getResId.
     */
    final int mResId;

    WRHia2CompletedAndResultOrReasonNo(int pResId) {

        mResId = pResId;
    }

    @Override
    public int getResId() {

        return mResId;
    }
}
