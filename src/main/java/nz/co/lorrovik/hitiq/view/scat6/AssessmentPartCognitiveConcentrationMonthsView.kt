/*
 * Draws the reverse-months concentration screen of an assessment and keeps its answers in a view
 * model shared through ServiceLocator. Construction hands the base class a view lambda and that
 * view model, and registers the part with the shared skip-module manager. At runtime a count-up
 * timer, an error counter and twelve month toggle buttons each write into the view model. Each
 * toggle and each error-count change triggers a recomputation of the months score, which the
 * divider row reads back and shows. Below the scrolling content sit a skip toggle and a continue
 * control, both tagged with the same string identifier.
 */
package nz.co.lorrovik.hitiq.view.scat6

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import nz.co.lorrovik.app.R
import nz.co.lorrovik.datasource.json.Assessment
import nz.co.lorrovik.datasource.json.AssessmentScat6
import nz.co.lorrovik.hitiq.helpers.CsxColor
import nz.co.lorrovik.hitiq.helpers.Scat6Color
import nz.co.lorrovik.hitiq.model.Layout
import nz.co.lorrovik.hitiq.model.TriState
import nz.co.lorrovik.hitiq.view.ComposeAssessmentPartBase
import nz.co.lorrovik.hitiq.view.ContinueToNextView
import nz.co.lorrovik.hitiq.view.components.DividerContentView
import nz.co.lorrovik.hitiq.view.components.ErrorCounterView
import nz.co.lorrovik.hitiq.view.components.Section
import nz.co.lorrovik.hitiq.view.components.SkipModuleToggle
import nz.co.lorrovik.hitiq.viewmodel.ServiceLocator
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartCognitiveConcentrationViewModel
import nz.co.lorrovik.hitiq.view.components.CountupTimerView

class AssessmentPartCognitiveConcentrationMonthsView() : ComposeAssessmentPartBase() {
    private val TAG: String = this::class.java.simpleName
    /**
     * Taken from the shared getter, so any screen using the same getter reads and writes the same
     * month states, timer and scores. It is assigned before init runs, so init can already hand it
     * to the base class.
     */
    val vm: AssessmentPartCognitiveConcentrationViewModel = ServiceLocator.getInstance().getSharedAssessmentPartCognitiveConcentrationViewModel()

    init {
        view = { View() }
        viewModel = vm
        // assessmentPart is a getter with no backing field, so reading it here works even though
        // it is declared below init. It always yields COGNITIVE_REVERSE_MONTHS.
        ServiceLocator.getInstance().getSharedSkipModuleManager().addAssessmentPart(assessmentPart)
    }

    private val assessmentPart: AssessmentScat6.AssessmentPartId
        get() {
            return AssessmentScat6.AssessmentPartId.COGNITIVE_REVERSE_MONTHS
        }

    @Composable
    fun View() {
        BaseView()

        Column (
            Modifier.fillMaxSize().padding(0.dp,0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Weight 1f gives the list all height left over after the divider, skip toggle and
            // continue control, which keeps those pinned at the bottom. The single item holds the
            // whole form and scrolls when it does not fit.
            LazyColumn (
                Modifier.fillMaxSize().weight(1f).padding(12.dp, 0.dp, 12.dp, 0.dp),
            ) {
                item {
                    ViewItemContent()
                }
            }

            DividerContentView({ DividerContent() })

            // The part id ties the toggle to the same entry registered with the skip manager in
            // init.
            SkipModuleToggle(vm, assessmentPart, "ID_COGNITIVE_MONTHS")
            ContinueToNextView(1, viewModel, "ID_COGNITIVE_MONTHS")
        }
    }
    /**
     * The passed assessment is not read here. Filling in the data is left entirely to the view
     * model's populateAssessment.
     */
    override fun populateAssessmentData(assessment: Assessment) {
        viewModel.populateAssessment()
    }

    @Preview(showSystemUi = true, showBackground = true, apiLevel = 33, widthDp = 360, heightDp = 640)
    @Composable
    fun AssessmentPartCognitiveConcentrationMonthsView_Preview() {
        View()
    }

    /**
     * The timer and error counter, then the twelve months two to a row in the order they are
     * recalled, December first.
     */
    @Composable
    fun ViewItemContent() {
        // While the view model's months skip flag is set, Section receives isEnabled = false for
        // the timer, counter and month buttons.
        Section(isEnabled = !vm.skipModuleCogMonths.value) {
            Row(Modifier.fillMaxWidth(), Arrangement.Start, Alignment.CenterVertically) {
                // Both callbacks push the timer's current value back through
                // updateMonthsTimeTaken, so the view model records the elapsed time at start and
                // again at stop. The reset flag comes from the view model as well.
                CountupTimerView(
                    state = vm.monthsTimeTaken,
                    onStarted = {
                        vm.updateMonthsTimeTaken(vm.monthsTimeTaken.value)
                    },
                    onStopped = {
                        vm.updateMonthsTimeTaken(vm.monthsTimeTaken.value)
                    },
                    reset = vm.resetCogMonths
                )

                // Takes all free width in the row, pushing the error counter to the right edge.
                Spacer(modifier = Modifier.weight(1f))

                ErrorCounterView(vm.monthsErrorCount, Layout.VERTICAL)

                // Keyed on the error count, so each change made through the counter rescores the
                // months.
                LaunchedEffect(vm.monthsErrorCount.intValue) {
                    vm.updateErrorCount(vm.monthsErrorCount.intValue)
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            val months = vm.months
            // Walks the indices 0, 2, 4 and so on, reading i and i + 1, so months needs an even
            // number of entries. Twelve months give six rows.
            for (i in months.indices step 2) {
                MonthsLists(
                    months[i].state,
                    months[i].l10nResourceId,
                    months[i + 1].state,
                    months[i + 1].l10nResourceId
                )
            }
        }
    }

    /**
     * The months score out of 1, with the comparison indicator held by the view model.
     */
    @Composable
    fun DividerContent() {
        Row(
            Modifier.fillMaxWidth().padding(start = 32.dp, top = 16.dp, end = 32.dp, bottom = 16.dp),
            Arrangement.Start,
            Alignment.Top
        ) {
            Text(stringResource(id = R.string.ID_COMP_MONTHS_BACKWARDS))
            Spacer(Modifier.weight(1f))
            // The indicator is a composable held in view-model state and invoked in place, so the
            // view model decides what appears between the label and the score.
            vm.cogMonthsReverseSummaryView.value()
            Text(
                stringResource(id = R.string.ID_COMMON_FORMATTED_N_OF_N, vm.totalMonthsBackwardsScore.collectAsState().value, 1),
                color = Scat6Color.PRIMARY_BLUE,
                fontWeight = FontWeight.Bold
            )
        }
    }

    /**
     * A tap marks the month as recalled, and a second tap clears it again.
     */
    private fun MonthsButtonClick(state: MutableState<TriState>) {
        // Any value other than ON becomes ON, so this click never produces any TriState other than
        // ON or UNSELECTED.
        state.value = if (state.value == TriState.ON) TriState.UNSELECTED else TriState.ON
    }

    /**
     * The month name, followed by a check mark while it is marked as recalled.
     */
    @Composable
    fun MonthsButtonContent(@StringRes buttonText: Int, state: MutableState<TriState>) {
        Text(text = stringResource(buttonText))
        // The icon has no content description, so the month text alone names the button for
        // accessibility.
        if (state.value == TriState.ON) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                modifier = Modifier.padding(start = 10.dp),
                tint = Scat6Color.PRIMARY_BLUE
            )
        }
    }

    @Composable
    fun MonthsLists(
        button1State: MutableState<TriState>,
        @StringRes button1Text: Int,
        button2State: MutableState<TriState>,
        @StringRes button2Text: Int
    ) {
        Row (
            Modifier.fillMaxWidth().padding(12.dp, 0.dp, 0.dp , 0.dp),
            Arrangement.Start,
            Alignment.Top
        ) {
            MonthsButton(button1State, button1Text)
            Spacer(modifier = Modifier.width(12.dp))
            MonthsButton( button2State, button2Text)
        }
        // The top padding gives this spacer an 8dp height, which separates this pair of buttons
        // from the next.
        Spacer(modifier = Modifier.width(8.dp).padding(top = 8.dp))
    }

    @Composable
    fun MonthsButton(
        state: MutableState<TriState>,
        @StringRes buttonText: Int
    ) {
        val colors = ButtonDefaults.buttonColors(
            backgroundColor = CsxColor.veryLightGray,
            contentColor = Color.Gray,
            disabledBackgroundColor = Color.White,
            disabledContentColor = Color.DarkGray
        )
        val values = PaddingValues(8.dp, 4.dp)
        // The fixed 150dp by 32dp size and the zero elevations below keep every month button the
        // same flat shape, however long the localized month name is.
        val modifier = Modifier.width(150.dp).height(32.dp)
        val elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp)

        Button(
            onClick = { MonthsButtonClick(state) },
            modifier = modifier,
            enabled = true,
            elevation = elevation,
            colors = colors,
            contentPadding = values
        ) {
            MonthsButtonContent(buttonText, state)
        }
        // Recompute the backwards-months total whenever this button's state changes
        LaunchedEffect(state.value) {
            vm.updateMonthsBackwardsTotal()
        }
    }

}
