/*
 * Room table of teams keyed by a supplied, not generated, team id, storing team JSON text and an
 * indexed protocol type.
 */
package nz.co.lorrovik.hitiq.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "team")
data class TeamEntity(
    @PrimaryKey(autoGenerate = false)
    val teamId: Int,
    @ColumnInfo(name = "protocolType", index = true)
    val protocolType: Int,
    @ColumnInfo(name = "teamJson")
    val data: String
)
