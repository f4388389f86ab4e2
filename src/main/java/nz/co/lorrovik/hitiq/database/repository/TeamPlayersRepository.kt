/*
 * Saves a team's player id list as one JSON string in a TeamPlayersEntity keyed by the team id.
 */
package nz.co.lorrovik.hitiq.database.repository

import nz.co.lorrovik.datasource.json.TeamInfo
import nz.co.lorrovik.hitiq.database.dao.TeamPlayersDao
import nz.co.lorrovik.hitiq.database.entities.TeamPlayersEntity
import nz.co.lorrovik.hitiq.helpers.JsonUtil

class TeamPlayersRepository(private val teamPlayersDao: TeamPlayersDao) {

    suspend fun insertTeamPlayers(teamInfo: TeamInfo) {
        // A null team id throws NullPointerException, and nothing is inserted.
        val teamPlayersEntity = TeamPlayersEntity(teamInfo.team.id!!, JsonUtil.toJson(teamInfo.playerIds))
        teamPlayersDao.insertTeamPlayers(teamPlayersEntity)
    }
}
