package nz.co.lorrovik.datasource.offline

import nz.co.lorrovik.datasource.json.TeamInfo

internal class RoomCacheImplAddTeam2(private val team: TeamInfo?, private val roomCache: RoomCacheImpl) {
  suspend operator fun invoke() {
    // A null team skips the insert, so team player links stay as they were.
    if (team != null) run {
      roomCache.teamPlayersRepository.insertTeamPlayers(team)
    }
  }
}
