/*
 * Holds one named Compose colour, built from a Long literal.
 */
package nz.co.lorrovik.hitiq.helpers

import androidx.compose.ui.graphics.Color

object CsxColor {
    val veryLightGray  = Color (0xFFEEEEEE)
}
