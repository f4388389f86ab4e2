/*
 * Builds the Compose screen for the Maddocks part of a SCAT6 assessment: a scrollable list of
 * tri-state questions, a fixed total-score row, a skip toggle and a continue control. At
 * construction the class gives its View lambda and view model to the base class and registers its
 * part with the shared skip-module manager. Each answer change asks the view model to recompute
 * the score, and the total row observes that score and shows it as "score of question count".
 */
package nz.co.lorrovik.hitiq.view.scat6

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
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import nz.co.lorrovik.app.R
import nz.co.lorrovik.datasource.json.Assessment
import nz.co.lorrovik.datasource.json.AssessmentScat6
import nz.co.lorrovik.hitiq.helpers.Logger
import nz.co.lorrovik.hitiq.helpers.Scat6Color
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
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartMaddocksViewModel

class AssessmentPartMaddocksView : ComposeAssessmentPartBase() {

    private val TAG = javaClass.simpleName
    /**
     * Typed as the Maddocks view model for the question list and score, while the base viewModel
     * field is set to this same object for shared skip and populate handling.
     */
    private val vm = AssessmentPartMaddocksViewModel()
    /**
     * One source of the part id, used for registration in init and by the skip toggle, so both
     * refer to the same part.
     */
    private fun getAssessmentPart() : AssessmentScat6.AssessmentPartId  = AssessmentScat6.AssessmentPartId.MADDOCKS

    init {
        view = { View() }
        viewModel = vm
        // Runs each time this view is constructed.
        ServiceLocator.getInstance().sharedSkipModuleManager.addAssessmentPart(getAssessmentPart())
    }

    @Composable
    fun View() {
        BaseView()
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 0.dp, vertical = 0.dp)) {

            val weightModifier = Modifier.padding(8.dp).weight(1F)


            // weight(1F) gives the list the height left over, so the score row, skip toggle and
            // continue view below stay pinned under the scrolling questions.
            LazyColumn(modifier = Modifier.fillMaxSize().weight(1F).padding(start = 12.dp, end = 12.dp)) {
                item {
                    val maxScoreComposable = @Composable { Text(stringResource(R.string.ID_MADDOCKS_SECTION_TITLE)) }
                    Section(content = maxScoreComposable)

                    // When the module is skipped the questions are greyed out, but the total-score row
                    // below still shows.
                    Section(isEnabled = !viewModel.skipModule.value) {
                        vm.maddocksQuestionsCheckmarks.forEachIndexed { index, checkmark ->
                            MyRow {
                                Text(checkmark.localizedString(), modifier = weightModifier)
                                MySpacer()
                                TriStateBooleanPicker(checkmark.state, R.string.ID_COMMON_ORDINAL_ONE, R.string.ID_COMMON_ORDINAL_ZERO)
                            }

                            // Dividers go only between rows: with 3 questions, indices 0 and 1 get
                            // one and index 2 does not.
                            if (index < vm.maddocksQuestionsCheckmarks.size - 1) {
                                MyDivider()
                            }

                            // Recalculate the score whenever this answer changes
                            LaunchedEffect(key1 = checkmark.state.value, block = {
                                vm.updateMaddocksScore()
                                Logger.d(TAG, "${checkmark.id}: ${checkmark.state}")
                            })
                        }
                    }


                    Spacer(Modifier.weight(1F))

                }
            }

            DividerContentView {
                // The observed value is null until the LiveData first emits.
                val maddocksScoreState = vm.maddocksScore.observeAsState()
                Spacer(Modifier.weight(1F))

                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 32.dp, top = 16.dp, end = 32.dp, bottom = 16.dp)
                ) {
                    Text(stringResource(R.string.ID_MADDOCKS_TOTAL_SCORE))
                    Spacer(Modifier.weight(1F))
                    // A null score gives null here, so the label falls back to the "zero" string;
                    // a score of 3 with 5 questions formats the N-of-N string with 3 and 5.
                    val maddocksScore = maddocksScoreState.value?.let { score ->
                        stringResource(R.string.ID_COMMON_FORMATTED_N_OF_N, score, vm.maddocksQuestionsCheckmarks.size)
                    }
                    Text(maddocksScore ?: stringResource(R.string.ID_COMMON_ORDINAL_ZERO), color = Scat6Color.PRIMARY_BLUE, fontWeight = FontWeight.Bold)
                }
            }

            SkipModuleToggle(vm, getAssessmentPart(), "")

            ContinueToNextView(1, viewModel)

        }
    }

    /**
     * The passed assessment is not read; the view model fills the data itself.
     */
    override fun populateAssessmentData(assessment: Assessment) {
        viewModel.populateAssessment()
    }

    @Composable
    fun AssessmentScreenPreview() {
        View()
    }

}
