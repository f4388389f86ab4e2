package nz.co.lorrovik.hitiq.viewmodel.scat6

import androidx.compose.runtime.Composable
import nz.co.lorrovik.hitiq.view.components.Dashes

/**
 * Separate object from the other Dashes lambdas; they compare unequal despite identical content.
 */
internal val AssessmentPartSymptomEvalViewModelLambda1: @Composable () -> Unit = { Dashes() }
