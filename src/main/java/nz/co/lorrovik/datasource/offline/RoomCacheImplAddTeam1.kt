package nz.co.lorrovik.datasource.offline

import nz.co.lorrovik.datasource.json.TeamInfo

internal class RoomCacheImplAddTeam1(private val team: TeamInfo?, private val roomCache: RoomCacheImpl) {
  suspend operator fun invoke() {
    // A null team inserts nothing, leaving the stored team rows untouched.
    if (team != null) run {
      roomCache.teamRepository.insertTeam(team)
    }
  }
}
