/*
 * Keeps assessments that have not reached the server in a local table as JSON, next to the player,
 * event and event transaction ids, and turns them back into OfflineAssessment records. Rows are
 * written through saveNewOfflineAssessment or the plain insert and update calls. They are read
 * back either all at once or for one player, each through the same conversion.
 */
package nz.co.lorrovik.hitiq.database.repository

import nz.co.lorrovik.datasource.json.Assessment
import nz.co.lorrovik.datasource.offline.OfflineCache.OfflineAssessment
import nz.co.lorrovik.hitiq.database.dao.UnsavedAssessmentDao
import nz.co.lorrovik.hitiq.database.entities.UnsavedAssessmentEntity
import nz.co.lorrovik.hitiq.helpers.JsonUtil

class UnsavedAssessmentRepository(private val unsavedAssessmentDao: UnsavedAssessmentDao) {

    suspend fun insert(unsavedAssessmentEntity: UnsavedAssessmentEntity) {
        unsavedAssessmentDao.insertUnsavedAssessment(unsavedAssessmentEntity)
    }

    suspend fun update(unsavedAssessmentEntity: UnsavedAssessmentEntity) {
        unsavedAssessmentDao.updateUnsavedAssessment(unsavedAssessmentEntity)
    }

    fun getNumUnsyncedAssessments(): Int{
        return unsavedAssessmentDao.getNumUnsyncedAssessments()
    }

    /**
     * The checks run in order: a null assessment, then a null JSON result, then a null guid. Each
     * throws IllegalArgumentException before anything is written.
     */
    suspend fun saveNewOfflineAssessment(assessment: Assessment?, assessmentGuid: String?) {
        if (assessment == null) {
            throw IllegalArgumentException("Assessment must not be null")
        }

        val data = JsonUtil.toJson(assessment)
            ?: throw IllegalArgumentException("Assessment must not be null")

        if (assessmentGuid == null) {
            throw IllegalArgumentException("Assessment GUID must not be null")
        }

        // Room numbers the row; the guid is kept as its event transaction id, as the caller names it.
        val unsavedAssessmentEntity = UnsavedAssessmentEntity(
            playerPersonId = assessment.playerID,
            data = data,
            eventTransactionId = assessmentGuid,
            eventId = assessment.eventId
        )

        // An insert that returns row id -1 stored no row, so it is raised as a plain Exception
        // rather than passed over.
        val result = unsavedAssessmentDao.insertUnsavedAssessment(unsavedAssessmentEntity)
        if (result == -1L) {
            throw Exception("Failed to save new assessment")
        }
    }

    suspend fun getAssessmentsToSync(): List<OfflineAssessment> {
        val unsavedAssessments = unsavedAssessmentDao.getAllUnsavedAssessments()
        return unsavedAssessments.map { convertToOfflineAssessment(it) }.toMutableList()
    }

    fun getPlayerAssessmentsToSync(playerId:Int): List<OfflineAssessment> {
        val unsavedAssessments = unsavedAssessmentDao.getPlayerAssessmentsToSync(playerId)
        return unsavedAssessments.map { convertToOfflineAssessment(it) }.toMutableList()
    }

    /**
     * Pairs the decoded assessment with the row's generated transactionId and the stored event
     * transaction, event and player ids, in that constructor order.
     */
    private fun convertToOfflineAssessment(unsaved: UnsavedAssessmentEntity): OfflineAssessment {
        val assessment = JsonUtil.fromJson(unsaved.data, Assessment::class.java)
        return OfflineAssessment(
            assessment,
            unsaved.transactionId,
            unsaved.eventTransactionId,
            unsaved.eventId,
            unsaved.playerPersonId
        )
    }
}
