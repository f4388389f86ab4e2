/*
 * Draws one bulleted line as a row: a bold bullet glyph, a fixed gap, then the given text. The
 * bullet and the text are both 16.sp.
 */
package nz.co.lorrovik.hitiq.view.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun BulletPointView(text: String) {
    // Top alignment keeps the bullet level with the first line when long text wraps onto several
    // lines.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = "•",
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.width(8.dp)) // Adjust as needed for spacing
        Text(
            text = text,
            fontSize = 16.sp
        )
    }
}

@Preview
@Composable
fun PreviewBulletPointView() {
    BulletPointView("Foo")
}
