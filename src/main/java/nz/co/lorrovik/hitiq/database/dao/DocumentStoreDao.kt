/*
 * Stores and reads documentStore rows: batch upsert by key, the newest row for one docType, and a
 * full wipe.
 */
package nz.co.lorrovik.hitiq.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nz.co.lorrovik.hitiq.database.entities.DocumentStoreEntity

@Dao
interface DocumentStoreDao {
    /**
     * Newest means the highest documentStoreId, not a date, and the result is null when no row has
     * the docType.
     */
    @Query("SELECT * FROM documentStore WHERE docType = :docType ORDER BY documentStoreId DESC LIMIT 1")
    fun getRecentDocByDocType(docType: String): DocumentStoreEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDocuments(documentStores: List<DocumentStoreEntity>)

    @Query("DELETE FROM documentStore")
    fun deleteAllDocuments()
}
