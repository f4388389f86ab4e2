/*
 * Four answer choices, each holding one display string resource returned through getResId. No
 * numeric code is kept.
 */
package nz.co.lorrovik.enums;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.widget.EnumWithResource;

public enum WRHia1PlayerNotRemovedAndReasonNo implements EnumWithResource {

    NO_RETURNED_AFTER_SCREEN(R.string.assessment_hia1_summary_no_returned_after_screen),
    NO_CLINICAL_JUDGEMENT_OVERRULED_ABNORMAL(R.string.assessment_hia1_summary_no_clinical_judgement_overruled_abnormal),
    NO_GAME_FINISHED_WOULD_HAVE_RETURNED(R.string.assessment_hia1_summary_no_game_finished_would_have_been_returned),
    NO_GAME_FINISHED_WOULD_HAVE_BEEN_REMOVED(R.string.assessment_hia1_summary_no_game_finished_would_have_been_removed);

    /**
     * Final and package-private, so code in this package can read it directly; getResId returns
     * the same value.
     */
    final int mResId;

    WRHia1PlayerNotRemovedAndReasonNo(int pResId) {

        mResId = pResId;
    }

    @Override
    public int getResId() {

        return mResId;
    }
}
