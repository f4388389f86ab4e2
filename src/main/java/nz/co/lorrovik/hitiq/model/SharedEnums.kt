/*
 * Converts a TriState to 1 for ON, 0 for OFF, and null when unselected.
 */
package nz.co.lorrovik.hitiq.model

fun TriState.toIntOrNull(): Int? {
    return when (this) {
        TriState.ON -> 1
        TriState.OFF -> 0
        TriState.UNSELECTED -> null
    }
}
