package nz.co.lorrovik.datasource.json;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.widget.EnumWithResource;

/**
 * Playing surfaces, each with the number used in JSON (1 to 8, in declaration order) and a label
 * resource; jsonId is private and read through getJsonId, while getResId serves EnumWithResource.
 */
public enum Surface implements EnumWithResource {
    InsideCarpet(1, R.string.surface_carpet), InsideTile(2, R.string.surface_tile),
    InsideWood(3, R.string.surface_wooden), InsideHard(4, R.string.surface_inside_hard),
    Asphalt(5, R.string.surface_asphalt), Astroturf(6, R.string.surface_synthetic),
    Grass(7, R.string.surface_grass), OutsideHard(8, R.string.surface_outside_hard);

    public int resId;
    private int jsonId;

    Surface(int jsonId,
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
