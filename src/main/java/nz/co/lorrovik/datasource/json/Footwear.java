package nz.co.lorrovik.datasource.json;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.widget.EnumWithResource;

/**
 * Footwear choices, each carrying the number used in JSON (1 to 7, in declaration order) and a
 * string resource for its label. getJsonId gives the number; getResId, required by
 * EnumWithResource, gives the label.
 */
public enum Footwear implements EnumWithResource {
    Sneakers(1, R.string.footwear_sneakers), Sneakers_taped(2, R.string.footwear_sneakers_taped),
    Barefoot(3, R.string.footwear_barefoot), Barefoot_taped(4, R.string.footwear_barefoot_taped),
    Boots(5, R.string.footwear_boots), Boots_taped(6, R.string.footwear_boots_taped),
    Other(7, R.string.footwear_other);

    public int resId;
    public int jsonId;

    Footwear(int jsonId,
          int resId) {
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
