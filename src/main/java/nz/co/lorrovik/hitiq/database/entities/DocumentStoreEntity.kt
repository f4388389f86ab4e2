/*
 * Room table of typed text documents; an id left at zero is generated on insert.
 */
package nz.co.lorrovik.hitiq.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "documentStore")
data class DocumentStoreEntity (
    @PrimaryKey(autoGenerate = true)
    val documentStoreId: Int = 0,
    val docType: String,
    val data: String
)
