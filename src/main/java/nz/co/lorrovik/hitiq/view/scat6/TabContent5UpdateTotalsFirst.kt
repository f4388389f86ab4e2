package nz.co.lorrovik.hitiq.view.scat6

import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartTandemGaitViewModel

/** Recomputes the totals after a change */

private class TabContent5UpdateTotalsFirst(private val viewModel: AssessmentPartTandemGaitViewModel) :
    () -> Unit {
    /**
     * Each change triggers a full recompute of the view model totals.
     */
    override fun invoke() = viewModel.updateTotals()
}
