package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.runtime.MutableState

/**
 * Passes the timer's current elapsed value once; later changes to the state are not pushed.
 */
fun updateFoamSingleLegStanceTimeTaken(view: AssessmentPartBalanceOnFoamSingleLegExaminationView, countDowntimeElapsed: MutableState<Float>) {
    view.vm.updateOnFoamSingleLegStanceTimeTaken(countDowntimeElapsed.value)
}
