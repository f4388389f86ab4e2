/*
 * Shows a trial's dual-task gait words as rows of toggle buttons. WordListView splits the word
 * list into rows of up to three and passes each row to WordRow, which creates one WordButton per
 * word. Tapping a button calls the view model's toggleWordRecalledInTrial with that word's key and
 * the trial id. Each button takes its check mark colour from the word's recalled flag, so what it
 * shows depends on the words passed in at each composition.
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
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import nz.co.lorrovik.hitiq.helpers.Scat6Color
import nz.co.lorrovik.hitiq.model.DualTaskGaitWord
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartTandemGaitViewModel

/**
 * Reads words by fixed index: the practice trial needs at least eight words and other trials at
 * least thirteen, or indexing throws IndexOutOfBoundsException. Any words past those counts are
 * not shown. For example, thirteen words give rows of 3, 3, 3, 3 and 1.
 */
@Composable
fun WordListView(
    viewModel: AssessmentPartTandemGaitViewModel,
    words: List<DualTaskGaitWord>,
    trialId: AssessmentPartTandemGaitViewModel.TrialId
) {
    WordRow(
        viewModel,
        trialId,
        arrayOf(
            words[0],
            words[1],
            words[2]
        )
    )
    WordRow(
        viewModel,
        trialId,
        arrayOf(
            words[3],
            words[4],
            words[5]
        )
    )

    // The practice trial lists eight words; the other trials list thirteen.
    if (trialId == AssessmentPartTandemGaitViewModel.TrialId.PRACTICE) {
        WordRow(
            viewModel,
            trialId,
            arrayOf(
                words[6],
                words[7]
            )
        )
    } else {
        WordRow(
            viewModel, trialId,
            arrayOf(
                words[6],
                words[7],
                words[8]
            )
        )
        WordRow(
            viewModel, trialId,
            arrayOf(
                words[9],
                words[10],
                words[11]
            )
        )
        WordRow(viewModel, trialId, arrayOf(words[12]))
    }
}

/**
 * Lays out one row of buttons, start-aligned with 12dp of leading padding, then adds a spacer
 * after the row.
 */
@Composable
fun WordRow(
    viewModel: AssessmentPartTandemGaitViewModel,
    trialId: AssessmentPartTandemGaitViewModel.TrialId,
    words: Array<DualTaskGaitWord>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A 12dp spacer follows every button, including the last one in the row.
        words.forEach { word ->
            WordButton(word) { viewModel.toggleWordRecalledInTrial(word.key, trialId) }
            Spacer(modifier = Modifier.width(12.dp))
        }

    }

    Spacer(modifier = Modifier
        .width(8.dp)
        .padding(top = 8.dp)
    )
}

@Composable
fun WordButton(
    word: DualTaskGaitWord,
    onToggleRecalled: () -> Unit
) {
    val buttonColors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = Scat6Color.BLUE_LIGHT.copy(alpha = 0.3f),
        contentColor = Color.Black,
        disabledBackgroundColor = Color.White,
        disabledContentColor = Color.DarkGray
    )

    val paddingValues = PaddingValues(horizontal = 8.dp, vertical = 4.dp)
    val buttonModifier = Modifier.height(32.dp)
    val elevation = ButtonDefaults.elevation(defaultElevation = 0.dp)
    // The button is always enabled, so the disabled colours above are never applied here.
    Button(onClick = { onToggleRecalled() },
        modifier = buttonModifier,
        enabled = true,
        elevation = elevation,
        border = null,
        colors = buttonColors,
        contentPadding = paddingValues) {
        Text(word.value)
        // A recalled word gets a primary blue check mark. Otherwise the mark is a faint grey at
        // 30% alpha, which keeps every button the same width.
        val checkMarkTint = if (word.recalled) Scat6Color.PRIMARY_BLUE else Color.LightGray.copy(alpha = 0.3f)
        Icon(
            imageVector = Icons.Default.Check,
            contentDescription = "Recalled",
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 10.dp),
            tint = checkMarkTint
        )

    }
}
