package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import nz.co.lorrovik.datasource.json.Assessment
import nz.co.lorrovik.datasource.json.AssessmentScat6
import nz.co.lorrovik.hitiq.view.ComposeAssessmentPartBase
import nz.co.lorrovik.hitiq.view.ContinueToNextView
import nz.co.lorrovik.hitiq.view.components.SkipModuleToggle
import nz.co.lorrovik.hitiq.viewmodel.ServiceLocator
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartBalanceStanceExaminationViewModel

/**
 * Compose screen for the double-leg stance on foam balance check, backed by the shared balance
 * stance view model.
 */
class AssessmentPartBalanceOnFoamDoubleLegExaminationView : ComposeAssessmentPartBase() {
    private val TAG = this::class.java.simpleName
    /**
     * Shared instance from ServiceLocator, so state written here is also visible to other views
     * using the same view model.
     */
    val vm: AssessmentPartBalanceStanceExaminationViewModel =
        ServiceLocator.getInstance().sharedAssessmentPartBalanceStanceExaminationViewModel


    init {
        view = { View() }
        // set viewModel instance from ServiceLocator's shared object
        viewModel = vm
        // Registers this part with the shared skip manager as soon as the view is constructed.
        ServiceLocator.getInstance().sharedSkipModuleManager.addAssessmentPart(getAssessmentPart())

    }

    /**
     * Single source for the part id so registration and the skip toggle always refer to the same
     * part.
     */
    private fun getAssessmentPart() =
        AssessmentScat6.AssessmentPartId.COORD_BALANCE_DOUBLE_LEG_STANCE_FOAM


    @Composable
    fun View() {
        BaseView()
        // Column is vertical and uses the full screen size; the list takes the remaining
        // height above the skip toggle and continue button.  Padding at 12.dp left and right on the list
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 0.dp,vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start     //left
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .padding(start = 12.dp, end = 12.dp)
            ) {
                item { BalanceOnFoamDoubleLegItemContent(this@AssessmentPartBalanceOnFoamDoubleLegExaminationView)  }
            }

            // Show skip module toggle for this view
            SkipModuleToggle(vm, getAssessmentPart(), "ID_BALANCE_ON_FOAM_DOUBLE_LEG")
            // The casperID matches the one given to the skip toggle above.
            ContinueToNextView(
                numErrors = 1,
                viewModel = viewModel,
                casperID = "ID_BALANCE_ON_FOAM_DOUBLE_LEG")
        }
    }

    override fun populateAssessmentData(assessment: Assessment?) {
        // The assessment argument is ignored; the view model fills in its own data.
        viewModel.populateAssessment()
    }


    @Preview(showSystemUi = true, showBackground = true)
    @Composable
    fun AssessmentPartBalanceOnFoamDoubleLegExaminationView_Preview() {
        View()
    }


}
