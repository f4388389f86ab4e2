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

        // Every entity gets documentId 0, version 1 and no lastUpdated. How the DAO treats a zero
        // id and repeated documents decides whether rows are added or replaced.
        recentDocStore.forEach {
            val docStoreEntity = DocumentStoreEntity(
                documentId = 0,
                documentType = it.docType.toString(),
                jsonData = JsonUtil.toJson(it),
                version = 1,
                lastUpdated = null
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
