/*
 * Twenty-one items of a parental symptom evaluation for a child, each pairing a JSON id with the
 * string resource of its item text. Constants are declared in id order, and each id matches the
 * two-digit suffix of its resource name.
 */
package nz.co.lorrovik.enums;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.widget.EnumWithResource;

public enum ParentalEvaluationEnum implements EnumWithResource {

    /**
     * Example of the pairing: CHILD_SYMPTOM_PARENTAL_EVALUATION_DIZZY has id 13 and uses se13. Ids
     * 1 to 21 are all taken, with no gaps and no repeats.
     */
    CHILD_SYMPTOM_PARENTAL_EVALUATION_TROUBLE_SUSTAIN_ATTENTION (1, R.string.child_symptom_parental_evaluation_se01),
    CHILD_SYMPTOM_PARENTAL_EVALUATION_DISTRACTED_EASILY (2, R.string.child_symptom_parental_evaluation_se02),
    CHILD_SYMPTOM_PARENTAL_EVALUATION_DIFFICULTY_CONCENTRATING (3, R.string.child_symptom_parental_evaluation_se03),
    CHILD_SYMPTOM_PARENTAL_EVALUATION_PROBLEM_REMEMBERING (4, R.string.child_symptom_parental_evaluation_se04),
    CHILD_SYMPTOM_PARENTAL_EVALUATION_DIFFICULTY_FOLLOW_DIRECTIONS (5, R.string.child_symptom_parental_evaluation_se05),
    CHILD_SYMPTOM_PARENTAL_EVALUATION_DAY_DREAM (6, R.string.child_symptom_parental_evaluation_se06),
    CHILD_SYMPTOM_PARENTAL_EVALUATION_CONFUSED (7, R.string.child_symptom_parental_evaluation_se07),
    CHILD_SYMPTOM_PARENTAL_EVALUATION_FORGETFUL (8, R.string.child_symptom_parental_evaluation_se08),
    CHILD_SYMPTOM_PARENTAL_EVALUATION_DIFFICULTY_COMPLETING_TASKS (9, R.string.child_symptom_parental_evaluation_se09),
    CHILD_SYMPTOM_PARENTAL_EVALUATION_POOR_PROBLEM_SOLVING_SKILLS (10, R.string.child_symptom_parental_evaluation_se10),
    CHILD_SYMPTOM_PARENTAL_EVALUATION_PROBLEM_LEARNING (11, R.string.child_symptom_parental_evaluation_se11),
    CHILD_SYMPTOM_PARENTAL_EVALUATION_HEADACHES (12, R.string.child_symptom_parental_evaluation_se12),
    CHILD_SYMPTOM_PARENTAL_EVALUATION_DIZZY (13, R.string.child_symptom_parental_evaluation_se13),
    CHILD_SYMPTOM_PARENTAL_EVALUATION_ROOM_SPINNING (14, R.string.child_symptom_parental_evaluation_se14),
    CHILD_SYMPTOM_PARENTAL_EVALUATION_FAINT (15, R.string.child_symptom_parental_evaluation_se15),
    CHILD_SYMPTOM_PARENTAL_EVALUATION_BLURRY (16, R.string.child_symptom_parental_evaluation_se16),
    CHILD_SYMPTOM_PARENTAL_EVALUATION_DOUBLE_VISION (17, R.string.child_symptom_parental_evaluation_se17),
    CHILD_SYMPTOM_PARENTAL_EVALUATION_SORE_NECK (18, R.string.child_symptom_parental_evaluation_se18),
    CHILD_SYMPTOM_PARENTAL_EVALUATION_EXPERIENCES_NAUSEA (19, R.string.child_symptom_parental_evaluation_se19),
    CHILD_SYMPTOM_PARENTAL_EVALUATION_TIRED (20, R.string.child_symptom_parental_evaluation_se20),
    CHILD_SYMPTOM_PARENTAL_EVALUATION_TIRED_EASILY (21, R.string.child_symptom_parental_evaluation_se21);

    /**
     * Read directly as well as through getResId; both give the value set by the constructor.
     */
    public int resId;
    /**
     * Here it always equals ordinal() plus one, but reordering the constants would break that, so
     * read the id through getJsonId rather than relying on position.
     */
    private int jsonId;

    ParentalEvaluationEnum(int jsonId, int resId) {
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
