package nz.co.lorrovik.datasource.offline

internal class RoomCacheImplDeleteUnsavedPlayerData1(private val playerPersonId: Int?, private val roomCache: RoomCacheImpl) {
  suspend operator fun invoke() {
    // A null id skips the delete, so any unsaved player data remains.
    if (playerPersonId != null) {
      roomCache.unsavedPlayerBasicRepository.deleteUnsavedPlayerData(playerPersonId)
    }
  }
}
