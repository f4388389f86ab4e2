/*
 * Fixed answers for when a symptom started. Each answer has a numeric code, returned by getJsonId,
 * and a display string resource. InputHint names the prompt resource.
 */
package nz.co.lorrovik.enums;

import legacy.nz.co.csx.annotation.InputHint;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.widget.EnumWithResource;

@InputHint(R.string.player_details_when_symptom_started)
public enum Commencement implements EnumWithResource {

    ON_THE_PITCH(1, R.string.commencement_on_the_pitch),
    POST_SAME_DAY(2, R.string.commencement_post_match_same_day),
    POST_DAYS_LATER(3, R.string.commencement_post_match_days_later);

    /**
     * Codes run 1 to 3 in declaration order, one more than ordinal().
     */
    private int jsonId;
    private int resId;

    Commencement(int jsonId, int resId) {

        this.jsonId = jsonId;
        this.resId = resId;
    }

    @Override
    public int getResId() {

        return resId;
    }

    public int getJsonId() {
        return jsonId;
    }

}
