package nz.co.lorrovik.hitiq.viewmodel.scat6

import androidx.compose.runtime.Composable
import nz.co.lorrovik.hitiq.view.components.Dashes

/**
 * A top-level val, so this same instance is reused on every read.
 */
internal val AssessmentPartSymptomEvalViewModelLambda10: @Composable () -> Unit = { Dashes() }
