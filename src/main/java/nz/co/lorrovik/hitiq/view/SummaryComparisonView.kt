/*
 * Shows a screen that compares baseline and current summary values across several comparison
 * entries, with a title bar, a close button and a scrolling table of tappable rows.
 * SummaryComparisonView keeps the rows in Compose state. Unless preview values are passed, a
 * LaunchedEffect calls loadData, which asks each entry's view model for its values, stamps them
 * with a 1-based jump index and hands back one merged list. Tapping a row passes that row's jump
 * index to onDismiss, while the close button passes null, so the caller can tell a plain close
 * from a tap on a row.
 */
package nz.co.lorrovik.hitiq.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import nz.co.lorrovik.app.R
import nz.co.lorrovik.hitiq.model.SummaryComparisonData
import nz.co.lorrovik.hitiq.model.SummaryValue
import nz.co.lorrovik.hitiq.view.components.Section

/**
 * Shared by the header row and every data row so that the column text lines up vertically.
 */
val rowPadding = Modifier.padding(start = 8.dp, top = 10.dp, end = 8.dp, bottom = 10.dp)

@Composable
fun SummaryComparisonView(
    summaryComparisonData: List<SummaryComparisonData>,
    previewSummaryValues: List<SummaryValue>? = null,
    onDismiss: (Int?) -> Unit
) {
    // Starts with the preview values when given, otherwise empty until loadData delivers; remember
    // keeps the list across recompositions.
    var summaryValues by remember {
        mutableStateOf(previewSummaryValues ?: listOf())
    }

    // Keyed on summaryComparisonData so a new input list reruns loading; in preview mode loading
    // is skipped so the sample rows are not replaced.
    LaunchedEffect(summaryComparisonData) {
        if (previewSummaryValues == null) {
            loadData(summaryComparisonData) { loadedValues ->
                summaryValues = loadedValues
            }
        }
    }

    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.ID_COMP_SUMMARY_COMPARISON),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.h6
            )
            IconButton(onClick = {
                onDismiss(null)
            }) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }

        Section {
            SummaryComparisonRows(summaryValues, onDismiss)
        }
    }
}

/**
 * Calls updateState exactly once with the merged list, even when it is empty. An entry whose view
 * model returns null adds no rows but still uses up its index, e.g. with three entries where the
 * second returns null, the rows carry jump indices 1 and 3.
 */
fun loadData(summaryComparisonData: List<SummaryComparisonData>, updateState:(List<SummaryValue>) -> Unit) {

    val finalSummaryValues = arrayListOf<SummaryValue>()
    summaryComparisonData.forEachIndexed { idx, it ->
        // Jump indices are 1-based positions of the comparison data entries
        val index = idx + 1
        val localValues = it.assessmentPart.viewModel.getSummaryValues(it.callerId)

        if (localValues != null) {
            for (i in localValues.indices) {
                // Overwrites any jumpIndex already set on the returned values so each row points
                // back to the entry it came from.
                localValues[i].jumpIndex = index
            }
            finalSummaryValues.addAll(localValues)
        }
    }

    updateState(finalSummaryValues)
}

@Composable
fun TappableRowWithColumns(
    col1: String,
    col2: String,
    col3: String,
    col4: String,
    onRowClick: () -> Unit,
) {
    // Putting clickable on the Surface makes the whole row, padding included, the tap target.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onRowClick)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(rowPadding),
            verticalAlignment = Alignment.Top
        ) {
            // Weights of 2:1:1:1 give the title two fifths of the width and each value column one
            // fifth. The header in SummaryComparisonRows uses the same weights so its labels sit
            // over these columns.
            Text(
                text = col1,
                modifier = Modifier.weight(2f)
            )
            Text(
                text = col2,
                modifier = Modifier.weight(1f)
            )
            Text(
                text = col3,
                modifier = Modifier.weight(1f)
            )
            Text(
                text = col4,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

@Composable
fun SummaryComparisonRows(summaryValues: List<SummaryValue>, onDismiss: (Int?) -> Unit) {

    Column {
        // The header sits outside the LazyColumn, so it stays in place while the rows scroll.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(rowPadding),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.ID_COMP_HEADER_STAGE),
                modifier = Modifier.weight(2f),
                fontSize = 12.sp
            )
            Text(
                text = stringResource(id = R.string.ID_COMP_HEADER_BASELINE),
                modifier = Modifier.weight(1f),
                fontSize = 12.sp
            )
            Text(
                text = stringResource(id = R.string.ID_COMP_HEADER_CURRENT),
                modifier = Modifier.weight(1f),
                fontSize = 12.sp
            )
            Text(
                text = stringResource(id = R.string.ID_COMP_HEADER_CHANGE),
                modifier = Modifier.weight(1f),
                fontSize = 12.sp
            )
        }

        LazyColumn {
            // title is a string resource id resolved here, while baseline, current and change are
            // shown as the strings they already are.
            items(summaryValues) { summaryValue ->
                TappableRowWithColumns(
                    col1 = stringResource(id = summaryValue.title),
                    col2 = summaryValue.baseline,
                    col3 = summaryValue.current,
                    col4 = summaryValue.change,
                    onRowClick = {
                        handleTap(summaryValue, onDismiss)
                    },
                )
            }
        }
    }
}

/**
 * Sends the row's jump index, the 1-based position of the entry it came from, in contrast to the
 * null sent by the close button.
 */
fun handleTap(summaryValue: SummaryValue, onDismiss: (Int?) -> Unit) {
    onDismiss(summaryValue.jumpIndex)
}

@Preview
@Composable
fun SummaryComparisonViewPreview() {
    // Passes an empty data list together with non-null preview values, so nothing is loaded and
    // these four rows render as given; the dismiss lambda does nothing.
    SummaryComparisonView(
        emptyList(),
        listOf(
            SummaryValue(title = R.string.ID_COMP_SYMPTOMS_COUNT, baseline = "100", current = "95", change = "-5"),
            SummaryValue(title = R.string.ID_COMP_SYMPTOMS_SEVERITY, baseline = "1Fx", current = "95", change = "-5"),
            SummaryValue(title = R.string.ID_COMP_SYMPTOMS_WORSE_WITH_MENTAL_ACTIVITY, baseline = "100", current = "95", change = "-5"),
            SummaryValue(title = R.string.ID_COMP_SYMPTOMS_WORSE_WITH_PHYSICAL_ACTIVITY, baseline = "100", current = "95", change = "-5"),
        )
    ) { }
}
