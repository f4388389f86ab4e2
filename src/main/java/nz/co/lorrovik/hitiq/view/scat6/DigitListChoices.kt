/*
 * Composable single-choice picker offering lists A, B and C, each labelled from string resources,
 * with the view model's current list passed in as the selection.
 */
package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import nz.co.lorrovik.app.R
import nz.co.lorrovik.hitiq.model.WordList
import nz.co.lorrovik.hitiq.view.components.OptionItem
import nz.co.lorrovik.hitiq.view.components.SingleChoiceSelection

class DigitListChoices(private val view: AssessmentPartCognitiveConcentrationDigitsPart2View) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Picking an option sends its WordList through DigitListChanged, which writes it back to
        // the view model.
        SingleChoiceSelection(
            listOf(
                OptionItem(stringResource(R.string.ID_IMM_MEM_LIST_A), WordList.LIST_A),
                OptionItem(stringResource(R.string.ID_IMM_MEM_LIST_B), WordList.LIST_B),
                OptionItem(stringResource(R.string.ID_IMM_MEM_LIST_C), WordList.LIST_C)
            ),
            view.vm.digitListUsed,
            DigitListChanged(view)
        )
    }
}
