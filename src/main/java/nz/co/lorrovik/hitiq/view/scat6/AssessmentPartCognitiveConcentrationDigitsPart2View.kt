/*
 * A Compose screen for the reverse-digits part of the cognitive concentration assessment. It reads
 * from and writes to a view model shared through ServiceLocator. At construction the class hands
 * its View lambda and that view model to ComposeAssessmentPartBase and registers the
 * COGNITIVE_REVERSE_DIGITS part with the skip-module manager. View places one scrolling item above
 * a fixed footer. The scrolling item holds the list choice, a one-column grid of digit strings fed
 * by LiveData, and a switch; the footer holds digit controls, the skip toggle and the continue
 * button.
 */
package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import nz.co.lorrovik.app.R
import nz.co.lorrovik.datasource.json.Assessment
import nz.co.lorrovik.datasource.json.AssessmentScat6
import nz.co.lorrovik.hitiq.helpers.Scat6Color
import nz.co.lorrovik.hitiq.model.DigitsBackwardsString
import nz.co.lorrovik.hitiq.view.ComposeAssessmentPartBase
import nz.co.lorrovik.hitiq.view.ContinueToNextView
import nz.co.lorrovik.hitiq.view.components.DividerContentView
import nz.co.lorrovik.hitiq.view.components.MyRow
import nz.co.lorrovik.hitiq.view.components.Section
import nz.co.lorrovik.hitiq.view.components.SkipModuleToggle
import nz.co.lorrovik.hitiq.viewmodel.ServiceLocator
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartCognitiveConcentrationViewModel

class AssessmentPartCognitiveConcentrationDigitsPart2View() : ComposeAssessmentPartBase() {

    private val TAG: String = this.javaClass.simpleName

    /**
     * A getter that returns the same enum constant on every read. The init registration and the
     * skip toggle both use it, so they always refer to the same part.
     */
    private val assessmentPart: AssessmentScat6.AssessmentPartId
        get() = AssessmentScat6.AssessmentPartId.COGNITIVE_REVERSE_DIGITS

    /**
     * This is the shared instance rather than a new one, so any state the view model holds
     * outlives this screen object.
     */
    val vm: AssessmentPartCognitiveConcentrationViewModel =
        ServiceLocator.instance.sharedAssessmentPartCognitiveConcentrationViewModel

    /**
     * These values are assigned during construction, so the base class already has its content
     * lambda and view model before anything renders.
     */
    init {
        view = { View() }
        viewModel = vm
        ServiceLocator.instance.sharedSkipModuleManager.addAssessmentPart(assessmentPart)
    }

    @Composable
    fun MyToggle(isOn: Boolean, onToggleChange: (isOn: Boolean) -> Unit) {
        // The switch only displays isOn. It changes visually only if onToggleChange updates the
        // value that is passed back in as isOn on the next recomposition.
        Switch(checked = isOn, onCheckedChange = onToggleChange)
    }



    ///////////////////////////////////////////////////////////////////////////////////////////
    // Views
    ///////////////////////////////////////////////////////////////////////////////////////////

    @Composable
    fun View() {

        // BaseView is composed first, before the Column of this screen's content.
        BaseView()

        // weight(1f) on the LazyColumn lets the scroll area take whatever height the footer views
        // below it leave free.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(0.dp, 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The Scrollable views (LazyColumn)
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .padding(
                        start = 12.dp,
                        end = 12.dp
                    )
            ) {
                // The outer instance is named explicitly because, inside the LazyColumn builder,
                // this refers to the list scope.
                item { ViewItemContent(this@AssessmentPartCognitiveConcentrationDigitsPart2View) }
            }
            ///////////////////////////////////////////////////////
            // Static Views - place outside of LazyColumn.
            ///////////////////////////////////////////////////////

            // View - Digit Control Views
            DividerContentView {
                // This sits outside the LazyColumn, so the digit controls stay visible while the
                // content above scrolls.
                DigitsDividerContentView(vm)
            }
            ///////////////////////////////////////////////////////////////////////////////////////////


            // View - Skip Module Toggle
            SkipModuleToggle(vm, assessmentPart, "ID_COGNITIVE_DIGITS_2")

            // View - Continue Button
            ContinueToNextView(1, viewModel, "ID_COGNITIVE_DIGITS_2")
        }
    }


    @Composable
    fun DigitsListView(
        digitsLiveData: LiveData<List<DigitsBackwardsString>>,
        toggleRecalled: (id: String) -> Unit
    ) {

        // Observe the LiveData, and update when it changes
        val digitList by digitsLiveData.observeAsState(initial = emptyList())

        // The grid scrolls in the same direction as the LazyColumn it is nested in. Compose
        // rejects unbounded height for such a nested lazy layout, so this max height gives the
        // grid a finite limit.
        Box(
            modifier = Modifier.heightIn(
                max = 1000.dp
            ),
            contentAlignment = Alignment.TopStart
        ) {

            // With one fixed column, the grid lays the digit strings out as a vertical list with
            // 2.dp spacing between rows.
            LazyVerticalGrid(
                columns = GridCells.Fixed(1),
                contentPadding = PaddingValues(5.dp),
                reverseLayout = false,
                state = rememberLazyGridState(),
                userScrollEnabled = true,
                verticalArrangement = Arrangement.spacedBy(2.dp),
                content = {
                    digitsListContent(
                        digitList = digitList,
                        toggleRecalled = toggleRecalled
                    )
                }
            )
        }

    }


    /**
     * The scrollable content: the digit list choice, the digit strings of the chosen list and the
     * no-correct-response switch.
     */
    @Composable
    fun ViewItemContent(view: AssessmentPartCognitiveConcentrationDigitsPart2View) {
        // The whole section is disabled while the view model's skipModule state is true.
        Section(isEnabled = !view.vm.skipModule.value) {
            // DigitListChoices(view) returns a composable lambda, and the trailing () invokes it
            // here.
            DigitListChoices(view)()
            // Each tap in the grid passes the digit's id to the handler built from this view.
            DigitsListView(view.vm.trialDigitsList, DigitToggleHandler(view))

            // The label's weight(1f) takes the free width and pushes the switch to the end of the
            // row.
            Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.ID_IMM_MEM_NO_CORRECT_RESPONSE), modifier = Modifier.weight(1f))
                MyToggle(view.vm.noCorrectResponseDigitsBackwards, NoCorrectResponseToggle(view))
            }
        }
    }

    /**
     * One grid cell per digit string. A cell can be tapped only while its pair is enabled, and
     * the tap passes the digit's key to toggleRecalled.
     */
    private fun LazyGridScope.digitsListContent(
        digitList: List<DigitsBackwardsString>,
        toggleRecalled: (id: String) -> Unit
    ) {
        // Items are keyed only by position, so a reordered list rebinds cells by index.
        items(count = digitList.size) { index ->
            val digit = digitList[index]
            // Modifier order matters here. The outer 5.dp padding spaces the cells apart, and clip
            // comes before background and clickable so the tint and ripple follow the rounded
            // corners. The inner 16.dp padding lies inside the tappable area.
            Box(
                modifier = Modifier
                    .padding(5.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Scat6Color.BLUE_LIGHT.copy(alpha = 0.3f))
                    .clickable(
                        enabled = digit.enabled,
                        onClick = DigitClickAction(toggleRecalled, digit)
                    )
                    .padding(16.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // DigitItemContent(digit) also returns a composable lambda, invoked inside MyRow.
                MyRow { DigitItemContent(digit)() }
            }
        }
    }


    ///////////////////////////////////////////////////////////////////////////////////////////
    // Overridden methods for base class
    ///////////////////////////////////////////////////////////////////////////////////////////

    override fun populateAssessmentData(assessment: Assessment?) {
        // Population goes entirely through viewModel.populateAssessment(). The assessment argument
        // is not passed on.
        viewModel.populateAssessment()
    }


    ///////////////////////////////////////////////////////////////////////////////////////////
    // Preview
    ///////////////////////////////////////////////////////////////////////////////////////////

    @Preview
    @Composable
    fun AssessmentPartCognitiveConcentrationDigitsPart2View_Preview() {
        // The preview renders the full View, so it reaches the shared view model through
        // ServiceLocator.
        View()
    }

}
