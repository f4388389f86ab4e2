package nz.co.lorrovik.hitiq.database.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Room numbers each new row: a transaction id left at zero is generated on insert.
 */
@Entity(tableName = "unsavedAssessments", indices = [Index(value = ["transactionId"], unique = true)])
data class UnsavedAssessmentEntity(
    @PrimaryKey(autoGenerate = true) val transactionId: Int = 0,
    val eventTransactionId: String?,
    val eventId: Int?,
    val playerPersonId: Int?,
    val data: String,
    val isSynced: Boolean = false
)
