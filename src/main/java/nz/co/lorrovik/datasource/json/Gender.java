package nz.co.lorrovik.datasource.json;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.widget.EnumWithJsonData;
import nz.co.lorrovik.widget.EnumWithResource;

/**
 * Two genders, each tied to a one-letter JSON code and a label resource. toString returns the
 * code, so getJsonData gives "M" or "F", while getJsonIntData is always null because no numeric
 * code exists.
 */
public enum Gender implements EnumWithResource, EnumWithJsonData {
    Male("M", R.string.gender_male), Female("F", R.string.gender_female);

    public int resId;
    public String jsonData;

    Gender(String json,
          int resId) {
        this.resId = resId;
        this.jsonData = json;
    }

    @Override
    public int getResId() {
        return resId;
    }


    @Override
    public String getJsonData() {
        return this.toString();
    }

    public String toString() {
        return jsonData;
    }

    @Override
    public Integer getJsonIntData() {
        return null;
    }
}
