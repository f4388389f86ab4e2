/*
 * Fixed answers for how long a symptom lasted. Each answer has a numeric code from getJsonId and a
 * display string resource, and InputHint carries the prompt resource.
 */
package nz.co.lorrovik.enums;

import legacy.nz.co.csx.annotation.InputHint;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.widget.EnumWithResource;

@InputHint(R.string.player_details_symptom_duration)
public enum Duration implements EnumWithResource {

    ZERO_TO_15_MINS(1, R.string.duration_zero_to_15_mins),
    FIFTEEN_MINS_TO_ONE_HOUR(2, R.string.duration_fifteen_mins_to_one_hour),
    ONE_HOUR_TO_FIRST_NIGHT(3, R.string.duration_one_hour_to_the_first_night),
    FIRST_TO_SECOND_NIGHT(4, R.string.duration_first_to_the_second_night),
    BEYOND_SECOND_NIGHT(5, R.string.duration_beyond_second_night);

    /**
     * Codes run 1 to 5 in declaration order, so each code is ordinal() plus one.
     */
    private int jsonId;
    private int resId;

    Duration(int jsonId, int resId) {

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
