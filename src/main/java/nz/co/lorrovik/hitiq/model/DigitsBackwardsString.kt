/*
 * The key and resId are fixed. The recalled and enabled vars change equals and hashCode.
 */
package nz.co.lorrovik.hitiq.model

data class DigitsBackwardsString (
    val key: String,
    val resId: Int,
    var recalled: Boolean,
    var enabled: Boolean,
)
