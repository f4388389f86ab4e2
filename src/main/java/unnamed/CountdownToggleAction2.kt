package unnamed

import android.os.CountDownTimer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

// Pauses a running countdown, otherwise starts it.
fun countdownToggleAction2(
    isTimerRunning: MutableState<Boolean>,
    timer: MutableState<CountDownTimer?>,
    timeLeft: MutableLongState,
    timeElapsed: MutableState<Float>,
    startTimeInMillis: Long,
    startTime: Int
): () -> Unit = {
        if (isTimerRunning.value) pauseTimer(
            timer = timer,
            isTimerRunning = isTimerRunning
        ) else startTimer(
            timer = timer, timeLeft = timeLeft,
            timeElapsed = timeElapsed,
            startTimeInMillis = startTimeInMillis,
            timerLength = startTime,
            isTimerRunning = isTimerRunning
        )
    }
