/*
 * Keeps sync tokens per team and record type in tokenData: reads give the highest token, and
 * deletes clear rows by team and type, by type alone, or by entity.
 */
package nz.co.lorrovik.hitiq.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nz.co.lorrovik.hitiq.database.entities.SyncTokenEntity

@Dao
interface SyncTokenDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSyncToken(syncTokenEntity: SyncTokenEntity): Long

    /**
     * With no matching row MAX gives null and IFNULL turns it into 0, so a team never synced for
     * that type gets 0.
     */
    @Query("SELECT IFNULL(MAX(syncToken), 0) FROM tokenData WHERE teamId = :teamId AND tokenType = :recordType")
    suspend fun getSyncToken(teamId: Int, recordType: String): Int

    @Query("DELETE FROM tokenData WHERE teamId = :teamId AND tokenType = :recordType")
    suspend fun deleteSyncToken(teamId: Int, recordType: String)

    @Delete
    suspend fun deleteToken(syncTokenEntity: SyncTokenEntity)

    @Query("DELETE FROM tokenData WHERE tokenType = :recordType")
    suspend fun deleteSyncTokenByType(recordType: String)
}
