package nz.co.lorrovik.hitiq.viewmodel.scat6

import androidx.compose.runtime.Composable
import nz.co.lorrovik.hitiq.view.components.Dashes
import nz.co.lorrovik.hitiq.view.components.FlatArrow

/**
 * The first two draw Dashes and the third draws a flat arrow.
 */
@Composable fun AssessmentPartCognitiveOrientationViewModelLambda1() = Dashes()

@Composable fun AssessmentPartCognitiveOrientationViewModelLambda2() = Dashes()

@Composable fun AssessmentPartCognitiveOrientationViewModelLambda3() = FlatArrow()
