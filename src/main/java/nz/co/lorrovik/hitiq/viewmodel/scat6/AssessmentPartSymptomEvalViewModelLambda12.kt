package nz.co.lorrovik.hitiq.viewmodel.scat6

import androidx.compose.runtime.Composable
import nz.co.lorrovik.hitiq.view.components.Dashes

/**
 * Renders only Dashes, with no state of its own to remember.
 */
internal val AssessmentPartSymptomEvalViewModelLambda12: @Composable () -> Unit = { Dashes() }
