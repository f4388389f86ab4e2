/*
 * Four additional tools, each wrapping an AdditionalTool constant and taking its display string
 * from it.
 */
package nz.co.lorrovik.enums;

import nz.co.lorrovik.widget.EnumWithResource;

public enum NRLAdditionalTool implements EnumWithResource {
    TOOL_CONGNIGRAM(AdditionalTool.CONGNIGRAM),
    TOOL_OHTER_TOOLS(AdditionalTool.OHTER_TOOLS),
    TOOL_FORMAL_NEUROPSYCH_ASX(AdditionalTool.FORMAL_NEUROPSYCH_ASX),
    TOOL_SECOND_OPINION_CONCUSSION_CONSULTANT(AdditionalTool.SECOND_OPINION_CONCUSSION_CONSULTANT);

    final AdditionalTool mItem;

    NRLAdditionalTool(AdditionalTool item ){
        mItem = item;
    }

    @Override
    public int getResId() {
        // No resource is stored here; the lookup always goes through mItem.
        return mItem.getResId();
    }
}
