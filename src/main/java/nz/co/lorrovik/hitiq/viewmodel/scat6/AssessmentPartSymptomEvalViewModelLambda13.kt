package nz.co.lorrovik.hitiq.viewmodel.scat6

import androidx.compose.runtime.Composable
import nz.co.lorrovik.hitiq.view.components.Dashes

/**
 * Interchangeable with the other Dashes lambdas in output, not by reference equality.
 */
internal val AssessmentPartSymptomEvalViewModelLambda13: @Composable () -> Unit = { Dashes() }
