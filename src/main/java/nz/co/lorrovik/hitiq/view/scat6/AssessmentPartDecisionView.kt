/*
 * Shows the SCAT6 healthcare-professional decision step. It first lists scores read from the view
 * models of earlier parts (symptom count and severity, cognition, fastest tandem gait times), then
 * asks for a neurological exam result and, unless the assessment is a baseline, a concussion
 * diagnosis. The class hands its composable and its own view model to the base class in init, and
 * registers the part with the shared skip module manager. The earlier parts' view models come from
 * the ServiceLocator singleton, so the figures shown are whatever those parts currently hold. The
 * top-level ViewItemContent builds the list from the class's public fields and row helpers, and
 * sends each selection back through a view model setter.
 */
package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import nz.co.lorrovik.datasource.json.Assessment
import nz.co.lorrovik.datasource.json.AssessmentScat6
import nz.co.lorrovik.hitiq.helpers.Scat6Color
import nz.co.lorrovik.hitiq.view.ComposeAssessmentPartBase
import nz.co.lorrovik.app.R
import nz.co.lorrovik.hitiq.model.ConcussionDiagnosed
import nz.co.lorrovik.hitiq.model.NeuroLogicalExam
import nz.co.lorrovik.hitiq.view.ContinueToNextView
import nz.co.lorrovik.hitiq.view.components.MyDivider
import nz.co.lorrovik.hitiq.view.components.OptionItem
import nz.co.lorrovik.hitiq.view.components.Section
import nz.co.lorrovik.hitiq.view.components.SingleChoiceSelection
import nz.co.lorrovik.hitiq.view.components.MyRow
import nz.co.lorrovik.hitiq.view.components.MySpacer
import nz.co.lorrovik.hitiq.viewmodel.ServiceLocator
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartDecisionViewModel

class AssessmentPartDecisionView : ComposeAssessmentPartBase() {

    private val TAG = javaClass.simpleName

    /**
     * Created for each view instance and stored in the base's viewModel in init; ViewItemContent
     * later casts viewModel back to this type.
     */
    private val vm = AssessmentPartDecisionViewModel()

    /**
     * These shared view models are public so the top-level ViewItemContent can read them. Each is
     * looked up once, when the view is built, so the screen uses the same instances the earlier
     * parts filled in.
     */
    val sharedAssessmentPartSymptomEvalViewModel =
        ServiceLocator.getInstance().sharedAssessmentPartSymptomEvalViewModel

    val sharedAssessmentPartBalanceStanceExaminationViewModel =
        ServiceLocator.getInstance().sharedAssessmentPartBalanceStanceExaminationViewModel

    val sharedAssessmentPartTandemGaitViewModel =
        ServiceLocator.getInstance().sharedAssessmentPartTandemGaitViewModel

    val sharedAssessmentPartCognitiveOrientationViewModel =
        ServiceLocator.getInstance().sharedAssessmentPartCognitiveOrientationViewModel

    val sharedAssessmentPartImmediateMemoryViewModel =
        ServiceLocator.getInstance().sharedAssessmentPartImmediateMemoryViewModel

    val sharedAssessmentPartCognitiveConcentrationViewModel =
        ServiceLocator.getInstance().sharedAssessmentPartCognitiveConcentrationViewModel

    /**
     * assessmentPart is a getter with no backing field, so reading it here, above its declaration,
     * still gives HCP_DECISION rather than null.
     */
    init {
        view = { View() }
        viewModel = vm
        ServiceLocator.getInstance().sharedSkipModuleManager.addAssessmentPart(assessmentPart)
    }

    private val assessmentPart: AssessmentScat6.AssessmentPartId
        get() {
            return AssessmentScat6.AssessmentPartId.HCP_DECISION
        }

    @Composable
    fun View() {
        BaseView()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = 0.dp,
                    vertical = 0.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) lets the list take only the height left after ContinueToNextView, so the
            // continue control stays on screen below the list.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .padding(start = 12.dp, end = 12.dp)
            ) {
                // All content sits in a single lazy item, so every section is composed together
                // rather than row by row.
                item { ViewItemContent(this@AssessmentPartDecisionView) }
            }
            // Moves on by one part; "ID_DECISION" names the part to the view model.
            ContinueToNextView(numberToJump = 1, viewModel = viewModel, callerId = "ID_DECISION")
        }
    }

    /**
     * The given assessment is not read; the view model fills itself.
     */
    override fun populateAssessmentData(assessment: Assessment) {
        viewModel.populateAssessment()
    }

    /**
     * Draws a "count of total" row, with the label on the left and the formatted pair on the
     * right, and then a 5dp gap.
     */
    @Composable
    fun DecisionRowTotalCount(text: String, count: Int, totalCount: Int) {
        MyRow { DecisionRowTotalCountRow(text, count, totalCount) }
        Spacer(modifier = Modifier.padding(top = 5.dp))
    }

    @Composable
    fun DecisionRowFastestCount(text: String, count: Float) {
        MyRow {
            Text(
                text = text,
                modifier = Modifier.padding(start = 8.dp)
            )
            MySpacer()
            // abs drops any sign before formatting, so -12.34 is shown as "12.3s".
            Text(
                text = "${abs(count).format()}s",
                modifier = Modifier.padding(end = 8.dp),
                color = Scat6Color.PRIMARY_BLUE,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(modifier = Modifier.padding(top = 5.dp))
    }

    /**
     * No locale is given, so the device default locale applies, and the decimal separator can show
     * as a comma, as in "12,3".
     */
    fun Float.format(): String {
        return String.format("%.1f", this);
    }

    @Preview(
        showBackground = true,
        heightDp = 640,
        widthDp = 320
    )
    @Composable
    fun AssessmentPartDecisionView_Preview() {
        View()
    }
}

/**
 * The totals the decision rests on (symptoms, cognition, tandem gait), then the neurological exam
 * and, except on a baseline, the diagnosis.
 */
@Composable
fun ViewItemContent(view: AssessmentPartDecisionView) {
    // This cast depends on init having stored an AssessmentPartDecisionViewModel in viewModel.
    val vm = view.viewModel as AssessmentPartDecisionViewModel
    val symptoms = view.sharedAssessmentPartSymptomEvalViewModel
    val tandemGait = view.sharedAssessmentPartTandemGaitViewModel

    Section {
        // The second argument is the symptom count from the shared view model; the fixed 22 and
        // 132 are shown only as the "of" figure after it.
        view.DecisionRowTotalCount(stringResource(R.string.ID_SYMPTOMS_NUMBER_OF_SYMPTOMS), symptoms.totalSymptomsCount, 22)
        MyDivider()
        view.DecisionRowTotalCount(stringResource(R.string.ID_SYMPTOMS_SEVERITY_SCORE), symptoms.totalSymptomsSeverity, 132)
    }
    CognitiveScoreView(
        view.sharedAssessmentPartCognitiveOrientationViewModel,
        view.sharedAssessmentPartImmediateMemoryViewModel,
        view.sharedAssessmentPartCognitiveConcentrationViewModel
    )
    Section {
        // Both times go through DecisionRowFastestCount, so any negative stored value appears as a
        // positive number of seconds.
        view.DecisionRowFastestCount(stringResource(R.string.ID_BALANCE_TANDEM_GAIT_FASTEST), tandemGait.fastestTrialTime.value)
        MyDivider()
        view.DecisionRowFastestCount(stringResource(R.string.ID_BALANCE_TANDEM_GAIT_DUAL_TASK_HEADER), tandemGait.dualTaskFastestTrialTime.value)
    }
    Section(stringResource(R.string.ID_DECISION_NEUROLOGICAL_EXAM)) {
        // The highlighted option is read from the view model's state, and a tap calls
        // setNeuroLogicalExam with the matching enum value.
        SingleChoiceSelection(
            options = listOf(
                OptionItem(stringResource(R.string.ID_DECISION_NEUROLOGICAL_EXAM_NORMAL), NeuroLogicalExam.NORMAL),
                OptionItem(stringResource(R.string.ID_DECISION_NEUROLOGICAL_EXAM_ABNORMAL), NeuroLogicalExam.ABNORMAL)
            ),
            selectedOptionState = vm.decisionDomainNeuro,
            onOptionSelected = vm::setNeuroLogicalExam
        )
    }
    // On a baseline the whole diagnosis section is left out, so no diagnosis can be picked there.
    if (!vm.isBaseline) {
        Section(stringResource(R.string.ID_DECISION_CONCUSSION_DIAGNOSED)) {
            SingleChoiceSelection(
                options = listOf(
                    OptionItem(stringResource(R.string.ID_COMMON_AFFIRMATIVE_RESPONSE), ConcussionDiagnosed.YES),
                    OptionItem(stringResource(R.string.ID_COMMON_NEGATIVE_RESPONSE), ConcussionDiagnosed.NO),
                    OptionItem(stringResource(R.string.ID_DECISION_CONCUSSION_DEFERRED), ConcussionDiagnosed.DEFERRED)
                ),
                selectedOptionState = vm.decisionConcussionDiagnosed,
                onOptionSelected = vm::setConcussionDiagnosed
            )
        }
    }
}

/**
 * Emits only the two texts and the spacer; it is called inside MyRow, which sets how they are
 * arranged.
 */
@Composable
private fun DecisionRowTotalCountRow(text: String, count: Int, totalCount: Int) {
    Text(text = text, modifier = Modifier.padding(start = 8.dp))
    MySpacer()
    Text(
        text = stringResource(R.string.ID_COMMON_FORMATTED_N_OF_N, count, totalCount),
        modifier = Modifier.padding(end = 8.dp),
        color = Scat6Color.PRIMARY_BLUE,
        fontWeight = FontWeight.Bold
    )
}
