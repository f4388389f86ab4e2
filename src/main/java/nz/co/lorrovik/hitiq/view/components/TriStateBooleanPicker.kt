/*
 * Draws a two-button choice bound to a caller-owned MutableState<TriState> and marks the chosen
 * option by disabling its button. A click writes ON or OFF into the shared state. Because the
 * composable reads state.value, that write triggers recomposition, which recomputes both enabled
 * flags and whether the centre divider shows. The caller must hold the state across
 * recompositions, as the preview does with remember.
 */
package nz.co.lorrovik.hitiq.view.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nz.co.lorrovik.app.R
import nz.co.lorrovik.hitiq.helpers.CsxColor
import nz.co.lorrovik.hitiq.model.TriState

@Composable
fun TriStateBooleanPicker(state: MutableState<TriState>, @StringRes affirmativeTextResourceId: Int, @StringRes negativeTextResourceId: Int) {

    // Shared by both buttons, so the disabled colours (white background, dark grey text) are what
    // mark the selected option, while enabled buttons blend into the light grey frame.
    val buttonColours = ButtonDefaults.buttonColors(
        backgroundColor = CsxColor.veryLightGray,
        contentColor = Color.Gray,
        disabledBackgroundColor = Color.White,
        disabledContentColor = Color.DarkGray)

    // The Box wraps its content: 3 + 60 + 8 + 60 + 3 = 134dp wide and 3 + 32 + 3 = 38dp tall. This
    // fixed size is what lets the centred divider land between the buttons.
    Box(
        modifier = Modifier
            .background(
                CsxColor.veryLightGray,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 3.dp, vertical = 3.dp),
        contentAlignment = Alignment.TopStart) {

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            // A button is enabled unless its own value is already chosen. Clicking the active
            // choice is a no-op, and neither button sets UNSELECTED, so once a choice is made the
            // picker cannot return to it.
            val isAffEnabled = state.value != TriState.ON

            Button(
                onClick = { state.value = TriState.ON },
                modifier = Modifier
                    .width(60.dp)
                    .height(32.dp),
                enabled = isAffEnabled,
                elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
                colors = buttonColours,
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp)
            ) {
                androidx.compose.material.Text(text = stringResource(id = affirmativeTextResourceId))
            }


            Spacer(modifier = Modifier.width(8.dp))

            // With OFF selected, only this flag is false. The affirmative button stays enabled, so
            // the user can switch straight to ON.
            val isNegEnabled = state.value != TriState.OFF

            Button(
                onClick = { state.value = TriState.OFF },
                modifier = Modifier
                    .width(60.dp)
                    .height(32.dp),
                enabled = isNegEnabled,
                elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
                colors = buttonColours,
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp)
            ) {
                Text(text = stringResource(id = negativeTextResourceId))
            }
        }

        // Separator between the two buttons while nothing is selected
        if (state.value == TriState.UNSELECTED) {
            // Centre of the 134dp Box is at 67dp, that is 3 padding + 60 button + 4, the middle of
            // the 8dp spacer. The 28dp height leaves 5dp above and below within 38dp.
            Divider(
                modifier = Modifier
                    .align(Alignment.Center)
                    .width(1.dp)
                    .height(28.dp),
                color = Color.LightGray)
        }
    }
}

@Preview
@Composable
fun TriStateBooleanPickerPreview() {

    // Remembered so the state survives recomposition. Clicks in interactive preview then persist
    // and toggle the selection.
    val boolean = remember { mutableStateOf(TriState.UNSELECTED) }

    TriStateBooleanPicker(
        state = boolean,
        affirmativeTextResourceId = R.string.ID_COMMON_AFFIRMATIVE_RESPONSE,
        negativeTextResourceId = R.string.ID_COMMON_NEGATIVE_RESPONSE)
}
