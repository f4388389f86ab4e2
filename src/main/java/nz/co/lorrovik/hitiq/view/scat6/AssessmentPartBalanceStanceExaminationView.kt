/*
 * Builds the Compose screen for the balance stance examination. It shows a scrolling list of
 * questions, each with a tri-state picker, followed by free-text fields for the testing surface
 * and the footwear; a skip toggle and a continue control sit below the list. When the class is
 * constructed it takes its view model from the ServiceLocator, sets View as its content and
 * registers its assessment part with the shared skip-module manager. The view model's skip flag
 * sets the enabled state of every section and text field, and it is also passed to the continue
 * step. Answers and notes live in the view model's state objects, so every edit is written
 * straight into it.
 */
package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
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

class AssessmentPartBalanceStanceExaminationView : ComposeAssessmentPartBase() {
    /**
     * Log tag taken from the runtime class's simple name.
     */
    private val TAG = this.javaClass.simpleName

    /**
     * Read from the ServiceLocator's shared property when the object is constructed; the base
     * class's viewModel is set to this same object in init.
     */
    val vm: AssessmentPartBalanceStanceExaminationViewModel = ServiceLocator.getInstance().sharedAssessmentPartBalanceStanceExaminationViewModel

    /**
     * Property initialisers and init blocks run in declaration order, so vm is already set here.
     * If this block moved above vm, viewModel would receive null.
     */
    init {
        this.view = { View() }
        this.viewModel = vm

        // Registers this part with the skip-module manager each time a view object is constructed.
        ServiceLocator.getInstance().sharedSkipModuleManager.addAssessmentPart(getAssessmentPart())
    }

    /**
     * Single source for the part id, used both for the registration in init and for the skip
     * toggle, so both refer to the same part.
     */
    private fun getAssessmentPart(): AssessmentScat6.AssessmentPartId {
        return AssessmentScat6.AssessmentPartId.COORD_BALANCE_MBESS
    }

    @Preview
    @Composable
    fun AssessmentPartBalanceStanceExaminationView_Preview() {
        View()
    }

    @Composable
    fun View() {
        BaseView()

        Column (
            modifier = Modifier
                .fillMaxSize(1.0f)
                .padding(
                    horizontal = 0.dp,
                    vertical = 0.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val textModifier = Modifier
                .padding(8.dp)
                .weight(1f)

            // weight(1f) gives the list all the height left over after the skip toggle and
            // continue control, so those two stay visible below the list while it scrolls.
            LazyColumn(modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 0.dp),
            )
            {
                // The whole content is one lazy item, so all questions and all three sections are
                // composed together rather than one row at a time.
                item {
                    Text(
                        text = stringResource(R.string.ID_BALANCE_ASSESSMENT_HEADING),
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth(),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Start
                    )

                    // When the module is skipped, all three sections are dimmed and locked, so no
                    // answers or notes can be entered.
                    Section(isEnabled = !viewModel.skipModule.value) {
                        val dataList = vm.balanceAssessmentQuestions
                        dataList.forEachIndexed { index, checkmark ->
                            MyRow {
                                Text(
                                    text = checkmark.localizedString(),
                                    modifier = textModifier
                                )
                                MySpacer()

                                // The picker receives the question's state object together with
                                // the left-foot and right-foot tested string ids.
                                TriStateBooleanPicker(
                                    checkmark.state,
                                    R.string.ID_BALANCE_ASSESSMENT_FOOT_TESTED_LEFT,
                                    R.string.ID_BALANCE_ASSESSMENT_FOOT_TESTED_RIGHT
                                )
                            }

                            // Draws dividers only between rows: with 3 questions, indexes 0 and 1
                            // get one and index 2 does not.
                            if (index < dataList.size - 1)
                                MyDivider()

                            // Log every change of the answer
                            LaunchedEffect(checkmark.state.value) {
                                // The effect is keyed on the answer's value, so it logs once on
                                // first composition and again after each change.
                                Logger.d(TAG, "${checkmark.id}: ${checkmark.state}")
                            }
                        }
                    }

                    Section(header = stringResource(R.string.ID_BALANCE_ASSESSMENT_TESTING_SURFACE_LABEL), isEnabled = !viewModel.skipModule.value) {
                        // Each keystroke is written back into the view model's state, and the
                        // field then recomposes with the new text.
                        OutlinedTextField(
                            value = vm.testingSurfaceNotes.value,
                            onValueChange = { vm.testingSurfaceNotes.value = it },
                            modifier = Modifier
                                .fillMaxWidth(),
                            enabled = !viewModel.skipModule.value,
                            readOnly = false,
                            label = { Text(stringResource(R.string.ID_BALANCE_ASSESSMENT_TESTING_SURFACE_LABEL)) }
                        )
                    }

                    Section(header = stringResource(R.string.ID_BALANCE_ASSESSMENT_FOOTWEAR_LABEL), isEnabled = !viewModel.skipModule.value) {
                        OutlinedTextField(
                            value = vm.testingFootwearNotes.value,
                            onValueChange = { vm.testingFootwearNotes.value = it },
                            modifier = Modifier
                                .fillMaxWidth(),
                            enabled = !viewModel.skipModule.value,
                            label = { Text(stringResource(R.string.ID_BALANCE_ASSESSMENT_FOOTWEAR_LABEL)) }
                        )
                    }

                }
            }

            // The literal key here matches the one passed to ContinueToNextView below.
            SkipModuleToggle(
                vm,
                getAssessmentPart(),
                "ID_BALANCE_EXAM"
            )

            // jumpToNext is evaluated on every recomposition with the current skip flag, so its
            // result follows the toggle.
            ContinueToNextView(viewModel.jumpToNext(8, viewModel.skipModule.value), viewModel, "ID_BALANCE_EXAM")
        }
    }

    /**
     * Ignores the assessment it is given and asks the view model to populate itself.
     */
    override fun populateAssessmentData(assessment: Assessment) {
        viewModel.populateAssessment()
    }
}
