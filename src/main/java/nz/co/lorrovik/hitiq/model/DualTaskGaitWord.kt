/*
 * The key and value are fixed. Mutating recalled changes equals and hashCode.
 */
package nz.co.lorrovik.hitiq.model

data class DualTaskGaitWord (
    val key: String,
    val value: String,
    var recalled: Boolean,
)
