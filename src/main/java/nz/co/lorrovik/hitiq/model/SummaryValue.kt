/*
 * Describes one summary row: a title resource, a jump index, baseline, current and change text,
 * and a composable view. Each instance gets a fresh random UUID string as its id unless one is
 * passed in.
 */
package nz.co.lorrovik.hitiq.model

import androidx.compose.runtime.Composable
import java.util.UUID

data class SummaryValue(
    val id: String = UUID.randomUUID().toString(),
    var jumpIndex: Int = 0,
    var title: Int = 0,
    var baseline: String = "",
    var current: String = "",
    var change: String = "",
    var view: @Composable () -> Unit = {}
)
