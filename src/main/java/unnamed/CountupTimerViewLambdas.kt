package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Replay
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nz.co.lorrovik.hitiq.helpers.Scat6Color

/**
 * Takes no state, so it draws the same 32 dp reset icon on every composition.
 */
internal val countupResetIcon1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Replay,
            contentDescription = "Reset",
            modifier = Modifier.size(32.dp),
            tint = Scat6Color.PRIMARY_BLUE
        )
    }

/**
 * Draws the same icon as countupResetIcon1.
 */
internal val countupResetIcon2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Replay,
            contentDescription = "Reset",
            modifier = Modifier.size(32.dp),
            tint = Scat6Color.PRIMARY_BLUE
        )
    }
