/*
 * Ten education levels, each tied to a display string resource, with a list of every level and a
 * case-insensitive lookup by constant name.
 */
package nz.co.lorrovik.enums;

import java.util.ArrayList;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.widget.EnumWithResource;

public enum EducationLevel implements EnumWithResource {
    EARLY_CHILDHOOD_01(R.string.education_level_early_childhood_01),
    EARLY_CHILDHOOD_02(R.string.education_level_early_childhood_02),
    PRIMARY(R.string.education_level_primary),
    LOWER_SECONDARY(R.string.education_level_lower_secondary),
    UPPER_SECONDARY(R.string.education_level_upper_secondary),
    POST_SECONDARY_NON_TERTIARY(R.string.education_level_post_secondary_non_tertiary),
    SHORT_CYCLE_TERTIARY(R.string.education_level_short_cycle_tertiary),
    BACHELOR_OR_EQUIVALENT(R.string.education_level_bachelor_or_equivalent),
    MASTER_OR_EQUIVALENT(R.string.education_level_master_or_equivalent),
    DOCTORAL_OR_EQUIVALENT(R.string.education_level_doctoral_or_equivalent);

    /**
     * Filled from values() in declaration order, so index 0 is EARLY_CHILDHOOD_01 and index 9 is
     * DOCTORAL_OR_EQUIVALENT. Static fields are set up after the constants, so values() is
     * complete here.
     */
    public static final ArrayList<EducationLevel> ALL = new ArrayList<EducationLevel>() {{
        EducationLevel[] levels = EducationLevel.values();
        for (EducationLevel level : levels) add(level);
    }};

    private int resId;

    private EducationLevel(int resId) {
        this.resId = resId;
    }

    @Override
    public int getResId() {
        return this.resId;
    }

    public static EducationLevel fromString(String text) {
        for (EducationLevel level : ALL) {
            // Compares against name(), not the display text, so both "primary" and "PRIMARY" give
            // PRIMARY. A null text matches no level and the method returns null.
            if (level.name().equalsIgnoreCase(text)) return level;
        }

        return null;
    }
}
