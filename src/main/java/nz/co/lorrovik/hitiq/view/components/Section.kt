/*
 * Compose building blocks for a grouped layout. Section draws an optional uppercase gray header,
 * then a full-width elevated card that holds the caller's content in a padded column, then an
 * optional footer. When isEnabled is false, the header and footer fade to 0.3 alpha and a tinted
 * layer covers the card. MyRow, MyDivider and MySpacer lay out and separate the items placed
 * inside that content.
 */
package nz.co.lorrovik.hitiq.view.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun Section(
    header: String? = null,
    footer: String? = null,
    isEnabled: Boolean? = true,
    content: @Composable () -> Unit,
) {
    /*== SECTION HEADER ==*/
    header?.let {
        Text(
            text = header.uppercase(),
            color = Color.Gray,
            modifier = Modifier
                .alpha(if (isEnabled!!) 1f else 0.3f)
                .padding(start = 16.dp, end = 0.dp, top = 24.dp),
            fontSize = 12.sp
        )
    }

    /*== CARD ==*/
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 8.dp),
        elevation = 4.dp
    ) {
        // Box stacks its children, so the overlay, declared after the Column, is drawn above the
        // content.
        Box(modifier = Modifier) {
            /* Rows */
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp)
            ) {
                content()
            }

            /* Overlay that dims the content and swallows clicks while disabled */
            if (!isEnabled!!) {
                // matchParentSize sizes the overlay to the Box without changing its size, so it
                // covers exactly the area the Column measured. The empty clickable with null
                // indication shows no ripple, and remember keeps one interaction source across
                // recompositions.
                Box(
                    Modifier
                        .matchParentSize()
                        .background(Color.Gray.copy(alpha = 0.1f))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {}
                )
            }
        }
    }

    /*== SECTION FOOTER ==*/
    footer?.let {
        Text(
            text = footer,
            color = Color.Gray,
            modifier = Modifier
                .alpha(if (isEnabled!!) 1f else 0.3f)
                .padding(start = 16.dp, end = 24.dp, top = 0.dp),
            fontSize = 12.sp
        )
    }


}

@Composable
fun MyRow(content: @Composable () -> Unit) {
    // SpaceBetween puts the first child at the start and the last at the end; for example, a label
    // and a switch land at opposite edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
    }
}

@Composable
fun MyDivider() {
    Divider(
        Modifier.padding(horizontal = 8.dp, vertical = 12.dp)
    )
}

@Composable
fun MySpacer() {
    // Only width is set, so within a Row it adds a 4dp gap without adding height.
    Spacer(modifier = Modifier.width(4.dp))
}
