/*
 * Nine short-form symptom questions with JSON ids 1 to 9 and question text resources, several of
 * them shared with LongSymptom.
 */
package nz.co.lorrovik.enums;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.widget.EnumWithResource;

public enum ShortSymptomEnum implements EnumWithResource {

    SHORT_SYMPTOM_HEADACHE(1, R.string.assessment_symptom_question_0),
    /**
     * Ids follow this list, not the shared resource: dizziness is id 2 here but uses question_4,
     * which LongSymptom gives id 5. Three entries (light or noise, slowed down, and unwell) have
     * short-form strings of their own.
     */
    SHORT_SYMPTOM_DIZZINESS(2, R.string.assessment_symptom_question_4),
    SHORT_SYMPTOM_PRESSURE_IN_HEAD(3, R.string.assessment_symptom_question_1),
    SHORT_SYMPTOM_NAUSEA_OR_VOMITING(4, R.string.assessment_symptom_question_3),
    SHORT_SYMPTOM_BLURRED_VISION(5, R.string.assessment_symptom_question_5),
    SHORT_SYMPTOM_WORRY_LIGHT_OR_NOISE(6, R.string.assessment_short_symptom_question_light_or_noise),
    SHORT_SYMPTOM_FEELING_SLOWED_DOWN(7, R.string.assessment_short_symptom_question_slow_down),
    SHORT_SYMPTOM_FEELING_LIKE_IN_FOG(8, R.string.assessment_symptom_question_10),
    SHORT_SYMPTOM_FEELING_UNWELL(9, R.string.assessment_short_symptom_question_feel_unwell);

    public int resId;
    private int jsonId;

    ShortSymptomEnum(int jsonId, int resId) {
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
