/*
 * Draws the bottom selection row for the current symptom question, pushed down by a weighted
 * spacer inside the caller's column. It reads the question list and current index through view,
 * keeps a severity state for that question, and hands both to SelectionButtonsView. When a
 * selection is made, the view model is notified, totals are recomputed, and then delayedAdvance
 * runs.
 */
package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class SelectionRowContent(
    private val scope: ColumnScope,
    private val view: AssessmentPartSymptomEvalPart2View,
) {
    @Composable
    fun Content() {
        // keeps buttons near the bottom
        scope.run {
            // Modifier.weight needs ColumnScope, hence scope.run; this spacer takes all height
            // left over.
            Spacer(modifier = Modifier.weight(1f))
        }

        // Selection Buttons
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp, top = 16.dp, end = 32.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Observe question index to recreate this severity state when updated
            val severityState =
                remember(view.currentQuestionIndex.value) {
                    // Keyed on the index, so moving to another question rebuilds this state from
                    // that question's stored sympSeverity instead of keeping the previous value.
                    mutableIntStateOf(view.vm.symptomQuestions[view.currentQuestionIndex.value].sympSeverity)
                }

            // Show the selection buttons for the current question.
            view.SelectionButtonsView(
                view.vm.symptomQuestions[view.currentQuestionIndex.value], {
                    // The index is read when the callback runs, not when the lambda was built.
                    view.vm.notifyQuestionUpdated(view.vm.symptomQuestions[view.currentQuestionIndex.value])
                    view.vm.updateTotals()
                    view.delayedAdvance()
                }, view.vm.skipModule.value,
                severityState
            )
        }
    }
}
