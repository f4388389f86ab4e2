/*
 * Shows the walking-error step of a balance exam as a scrolling list of yes/no questions, followed
 * by a notes section, a skip-module toggle and a continue control. In `init` the class hands its
 * composable and view model to the base class and registers its part id with the shared
 * skip-module manager. Each question's answer is held in the view model's question list and edited
 * through a three-state picker. Every change to an answer is logged.
 */
package nz.co.lorrovik.hitiq.view.scat6

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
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
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartBalanceStanceExaminationViewModel

class AssessmentPartBalanceExamWalkingErrorView: ComposeAssessmentPartBase() {
    /**
     * The simple name of the runtime class, used as the log tag.
     */
    private val TAG = this.javaClass.simpleName
    /**
     * One view model per view instance; `init` also stores it as the base class's `viewModel`, so
     * both names refer to the same object.
     */
    private val vm: AssessmentPartBalanceStanceExaminationViewModel = AssessmentPartBalanceStanceExaminationViewModel()

    init {
        view = {
            View()
        }
        viewModel = vm
        // Registering at construction puts this part id in the shared manager before the skip
        // toggle below refers to it.
        ServiceLocator.getInstance().sharedSkipModuleManager.addAssessmentPart(assessmentPart)
    }

    /**
     * A getter with no backing field, so `init` can read it even though it is declared later.
     */
    private val assessmentPart
        get() = AssessmentScat6.AssessmentPartId.COORD_BALANCE_MBESS_WALKING_ERR

    @Composable
    fun View() {
        // The base class's content is composed before this column.
        BaseView()
        Column(
                modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 0.dp, vertical = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,

            ) {
                val textModifier = Modifier
                    .padding(8.dp)
                    .weight(1f)

        // Weighting the list makes it take only the height left after the skip toggle and continue
        // control, which stay below it.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .padding(start = 12.dp, end = 12.dp)
        ) {
            item {

                Section {

                    val questions =
                        vm.balanceAssessmentWalkingErrorQuestions
                    // The index is used only to decide where dividers go.
                    questions.forEachIndexed { index, checkmark ->
                         MyRow {
                            Text(
                                checkmark.localizedString(),
                                modifier = textModifier
                            )
                            MySpacer()
                            TriStateBooleanPicker(
                                checkmark.state,
                                R.string.ID_COMMON_AFFIRMATIVE_RESPONSE,
                                R.string.ID_COMMON_NEGATIVE_RESPONSE,
                            )
                        }
                        // Dividers go between questions only, so three questions give two
                        // dividers.
                        if (index < questions.size - 1) {
                            MyDivider()
                        }
                        // Keyed on the answer's value, so the effect logs once on first
                        // composition and again each time the answer changes.
                        LaunchedEffect(checkmark.state.value) {
                            Logger.d(TAG, "${checkmark.id}: ${checkmark.state}")
                        }
                    }
                }

                Section(stringResource(R.string.ID_BALANCE_ASSESSMENT_WALKING_ERROR_NOTES)) {
                }
            }
        }
                Section {
                    // The caller id is the same string passed to `ContinueToNextView` below.
                    SkipModuleToggle(
                        viewModel = vm,
                        assessmentPartId = assessmentPart,
                        callerId = "ID_BALANCE_EXAM_WALKING_ERROR"
                    )
                }
                // Uses the base class's `viewModel`, which `init` set to `vm`.
                ContinueToNextView(1, viewModel, "ID_BALANCE_EXAM_WALKING_ERROR")
            }
        }

        /**
         * Loading is passed on to the view model.
         */
        override fun populateAssessmentData(assessment: Assessment) {
            viewModel.populateAssessment()
        }


    //region Preview
    @Preview(
            showBackground = true,
            showSystemUi = true,
            device = Devices.PHONE,
            uiMode = UI_MODE_NIGHT_YES
    )
    /**
     * The preview composes the same `View()` that the base class shows.
     */
    @Composable
    fun AssessmentPartBalanceExamWalkingErrorView_Preview() {
        View()
    }
    //endregion
}
