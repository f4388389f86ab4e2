/*
 * Holds a memory word's key and resource id, plus a mutable recalled flag.
 */
package nz.co.lorrovik.hitiq.model

data class ImmediateMemoryWord(
    val key: String,
    val resId: Int,
    var recalled: Boolean = false
)
