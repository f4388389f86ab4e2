package nz.co.lorrovik.hitiq.database.repository

import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nz.co.lorrovik.datasource.json.Assessment
import nz.co.lorrovik.datasource.offline.OfflineCache
import nz.co.lorrovik.hitiq.database.dao.AssessmentDao
import nz.co.lorrovik.hitiq.database.dao.UnsavedAssessmentDao
import nz.co.lorrovik.hitiq.database.entities.AssessmentEntity
import nz.co.lorrovik.hitiq.helpers.JsonUtil

/**
 * Rows keep the whole Assessment as JSON, and reads rebuild the object from that JSON alone.
 */
class AssessmentRepository(
    private val assessmentDao: AssessmentDao,
    private val unsavedAssessmentDao: UnsavedAssessmentDao
) {
    /**
     * Insert or update multiple assessment records into the database
     * This function never deletes data
     */
    suspend fun insertOrUpdateAssessments(assessments: List<Assessment>?) {
        // A null list is treated as nothing to store, so existing rows are left untouched.
        if (assessments == null) return

        for (assessment in assessments) {
            // Convert the Assessment object to AssessmentEntity
            val newAssessment = AssessmentEntity(
                assessmentId = assessment.id, // Unique ID for the assessment
                eventId = assessment.eventId,
                playerPersonId = assessment.playerID,
                type = assessment.assessmentTypeID.assessmentTypeId,
                date = assessment.assessmentDateTime,
                data = JsonUtil.toJson(assessment), // Store the assessment data as JSON
                lastUpdated = assessment.lastUpdated ?: 0L // Store the last updated timestamp
            )

            // Insert or update the AssessmentEntity in the database
            insertOrUpdateAssessment(newAssessment)
        }
    }

    /**
     * Helper function to insert or update a single assessment record
     */
    private suspend fun insertOrUpdateAssessment(newAssessmentEntity: AssessmentEntity) {
        // The read and the write run on the IO dispatcher, but they are two separate DAO calls
        // with no transaction around them.
        withContext(Dispatchers.IO) {
            // Attempt to fetch the existing lastUpdated value from the database
            val lastUpdatedOnFile = assessmentDao.getLastUpdatedById(
                newAssessmentEntity.assessmentId
            )

            // Determine if we should insert a new record or update the existing one
            if (lastUpdatedOnFile == null || newAssessmentEntity.lastUpdated > lastUpdatedOnFile) {
                // Insert if the record doesn't exist, or update if the new record is more recent
                if (lastUpdatedOnFile == null) assessmentDao.insertAssessment(newAssessmentEntity)
                else assessmentDao.updateAssessment(newAssessmentEntity)
            }
        }
    }

    /**
     * Return all assessments recorded for a player
     *
     * Include assessments that haven't been synced
     */
    suspend fun getAssessmentsByPlayerId(playerPersonId: Int): List<Assessment> {
        // Unsynced assessments come first, then saved ones. Nothing removes duplicates, so an
        // assessment in both tables appears twice.
        val result: MutableList<Assessment> = mutableListOf()

        // Grab the assessments that have not been synced first
        val unsyncedAssessments = unsavedAssessmentDao.getPlayerAssessmentsToSync(playerPersonId)

        // Add unsynced assessments to the result
        for (assessment in unsyncedAssessments) {
            // Each stored JSON string is parsed as it is read, so one malformed row makes the
            // whole call throw.
            result.add(
                JsonUtil.fromJson(assessment.data, Assessment::class.java)
            )
        }

        // Get the saved assessment data
        val savedAssessments = assessmentDao.getAssessmentsByPlayerId(playerPersonId)

        // Add the saved assessments to the result
        for (savedAssessment in savedAssessments) {
            result.add(
                JsonUtil.fromJson(savedAssessment.data, Assessment::class.java)
            )
        }

        return result
    }

    /**
     * Get a single Assessment by the assessment ID
     */
    fun getAssessmentById(assessmentId: Int): Assessment? {
        val assessmentEntity = assessmentDao.getAssessmentById(assessmentId)

        return assessmentEntity?.let {
            // This return leaves the function directly with the parsed value; a missing row yields
            // null.
            return JsonUtil.fromJson(it.data, Assessment::class.java)
        }
    }

    /**
     * Get the last assessment a player has had for a specific type of assessment
     */
    fun getLastAssessment(playerId: Int, assessmentType: Int): Assessment? {
        val assessmentEntity = assessmentDao.getLastAssessment(playerId, assessmentType)

        // Unlike the other getters, a JSON syntax error here gives null rather than an exception.
        return try {
            assessmentEntity?.data?.let { json ->
                JsonUtil.fromJson(json, Assessment::class.java)
            }
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    /**
     * When an assessment is synced we need to mark it as synced
     */
    suspend fun markAssessmentAsSynced(offlineAssessment: OfflineCache.OfflineAssessment) {
        // Create a new assessment in the database
        val assessment = AssessmentEntity(
            assessmentId = offlineAssessment.assessment.id, // Unique ID for the assessment
            eventId = offlineAssessment.eventId,
            playerPersonId = offlineAssessment.playerPersonId!!,
            type = offlineAssessment.assessment.assessmentTypeID.assessmentTypeId,
            date = offlineAssessment.assessment.assessmentDateTime,
            data = JsonUtil.toJson(offlineAssessment.assessment),
            lastUpdated = offlineAssessment.assessment.lastUpdated!!
        )

        // Save the assessment into the database
        assessmentDao.insertAssessment(assessment)

        // Now delete the unsynced assessment from the database
        unsavedAssessmentDao.deleteByTransactionId(offlineAssessment.transactionId)
    }

}
