/*
 * Shows the first step of the immediate-memory check: a choice among three word lists, the chosen
 * list's words in a three-column grid, a skip toggle and a continue control. Choices go to the
 * view model as calls, and the grid is rebuilt whenever the view model's selectedWordList flow
 * emits. The construction step sets View() as the base class's content and registers this part
 * with the skip-module manager.
 */
package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import nz.co.lorrovik.app.R
import nz.co.lorrovik.datasource.json.Assessment
import nz.co.lorrovik.datasource.json.AssessmentScat6.AssessmentPartId
import nz.co.lorrovik.hitiq.model.ImmediateMemoryWord
import nz.co.lorrovik.hitiq.model.WordList
import nz.co.lorrovik.hitiq.view.ComposeAssessmentPartBase
import nz.co.lorrovik.hitiq.view.ContinueToNextView
import nz.co.lorrovik.hitiq.view.components.OptionItem
import nz.co.lorrovik.hitiq.view.components.Section
import nz.co.lorrovik.hitiq.view.components.SingleChoiceSelection
import nz.co.lorrovik.hitiq.view.components.SkipModuleToggle
import nz.co.lorrovik.hitiq.viewmodel.ServiceLocator
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartImmediateMemoryViewModel

class AssessmentPartImmediateMemoryPart1View : ComposeAssessmentPartBase() {
    private val TAG = javaClass.simpleName

    /**
     * Initialisers and init blocks run in declaration order, so vm is already set when the init
     * block below assigns it to viewModel.
     */
    internal val vm: AssessmentPartImmediateMemoryViewModel = ServiceLocator.getInstance().sharedAssessmentPartImmediateMemoryViewModel

    init {
        view = { View() }
        viewModel = vm

        // assessmentPart is declared after this block, but it is a getter with no backing field,
        // so reading it here already returns the value.
        ServiceLocator.getInstance().sharedSkipModuleManager.addAssessmentPart(assessmentPart)
    }

    /**
     * Always COGNITIVE_IMM_MEMORY, and read both at registration and by the skip toggle, so both
     * use the same part id.
     */
    private val assessmentPart: AssessmentPartId
        get() {
            return AssessmentPartId.COGNITIVE_IMM_MEMORY
        }

    @Composable
    fun View() {
        BaseView()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 0.dp, vertical = 0.dp)
            ,
            verticalArrangement = Arrangement.Top, // Arrange children at the top of the Column
            horizontalAlignment = Alignment.Start  // Align children to the start (left side)
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()  // Fill the parent's width and height
                    .weight(1f)  // Make the LazyColumn take the remaining space
                    .padding(start = 12.dp, end = 12.dp)
            ) {
                item {
                    // The view is passed in explicitly because PartOneItemContent reaches the view
                    // model only through its parameter.
                    PartOneItemContent(this@AssessmentPartImmediateMemoryPart1View)
                }
            }

            // The same id string is passed to ContinueToNextView below.
            SkipModuleToggle(vm, assessmentPart, "ID_IM_MEM_PART1")

            // jumpToNext is evaluated again on each recomposition with the current skip flag, so
            // the continue target follows the toggle.
            ContinueToNextView(viewModel.jumpToNext(2, viewModel.skipModule.value), viewModel,
                "ID_IM_MEM_PART1")
        }
    }

    // Maps the immediate memory words to grid items
    internal fun mapToGridItems(words: List<ImmediateMemoryWord>): List<GridItem> {
        // One GridItem per word, in the same order; an empty word list gives an empty grid.
        return words.map { wordItem ->
            GridItem(
                resId = wordItem.resId
            )
        }
    }

    override fun populateAssessmentData(assessment: Assessment) {
        // The assessment argument is not used; filling the data is left to the view model.
        viewModel.populateAssessment()
    }


    data class GridItem(
        val resId: Int
    )


    @Composable
    fun GridView(items: List<GridItem>) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart // This will align the grid to the left
        ) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(3), // Number of columns
                modifier = Modifier.heightIn(max = 500.dp), // Limit the height of the LazyVerticalGrid
                contentPadding = PaddingValues(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                GridItemsContent(items)
            }
        }
    }

    /**
     * The word list choice, then the words of the chosen list in a grid.
     */
    @Composable
    fun PartOneItemContent(view: AssessmentPartImmediateMemoryPart1View) {
        // Collecting as state makes this composable recompose when the selected list changes,
        // which redraws the grid below.
        val words by view.vm.selectedWordList.collectAsState()
        // Section gets isEnabled false while the module is skipped.
        Section(isEnabled = !view.vm.skipModule.value) {
            SingleChoiceSelection(
                listOf(
                    OptionItem(stringResource(R.string.ID_IMM_MEM_LIST_A), WordList.LIST_A),
                    OptionItem(stringResource(R.string.ID_IMM_MEM_LIST_B), WordList.LIST_B),
                    OptionItem(stringResource(R.string.ID_IMM_MEM_LIST_C), WordList.LIST_C)
                ),
                view.vm.wordListUsed
            ) { view.vm.setWordListUsed(it) }

            view.GridView(view.mapToGridItems(words))
        }
    }

    /**
     * One grid cell per word, showing the word's text.
     */
    private fun LazyGridScope.GridItemsContent(items: List<GridItem>) {
        // Each cell shows the string resource for its word, so the text follows the device locale.
        items(items) { item ->
            Text(
                text = stringResource(item.resId),
                modifier = Modifier.padding(8.dp)
            )
        }
    }

    @Preview(showBackground = true)
    @Composable
    fun AssessmentPartImmediateMemoryPart1View_Preview() {
        // Renders the full View, including the controls that read the view model from the service
        // locator.
        View()
    }

}
