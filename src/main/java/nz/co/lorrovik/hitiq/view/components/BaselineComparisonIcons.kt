/*
 * Supplies parameterless composables that show a direction of change: up, flat and down trend
 * icons, plus one that draws nothing. Each arrow stands alone and keeps no state, so a caller
 * picks the one for the direction it needs. Colour carries the meaning: up is primary blue, flat
 * is gray and down is red.
 */
package nz.co.lorrovik.hitiq.view.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.TrendingDown
import androidx.compose.material.icons.automirrored.filled.TrendingFlat
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nz.co.lorrovik.hitiq.helpers.Scat6Color

@Composable
fun Dashes() {
    // The box has no children and no size modifier, so it wraps to zero size and nothing shows on
    // screen.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
    }
}

@Composable
fun UpArrow() {
    // All three arrows use the same 8.dp horizontal padding, so swapping one for another keeps a
    // row's spacing unchanged. The auto-mirrored icons flip in right-to-left layouts.
    Icon(
        imageVector = Icons.AutoMirrored.Filled.TrendingUp,
        contentDescription = "Upward Trend",
        modifier = Modifier.padding(horizontal = 8.dp),
        tint = Scat6Color.PRIMARY_BLUE
    )
}

@Composable
fun FlatArrow() {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.TrendingFlat,
        contentDescription = "Flat Trend",
        modifier = Modifier.padding(horizontal = 8.dp),
        tint = Color.Gray
    )
}

@Composable
fun DownArrow() {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.TrendingDown,
        contentDescription = "Downward Trend",
        modifier = Modifier.padding(horizontal = 8.dp),
        tint = Scat6Color.RED
    )
}

@Preview
@Composable
fun IconsPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        UpArrow()
        DownArrow()
        FlatArrow()
    }
}
