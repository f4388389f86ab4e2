/*
 * Four additional tools, each wrapping an AdditionalTool constant and reusing that constant's
 * string resource, with a hint string for input on the enum.
 */
package nz.co.lorrovik.enums;

import legacy.nz.co.csx.annotation.InputHint;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.widget.EnumWithResource;

@InputHint(R.string.evaluation_additional_tool_hint_alt)
public enum RLWCAdditionalTool implements EnumWithResource {
    TOOL_RLWC_COGNIGRAM(AdditionalTool.RLWC_COGNIGRAM),
    TOOL_RLWC_PLAYER_CONSENT_FORM(AdditionalTool.RLWC_PLAYER_CONSENT_FORM),
    TOOL_RLWC_CLINICAL_REASONING(AdditionalTool.RLWC_CLINICAL_REASONING),
    TOOL_RLWC_CONCUSSION_SPECIALIST(AdditionalTool.RLWC_CONCUSSION_SPECIALIST);

    final AdditionalTool mItem;

    RLWCAdditionalTool(AdditionalTool item ){
        mItem = item;
    }

    @Override
    public int getResId() {
        // Delegates to the wrapped item, so the display text follows whatever AdditionalTool
        // returns for that constant.
        return mItem.getResId();
    }
}
