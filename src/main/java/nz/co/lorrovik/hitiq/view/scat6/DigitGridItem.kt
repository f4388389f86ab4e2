package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import nz.co.lorrovik.hitiq.helpers.Scat6Color
import nz.co.lorrovik.hitiq.model.DigitsBackwardsString
import nz.co.lorrovik.hitiq.view.components.MyRow

/**
 * Reads the digit list through State at call time, so each item shows the current list rather than
 * the one seen when the grid was built.
 */
class DigitGridItem(
    private val digits: State<List<DigitsBackwardsString>>,
    private val toggleRecalled: (String) -> Unit
) : @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    override fun LazyGridItemScope.invoke(index: Int) {
        val digit = digits.value[index]
        // Padding applied before clip and background gives a 5dp gap outside the rounded tile, and
        // the inner 16dp padding sits inside the clickable area.
        Box(
            modifier = Modifier
                .padding(5.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Scat6Color.BLUE_LIGHT.copy(alpha = 0.3f))
                .clickable(
                    enabled = digit.enabled,
                    onClick = DigitClickAction(toggleRecalled, digit)
                )
                .padding(16.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            MyRow(DigitItemContent(digit))
        }
    }
}
