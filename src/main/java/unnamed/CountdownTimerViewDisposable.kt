package unnamed

import android.os.CountDownTimer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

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
        cancelTimer(timeElapsed, startTimeInMillis, timer, isTimerRunning, timeLeft)
    }
}
