/*
 * Meets the assessment-part contract with no state of its own: reset and populateAssessment do
 * nothing, no summary values are offered, and input is always accepted.
 */
package nz.co.lorrovik.hitiq.viewmodel.scat6

import nz.co.lorrovik.hitiq.model.SummaryValue
import nz.co.lorrovik.hitiq.viewmodel.AssessmentPartBaseViewModel

class AssessmentPartRedFlagsViewModel: AssessmentPartBaseViewModel() {

    override fun resetAssessment(callerId: String) {
        return
    }

    override fun getSummaryValues(callerId: String): List<SummaryValue>? {
        return null
    }

    override fun inputIsValid(callerId: String?): Boolean {
        return true
    }

    override fun populateAssessment() {
        return
    }
}
