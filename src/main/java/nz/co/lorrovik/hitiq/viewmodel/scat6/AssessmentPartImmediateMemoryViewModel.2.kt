package nz.co.lorrovik.hitiq.viewmodel.scat6

import androidx.compose.runtime.Composable
import nz.co.lorrovik.hitiq.view.components.Dashes
import nz.co.lorrovik.hitiq.view.components.DownArrow
import nz.co.lorrovik.hitiq.view.components.FlatArrow
import nz.co.lorrovik.hitiq.view.components.UpArrow

/**
 * Held as top-level values, so each arrow or dash slot reuses one instance created once rather
 * than a new lambda per call.
 */
internal val AssessmentPartImmediateMemoryViewModelLambda6: @Composable () -> Unit = { Dashes() }

internal val AssessmentPartImmediateMemoryViewModelLambda7: @Composable () -> Unit = { FlatArrow() }

internal val AssessmentPartImmediateMemoryViewModelLambda8: @Composable () -> Unit = { UpArrow() }

internal val AssessmentPartImmediateMemoryViewModelLambda9: @Composable () -> Unit = { DownArrow() }
