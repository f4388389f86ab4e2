/*
 * Keeps player records saved on the device before sync: upsert, a full read, a count of rows with
 * isSynced 0, and deletion by playerPersonId.
 */
package nz.co.lorrovik.hitiq.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nz.co.lorrovik.hitiq.database.entities.PlayerBasicEntity
import nz.co.lorrovik.hitiq.database.entities.UnsavedPlayerBasicEntity

@Dao
interface UnsavedPlayerBasicDao{

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPlayerData(playerData: UnsavedPlayerBasicEntity)

    @Query("SELECT * FROM unsavedPlayerBasics")
    fun getAllUnsavedPlayerBasics(): List<PlayerBasicEntity>

    /**
     * Counts only unsynced rows, while the full read returns synced ones too.
     */
    @Query("SELECT COUNT(*) FROM unsavedPlayerBasics WHERE isSynced == 0")
    fun getCountOfUnsyncedPlayerData(): Int

    @Query("DELETE FROM unsavedPlayerBasics WHERE playerPersonId = :playerPersonId")
    fun deleteByPlayerPersonId(playerPersonId: Int)
}
