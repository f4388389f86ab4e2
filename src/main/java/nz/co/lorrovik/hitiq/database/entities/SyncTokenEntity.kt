package nz.co.lorrovik.hitiq.database.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Only one token is kept per team and record type; the generated id is just the row key.
 */
@Entity(
    tableName = "syncToken",
    indices = [
        Index(
            value = ["teamId", "recordType"],
            unique = true
        )
    ])
data class SyncTokenEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val teamId: Int,
    val token: Int,
    val recordType: String?
)
