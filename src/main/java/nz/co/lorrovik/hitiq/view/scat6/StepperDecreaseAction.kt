package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.runtime.MutableState

/** Decrease button: lower by one step unless that goes below min, then notify */
private class StepperDecreaseAction(
    private val value: Int,
    private val step: Int,
    private val minValue: Int,
    private val state: MutableState<Int>,
    private val onValueChanged: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // The value is left unchanged when one step would go below minValue. For example, with
        // value 85, step 1 and min 84 the result is 84; at 84 it stays 84.
        if (value - step >= minValue) {
            state.value = value - step
        }
        // This runs on every press, including when the value did not move, so listeners must
        // accept a press that changes nothing.
        onValueChanged()
    }
}
