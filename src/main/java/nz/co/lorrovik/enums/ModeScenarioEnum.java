/*
 * Three assessment mode scenarios (full, redo and update), each tied to a display string resource,
 * with an input hint resource on the enum.
 */
package nz.co.lorrovik.enums;

import legacy.nz.co.csx.annotation.InputHint;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.widget.EnumWithResource;

@InputHint(R.string.player_details_assessment_mode_scenario)
public enum ModeScenarioEnum implements EnumWithResource {
    FULL(R.string.assessment_mode_scenario_full),
    REDO(R.string.assessment_mode_scenario_redo),
    UPDATE(R.string.assessment_mode_scenario_update);

    private int resId;

    private ModeScenarioEnum(int resId) {
        this.resId = resId;
    }

    @Override
    public int getResId() {
        return resId;
    }
}
