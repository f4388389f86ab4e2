/*
 * A Compose footer with a divider above a centred completion button. A click does nothing unless
 * the view model's inputIsValid(null) passes. When it passes, onSaved runs first, and then the
 * hosting context, if it is an AssessmentPartListener, gets onContinueClicked(1).
 */
package nz.co.lorrovik.hitiq.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nz.co.lorrovik.app.R
import nz.co.lorrovik.hitiq.view.components.GhostButton
import nz.co.lorrovik.hitiq.viewmodel.AssessmentPartBaseViewModel
import nz.co.lorrovik.interfaces.AssessmentPartListener

/**
 * The last part's button: writes the part into the assessment, marks it saved and hands the
 * assessment to the hosting screen (an AssessmentPartListener), which submits it.
 */
@Composable
fun ContinueToSaveView(viewModel: AssessmentPartBaseViewModel, onSaved: () -> Unit) {
    // The as? cast gives null when the context is not an AssessmentPartListener, and the button
    // then still calls onSaved but tells no host.
    val host = LocalContext.current as? AssessmentPartListener

    // Only the bottom is padded, leaving 8dp under the button.
    Column(
        modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider(color = Color.Gray.copy(alpha = 0.5f), thickness = 1.dp)
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            GhostButton(
                text = stringResource(R.string.ID_COMMON_COMPLETION_BUTTON_TEXT),
                onClick = {
                    if (viewModel.inputIsValid(null)) {
                        // onSaved runs first, so its work is done before the host hears of the
                        // click.
                        onSaved()
                        host?.onContinueClicked(1)
                    }
                }
            )
        }
    }
}
