/*
 * Composable content for one backwards-digit item: its localized label, a spacer, then a blue
 * check icon when the item is marked recalled.
 */
package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import nz.co.lorrovik.hitiq.helpers.Scat6Color
import nz.co.lorrovik.hitiq.model.DigitsBackwardsString
import nz.co.lorrovik.hitiq.view.components.MySpacer

class DigitItemContent(
    private val digit: DigitsBackwardsString
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A disabled item still shows its label, drawn gray instead of black.
        Text(
            text = stringResource(digit.resId),
            color = if (digit.enabled) Color.Black else Color.Gray
        )
        MySpacer()
        // No icon is drawn otherwise, so an item that is not recalled shows only its label and
        // spacer.
        if (digit.recalled) {
            Icon(
                Icons.Filled.Check,
                contentDescription = null,
                tint = Scat6Color.PRIMARY_BLUE
            )
        }
    }
}
