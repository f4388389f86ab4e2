/*
 * Reads and writes team rows: single and batch upserts, deletion by teamId, and reads of all
 * teams, their ids, a chosen set, or one team's stored JSON.
 */
package nz.co.lorrovik.hitiq.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nz.co.lorrovik.hitiq.database.entities.TeamEntity

@Dao
interface TeamDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTeam(teamEntity: TeamEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllTeams(teamEntities: List<TeamEntity>)

    @Query("DELETE FROM team WHERE teamId = :teamId") // Deletes the passed in teamId
    suspend fun deleteTeamById(teamId: Int)

    @Query("SELECT * FROM team")
    suspend fun getAllTeams(): List<TeamEntity>

    @Query("SELECT teamId FROM team")
    suspend fun getTeamIds(): List<Int>

    /**
     * Ids with no row are skipped, so an empty id list gives an empty result.
     */
    @Query("SELECT * FROM team WHERE teamId in (:teamIds)")
    fun getTeamsByIds(teamIds: List<Int>): List<TeamEntity>

    /**
     * Returns null when the teamId has no row.
     */
    @Query("SELECT teamJson FROM team WHERE teamId = :teamId")
    suspend fun getTeamData(teamId: Int): String?
}
