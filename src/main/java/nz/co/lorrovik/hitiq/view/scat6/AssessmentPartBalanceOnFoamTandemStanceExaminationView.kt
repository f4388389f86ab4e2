package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import nz.co.lorrovik.datasource.json.Assessment
import nz.co.lorrovik.datasource.json.AssessmentScat6
import nz.co.lorrovik.hitiq.view.ComposeAssessmentPartBase
import nz.co.lorrovik.hitiq.view.ContinueToNextView
import nz.co.lorrovik.hitiq.view.components.SkipModuleToggle
import nz.co.lorrovik.hitiq.viewmodel.ServiceLocator

/**
 * Screen for the tandem stance on foam balance part, using the shared balance stance view model
 * rather than one of its own.
 */
class AssessmentPartBalanceOnFoamTandemStanceExaminationView: ComposeAssessmentPartBase(){

    private val TAG: String = this.javaClass.simpleName
    /**
     * The view model is shared, so its state is also read and written by the other balance stance
     * screens.
     */
    val vm = ServiceLocator.getInstance().sharedAssessmentPartBalanceStanceExaminationViewModel
    private val assessmentPart = AssessmentScat6.AssessmentPartId.COORD_BALANCE_TANDEM_STANCE_FOAM
    /**
     * Registration with the skip manager happens on construction, so every instance adds this part
     * again.
     */
    init {
        view = {View()}
        viewModel = vm
        ServiceLocator.getInstance().sharedSkipModuleManager.addAssessmentPart(assessmentPart)
    }

    @Composable
    fun View() {
        // BaseView is composed before the Column, so the two sit in the same parent rather than
        // one inside the other.
        BaseView()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 0.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) lets the list take the space left over, keeping the skip toggle and
            // continue control at the bottom.
            LazyColumn(
                modifier = Modifier.fillMaxSize().weight(1f).padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 0.dp)
            ) {
                item {
                    ItemContent(this@AssessmentPartBalanceOnFoamTandemStanceExaminationView)
                }
            }
            // The same identifier string is passed to the toggle and the continue control so that
            // both refer to this part.
            SkipModuleToggle(vm, assessmentPart, "ID_BALANCE_ON_FOAM_TANDEM")

            ContinueToNextView(1, viewModel, "ID_BALANCE_ON_FOAM_TANDEM")
        }
    }

    @Composable
    fun AssessmentPartBalanceOnFoamSingleLegExaminationView_Preview() {
        View()
    }

    /**
     * The passed assessment is not read; the view model fills itself.
     */
    override fun populateAssessmentData(assessment: Assessment) {
        viewModel.populateAssessment()
    }

}
