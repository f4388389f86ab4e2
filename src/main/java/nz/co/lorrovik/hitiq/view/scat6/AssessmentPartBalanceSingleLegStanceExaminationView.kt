/*
 * Builds the Compose screen for the single-leg stance step of the SCAT6 balance assessment. A
 * section holds a 20-second countdown and an error counter, followed by a skip toggle and a
 * continue button. The class takes a view model from ServiceLocator and registers its assessment
 * part with the skip-module manager when it is constructed. LaunchedEffect blocks keyed on the
 * timer and counter values push each change from the child views into the view model.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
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

class AssessmentPartBalanceSingleLegStanceExaminationView() :
    ComposeAssessmentPartBase() {
    private val TAG = javaClass.simpleName

    /**
     * Declared above the init block, so Kotlin initialises it first and the init block can hand it
     * to the base class.
     */
    val vm: AssessmentPartBalanceStanceExaminationViewModel =
        ServiceLocator.getInstance().sharedAssessmentPartBalanceStanceExaminationViewModel


    /**
     * Hands the composable and view model to ComposeAssessmentPartBase, then registers this part's
     * id with the skip-module manager on every construction.
     */
    init {
        this.view = { View() }
        this.viewModel = vm

        ServiceLocator.getInstance().sharedSkipModuleManager.addAssessmentPart(getAssessmentPart())
    }

    /**
     * The same id is used for registration and for the skip toggle, so both refer to the same
     * module.
     */
    private fun getAssessmentPart() = AssessmentScat6.AssessmentPartId.COORD_BALANCE_SINGLE_LEG_STANCE


    @Composable
    fun View() {
        BaseView()

        // Main content
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(0.dp, 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // weight(1f) lets the list take only the height left over, so the skip toggle and
            // continue button below stay visible at the bottom.
            LazyColumn(modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .padding(start = 12.dp, end = 12.dp)) {
                item {
                    // The section is dimmed and locked while the module is marked as skipped.
                    Section(
                        header = stringResource(R.string.ID_BALANCE_ASSESSMENT_SINGLE_LEG_STANCE),
                        isEnabled = !viewModel.skipModuleSingleLegStance.value,
                        content = {
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // Countdown Timer
                                val timeTakenSeconds = remember { mutableStateOf(20f) }
                                // The start value of 20 matches the initial 20f in
                                // timeTakenSeconds. The timer's stop signal is the view model's
                                // skip flag for this module.
                                CountdownTimerView(
                                    timerCountStart = 20,
                                    timeTakenSeconds = timeTakenSeconds,
                                    timerCountStop = vm.skipModuleSingleLegStance
                                )
                                // Keyed on the elapsed value, so it runs on first composition with
                                // 20f and again each time the timer writes a new value, passing
                                // that value to the view model.
                                LaunchedEffect(timeTakenSeconds.value) {
                                    vm.updateSingleLegStanceTimeTaken(timeTakenSeconds.value)
                                }

                                // Takes the free width in the row, pushing the error counter to
                                // the far side from the timer.
                                Spacer(Modifier.weight(1f))

                                // Error Counter View
                                ErrorCounterView(
                                    vm.balanceAssessmentSingleLegErrorCount,
                                    layout = Layout.VERTICAL
                                )
                                // Runs on first composition and again whenever the counter's
                                // intValue changes, passing the current count to the view model's
                                // update method.
                                LaunchedEffect(vm.balanceAssessmentSingleLegErrorCount.intValue) {
                                    vm.updateBalanceAssessmentSingleLegErrorCount(vm.balanceAssessmentSingleLegErrorCount.intValue)
                                }
                            }

                        }
                    )
                }
            }


            // Options
            SkipModuleToggle(viewModel = vm,  getAssessmentPart(), "ID_BALANCE_SINGLE_LEG")

            // Navigation buttons
            ContinueToNextView(1, viewModel = viewModel,"ID_BALANCE_SINGLE_LEG")
        }
    }

    @Preview
    @Composable
    fun AssessmentPartBalanceSingleLegStanceExaminationView_Preview() {
        View()
    }

    /**
     * Delegates to the view model's populateAssessment and does not pass on the assessment
     * argument.
     */
    override fun populateAssessmentData(assessment: Assessment) {
        viewModel.populateAssessment()
    }
}
