package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.runtime.MutableState

/** Increase button: raise by one step unless that goes above max, then notify */
private class StepperIncreaseAction(
    private val value: Int,
    private val step: Int,
    private val maxValue: Int,
    private val state: MutableState<Int>,
    private val onValueChanged: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // The value is left unchanged when one step would go above maxValue. For example, with
        // value 98, step 1 and max 99 the result is 99; at 99 it stays 99.
        if (value + step <= maxValue) {
            state.value = value + step
        }
        // This runs on every press, including when the value did not move, so listeners must
        // accept a press that changes nothing.
        onValueChanged()
    }
}
