/*
 * Holds assessments saved on the device before sync, found and deleted by transactionId. Rows with
 * isSynced 0 are the pending ones that the count, the list and the per-player reads return. Rows
 * can be removed one at a time or all together.
 */
package nz.co.lorrovik.hitiq.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import nz.co.lorrovik.hitiq.database.entities.UnsavedAssessmentEntity

@Dao
interface UnsavedAssessmentDao{
    // Inserts an unsaved assessment into the database
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUnsavedAssessment(unsavedAssessmentEntity: UnsavedAssessmentEntity): Long

    /**
     * Matches the stored row by the entity's primary key, and an entity with no stored row changes
     * nothing.
     */
    @Update
    suspend fun updateUnsavedAssessment(unsavedAssessmentEntity: UnsavedAssessmentEntity)

    // Deletes the unsaved assessment with the given transaction ID
    @Query("DELETE FROM unsavedAssessments WHERE transactionId = :transactionId")
    suspend fun deleteByTransactionId(transactionId: Int)

    /**
     * Returns null when no row has the transactionId.
     */
    @Query("SELECT * FROM unsavedAssessments WHERE transactionId = :transactionId")
    suspend fun getUnsavedAssessmentById(transactionId: Int): UnsavedAssessmentEntity?

    // Fetch all of the unsynced assessments
    @Query("SELECT * FROM unsavedAssessments WHERE isSynced == 0")
    suspend fun getAllUnsavedAssessments(): List<UnsavedAssessmentEntity>

    // Count the assessments still to sync
    @Query("SELECT COUNT(*) FROM unsavedAssessments WHERE isSynced == 0")
    fun getNumUnsyncedAssessments(): Int

    /**
     * Clears synced and unsynced rows alike.
     */
    @Query("DELETE FROM unsavedAssessments")
    suspend fun deleteAllUnsavedAssessments()

    @Query("SELECT * FROM unsavedAssessments WHERE playerPersonId = :playerPersonId AND isSynced == 0")
    fun getPlayerAssessmentsToSync(playerPersonId: Int): List<UnsavedAssessmentEntity>
}
