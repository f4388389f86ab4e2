package nz.co.lorrovik.hitiq.viewmodel.scat6

import androidx.compose.runtime.Composable
import nz.co.lorrovik.hitiq.view.components.FlatArrow

/**
 * Calls FlatArrow with no arguments, so it always renders the same way.
 */
internal val AssessmentPartSymptomEvalViewModelLambda14: @Composable () -> Unit = { FlatArrow() }
