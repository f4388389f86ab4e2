package nz.co.lorrovik.hitiq.view.scat6

fun updateFoamTandemErrorCount(
    view: AssessmentPartBalanceOnFoamTandemStanceExaminationView,
) {
    // Writes the view model's current error count back through its own update method.
    view.vm.updateBalanceAssessmentOnFoamTandemErrorCount(view.vm.balanceAssessmentOnFoamTandemStanceErrorCount.intValue)
}
