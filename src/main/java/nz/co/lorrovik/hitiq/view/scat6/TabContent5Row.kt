package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import nz.co.lorrovik.app.R
import nz.co.lorrovik.hitiq.model.DualTaskGaitWord
import nz.co.lorrovik.hitiq.view.components.WordListView
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartTandemGaitViewModel

/**
 * Alternate trial content: instructions with a seed stepper, followed by the word list.
 * A seed change made by the user is passed on to the view model.
 */
private class TabContent5Row(
    private val viewModel: AssessmentPartTandemGaitViewModel,
    private val items: List<DualTaskGaitWord>,
    private val view: AssessmentPartTandemGaitDualTaskView,
    private val initialSeed: Int,
    private val userChangedSeed: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The seed read here is the value at this composition; the effect below passes that value
        // on.
        val seed by viewModel.dualTaskAlternateTrialNumberListSeed
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(stringResource(R.string.ID_BALANCE_TANDEM_GAIT_DUAL_TASK_ALTERNATE_INSTRUCTIONS))
            Spacer(Modifier.weight(1f))
            view.Stepper(
                viewModel.dualTaskAlternateTrialNumberListSeed,
                1,
                84,
                99,
                { userChangedSeed.value = true })
            // The effect restarts when the flag flips either way. Setting the flag back to false
            // restarts it, and the guard then skips the call, so each user change is sent once.
            LaunchedEffect(initialSeed, userChangedSeed.value) {
                if (userChangedSeed.value) {
                    viewModel.onDualTaskAlternateTrialNumberListSeedChanged(seed)
                    // Clearing the flag lets the next user change restart the effect and be sent
                    // again.
                    userChangedSeed.value = false
                }
            }
        }

        // The word list is tied to the alternate trial, matching the seed this row edits.
        WordListView(viewModel, items, AssessmentPartTandemGaitViewModel.TrialId.ALTERNATE)
    }
}
