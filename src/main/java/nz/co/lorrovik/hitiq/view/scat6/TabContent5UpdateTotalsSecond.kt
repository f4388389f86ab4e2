package nz.co.lorrovik.hitiq.view.scat6

import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartTandemGaitViewModel

private class TabContent5UpdateTotalsSecond(private val viewModel: AssessmentPartTandemGaitViewModel) :
    () -> Unit {
    /**
     * Same recompute as the first variant, bound to a separate instance.
     */
    override fun invoke() = viewModel.updateTotals()
}
