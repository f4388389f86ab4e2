package nz.co.lorrovik.hitiq.viewmodel.scat6

import androidx.compose.runtime.Composable
import nz.co.lorrovik.hitiq.view.components.Dashes

/**
 * Takes no parameters; callers cannot pass modifiers or styling into Dashes here.
 */
internal val AssessmentPartSymptomEvalViewModelLambda11: @Composable () -> Unit = { Dashes() }
