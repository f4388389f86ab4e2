package nz.co.lorrovik.hitiq.viewmodel.scat6

import androidx.compose.runtime.Composable
import nz.co.lorrovik.hitiq.view.components.FlatArrow

/**
 * Holds no state; adding captured parameters would break the single shared instance.
 */
internal val ComposableSingletonsAssessmentPartCognitiveConcentrationViewModelKt12: @Composable() () -> Unit =
    @Composable {
        FlatArrow()
    }
