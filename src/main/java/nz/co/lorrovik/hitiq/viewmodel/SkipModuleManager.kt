package nz.co.lorrovik.hitiq.viewmodel

import nz.co.lorrovik.MainApplication
import nz.co.lorrovik.datasource.json.AssessmentScat6
import nz.co.lorrovik.datasource.json.AssessmentScat6.AssessmentPartId
import nz.co.lorrovik.datasource.json.AssessmentScat6.SkippedAssessmentPart

/**
 * Records, in the current assessment, which SCAT6 parts it holds and which of them were skipped.
 */
class SkipModuleManager {

    /**
     * Null when no assessment is current, and callers then do nothing. Otherwise the SCAT6 block
     * is created on first use.
     */
    private fun scat6(): AssessmentScat6? {
        val assessment = MainApplication.getAssessment() ?: return null
        if (assessment.assessmentScat6 == null) {
            assessment.assessmentScat6 = AssessmentScat6()
        }
        return assessment.assessmentScat6
    }

    fun addAssessmentPart(assessmentPartId: AssessmentPartId) {
        val scat6 = scat6() ?: return
        // A linked set keeps the order in which parts were added and ignores a repeat.
        scat6.assessmentPartIds = (scat6.assessmentPartIds ?: linkedSetOf()).apply { add(assessmentPartId) }
    }

    /** Skipping a part a second time takes it off the skipped list again. */
    fun toggleSkippedAssessmentPart(skippedAssessmentPart: SkippedAssessmentPart) {
        val scat6 = scat6() ?: return
        val skipped = scat6.skippedAssessmentPartIds ?: linkedSetOf()
        if (!skipped.remove(skippedAssessmentPart)) {
            skipped.add(skippedAssessmentPart)
        }
        // Assigned back because the set may have just been created.
        scat6.skippedAssessmentPartIds = skipped
    }
}
