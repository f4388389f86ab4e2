/*
 * Integer constants, implicitly public static final, several defined as aliases of others.
 */
package nz.co.lorrovik.interfaces;

public interface WRScat5Normative {
    Integer LONG_SYMPTOMS = 0;
    Integer IMMEDIATE_MEMORY = 15;
    Integer COGNITIVE_ORIENTATION = 3;
    Integer CONCENTRATION = 2;
    Integer DIGITS_BACKWARDS = 1;
    /**
     * MONTHS_IN_REVERSE, BALANCE_TANDEM_GAIT and FINGER_TO_NOSE all resolve to 0, NECK_EXAM and
     * DELAYED_RECALL to 3, BALANCE_STANCE_DOUBLE_LEG to 1; changing a base value moves its
     * aliases.
     */
    Integer MONTHS_IN_REVERSE = LONG_SYMPTOMS;
    Integer BALANCE_TANDEM_GAIT = MONTHS_IN_REVERSE;
    Integer NECK_EXAM = COGNITIVE_ORIENTATION;
    Integer FINGER_TO_NOSE = BALANCE_TANDEM_GAIT;
    Integer BALANCE_STANCE_DOUBLE_LEG = DIGITS_BACKWARDS;
    Integer BALANCE_STANCE_SINGLE_LEG = 6;
    Integer BALANCE_STANCE_TANDEM = 4;
    Integer NEUROLOGICAL = 5;
    Integer DELAYED_RECALL = NECK_EXAM;
}
