/*
 * Records a SCAT6 cervical spine screen as four TriState checkmarks in a Compose state list and
 * copies their states onto the inherited assessment's assessmentScat6 record. inputIsValid decides
 * when the copy happens, while resetAssessment and the skip rule both hinge on the inherited
 * skipModule flag. A skipped module always validates, so a reset followed by validation stores
 * four UNSELECTED values.
 */
package nz.co.lorrovik.hitiq.viewmodel.scat6

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import nz.co.lorrovik.app.R
import nz.co.lorrovik.hitiq.model.BooleanCheckmark
import nz.co.lorrovik.hitiq.model.SummaryValue
import nz.co.lorrovik.hitiq.model.TriState
import nz.co.lorrovik.hitiq.viewmodel.AssessmentPartBaseViewModel

class AssessmentPartCervicalSpineAssessmentViewModel: AssessmentPartBaseViewModel() {

    /**
     * Ids tag each checkmark in init and choose the destination field in populateAssessment; both
     * sides must use the same constant.
     */
    private class QuestionIds() {
        val NECK_PAIN_AT_REST = "NECK_PAIN_AT_REST"
        val TENDERNESS_TO_PALPATION = "TENDERNESS_TO_PALPATION"
        val RANGE_OF_MOVEMENT = "RANGE_OF_MOVEMENT"
        val LIMB_STRENGTH_NORMAL = "LIMB_STRENGTH_NORMAL"
    }
    private val questionIds = QuestionIds()

    val cervicalSpineQuestions: SnapshotStateList<BooleanCheckmark> = mutableStateListOf()

    /**
     * Starting every item UNSELECTED means an active module fails validation until all four are
     * answered.
     */
    init {
        cervicalSpineQuestions.addAll(
            listOf(
                BooleanCheckmark(
                    questionIds.NECK_PAIN_AT_REST,
                    R.string.ID_CERVICAL_SPINE_NECK_PAIN_AT_REST,
                    mutableStateOf(TriState.UNSELECTED)
                ),
                BooleanCheckmark(
                    questionIds.TENDERNESS_TO_PALPATION,
                    R.string.ID_CERVICAL_SPINE_TENDERNESS_TO_PALPATION,
                    mutableStateOf(TriState.UNSELECTED)
                ),
                BooleanCheckmark(
                    questionIds.RANGE_OF_MOVEMENT,
                    R.string.ID_CERVICAL_SPINE_FULL_RANGE_OF_MOVEMENT,
                    mutableStateOf(TriState.UNSELECTED)
                ),
                BooleanCheckmark(
                    questionIds.LIMB_STRENGTH_NORMAL,
                    R.string.ID_CERVICAL_SPINE_LIMB_STRENGTH_NORMAL,
                    mutableStateOf(TriState.UNSELECTED)
                )
            )
        )
    }

    override fun resetAssessment(callerId: String) {
        // Only a skipped module is cleared; answers in an active module survive.
        if (skipModule.value) {
            for (item in cervicalSpineQuestions) {
                item.state.value = TriState.UNSELECTED
            }
        }
    }

    override fun inputIsValid(callerId: String?): Boolean {
        var returnValue = true

        // The break stops at the first unanswered item: if RANGE_OF_MOVEMENT is UNSELECTED, the
        // later item is not checked and nothing is written.
        for (item in cervicalSpineQuestions) {
            // A skipped module will have everything unselected.
            // Otherwise everything else needs to be answered to store the question in the assessment object
            if (item.state.value == TriState.UNSELECTED && !skipModule.value) {
                returnValue = false
                break
            }
        }
        if (returnValue) populateAssessment()
        return returnValue
    }

    override fun populateAssessment() {
        // Writes through safe calls, so nothing is stored when assessment or assessmentScat6 is
        // null; an id with no branch is skipped.
        for (item in cervicalSpineQuestions) {
            when (item.id) {
                questionIds.NECK_PAIN_AT_REST -> assessment?.assessmentScat6?.cervicalScreenNeckPainAtRest = item.state.value.value
                questionIds.TENDERNESS_TO_PALPATION -> assessment?.assessmentScat6?.cervicalScreenTendernessToPalpation = item.state.value.value
                questionIds.RANGE_OF_MOVEMENT -> assessment?.assessmentScat6?.cervicalScreenFullRangePainFreeMovement = item.state.value.value
                questionIds.LIMB_STRENGTH_NORMAL -> assessment?.assessmentScat6?.cervicalScreenNormalLimbStrength = item.state.value.value
            }
        }
    }

    /**
     * No summary values come from this part.
     */
    override fun getSummaryValues(callerId: String?): List<SummaryValue>? {
        return null
    }
}
