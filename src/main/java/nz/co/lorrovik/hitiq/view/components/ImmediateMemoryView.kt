/*
 * Composables for the immediate-memory word list: WordListView lays ten words out as five rows of
 * two, and each WordRow draws two fixed-width WordButtons whose clicks call the view model's
 * toggleWordRecalledInTrial with the word's key and the trial id. Each button shows the word's
 * string resource, plus a check icon when recalled is true. The buttons hold no state of their
 * own, so the check only changes when recomposition supplies updated words. WordItem is a separate
 * button that reports a position index to its caller instead of calling the view model.
 */
package nz.co.lorrovik.hitiq.view.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nz.co.lorrovik.hitiq.helpers.CsxColor
import nz.co.lorrovik.hitiq.helpers.Scat6Color
import nz.co.lorrovik.hitiq.model.ImmediateMemoryWord
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartImmediateMemoryViewModel

@Composable
fun WordListView(
    viewModel: AssessmentPartImmediateMemoryViewModel,
    words: List<ImmediateMemoryWord>,
    trialId: AssessmentPartImmediateMemoryViewModel.TrialId,
) {
    // Needs at least ten words, or indexing throws IndexOutOfBoundsException; entries past index 9
    // are never shown. Words pair by position, so 0 and 1 share the first row and 8 and 9 the
    // last.
    WordRow(viewModel, words[0], words[1], trialId)
    WordRow(viewModel, words[2], words[3], trialId)
    WordRow(viewModel, words[4], words[5], trialId)
    WordRow(viewModel, words[6], words[7], trialId)
    WordRow(viewModel, words[8], words[9], trialId)
}

@Composable
fun WordRow(
    viewModel: AssessmentPartImmediateMemoryViewModel,
    word1: ImmediateMemoryWord,
    word2: ImmediateMemoryWord,
    trialId: AssessmentPartImmediateMemoryViewModel.TrialId,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(start = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Each click passes this word's key together with the row's trialId, so the toggle is tied
        // to the given trial.
        WordButton(word1) { viewModel.toggleWordRecalledInTrial(word1.key, trialId) }
        Spacer(modifier = Modifier.width(12.dp))
        WordButton(word2) { viewModel.toggleWordRecalledInTrial(word2.key, trialId) }
    }
    // The Spacer sits after the Row in the caller's layout; its top padding gives it 8dp of
    // height, which leaves a gap between rows when the caller stacks them vertically.
    Spacer(
        modifier =
            Modifier
                .width(8.dp)
                .padding(top = 8.dp),
    )
}

@Composable
fun WordButton(
    word: ImmediateMemoryWord,
    onToggleRecalled: () -> Unit,
) {
    Button(
        onClick = onToggleRecalled,
        colors = ButtonDefaults.buttonColors(CsxColor.veryLightGray, Color.Gray, Color.White, Color.DarkGray),
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
        modifier =
            Modifier
                .width(150.dp)
                .height(32.dp),
        elevation =
            ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp,
            ),
    ) {
        Text(text = stringResource(id = word.resId))
        if (word.recalled) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                modifier =
                    Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 10.dp),
                tint = Scat6Color.PRIMARY_BLUE,
            )
        }
    }
}

@Composable
fun WordItem(
    word: ImmediateMemoryWord,
    index: Int,
    toggleRecalled: (Int) -> Unit,
) {
    Button(
        colors =
            ButtonDefaults.buttonColors(
                Scat6Color.BLUE_LIGHT.copy(0.3f),
                Color.Black,
            ),
        elevation =
            ButtonDefaults.elevation(
                defaultElevation = 0.dp,
            ),
        shape = RoundedCornerShape(8.dp),
        modifier = Modifier.padding(5.dp),
        onClick = {
            toggleRecalled(index)
        },
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(word.resId),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            )

            if (word.recalled) {
                // Unlike WordButton, this check icon carries a content description for
                // accessibility services.
                Icon(Icons.Default.Check, contentDescription = "Recalled", tint = Scat6Color.PRIMARY_BLUE)
            }
        }
    }
}
