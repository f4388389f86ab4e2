/*
 * Builds a Compose screen for the symptom-evaluation step of a SCAT6 assessment. Its main column
 * holds a scrolling list with a button that opens a dialog listing every LongSymptom entry. Below
 * the list sit a footer with symptom count and severity totals, and a continue control. All scores
 * and answers are read from one view model taken from ServiceLocator, which is also handed to the
 * base class. The init block must run first so the base class has its view and view model.
 */
package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import nz.co.lorrovik.app.R
import nz.co.lorrovik.datasource.json.Assessment
import nz.co.lorrovik.datasource.json.AssessmentScat6
import nz.co.lorrovik.hitiq.helpers.Scat6Color
import nz.co.lorrovik.hitiq.model.LongSymptom
import nz.co.lorrovik.hitiq.view.ComposeAssessmentPartBase
import nz.co.lorrovik.hitiq.view.ContinueToNextView
import nz.co.lorrovik.hitiq.view.components.DividerContentView
import nz.co.lorrovik.hitiq.view.components.GhostButton
import nz.co.lorrovik.hitiq.view.components.MyDivider
import nz.co.lorrovik.hitiq.view.components.TriStateBooleanPicker
import nz.co.lorrovik.hitiq.viewmodel.ServiceLocator
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartSymptomEvalViewModel

/**
 * Screen class: the base class receives its content lambda and view model in init, and this class
 * supplies the composables and the data hook.
 */
class AssessmentPartSymptomEvalPart3View : ComposeAssessmentPartBase() {

    val TAG = AssessmentPartSymptomEvalPart3View::class.java.simpleName
    /**
     * Not created here: the footer totals and picker answers show whatever this
     * ServiceLocator-provided object currently holds.
     */
    val vm = ServiceLocator.instance.sharedAssessmentPartSymptomEvalViewModel

    init {
        // Stores a lambda rather than calling View(), so composition happens only when the base
        // class invokes it.
        view = { View() }
        viewModel = vm
        // Runs on every construction, so each new instance registers SYMPTOM_EVAL with the skip
        // manager again.
        ServiceLocator.instance.sharedSkipModuleManager.addAssessmentPart(assessmentPart)
    }

    /**
     * A getter with no backing field, so reading it from the init block above already returns the
     * enum constant rather than null.
     */
    private val assessmentPart: AssessmentScat6.AssessmentPartId get() = AssessmentScat6.AssessmentPartId.SYMPTOM_EVAL

    @Composable
    fun View() {
        BaseView()

        // Starts false and is kept across recompositions. The summary button sets it to true, and
        // dismissing the dialog resets it to false.
        var showSymptomsSummarySheet by remember { mutableStateOf(false) }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 0.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .padding(start = 12.dp, end = 12.dp)
            ) {
                item {
                    GhostButton(
                        text = stringResource(R.string.ID_SYMPTOM_EVAL_PART_THREE_SUMMARY_EVAL_BUTTON_TEXT),
                        { showSymptomsSummarySheet = true }
                    )

                    // A Dialog opens its own window, so composing it inside a list item still
                    // shows it above the whole screen.
                    if (showSymptomsSummarySheet) {
                        SymptomsSummarySheetContentView { showSymptomsSummarySheet = false }
                    }
                }
            }

            DividerContentView {
                TotalScoreFooter()
            }

            ContinueToNextView(1, viewModel, "ID_SYMPTOM_EVAL_PART_THREE")
        }
    }

    /**
     * The assessment argument is ignored. Loading is left entirely to the view model.
     */
    override fun populateAssessmentData(assessment: Assessment?) {
        vm.populateAssessment()
    }

    @Composable
    fun SymptomsSummarySheetContentView(
        onDismiss: () -> Unit
    ) {
        Dialog(
            onDismissRequest = onDismiss
        ) {
            // The card is capped at 90% of the dialog's maximum height, so long symptom lists
            // scroll instead of overflowing.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.9f)
            ) {
              Column {
                // Weighting the list keeps the totals and completion button below it visible while
                // the list scrolls.
                LazyColumn(modifier = Modifier.weight(1f)) {
                    // Shows the raw enum constant names, not localized strings.
                    items(LongSymptom.entries) { symptom ->
                        Text(text = symptom.name)
                    }
                }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, end = 10.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                TotalScoreFooter()

                Divider(
                    modifier = Modifier.padding(top = 10.dp, bottom = 10.dp)
                )

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Takes the same path as tapping outside or pressing back, so every way out
                    // clears the caller's flag.
                    GhostButton(
                        text = stringResource(nz.co.lorrovik.app.R.string.ID_COMMON_COMPLETION_BUTTON_TEXT),
                        { onDismiss() }
                    )
                }
            }
              }
            }
        }
    }

    @Composable
    fun TotalScoreFooter() {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(nz.co.lorrovik.app.R.string.ID_SYMPTOMS_NUMBER_OF_SYMPTOMS),
            )
            Spacer(Modifier.weight(1f))
            // Calls the function held in the view model's value, so its content appears between
            // the spacer and the total text.
            vm.symptomsCountSummaryView.value()
            // String.format uses the default locale. The maximum is the number of LongSymptom
            // entries, so with 22 entries and 5 reported symptoms the arguments are 5 and 22.
            val symptomsText = String.format(
                stringResource(R.string.ID_COMMON_FORMATTED_N_OF_N),
                vm.totalSymptomsCount,
                LongSymptom.entries.count()
            )
            Text(
                text = symptomsText,
                color = Scat6Color.PRIMARY_BLUE,
                fontWeight = FontWeight.Bold
            )
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(nz.co.lorrovik.app.R.string.ID_SYMPTOMS_SEVERITY_SCORE),
            )
            Spacer(Modifier.weight(1f))
            vm.symptomsSeveritySummaryView.value()
            // The maximum assumes each symptom scores up to 6. For example, 22 entries give a
            // ceiling of 132.
            val symptomsText = String.format(
                stringResource(R.string.ID_COMMON_FORMATTED_N_OF_N),
                vm.totalSymptomsSeverity,
                LongSymptom.entries.count() * 6
            )
            Text(
                text = symptomsText,
                color = Scat6Color.PRIMARY_BLUE,
                fontWeight = FontWeight.Bold
            )
        }
    }
    /**
     * Whether the symptoms get worse with physical and with mental activity. The caller's modifier
     * may carry a Column weight; the Box keeps that weight from collapsing the section inside the
     * lazy list, where the height is unbounded.
     */
    @Composable
    fun SymptomsSectionContent(modifier: Modifier = Modifier) {
        Box {
            Column(modifier = modifier) {
                // The weighted text fills the row, which pushes the picker to the trailing edge.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(R.string.ID_COMP_SYMPTOMS_WORSE_WITH_PHYSICAL_ACTIVITY),
                        modifier = Modifier.weight(1f)
                    )
                    // The picker is bound to the view model's field, so a selection here changes
                    // the shared state directly.
                    TriStateBooleanPicker(
                        vm.symptomsWorseWithPhysicalActivity,
                        R.string.ID_COMMON_AFFIRMATIVE_RESPONSE,
                        R.string.ID_COMMON_NEGATIVE_RESPONSE
                    )
                }
                MyDivider()
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(R.string.ID_COMP_SYMPTOMS_WORSE_WITH_MENTAL_ACTIVITY),
                        modifier = Modifier.weight(1f)
                    )
                    TriStateBooleanPicker(
                        vm.symptomsWorseWithMentalActivity,
                        R.string.ID_COMMON_AFFIRMATIVE_RESPONSE,
                        R.string.ID_COMMON_NEGATIVE_RESPONSE
                    )
                }
            }
        }
    }

    /**
     * The preview composes the full screen, so it depends on ServiceLocator.instance providing the
     * view model and skip manager.
     */
    @Preview
    @Composable
    fun AssessmentPartSymptomEvalPart3View_Preview() {
        View()
    }
}
