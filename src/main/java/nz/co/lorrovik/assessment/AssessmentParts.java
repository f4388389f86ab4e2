/*
 * Factory with one static method that builds a new off-field screen assessment part on each call.
 */
package nz.co.lorrovik.assessment;

import nz.co.lorrovik.assessment.part.AssessmentPartHia1OffFieldScreenFragment;

class AssessmentParts {
    static AssessmentPartHia1OffFieldScreenFragment assessmentPartHia1OffFieldScreenFragment() {
        return new AssessmentPartHia1OffFieldScreenFragment();
    }
}
