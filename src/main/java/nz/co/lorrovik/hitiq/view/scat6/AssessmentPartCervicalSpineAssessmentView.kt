/*
 * Shows the cervical spine step of a SCAT6 assessment as a Compose screen: a fixed preamble, then
 * a scrolling list of yes/no questions from the view model, then a skip toggle and a continue
 * control. On construction the class sets up its base: it installs its composable as the view and
 * its view model as the shared viewModel. It also registers its part id with the shared
 * skip-module manager. Each question row hands that question's state holder to a tri-state picker.
 * The whole question section is disabled while the view model's skip flag is set.
 */
package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nz.co.lorrovik.app.R
import nz.co.lorrovik.datasource.json.Assessment
import nz.co.lorrovik.datasource.json.AssessmentScat6
import nz.co.lorrovik.hitiq.helpers.Logger
import nz.co.lorrovik.hitiq.model.localizedString
import nz.co.lorrovik.hitiq.view.ComposeAssessmentPartBase
import nz.co.lorrovik.hitiq.view.ContinueToNextView
import nz.co.lorrovik.hitiq.view.components.MyDivider
import nz.co.lorrovik.hitiq.view.components.MyRow
import nz.co.lorrovik.hitiq.view.components.MySpacer
import nz.co.lorrovik.hitiq.view.components.Section
import nz.co.lorrovik.hitiq.view.components.SkipModuleToggle
import nz.co.lorrovik.hitiq.view.components.TriStateBooleanPicker
import nz.co.lorrovik.hitiq.viewmodel.ServiceLocator
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartCervicalSpineAssessmentViewModel

class AssessmentPartCervicalSpineAssessmentView : ComposeAssessmentPartBase() {
    private val TAG = javaClass.simpleName
    private val vm =
            AssessmentPartCervicalSpineAssessmentViewModel()

    /**
     * assessmentPart is a getter with no backing field, so reading it here, before its
     * declaration, still returns the fixed cervical spine id rather than an uninitialised value.
     */
    init {
        view = { View() }
        viewModel = vm
        ServiceLocator.getInstance().sharedSkipModuleManager.addAssessmentPart(assessmentPart)
    }

    private val assessmentPart: AssessmentScat6.AssessmentPartId
        get() {
            return AssessmentScat6.AssessmentPartId.CERVICAL_SPINE_ASSESSMENT
        }

    @Composable
    fun View() {
        val SMALL_PADDING = 8.dp
        val MEDIUM_PADDING = 12.dp

        BaseView()

        Column(
                modifier =
                        Modifier.fillMaxSize()
                                .padding(horizontal = 0.dp, vertical = SMALL_PADDING * 0)
        ) {
            // Built once in the column's scope and reused for every question's text, so all
            // question labels share the same padding and weight.
            val modifier = Modifier.padding(SMALL_PADDING).weight(1.0f)
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(0.dp)
                        .background(Color.White),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            )
            {
                Text(
                    stringResource(id = R.string.ID_CERVICAL_SPINE_PREAMBLE),
                    modifier =
                    Modifier
                        .padding(24.dp)
                        .background(color = Color.White)
                )
            }
            // The weight makes the list take only the height left after the preamble and the
            // bottom controls are measured, so the toggle and continue control stay on screen
            // while the questions scroll.
            LazyColumn(
                modifier =
                Modifier
                    .fillMaxSize()
                    .weight(1.0f)
                    .padding(
                        start = MEDIUM_PADDING,
                        end = MEDIUM_PADDING
                    )

            ) {
                // All questions sit in one lazy item, so they are composed together as one block
                // rather than row by row.
                item {
                    Section(
                            isEnabled = !viewModel.skipModule.value
                    ) {
                        val checkmarks = vm.cervicalSpineQuestions
                        checkmarks.forEachIndexed(){
                            index, checkmark ->
                            MyRow {
                                Text(
                                    checkmark.localizedString(),
                                    modifier = modifier
                                )
                                MySpacer()
                                TriStateBooleanPicker(
                                    state = checkmark.state,
                                    affirmativeTextResourceId = R.string.ID_COMMON_AFFIRMATIVE_RESPONSE,
                                    negativeTextResourceId = R.string.ID_COMMON_NEGATIVE_RESPONSE
                                )
                            }
                            // Dividers go only between rows: with three questions, dividers follow
                            // indexes 0 and 1 but not 2.
                            if(index < checkmarks.size - 1) MyDivider()

                            // Keyed on the current answer, this effect logs once on first
                            // composition and again each time that question's value changes.
                            LaunchedEffect(checkmark.state.value) {
                                Logger.d(TAG, "${checkmark.id}: ${checkmark.state}")
                            }
                        }
                    }
                    Spacer(Modifier.weight(1.0f))
                }
            }
            // Uses the same part id that init registered with the skip-module manager, so the
            // toggle and the manager refer to the same step.
            SkipModuleToggle(vm, assessmentPart, "")
            ContinueToNextView(1, viewModel)
        }
    }

    /**
     * The passed assessment is not read here; filling the data is left entirely to the view
     * model's populateAssessment.
     */
    override fun populateAssessmentData(assessment: Assessment) {
        viewModel.populateAssessment()
    }

    /**
     * Calls the real View, so the preview shows the same layout and the same view-model state as
     * the running screen.
     */
    @Preview(showBackground = true)
    @Composable
    fun AssessmentScreenPreview() {
        View()
    }
}
