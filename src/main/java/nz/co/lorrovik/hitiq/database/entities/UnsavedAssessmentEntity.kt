package nz.co.lorrovik.hitiq.database.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The transaction id is supplied by the caller, not generated, so a default of zero can collide.
 */
@Entity(tableName = "unsavedAssessments", indices = [Index(value = ["transactionId"], unique = true)])
data class UnsavedAssessmentEntity(
    @PrimaryKey(autoGenerate = false) val transactionId: Int = 0,
    val eventTransactionId: String?,
    val eventId: Int?,
    val playerPersonId: Int?,
    val data: String
)
