@file:JvmName("BooleanCheckmarkKt")

package nz.co.lorrovik.hitiq.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Resolves the label through stringResource, so call it only from composable code.
 */
@Composable
fun BooleanCheckmark.localizedString() = stringResource(l10nResourceId)
