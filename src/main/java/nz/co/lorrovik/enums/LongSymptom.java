/*
 * Twenty-two symptom questions, each with a JSON id and the string resource of its question text.
 * The id can be read only through getJsonId, while resId is a public field as well as the getResId
 * value.
 */
package nz.co.lorrovik.enums;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.widget.EnumWithResource;

public enum LongSymptom implements EnumWithResource {

    /**
     * Each id is one more than the suffix of its question resource: SYMPTOM_CONFUSION has id 16
     * and uses question_15. Ids run from 1 to 22 in declaration order.
     */
    SYMPTOM_HEADACHE (1, R.string.assessment_symptom_question_0),
    SYMPTOM_PRESSURE_IN_HEAD (2, R.string.assessment_symptom_question_1),
    SYMPTOM_NECK_PAIN (3, R.string.assessment_symptom_question_2),
    SYMPTOM_NAUSEA_OR_VOMITING (4, R.string.assessment_symptom_question_3),
    SYMPTOM_DIZZINESS (5, R.string.assessment_symptom_question_4),
    SYMPTOM_BLURRED_VISION (6, R.string.assessment_symptom_question_5),
    SYMPTOM_BALANCE_PROBLEMS (7, R.string.assessment_symptom_question_6),
    SYMPTOM_SENSITIVITY_TO_LIGHT (8, R.string.assessment_symptom_question_7),
    SYMPTOM_SENSITIVITY_TO_NOISE (9, R.string.assessment_symptom_question_8),
    SYMPTOM_FEELING_SLOWED_DOWN (10, R.string.assessment_symptom_question_9),
    SYMPTOM_FEELING_LIKE_IN_FOG (11, R.string.assessment_symptom_question_10),
    SYMPTOM_DONT_FEEL_RIGHT (12, R.string.assessment_symptom_question_11),
    SYMPTOM_DIFF_CONCENTRATING (13, R.string.assessment_symptom_question_12),
    SYMPTOM_DIFF_REMEMBERING (14, R.string.assessment_symptom_question_13),
    SYMPTOM_FATIGUE_OR_LOW_ENERGY (15, R.string.assessment_symptom_question_14),
    SYMPTOM_CONFUSION (16, R.string.assessment_symptom_question_15),
    SYMPTOM_DROWSINESS (17, R.string.assessment_symptom_question_16),
    SYMPTOM_TROUBLE_SLEEPING (18, R.string.assessment_symptom_question_17),
    SYMPTOM_MORE_EMOTIONAL (19, R.string.assessment_symptom_question_18),
    SYMPTOM_IRRITABILITY (20, R.string.assessment_symptom_question_19),
    SYMPTOM_SADNESS (21, R.string.assessment_symptom_question_20),
    SYMPTOM_NERVOUS_ANXIOUS (22, R.string.assessment_symptom_question_21);

    public int resId;
    /**
     * Set only by the constructor and read through getJsonId. ShortSymptomEnum reuses some of
     * these question resources under different ids, so the two sets of ids cannot be swapped for
     * each other.
     */
    private int jsonId;

    LongSymptom(int jsonId, int resId) {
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
