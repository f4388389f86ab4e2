/*
 * Room table of players keyed by person id, each with its details kept as text.
 */
package nz.co.lorrovik.hitiq.database.entities

import androidx.room.Entity

@Entity(tableName = "playerBasic", primaryKeys = ["playerPersonId"])
data class PlayerBasicEntity (
        val playerPersonId: Int,
        val data: String
    )
