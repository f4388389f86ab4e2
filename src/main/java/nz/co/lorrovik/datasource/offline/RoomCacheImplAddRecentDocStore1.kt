package nz.co.lorrovik.datasource.offline

import nz.co.lorrovik.datasource.json.DocumentStore

internal class RoomCacheImplAddRecentDocStore1(private val recentDocStore: List<DocumentStore>?, private val roomCache: RoomCacheImpl) {
  suspend operator fun invoke() {
    // A null list skips the write entirely, while an empty list is still passed on.
    if (recentDocStore != null) run {
      roomCache.documentStoreRepository.addRecentDocStore(recentDocStore)
    }
  }
}
