package nz.co.lorrovik.hitiq.viewmodel.scat6

import kotlinx.coroutines.flow.FlowCollector
import nz.co.lorrovik.hitiq.model.ImmediateMemoryWord
import nz.co.lorrovik.hitiq.model.WordList

/**
 * Maps each emitted word list selection to the matching list of words.
 */
class AssessmentPartImmediateMemoryViewModelSpecialInlineMap1Collector<T>(
    private val collector: FlowCollector<List<ImmediateMemoryWord>>,
    private val viewModel: AssessmentPartImmediateMemoryViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws if a value that is not a WordList is emitted; any other list value maps
        // to an empty list.
        val myList = when (value as WordList) {
            WordList.LIST_A -> viewModel.wordListA
            WordList.LIST_B -> viewModel.wordListB
            WordList.LIST_C -> viewModel.wordListC
            else -> emptyList()
        }
        collector.emit(myList)
    }
}
