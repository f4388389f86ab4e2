/*
 * Puts a thin gray line directly above caller-supplied content in a white, top-aligned row. Both
 * are emitted straight into the caller's layout, so they stack only when the caller places them in
 * a column.
 */
package nz.co.lorrovik.hitiq.view.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun DividerContentView(
    content: @Composable () -> Unit
) {
    // Half-transparent gray keeps the 1dp separator faint.
    Divider(color = Color.Gray.copy(alpha = 0.5f), thickness = 1.dp)
    Row(
        modifier = Modifier.padding(top = 0.dp, bottom = 0.dp).background(Color.White),
        verticalAlignment = Alignment.Top
    ){
        content()
    }
}

/**
 * Wraps the sample texts in a Column because the row alone would place them side by side.
 */
@Preview(showBackground = true)
@Composable
fun DividerContentViewPreview() {
    return DividerContentView {
        Column() {
            Text(text = "Content 1")
            Text(text = "Content 2")
            Text(text = "Content 3")
        }

    }
}
