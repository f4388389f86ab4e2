/*
 * Collects two observation answers and eight sign answers as Compose TriState holders and copies
 * each one's raw value into the shared assessment record. The two lists are kept separate but
 * handled together: resetAssessment clears both, inputIsValid requires both to be fully answered,
 * and populateAssessment writes both. Unlike the Maddocks part, a skipped module still writes. If
 * resetAssessment ran before inputIsValid, the stored fields then hold the UNSELECTED value.
 * Nothing here computes a score, and getSummaryValues offers no summary.
 */
package nz.co.lorrovik.hitiq.viewmodel.scat6

import android.util.Log

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf

import nz.co.lorrovik.app.R
import nz.co.lorrovik.hitiq.model.BooleanCheckmark
import nz.co.lorrovik.hitiq.model.SummaryValue
import nz.co.lorrovik.hitiq.model.TriState
import nz.co.lorrovik.hitiq.viewmodel.AssessmentPartBaseViewModel

class AssessmentPartObservableSignsViewModel : AssessmentPartBaseViewModel() {
    private class QuestionIds {
        val SIGNS_WITNESSED = "SIGNS_WITNESSED"
        val SIGNS_OBSERVED_ON_VIDEO = "SIGNS_OBSERVED_ON_VIDEO"

        val LYING_MOTIONLESS = "LYING_MOTIONLESS"
        val FALLING_UNPROTECTED = "FALLING_UNPROTECTED"
        val BALANCE_DIFFICULTIES = "BALANCE_DIFFICULTIES"
        val DISORIENTATION = "DISORIENTATION"
        val BLANK_OR_VACANT = "BLANK_OR_VACANT"
        val FACIAL_INJURY = "FACIAL_INJURY"
        val IMPACT_SEIZURE = "IMPACT_SEIZURE"
        val HIGH_RISK_MECHANISM = "HIGH_RISK_MECHANISM"
    }
    private val questionIds = QuestionIds()

    /**
     * This list is kept apart from the eight signs below. Every override that walks one list also
     * walks this one, so adding a list means updating reset, validation and populate together.
     */
    val observableSignsObservation = mutableStateListOf<BooleanCheckmark>()
    val observableSignsCheckmarks = mutableStateListOf<BooleanCheckmark>()
    init {
        observableSignsObservation.addAll(
            listOf(
                BooleanCheckmark(questionIds.SIGNS_WITNESSED, R.string.ID_OBSERVABLE_SIGNS_WITNESSED, mutableStateOf(TriState.UNSELECTED)),
                BooleanCheckmark(questionIds.SIGNS_OBSERVED_ON_VIDEO, R.string.ID_OBSERVABLE_SIGNS_OBSERVED_ON_VIDEO, mutableStateOf(TriState.UNSELECTED))
            )
        )
        observableSignsCheckmarks.addAll(
            listOf(
                BooleanCheckmark(questionIds.LYING_MOTIONLESS, R.string.ID_OBSERVABLE_SIGNS_LYING_MOTIONLESS, mutableStateOf(TriState.UNSELECTED)),
                BooleanCheckmark(questionIds.FALLING_UNPROTECTED, R.string.ID_OBSERVABLE_SIGNS_FALLING_UNPROTECTED, mutableStateOf(TriState.UNSELECTED)),
                BooleanCheckmark(questionIds.BALANCE_DIFFICULTIES, R.string.ID_OBSERVABLE_SIGNS_BALANCE_DIFFICULTIES, mutableStateOf(TriState.UNSELECTED)),
                BooleanCheckmark(questionIds.DISORIENTATION, R.string.ID_OBSERVABLE_SIGNS_DISORIENTATION, mutableStateOf(TriState.UNSELECTED)),
                BooleanCheckmark(questionIds.BLANK_OR_VACANT, R.string.ID_OBSERVABLE_SIGNS_BLANK_OR_VACANT, mutableStateOf(TriState.UNSELECTED)),
                BooleanCheckmark(questionIds.FACIAL_INJURY, R.string.ID_OBSERVABLE_SIGNS_FACIAL_INJURY, mutableStateOf(TriState.UNSELECTED)),
                BooleanCheckmark(questionIds.IMPACT_SEIZURE, R.string.ID_OBSERVABLE_SIGNS_IMPACT_SEIZURE, mutableStateOf(TriState.UNSELECTED)),
                BooleanCheckmark(questionIds.HIGH_RISK_MECHANISM, R.string.ID_OBSERVABLE_SIGNS_HIGH_RISK_MECHANISM, mutableStateOf(TriState.UNSELECTED))
            )
        )
    }

    // Answers are only cleared when the module is being skipped
    override fun resetAssessment(callerId: String) {
        // Clearing happens only while skipping, so with skipModule false, earlier answers survive
        // a reset. The cast needs skipModule to hold a non-null Boolean.
        if (skipModule.value as Boolean) {
            observableSignsCheckmarks.forEach { it.state.value = TriState.UNSELECTED }
            observableSignsObservation.forEach { it.state.value = TriState.UNSELECTED }
        }
    }

    override fun getSummaryValues(callerId: String): List<SummaryValue>? {
        return null
    }

    override fun inputIsValid(callerId: String?): Boolean {
        if (skipModule.value as Boolean) {
            // Writes whatever states the lists currently hold, which may be UNSELECTED, because no
            // answer check runs on this path.
            populateAssessment()
            return true
        }

        // Returns false at the first UNSELECTED entry, with the signs checked before the two
        // observation entries. For example, seven signs answered and one left unselected fails
        // here without looking at the observation list.
        observableSignsCheckmarks.forEach { if (it.state.value == TriState.UNSELECTED && !(skipModule.value as Boolean)) return false }
        observableSignsObservation.forEach { if (it.state.value == TriState.UNSELECTED && !(skipModule.value as Boolean)) return false }
        // This runs only after all ten entries are answered, so the record never gets a partial
        // set from this path.
        populateAssessment()
        return true
    }

    override fun populateAssessment() {
        // Each field receives the TriState's own value property as it is, with no integer
        // conversion, and writes are skipped when assessment or assessmentScat6 is null.
        observableSignsObservation.forEach {
            when (it.id) {
                questionIds.SIGNS_WITNESSED -> {
                    assessment?.assessmentScat6?.observableSignsWitnessed = it.state.value.value
                } questionIds.SIGNS_OBSERVED_ON_VIDEO -> {
            assessment?.assessmentScat6?.observableSignsObservedOnVideo = it.state.value.value
            } else -> {
                    // Reached only if an entry's id matches none of the branches, in which case
                    // the answer is dropped and only logged.
                    Log.e("AssessmentPartObservableSignsViewModel", "populateAssessment: unhandled BooleanCheckmark")
                }
            }
        }
        // The ids here must equal those given to the entries in init, or the matching field is
        // never set.
        observableSignsCheckmarks.forEach {
            when (it.id) {
                questionIds.LYING_MOTIONLESS -> {
                    assessment?.assessmentScat6?.observableSignsLyingMotionless = it.state.value.value
                } questionIds.FALLING_UNPROTECTED -> {
            assessment?.assessmentScat6?.observableSignsFallingUnprotected = it.state.value.value
                } questionIds.BALANCE_DIFFICULTIES -> {
            assessment?.assessmentScat6?.observableSignsBalanceDifficulties = it.state.value.value
                } questionIds.DISORIENTATION -> {
            assessment?.assessmentScat6?.observableSignsDisorientation = it.state.value.value
                } questionIds.BLANK_OR_VACANT -> {
            assessment?.assessmentScat6?.observableSignsBlankVacantLook = it.state.value.value
                } questionIds.FACIAL_INJURY -> {
            assessment?.assessmentScat6?.observableSignsFacialInjury = it.state.value.value
                } questionIds.IMPACT_SEIZURE -> {
            assessment?.assessmentScat6?.observableSignsImpactSeizure = it.state.value.value
                } questionIds.HIGH_RISK_MECHANISM -> {
            assessment?.assessmentScat6?.observableSignsHighRiskMechanismOfInjury = it.state.value.value
            } else -> {
                    Log.e("AssessmentPartObservableSignsViewModel", "populateAssessment: unhandled BooleanCheckmark")
                }
            }
        }
    }
}
