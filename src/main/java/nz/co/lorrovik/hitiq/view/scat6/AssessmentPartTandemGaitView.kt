/*
 * Shows the tandem gait balance part as three count-up trial timers in a scrolling list, with a
 * fixed summary area below it, then a skip toggle and a continue control. All state lives in a
 * view model taken from the ServiceLocator singleton rather than in this view. Each timer writes
 * its elapsed time straight into that model's trial state. Starting or stopping a timer calls
 * updateTotals, and the summary rows read the average and fastest values from the model, so they
 * recompose when those values change. Construction sets up the base class's view and viewModel,
 * and registers the part with the skip module manager.
 */
package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.abs
import nz.co.lorrovik.app.R
import nz.co.lorrovik.datasource.json.Assessment
import nz.co.lorrovik.datasource.json.AssessmentScat6
import nz.co.lorrovik.hitiq.helpers.Scat6Color
import nz.co.lorrovik.hitiq.view.ComposeAssessmentPartBase
import nz.co.lorrovik.hitiq.view.ContinueToNextView
import nz.co.lorrovik.hitiq.view.components.DividerContentView
import nz.co.lorrovik.hitiq.view.components.Section
import nz.co.lorrovik.hitiq.view.components.SkipModuleToggle
import nz.co.lorrovik.hitiq.viewmodel.ServiceLocator
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartTandemGaitViewModel
import nz.co.lorrovik.hitiq.view.components.CountupTimerView

/**
 * Plugs into ComposeAssessmentPartBase by filling its view and viewModel fields, and renders
 * through View.
 */
class AssessmentPartTandemGaitView : ComposeAssessmentPartBase() {
    private val TAG = javaClass.simpleName
    /**
     * Taken from the ServiceLocator singleton, so the trial times and totals live outside this
     * object and are read from the same source on every recomposition.
     */
    val vm: AssessmentPartTandemGaitViewModel =
        ServiceLocator.getInstance().sharedAssessmentPartTandemGaitViewModel

    init {

        // The base class renders this lambda, so View is what appears for this part.
        view = {
            View()
        }

        // Points the base field at the same object as vm, so reads through viewModel and vm reach
        // one model.
        viewModel = vm
        // Runs once per constructed instance, so the skip manager learns of this part before it is
        // first drawn.
        ServiceLocator.getInstance().sharedSkipModuleManager.addAssessmentPart(getAssessmentPart())
    }

    /**
     * Single source of the part id, so the registration above and the skip toggle below use the
     * same value.
     */
    private fun getAssessmentPart() = AssessmentScat6.AssessmentPartId.COORD_BALANCE_TANDEM_GAIT

    @Composable
    fun View() {
        BaseView()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 0.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) lets the list take only the height left over, which keeps the summary,
            // toggle and continue control fixed below it.
            LazyColumn(modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .padding(
                    start = 12.dp, end = 12.dp
                )) {
                item {
                    Section {
                    }
                    Section {
                    }
                    // All three trial sections are disabled together when the model's skip flag is
                    // true.
                    Section(
                        header = stringResource(R.string.ID_BALANCE_TANDEM_GAIT_TRIAL_1),
                        isEnabled = !viewModel.skipModuleTandemGait.value
                    ) {
                        // Passes the MutableState itself rather than its value, so the timer
                        // writes the elapsed time into the model.
                        TandemGaitTimerView(vm.trial1TimeTaken)
                    }

                    Section(
                    header = stringResource(R.string.ID_BALANCE_TANDEM_GAIT_TRIAL_2),
                        isEnabled = !viewModel.skipModuleTandemGait.value
                    ) {
                        TandemGaitTimerView(vm.trial2TimeTaken)
                    }

                    Section(
                    header = stringResource(R.string.ID_BALANCE_TANDEM_GAIT_TRIAL_3),
                        isEnabled = !viewModel.skipModuleTandemGait.value
                    ) {
                        TandemGaitTimerView(vm.trial3TimeTaken)
                    }
                }
            }

            DividerContentView {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    //Average
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(stringResource(R.string.ID_BALANCE_TANDEM_GAIT_AVERAGE))
                        Spacer(Modifier.weight(1f))

                        // Each trial shows one decimal and an "s" suffix, for example 12.34
                        // becomes "12.3s".
                        val trial1Time = format(abs(vm.trial1TimeTaken.value.toFloat())) + "s"
                        val trial2Time = format(abs(vm.trial2TimeTaken.value.toFloat())) + "s"
                        val trial3Time = format(abs(vm.trial3TimeTaken.value.toFloat())) + "s"

                        Text(
                            text = trial1Time,
                            color = Color.Gray,
                            fontSize = 12.sp,
                        )
                        Spacer(Modifier.width(8.dp))

                        Text(
                            text = trial2Time,
                            color = Color.Gray,
                            fontSize = 12.sp,
                        )
                        Spacer(Modifier.width(8.dp))

                        Text(
                            text = trial3Time,
                            color = Color.Gray,
                            fontSize = 12.sp,
                        )
                        Spacer(Modifier.weight(1f))

                        // Invokes the composable held in the model's state, so whatever it emits
                        // appears just before the bold average.
                        vm.tandemGaitSingleAverageSummaryView.value()
                        val text = format(abs(vm.averageTrialTime.value.toFloat())) + "s"
                        Text(
                            text = text,
                            color = Scat6Color.PRIMARY_BLUE,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }

                    //Fastest
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(stringResource(R.string.ID_BALANCE_TANDEM_GAIT_FASTEST))
                        Spacer(Modifier.weight(1f))

                        // Same pattern as the average row, with the model's fastest trial time
                        // shown in bold.
                        vm.tandemGaitSingleFastestSummaryView.value()
                        val text = format(abs(vm.fastestTrialTime.value.toFloat())) + "s"
                        Text(
                            text = text,
                            color = Scat6Color.PRIMARY_BLUE,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )


                    }
                }
            }

            // Uses the same part id as the registration in init, and the same callerId as the
            // continue control below.
            SkipModuleToggle(
                viewModel = vm,
                assessmentPartId = getAssessmentPart(),
                callerId = "ID_TANDEM_GAIT_SINGLE_TASK"
            )
            // numberToJump is given as 1 for this part.
            ContinueToNextView(
                numberToJump = 1,
                viewModel = viewModel,
                callerId = "ID_TANDEM_GAIT_SINGLE_TASK"
            )
        }
    }

    /**
     * Uses the default locale and rounds half up to one decimal, so 2.25f gives "2.3", or "2,3" in
     * locales that use a decimal comma.
     */
    fun format(value: Float): String {
        return String.format("%.1f", value)
    }

    /**
     * Ignores the given assessment and leaves all filling to the view model.
     */
    override fun populateAssessmentData(assessment: Assessment) {
        viewModel.populateAssessment()
    }

    @Composable
    fun TandemGaitTimerView(trialTimeTaken: MutableState<Float>) {

        // Every trial timer gets the model's resetTandemGait, so all three react to the same reset
        // signal.
        val resetTandemGait = vm.resetTandemGait
        // updateTotals runs on both start and stop, so the average and fastest values are
        // recomputed at each transition of any trial.
        CountupTimerView(
            state = trialTimeTaken,
            onStarted = {
                vm.updateTotals()
            },
            onStopped = {
                vm.updateTotals()
            },
            reset = resetTandemGait
        )
    }

    @Preview
    @Composable
    fun AssessmentPartTandemGaitView_Preview() {
        // Renders the same View, so the preview also reads from the ServiceLocator singleton's
        // view model.
        View()
    }
}
