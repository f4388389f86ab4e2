/*
 * Declares callbacks for an assessment flow: notices such as continue, timer start and word-list
 * changes, jumps to target modes or the end, and boolean queries about results recorded earlier.
 */
package nz.co.lorrovik.interfaces;

import java.util.List;
import java.util.Set;

import nz.co.lorrovik.enums.AssessmentModesEnum;

public interface AssessmentPartListener {

    void onContinueClicked(Integer index);

    void onTimerStarted();

    void onImmediateMemoryWordListChanged(List<String> words);

    void asxJumpToTheTargetModes(Set<AssessmentModesEnum> assessmentModesEnums);

    boolean assessmentResultIsNormal();

    void nrlMatchHIAJumpToTheEnd(boolean isNrl);

    // What the HIA 1 and HIA 2 parts recorded, for the HIA 3 overall result.
    boolean criteria1IdentifiedAtHia1();

    boolean hia1ClinicalSuspicion();

    boolean hia2ClinicalSuspicion();

    boolean hia2AbnormalConcussionConfirmed();
}
