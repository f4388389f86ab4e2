/*
 * A three-way answer with a JSON id and a display resource for each value, plus a list of all
 * answers in declaration order.
 */
package nz.co.lorrovik.enums;

import java.util.ArrayList;
import java.util.Arrays;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.widget.EnumWithResource;

public enum YesNoUnknown implements EnumWithResource {
    TRUE(1, R.string.generic_option_yes),
    FALSE(0, R.string.generic_option_no),
    UNKNOWN(999999, R.string.generic_unknown);

    public static final ArrayList<YesNoUnknown> ALL = new ArrayList<YesNoUnknown>() {{
        addAll(Arrays.asList(YesNoUnknown.values()));
    }};

    public int resId;
    private Integer jsonId;

    YesNoUnknown(Integer jsonId, int resId) {
        this.jsonId = jsonId;
        this.resId = resId;
    }

    @Override
    public int getResId() {
        return resId;
    }

    public int getJsonId() {
        // Unboxes the Integer field. Every constant passes a value, so this returns 1, 0 or
        // 999999.
        return jsonId;
    }
}
