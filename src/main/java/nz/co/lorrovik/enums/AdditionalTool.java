/*
 * Enumerates additional tools, each paired with the string resource id of its label, which
 * getResId returns. The InputHint annotation names the string resource used as the hint for this
 * input.
 */
package nz.co.lorrovik.enums;

import legacy.nz.co.csx.annotation.InputHint;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.widget.EnumWithResource;

@InputHint(R.string.evaluation_additional_tool_hint)
public enum AdditionalTool implements EnumWithResource {
	NONE(R.string.evaluation_additional_tool_1),
	SCAT3(R.string.evaluation_additional_tool_2),
	COGSPORT(R.string.evaluation_additional_tool_3),
	HEADMINDER(R.string.evaluation_additional_tool_4),
	IMPACT(R.string.evaluation_additional_tool_5),
	OTHER(R.string.evaluation_additional_tool_6),
	KING_DEVICK(R.string.evaluation_additional_tool_7),
	NEUROPSYCOMETRIC(R.string.evaluation_additional_tool_8),
	CONGNIGRAM(R.string.evaluation_additional_tool_cognigram),
	OHTER_TOOLS(R.string.evaluation_additional_tool_other),
	FORMAL_NEUROPSYCH_ASX(R.string.evaluation_additional_tool_formal_neuropsych_asx),
	SECOND_OPINION_CONCUSSION_CONSULTANT(R.string.evaluation_additional_tool_second_opinion_concussion_consultant),

	RLWC_COGNIGRAM(R.string.evaluation_additional_tool_cognigram_rlwc),
	RLWC_PLAYER_CONSENT_FORM(R.string.evaluation_additional_tool_player_consent_form_rlwc),
	RLWC_CLINICAL_REASONING(R.string.evaluation_additional_tool_clinical_reasoning_rlwc),
	RLWC_CONCUSSION_SPECIALIST(R.string.evaluation_additional_tool_concussion_specialist_opinion);


	private int mResId;

	AdditionalTool(final int resId) {
		this.mResId = resId;
	}

	/**
	 * Returns the constant name, as Enum's default does, so text built from a value reads like
	 * "KING_DEVICK" and not the label.
	 */
	public String toString() {
		return name();
	}

	@Override
	public int getResId() {
		return mResId;
	}
}
