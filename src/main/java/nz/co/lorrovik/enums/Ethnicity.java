/*
 * Ethnicity choices, each with a display string resource and an Integer value from 0 to 25 that
 * equals its ordinal. ALL holds every constant in declaration order and backs two lookups.
 * fromString matches the constant name ignoring case, and fromValue matches the numeric value.
 * Both return null when nothing matches.
 */
package nz.co.lorrovik.enums;

import java.util.ArrayList;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.widget.EnumWithResource;

public enum Ethnicity implements EnumWithResource {

    EUROPEAN(R.string.ethnicity_european, 0),
    NZ_EUROPEAN(R.string.ethnicity_nz_european, 1),
    MAORI(R.string.ethnicity_maori, 2),
    SAMOAN(R.string.ethnicity_samoan, 3),
    COOK_ISLAND_MAORI(R.string.ethnicity_cook_island_maori, 4),
    TONGAN(R.string.ethnicity_tongan, 5),
    NIUEAN(R.string.ethnicity_niuean, 6),
    CHINESE(R.string.ethnicity_chinese, 7),
    INDIAN(R.string.ethnicity_indian, 8),
    FIJIAN(R.string.ethnicity_fijian, 9),
    JAPANESE(R.string.ethnicity_japanese, 10),
    ASIAN(R.string.ethnicity_asian, 11),
    BLACK_AFRICAN(R.string.ethnicity_black_african, 12),
    CAUCASIAN(R.string.ethnicity_caucasian, 13),
    HISPANIC_LATINO(R.string.ethnicity_hispanic_latino, 14),
    PACIFIC_ISLANDER(R.string.ethnicity_pacific_islander, 15),
    MIDDLE_EASTERN(R.string.ethnicity_middle_eastern, 16),
    PREFER_NOT_TO_ANSWER(R.string.ethnicity_prefer_not_to_answer, 17),
    OTHER(R.string.ethnicity_other, 18),
    AMERICAN_INDIAN(R.string.ethnicity_american_indian, 19),
    BLACK_AFRICAN_AMERICAN(R.string.ethnicity_black_african_american, 20),
    FILIPINO(R.string.ethnicity_filipino, 21),
    KOREAN(R.string.ethnicity_korean, 22),
    VIETNAMESE(R.string.ethnicity_vietnamese, 23),
    OTHER_ASIAN(R.string.ethnicity_other_asian, 24),
    ABORIGINAL_AUSTRALIAN(R.string.ethnicity_aboriginal_australian, 25);

    /**
     * Filled once from values() by an anonymous ArrayList subclass. It is public and mutable, so
     * edits made by callers change what both lookups find.
     */
    public static final ArrayList<Ethnicity> ALL = new ArrayList<Ethnicity>(){{
        for (Ethnicity ethnicity : Ethnicity.values()) add(ethnicity);
    }};

    public int resId;
    /**
     * fromValue compares this boxed Integer with equals against its autoboxed int argument. For
     * example, fromValue(7) finds CHINESE.
     */
    public Integer value;

    Ethnicity(int resId, Integer value){
        this.resId = resId;
        this.value = value;
    }

    @Override
    public int getResId() {
        return resId;
    }

    /**
     * Matches the constant name, not the display text. "maori" gives MAORI, but "NZ European"
     * gives null because of the space. A null text also gives null.
     */
    public static Ethnicity fromString(String text) {
        for (Ethnicity ethnicity:ALL) {
            if (ethnicity.name().equalsIgnoreCase(text)) return ethnicity;
        }
        return null;
    }

    public Integer getValue() {
        return value;
    }

    /**
     * Scans ALL in order and returns null for any value outside 0 to 25, such as -1 or 26.
     */
    public static Ethnicity fromValue(int value) {
        for (Ethnicity ethnicity:ALL) {
            if (ethnicity.getValue().equals(value)) return ethnicity;
        }
        return null;
    }
}
