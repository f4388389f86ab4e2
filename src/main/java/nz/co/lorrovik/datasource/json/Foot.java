/*
 * Names the left and right foot, each with a numeric id and an Android string resource for its
 * label.
 */
package nz.co.lorrovik.datasource.json;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.widget.EnumWithResource;

public enum Foot implements EnumWithResource {

    Left(1, R.string.foot_left),
    Right(2, R.string.foot_right);

    private int jsonId;
    private int resId;

    /**
     * jsonId 1 is Left and 2 is Right; no lookup from an id back to a constant is defined here.
     */
    private Foot(int jsonId, int resId) {
        this.jsonId = jsonId;
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }

    public int getJsonId() {
        return jsonId;
    }
}
