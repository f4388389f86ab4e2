/*
 * Seven game events, each with a numeric JSON id and a display string resource. JSON output can
 * use either the constant name or that id.
 */
package nz.co.lorrovik.enums;

import legacy.nz.co.csx.annotation.InputHint;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.widget.EnumWithJsonData;
import nz.co.lorrovik.widget.EnumWithResource;

@InputHint(R.string.player_details_game_event)
public enum GameEvent implements EnumWithResource, EnumWithJsonData {
    /**
     * Ids 1 to 7 follow declaration order, so jsonId currently equals ordinal() plus one. Nothing
     * keeps this true if the constants are reordered.
     */
    TACKLING(1, R.string.player_details_tackling),
    BEING_TACKLED(2, R.string.player_details_being_tackled),
    RUCK_OR_MAUL(3, R.string.player_details_ruck_or_maul),
    SCRUM(4, R.string.player_details_scrum),
    ACCIDENTAL_COLLISION(5, R.string.player_details_accidental_collision),
    UNKNOWN(6, R.string.player_details_unknown),
    OTHER(7, R.string.player_details_other);

    public int jsonId;
    public int resId;

    GameEvent(int jsonId, int resId) {
        this.jsonId = jsonId;
        this.resId = resId;
    }

    @Override
    public int getResId() {
        return resId;
    }

    @Override
    public String getJsonData() {
        return this.name();
    }

    @Override
    public Integer getJsonIntData() {
        return jsonId;
    }
}
