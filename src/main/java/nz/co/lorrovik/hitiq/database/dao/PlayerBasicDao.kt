/*
 * Reads and upserts playerBasic rows, and any insert whose key is already present replaces the
 * stored row.
 */
package nz.co.lorrovik.hitiq.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nz.co.lorrovik.hitiq.database.entities.PlayerBasicEntity

@Dao
interface PlayerBasicDao {
    // Selects all players from the playerBasic table

    @Query("SELECT * FROM playerBasic")
    fun getAllPlayers() : List<PlayerBasicEntity>

    /**
     * Returns null when no row has the playerPersonId.
     */
    @Query("SELECT * FROM playerBasic WHERE playerPersonId = :playerPersonId")
    suspend fun findByPlayerPersonId(playerPersonId: Int): PlayerBasicEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPlayer(player: PlayerBasicEntity)

    /**
     * Each player in the list whose key already exists replaces its stored row, while the others
     * are added.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlayers(players: List<PlayerBasicEntity>)

}
