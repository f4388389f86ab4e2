/*
 * Renders the Glasgow Coma Scale step of a SCAT6 assessment as a Compose screen, listing every
 * eye, verbal and motor response option as a tappable row that shows its description, its score
 * and a check mark on the current choice. Taps go to the view model's selection handlers. The
 * screen reads the chosen responses and the total score back from the view model's LiveData, so it
 * recomposes whenever new values are posted. The initializer hands the base class this screen's
 * composable and view model, and registers the part with the shared skip-module manager. Sections
 * are enabled only while the view model's skipModule value is false.
 */
package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData

import nz.co.lorrovik.app.R
import nz.co.lorrovik.datasource.json.Assessment
import nz.co.lorrovik.datasource.json.AssessmentScat6
import nz.co.lorrovik.hitiq.helpers.Logger
import nz.co.lorrovik.hitiq.helpers.Scat6Color
import nz.co.lorrovik.hitiq.view.ComposeAssessmentPartBase
import nz.co.lorrovik.hitiq.view.ContinueToNextView
import nz.co.lorrovik.hitiq.view.components.DividerContentView
import nz.co.lorrovik.hitiq.view.components.MyDivider
import nz.co.lorrovik.hitiq.view.components.Section
import nz.co.lorrovik.hitiq.view.components.SkipModuleToggle
import nz.co.lorrovik.hitiq.viewmodel.ServiceLocator
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartGlasgowComaScaleViewModel
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartGlasgowComaScaleViewModel.EyeResponse
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartGlasgowComaScaleViewModel.GlasgowComaScaleResponse
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartGlasgowComaScaleViewModel.MotorResponse
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartGlasgowComaScaleViewModel.VerbalResponse

class AssessmentPartGlasgowComaScaleView : ComposeAssessmentPartBase() {
    private val TAG = javaClass.simpleName

    /**
     * Held with its concrete type so the GCS-specific LiveData and selection handlers can be
     * reached directly; the same instance is then assigned to the base class's viewModel.
     */
    val vm = AssessmentPartGlasgowComaScaleViewModel()

    init {
        view = { View() }
        viewModel = vm
        // Runs once per constructed instance, at construction time, before any composition
        // happens.
        ServiceLocator.getInstance().sharedSkipModuleManager.addAssessmentPart(getAssessmentPart())
    }

    /**
     * The single source of the part id, used both for registration and for the skip toggle, so the
     * two always name the same part.
     */
    private fun getAssessmentPart() = AssessmentScat6.AssessmentPartId.GLASGOW_COMA_SCALE

    @Composable
    fun View() {
        BaseView()
        Column(
            modifier = Modifier.fillMaxSize().padding(0.dp, 0.dp)
        ) {
            // Top Section: LazyColumn with a Section for each response category
            LazyColumn(modifier = Modifier.fillMaxSize().weight(1f).padding(start = 12.dp, end = 12.dp)) {
                // Enum declaration order sets the on-screen order of the rows and drives the
                // last-row check for dividers below.
                val eyeResponseItems = EyeResponse.values()
                val verbalResponseItems = VerbalResponse.values()
                val motorResponseItems = MotorResponse.values()

                // All three sections share one lazy item, so they are composed and scrolled
                // together as a single block rather than lazily row by row.
                item {
                    Section(
                        header = stringResource(R.string.ID_GLASGOW_COMA_SCALE_EYE_LABEL),
                        isEnabled = !viewModel.skipModule.value
                    ) {
                        // Observe the selected eye response from LiveData
                        val eyeResponse by vm.eyeResponse.observeAsState()

                        // Render Eye Response Items
                        eyeResponseItems.forEachIndexed { index, item ->
                            GlasgowComaScaleResponseRow(
                                option = item,
                                selectedResponse = eyeResponse,
                                onOptionSelected = vm::onEyeResponseSelected
                            )

                            // Add a divider between items, except after the last one
                            if (index < eyeResponseItems.size - 1) {
                                // The index check puts dividers only between rows: an enum with
                                // four values gets three dividers, after indices 0, 1 and 2.
                                MyDivider()
                            }
                        }
                        // Observes the same LiveData a second time, only to write a debug log line
                        // each time the selected value changes.
                        LogStateChanges(vm.eyeResponse) { "Eye Response changed to: ${it?.name}: ${it?.score}" }
                    }

                    Section(
                        header = stringResource(R.string.ID_GLASGOW_COMA_SCALE_VERBAL_LABEL),
                        isEnabled = !viewModel.skipModule.value
                    ) {
                        // Observe the selected verbal response from LiveData
                        val verbalResponse by vm.verbalResponse.observeAsState()

                        // Render Verbal Response Items
                        verbalResponseItems.forEachIndexed { index, item ->
                            GlasgowComaScaleResponseRow(
                                option = item,
                                selectedResponse = verbalResponse,
                                onOptionSelected = vm::onVerbalResponseSelected
                            )

                            // Add a divider between items, except after the last one
                            if (index < verbalResponseItems.size - 1) {
                                MyDivider()
                            }
                        }
                        // Same pattern as the eye section: one row per enum value, dividers only
                        // between rows, and a log line on each change.
                        LogStateChanges(vm.verbalResponse) { "Verbal Response changed to: ${it?.name}: ${it?.score}" }
                    }

                    Section(
                        header = stringResource(R.string.ID_GLASGOW_COMA_SCALE_MOTOR_LABEL),
                        isEnabled = !viewModel.skipModule.value
                    ) {
                        // Observe the selected motor response from LiveData
                        val motorResponse by vm.motorResponse.observeAsState()

                        // Render Motor Response Items
                        motorResponseItems.forEachIndexed { index, item ->
                            GlasgowComaScaleResponseRow(
                                option = item,
                                selectedResponse = motorResponse,
                                onOptionSelected = vm::onMotorResponseSelected
                            )

                            // Add a divider between items, except after the last one
                            if (index < motorResponseItems.size - 1) {
                                MyDivider()
                            }
                        }
                        // Same pattern again, with motor responses and their handler.
                        LogStateChanges(vm.motorResponse) { "Motor Response changed to: ${it?.name}: ${it?.score}" }
                    }
                    Spacer(modifier = Modifier.weight(1f))
                }
            }

            // Divider and extra bits at the bottom
            DividerContentView {
                // Null until the view model posts a total, and the Text below shows "0" in that
                // case.
                val gcsScore by vm.gcsScore.observeAsState()
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    modifier = Modifier.fillMaxWidth().padding(32.dp, 16.dp, 32.dp, 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(stringResource(R.string.ID_GLASGOW_COMA_SCALE_SCORE))
                    // The weighted spacer pushes the score to the row's right edge.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        gcsScore?.toString() ?: "0",
                        color = Scat6Color.PRIMARY_BLUE,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            SkipModuleToggle(vm, getAssessmentPart(), "")
            // Passes the base view model to the shared continue control.
            ContinueToNextView(1, viewModel)
        }
    }

    /**
     * A row counts as selected when its option equals selectedResponse. If selectedResponse is
     * null, no row shows a check.
     */
    @Composable
    fun GlasgowComaScaleResponseRow(option: GlasgowComaScaleResponse, selectedResponse: GlasgowComaScaleResponse?, onOptionSelected: (GlasgowComaScaleResponse) -> Unit) {
        val primaryBlue = Scat6Color.PRIMARY_BLUE

        // clickable comes before padding, so the padded area around the text also reacts to taps.
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onOptionSelected(option) }.padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Description Text
            Text(option.localizedDescription)
            // Fills the free width, keeping every score and check icon lined up at the right edge,
            // whatever the description length.
            Spacer(modifier = Modifier.weight(1f))

            // Score Text
            Text(
                option.score.toString(),
                modifier = Modifier.align(Alignment.CenterVertically),
                color = primaryBlue
            )

            // Fixed gap between the score and the check icon.
            Spacer(modifier = Modifier.width(12.dp))

            // Checkmark Icon
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null, // Provide a description if needed for accessibility
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = if(option == selectedResponse) primaryBlue else Color.Transparent
            )
        }
    }

    /**
     * LaunchedEffect is keyed on the observed value, so it logs once when it first enters
     * composition, with the current value or null, and again only when a different value arrives.
     * Reposting an equal value leaves the key unchanged and logs nothing.
     */
    @Composable
    fun <T> LogStateChanges(liveData: LiveData<T>, logMessage: (T?) -> String) {
        val value by liveData.observeAsState() // Observe the LiveData value in Compose

        LaunchedEffect(value) {
            Logger.d(TAG, logMessage(value)) // Logs when value changes
        }
    }

    /**
     * The assessment argument is not passed on. Population relies entirely on the view model's own
     * populateAssessment.
     */
    override fun populateAssessmentData(assessment: Assessment?) {
        viewModel.populateAssessment()
    }

    /**
     * The preview renders the full screen through this instance's own view model.
     */
    @Preview(showBackground = true)
    @Composable
    fun AssessmentScreenPreview() {
        View()
    }
}
