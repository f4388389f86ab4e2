/*
 * Collects an athlete's background history for a SCAT6 assessment: five yes/no-style questions
 * held as TriState checkmarks plus two free-text notes, all as Compose state so edits are
 * observed. inputIsValid decides whether populateAssessment copies these values onto the inherited
 * assessment's assessmentScat6 record. Both that decision and resetAssessment's clearing depend on
 * the inherited skipModule flag. Question ids do double duty: they tag each checkmark when the
 * list is built and select the target field when values are copied, so the two must stay in step.
 */
package nz.co.lorrovik.hitiq.viewmodel.scat6

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import nz.co.lorrovik.app.R
import nz.co.lorrovik.hitiq.model.BooleanCheckmark
import nz.co.lorrovik.hitiq.model.SummaryValue
import nz.co.lorrovik.hitiq.model.TriState
import nz.co.lorrovik.hitiq.viewmodel.AssessmentPartBaseViewModel

class AssessmentPartAthleteBackgroundViewModel: AssessmentPartBaseViewModel() {

    private val TAG = javaClass.simpleName

    var clinicalNotes: MutableState<String> = mutableStateOf("")
    var medicationsNotes: MutableState<String> = mutableStateOf("")

    /**
     * Instance-held string constants; a new question needs an entry here, a checkmark in init and
     * a branch in populateAssessment, or its answer is never stored.
     */
    private class QuestionIds() {
        val HOSPITALIZED = "HOSPITALIZED"
        val HEADACHE = "HEADACHE"
        val LEARNING_DISABILITY = "LEARNING_DISABILITY"
        val ADHD = "ADHD"
        val PSYCHOLOGICAL_DISORDER = "PSYCHOLOGICAL_DISORDER"
    }
    private val questionIds = QuestionIds()

    val athleteBackgroundQuestions: SnapshotStateList<BooleanCheckmark> = mutableStateListOf()

    /**
     * Every question starts UNSELECTED, which inputIsValid treats as unanswered.
     */
    init {
        athleteBackgroundQuestions.addAll(
            listOf(
                BooleanCheckmark(
                    questionIds.HOSPITALIZED,
                    R.string.ID_ATHLETE_BG_HOSPITALIZED,
                    mutableStateOf(TriState.UNSELECTED)
                ),
                BooleanCheckmark(
                    questionIds.HEADACHE,
                    R.string.ID_ATHLETE_BG_HEADACHE,
                    mutableStateOf(TriState.UNSELECTED)
                ),
                BooleanCheckmark(
                    questionIds.LEARNING_DISABILITY,
                    R.string.ID_ATHLETE_BG_LEARNING_DISABILITY,
                    mutableStateOf(TriState.UNSELECTED)
                ),
                BooleanCheckmark(
                    questionIds.ADHD,
                    R.string.ID_ATHLETE_BG_ADHD,
                    mutableStateOf(TriState.UNSELECTED)
                ),
                BooleanCheckmark(
                    questionIds.PSYCHOLOGICAL_DISORDER,
                    R.string.ID_ATHLETE_BG_PSYCHOLOGICAL_DISORDER,
                    mutableStateOf(TriState.UNSELECTED)

                )
            )
        )
    }

    /**
     * Uses safe calls throughout, so with no assessment or no assessmentScat6 every write is
     * skipped without error.
     */
    override fun populateAssessment() {
        assessment?.assessmentScat6?.backgroundComment = clinicalNotes.value
        assessment?.assessmentScat6?.backgroundCurrentMedications = medicationsNotes.value

        athleteBackgroundQuestions.let { questions ->
            for (question in questions) {
                // Dispatch is by id string; a checkmark whose id matches no branch is ignored.
                when (question.id) {
                    questionIds.HOSPITALIZED -> assessment?.assessmentScat6?.backgroundHeadInjuryHospitalisation = question.state.value.value
                    questionIds.HEADACHE -> assessment?.assessmentScat6?.backgroundHeadacheMigraineDiagnosis = question.state.value.value
                    questionIds.LEARNING_DISABILITY -> assessment?.assessmentScat6?.backgroundLearningDyslexiaDiagnosis = question.state.value.value
                    questionIds.ADHD -> assessment?.assessmentScat6?.backgroundADHDDiagnosis = question.state.value.value
                    questionIds.PSYCHOLOGICAL_DISORDER -> assessment?.assessmentScat6?.backgroundPsycDiagnosis = question.state.value.value
                }
            }
        }
    }

    override fun resetAssessment(callerId: String) {
        // Clearing happens only for a skipped module; when the module is active, answers and notes
        // are left as entered.
        if (skipModule.value) {
            athleteBackgroundQuestions.let { questions ->
                for (question in questions) {
                    question.state.value = TriState.UNSELECTED
                }
            }
            clinicalNotes.value = ""
            medicationsNotes.value = ""
        }
    }

    override fun inputIsValid(callerId: String?): Boolean {
        // A skipped module passes without checking answers, but still writes the current values,
        // for example UNSELECTED states after a reset.
        if (skipModule.value) {
            populateAssessment()
            return true
        }

        var returnValue = true
        athleteBackgroundQuestions.let { questions ->
            for (question in questions) {
                // One unanswered question fails the whole part: with four answered and ADHD still
                // UNSELECTED, the loop stops there, false is returned and the assessment is not
                // written.
                if (question.state.value == TriState.UNSELECTED) {
                    returnValue = false
                    break
                }
            }
            if (returnValue) {
                populateAssessment()
            }
        }
        return returnValue
    }

    /**
     * Returns null, so this part contributes no summary values.
     */
    override fun getSummaryValues(callerId: String?): List<SummaryValue>? {
        return null
    }

}
