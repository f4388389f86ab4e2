package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.runtime.MutableState

/**
 * Passes the elapsed countdown value, read at call time, to the shared view model.
 */
fun updateFoamTandemTimeTaken(view: AssessmentPartBalanceOnFoamTandemStanceExaminationView, countDowntimeElapsed: MutableState<Float>){
    view.vm.updateOnFoamTandemStanceTimeTaken(countDowntimeElapsed.value)
}
