package nz.co.lorrovik.hitiq.view.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import nz.co.lorrovik.hitiq.helpers.CsxColor
import nz.co.lorrovik.hitiq.model.WordList

/**
 * Composable function for a single choice selection with multiple options represented as buttons.
 *
 * @param T The type of the options and selected option value.
 * @param options The list of options, each represented as an [OptionItem].
 * @param selectedOptionState The StateFlow representing the currently selected option.
 * @param onOptionSelected The callback function invoked when an option is selected.
 */
@Composable
fun <T> SingleChoiceSelection(
	options: List<OptionItem<T>>,
	selectedOptionState: StateFlow<T>,
	onOptionSelected: (T) -> Unit
) {
	// Recomposes whenever the flow emits, so the highlighted button always follows the latest
	// value rather than a local copy.
	val selectedOption by selectedOptionState.collectAsState()
	// Colours are inverted on purpose: disabled means selected, so the disabled colours are the
	// highlighted ones.
	val buttonColors = ButtonDefaults.buttonColors(
		backgroundColor = CsxColor.veryLightGray,
		contentColor = Color.Gray,
		disabledBackgroundColor = Color.White,
		disabledContentColor = Color.DarkGray
	)
	
	Column(
		modifier = Modifier.padding(8.dp),
		verticalArrangement = Arrangement.spacedBy(16.dp),
		horizontalAlignment = Alignment.Start
	) {
		// The grey rounded box behind the row makes it read as one segmented control. Its 3dp
		// padding leaves a rim around the white selected button.
		Box(
			modifier = Modifier
				.background(color = CsxColor.veryLightGray, shape = RoundedCornerShape(4.dp))
				.padding(3.dp),
			contentAlignment = Alignment.TopStart
		) {
			Row(
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.Top,
			) {
				// The selected button is the one drawn disabled, which gives it the white
				// background that stands out from the light grey track. Tapping it again therefore
				// never calls onOptionSelected.
				options.forEachIndexed { i, option ->
					Button(
						modifier = Modifier.height(32.dp),
						onClick = { onOptionSelected(option.value) },
						enabled = selectedOption != option.value,
						elevation = ButtonDefaults.elevation(
							defaultElevation = 0.dp,
							pressedElevation = 0.dp,
							disabledElevation = 0.dp
						),
						colors = buttonColors,
						contentPadding = PaddingValues(8.dp, 4.dp)
					) {
						// option.displayString is only the label; selection is matched by
						// option.value, so two options sharing a value would both show as
						// selected.
						Text(option.displayString)
					}
					
					// Spacer between buttons if not the last button
					if (i < options.size - 1) {
						// Ensure there's no divider next to selected button or button to right
						if (
							selectedOption != option.value &&
							selectedOption != (if ((i + 1) in options.indices) options[i + 1] else option).value
						) {
							Spacer(Modifier.width(3.dp))
							// A 3dp spacer, 1dp divider and 3dp spacer add up to 7dp, near the 8dp
							// gap used when the divider is hidden, so button positions barely
							// shift as the selection moves.
							Divider(
								modifier = Modifier
									.align(Alignment.CenterVertically)
									.width(1.dp)
									.height(20.dp),
								color = Color.LightGray
							)
							Spacer(Modifier.width(3.dp))
						} else {
							Spacer(Modifier.width(8.dp))
						}

					}
				}
			}
		}
	}
}

@Preview
@Composable
fun SingleChoiceSelection_Preview() {
	val options = listOf(
		OptionItem("Option 1", WordList.LIST_A),
		OptionItem("Option 2", WordList.LIST_B),
		OptionItem("Option 3", WordList.LIST_C)
	)
	val selectedOptionState = MutableStateFlow(WordList.LIST_A)
	SingleChoiceSelection(
		options = options,
		selectedOptionState = selectedOptionState
	) {
		// The preview feeds the choice back into its own flow, so taps in interactive preview move
		// the highlight.
		selectedOptionState.value = it
	}
}
