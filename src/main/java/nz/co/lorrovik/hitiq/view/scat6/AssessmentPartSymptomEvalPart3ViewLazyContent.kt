/*
 * Builds the scrolling body of the third symptom evaluation screen as a function that the caller
 * applies to a LazyListScope. All content goes into one lazy item: the view's symptom section, two
 * free-text note fields bound to state on view.vm, and a footnote row whose button opens a summary
 * sheet. The sheet's visibility lives in the caller-supplied showSympsSummarySheet flag, which the
 * button sets and the sheet's dismiss callback clears. The note fields lock whenever
 * view.viewModel.skipModule is true.
 */
package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nz.co.lorrovik.app.R
import nz.co.lorrovik.hitiq.helpers.Scat6Color
import nz.co.lorrovik.hitiq.view.components.Section

/**
 * Lazy list content of the symptom evaluation part 3 screen.
 */
internal class AssessmentPartSymptomEvalPart3ViewLazyContent(
    private val columnScope: ColumnScope,
    private val view: AssessmentPartSymptomEvalPart3View,
    private val showSympsSummarySheet: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    /**
     * The body runs with columnScope as receiver so that the ColumnScope-only weight modifier can
     * be used inside the lazy item.
     */
    override fun invoke(lazyColumn: LazyListScope) = with(columnScope) {
        // Built once per invocation and passed only to the symptom section content, giving it 8 dp
        // padding and weight 1f.
        val modifier = Modifier.padding(8.dp).weight(1f)

        // Only one item is added, so every section below scrolls as a single unit rather than as
        // separate list entries.
        lazyColumn.item {

            Section {
                view.SymptomsSectionContent(modifier = modifier)
            }

            Section(header = stringResource(R.string.ID_SYMPTOMS_WHAT_PERCENT_OF_NORMAL)) {
                // The field reads notes.value and writes each edit back to it, so the text lives
                // in the view model rather than in local composable state.
                val notes = view.vm.feeling100PercentNotes
                OutlinedTextField(
                    value = notes.value,
                    modifier = Modifier.fillMaxWidth(),
                    onValueChange = { notes.value = it },
                    label = { Text("(Select all that apply)") },
                    enabled = !view.viewModel.skipModule.value
                )

            }

            Section(header = stringResource(R.string.ID_SYMPTOMS_IF_NOT_100_PERCENT)) {
                // Uses the same read-and-write-back pattern as the field above, but with a
                // separate state object, so the two answers never overwrite each other.
                val notes = view.vm.notFeeling100PercentNotes
                OutlinedTextField(
                    value = notes.value,
                    modifier = Modifier.fillMaxWidth(),
                    onValueChange = { notes.value = it },
                    label = { Text("(Select all that apply)") },
                    enabled = !view.viewModel.skipModule.value
                )
            }

            Section {
                Text(stringResource(R.string.ID_SYMPTOMS_FOOTNOTE))

                // The weighted Spacer fills the leftover width, so with Start arrangement the
                // button still sits at the right edge.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Push the button to the right
                    Spacer(Modifier.weight(1f))

                    // Button on right
                    Button(
                        onClick = {
                            showSympsSummarySheet.value = true
                        },
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = 0.dp,
                        ),
                        shape = RoundedCornerShape(2.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.Transparent,
                            contentColor = Scat6Color.PRIMARY_BLUE,
                            disabledBackgroundColor = Color.White,
                            disabledContentColor = Color.DarkGray
                        )
                    ) {
                        Text("View Summary")
                    }
                    // Show summary sheet when requested
                    if (showSympsSummarySheet.value) {
                        // The sheet is composed only while the flag is true, and onDismiss resets
                        // it to false, which removes the sheet on the next recomposition.
                        view.SymptomsSummarySheetContentView(
                            onDismiss = { showSympsSummarySheet.value = false },
                        )
                    }

                }
            }

            // Spacer so we fill all vertical space
            Spacer(Modifier.weight(1f))
        }
    }
}
