package nz.co.lorrovik.hitiq.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nz.co.lorrovik.hitiq.database.entities.EventEntity

/**
 * Events saved on the device and not yet sent have negative transaction ids; sent and pulled
 * events are keyed by their server id.
 */
@Dao
interface EventDao {

    /**
     * REPLACE overwrites the row that already has this transaction id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEvent(eventEntity: EventEntity)

    @Query("SELECT * FROM events ORDER BY eventTransactionId")
    fun getAllEvents(): List<EventEntity>

    /**
     * DESC lists -1 first, then -2 and so on. Each new waiting id is one below the lowest, so the
     * oldest comes first.
     */
    @Query("SELECT * FROM events WHERE eventTransactionId < 0 ORDER BY eventTransactionId DESC")
    fun getUnsavedEvents(): List<EventEntity>

    @Query("SELECT COUNT(*) FROM events WHERE eventTransactionId < 0")
    fun getNumUnsavedEvents(): Int

    /**
     * Null when the table is empty.
     */
    @Query("SELECT MIN(eventTransactionId) FROM events")
    fun getLowestTransactionId(): Int?

    @Query("DELETE FROM events WHERE eventTransactionId = :eventTransactionId")
    fun deleteEvent(eventTransactionId: Int)
}
