/*
 * Pairs a display label with a value of any type T.
 */
package nz.co.lorrovik.hitiq.view.components

data class OptionItem<T>(
    val displayString: String,
    val value: T
)
