@file:JvmName("AssessmentPartCognitiveConcentrationDigitsPart1ViewKt")

package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import nz.co.lorrovik.app.R
import nz.co.lorrovik.hitiq.helpers.Scat6Color
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartCognitiveConcentrationViewModel

@Composable
fun DigitsDividerContentView(viewModel: AssessmentPartCognitiveConcentrationViewModel) {
    val modifierLayout = Modifier
        .fillMaxWidth()
        .padding(start = 32.dp, top = 16.dp, end = 32.dp, bottom = 16.dp)

    // Spacer weight pushes the summary and score to the right edge, away from the label.
    Row(modifierLayout, Arrangement.Start, Alignment.Top) {
        Text(stringResource(id = R.string.ID_DIGITS_BACKWARDS_TOTAL_SCORE))
        Spacer(Modifier.weight(1f))
        // Invokes the composable stored in the view model, so what is drawn here can be swapped at
        // runtime.
        viewModel.cogDigitsReverseSummaryView.value()
        // collectAsState recomposes this text whenever the score flow emits; the maximum of 4 is
        // fixed, e.g. a score of 3 fills the template with 3 and 4.
        Text(
            stringResource(id = R.string.ID_COMMON_FORMATTED_N_OF_N, viewModel.totalDigitsBackwardsScore.collectAsState().value, 4),
            color = Scat6Color.PRIMARY_BLUE,
            fontWeight = FontWeight.Bold)
    }
}
