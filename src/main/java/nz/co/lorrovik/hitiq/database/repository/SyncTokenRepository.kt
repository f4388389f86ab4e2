/*
 * Stores one integer sync token for each team and record type pair. Reads fall back to 0 when no
 * token is stored, and setting a token deletes the old row before inserting the new one.
 */
package nz.co.lorrovik.hitiq.database.repository

import android.util.Log
import javax.inject.Inject
import nz.co.lorrovik.hitiq.database.dao.SyncTokenDao
import nz.co.lorrovik.hitiq.database.entities.SyncTokenEntity

class SyncTokenRepository @Inject constructor(private val syncTokenDao: SyncTokenDao) {

    companion object {
        private const val TAG = "SyncTokenRepository"
    }

    suspend fun insertSyncToken(syncTokenEntity: SyncTokenEntity) {
        syncTokenDao.insertSyncToken(syncTokenEntity)
    }

    /**
     * No stored token reads as 0.
     */
    suspend fun getSyncToken(teamId: Int, recordType: String): Int = syncTokenDao.getSyncToken(teamId, recordType) ?: 0

    suspend fun deleteSyncTokenByType(recordType: String) {
        syncTokenDao.deleteSyncTokenByType(recordType)
    }

    suspend fun setSyncToken(teamId: Int, token: Int, recordType: String) {
        try {
            // The existing row for this team and record type is removed first, so the insert that
            // follows acts as a replacement.
            syncTokenDao.deleteSyncToken(teamId, recordType)
            val syncTokenEntity = SyncTokenEntity(teamId = teamId, recordType = recordType, token = token)
            val id = syncTokenDao.insertSyncToken(syncTokenEntity)
            // An id of -1 means no row was inserted. This is only logged, and the method still
            // returns normally.
            if (id == -1L) {
                Log.d(TAG, "Failed to insert/update sync token table")
            }
        } catch (e: Exception) {
            Log.d(TAG, "Error setting sync token: ${e.localizedMessage}")
            // The exception is rethrown after logging, so callers still see the failure.
            throw e
        }
    }
}
