/*
 * Five answer choices, each holding one display string resource returned through getResId. No
 * numeric code is kept.
 */
package nz.co.lorrovik.enums;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.widget.EnumWithResource;

public enum WRHia1PlayerRemovedAndReasonYes implements EnumWithResource{

    YES_CRITERIA1_SIGN_OR_SYMPTOM_CONFIRMED(R.string.assessment_hia1_summary_yes_criteria1_sign_or_symptoms_confirmed),
    YES_SCREEN_ABNORMAL(R.string.assessment_hia1_summary_yes_screen_abnormal),
    YES_CLINICAL_SUSPICION_DESPITE_NORMAL_SCREEN(R.string.assessment_hia1_summary_yes_clinical_suspicion_despite_normal_screen),
    YES_OTHER_INJURY(R.string.assessment_hia1_summary_yes_other_injury),
    YES_UNDER_19(R.string.assessment_hia1_summary_yes_under_19);

    /**
     * Final and package-private, so code in this package can read it directly; getResId returns
     * the same value.
     */
    final int mResId;

    WRHia1PlayerRemovedAndReasonYes(int pResId) {

        mResId = pResId;
    }

    @Override
    public int getResId() {

        return mResId;
    }
}
