package nz.co.lorrovik.hitiq.viewmodel.scat6

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nz.co.lorrovik.hitiq.model.ImmediateMemoryWord
import nz.co.lorrovik.hitiq.model.WordList

/**
 * Flow that turns each emitted word list selection into that list's words, one emission per
 * upstream value.
 */
class AssessmentPartImmediateMemoryViewModelSpecialInlineMap1(
    private val upstream: Flow<WordList>,
    private val viewModel: AssessmentPartImmediateMemoryViewModel,
) : Flow<List<ImmediateMemoryWord>> {
    override suspend fun collect(collector: FlowCollector<List<ImmediateMemoryWord>>) {
        // Collection is cold: each collect starts a new upstream collection.
        upstream.collect(AssessmentPartImmediateMemoryViewModelSpecialInlineMap1Collector(collector, viewModel))
    }
}
