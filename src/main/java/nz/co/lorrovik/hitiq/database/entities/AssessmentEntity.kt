/*
 * Room table of assessments keyed by assessment id, type and date string together, so one
 * assessmentId can repeat once per type and date.
 */
package nz.co.lorrovik.hitiq.database.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Deleting the player deletes their assessments, but deleting the event only sets eventId to null,
 * which is why eventId is nullable. A changed parent id cascades into these rows.
 */
@Entity(
    tableName = "assessments",
    primaryKeys = ["assessmentId", "type", "date"],
    indices = [
        Index(
            value = ["assessmentId", "type", "date"],
            unique = true
        )
    ],
    foreignKeys = [
        ForeignKey(
            entity = EventEntity::class,
            parentColumns = ["eventTransactionId"],
            childColumns = ["eventId"],
            onDelete = ForeignKey.SET_NULL,
            onUpdate = ForeignKey.CASCADE),
        ForeignKey(
            entity = PlayerBasicEntity::class,
            parentColumns = ["playerPersonId"],
            childColumns = ["playerPersonId"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ])
data class AssessmentEntity (
    val assessmentId: Int,
    val eventId: Int?,
    val playerPersonId: Int,
    val type: Int,
    val date: String,
    val data: String,
    val lastUpdated: Long
)
