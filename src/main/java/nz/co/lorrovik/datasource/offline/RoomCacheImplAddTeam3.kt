package nz.co.lorrovik.datasource.offline

import nz.co.lorrovik.datasource.json.TeamInfo

internal class RoomCacheImplAddTeam3(private val team: TeamInfo?, private val roomCache: RoomCacheImpl) {
  suspend operator fun invoke() {
    if (team != null) run {
      // A team with null players writes no player rows, while an empty list is still passed on.
      team.players?.let { players ->
        roomCache.playerBasicRepository.addPlayers(players)
      }
    }
  }
}
