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
import nz.co.lorrovik.hitiq.viewmodel.ServiceLocator
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartBalanceStanceExaminationViewModel
import nz.co.lorrovik.hitiq.view.components.CountdownTimerView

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
            // The callerId matches the one given to the skip toggle above.
            ContinueToNextView(
                numberToJump = 1,
                viewModel = viewModel,
                callerId = "ID_BALANCE_ON_FOAM_DOUBLE_LEG")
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

/**
 * Double leg stance on foam: a 20 second countdown and the balance error counter.
 */
@Composable
fun BalanceOnFoamDoubleLegItemContent(view: AssessmentPartBalanceOnFoamDoubleLegExaminationView) {
    // The section is dimmed and locked while this stance is marked as skipped.
    Section(
        header = stringResource(R.string.ID_BALANCE_ASSESSMENT_DOUBLE_LEG_STANCE),
        isEnabled = !view.vm.skipModuleDoubleLegStanceOnFoam.value
    ) {
        Row {
            // Starts at 20 to match timerCountStart, as on the firm-surface stances.
            val countDowntimeElapsed = remember { mutableStateOf(20f) }
            CountdownTimerView(
                timerCountStart = 20,
                timeTakenSeconds = countDowntimeElapsed,
                timerCountStop = view.vm.skipModuleDoubleLegStanceOnFoam
            )
            // Keyed on the timer value, so every tick is passed on to the view model.
            LaunchedEffect(countDowntimeElapsed.value) {
                UpdateFoamTimeStanceTaken(view, countDowntimeElapsed)
            }

            Spacer(Modifier.weight(1f))

            ErrorCounterView(view.vm.balanceAssessmentOnFoamDoubleLegErrorCount, Layout.VERTICAL)
            // Keyed on the error count, so each change made through the counter is stored.
            LaunchedEffect(view.vm.balanceAssessmentOnFoamDoubleLegErrorCount.intValue) {
                UpdateFoamErrorCount(view)
            }
        }
    }
}

/**
 * Copies the current countdown value into the view model as the foam stance time.
 */
suspend fun UpdateFoamTimeStanceTaken(
    view: AssessmentPartBalanceOnFoamDoubleLegExaminationView,
    countDowntimeElapsed: MutableState<Float>
) {
    view.vm.updateOnFoamDoubleLegTimeStanceTaken(newTime = countDowntimeElapsed.value)
}

/**
 * Writes the view model's current foam error count back through its update method.
 */
suspend fun UpdateFoamErrorCount(
    view :AssessmentPartBalanceOnFoamDoubleLegExaminationView
) {
    view.vm.updateBalanceAssessmentOnFoamDoubleLegErrorCount(view.vm.balanceAssessmentOnFoamDoubleLegErrorCount.intValue)
}
