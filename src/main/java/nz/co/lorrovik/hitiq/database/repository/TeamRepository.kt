/*
 * Stores each team as a JSON copy of its TeamInfo, keyed by team id with its protocol type id, and
 * rebuilds TeamInfo objects by decoding that JSON. Team membership comes from team-player rows
 * whose data is a JSON array of player ids; getTeamsByPlayer scans those rows before loading the
 * matching teams.
 */
package nz.co.lorrovik.hitiq.database.repository

import nz.co.lorrovik.datasource.json.TeamInfo
import nz.co.lorrovik.hitiq.database.dao.TeamDao
import nz.co.lorrovik.hitiq.database.dao.TeamPlayersDao
import nz.co.lorrovik.hitiq.database.entities.TeamEntity
import nz.co.lorrovik.hitiq.helpers.JsonUtil

class TeamRepository(
    private val teamDao: TeamDao,
    private val teamPlayersDao: TeamPlayersDao
) {
    suspend fun insertTeam(teamInfo: TeamInfo) {
        // A TeamInfo with no team produces no entity, so the call writes nothing and raises no
        // error.
        val teamEntity = teamInfo.team?.let {
            TeamEntity(
                it.id,
                teamInfo.team.protocolType.getProtocolTypeId(),
                JsonUtil.toJson(teamInfo),
            )
        }
        teamEntity?.let { teamDao.insertTeam(it) }
    }

    suspend fun deleteTeamById(teamId: Int) {
        teamDao.deleteTeamById(teamId)
    }

    suspend fun getTeamIds(): List<Int> {
        return teamDao.getTeamIds()
    }

    suspend fun getAllTeamInfos(): List<TeamInfo> {
        val teamEntities = teamDao.getAllTeams()
        return teamEntities.map { JsonUtil.fromJson(it.data, TeamInfo::class.java) }
    }

    suspend fun getTeamInfo(teamId: Int) : TeamInfo? {
        val team = teamDao.getTeamData(teamId)
        return team?.let { JsonUtil.fromJson(it, TeamInfo::class.java) }
    }

    /**
     * Decodes every team-player row in memory. For example, rows for team 3 with data [5,7] and
     * team 4 with [8] give team ids [3] when asked for player 7.
     */
    fun getTeamsByPlayer(playerId: Int): List<TeamInfo> {
        val teamPlayersList = teamPlayersDao.getAllTeamPlayers()
        val teamIds = mutableListOf<Int>()

        for (teamPlayers in teamPlayersList) {
            val playerIds = JsonUtil.fromJson(teamPlayers.data, Array<Int>::class.java).toList()

            if (playerIds.contains(playerId)) {
                teamIds.add(teamPlayers.teamId)
            }
        }

        // When no team matched, no team query is made and an empty list is returned.
        if (teamIds.isNotEmpty()) {
            val teamEntities = teamDao.getTeamsByIds(teamIds)
            return teamEntities.mapTo(arrayListOf()) { JsonUtil.fromJson(it.data, TeamInfo::class.java) }
        }
        return emptyList()
    }
}
