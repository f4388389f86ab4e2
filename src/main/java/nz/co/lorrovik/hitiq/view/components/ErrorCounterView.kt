/*
 * Shows a tappable error counter whose number lives in a caller-owned MutableState<Int>, arranged
 * in one of two layouts. The plus and minus buttons route through incrementCount and
 * decrementCount, which write the shared state; Compose then recomposes the view because it reads
 * errorCount.value. The preview owns two separate states so the two layouts count independently.
 */
package nz.co.lorrovik.hitiq.view.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import nz.co.lorrovik.app.R
import nz.co.lorrovik.hitiq.helpers.Scat6Color
import nz.co.lorrovik.hitiq.model.Layout

/**
 * The caller owns the counter state and must keep it across recompositions, as the preview does
 * with remember; the view only reads and writes its value.
 */
@Composable
fun ErrorCounterView(
    errorCount: MutableState<Int>,
    layout: Layout,
) {
    // Only HORIZONTAL gets this stacked arrangement; every other Layout value falls through to the
    // else branch.
    if (layout == Layout.HORIZONTAL) {
        // Puts a labelled header strip above a row that has the number between the plus and minus
        // buttons.
        Column(modifier = Modifier.padding(8.dp)) {
            Row(
                modifier = Modifier.background(Scat6Color.PRIMARY_BLUE),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                    text = stringResource(R.string.ID_ERRORS_VIEW_LABEL),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 12.sp,
                        fontFamily = FontFamily.Monospace
                    )
                )
            }
            Spacer(Modifier.height(8.dp))
            Row(verticalAlignment = Alignment.Top) {
                // Each button sits in a fixed 48 dp light-grey rounded square, so both buttons
                // keep the same size whatever the number's width.
                Surface(
                    modifier = Modifier.size(48.dp),
                    shape = RoundedCornerShape(8.dp),
                    color = Color.LightGray
                ) {
                    Spacer(Modifier.height(8.dp))
                    Row(verticalAlignment = Alignment.Top) {
                        IconButton(onClick = { incrementCount(errorCount) }) { Text(text = "+") }
                    }
                }
                // The number uses 32 sp here, smaller than the 48 sp in the other layout, and a
                // monospace font so that digit widths stay equal as the count changes.
                Text(
                    modifier = Modifier.padding(start = 10.dp, end = 10.dp, top = 5.dp),
                    text = errorCount.value.toString(),
                    style = TextStyle(
                        color = Color.Unspecified,
                        fontSize = 32.sp,
                        fontFamily = FontFamily.Monospace
                    )
                )
                Surface(
                    modifier = Modifier.size(48.dp),
                    shape = RoundedCornerShape(8.dp),
                    color = Color.LightGray
                ) {
                    IconButton(onClick = { decrementCount(errorCount) }) { Text(text = "-") }
                }
            }
        }
    } else {
        // Stacks the plus and minus buttons in a column on the left, with the count to their right
        // and no header label.
        Row(
            modifier = Modifier.padding(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            Column {
                Surface(
                    modifier = Modifier.size(48.dp),
                    shape = RoundedCornerShape(8.dp),
                    color = Color.LightGray
                ) {
                    IconButton(onClick = { incrementCount(errorCount) }) { Text(text = "+") }
                }
                Spacer(Modifier.padding(top = 5.dp))
                Surface(
                    modifier = Modifier.size(48.dp),
                    shape = RoundedCornerShape(8.dp),
                    color = Color.LightGray
                ) {
                    IconButton(onClick = { decrementCount(errorCount) }) { Text(text = "-") }
                }
            }
            // The number is centred vertically against the two stacked 48 dp buttons.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 10.dp),
                text = errorCount.value.toString(),
                style = TextStyle(
                    color = Color.Unspecified,
                    fontSize = 48.sp,
                    fontFamily = FontFamily.Monospace
                )
            )
        }
    }
}

/**
 * Has no upper limit; each tap adds one to the shared state, which triggers recomposition of every
 * reader.
 */
private fun incrementCount(errorCount: MutableState<Int>) {
    errorCount.value += 1
}

/**
 * Clamps at zero, so the count never goes negative: at 0 a tap does nothing, and at 3 it gives 2.
 */
private fun decrementCount(errorCount: MutableState<Int>) {
    if (errorCount.value > 0) {
        errorCount.value -= 1
    }
}

@Preview
@Composable
fun ErrorCounterViewPreview() {
    Column {
        // mutableIntStateOf yields a MutableIntState, which is also a MutableState<Int>, so it can
        // be passed to ErrorCounterView as is.
        val errorCountHorizontal = remember { mutableIntStateOf(0) }
        val errorCountVertical = remember { mutableIntStateOf(0) }
        // Both layouts are rendered one above the other, each with its own state, so taps in one
        // do not change the other.
        ErrorCounterView(errorCountHorizontal, Layout.HORIZONTAL)
        Spacer(Modifier.padding(top = 5.dp))
        ErrorCounterView(errorCountVertical, Layout.VERTICAL)
    }
}
