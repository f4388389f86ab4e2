/*
 * Shows the cognitive-domain score summary and asks whether the athlete is known to differ from
 * their normal self. The score rows read the orientation, immediate memory and concentration view
 * models that ServiceLocator shares, so the totals reflect what earlier parts stored there. The
 * answer to the Yes/No/Not applicable question goes to a decision view model owned by the view,
 * which the base class also receives as its viewModel. Construction wires the view and view model
 * into the base and registers the COGNITIVE_TOTALS part with the shared skip module manager. A
 * continue control at the bottom moves on by one part.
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
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import nz.co.lorrovik.app.R
import nz.co.lorrovik.datasource.json.Assessment
import nz.co.lorrovik.datasource.json.AssessmentScat6
import nz.co.lorrovik.hitiq.helpers.Scat6Color
import nz.co.lorrovik.hitiq.model.AthleteDifferentFromNormalSelf
import nz.co.lorrovik.hitiq.view.ComposeAssessmentPartBase
import nz.co.lorrovik.hitiq.view.ContinueToNextView
import nz.co.lorrovik.hitiq.view.components.MyDivider
import nz.co.lorrovik.hitiq.view.components.MyRow
import nz.co.lorrovik.hitiq.view.components.MySpacer
import nz.co.lorrovik.hitiq.view.components.OptionItem
import nz.co.lorrovik.hitiq.view.components.SingleChoiceSelection
import nz.co.lorrovik.hitiq.view.components.Section
import nz.co.lorrovik.hitiq.viewmodel.ServiceLocator
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartCognitiveConcentrationViewModel
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartCognitiveOrientationViewModel
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartDecisionViewModel
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartImmediateMemoryViewModel

class AssessmentPartTotalCognitiveScoreView() : ComposeAssessmentPartBase() {
    private val TAG = this.javaClass.simpleName

    /**
     * A new decision view model is made for each instance of this view. It holds the selected
     * answer, and init also assigns it to the base viewModel.
     */
    val vm = AssessmentPartDecisionViewModel()

    /**
     * These come from ServiceLocator rather than being created here, so the totals show the scores
     * recorded on the earlier cognitive parts.
     */
    val sharedAssessmentPartCognitiveOrientationViewModel: AssessmentPartCognitiveOrientationViewModel = ServiceLocator.instance.sharedAssessmentPartCognitiveOrientationViewModel
    val sharedAssessmentPartImmediateMemoryViewModel: AssessmentPartImmediateMemoryViewModel = ServiceLocator.instance.sharedAssessmentPartImmediateMemoryViewModel
    val sharedAssessmentPartCognitiveConcentrationViewModel: AssessmentPartCognitiveConcentrationViewModel = ServiceLocator.instance.sharedAssessmentPartCognitiveConcentrationViewModel


    /**
     * Gives the part id that init registers with the skip module manager.
     */
    private fun getAssessmentPart(): AssessmentScat6.AssessmentPartId {
        return AssessmentScat6.AssessmentPartId.COGNITIVE_TOTALS
    }

    /**
     * The base uses view and viewModel, so both are set during construction, before anything is
     * rendered. Registration also happens here, once for each instance created.
     */
    init {
        view = { View() }
        viewModel = vm
        ServiceLocator.instance.sharedSkipModuleManager.addAssessmentPart(getAssessmentPart())
    }

    @Composable
    fun View() {
        BaseView()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(0.dp, 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //Add all the controls here
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 0.dp)
            ) {
                // All content sits in one lazy item, so the score summary and the question scroll
                // together as a single block.
                item {

                    CognitiveScoreView(
                        sharedAssessmentPartCognitiveOrientationViewModel,
                        sharedAssessmentPartImmediateMemoryViewModel,
                        sharedAssessmentPartCognitiveConcentrationViewModel
                    )

                    // Each option pairs a localized label with the AthleteDifferentFromNormalSelf
                    // value that is stored when the user picks it.
                    val options = listOf(
                        OptionItem(
                            stringResource(id = R.string.ID_COMMON_AFFIRMATIVE_RESPONSE),
                            AthleteDifferentFromNormalSelf.YES
                        ),
                        OptionItem(
                            stringResource(id = R.string.ID_COMMON_NEGATIVE_RESPONSE),
                            AthleteDifferentFromNormalSelf.NO
                        ),
                        OptionItem(
                            stringResource(id = R.string.ID_COMMON_RESULT_NOT_APPLICABLE),
                            AthleteDifferentFromNormalSelf.NOT_APPLICABLE
                        )
                    )

                    Section {
                        Text(stringResource(R.string.ID_DECISION_TOTAL_COGNITIVE_SCORE_ATHLETE_KNOWN_PRIOR))

                        // The shown selection comes from vm.cogAthleteDifferentFromNormalSelf.
                        // Picking an option calls vm.setCognitiveScore, so the view model owns the
                        // answer.
                        SingleChoiceSelection(
                            options = options,
                            selectedOptionState = vm.cogAthleteDifferentFromNormalSelf,
                            onOptionSelected = { selectedOption ->
                                vm.setCognitiveScore(selectedOption)
                            })

                        Text(stringResource(R.string.ID_DECISION_TOTAL_COGNITIVE_SCORE_FOOTNOTE))
                    }
                }
            }

            // This control sits outside the LazyColumn, so it stays below the weighted list
            // instead of scrolling with it. It passes the base viewModel, which init set to vm.
            ContinueToNextView(
                numberToJump = 1,
                viewModel = viewModel,
                callerId = "ID_TOTAL_COGNITIVE_SCORE"
            )
        }
    }

    /**
     * The assessment argument is not read here. Filling the data is left entirely to the view
     * model's populateAssessment.
     */
    override fun populateAssessmentData(assessment: Assessment) {
        viewModel.populateAssessment()
    }

    @Composable
    fun AssessmentPartTotalCognitiveScoreView_Preview() {
        View()
    }

}

/**
 * Draws one summary row: the label on the left and the score formatted by
 * ID_COMMON_FORMATTED_N_OF_N on the right. For example, count 4 and totalCount 5 are passed as the
 * two format arguments. A 5dp spacer follows each row.
 */
@Composable
fun CognitiveRowTotalCount(text: String, count: Int, totalCount: Int) {
    MyRow {
        Text(text = text, modifier = Modifier.padding(start = 8.dp))
        MySpacer()
        val status = stringResource(R.string.ID_COMMON_FORMATTED_N_OF_N, count, totalCount)
        Text(
            text = status,
            modifier = Modifier.padding(end = 8.dp),
            color = Scat6Color.PRIMARY_BLUE,
            fontWeight = FontWeight.Bold
        )
    }
    Spacer(modifier = Modifier.padding(top = 5.dp))
}


/**
 * Draws five rows with maxima of 5, 30, 5, 10 and 50. The last maximum equals the sum of the four
 * domain maxima: 5 + 30 + 5 + 10 = 50.
 */
@Composable
fun CognitiveScoreView(
    orientationViewModel: AssessmentPartCognitiveOrientationViewModel,
    immediateMemoryViewModel: AssessmentPartImmediateMemoryViewModel,
    concentrationViewModel: AssessmentPartCognitiveConcentrationViewModel,
) {
    Section(stringResource(R.string.ID_DECISION_DOMAIN_COGNITIVE)) {
        // Concentration is the months-backwards score plus the digits-backwards score, both
        // collected as state. For example, months 1 and digits 3 give 4, shown against 5.
        val totalConcentrationScore = concentrationViewModel.totalMonthsBackwardsScore.collectAsState().value + concentrationViewModel.totalDigitsBackwardsScore.collectAsState().value
        val totalOrientationScore = orientationViewModel.orientationScore.value
        CognitiveRowTotalCount(
            stringResource(R.string.ID_DECISION_ORIENTATION),
            totalOrientationScore,
            5
        )
        MyDivider()

        CognitiveRowTotalCount(
            stringResource(R.string.ID_DECISION_IMMEDIATE_MEMORY),
            immediateMemoryViewModel.totalImmediateMemoryScore.value,
            30
        )
        MyDivider()

        CognitiveRowTotalCount(
            stringResource(R.string.ID_DECISION_CONCENTRATION),
            totalConcentrationScore,
            5
        )
        MyDivider()

        CognitiveRowTotalCount(
            stringResource(R.string.ID_DECISION_DELAYED_RECALL),
            immediateMemoryViewModel.totalDelayedRecallScore.value,
            10
        )
        MyDivider()

        // The grand total adds orientation, immediate memory, delayed recall, digits backwards and
        // months backwards. For example, 5 + 24 + 7 + 3 + 1 gives 40, shown against 50.
        val grandTotalScore =
            totalOrientationScore + immediateMemoryViewModel.totalImmediateMemoryScore.value + immediateMemoryViewModel.totalDelayedRecallScore.value + concentrationViewModel.totalDigitsBackwardsScore.value + concentrationViewModel.totalMonthsBackwardsScore.collectAsState().value
        CognitiveRowTotalCount(
            stringResource(R.string.ID_DECISION_COGNITIVE_TOTAL_SCORE),
            grandTotalScore,
            50
        )
    }
}
