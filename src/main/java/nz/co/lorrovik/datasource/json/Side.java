/*
 * Names the left and right side, each with a numeric id and an Android string resource, plus a
 * ready-made list of both.
 */
package nz.co.lorrovik.datasource.json;

import java.util.ArrayList;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.widget.EnumWithResource;

public enum Side implements EnumWithResource {

    LEFT(1, R.string.side_left),
    RIGHT(2, R.string.side_right);

    private int jsonId;
    public int resId;

    /**
     * Built once during class initialization from values(), so it holds LEFT then RIGHT in
     * declaration order.
     */
    public final static ArrayList<Side> ALL = new ArrayList<Side>() {{
        for (Side side : Side.values()) {
            add(side);
        }
    }};

    private Side(int jsonId, int resId) {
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
