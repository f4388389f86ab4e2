package nz.co.lorrovik.datasource.offline

import android.content.Context

import nz.co.lorrovik.hitiq.database.AppDatabase

internal class RoomCacheImplClean1(private val context: Context?, private val roomCache: RoomCacheImpl) {
  suspend operator fun invoke() {
    // Cleaning runs only with a context, and a null context leaves the database as it is.
    if (context != null) run {
      AppDatabase.clean(roomCache.coroutineScope, context)
    }
  }
}
