/*
 * Keeps unsaved PlayerData as JSON rows keyed by player id. Callers add one row per player, count
 * the rows or decode all of them back to PlayerData, and remove a player's row by its id.
 */
package nz.co.lorrovik.hitiq.database.repository

import nz.co.lorrovik.hitiq.database.dao.UnsavedPlayerBasicDao
import nz.co.lorrovik.hitiq.database.entities.PlayerBasicEntity
import nz.co.lorrovik.hitiq.database.entities.UnsavedPlayerBasicEntity
import nz.co.lorrovik.hitiq.helpers.JsonUtil
import nz.co.lorrovik.model.PlayerData

class UnsavedPlayerBasicRepository(private val dao: UnsavedPlayerBasicDao) {

    fun getNumUnsyncedPlayerData(): Int {
        return dao.getCountOfUnsyncedPlayerData()
    }

    fun getAllUnsavedPlayerData(): MutableList<PlayerData> {
        val unsavedPlayerBasicEntities: List<PlayerBasicEntity> = dao.getAllUnsavedPlayerBasics()
        return unsavedPlayerBasicEntities.map { JsonUtil.fromJson(it.data, PlayerData::class.java) }.toMutableList()
    }

    fun deleteUnsavedPlayerData(playerPersonId: Int) {
        dao.deleteByPlayerPersonId(playerPersonId)
    }

    /**
     * The row holds only the player id and the JSON form of the whole PlayerData. What a second
     * add for the same id does is decided by the DAO's insert.
     */
    fun addUnsavedPlayerData(playerData: PlayerData) {
        val entity = UnsavedPlayerBasicEntity(
            playerData.playerId,
            JsonUtil.toJson(playerData)
        )
        dao.insertPlayerData(entity)
    }
}
