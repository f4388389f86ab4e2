package nz.co.lorrovik.datasource.offline

internal class RoomCacheImplDeleteNewPersonFitForPlayStatus1(private val playerPersonId: Int?, private val roomCache: RoomCacheImpl) {
  suspend operator fun invoke() {
    // A null id means nothing is deleted, and no status rows are touched.
    if (playerPersonId != null) {
      roomCache.fitForPlayStatusRepository.deleteNewPersonFitForPlayStatus(playerPersonId)
    }
  }
}
