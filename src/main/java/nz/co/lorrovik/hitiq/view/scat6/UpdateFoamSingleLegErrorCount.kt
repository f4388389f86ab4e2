package nz.co.lorrovik.hitiq.view.scat6

/**
 * Writes the view model's current error count back through its update method.
 */
fun updateFoamSingleLegErrorCount(view: AssessmentPartBalanceOnFoamSingleLegExaminationView) {
    view.vm.updateBalanceAssessmentOnFoamSingleLegErrorCount(view.vm.balanceAssessmentOnFoamSingleLegErrorCount.intValue)
}
