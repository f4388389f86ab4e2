package nz.co.lorrovik.hitiq.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import nz.co.lorrovik.hitiq.database.entities.AssessmentEntity

@Dao
interface AssessmentDao{

    /**
     * REPLACE deletes the row with the same primary key and inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAssessment(assessmentEntity: AssessmentEntity) // Inserts the assessment data

    /**
     * Not suspend, so it must be called off the main thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAssessments(assessmentEntities: List<AssessmentEntity>) // Inserts the assessment data

    @Update
    suspend fun updateAssessment(assessmentEntity: AssessmentEntity) // Updates the assessment data

    /**
     * Matches on assessmentId alone, so with several rows for one assessment any one of them is returned.
     */
    @Query("SELECT * FROM assessments WHERE assessmentId = :assessmentId")
    fun getAssessmentById (assessmentId: Int): AssessmentEntity? // Pulls the assessment that matches the ID we are looking for

    @Query("SELECT lastUpdated FROM assessments WHERE assessmentId = :assessmentId")
    suspend fun getLastUpdatedById(assessmentId: Int) : Long?

    @Query("SELECT * FROM assessments WHERE playerPersonId = :playerPersonId")
    suspend fun getAssessmentsByPlayerId (playerPersonId: Int): List<AssessmentEntity> // This will pull all assessments associated with the player ID we are looking for

    /**
     * The player's latest assessment of the type, by date.
     */
    @Query("SELECT * FROM assessments WHERE type = :assessmentType AND playerPersonId = :playerId ORDER BY date DESC LIMIT 1") // Selects last assessment for recorded player
    fun getLastAssessment(playerId: Int, assessmentType: Int): AssessmentEntity? // Pulls assessment from last collection

    @Query("SELECT * FROM assessments WHERE assessmentId IN (:asxIds)") // Selects the assessments matching any of the given IDs
    suspend fun getAssessmentByIds(asxIds: List<Int>): List<AssessmentEntity>

    /**
     * date is compared as text, so it only orders correctly if stored in a sortable format such as
     * yyyy-MM-dd.
     */
    @Query("SELECT * FROM assessments WHERE type IN (:typeIds) AND date >= :date")
    fun getAssessmentsByTypeAndDate(typeIds: List<Int>, date: String): List<AssessmentEntity>
}
