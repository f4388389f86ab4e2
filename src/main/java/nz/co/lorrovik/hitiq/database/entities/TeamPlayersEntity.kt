/*
 * Room table holding one block of player-list text per team.
 */
package nz.co.lorrovik.hitiq.database.entities

import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * The key is teamId alone, so each team has one row, and deleting the team deletes it.
 */
@Entity(
    tableName = "team_players",
    primaryKeys = ["teamId"],
    foreignKeys = [
        ForeignKey(entity = TeamEntity::class,
            parentColumns = ["teamId"],
            childColumns = ["teamId"],
            onDelete = ForeignKey.CASCADE)
        ])
data class TeamPlayersEntity(
    val teamId: Int,
    val data: String
)
