package nz.co.lorrovik.hitiq.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An event stored offline, keyed by the transaction id that assessments point at.
 */
@Entity(tableName = "events")
data class EventEntity(
    @PrimaryKey
    val eventTransactionId: Int,
    val data: String
)
