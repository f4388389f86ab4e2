/*
 * Renders one assessment part as a Compose screen. The screen holds a scrolling list of tri-state
 * yes/no eye-movement checks with a notes field, then a skip toggle and a continue control. At
 * construction the class hands its composable and view model to the base class and registers its
 * part id with the shared skip-module manager. Check states and notes live in the view model, so
 * the screen only reads and writes them.
 */
package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartCoordOcularMotorViewModel

class AssessmentPartCoordOcularMotorView : ComposeAssessmentPartBase() {
    private val TAG = this.javaClass.simpleName
    val vm = AssessmentPartCoordOcularMotorViewModel()

    /**
     * Runs on every construction, so each new instance registers the same part id with the shared
     * manager again.
     */
    init {
        super.view = { View() }
        viewModel = vm
        ServiceLocator.getInstance().getSharedSkipModuleManager().addAssessmentPart(getAssessmentPart())
    }

    /**
     * One fixed id feeds both the registration in init and the skip toggle, which keeps the two
     * referring to the same part.
     */
    private fun getAssessmentPart(): AssessmentScat6.AssessmentPartId {
        return AssessmentScat6.AssessmentPartId.COORD_OCULAR_MOTOR
    }

    @Composable
    fun View() {
            BaseView()

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 0.dp, vertical = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Created once and reused for every check label, giving each label padding and a
                // weight of 1 inside its row.
                val textModifier = Modifier
                    .padding(8.dp)
                    .weight(1f)

                // The weight lets the list take only the height left over, so the skip toggle and
                // continue control below stay visible.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .padding(start = 12.dp, end = 12.dp)
                ) {
                    item {
                        // Turning skip on disables the whole section, and the notes field is also
                        // disabled through its own enabled flag.
                        Section(
                            isEnabled = !viewModel.skipModule.value
                        ) {
                            vm.ocularCheckmarks.forEachIndexed { index, it ->
                                MyRow {
                                    Text(it.localizedString(), textModifier)
                                    MySpacer()
                                    TriStateBooleanPicker(
                                        it.state,
                                        R.string.ID_COMMON_AFFIRMATIVE_RESPONSE,
                                        R.string.ID_COMMON_NEGATIVE_RESPONSE
                                    )
                                }
                                // Dividers go only between rows, so three checks produce two
                                // dividers and none follows the last one.
                                if (index < vm.ocularCheckmarks.size - 1) {
                                    MyDivider()
                                }

                                // Keyed on the state value, so it logs once on first composition
                                // and again each time that check's answer changes.
                                LaunchedEffect(it.state.value) {
                                    Logger.d(TAG, "${it.id}: ${it.state}")
                                }
                            }

                            // The cast requires the notes value to hold a String, or composition
                            // throws, and every keystroke is written straight back to the view
                            // model.
                            OutlinedTextField(
                                value = (vm.eyeMovementsNotes.value as String),
                                onValueChange = { vm.eyeMovementsNotes.value = it },
                                modifier = Modifier.fillMaxWidth(),
                                enabled = !viewModel.skipModule.value,
                                label = { Text("Notes") }
                            )
                        }

                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
                SkipModuleToggle(vm, getAssessmentPart(), "")

                ContinueToNextView(1, viewModel)
            }
    }
    /**
     * The passed assessment is ignored, because the view model fills its own state.
     */
    override fun populateAssessmentData(assessment: Assessment?) {
        viewModel.populateAssessment()
    }

    @Preview(name = "Default")
    @Composable
    fun AssessmentScreenPreview() { View() }

}
