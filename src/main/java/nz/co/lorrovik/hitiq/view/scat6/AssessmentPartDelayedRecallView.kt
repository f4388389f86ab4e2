/*
 * Builds the Compose screen for the delayed recall part of a SCAT6 assessment. It drives the
 * screen from the immediate memory view model held by the ServiceLocator instead of a view model
 * of its own. The init block puts that view model into the base class's view and viewModel slots
 * and registers the delayed recall part with the shared skip-module manager. View lays out three
 * things: a scrolling list filled by delayedRecallItems, a footer that shows the delayed recall
 * score out of 10, and a continue button. The list items read this class's vm field through the
 * view argument, so vm has to be assigned in init before anything is composed.
 */
package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nz.co.lorrovik.app.R
import nz.co.lorrovik.datasource.json.Assessment
import nz.co.lorrovik.datasource.json.AssessmentScat6
import nz.co.lorrovik.hitiq.helpers.Scat6Color
import nz.co.lorrovik.hitiq.view.ComposeAssessmentPartBase
import nz.co.lorrovik.hitiq.view.ContinueToNextView
import nz.co.lorrovik.hitiq.view.components.DividerContentView
import nz.co.lorrovik.hitiq.view.components.Section
import nz.co.lorrovik.hitiq.view.components.WordListView
import nz.co.lorrovik.hitiq.viewmodel.ServiceLocator
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartImmediateMemoryViewModel
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartImmediateMemoryViewModel.TrialId

class AssessmentPartDelayedRecallView : ComposeAssessmentPartBase() {

    private val TAG = this.javaClass.simpleName
    /**
     * Public so that the top-level delayedRecallItems extension can reach the view model through
     * the view it is given.
     */
    val vm: AssessmentPartImmediateMemoryViewModel
    /**
     * The part id that init hands to the skip-module manager for this screen.
     */
    private fun getAssessmentPart(): AssessmentScat6.AssessmentPartId {
        return AssessmentScat6.AssessmentPartId.COGNITIVE_DELAYED_RECALL
    }

    init {
        // This is the same shared instance the immediate memory screen is built from, so the word
        // list, scores and skip flag held there are also read here.
        vm = ServiceLocator.instance.sharedAssessmentPartImmediateMemoryViewModel
        // Stored as a lambda, so View is only composed when something later invokes view, not
        // while the object is being constructed.
        view = { View() }
        viewModel = vm

        // Register this part with the skip module manager.
        ServiceLocator.instance.sharedSkipModuleManager.addAssessmentPart(getAssessmentPart())
    }

    /**
     * Public so that delayedRecallItems, which lives outside the class, can call it. The switch
     * only shows isOn and reports changes, so the caller owns the state.
     */
    @Composable
    fun MyToggle(isOn: Boolean, onToggleChange: (Boolean) -> Unit) {
        Switch(checked = isOn, onCheckedChange = onToggleChange)
    }

    @Composable
    fun View() {

        // The base class's BaseView is composed first, before the content column.
        BaseView()

        //----------------------------------------------------------------------------------------
        // Main Page Content Column
        //----------------------------------------------------------------------------------------
        Column(
            modifier = Modifier.fillMaxSize()
                .padding(horizontal = 0.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            //------------------------------------------------------------------------------------
            // Recall Items
            //------------------------------------------------------------------------------------
            LazyColumn(
                modifier = Modifier.fillMaxSize()
                    .weight(1f)
                    .padding(start = 12.dp, end = 12.dp)
            ) {
                // Inside LazyColumn the lambda's receiver is LazyListScope, so the labelled this
                // expressions name the outer Column scope and this screen explicitly.
                delayedRecallItems(this@Column, this@AssessmentPartDelayedRecallView)
            }

            //------------------------------------------------------------------------------------
            // Footer
            //------------------------------------------------------------------------------------
            DividerContentView {
                //----------------------------------------------------------------------------
                // Total Recall Score
                //----------------------------------------------------------------------------
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .padding(32.dp, 16.dp, 32.dp, 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Title
                    Text(text = stringResource(R.string.ID_DELAYED_RECALL_SCORE))
                    // The weighted spacer takes up the free width, which pushes the summary view
                    // and the score to the right end of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    // delayedRecallSummaryView holds a composable function, and invoking it here
                    // places that content just before the score text.
                    vm.delayedRecallSummaryView.value() // Summary view
                    // Fills the two placeholders of the formatted string with the current score
                    // and a fixed maximum. For example, a score of 7 gives the arguments 7 and 10.
                    Text(
                        text = stringResource(
                            R.string.ID_COMMON_FORMATTED_N_OF_N,
                            vm.totalDelayedRecallScore.value,      // current value
                            10                            // Max value
                        ),
                        color = Scat6Color.PRIMARY_BLUE,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            } // Footer

            //------------------------------------------------------------------------------------
            // Continue to Next Button
            //------------------------------------------------------------------------------------
            ContinueToNextView(
                1,
                viewModel = viewModel,
                callerId = "ID_DELAYED_RECALL"
            )

        } // Main Page Column
    } // View


    //----------------------------------------------------------------------------------------
    // populateAssessmentData()
    //
    // Maps the in-progress assessment data through the view model.
    //----------------------------------------------------------------------------------------
    override fun populateAssessmentData(assessment: Assessment) {

        // Let the view model do it
        viewModel.populateAssessment()
    }


    //----------------------------------------------------------------------------------------
    // @Composable Preview
    //----------------------------------------------------------------------------------------
    @Preview(name = "AssessmentPartDelayedRecallView_Preview - Pixel 4 (Portrait)", device = Devices.PIXEL_4_XL)
    @Composable
    fun AssessmentPartDelayedRecallView_Preview() {

        // The preview composes the real View, so it reads the view model from
        // ServiceLocator.instance just as the running screen does.
        View()
    }
}

/**
 * The recall items: the time left before the delayed recall may start, the ten words of the list
 * used for the trials and the no-correct-response switch. The whole section is disabled while
 * the immediate memory module is skipped.
 */
fun LazyListScope.delayedRecallItems(column: ColumnScope, view: AssessmentPartDelayedRecallView) {
    // The whole recall section is emitted as a single lazy item, not one item per word.
    item {
        val vm = view.vm
        // The empty list is the initial state, so WordListView gets no words until the LiveData
        // emits a value.
        val words = vm.delayedRecallWordList.observeAsState(listOf())
        // Enabled is the inverse of the skip flag. When skipModule is true the timer, the words
        // and the switch are all shown disabled.
        Section(isEnabled = !vm.skipModule.value) {
            Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Spacer(Modifier.weight(1f))
                // The time-left text comes from the view model and sits at the right end of the
                // row because of the weighted spacer before it.
                Text(vm.timerText.value, color = Scat6Color.PRIMARY_BLUE, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }

            // The same view model and the observed words are passed with TrialId.DELAYED_RECALL,
            // so WordListView is told which trial these words belong to.
            WordListView(vm, words.value, TrialId.DELAYED_RECALL)

            Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.ID_IMM_MEM_NO_CORRECT_RESPONSE), modifier = Modifier.weight(1f))
                // The switch shows the view model's current flag, and each change goes to
                // onToggleNoCorrectResponseDelayedRecall. The displayed state only changes if the
                // view model updates that flag.
                view.MyToggle(vm.noCorrectResponseDelayedRecall, { vm.onToggleNoCorrectResponseDelayedRecall(it) })
            }
        }
    }
}
