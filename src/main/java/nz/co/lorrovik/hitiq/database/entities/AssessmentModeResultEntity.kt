package nz.co.lorrovik.hitiq.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One baseline mode result of a player, as the server's team history lists it.
 */
@Entity(tableName = "assessmentModeResults")
data class AssessmentModeResultEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val playerPersonId: Int,
    val data: String
)
