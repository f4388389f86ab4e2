/*
 * Shows a full-width row that pushes an optional label and a forward-arrow button to the right
 * edge. Tapping the arrow is the only action, and it calls the shared view model's goToNext with
 * 1. A null label hides the text; the default empty string still places an empty Text before the
 * arrow.
 */
package nz.co.lorrovik.hitiq.view.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import nz.co.lorrovik.hitiq.viewmodel.AssessmentPartBaseViewModel

@Composable
fun ContinueToNextArrowView(
    viewModel: AssessmentPartBaseViewModel,
    text : String? = ""
) {
    Box() {
        Row(modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically) {
            // The weighted spacer fills all spare width, which is what pushes the label and arrow
            // to the right.
            Spacer(modifier = Modifier.weight(1f,fill = true))
            if (text != null) {
                Text(text)
            }
            // The icon has no content description, so accessibility services get no spoken label
            // for this button.
            IconButton(
                onClick = {
                    viewModel.goToNext(1)
                }
            ) {
                Icon(
                    Icons.Default.ArrowForward,
                    contentDescription = null
                )
            }

        }
    }
}
