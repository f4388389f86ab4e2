/*
 * Shows the single-leg stance on foam balance step as a Compose screen and stores its results in a
 * shared balance stance view model. At construction the class hands its View to the base class,
 * sets the view model and registers its assessment part with the shared skip manager. The screen
 * stacks a scrolling content area above a skip toggle and a continue button. ExaminationContent
 * keeps a local countdown state and reads the view model's error count. Two LaunchedEffects keyed
 * on those values call the top-level update functions, which copy each new value into the view
 * model.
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
import nz.co.lorrovik.hitiq.viewmodel.AssessmentPartBaseViewModel
import nz.co.lorrovik.hitiq.viewmodel.ServiceLocator
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartBalanceStanceExaminationViewModel
import nz.co.lorrovik.hitiq.view.components.CountdownTimerView

class AssessmentPartBalanceOnFoamSingleLegExaminationView : ComposeAssessmentPartBase() {

    private val TAG = javaClass.simpleName

    /**
     * Taken from the ServiceLocator's shared instance, so this screen reads and writes the same
     * balance state as any other code that gets the view model from there.
     */
    val vm: AssessmentPartBalanceStanceExaminationViewModel = ServiceLocator.getInstance().sharedAssessmentPartBalanceStanceExaminationViewModel


    /**
     * The view and viewModel are set here, before the base class can render or populate anything.
     * The part registration runs once for each constructed instance.
     */
    init {
        view = { View() }
        viewModel = vm as AssessmentPartBaseViewModel
        ServiceLocator.getInstance().sharedSkipModuleManager.addAssessmentPart(getAssessmentPart())
    }


    private fun getAssessmentPart(): AssessmentScat6.AssessmentPartId {
        return AssessmentScat6.AssessmentPartId.COORD_BALANCE_SINGLE_LEG_STANCE_FOAM
    }


    @Composable
    fun View() {
        BaseView()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = 0.dp, horizontal = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {


            // weight(1f) gives the list only the height left over, so the skip toggle and continue
            // button below it stay on screen.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .padding(start = 12.dp, end = 12.dp),
                reverseLayout = false
            ) {
                item {
                    ExaminationContent(this@AssessmentPartBalanceOnFoamSingleLegExaminationView)
                }
            }

            // Skip toggle below the list
            SkipModuleToggle(vm as AssessmentPartBaseViewModel, getAssessmentPart(), "ID_BALANCE_ON_FOAM__SINGLE_LEG")

            // Continue button
            ContinueToNextView(1, viewModel, "ID_BALANCE_ON_FOAM__SINGLE_LEG")
        }
    }

    /**
     * The assessment argument is not used; populating is left entirely to the shared view model.
     */
    override fun populateAssessmentData(assessment: Assessment?) {
        viewModel.populateAssessment()
    }


    /**
     * The preview calls the real View, so it relies on the ServiceLocator being able to supply the
     * shared view model.
     */
    @Preview
    @Composable
    fun AssessmentPartBalanceOnFoamSingleLegExaminationView_Preview() {
        View()
    }
}

/**
 * Single leg stance on foam: a 20 second countdown and the balance error counter.
 */
@Composable
fun ExaminationContent(view: AssessmentPartBalanceOnFoamSingleLegExaminationView) {
    // The section is dimmed and locked while this stance is marked as skipped.
    Section(
        header = stringResource(R.string.ID_BALANCE_ASSESSMENT_SINGLE_LEG_STANCE),
        isEnabled = !view.vm.skipModuleSingleLegStanceOnFoam.value
    ) {
        Row {
            // Starts at 20 to match timerCountStart, as on the firm-surface stances.
            val countDowntimeElapsed = remember { mutableStateOf(20f) }
            // The stop state is the view model's skip flag itself, so marking this stance as
            // skipped feeds straight into the timer.
            CountdownTimerView(
                timerCountStart = 20,
                timeTakenSeconds = countDowntimeElapsed,
                timerCountStop = view.vm.skipModuleSingleLegStanceOnFoam
            )
            // Keyed on the timer value, so every tick is passed on to the view model.
            LaunchedEffect(countDowntimeElapsed.value) {
                updateFoamSingleLegStanceTimeTaken(view, countDowntimeElapsed)
            }

            // The weighted spacer takes up the free width, which pushes the error counter to the
            // end of the row.
            Spacer(Modifier.weight(1f))

            ErrorCounterView(view.vm.balanceAssessmentOnFoamSingleLegErrorCount, Layout.VERTICAL)
            // Keyed on the error count, so each change made through the counter is stored.
            LaunchedEffect(view.vm.balanceAssessmentOnFoamSingleLegErrorCount.intValue) {
                updateFoamSingleLegErrorCount(view)
            }
        }
    }
}

/**
 * Reads the state's value at call time. When a tick moves it from 20f to 19f, the keyed effect
 * restarts and 19f is sent on.
 */
fun updateFoamSingleLegStanceTimeTaken(view: AssessmentPartBalanceOnFoamSingleLegExaminationView, countDowntimeElapsed: MutableState<Float>) {
    view.vm.updateOnFoamSingleLegStanceTimeTaken(countDowntimeElapsed.value)
}

/**
 * Passes the view model's own current count back into its update method, so the stored value
 * matches whatever the counter shows.
 */
fun updateFoamSingleLegErrorCount(view: AssessmentPartBalanceOnFoamSingleLegExaminationView) {
    view.vm.updateBalanceAssessmentOnFoamSingleLegErrorCount(view.vm.balanceAssessmentOnFoamSingleLegErrorCount.intValue)
}
