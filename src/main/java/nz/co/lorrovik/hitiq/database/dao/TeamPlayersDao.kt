package nz.co.lorrovik.hitiq.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nz.co.lorrovik.hitiq.database.entities.TeamPlayersEntity

/**
 * Table team_players.
 */
@Dao
interface TeamPlayersDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTeamPlayers(teamPlayer: TeamPlayersEntity)

    @Query("SELECT * FROM team_players")
    fun getAllTeamPlayers(): List<TeamPlayersEntity>

    /**
     * Ids are read back as strings from playerPersonId.
     */
    @Query("SELECT playerPersonId FROM team_players")
    fun getAllPlayerIds(): List<String>
}
