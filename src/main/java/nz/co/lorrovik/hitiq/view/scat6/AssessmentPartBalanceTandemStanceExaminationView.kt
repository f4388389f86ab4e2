/*
 * Shows the tandem-stance balance step of a SCAT6 assessment as a Compose screen built on
 * ComposeAssessmentPartBase. The init block takes the shared stance view model from
 * ServiceLocator, installs View as the screen content and registers this part with the shared
 * skip-module manager. Inside View, a countdown timer and an error counter push their changing
 * values into that view model through LaunchedEffect blocks. A skip toggle and a continue control
 * sit below the scrolling list.
 */
package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nz.co.lorrovik.app.R
import nz.co.lorrovik.datasource.json.Assessment
import nz.co.lorrovik.datasource.json.AssessmentScat6
import nz.co.lorrovik.hitiq.model.Layout
import nz.co.lorrovik.hitiq.view.ComposeAssessmentPartBase
import nz.co.lorrovik.hitiq.view.ContinueToNextView
import nz.co.lorrovik.hitiq.view.components.ErrorCounterView
import nz.co.lorrovik.hitiq.view.components.Section
import nz.co.lorrovik.hitiq.view.components.SkipModuleToggle
import nz.co.lorrovik.hitiq.viewmodel.ServiceLocator
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartBalanceStanceExaminationViewModel
import nz.co.lorrovik.hitiq.view.components.CountdownTimerView

class AssessmentPartBalanceTandemStanceExaminationView : ComposeAssessmentPartBase() {
    private val TAG = javaClass.simpleName

    /**
     * Comes from ServiceLocator's shared instance, so this part reads and writes the same view
     * model state as other users of that shared instance.
     */
    private val vm: AssessmentPartBalanceStanceExaminationViewModel

    init {
        vm = ServiceLocator.getInstance().sharedAssessmentPartBalanceStanceExaminationViewModel
        view = { View() }
        viewModel = vm
        // This can run in init even though assessmentPart is declared below it, because that
        // property is a getter with no backing field and needs no initialization.
        ServiceLocator.getInstance().sharedSkipModuleManager.addAssessmentPart(assessmentPart)
    }

    private val assessmentPart: AssessmentScat6.AssessmentPartId
        get() {
            return (AssessmentScat6.AssessmentPartId.COORD_BALANCE_TANDEM_STANCE)
        }

    @Composable
    fun View(){
        BaseView()
        Column (
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 0.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        )
        {
            // weight(1f) lets the list take only the height left over, so the toggle and continue
            // control below it stay on screen.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .padding(start = 12.dp, end = 12.dp)
            )
            {
                // The section is dimmed and locked while the tandem-stance skip flag is set.
                item { Section(header = stringResource(R.string.ID_BALANCE_ASSESSMENT_TANDEM_STANCE), isEnabled = !viewModel.skipModuleTandemStance.value)
                    {
                        Row () {
                            // remember keeps this state across recompositions, so the count does
                            // not reset to 20 each time the row is redrawn.
                            var timer = remember { mutableStateOf(20f) }
                            CountdownTimerView(
                                20,
                                timer,
                                vm.skipModuleTandemStance)

                            // update viewmodel as "timer" changes
                            LaunchedEffect(timer.value) {
                                // Keyed on the timer value, so this relaunches on every tick and
                                // the view model always holds the latest time taken.
                                vm.updateTandemStanceTimeTaken(timer.value)
                            }


                            // Takes the free width in the row, pushing the error counter to the
                            // right edge.
                            Spacer(Modifier.weight(1f))
                            // vertical error counter only
                            ErrorCounterView(vm.balanceAssessmentTandemStanceErrorCount, Layout.VERTICAL)
                            // Keyed on the count, so this relaunches only when the count changes,
                            // copying each new value into the view model.
                            LaunchedEffect(vm.balanceAssessmentTandemStanceErrorCount.intValue) {
                                vm.updateBalanceAssessmentTandemStanceErrorCount(vm.balanceAssessmentTandemStanceErrorCount.intValue)
                            }

                        }
                    }
                }
            }

            // toggle in the case where OPTIONAL
            SkipModuleToggle(viewModel = vm, assessmentPartId = assessmentPart, callerId = "ID_BALANCE_TANDEM")
            // Uses the same callerId as the toggle above, so both controls report under one id.
            ContinueToNextView(numberToJump = 1, viewModel = viewModel, callerId = "ID_BALANCE_TANDEM")
        }
    }

    /**
     * The passed assessment is not read; filling in data is left to the view model's own
     * populateAssessment.
     */
    override fun populateAssessmentData(assessment: Assessment) {
        viewModel.populateAssessment()
    }

    /**
     * Draws the same content as View, including the BaseView call.
     */
    @Composable
    fun AssessmentPartBalanceTandemStanceExaminationView_Preview(){
        View()
    }
}
