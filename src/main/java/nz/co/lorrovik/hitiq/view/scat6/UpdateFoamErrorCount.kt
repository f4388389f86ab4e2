package nz.co.lorrovik.hitiq.view.scat6

/**
 * Writes the view model's current foam error count back through its update method.
 */
suspend fun UpdateFoamErrorCount(
    view :AssessmentPartBalanceOnFoamDoubleLegExaminationView
) {
    view.vm.updateBalanceAssessmentOnFoamDoubleLegErrorCount(view.vm.balanceAssessmentOnFoamDoubleLegErrorCount.intValue)
}
