/*
 * Shows the second screen of the immediate-memory assessment part. It has three recall trials, one
 * per bottom tab, and below them a summary with the total score and the time the last trial was
 * completed. At construction the class hands its View content and a view model from the
 * ServiceLocator to the base class. Each tab observes its trial's word list and forwards word and
 * no-correct-response toggles to that view model, which also supplies the summary values. When the
 * module's skip flag is set, every trial section is disabled, and populateAssessmentData delegates
 * to the view model.
 */
package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Looks3
import androidx.compose.material.icons.filled.LooksOne
import androidx.compose.material.icons.filled.LooksTwo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.time.format.DateTimeFormatter

import nz.co.lorrovik.app.R
import nz.co.lorrovik.datasource.json.Assessment
import nz.co.lorrovik.datasource.json.AssessmentScat6
import nz.co.lorrovik.hitiq.helpers.Scat6Color
import nz.co.lorrovik.hitiq.model.ImmediateMemoryWord
import nz.co.lorrovik.hitiq.view.ComposeAssessmentPartBase
import nz.co.lorrovik.hitiq.view.ContinueToNextView
import nz.co.lorrovik.hitiq.view.components.DividerContentView
import nz.co.lorrovik.hitiq.view.components.Section
import nz.co.lorrovik.hitiq.view.components.SkipModuleToggle
import nz.co.lorrovik.hitiq.view.components.SpeechBubbleInstructionsView
import nz.co.lorrovik.hitiq.view.components.WordItem
import nz.co.lorrovik.hitiq.view.components.WordListView
import nz.co.lorrovik.hitiq.viewmodel.ServiceLocator
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartImmediateMemoryViewModel
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartImmediateMemoryViewModel.TrialId

class AssessmentPartImmediateMemoryPart2View : ComposeAssessmentPartBase() {

    private val TAG = javaClass.simpleName

    /**
     * Fetched from the ServiceLocator once per instance; the base class (through viewModel), the
     * summary and every tab all use this same object, so trial answers persist when the user
     * switches tabs.
     */
    val vm = ServiceLocator.getInstance().sharedAssessmentPartImmediateMemoryViewModel

    private fun getAssessmentPart() = AssessmentScat6.AssessmentPartId.COGNITIVE_IMM_MEMORY

    /**
     * Hands the content lambda and view model to the base class, and registers this part's id with
     * the skip-module manager; the same id is later passed to SkipModuleToggle.
     */
    init {
        view = { View() }
        viewModel = vm

        ServiceLocator.getInstance().sharedSkipModuleManager.addAssessmentPart(getAssessmentPart())
    }

    @Composable
    fun View() {
        BaseView()

        Column(
            Modifier
                .fillMaxSize()
                .padding(start = 12.dp, end = 12.dp)
        ) {
            // Held with remember rather than rememberSaveable, so the selection survives
            // recomposition but returns to trial 1 whenever this composable re-enters composition,
            // for example after a configuration change.
            var bottomTabItem by remember { mutableStateOf(BottomTabItem.Tab1) }

            // weight(1f) gives the list only the height left after the bottom bar, summary, skip
            // toggle and continue button are measured. Those stay pinned while only the trial
            // content scrolls.
            LazyColumn(
                Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .padding(start = 12.dp, end = 12.dp),
                content = {
                    item {
                        // A single item holds the whole tab, so changing tabs replaces this item's
                        // content instead of scrolling to another item.
                        when (bottomTabItem) {
                            BottomTabItem.Tab1 -> TabContent1(vm)
                            BottomTabItem.Tab2 -> TabContent2(vm)
                            BottomTabItem.Tab3 -> TabContent3(vm)
                        }
                    }
                }
            )

            // One item is created per enum entry, in declaration order; a click writes the
            // remembered state, which recomposes the list with the chosen trial.
            BottomNavigation(
                backgroundColor = Scat6Color.BLUE_LIGHT,
                content = {
                    BottomTabItem.values().forEach { item ->
                        BottomNavigationItem(
                            selected = bottomTabItem == item,
                            onClick = { bottomTabItem = item },
                            icon = { Icon(item.icon, contentDescription = null) },
                            label = { Text(stringResource(item.resId)) }
                        )
                    }
                }
            )

            DividerContentView() {
                Column() {
                    Row(Modifier.fillMaxWidth().padding(start = 32.dp, end = 32.dp, top = 16.dp, bottom = 0.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(stringResource(R.string.ID_IMM_MEM_TOTAL_SCORE))
                        Spacer(Modifier.weight(1f))
                        // Invokes a composable lambda stored in the view model's state, so the
                        // view model decides what is drawn between the label and the score.
                        vm.immediateMemorySummaryView.value()
                        // The second format argument is fixed at 30; a total of 17 is formatted
                        // with 17 and 30.
                        Text(stringResource(R.string.ID_COMMON_FORMATTED_N_OF_N, vm.totalImmediateMemoryScore.value, 30), color = Scat6Color.PRIMARY_BLUE, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    }

                    Row(Modifier.fillMaxWidth().padding(start = 32.dp, end = 32.dp, top = 16.dp, bottom = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(stringResource(R.string.ID_IMM_MEM_LAST_TRIAL_COMPLETED_AT))
                        Spacer(Modifier.weight(1f))
                        // HH is the 24-hour field, so a completion at five past two in the
                        // afternoon shows as 14:05. The formatter is rebuilt on every
                        // recomposition of this row.
                        val formatter = DateTimeFormatter.ofPattern("HH:mm")
                        // toLocalTime drops the date, so only the clock time is shown, whatever
                        // day it falls on.
                        val time = vm.immMemTrialsCompletedTime.value.toLocalTime().format(formatter)
                        Text(time, color = Scat6Color.PRIMARY_BLUE, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    }
                }
            }

            SkipModuleToggle(vm, getAssessmentPart(), "ID_IM_MEM_PART2")

            ContinueToNextView(1, viewModel, "ID_IM_MEM_PART2")
        }
    }

    @Composable
    fun MyToggle(isOn: Boolean, onToggleChange: (Boolean)->Unit) {
        Switch(checked = isOn, onCheckedChange = onToggleChange)
    }

    @Composable
    fun TabContent1(viewModel: AssessmentPartImmediateMemoryViewModel) {
        // Starts from an empty list, so the first frame shows no words until the LiveData has a
        // value; later emissions recompose this tab.
        val words = viewModel.trial1WordList.observeAsState(listOf())
        Column() {
            // The whole trial, including the no-correct-response switch, is disabled while the
            // module is marked as skipped.
            Section(isEnabled = !viewModel.skipModule.value) {
                // Trial 1 has its own instructions; trials 2 and 3 share a single string.
                SpeechBubbleInstructionsView(stringResource(R.string.ID_IMM_MEM_TRIAL_ONE_INSTRUCTIONS))
                // The TrialId tells the word list which trial's recall toggles to report to the
                // view model, so answers land in this trial only.
                WordListView(vm, words.value, TrialId.TRIAL_1)

                Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.ID_IMM_MEM_NO_CORRECT_RESPONSE), modifier = Modifier.weight(1f))
                    // The switch goes through the view model, which clears this trial's words and
                    // rescores; each tab has its own flag, so the three trials are recorded
                    // independently.
                    MyToggle(vm.noCorrectResponseTrial1, { vm.onToggleNoCorrectResponseTrial1(it) })
                }
            }
        }
    }

    @Composable
    fun TabContent2(viewModel: AssessmentPartImmediateMemoryViewModel) {
        val words = viewModel.trial2WordList.observeAsState(listOf())
        Column() {
            Section(isEnabled = !viewModel.skipModule.value) {
                SpeechBubbleInstructionsView(stringResource(R.string.ID_IMM_MEM_TRIALS_TWO_THREE_INSTRUCTIONS))
                WordListView(vm, words.value, TrialId.TRIAL_2)

                Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.ID_IMM_MEM_NO_CORRECT_RESPONSE), modifier = Modifier.weight(1f))
                    MyToggle(vm.noCorrectResponseTrial2, { vm.onToggleNoCorrectResponseTrial2(it) })
                }
            }
        }
    }

    @Composable
    fun TabContent3(viewModel: AssessmentPartImmediateMemoryViewModel) {
        val words = viewModel.trial3WordList.observeAsState(listOf())
        Column() {
            Section(isEnabled = !viewModel.skipModule.value) {
                SpeechBubbleInstructionsView(stringResource(R.string.ID_IMM_MEM_TRIALS_TWO_THREE_INSTRUCTIONS))
                WordListView(vm, words.value, TrialId.TRIAL_3)

                Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.ID_IMM_MEM_NO_CORRECT_RESPONSE), modifier = Modifier.weight(1f))
                    MyToggle(vm.noCorrectResponseTrial3, { vm.onToggleNoCorrectResponseTrial3(it) })
                }
            }
        }
    }

    /**
     * The given assessment is not read here; filling in the data is left to the view model's
     * populateAssessment.
     */
    override fun populateAssessmentData(assessment: Assessment) { viewModel.populateAssessment() }

    /**
     * Declaration order sets the tab order and the first tab selected; each entry pairs a label
     * string resource with an icon.
     */
    enum class BottomTabItem(val resId: Int, val icon: ImageVector) {
        Tab1(R.string.ID_IMM_MEM_TRIAL_1, Icons.Filled.LooksOne),
        Tab2(R.string.ID_IMM_MEM_TRIAL_2, Icons.Filled.LooksTwo),
        Tab3(R.string.ID_IMM_MEM_TRIAL_3, Icons.Filled.Looks3)
    }

    @Preview
    @Composable
    fun AssessmentPartImmediateMemoryPart2View_Preview() {
        View()
    }

    @Preview
    @Composable
    fun WordItemPreview() {
        // A no-op callback lets the preview draw one word row at index 0, with its flag false,
        // without any view model.
        val mockToggleRecalled: (Int) -> Unit = {}
        WordItem(ImmediateMemoryWord("ID_IMM_MEM_WORD_JACKET", R.string.ID_IMM_MEM_WORD_JACKET, false), 0, mockToggleRecalled)
    }
}
