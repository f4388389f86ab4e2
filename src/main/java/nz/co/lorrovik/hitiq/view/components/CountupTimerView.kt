package nz.co.lorrovik.hitiq.view.components

import android.os.SystemClock
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Replay
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import nz.co.lorrovik.hitiq.helpers.Scat6Color
import nz.co.lorrovik.hitiq.model.Layout

/**
 * Takes no state, so it draws the same 32 dp reset icon on every composition.
 */
internal val countupHorizontalResetIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Replay,
            contentDescription = "Reset",
            modifier = Modifier.size(32.dp),
            tint = Scat6Color.PRIMARY_BLUE
        )
    }

/**
 * Draws the same icon as countupHorizontalResetIcon.
 */
internal val countupVerticalResetIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Replay,
            contentDescription = "Reset",
            modifier = Modifier.size(32.dp),
            tint = Scat6Color.PRIMARY_BLUE
        )
    }

/**
 * Count-up stopwatch: the toggle starts and stops it, the reset icon clears it. The elapsed seconds
 * are written into state while it runs; starting again goes on from the time shown. onStarted and
 * onStopped run on the toggle (onStopped also after the reset icon). Raising reset stops and clears
 * the timer, and the timer lowers it again. A null or HORIZONTAL layout puts the time between the
 * two buttons; VERTICAL puts it above them.
 */
@Composable
fun CountupTimerView(
    state: MutableState<Float>,
    layout: Layout? = null,
    onStarted: () -> Unit,
    onStopped: () -> Unit,
    reset: MutableState<Boolean>,
) {
    // Key of the ticking effect below. Each change cancels the running loop and starts a new one,
    // which ends at once when the flag is false.
    val isTimerRunning = remember { mutableStateOf(false) }
    // The time the count started from; a restart moves it back by the seconds already counted.
    val startTimeInMillis = remember { mutableLongStateOf(0L) }

    // elapsedRealtime is monotonic and counts through deep sleep, so wall-clock changes do not
    // move it. E.g. a start of 10,000 ms and a now of 22,340 ms gives 12.34.
    fun elapsedSeconds() = (SystemClock.elapsedRealtime() - startTimeInMillis.longValue) / 1000f

    LaunchedEffect(isTimerRunning.value) {
        while (isTimerRunning.value) {
            state.value = elapsedSeconds()
            delay(100)
        }
    }

    // Read here, so every timer sharing the flag sees the same raised value, whichever lowers it.
    val resetRequested = reset.value
    LaunchedEffect(resetRequested) {
        if (resetRequested) {
            isTimerRunning.value = false
            state.value = 0f
            // Lowering the flag lets the next raise change the key again; left true, a second
            // reset would not rerun this. Unlike the reset icon, this path does not call
            // onStopped.
            reset.value = false
        }
    }

    val toggleAction = {
        if (isTimerRunning.value) {
            // Takes the exact stop time rather than the last tick, which can be up to 100 ms old.
            // A later restart resumes from this value.
            state.value = elapsedSeconds()
            isTimerRunning.value = false
            onStopped()
        } else {
            // Backdates the start by the seconds shown, so the count carries on. E.g. 12.3 shown
            // at 50,000 ms gives a start of 37,700 ms. A value written into state from outside is
            // resumed the same way.
            startTimeInMillis.longValue = SystemClock.elapsedRealtime() - (state.value * 1000).toLong()
            isTimerRunning.value = true
            onStarted()
        }
    }
    // Calls onStopped even when the timer was not running.
    val resetAction = {
        isTimerRunning.value = false
        state.value = 0f
        onStopped()
    }
    val toggleIcon: @Composable () -> Unit = {
        Icon(
            imageVector = if (isTimerRunning.value) Icons.Default.Pause else Icons.Default.PlayArrow,
            contentDescription = if (isTimerRunning.value) "Stop" else "Start",
            modifier = Modifier.size(32.dp),
            tint = Scat6Color.PRIMARY_BLUE
        )
    }
    // String.format uses the default locale, so the separator may be a comma, as in "12,3s".
    val timeText: @Composable () -> Unit = {
        Text(
            modifier = Modifier.padding(horizontal = 8.dp),
            // One decimal place, e.g. 12.34 seconds shows as "12.3s".
            text = String.format("%.1fs", state.value),
            style = TextStyle(fontSize = 32.sp, fontFamily = FontFamily.Monospace)
        )
    }

    if (layout == Layout.VERTICAL) {
        Column(modifier = Modifier.padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            timeText()
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = toggleAction) { toggleIcon() }
                IconButton(onClick = resetAction) { countupVerticalResetIcon() }
            }
        }
    } else {
        Row(modifier = Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = toggleAction) { toggleIcon() }
            timeText()
            IconButton(onClick = resetAction) { countupHorizontalResetIcon() }
        }
    }
}
