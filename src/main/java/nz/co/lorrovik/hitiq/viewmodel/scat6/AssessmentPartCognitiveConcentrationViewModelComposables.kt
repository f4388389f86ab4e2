package nz.co.lorrovik.hitiq.viewmodel.scat6

import androidx.compose.runtime.Composable
import nz.co.lorrovik.hitiq.view.components.Dashes
import nz.co.lorrovik.hitiq.view.components.DownArrow
import nz.co.lorrovik.hitiq.view.components.FlatArrow
import nz.co.lorrovik.hitiq.view.components.UpArrow

/**
 * Each function here takes no arguments and only draws one indicator. Several share a body, such
 * as Dashes at 1, 2, 3 and 12, but stay separate named functions, so merging or reordering them
 * changes which name gives which indicator.
 */
@Composable fun AssessmentPartCognitiveConcentrationViewModelLambda1() = Dashes()

@Composable fun AssessmentPartCognitiveConcentrationViewModelLambda2() = Dashes()

@Composable fun AssessmentPartCognitiveConcentrationViewModelLambda3() = Dashes()

@Composable fun AssessmentPartCognitiveConcentrationViewModelLambda4() = FlatArrow()

@Composable fun AssessmentPartCognitiveConcentrationViewModelLambda5() = UpArrow()

@Composable fun AssessmentPartCognitiveConcentrationViewModelLambda6() = DownArrow()

@Composable fun AssessmentPartCognitiveConcentrationViewModelLambda7() = FlatArrow()

@Composable fun AssessmentPartCognitiveConcentrationViewModelLambda8() = UpArrow()

@Composable fun AssessmentPartCognitiveConcentrationViewModelLambda9() = DownArrow()

/**
 * From here on the arrows alternate up and down with no flat arrow.
 */
@Composable fun AssessmentPartCognitiveConcentrationViewModelLambda10() = UpArrow()

@Composable fun AssessmentPartCognitiveConcentrationViewModelLambda11() = DownArrow()

@Composable fun AssessmentPartCognitiveConcentrationViewModelLambda12() = Dashes()
