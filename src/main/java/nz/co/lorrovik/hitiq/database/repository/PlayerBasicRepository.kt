/*
 * Keeps each player as a JSON string in a PlayerBasicEntity row keyed by player id, converting to
 * PlayerData with JsonUtil on write and back on read. The baseline query goes through every team.
 * For each team it gets the baseline assessment type ids for the team's protocol from
 * ServerAggregator and loads assessments of those types since a cutoff date. It then resolves each
 * assessment's player through the same single-player lookup that callers use.
 */
package nz.co.lorrovik.hitiq.database.repository

import nz.co.lorrovik.datasource.ServerAggregator
import nz.co.lorrovik.datasource.json.ProtocolType
import nz.co.lorrovik.hitiq.database.dao.AssessmentDao
import nz.co.lorrovik.hitiq.database.dao.PlayerBasicDao
import nz.co.lorrovik.hitiq.database.dao.TeamDao
import nz.co.lorrovik.hitiq.database.entities.PlayerBasicEntity
import nz.co.lorrovik.hitiq.helpers.JsonUtil
import nz.co.lorrovik.model.PlayerData
import nz.co.lorrovik.util.PrettyDate

class PlayerBasicRepository(private val playerBasicDao: PlayerBasicDao,
                            private val teamDao: TeamDao,
                            private val assessmentDao: AssessmentDao) {

    fun getAllPlayers(): List<PlayerData> =
        playerBasicDao.getAllPlayers().map {
            JsonUtil.fromJson(it.data, PlayerData::class.java)
        }

    suspend fun getBaselineCompletedPlayerData(): List<PlayerData> {
        val playerDataList: MutableList<PlayerData> = ArrayList()
        val teams = teamDao.getAllTeams()
        teams.forEach {
            // The team's protocol type id is turned into a ProtocolType, and each baseline
            // component is reduced to its assessment type id.
            val baselineIds = ServerAggregator.get().getBaselineProtocolComponent(ProtocolType.getProtocolTypeByTypeId(it.protocolType)).map { componentInfo -> componentInfo.assessmentTypeId }
            // RS2 teams look back two years, all other protocols one year
            val firstDayOfYear = PrettyDate.getFirstDayOfYearNYearsAgo(if (it.protocolType == ProtocolType.RS2.protocolTypeId) 2 else 1)
            val assessments = assessmentDao.getAssessmentsByTypeAndDate(baselineIds, firstDayOfYear)
            // One entry is added per matching assessment, so a player with several baseline
            // assessments, or who appears under several teams, is listed more than once.
            // Assessments whose player has no stored row are skipped.
            assessments.forEach {
                    assessment ->
                getPlayerDataByPlayerPersonId(assessment.playerPersonId)?.let { playerData -> playerDataList.add(playerData) }
            }
        }
        return playerDataList
    }

    suspend fun addPlayers(playerDataList: List<PlayerData>) {
        val playerBasicEntityList: List<PlayerBasicEntity> = playerDataList.map {
            // The mapping finishes before the insert, so a single player with a null playerId
            // throws NullPointerException and none of the list is written.
            PlayerBasicEntity(it.playerId!!, data=JsonUtil.toJson(it))
        }
        playerBasicDao.insertPlayers(playerBasicEntityList)
    }

    suspend fun getPlayerDataByPlayerPersonId(playerPersonId: Int): PlayerData? {
        // Gives null when no row matches the id; otherwise the stored JSON is parsed.
        return playerBasicDao.findByPlayerPersonId(playerPersonId)?.let {
            val data = it.data
            JsonUtil.fromJson(data, PlayerData::class.java)
        }
    }

    fun addPlayerData(playerData: PlayerData) {
        val json = JsonUtil.toJson(playerData)
        // A null playerId throws before anything is serialized into the table.
        playerBasicDao.insertPlayer(PlayerBasicEntity(playerData.playerId!!, data=json))
    }
}
