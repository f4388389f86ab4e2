package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nz.co.lorrovik.hitiq.helpers.Scat6Color

/**
 * The state is read inside the lambda, so the icon recomposes on toggle. It shows the action a tap
 * performs next.
 */
fun countdownToggleIcon2(isTimerRunning: MutableState<Boolean>): @Composable () -> Unit = {
    Icon(
        imageVector = if (isTimerRunning.value) Icons.Default.Pause else Icons.Default.PlayArrow,
        contentDescription = if (isTimerRunning.value) "Pause" else "Start",
        modifier = Modifier.size(32.dp),
        tint = Scat6Color.PRIMARY_BLUE
    )
}
