/*
 * Holds one free-text clinical note as Compose state and writes it to the inherited assessment's
 * assessmentScat6 record whenever validation runs.
 */
package nz.co.lorrovik.hitiq.viewmodel.scat6

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import nz.co.lorrovik.hitiq.model.SummaryValue
import nz.co.lorrovik.hitiq.viewmodel.AssessmentPartBaseViewModel

class AssessmentPartClinicalNotesViewModel: AssessmentPartBaseViewModel() {

    var notes: MutableState<String> = mutableStateOf("")

    override fun populateAssessment() {
        assessment?.assessmentScat6?.additionalClinicalNotes = notes.value
    }

    override fun resetAssessment(callerId: String) {
        // Do nothing
    }

    /**
     * Any note, including an empty one, is accepted and stored, so validation of this part never
     * fails.
     */
    override fun inputIsValid(callerId: String?): Boolean {
        populateAssessment()
        return true
    }

    override fun getSummaryValues(callerId: String?): List<SummaryValue>? {
        return null
    }
}
