package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import nz.co.lorrovik.app.R
import nz.co.lorrovik.hitiq.helpers.Scat6Color
import nz.co.lorrovik.hitiq.view.components.MyDivider
import nz.co.lorrovik.hitiq.view.components.MyRow
import nz.co.lorrovik.hitiq.view.components.MySpacer
import nz.co.lorrovik.hitiq.view.components.Section
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartCognitiveConcentrationViewModel
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartCognitiveOrientationViewModel
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartImmediateMemoryViewModel

@Composable
fun CognitiveRowTotalCount(text: String, count: Int, totalCount: Int) {
    MyRow {
        Text(text = text, modifier = Modifier.padding(start = 8.dp))
        MySpacer()
        val status = stringResource(R.string.ID_COMMON_FORMATTED_N_OF_N, count, totalCount)
        Text(
            text = status,
            modifier = Modifier.padding(end = 8.dp),
            color = Scat6Color.PRIMARY_BLUE,
            fontWeight = FontWeight.Bold
        )
    }
    // Adds vertical space after every row, so callers placing dividers between rows get consistent
    // spacing.
    Spacer(modifier = Modifier.padding(top = 5.dp))
}


@Composable
fun CognitiveScoreView(
    orientationViewModel: AssessmentPartCognitiveOrientationViewModel,
    immediateMemoryViewModel: AssessmentPartImmediateMemoryViewModel,
    concentrationViewModel: AssessmentPartCognitiveConcentrationViewModel,
) {
    Section(stringResource(R.string.ID_DECISION_DOMAIN_COGNITIVE)) {
        // Only these two concentration flows are read through collectAsState, so this composable
        // recomposes when they change; the other scores are read as plain .value snapshots.
        val totalConcentrationScore = concentrationViewModel.totalMonthsBackwardsScore.collectAsState().value + concentrationViewModel.totalDigitsBackwardsScore.collectAsState().value
        // Plain .value read: changes to this score alone do not trigger recomposition here.
        val totalOrientationScore = orientationViewModel.orientationScore.value
        CognitiveRowTotalCount(
            stringResource(R.string.ID_DECISION_ORIENTATION),
            totalOrientationScore,
            5
        )
        MyDivider()

        CognitiveRowTotalCount(
            stringResource(R.string.ID_DECISION_IMMEDIATE_MEMORY),
            immediateMemoryViewModel.totalImmediateMemoryScore.value,
            30
        )
        MyDivider()

        CognitiveRowTotalCount(
            stringResource(R.string.ID_DECISION_CONCENTRATION),
            totalConcentrationScore,
            5
        )
        MyDivider()

        CognitiveRowTotalCount(
            stringResource(R.string.ID_DECISION_DELAYED_RECALL),
            immediateMemoryViewModel.totalDelayedRecallScore.value,
            10
        )
        MyDivider()

        // Maximum is 5 + 30 + 5 + 10 = 50, matching the total passed below. Digits-backwards here
        // is a plain .value read, while months-backwards is collected as state, so this sum can
        // differ from the concentration row until another recomposition.
        val grandTotalScore =
            totalOrientationScore + immediateMemoryViewModel.totalImmediateMemoryScore.value + immediateMemoryViewModel.totalDelayedRecallScore.value + concentrationViewModel.totalDigitsBackwardsScore.value + concentrationViewModel.totalMonthsBackwardsScore.collectAsState().value
        CognitiveRowTotalCount(
            stringResource(R.string.ID_DECISION_COGNITIVE_TOTAL_SCORE),
            grandTotalScore,
            50
        )
    }
}
