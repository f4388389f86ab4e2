/*
 * Keeps fit-for-play status rows: single upsert, a full read, a count of rows not yet synced, and
 * removal of one person's rows.
 */
package nz.co.lorrovik.hitiq.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nz.co.lorrovik.hitiq.database.entities.FitForPlayStatusEntity

@Dao
interface FitForPlayStatusDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(fitForPlayStatusEntity: FitForPlayStatusEntity)

    @Query("SELECT * FROM fitForPlayStatus")
    fun getAllPersonFitForPlayStatus(): List<FitForPlayStatusEntity>

    /**
     * Counts rows whose isSynced is 0, so it is zero when every row is synced or the table is
     * empty.
     */
    @Query("SELECT COUNT(*) FROM fitForPlayStatus WHERE isSynced == 0")
    fun getCountOfUnsyncedPlayerFitForPlayStatus(): Int

    @Query("DELETE FROM fitForPlayStatus WHERE personId = :personId")
    fun deleteByPersonId(personId: Int)
}
