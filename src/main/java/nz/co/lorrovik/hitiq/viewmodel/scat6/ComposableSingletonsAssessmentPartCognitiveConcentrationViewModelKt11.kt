package nz.co.lorrovik.hitiq.viewmodel.scat6

import androidx.compose.runtime.Composable
import nz.co.lorrovik.hitiq.view.components.Dashes

internal val ComposableSingletonsAssessmentPartCognitiveConcentrationViewModelKt11: @Composable() () -> Unit =
    @Composable {
        Dashes()
    }
