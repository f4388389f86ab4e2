/*
 * Room table holding one fit-for-play record per player, stored as text with a sync flag.
 */
package nz.co.lorrovik.hitiq.database.entities

import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * Deleting the player also deletes their status row.
 */
@Entity(
    tableName = "fitForPlayStatus",
    primaryKeys = ["personId"],
    foreignKeys = [
        ForeignKey(entity = PlayerBasicEntity::class,
            parentColumns = ["playerPersonId"],
            childColumns = ["personId"],
            onDelete = ForeignKey.CASCADE)
    ])
data class FitForPlayStatusEntity (
    val personId: Int,
    val data: String,
    val isSynced: Boolean = false
)
