package nz.co.lorrovik.hitiq.viewmodel.scat6

import androidx.compose.runtime.Composable
import nz.co.lorrovik.hitiq.view.components.Dashes

/**
 * Same content as the other Dashes values in this package but a separate instance, so equality
 * checks between them compare identity and do not match.
 */
internal val ComposableSingletonsAssessmentPartCognitiveConcentrationViewModelKt10: @Composable() () -> Unit =
    @Composable {
        Dashes()
    }
