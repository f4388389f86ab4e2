/*
 * Stores each person's fit-for-play status as a JSON row keyed by person id, and reads the rows
 * back as PersonFitForPlayStatus objects. Writing builds the status object, serializes it with
 * JsonUtil and inserts it through the DAO; reading deserializes each row's data column; counting
 * and deleting pass straight to the DAO.
 */
package nz.co.lorrovik.hitiq.database.repository

import nz.co.lorrovik.datasource.json.PersonFitForPlayStatus
import nz.co.lorrovik.hitiq.database.dao.FitForPlayStatusDao
import nz.co.lorrovik.hitiq.database.entities.FitForPlayStatusEntity
import nz.co.lorrovik.hitiq.helpers.JsonUtil

@Suppress("KotlinConstantConditions")
class FitForPlayStatusRepository(
    private val dao: FitForPlayStatusDao
) {

    suspend fun upsert(playerPersonId: Int?, status: String?) {
        val personFitForPlayStatus = PersonFitForPlayStatus(
            playerPersonId =  playerPersonId,
            injuryStatus = status
        )
        // With a null playerPersonId nothing is inserted, so the call does nothing; a null status
        // is still stored inside the JSON.
        val entityToInsert = when {
            playerPersonId != null ->
                FitForPlayStatusEntity(personId = playerPersonId, data = JsonUtil.toJson(personFitForPlayStatus))
            else -> null
        }
        entityToInsert?.let {
            dao.insert(it)
        }
    }

    fun getAllPersonFitForPlayStatuses() : List<PersonFitForPlayStatus> {
        // The list keeps the order the DAO returns its rows in.
        return dao.getAllPersonFitForPlayStatus().map {
            JsonUtil.fromJson(it.data, PersonFitForPlayStatus::class.java)
        }
    }

    /**
     * Get the number of unsynced Person fit for play statuses to sync
     */
    fun getNumUnsyncedPlayerFitForPlayStatus(): Int {
        return dao.getCountOfUnsyncedPlayerFitForPlayStatus()
    }

    /**
     * Delete a NewPersonFitForPlayStatus record from the database
     */
    fun deleteNewPersonFitForPlayStatus(playerPersonId: Int) {
        dao.deleteByPersonId(playerPersonId)
    }

}
