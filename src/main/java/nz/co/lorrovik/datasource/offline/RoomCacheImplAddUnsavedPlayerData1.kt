package nz.co.lorrovik.datasource.offline

import nz.co.lorrovik.model.PlayerData

internal class RoomCacheImplAddUnsavedPlayerData1(private val playerData: PlayerData?, private val roomCache: RoomCacheImpl) {
  suspend operator fun invoke() {
    // A null playerData is ignored, so no unsaved copy is stored.
    if (playerData != null) run {
      roomCache.unsavedPlayerBasicRepository.addUnsavedPlayerData(playerData)
    }
  }
}
