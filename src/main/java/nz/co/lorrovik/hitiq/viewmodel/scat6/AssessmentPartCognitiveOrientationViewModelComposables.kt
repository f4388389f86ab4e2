package nz.co.lorrovik.hitiq.viewmodel.scat6

import androidx.compose.runtime.Composable
import nz.co.lorrovik.hitiq.view.components.Dashes
import nz.co.lorrovik.hitiq.view.components.DownArrow
import nz.co.lorrovik.hitiq.view.components.FlatArrow
import nz.co.lorrovik.hitiq.view.components.UpArrow

/**
 * The first two draw Dashes and the third draws a flat arrow; the last two draw the up and down
 * arrows for a score above or below the baseline.
 */
internal val defaultSummaryView2Cols: @Composable () -> Unit = { Dashes() }

internal val defaultSummaryView3Cols: @Composable () -> Unit = { Dashes() }

internal val SummaryColour1: @Composable () -> Unit = { FlatArrow() }

internal val SummaryColour2: @Composable () -> Unit = { UpArrow() }

internal val SummaryColour3: @Composable () -> Unit = { DownArrow() }
