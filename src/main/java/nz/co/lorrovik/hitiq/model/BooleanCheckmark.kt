/*
 * Describes a labelled checkmark item. Its MutableState<TriState> lets Compose redraw when the
 * item changes. localizedString must be called from a composable, because it resolves the label
 * through stringResource.
 */
package nz.co.lorrovik.hitiq.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

data class BooleanCheckmark(
    val id: String,
    val l10nResourceId: Int,
    val state: MutableState<TriState>,
    val negativeTextResourceId: Int? = null,
    val affirmativeTextResourceId: Int? = null,
)

@Composable
fun BooleanCheckmark.localizedString() = stringResource(l10nResourceId)
