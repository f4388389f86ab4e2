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
     * Each team's player ids, as the JSON array text kept in data.
     */
    @Query("SELECT data FROM team_players")
    fun getAllPlayerIds(): List<String>
}
