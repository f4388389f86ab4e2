/*
 * Lists 22 symptoms, each with a numeric id and two string resources: the question text from
 * getResId and an intensity-confirmation text from getResIdConfirmIntesity. Ids run 1 to 22 while
 * the resource suffixes run 0 to 21. So each entry's id equals its resource suffix plus one, and
 * also its ordinal plus one.
 */
package nz.co.lorrovik.enums;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.widget.EnumWithResource;

public enum DetailedSymptomItem implements EnumWithResource {

    /**
     * Arguments are the id, the question resource and the intensity resource. For example,
     * SYMPTOM_HEADACHE has id 1 and uses question_0 and intensity_0. A new entry keeps the pattern
     * only if the id and both suffixes advance together.
     */
    SYMPTOM_HEADACHE(1, R.string.assessment_detailed_symptom_question_0, R.string.assessment_detailed_symptom_intensity_0),
    SYMPTOM_PRESSURE_IN_HEAD(2, R.string.assessment_detailed_symptom_question_1, R.string.assessment_detailed_symptom_intensity_1),
    SYMPTOM_NECK_PAIN(3, R.string.assessment_detailed_symptom_question_2, R.string.assessment_detailed_symptom_intensity_2),
    SYMPTOM_NAUSEA_OR_VOMITING(4, R.string.assessment_detailed_symptom_question_3, R.string.assessment_detailed_symptom_intensity_3),
    SYMPTOM_DIZZINESS(5, R.string.assessment_detailed_symptom_question_4, R.string.assessment_detailed_symptom_intensity_4),
    SYMPTOM_BLURRED_VISION(6, R.string.assessment_detailed_symptom_question_5, R.string.assessment_detailed_symptom_intensity_5),
    SYMPTOM_BALANCE_PROBLEMS(7, R.string.assessment_detailed_symptom_question_6, R.string.assessment_detailed_symptom_intensity_6),
    SYMPTOM_SENSITIVITY_TO_LIGHT(8, R.string.assessment_detailed_symptom_question_7, R.string.assessment_detailed_symptom_intensity_7),
    SYMPTOM_SENSITIVITY_TO_NOISE(9, R.string.assessment_detailed_symptom_question_8, R.string.assessment_detailed_symptom_intensity_8),
    SYMPTOM_FEELING_SLOWED_DOWN(10, R.string.assessment_detailed_symptom_question_9, R.string.assessment_detailed_symptom_intensity_9),
    SYMPTOM_FEELING_LIKE_IN_FOG(11, R.string.assessment_detailed_symptom_question_10, R.string.assessment_detailed_symptom_intensity_10),
    SYMPTOM_DONT_FEEL_RIGHT(12, R.string.assessment_detailed_symptom_question_11, R.string.assessment_detailed_symptom_intensity_11),
    SYMPTOM_DIFF_CONCENTRATING(13, R.string.assessment_detailed_symptom_question_12, R.string.assessment_detailed_symptom_intensity_12),
    SYMPTOM_DIFF_REMEMBERING(14, R.string.assessment_detailed_symptom_question_13, R.string.assessment_detailed_symptom_intensity_13),
    SYMPTOM_FATIGUE_OR_LOW_ENERGY(15, R.string.assessment_detailed_symptom_question_14, R.string.assessment_detailed_symptom_intensity_14),
    SYMPTOM_CONFUSION(16, R.string.assessment_detailed_symptom_question_15, R.string.assessment_detailed_symptom_intensity_15),
    SYMPTOM_DROWSINESS(17, R.string.assessment_detailed_symptom_question_16, R.string.assessment_detailed_symptom_intensity_16),
    SYMPTOM_TROUBLE_SLEEPING(18, R.string.assessment_detailed_symptom_question_17, R.string.assessment_detailed_symptom_intensity_17),

    /**
     * The sequence carries on across the blank line: id 19 pairs with suffix 18.
     */
    SYMPTOM_MORE_EMOTIONAL(19, R.string.assessment_detailed_symptom_question_18, R.string.assessment_detailed_symptom_intensity_18),
    SYMPTOM_IRRITABILITY(20, R.string.assessment_detailed_symptom_question_19, R.string.assessment_detailed_symptom_intensity_19),
    SYMPTOM_SADNESS(21, R.string.assessment_detailed_symptom_question_20, R.string.assessment_detailed_symptom_intensity_20),
    SYMPTOM_NERVOUS_ANXIOUS(22, R.string.assessment_detailed_symptom_question_21, R.string.assessment_detailed_symptom_intensity_21);

    /**
     * Public and not final, so callers can read or reassign it directly as well as through
     * getResId.
     */
    public int resId;
    /**
     * Also public and not final; getResIdConfirmIntesity returns this same value.
     */
    public int resIdConfirmIntensity;
    /**
     * Reachable only through getJsonId. Unlike ordinal(), it starts at 1.
     */
    private int jsonId;

    DetailedSymptomItem(int jsonId, int resId, int resIdConfirmIntensity) {

        this.jsonId = jsonId;
        this.resId = resId;
        this.resIdConfirmIntensity = resIdConfirmIntensity;
    }

    @Override
    public int getResId() {

        return resId;
    }

    /**
     * Returns resIdConfirmIntensity unchanged.
     */
    public int getResIdConfirmIntesity() {

        return resIdConfirmIntensity;
    }

    public int getJsonId() {
        return jsonId;
    }

}
