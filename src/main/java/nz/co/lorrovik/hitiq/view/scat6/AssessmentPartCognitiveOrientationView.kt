/*
 * Renders the cognitive orientation part of a SCAT6 assessment as a Compose screen: a scrolling
 * list of orientation questions, each answered with a tri-state picker labelled one or zero, then
 * a footer row, a skip toggle and a continue control. At construction the class hands its
 * composable and the shared view model to the base class and registers its part with the shared
 * skip-module manager. Every answer change triggers the view model's score update, and the footer
 * cells come from the view model's divider texts.
 */
package nz.co.lorrovik.hitiq.view.scat6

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nz.co.lorrovik.app.R
import nz.co.lorrovik.datasource.json.Assessment
import nz.co.lorrovik.datasource.json.AssessmentScat6
import nz.co.lorrovik.hitiq.helpers.Logger
import nz.co.lorrovik.hitiq.model.localizedString
import nz.co.lorrovik.hitiq.view.ComposeAssessmentPartBase
import nz.co.lorrovik.hitiq.view.ContinueToNextView
import nz.co.lorrovik.hitiq.view.components.DividerContentView
import nz.co.lorrovik.hitiq.view.components.MyDivider
import nz.co.lorrovik.hitiq.view.components.MyRow
import nz.co.lorrovik.hitiq.view.components.MySpacer
import nz.co.lorrovik.hitiq.view.components.Section
import nz.co.lorrovik.hitiq.view.components.SkipModuleToggle
import nz.co.lorrovik.hitiq.view.components.TriStateBooleanPicker
import nz.co.lorrovik.hitiq.viewmodel.ServiceLocator

class AssessmentPartCognitiveOrientationView : ComposeAssessmentPartBase() {

    private val TAG = this::class.java.simpleName
    /**
     * The same shared instance is assigned to the base viewModel in init. It is kept here with its
     * specific type because orientationQuestions, updateOrientationScore and dividerContentTexts
     * are reached through vm.
     */
    private val vm = ServiceLocator.getInstance().sharedAssessmentPartCognitiveOrientationViewModel

    // MARK: - View Lifecycle

    init {
        view = { View() }
        viewModel = vm
        // Kotlin runs init after the property initializers declared above it, so vm is already
        // set. assessmentPart is declared below, but as a getter with no backing field it can be
        // read here.
        ServiceLocator.getInstance().sharedSkipModuleManager.addAssessmentPart(assessmentPart)
    }

    private val assessmentPart
        get() = AssessmentScat6.AssessmentPartId.COGNITIVE_ORIENTATION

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

            // weight(1f) gives the list only the height left over, so the footer, skip toggle and
            // continue control below it stay on screen.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .padding(start = 12.dp, end = 12.dp),
                content = {
                    // Column weight is applied here, outside the row scope
                    val textModifier = Modifier
                        .padding(8.dp)
                        .weight(1f)
                    item {
                        // While the skip flag is set, the whole question section is shown
                        // disabled.
                        Section(isEnabled = !viewModel.skipModule.value) {

                            val qs = vm.orientationQuestions

                            qs.forEachIndexed { index, a ->
                                MyRow {
                                    Text(
                                        text = a.localizedString(),
                                        modifier = textModifier
                                    )
                                    MySpacer()
                                    TriStateBooleanPicker(
                                        state = a.state,
                                        affirmativeTextResourceId = R.string.ID_COMMON_ORDINAL_ONE,
                                        negativeTextResourceId = R.string.ID_COMMON_ORDINAL_ZERO
                                    )
                                }
                                // Draws dividers only between rows. With four questions, dividers
                                // follow indices 0, 1 and 2, giving three.
                                if (index < qs.count() - 1) {
                                    MyDivider()
                                }
                                // Keyed on this answer's value, so the effect runs once when the
                                // row first composes and again each time that answer changes. On
                                // first display with n questions, the score is recomputed n times.
                                LaunchedEffect(a.state.value) {
                                    vm.updateOrientationScore()
                                    Logger.d(TAG, "${a.id}: ${a.state}")
                                }
                            }
                        }
                    }
                })

            DividerContentView {
                PartFooter(cellContents = vm.dividerContentTexts)
            }
            SkipModuleToggle(viewModel = vm, assessmentPartId = assessmentPart, callerId = "")

            ContinueToNextView(1, viewModel)
        }
    }

    /**
     * Lays the footer cells out in one row; the weighted spacer after the first cell pushes the
     * others to the right-hand end.
     */
    @Composable
    fun PartFooter(cellContents: List<@Composable () -> Unit>) {
        // Vertical centring lines up cells of different heights.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 32.dp, top = 16.dp, end = 32.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            cellContents.forEachIndexed { index, cell ->
                cell()
                // The spacer follows only the first cell. With three cells, the first sits at the
                // left and the other two sit together at the right; an empty list draws only the
                // padded row.
                if (index == 0) {
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }

    override fun populateAssessmentData(assessment: Assessment) {
        // The loading work is done by the shared view model's populateAssessment.
        viewModel.populateAssessment()
    }

    // MARK: - Preview

    @Preview
    @Composable
    fun AssessmentPartCognitiveOrientationView_Preview() {
        // The preview composes the real View, so it reads the same ServiceLocator singletons as
        // the running screen.
        View()
    }
}
