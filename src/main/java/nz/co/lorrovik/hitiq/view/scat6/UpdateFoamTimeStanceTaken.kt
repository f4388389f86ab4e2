package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.runtime.MutableState

/**
 * Copies the current countdown value into the view model as the foam stance time.
 */
suspend fun UpdateFoamTimeStanceTaken(
    view: AssessmentPartBalanceOnFoamDoubleLegExaminationView,
    countDowntimeElapsed: MutableState<Float>
) {
    view.vm.updateOnFoamDoubleLegTimeStanceTaken(timeElapsed = countDowntimeElapsed.value)
}
