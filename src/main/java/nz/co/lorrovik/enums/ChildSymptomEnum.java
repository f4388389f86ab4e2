/*
 * Lists child symptom items, each with a jsonId and the string resource of its label. jsonId runs
 * from 1 to 25 and uses each value once, but it does not always follow declaration order, so ids
 * must come from getJsonId and not from ordinal().
 */
package nz.co.lorrovik.enums;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.widget.EnumWithResource;

public enum ChildSymptomEnum implements EnumWithResource {

	CHILD_SYMPTOM_HEADACHE(1, R.string.child_symptom_se01),
	CHILD_SYMPTOM_DIZZY(2, R.string.child_symptom_se02),
	CHILD_SYMPTOM_ROOM_SPINNING(3, R.string.child_symptom_se03),
	CHILD_SYMPTOM_FAINT(4, R.string.child_symptom_se04),
	CHILD_SYMPTOM_BLURRY(5, R.string.child_symptom_se05),
	CHILD_SYMPTOM_DOUBLE(6, R.string.child_symptom_se06),
	CHILD_SYMPTOM_SICK_IN_STOMACH(7, R.string.child_symptom_se07),
	CHILD_SYMPTOM_NECK_HURTS(8, R.string.child_symptom_se08),
	CHILD_SYMPTOM_TIRED(9, R.string.child_symptom_se09),
	CHILD_SYMPTOM_TIRED_EASILY(10, R.string.child_symptom_se10),
	/**
	 * TROUBLE_PAY_ATTENTION is the eleventh constant and uses resource se11, yet its jsonId is 12.
	 * DISTRACTED_EASILY, the twelfth, has jsonId 11, so ordinal()+1 and jsonId differ for exactly
	 * these two.
	 */
	CHILD_SYMPTOM_TROUBLE_PAY_ATTENTION(12, R.string.child_symptom_se11),
	CHILD_SYMPTOM_DISTRACTED_EASILY(11, R.string.child_symptom_se12),
	CHILD_SYMPTOM_HARD_TIME_CONCENTRATING(13, R.string.child_symptom_se13),
	CHILD_SYMPTOM_PROBLEM_REMEMBERING(14, R.string.child_symptom_se14),
	CHILD_SYMPTOM_PROBLEM_FOLLOW_INSTRUCTION(15, R.string.child_symptom_se15),
	CHILD_SYMPTOM_DAY_DREAM(16, R.string.child_symptom_se16),
	CHILD_SYMPTOM_CONFUSED(17, R.string.child_symptom_se17),
	CHILD_SYMPTOM_FORGOT_THINGS(18, R.string.child_symptom_se18),
	CHILD_SYMPTOM_TROUBLE_FINISH_THINGS(19, R.string.child_symptom_se19),
	CHILD_SYMPTOM_TROUBLE_FINGERING_THINGS_OUT(20, R.string.child_symptom_se20),
	CHILD_SYMPTOM_HARD_TO_LEARN(21, R.string.child_symptom_se21),
	CHILD_SYMPTOM_TROUBLE_FALLING_ASLEEP(22, R.string.child_symptom_trouble_falling_asleep),
	CHILD_SYMPTOM_DONT_FELL_RIGHT(23, R.string.child_symptom_dont_feel_right),
	CHILD_SYMPTOM_SENSITIVITY_TO_NOISE(24, R.string.child_symptom_sensitivity_to_noise),
	CHILD_SYMPTOM_SENSITIVITY_TO_LIGHT(25, R.string.child_symptom_sensitivity_to_light);

	public int resId;
	private int jsonId;

	ChildSymptomEnum(int jsonId, int itemSymptom) {
		this.jsonId = jsonId;
		this.resId = itemSymptom;
	}

	@Override
	public int getResId() {
		return resId;
	}

	/**
	 * Returns the id fixed in the constructor; unlike resId, the field is private and has no
	 * setter.
	 */
	public int getJsonId(){
		return jsonId;
	}
}
