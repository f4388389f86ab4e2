package nz.co.lorrovik.hitiq.viewmodel.scat6

import androidx.compose.runtime.Composable
import nz.co.lorrovik.hitiq.view.components.UpArrow

/**
 * Shared single instance; any state added here would be fixed at first initialisation.
 */
internal val ComposableSingletonsAssessmentPartCognitiveConcentrationViewModelKt2: @Composable() () -> Unit =
    @Composable {
        UpArrow()
    }
