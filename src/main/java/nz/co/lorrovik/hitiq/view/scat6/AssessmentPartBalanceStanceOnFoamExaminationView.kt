/*
 * Shows the on-foam balance stance step of a SCAT6 assessment as a Compose screen. The constructor
 * hands the shared balance stance view model and the View composable to the base class, and
 * registers this part with the shared skip-module manager. View draws the base content, then a
 * scrolling instruction list, a skip toggle and a continue control stacked in a column. The skip
 * flag skipModuleBalanceExamOnFoam is read both to grey out the instructions and to build the
 * argument for the continue control.
 */
package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nz.co.lorrovik.app.R
import nz.co.lorrovik.datasource.json.Assessment
import nz.co.lorrovik.datasource.json.AssessmentScat6.AssessmentPartId
import nz.co.lorrovik.hitiq.view.ComposeAssessmentPartBase
import nz.co.lorrovik.hitiq.view.ContinueToNextView
import nz.co.lorrovik.hitiq.view.components.Section
import nz.co.lorrovik.hitiq.view.components.SkipModuleToggle
import nz.co.lorrovik.hitiq.view.components.UserInstructionView
import nz.co.lorrovik.hitiq.viewmodel.ServiceLocator
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartBalanceStanceExaminationViewModel

class AssessmentPartBalanceStanceOnFoamExaminationView: ComposeAssessmentPartBase() {

    private val TAG = AssessmentPartBalanceStanceOnFoamExaminationView::class.java.simpleName

    /**
     * Taken from the service locator's shared getter rather than created here; init also assigns
     * it to the base class as viewModel.
     */
    private val vm: AssessmentPartBalanceStanceExaminationViewModel = ServiceLocator.getInstance().getSharedAssessmentPartBalanceStanceExaminationViewModel()

    init {
        view = { View() }
        viewModel = vm

        // assessmentPart is declared below but is a getter with no backing field, so reading it
        // here already yields COORD_BALANCE_MBESS_ON_FOAM; a stored val in that position would
        // still be uninitialised at this point.
        ServiceLocator.getInstance().getSharedSkipModuleManager().addAssessmentPart(assessmentPart)
    }

    private val assessmentPart: AssessmentPartId
        get() = AssessmentPartId.COORD_BALANCE_MBESS_ON_FOAM

    @Composable
    fun View() {
        BaseView()

        Column (
            modifier = Modifier.fillMaxSize().padding(horizontal = 0.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Modifier.padding(8.dp).weight(1f)

            // weight(1f) lets the list take only the column's leftover height, so the toggle and
            // continue control stay below it rather than being pushed off screen.
            LazyColumn(
                modifier = Modifier.fillMaxSize().weight(1f).padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 0.dp)
            ) {
                item {
                    BalanceInstructionsOnFoam()
                }
            }

            // The string id ties the toggle to this on-foam exam and matches the id given to
            // ContinueToNextView.
            SkipModuleToggle(vm, assessmentPart, "ID_BALANCE_EXAM_ON_FOAM")

            // The first argument comes from jumpToNext with 4 and the current skip flag, and is
            // evaluated again on each composition of View.
            ContinueToNextView(
                viewModel.jumpToNext(
                    4,
                    viewModel.skipModuleBalanceExamOnFoam.value
                ), viewModel, "ID_BALANCE_EXAM_ON_FOAM"
            )
        }
    }

    /**
     * Instructions for repeating the three stances on foam; dimmed and locked while the on-foam
     * exam is skipped.
     */
    @Composable
    fun BalanceInstructionsOnFoam() {
        Section(
            header = stringResource(R.string.ID_COMMON_INSTRUCTIONS),
            isEnabled = !vm.skipModuleBalanceExamOnFoam.value
        ) {
            UserInstructionView(stringResource(R.string.ID_BALANCE_ASSESSMENT_ON_FOAM_INSTRUCTIONS))
        }
    }

    /**
     * The passed assessment is not used; loading is left entirely to the view model's
     * populateAssessment.
     */
    override fun populateAssessmentData(assessment: Assessment) {
        viewModel.populateAssessment()
    }

    @Composable
    @Preview(showBackground = true)
    fun AssessmentPartBalanceStanceOnFoamExaminationView_Preview() {
        View()
    }
}
