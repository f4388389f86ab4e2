package unnamed

import android.os.CountDownTimer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

/**
 * startTimeInMillis is captured when the action is built, so reset uses that value, not a later
 * one.
 */
fun countdownResetAction2(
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
