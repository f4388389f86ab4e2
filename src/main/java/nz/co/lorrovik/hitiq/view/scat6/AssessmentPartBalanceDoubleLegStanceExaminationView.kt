/*
 * Renders the double leg stance balance screen of a SCAT6 assessment as a Compose view backed by a
 * shared balance stance view model. The constructor hands the view model and the composable to the
 * base class and adds this part to the shared skip module manager. Inside a scrolling list, a 20
 * second countdown and an error counter push their values to the view model through LaunchedEffect
 * blocks keyed on those values. A skip toggle and a continue control sit below the list.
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
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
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

class AssessmentPartBalanceDoubleLegStanceExaminationView : ComposeAssessmentPartBase() {
    private val TAG = javaClass.simpleName

    /**
     * Both this typed field and the inherited viewModel are set to the same object in init; the
     * typed copy reaches the double leg timer and error count members.
     */
    private val vm: AssessmentPartBalanceStanceExaminationViewModel
    init {
        vm = ServiceLocator.getInstance().sharedAssessmentPartBalanceStanceExaminationViewModel
        view = { View() }
        viewModel = vm
        // Add the assessment to the SkipModuleManager
        ServiceLocator.getInstance().sharedSkipModuleManager.addAssessmentPart(assessmentPart)
    }

    /**
     * A getter with no backing field, so the call in init gets the right value even though init
     * runs before this declaration's position.
     */
    private val assessmentPart: AssessmentScat6.AssessmentPartId
        get() = AssessmentScat6.AssessmentPartId.COORD_BALANCE_DOUBLE_LEG_STANCE

    @Composable
    fun AssessmentPartBalanceDoubleLegStanceExaminationView_Preview() {
        View()
    }

    @Composable
    fun View() {
        BaseView()

        val modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 0.dp, vertical = 0.dp)

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The weight of 1 makes the list fill the height left over, which keeps the skip
            // toggle and continue control pinned below it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .padding(start = 12.dp, end = 12.dp)
            ) {
                item {
                    // The section is dimmed and locked while the double leg stance module is
                    // marked as skipped.
                    Section (
                        stringResource(R.string.ID_BALANCE_ASSESSMENT_DOUBLE_LEG_STANCE), isEnabled = !viewModel.skipModuleDoubleLegStance.value)
                    {
                        Row () {
                            // Remembered so the countdown survives recomposition; the start value
                            // of 20 must match timerCountStart or the first stored time will
                            // disagree with the timer.
                            val dblLegTimer = remember { mutableFloatStateOf(20f) }

                            CountdownTimerView(
                                timerCountStart = 20,
                                timeTakenSeconds = dblLegTimer,
                                timerCountStop = vm.skipModuleDoubleLegStance
                            )

                            // Keyed on the timer value, so the effect restarts on every change and
                            // stores the current seconds, for example sending 20, then 19, then 18
                            // as the countdown moves.
                            LaunchedEffect(dblLegTimer.value) {
                                vm.updateDoubleLegTimeStanceTaken(dblLegTimer.value)
                            }

                            Spacer(modifier = Modifier.weight(1f))

                            // The counter receives the view model's own state object, so its edits
                            // land there directly.
                            ErrorCounterView(vm.balanceAssessmentDoubleLegErrorCount, Layout.VERTICAL)

                            // Runs once on first composition and again whenever the count changes,
                            // so a count that rises from 0 to 2 is passed to the update method as
                            // 0, 1 and 2.
                            LaunchedEffect(vm.balanceAssessmentDoubleLegErrorCount.intValue) {
                                vm.updateBalanceAssessmentDoubleLegErrorCount(
                                    vm.balanceAssessmentDoubleLegErrorCount.intValue
                                )
                            }

                        }

                    }

                }
            }

            // The toggle and the continue control below both get the same "ID_BALANCE_DOUBLE_LEG"
            // key.
            SkipModuleToggle(vm, assessmentPart, "ID_BALANCE_DOUBLE_LEG")
            ContinueToNextView(1, viewModel, "ID_BALANCE_DOUBLE_LEG")

        }
    }

    /**
     * The assessment argument is not read; the view model fills in the assessment data by itself.
     */
    public override fun populateAssessmentData(assessment: Assessment) {
        viewModel.populateAssessment()
    }

}
