/*
 * Enumerates assessment modes, each paired with the string resource id of its label, which
 * getResId returns. The InputHint annotation names the hint resource.
 * AssessmentType.isModesEnabled allows modes only for SCAT5_BASELINE.
 */
package nz.co.lorrovik.enums;

import legacy.nz.co.csx.annotation.InputHint;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.widget.EnumWithResource;

@InputHint(R.string.player_details_assessment_modes)
public enum AssessmentModesEnum implements EnumWithResource {

	LONG_SYMPTOMS(R.string.assessment_mode_long_symptom),
	IMMEDIATE_MEMORY(R.string.assessment_mode_imm_mem),
	COGNITIVE_ORIENTATION(R.string.assessment_mode_cognitive_orientation),
	CONCENTRATION(R.string.assessment_mode_concentration),
	NECK_EXAM(R.string.assessment_mode_neck_exam),
	BALANCE_STANCE_DOUBLE_LEG(R.string.assessment_mode_balance_stance_double_leg),
	BALANCE_STANCE_SINGLE_LEG(R.string.assessment_mode_balance_stance_single_leg),
	BALANCE_STANCE_TANDEM(R.string.assessment_mode_balance_stance_tandem),
	NEUROLOGICAL(R.string.assessment_mode_neurological),
	DELAYED_RECALL(R.string.assessment_mode_delayed_recal);


	private int resId;

	AssessmentModesEnum(int resId) {
		this.resId = resId;
	}

	@Override
	public int getResId() {
		return resId;
	}
}
