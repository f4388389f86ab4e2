/*
 * Room table storing an integer sync token per team and token type.
 */
package nz.co.lorrovik.hitiq.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index keeps one token per team and type, though SQLite lets rows with a null type
 * repeat.
 */
@Entity(
    tableName = "tokenData",
    indices = [
        Index(
            value = ["teamId", "tokenType"],
            unique = true
        )
    ])
data class SyncTokenEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val teamId: Int,
    @ColumnInfo(name = "syncToken")
    val token: Int,
    @ColumnInfo(name = "tokenType")
    val recordType: String?
)
