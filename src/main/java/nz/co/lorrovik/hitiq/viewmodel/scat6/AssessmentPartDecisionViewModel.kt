/*
 * Holds the answers for two screens, a decision screen and a total cognitive score screen, as
 * state flows that the setters update from the UI. inputIsValid records which screen is calling
 * and checks that screen's required answers are no longer UNSELECTED. It then calls
 * populateAssessment, which copies only that screen's answers, as enum names, into the shared
 * assessment's SCAT6 record. Baseline assessments skip the decision checks and store no diagnosis.
 */
package nz.co.lorrovik.hitiq.viewmodel.scat6

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableStateFlow
import nz.co.lorrovik.MainApplication
import nz.co.lorrovik.enums.AssessmentType
import nz.co.lorrovik.hitiq.model.AthleteDifferentFromNormalSelf
import nz.co.lorrovik.hitiq.model.ConcussionDiagnosed
import nz.co.lorrovik.hitiq.model.NeuroLogicalExam
import nz.co.lorrovik.hitiq.model.SummaryValue
import nz.co.lorrovik.hitiq.viewmodel.AssessmentPartBaseViewModel

class AssessmentPartDecisionViewModel: AssessmentPartBaseViewModel()
{
    private val TAG = this.javaClass.simpleName

    var tempCallerId = ""

    val decisionDomainNeuro : MutableStateFlow<NeuroLogicalExam> = MutableStateFlow(NeuroLogicalExam.UNSELECTED)
    val decisionConcussionDiagnosed : MutableStateFlow<ConcussionDiagnosed> = MutableStateFlow(ConcussionDiagnosed.UNSELECTED)
    /**
     * Read once when the view model is built, so a later change of assessment type is not seen
     * here.
     */
    val isBaseline = AssessmentType.isBaselineType(MainApplication.getAssessment().assessmentTypeID)

    fun setConcussionDiagnosed(concussionDiagnosed: ConcussionDiagnosed) {
        decisionConcussionDiagnosed.value = concussionDiagnosed
    }

    fun setNeuroLogicalExam(neuroLogicalExam: NeuroLogicalExam) {
        decisionDomainNeuro.value = neuroLogicalExam
    }


    // Used for determining if there is a cognitive score difference from normal self.
    val cogAthleteDifferentFromNormalSelf = MutableStateFlow(AthleteDifferentFromNormalSelf.NOT_APPLICABLE)


    var cognitiveScoreNotes : MutableState<String> = mutableStateOf("")

    fun setCognitiveScore(athleteDifferentFromNormalSelf: AthleteDifferentFromNormalSelf) {
        cogAthleteDifferentFromNormalSelf.value = athleteDifferentFromNormalSelf
    }

    override fun resetAssessment(callerId: String) {
    }

    /**
     * Update the main assessment object's appropriate fields for this screen - decisionDomainNeuro and decisionConcussionDiagnosed
     * for the decision screen, cogAthleteDifferentFromNormalSelf for the total cognitive score screen.
     */
    override fun populateAssessment() {
        // Branches on the id saved by inputIsValid; if that was called with null, the id from the
        // earlier call is reused, and with no earlier call nothing is written.
        if (tempCallerId == "ID_DECISION") {

            if (isBaseline) {
                // For baseline the diagnosis is cleared to null, while the neurological answer
                // below is still stored, as "UNSELECTED" if it was never chosen, since baseline
                // skips validation.
                getAssessment()?.assessmentScat6?.decisionConcussionDiagnosed = null
            } else {
                getAssessment()?.assessmentScat6?.decisionConcussionDiagnosed = decisionConcussionDiagnosed.value.name
            }
            getAssessment()?.assessmentScat6?.decisionDomainNeuro = decisionDomainNeuro.value.name
        }

        if (tempCallerId == "ID_TOTAL_COGNITIVE_SCORE") {
            getAssessment()?.assessmentScat6?.cogAthleteDifferentFromNormalSelf = cogAthleteDifferentFromNormalSelf.value.name
        }
    }

    override fun getSummaryValues(callerId: String?): List<SummaryValue>? {
        return null
    }

    override fun inputIsValid(callerId: String?): Boolean {
        if (callerId != null) {
            // Saved so that populateAssessment, which takes no argument, knows which screen's
            // fields to write.
            tempCallerId = callerId

            if (tempCallerId == "ID_DECISION") {
                if (isBaseline) {
                    return true
                }

                // If either answer is still UNSELECTED, the input is rejected and the assessment
                // is left untouched.
                if (decisionDomainNeuro.value == NeuroLogicalExam.UNSELECTED) return false
                if (decisionConcussionDiagnosed.value == ConcussionDiagnosed.UNSELECTED) return false
            }

            if (tempCallerId == "ID_TOTAL_COGNITIVE_SCORE") {
                if (cogAthleteDifferentFromNormalSelf.value == AthleteDifferentFromNormalSelf.UNSELECTED) return false
            }
        }
        populateAssessment()
        return true
    }

}
