package nz.co.lorrovik.hitiq.viewmodel.scat6

import nz.co.lorrovik.hitiq.model.ImmediateMemoryWord

internal object AssessmentPartImmediateMemoryViewModelPopulateAssessment7 : (ImmediateMemoryWord) -> CharSequence {
    /**
     * Yields the word's key, used as the text when the words are joined.
     */
    override fun invoke(it: ImmediateMemoryWord): CharSequence = it.key
}
