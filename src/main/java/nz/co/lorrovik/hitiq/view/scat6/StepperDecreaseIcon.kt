package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Remove
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Decrease icon (tint based on current value) */
private class StepperDecreaseIcon(private val value: Int, private val minValue: Int) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The tint is black only while value is strictly above minValue. At or below minValue it
        // is gray, showing that no further decrease will apply.
        Icon(
            imageVector = Icons.Filled.Remove,
            contentDescription = "Decrease",
            tint = if (value > minValue) Color.Black else Color.Gray
        )
    }
}
