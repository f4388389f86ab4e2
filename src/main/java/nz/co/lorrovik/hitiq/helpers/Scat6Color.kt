/*
 * Named Compose colour constants kept in one object, each built from a Long literal.
 */
package nz.co.lorrovik.hitiq.helpers

import androidx.compose.ui.graphics.Color

object Scat6Color {
    val PRIMARY_PURPLE = Color(0xFF5B5898)
    val PURPLE_LIGHT = Color(0xFF5B5898)
    val PRIMARY_BLUE = Color(0xFF287BC0)
    val BLUE_LIGHT = Color(0xFFE0EAF7)
    val RED = Color(0xFFDD2F30)
    val ACCENT_ORANGE = Color(0xFFEE754D)
}
