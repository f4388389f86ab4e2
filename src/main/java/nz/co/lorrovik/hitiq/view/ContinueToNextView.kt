/*
 * Draws a divider over a centred continue button that asks the view model to validate the current
 * input for the given caller. If it passes, the view model moves on by numberToJump; if not, an
 * error dialog opens. The dialog's visibility is a single remembered flag that the button sets and
 * the dialog clears.
 */
package nz.co.lorrovik.hitiq.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nz.co.lorrovik.app.R
import nz.co.lorrovik.hitiq.view.components.GhostButton
import nz.co.lorrovik.hitiq.viewmodel.AssessmentPartBaseViewModel
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartClinicalNotesViewModel

@Composable
fun ContinueToNextView(numberToJump: Int, viewModel: AssessmentPartBaseViewModel, callerId: String?="") {
    // Kept across recompositions and starts false, so no dialog shows until a failed check sets
    // it.
    val openDialogCommentsRequired = remember { mutableStateOf(false) }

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
            // The label comes from string resources, so it follows the device locale.
            GhostButton(
                text = stringResource(R.string.ID_COMMON_CONTINUE_BUTTON_LABEL),
                onClick = {
                    if ( viewModel.inputIsValid(callerId)) {
                        // Reached only after validation passes, for example moving on by 1 as the
                        // preview does.
                        viewModel.goToNext(numberToJump)
                    } else {
                        // Writing the state triggers recomposition, and the check below then shows
                        // the dialog.
                        openDialogCommentsRequired.value = true
                    }
                }
            )
        }

        // Shown when the current input fails validation
        if (openDialogCommentsRequired.value) {
            // Dismissing outside the dialog and pressing OK both clear the flag, so either way the
            // user stays on this screen to correct the input.
            AlertDialog(
                onDismissRequest = {
                    openDialogCommentsRequired.value = false
                },
                text = {
                    Text(text = stringResource(id = R.string.ID_SCREEN_SCAT6_INPUT_DATA_ERROR_MESSAGE))
                },
                confirmButton = {
                    TextButton(
                        onClick = {
                            openDialogCommentsRequired.value = false
                        }
                    ) {
                        Text(text = "OK")
                    }
                }
            )
        }

    }
}


@Composable
@Preview
fun ContinueToNextView_Preview() {
    // Builds the view model with no arguments so the preview can render without app setup.
    val assessViewModel = AssessmentPartClinicalNotesViewModel()
    ContinueToNextView(1, assessViewModel)
}
