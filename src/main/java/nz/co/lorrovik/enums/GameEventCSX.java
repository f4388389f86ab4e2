/*
 * A wider set of thirteen game events with JSON ids and display resources. Ids 1 to 7 keep the
 * names and strings they have in GameEvent, and the added events take ids 8 to 13.
 */
package nz.co.lorrovik.enums;

import legacy.nz.co.csx.annotation.InputHint;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.widget.EnumWithJsonData;
import nz.co.lorrovik.widget.EnumWithResource;

@InputHint(R.string.player_details_game_event)
public enum GameEventCSX implements EnumWithResource, EnumWithJsonData {
    TACKLING(1, R.string.player_details_tackling),
    BEING_TACKLED(2, R.string.player_details_being_tackled),
    RUCK_OR_MAUL(3, R.string.player_details_ruck_or_maul),
    /**
     * Declaration order is not id order. LINEOUT (8) sits between RUCK_OR_MAUL (3) and SCRUM (4),
     * so ordinal() cannot stand in for jsonId; read it through getJsonIntData.
     */
    LINEOUT(8, R.string.player_details_Lineout),
    SCRUM(4, R.string.player_details_scrum),
    MARKING_CONTEST(9, R.string.player_details_marking_contest),
    CONTESTED_BALL(10, R.string.player_details_contested_ball),
    ACCIDENTAL_COLLISION(5, R.string.player_details_accidental_collision),
    FALL(11, R.string.player_details_fall),
    HELMET_STRIKE(12, R.string.player_details_helmet_strike),
    STRUCK_BY_OBJECT(13, R.string.player_details_struck_by_object),
    UNKNOWN(6, R.string.player_details_unknown),
    OTHER(7, R.string.player_details_other);

    public int jsonId;
    public int resId;

    GameEventCSX(int jsonId, int resId) {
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
