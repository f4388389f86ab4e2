/*
 * Groups app-wide constants: a dash text and two phone dimensions, dp spacing steps, string ids
 * for assessment steps, and score, error and time limits. DASH and the dimensions sit in the
 * companion, so callers read Const.DASH. The three nested objects are read as Const.Spacing,
 * Const.CallerIds and Const.NormativeLimits. Everything is a compile-time const except the Spacing
 * values, which are plain vals because Kotlin allows const only for primitives and String.
 */
package nz.co.lorrovik.hitiq.helpers

import androidx.compose.ui.unit.dp

class Const {
    companion object {
        const val DASH = "--"
        /**
         * Width and height are bare Int values with no unit attached here.
         */
        const val PHONE_TOUCHSCREEN_WIDTH = 360
        const val PHONE_TOUCHSCREEN_HEIGHT = 640
    }

    /**
     * The steps rise by 8 dp each: 8, 16, 24.
     */
    object Spacing {
        val small = 8.dp
        val medium = 16.dp
        val large = 24.dp
    }

    /**
     * Callers match ids by their string values, so the value, not the constant's name, is what
     * counts. Keep every value distinct.
     */
    object CallerIds {
        const val ID_EMPTY = ""
        const val ID_SYMPTOM_EVAL_PART_ONE = "ID_SYMPTOM_EVAL_PART_ONE"
        const val ID_SYMPTOM_EVAL_PART_TWO = "ID_SYMPTOM_EVAL_PART_TWO"
        const val ID_SYMPTOM_EVAL_PART_THREE = "ID_SYMPTOM_EVAL_PART_THREE"
        const val ID_IM_MEM_PART1 = "ID_IM_MEM_PART1"
        const val ID_IM_MEM_PART2 = "ID_IM_MEM_PART2"
        const val ID_COGNITIVE_DIGITS_1 = "ID_COGNITIVE_DIGITS_1"
        const val ID_COGNITIVE_MONTHS = "ID_COGNITIVE_MONTHS"
        const val ID_COGNITIVE_DIGITS_2 = "ID_COGNITIVE_DIGITS_2"
        const val ID_DELAYED_RECALL = "ID_DELAYED_RECALL"
        const val ID_TOTAL_COGNITIVE_SCORE = "ID_TOTAL_COGNITIVE_SCORE"
        const val ID_DECISION = "ID_DECISION"

        const val ID_BALANCE_EXAM = "ID_BALANCE_EXAM"
        const val ID_BALANCE_ON_FOAM_DOUBLE_LEG = "ID_BALANCE_ON_FOAM_DOUBLE_LEG"
        const val ID_BALANCE_ON_FOAM_SINGLE_LEG = "ID_BALANCE_ON_FOAM__SINGLE_LEG"
        const val ID_BALANCE_ON_FOAM_TANDEM = "ID_BALANCE_ON_FOAM_TANDEM"
        
        const val ID_BALANCE_EXAM_ON_FOAM = "ID_BALANCE_EXAM_ON_FOAM"
        const val ID_BALANCE_DOUBLE_LEG = "ID_BALANCE_DOUBLE_LEG"
        const val ID_BALANCE_SINGLE_LEG = "ID_BALANCE_SINGLE_LEG"
        const val ID_BALANCE_TANDEM = "ID_BALANCE_TANDEM"
        
        const val ID_BALANCE_EXAM_WALKING_ERROR = "ID_BALANCE_EXAM_WALKING_ERROR"
        
        const val ID_TANDEM_GAIT_NO_VALIDATION = "ID_TANDEM_GAIT_NO_VALIDATION"
        const val ID_TANDEM_GAIT_SINGLE_TASK = "ID_TANDEM_GAIT_SINGLE_TASK"
        const val ID_TANDEM_GAIT_DUAL_TASK_PRACTICE = "ID_TANDEM_GAIT_DUAL_TASK_PRACTICE"
        const val ID_TANDEM_GAIT_DUAL_TASK = "ID_TANDEM_GAIT_DUAL_TASK"
    }

    /**
     * Score caps are Int and time limits are Float, so any comparison with a time limit works in
     * Float.
     */
    object NormativeLimits {
        const val SYMPTOMS_RATING_MAX = 6
        const val IMMEDIATE_MEMORY_MAX_SCORE = 30
        const val ORIENTATION_MAX_SCORE = 5
        const val MONTHS_BACKWARDS_MAX_SCORE = 1
        const val MONTHS_BACKWARDS_MAX_TIME_ALLOWED = 30f
        const val DIGITS_BACKWARDS_MAX_SCORE = 4
        const val DELAYED_RECALL_MAX_SCORE = 10
        /**
         * This is a literal, not computed, though it equals the parts above: 30 + 5 + 1 + 4 + 10 =
         * 50. Edit it by hand if any part changes.
         */
        const val COGNITIVE_TOTAL_MAX_SCORE = 50
        /**
         * 300 seconds is five minutes.
         */
        const val DELAYED_RECALL_DELAY_IN_SECONDS = 300

        const val BALANCE_SINGLE_LEG_STANCE_MAX_ERRORS = 10
        const val BALANCE_SINGLE_LEG_STANCE_MAX_TIME_ALLOWED = 20f
        const val BALANCE_TANDEM_STANCE_MAX_ERRORS = 10
        const val BALANCE_TANDEM_STANCE_MAX_TIME_ALLOWED = 20f

        const val BALANCE_DOUBLE_LEG_STANCE_MAX_ERRORS = 10
        const val BALANCE_DOUBLE_LEG_STANCE_MAX_TIME_ALLOWED = 20f
        /**
         * Computed at compile time from the three stance limits, 10 + 10 + 10 = 30, so it follows
         * any change to them.
         */
        const val BALANCE_STANCE_MAX_TOTAL_ERRORS = BALANCE_SINGLE_LEG_STANCE_MAX_ERRORS +
                BALANCE_TANDEM_STANCE_MAX_ERRORS +
                BALANCE_DOUBLE_LEG_STANCE_MAX_ERRORS
    }



}
