package nz.co.lorrovik.hitiq.viewmodel.scat6

import androidx.compose.runtime.Composable
import nz.co.lorrovik.hitiq.view.components.Dashes

/**
 * A top-level val is initialised once per process, so every caller shares this one lambda instead
 * of rebuilding it on each composition.
 */
internal val ComposableSingletonsAssessmentPartCognitiveConcentrationViewModelKt1: @Composable() () -> Unit =
    @Composable {
        Dashes()
    }
