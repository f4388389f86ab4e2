package nz.co.lorrovik.hitiq.view.components

import android.os.CountDownTimer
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
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt
import nz.co.lorrovik.hitiq.helpers.Scat6Color

/**
 * Counts down from timerCountStart seconds, with a play/pause toggle and a reset button. Every
 * tick writes the whole seconds elapsed into timeTakenSeconds; a full run leaves timerCountStart
 * there. Setting timerCountStop stops the countdown and resets it, clearing the time taken.
 */
@Composable
fun CountdownTimerView(
    timerCountStart: Int,
    timeTakenSeconds: MutableState<Float>,
    timerCountStop: MutableState<Boolean>
) {
    // Seconds to milliseconds as Long: 90 gives 90000.
    val startTimeInMillis = timerCountStart * 1000L
    // Survives recomposition. Null while paused, reset or never started.
    val timer = remember { mutableStateOf<CountDownTimer?>(null) }
    // remember has no key, so a new timerCountStart does not change timeLeft until a reset or
    // disposal.
    val timeLeft = remember { mutableLongStateOf(startTimeInMillis) }
    val isTimerRunning = remember { mutableStateOf(false) }

    // Runs when the flag turns true. Nothing here sets it back to false, so the caller must clear
    // it before a later true can stop the countdown again.
    LaunchedEffect(timerCountStop.value) {
        if (timerCountStop.value) {
            resetTimer(
                startTimeInMillis = startTimeInMillis, isTimerRunning = isTimerRunning,
                timeElapsed = timeTakenSeconds,
                timer = timer,
                timeLeft = timeLeft
            )
        }
    }

    // Keyed on the length, so a new timerCountStart disposes the old effect, which cancels the
    // running countdown.
    DisposableEffect(startTimeInMillis) {
        // Returned as the effect's result, so Compose calls its dispose(). It starts nothing
        // itself.
        CountdownTimerViewDisposable(timeTakenSeconds, startTimeInMillis, timer, isTimerRunning, timeLeft)
    }

    Column(
        modifier = Modifier.padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Seconds still to run, rounded up, so a fresh timer shows its full length.
        Text(
            text = ((timeLeft.longValue + 999) / 1000).toString(),
            style = TextStyle(
                color = Color.Unspecified,
                fontSize = 48.sp,
                fontFamily = FontFamily.Monospace
            )
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Built on every composition, so the action captures the current length and start
            // time.
            IconButton(
                onClick = countdownToggleAction(
                    isTimerRunning, timer, timeLeft, timeTakenSeconds, startTimeInMillis, timerCountStart
                ),
                content = countdownToggleIcon(isTimerRunning)
            )
            IconButton(
                onClick = countdownResetAction(startTimeInMillis, timeTakenSeconds, timer, timeLeft, isTimerRunning),
                content = countdownResetIcon
            )
        }
    }
}

/**
 * Runs the countdown for the time left: the whole length on a first start, the remainder after a
 * pause. Elapsed seconds are counted from the full start, and the end sets them to timerLength.
 */
fun startTimer(
    timer: MutableState<CountDownTimer?>,
    timeLeft: MutableLongState,
    timeElapsed: MutableState<Float>,
    startTimeInMillis: Long,
    timerLength: Int,
    isTimerRunning: MutableState<Boolean>
) {
    // Set first: with no time left, start() calls onFinish at once, which clears the flag again.
    isTimerRunning.value = true
    // Runs for timeLeft, not the full length, so a resumed run continues from the pause. Ticks
    // every 1000 ms.
    timer.value = object : CountDownTimer(timeLeft.longValue, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            timeLeft.longValue = millisUntilFinished
            // Counted from the full start, so pauses add nothing. With 30000 ms at the start and
            // 12400 left, 17.6 rounds to 18 seconds.
            timeElapsed.value = ((startTimeInMillis - millisUntilFinished) / 1000f).roundToInt().toFloat()
        }

        override fun onFinish() {
            timeLeft.longValue = 0L
            // Set to the full length because the last tick can come before the end.
            timeElapsed.value = timerLength.toFloat()
            isTimerRunning.value = false
        }
    }.start()
}

/**
 * Stops the ticks and keeps the time left, so the next start carries on from there.
 */
fun pauseTimer(timer: MutableState<CountDownTimer?>, isTimerRunning: MutableState<Boolean>) {
    // Cancelling stops pending ticks and onFinish. Null afterwards marks that no countdown runs.
    timer.value?.cancel()
    timer.value = null
    isTimerRunning.value = false
}

/**
 * Stops the countdown and puts it back to its full length with no time elapsed.
 */
fun resetTimer(
    startTimeInMillis: Long,
    isTimerRunning: MutableState<Boolean>,
    timeElapsed: MutableState<Float>,
    timer: MutableState<CountDownTimer?>,
    timeLeft: MutableLongState
) {
    pauseTimer(timer, isTimerRunning)
    // The full length again, so the next start runs all of it.
    timeLeft.longValue = startTimeInMillis
    // Unlike cancelTimer, this clears the time taken.
    timeElapsed.value = 0f
}

/**
 * Cancels the countdown for good, so no tick writes after the view has gone, and puts it back to
 * its full length while keeping the time elapsed.
 */
fun cancelTimer(
    timeElapsed: MutableState<Float>,
    startTimeInMillis: Long,
    timer: MutableState<CountDownTimer?>,
    isTimerRunning: MutableState<Boolean>,
    timeLeft: MutableLongState
) {
    // timeElapsed is left as it is, so the last reading outlives the view.
    pauseTimer(timer, isTimerRunning)
    timeLeft.longValue = startTimeInMillis
}

// Pauses a running countdown, otherwise starts it.
fun countdownToggleAction(
    isTimerRunning: MutableState<Boolean>,
    timer: MutableState<CountDownTimer?>,
    timeLeft: MutableLongState,
    timeElapsed: MutableState<Float>,
    startTimeInMillis: Long,
    timerLength: Int
): () -> Unit = {
        if (isTimerRunning.value) pauseTimer(
            timer = timer,
            isTimerRunning = isTimerRunning
        ) else startTimer(
            timer = timer, timeLeft = timeLeft,
            timeElapsed = timeElapsed,
            startTimeInMillis = startTimeInMillis,
            timerLength = timerLength,
            isTimerRunning = isTimerRunning
        )
    }

/**
 * startTimeInMillis is captured when the action is built, so reset uses that value, not a later
 * one.
 */
fun countdownResetAction(
    startTimeInMillis: Long,
    timeElapsed: MutableState<Float>,
    timer: MutableState<CountDownTimer?>,
    timeLeft: MutableLongState,
    isTimerRunning: MutableState<Boolean>
): () -> Unit = {
        resetTimer(
            startTimeInMillis = startTimeInMillis, isTimerRunning = isTimerRunning,
            timeElapsed = timeElapsed,
            timer = timer,
            timeLeft = timeLeft
        )
    }

/**
 * The state is read inside the lambda, so the icon recomposes on toggle. It shows the action a tap
 * performs next.
 */
fun countdownToggleIcon(isTimerRunning: MutableState<Boolean>): @Composable () -> Unit = {
    Icon(
        imageVector = if (isTimerRunning.value) Icons.Default.Pause else Icons.Default.PlayArrow,
        contentDescription = if (isTimerRunning.value) "Pause" else "Start",
        modifier = Modifier.size(32.dp),
        tint = Scat6Color.PRIMARY_BLUE
    )
}

/**
 * Takes no state, so it draws the same 32 dp reset icon on every composition.
 */
internal val countdownResetIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Replay,
            contentDescription = "Reset",
            modifier = Modifier.size(32.dp),
            tint = Scat6Color.PRIMARY_BLUE

        )
    }

// Cancels the countdown when the effect leaves the composition.
class CountdownTimerViewDisposable(
    private val timeElapsed: MutableState<Float>,
    private val startTimeInMillis: Long,
    private val timer: MutableState<CountDownTimer?>,
    private val isTimerRunning: MutableState<Boolean>,
    private val timeLeft: MutableLongState
) : DisposableEffectResult {
    /**
     * Compose calls this when the effect leaves the composition or restarts because its keys
     * changed.
     */
    override fun dispose() {
        // Cancels on leaving the composition, so no tick writes into state afterwards.
        cancelTimer(timeElapsed, startTimeInMillis, timer, isTimerRunning, timeLeft)
    }
}
