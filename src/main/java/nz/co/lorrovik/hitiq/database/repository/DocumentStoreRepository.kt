package nz.co.lorrovik.hitiq.database.repository

import nz.co.lorrovik.datasource.json.DocumentStore
import nz.co.lorrovik.hitiq.database.dao.DocumentStoreDao
import nz.co.lorrovik.hitiq.database.entities.DocumentStoreEntity
import nz.co.lorrovik.hitiq.helpers.JsonUtil

/**
 * Each DocumentStore is kept as JSON together with its document type.
 */
class DocumentStoreRepository(
    private val documentStoreDao: DocumentStoreDao
) {

    /**
     * Add a most recent DocumentStore to the database
     */
    fun addRecentDocStore(recentDocStore: List<DocumentStore>) {
        // Create a temp list of document store entities
        val docStoreEntityList = mutableListOf<DocumentStoreEntity>()

        // Each document is a new row with a generated id; the newest row of a type is the one read.
        recentDocStore.forEach {
            val docStoreEntity = DocumentStoreEntity(
                docType = it.docType.toString(),
                data = JsonUtil.toJson(it)
            )
            docStoreEntityList.add(docStoreEntity)
        }

        // Insert all the selected documents into the doc store table
        documentStoreDao.insertDocuments(docStoreEntityList)
    }

    /**
     * Get the most recent DocumentStore by a specific DocumentType
     */
    fun getRecentDocStoreByDocType(docType: String): DocumentStore? {
        // First get the document entity from the database
        val docEntity=  documentStoreDao.getRecentDocByDocType(docType)

        return docEntity?.let {
            // Returns the parsed document directly; null when no row exists for the type.
            return JsonUtil.fromJson(it.data, DocumentStore::class.java)
        }
    }

}
