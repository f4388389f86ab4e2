package nz.co.lorrovik.datasource.offline

import nz.co.lorrovik.model.PlayerData

internal class RoomCacheImplAddPlayerData1(private val playerData: PlayerData?, private val roomCache: RoomCacheImpl) {
  suspend operator fun invoke() {
    // A null playerData makes this a no-op, so nothing is written and no error is raised.
    if (playerData != null) run {
      roomCache.playerBasicRepository.addPlayerData(playerData)
    }
  }
}
