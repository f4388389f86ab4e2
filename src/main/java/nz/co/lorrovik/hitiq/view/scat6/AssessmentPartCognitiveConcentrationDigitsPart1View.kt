/*
 * Draws the backwards-digits screen of the SCAT6 cognitive concentration part as a Compose view.
 * The screen has a scrolling instruction list, a divider row showing the running digits score, a
 * skip toggle and a continue control. The view and the score row both read one view model taken
 * from the service locator, which the init block also hands to the base class as viewModel. On
 * construction, the class registers its part id with the skip manager.
 */
package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import nz.co.lorrovik.app.R
import nz.co.lorrovik.datasource.json.Assessment
import nz.co.lorrovik.datasource.json.AssessmentScat6
import nz.co.lorrovik.hitiq.view.ComposeAssessmentPartBase
import nz.co.lorrovik.hitiq.view.ContinueToNextView
import nz.co.lorrovik.hitiq.view.components.DividerContentView
import nz.co.lorrovik.hitiq.view.components.SkipModuleToggle
import nz.co.lorrovik.hitiq.view.components.UserInstructionView
import nz.co.lorrovik.hitiq.viewmodel.ServiceLocator
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartCognitiveConcentrationViewModel
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.text.font.FontWeight
import nz.co.lorrovik.hitiq.helpers.Scat6Color

class AssessmentPartCognitiveConcentrationDigitsPart1View : ComposeAssessmentPartBase() {

    private val TAG: String = this.javaClass.simpleName
    /**
     * The view model is fetched from the service locator rather than built here, so its state is
     * whatever other code has already stored in that instance.
     */
    private val vm: AssessmentPartCognitiveConcentrationViewModel = ServiceLocator.getInstance().sharedAssessmentPartCognitiveConcentrationViewModel

    init {
        view = { View() }
        viewModel = vm

        // register module with skip manager
        ServiceLocator.getInstance().sharedSkipModuleManager.addAssessmentPart(assessmentPart)
    }

    /**
     * This is a getter with no backing field, so init can call it even though it is declared
     * later; a plain stored property here would still be null when init reads it.
     */
    private val assessmentPart: AssessmentScat6.AssessmentPartId
        get() = AssessmentScat6.AssessmentPartId.COGNITIVE_REVERSE_DIGITS

    @Composable
    fun View() {
        BaseView()

        val modifierColumn = Modifier
            .fillMaxSize()
            .padding(horizontal = 0.dp, vertical = 0.dp)

        Column(modifier = modifierColumn, Arrangement.Top, Alignment.Start) {
            // weight(1f) gives the instruction list only the height left after the divider, toggle
            // and continue rows, which keeps those rows at the bottom.
            LazyColumn(Modifier.fillMaxSize().weight(1f).padding(start = 12.dp, end = 12.dp)) {
                item { UserInstructionView(text = stringResource(R.string.ID_DIGITS_BACKWARDS_INSTRUCTIONS)) }
            }

            DividerContentView {
                DigitsDividerContentView(vm)
            }

            SkipModuleToggle(vm, assessmentPart, "ID_COGNITIVE_DIGITS_1")
            // skipModule.value is read during composition and passed to jumpToNext with 2. The id
            // string matches the skip toggle's id above.
            ContinueToNextView(viewModel.jumpToNext(2, viewModel.skipModule.value), viewModel, "ID_COGNITIVE_DIGITS_1")
        }
    }

    override fun populateAssessmentData(assessment: Assessment) {
        viewModel.populateAssessment()
    }

    @Composable
    fun AssessmentPartCognitiveConcentrationDigitsPart1View_Preview() {
        View()
    }
}

@Composable
fun DigitsDividerContentView(viewModel: AssessmentPartCognitiveConcentrationViewModel) {
    val modifierLayout = Modifier
        .fillMaxWidth()
        .padding(start = 32.dp, top = 16.dp, end = 32.dp, bottom = 16.dp)

    Row(modifierLayout, Arrangement.Start, Alignment.Top) {
        Text(stringResource(id = R.string.ID_DIGITS_BACKWARDS_TOTAL_SCORE))
        Spacer(Modifier.weight(1f))
        // The view model holds a composable lambda, and invoking value() draws it between the
        // spacer and the score text.
        viewModel.cogDigitsReverseSummaryView.value()
        // collectAsState recomposes this text whenever the total changes. The total is formatted
        // against a fixed 4, so a total of 3 fills the resource with 3 and 4.
        Text(
            stringResource(id = R.string.ID_COMMON_FORMATTED_N_OF_N, viewModel.totalDigitsBackwardsScore.collectAsState().value, 4),
            color = Scat6Color.PRIMARY_BLUE,
            fontWeight = FontWeight.Bold)
    }
}
