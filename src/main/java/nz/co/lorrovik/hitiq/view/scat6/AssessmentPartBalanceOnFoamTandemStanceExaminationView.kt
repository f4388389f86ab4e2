/*
 * Shows the tandem-stance-on-foam balance part of a SCAT6 assessment as a Compose screen.
 * Construction wires the view lambda and view model into the base class and registers the part
 * with the skip manager. View draws the base content, then a scrolling list holding the stance
 * section, then the skip toggle and the continue control. Inside the section, a countdown timer
 * and an error counter keep Compose state. LaunchedEffect blocks pass each change in that state to
 * the view model, whose skip flag both dims the section and stops the timer.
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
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
import nz.co.lorrovik.hitiq.view.components.CountdownTimerView

class AssessmentPartBalanceOnFoamTandemStanceExaminationView: ComposeAssessmentPartBase(){

    private val TAG: String = this.javaClass.simpleName
    /**
     * Public so that ItemContent and the update helpers outside the class can read its state
     * through view.vm.
     */
    val vm = ServiceLocator.getInstance().sharedAssessmentPartBalanceStanceExaminationViewModel
    private val assessmentPart = AssessmentScat6.AssessmentPartId.COORD_BALANCE_TANDEM_STANCE_FOAM
    /**
     * Runs at construction, so the base has its view and view model, and the skip manager knows
     * this part, before View is ever composed.
     */
    init {
        view = {View()}
        viewModel = vm
        ServiceLocator.getInstance().sharedSkipModuleManager.addAssessmentPart(assessmentPart)
    }

    @Composable
    fun View() {
        BaseView()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 0.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The weight lets the list take the height left over, which keeps the skip toggle and
            // continue control below it.
            LazyColumn(
                modifier = Modifier.fillMaxSize().weight(1f).padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 0.dp)
            ) {
                item {
                    ItemContent(this@AssessmentPartBalanceOnFoamTandemStanceExaminationView)
                }
            }
            // Binds the skip flag for this part in vm; the same string ID is passed to the
            // continue control below.
            SkipModuleToggle(vm, assessmentPart, "ID_BALANCE_ON_FOAM_TANDEM")

            // Uses the base viewModel, which init set to the same object as vm.
            ContinueToNextView(1, viewModel, "ID_BALANCE_ON_FOAM_TANDEM")
        }
    }

    @Composable
    fun AssessmentPartBalanceOnFoamSingleLegExaminationView_Preview() {
        View()
    }

    /**
     * The assessment argument is not read; the view model fills its own data.
     */
    override fun populateAssessmentData(assessment: Assessment) {
        viewModel.populateAssessment()
    }

}

/**
 * Tandem stance on foam: a 20 second countdown and the balance error counter.
 */
@Composable
fun ItemContent(view: AssessmentPartBalanceOnFoamTandemStanceExaminationView) {
    // The section is dimmed and locked while this stance is marked as skipped.
    Section(
        header = stringResource(R.string.ID_BALANCE_ASSESSMENT_TANDEM_STANCE),
        isEnabled = !view.vm.skipModuleTandemStanceOnFoam.value
    ) {
        Row {
            // Starts at 20 to match timerCountStart, as on the firm-surface stances.
            val countDowntimeElapsed = remember { mutableStateOf(20f) }
            // Passing the skip flag as timerCountStop lets marking the stance skipped halt the
            // countdown as well as lock the section.
            CountdownTimerView(
                timerCountStart = 20,
                timeTakenSeconds = countDowntimeElapsed,
                timerCountStop = view.vm.skipModuleTandemStanceOnFoam
            )
            // Keyed on the timer value, so every tick is passed on to the view model.
            LaunchedEffect(countDowntimeElapsed.value) {
                updateFoamTandemTimeTaken(view, countDowntimeElapsed)
            }

            // Pushes the error counter to the far end of the row, away from the timer.
            Spacer(Modifier.weight(1f))

            ErrorCounterView(view.vm.balanceAssessmentOnFoamTandemStanceErrorCount, Layout.VERTICAL)
            // Keyed on the error count, so each change made through the counter is stored.
            LaunchedEffect(view.vm.balanceAssessmentOnFoamTandemStanceErrorCount.intValue) {
                updateFoamTandemErrorCount(view)
            }
        }
    }
}

fun updateFoamTandemTimeTaken(view: AssessmentPartBalanceOnFoamTandemStanceExaminationView, countDowntimeElapsed: MutableState<Float>){
    // Sends the current timer value, the seconds left, counting down from 20.
    view.vm.updateOnFoamTandemStanceTimeTaken(countDowntimeElapsed.value)
}

fun updateFoamTandemErrorCount(
    view: AssessmentPartBalanceOnFoamTandemStanceExaminationView,
) {
    // Reads the count back from the view model's own state and passes it to its update method, so
    // the stored value matches the last one written by ErrorCounterView.
    view.vm.updateBalanceAssessmentOnFoamTandemErrorCount(view.vm.balanceAssessmentOnFoamTandemStanceErrorCount.intValue)
}
