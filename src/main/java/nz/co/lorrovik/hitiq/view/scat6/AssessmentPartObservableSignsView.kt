/*
 * A Compose screen for the observable-signs part of a SCAT6 assessment. It shows two sections, and
 * each row pairs a localized label with a tri-state yes/no picker bound to that item's state. A
 * skip toggle and a continue control sit below them. During init the class hands its composable
 * and view model to the base class and registers its part id with the shared skip-module manager.
 * Both sections take the inverse of the view model's skipModule flag, and loading assessment data
 * is delegated to the view model.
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
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartObservableSignsViewModel

class AssessmentPartObservableSignsView : ComposeAssessmentPartBase() {

    @Suppress("PrivatePropertyName")
    private val TAG = javaClass.simpleName

    /**
     * One view model instance serves both roles: View reads the item lists through vm and the skip
     * flag through the inherited viewModel, which init points at the same object.
     */
    private val vm = AssessmentPartObservableSignsViewModel()
    init {
        // The base class renders this lambda, so the screen's content is whatever View composes.
        view = { View() }
        viewModel = vm
        // This reads assessmentPart before its declaration, which works because it is a getter
        // without a backing field and always returns the enum constant.
        ServiceLocator.getInstance().sharedSkipModuleManager.addAssessmentPart(assessmentPart)
    }

    private val assessmentPart get() =
        AssessmentScat6.AssessmentPartId.OBSERVABLE_SIGNS

    @Composable
    fun View() {
        BaseView()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 0.dp, vertical = 0.dp)
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // One modifier instance is reused for every label in both sections, giving each label
            // 8dp padding.
            val textModifier = Modifier
                .padding(8.dp)
                .weight(1.0f)
            // The weight lets the list take the height left after the skip toggle and continue
            // control, which keeps those two pinned below the scrolling content.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1F)
                    .padding(
                        start = 12.dp,
                        end = 12.dp
                    )
            ) {
                // Both sections live in a single lazy item, so all their rows are composed
                // together rather than one by one as they scroll into view.
                item {
                    // The third argument is true only while the module is not being skipped.
                    Section(
                        stringResource(R.string.ID_OBSERVABLE_SIGNS_SECTION_HEADER_OBSERVATION),
                        null,
                        !viewModel.skipModule.value
                    ) {
                        vm.observableSignsObservation.let { list ->
                            list.forEachIndexed { index, it ->
                                MyRow {
                                    Text(it.localizedString(), modifier = textModifier)
                                    MySpacer()
                                    TriStateBooleanPicker(
                                        it.state,
                                        R.string.ID_COMMON_AFFIRMATIVE_RESPONSE,
                                        R.string.ID_COMMON_NEGATIVE_RESPONSE
                                    )
                                }
                                // Dividers go only between rows: with three items, dividers follow
                                // indices 0 and 1 but not 2.
                                if (index < list.size - 1) {
                                    MyDivider()
                                }
                                // Keyed on the current state value, this logs once on first
                                // composition and again each time the picker changes that item.
                                LaunchedEffect(it.state.value) {
                                    Logger.d(TAG, "${it.id}: ${it.state}")
                                }
                            }
                        }
                    }
                    Section(
                        stringResource(R.string.ID_OBSERVABLE_SIGNS_SECTION_HEADER_OBSERVED_SIGNS),
                        null,
                        !viewModel.skipModule.value
                    ) {
                        // This repeats the observation section's row, divider and logging pattern
                        // for the observed-signs checklist.
                        vm.observableSignsCheckmarks.let { list ->
                            list.forEachIndexed { index, it ->
                                MyRow {
                                    Text(it.localizedString(), modifier = textModifier)
                                    MySpacer()
                                    TriStateBooleanPicker(
                                        it.state,
                                        R.string.ID_COMMON_AFFIRMATIVE_RESPONSE,
                                        R.string.ID_COMMON_NEGATIVE_RESPONSE
                                    )
                                }
                                if (index < list.size - 1) {
                                    MyDivider()
                                }
                                LaunchedEffect(it.state.value) {
                                    Logger.d(TAG, "${it.id}: ${it.state}")
                                }
                            }
                        }
                    }
                    Spacer(Modifier.weight(1F))
                }
            }
            // It passes the same part id that init registered with the skip-module manager.
            SkipModuleToggle(vm, assessmentPart, "")
            ContinueToNextView(1, viewModel)
        }
    }

    //
    // Overrides
    //

    override fun populateAssessmentData(assessment: Assessment) {
        // The assessment argument is not read here, and the view model populates its own data.
        viewModel.populateAssessment()
    }

    //
    // Preview
    //

    @Preview(
        name = "Landscape",
        widthDp = 1920, heightDp = 1080
    )
    @Composable
    fun AssessmentScreenPreview() {
        // The preview composes the full screen, including BaseView, in a 1920 by 1080 landscape
        // frame.
        View()
    }
}
