/*
 * Five answer choices, each wrapping one display string resource exposed through getResId. No
 * numeric code is kept, so the name and ordinal identify each choice.
 */
package nz.co.lorrovik.enums;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.widget.EnumWithResource;

public enum WRHia2CompletedAndResultOrReasonYes implements EnumWithResource {

    YES_NORMAL(R.string.assessment_hia2_summary_yes_normal),
    /**
     * The reference is split across two lines but names a single resource.
     */
    YES_NORMAL_BUT_CLINICAL_SUSPICION_SUPPORTS_CONCUSSION(R.string.
            assessment_hia2_summary_yes_normal_but_clinical_suspicion_supports_concussion),
    YES_ABNORMAL_CONFIRMED_CONCUSSION(R.string.assessment_hia2_summary_completed_yes_abnormal_confirmed_concussion),
    YES_ABNORMAL_BUT_OVERRULED_BY_CLINICAL_JUDGEMENT(R.string.assessment_hia2_summary_yes_abnormal_but_overruled_by_clinical_judgement),
    YES_ABNORMAL_NON_CONCUSSIVE_INJURY_OR_ILLNESS(R.string.assessment_hia2_summary_yes_abnormal_non_concussive_injury_or_illness);

    /**
     * Final and package-private, and returned unchanged by getResId.
     */
    final int mResId;

    WRHia2CompletedAndResultOrReasonYes(int pResId) {

        mResId = pResId;
    }

    @Override
    public int getResId() {

        return mResId;
    }
}
