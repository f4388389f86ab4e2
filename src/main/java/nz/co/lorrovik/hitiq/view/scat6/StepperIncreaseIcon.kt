package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Increase icon (tint based on current value) */
private class StepperIncreaseIcon(private val value: Int, private val maxValue: Int) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The tint is black only while value is strictly below maxValue. At or above maxValue it
        // is gray, showing that no further increase will apply.
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = "Increase",
            tint = if (value < maxValue) Color.Black else Color.Gray
        )
    }
}
