/*
 * Room table of player details awaiting sync, with one row per person id.
 */
package nz.co.lorrovik.hitiq.database.entities

import androidx.room.Entity

@Entity(tableName = "unsavedPlayerBasics", primaryKeys = ["playerPersonId"])
data class UnsavedPlayerBasicEntity(
    val playerPersonId: Int,
    val data: String,
    val isSynced: Boolean = false
)
