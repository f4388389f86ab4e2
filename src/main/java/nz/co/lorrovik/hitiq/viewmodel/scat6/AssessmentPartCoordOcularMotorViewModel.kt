/*
 * Holds the three coordination and ocular-motor screening checks as tri-state checkmarks, plus a
 * free-text note on eye movements, and copies them into the assessment's SCAT6 record.
 * inputIsValid is the route by which data gets written: it calls populateAssessment when the
 * module is skipped or when every check is answered. No summary rows are produced for this part.
 */
package nz.co.lorrovik.hitiq.viewmodel.scat6

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf

import nz.co.lorrovik.app.R
import nz.co.lorrovik.hitiq.model.BooleanCheckmark
import nz.co.lorrovik.hitiq.model.SummaryValue
import nz.co.lorrovik.hitiq.model.TriState
import nz.co.lorrovik.hitiq.viewmodel.AssessmentPartBaseViewModel

class AssessmentPartCoordOcularMotorViewModel() : AssessmentPartBaseViewModel() {
    private val TAG = this::class.java.simpleName

    /**
     * populateAssessment saves this into the extraocular eye movement comment field.
     */
    var eyeMovementsNotes = mutableStateOf("")

    // Id list prevents typos when creating BooleanCheckmarks
    private val questionIds = QuestionIds()
    /**
     * Ids matched by populateAssessment to choose which field each checkmark fills.
     */
    private class QuestionIds{
        val COORD_FINGER_TO_NOSE = "COORD_FINGER_TO_NOSE"
        val OCULAR_VISION = "OCULAR_VISION"
        val EXTRAOCULAR_OCULAR_VISION = "EXTRAOCULAR_OCULAR_VISION"
    }

    val ocularCheckmarks = mutableStateListOf(
        BooleanCheckmark(
            questionIds.COORD_FINGER_TO_NOSE,
            R.string.ID_COORDINATION_OCULAR_MOTOR_COORD_FINGER_TO_NOSE,
            mutableStateOf(TriState.UNSELECTED)
        ),
        BooleanCheckmark(
            questionIds.OCULAR_VISION,
            R.string.ID_COORDINATION_OCULAR_MOTOR_OCULAR_VISION,
            mutableStateOf(TriState.UNSELECTED)
        ),
        BooleanCheckmark(
            questionIds.EXTRAOCULAR_OCULAR_VISION,
            R.string.ID_COORDINATION_OCULAR_MOTOR_EXTRAOCULAR_OCULAR_VISION,
            mutableStateOf(TriState.UNSELECTED)
        ))

    /**
     * Clears the checks and the notes only while the module is marked skipped.
     */
    override fun resetAssessment(callerId: String){
        if( skipModule.value){
            ocularCheckmarks.forEach { b -> b.state.value = TriState.UNSELECTED }
            eyeMovementsNotes.value = ""
        }

    }

    /**
     * When skipped, the current values, UNSELECTED included, are still written out; otherwise any
     * UNSELECTED check returns false before anything is written.
     */
    override fun inputIsValid( callerId: String?) : Boolean {
        if( skipModule.value ){
            populateAssessment()
            return true
        }

        ocularCheckmarks.forEach { b ->
            if( b.state.value == TriState.UNSELECTED){
                return false }
        }

        populateAssessment()
        return true
    }


    /**
     * A null assessment or SCAT6 record turns every write into a no-op; the notes are written
     * whatever the check states are.
     */
    override fun populateAssessment(){
        ocularCheckmarks.forEach { checkmark -> run {
            when( checkmark.id){
                questionIds.COORD_FINGER_TO_NOSE -> {
                    assessment?.assessmentScat6?.coordOcularScreenNormalFingerToNose = checkmark.state.value.value }
                questionIds.OCULAR_VISION -> {
                    assessment?.assessmentScat6?.coordOcularScreenNoDoubleVision = checkmark.state.value.value}
                questionIds.EXTRAOCULAR_OCULAR_VISION-> {
                    assessment?.assessmentScat6?.coordOcularScreenNormalExtraocularEyeMovement = checkmark.state.value.value }
            }
        } }
        assessment?.assessmentScat6?.coordOcularScreenNormalExtraocularEyeMovementComment = eyeMovementsNotes.value


    }

    // No summary for this view
    override fun getSummaryValues( callerId : String?) : List<SummaryValue>? { return null}
}
