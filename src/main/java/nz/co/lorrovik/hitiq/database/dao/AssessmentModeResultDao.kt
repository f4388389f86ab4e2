/*
 * Room access to the assessmentModeResults table, which AssessmentModeResultRepository uses to
 * replace and read each player's rows.
 */
package nz.co.lorrovik.hitiq.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import nz.co.lorrovik.hitiq.database.entities.AssessmentModeResultEntity

@Dao
interface AssessmentModeResultDao {

    @Insert
    fun insertModeResults(results: List<AssessmentModeResultEntity>)

    /**
     * An empty id list matches no row.
     */
    @Query("DELETE FROM assessmentModeResults WHERE playerPersonId IN (:playerPersonIds)")
    fun deleteModeResultsOfPlayers(playerPersonIds: List<Int>)

    /**
     * Generated ids only grow, so this gives insertion order.
     */
    @Query("SELECT * FROM assessmentModeResults WHERE playerPersonId = :playerPersonId ORDER BY id")
    fun getModeResultsOfPlayer(playerPersonId: Int): List<AssessmentModeResultEntity>
}
