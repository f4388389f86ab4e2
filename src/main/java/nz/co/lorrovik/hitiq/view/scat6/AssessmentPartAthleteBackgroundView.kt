/*
 * Renders the athlete background step of the SCAT6 assessment as a Compose screen backed by its
 * own view model. The initializer creates the view model, hands it and the View lambda to the base
 * class, and registers the ATHLETE_BACKGROUND part with the shared skip-module manager. View draws
 * a scrolling list of yes/no history questions and two free-text note fields, all bound to mutable
 * state in the view model, then the skip toggle and continue control below the list. When the
 * module is skipped, each section gets isEnabled false and both text fields are disabled.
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
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartAthleteBackgroundViewModel

class AssessmentPartAthleteBackgroundView() : ComposeAssessmentPartBase() {

    private val TAG = javaClass.simpleName
    /**
     * Kept with its concrete type so the question list and note fields can be reached; the
     * base-class viewModel holds this same instance.
     */
    private val vm : AssessmentPartAthleteBackgroundViewModel

    init {
        vm = AssessmentPartAthleteBackgroundViewModel()

        // The base class gets the View lambda and the view model here, so whatever it renders and
        // populates works against vm.
        view = { View() }
        viewModel = vm

        // assessmentPart is declared below this block, but it is a getter with no backing field,
        // so it already returns the enum constant here.
        with (ServiceLocator.getInstance().getSharedSkipModuleManager()) {
            addAssessmentPart(assessmentPart)
        }

    }
    private val assessmentPart: AssessmentScat6.AssessmentPartId
        get() = AssessmentScat6.AssessmentPartId.ATHLETE_BACKGROUND

    @Composable
    fun View() {

        BaseView()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(0.dp,0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // weight(1f) gives the list all height left over after the skip toggle and continue
            // control, which keeps those two pinned below it.
            val modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .padding(start = 12.dp, end = 12.dp)

            LazyColumn(modifier)
            {
                val rowModifier = Modifier.padding(8.dp).weight(1f)
                // All three sections sit in one lazy item, so they are composed together rather
                // than lazily one by one.
                item {
                    Section(stringResource(R.string.ID_ATHLETE_BG_HAS_ATHLETE_EVER_BEEN), isEnabled = !(viewModel.skipModule.value)) {

                        vm.athleteBackgroundQuestions.forEachIndexed { index, question ->
                            MyRow {
                                Text(question.localizedString(), modifier = rowModifier)
                                MySpacer()
                                TriStateBooleanPicker(question.state, R.string.ID_COMMON_AFFIRMATIVE_RESPONSE, R.string.ID_COMMON_NEGATIVE_RESPONSE)
                            }
                            // Dividers go only between questions: with three questions, indices 0
                            // and 1 get one and index 2 does not.
                            if (index < vm.athleteBackgroundQuestions.size - 1) {
                                MyDivider()
                            }
                            // Keyed on the answer's value, so this logs once on first composition
                            // and again each time that answer changes.
                            LaunchedEffect(question.state.value) {
                                Logger.d(TAG, "${question.id}: ${question.state}")
                            }
                        }
                    }
                    Section(stringResource(R.string.ID_COMMON_NOTES_LABEL), isEnabled = !(viewModel.skipModule.value)) {
                        // The field shows vm.clinicalNotes and writes every edit straight back to
                        // it, so the view model always holds the current text.
                        OutlinedTextField(
                            value         = vm.clinicalNotes.value,
                            onValueChange = { vm.clinicalNotes.value = it },
                            modifier      = Modifier.fillMaxWidth(),
                            enabled       = !(viewModel.skipModule.value),
                            label         = { Text(text = stringResource(R.string.ID_COMMON_NOTES_LOAD_PARAGRAPH)) },
                        )
                    }
                    Section(stringResource(R.string.ID_ATHLETE_BG_CURRENT_MEDICATIONS), isEnabled = !(viewModel.skipModule.value)) {
                        OutlinedTextField(
                            value         = vm.medicationsNotes.value,
                            onValueChange = { vm.medicationsNotes.value = it },
                            modifier      = Modifier.fillMaxWidth(),
                            enabled       = !(viewModel.skipModule.value),
                            label         = { Text(text = stringResource(R.string.ID_COMMON_NOTES_LOAD_PARAGRAPH)) },
                        )
                    }
                }
            }

            // Uses the same part id that was registered with the skip-module manager in the
            // initializer.
            SkipModuleToggle(vm, assessmentPart, "")

            ContinueToNextView(1, viewModel, "")

        }
    }


    @Preview
    @Composable
    fun AssessmentPartAthleteBackgroundView_Preview() {

        View()

    }

    override fun populateAssessmentData(assessment: Assessment) {
        // The assessment argument is not used; loading is left to the view model's
        // populateAssessment.
        viewModel.populateAssessment()
    }

}
