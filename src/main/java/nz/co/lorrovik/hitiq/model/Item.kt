/*
 * Pairs a key and resource id with a mutable selection flag that defaults to false.
 */
package nz.co.lorrovik.hitiq.model

data class Item(
    val key: String,
    val resId: Int,
    var isSelected: Boolean = false
)
