/*
 * Three-way choice whose value holds true for ON, false for OFF, or null when unselected.
 */
package nz.co.lorrovik.hitiq.model

enum class TriState(val value: Boolean?) {
    ON(value = true),
    OFF(value = false),
    UNSELECTED(value = null)
}
