/*
 * Each result is kept as one JSON row tagged with its player's id, and reads decode the rows back
 * in stored order.
 */
package nz.co.lorrovik.hitiq.database.repository

import nz.co.lorrovik.datasource.json.AssessmentModeResult
import nz.co.lorrovik.hitiq.database.dao.AssessmentModeResultDao
import nz.co.lorrovik.hitiq.database.entities.AssessmentModeResultEntity
import nz.co.lorrovik.hitiq.helpers.JsonUtil

/**
 * Baseline mode results; the server sends a player's whole set each time, so a player's new set
 * replaces the old one.
 */
class AssessmentModeResultRepository(private val assessmentModeResultDao: AssessmentModeResultDao) {

    fun addAssessmentModeResults(results: Collection<AssessmentModeResult>?) {
        // Null input returns untouched, and results without a player id are dropped because rows
        // are found by player.
        val withPlayer = results?.filter { it.playerPersonId != null } ?: return
        // Delete before insert, so only the newest set stays; e.g. results for players 4, 4 and 7
        // clear both players' rows once and insert three.
        assessmentModeResultDao.deleteModeResultsOfPlayers(withPlayer.map { it.playerPersonId }.distinct())
        assessmentModeResultDao.insertModeResults(withPlayer.map {
            AssessmentModeResultEntity(playerPersonId = it.playerPersonId, data = JsonUtil.toJson(it))
        })
    }

    fun getPlayerAssessmentModeResults(playerPersonId: Int): List<AssessmentModeResult> =
        assessmentModeResultDao.getModeResultsOfPlayer(playerPersonId)
            .map { JsonUtil.fromJson(it.data, AssessmentModeResult::class.java) }
}
