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
internal val orientationInitialSummaryView: @Composable () -> Unit = { Dashes() }

internal val orientationDefaultSummaryView: @Composable () -> Unit = { Dashes() }

internal val flatArrowSummaryView: @Composable () -> Unit = { FlatArrow() }

internal val upArrowSummaryView: @Composable () -> Unit = { UpArrow() }

internal val downArrowSummaryView: @Composable () -> Unit = { DownArrow() }
