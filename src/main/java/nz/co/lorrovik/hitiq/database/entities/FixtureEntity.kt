package nz.co.lorrovik.hitiq.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A fixture pulled from the server, keyed by its server id; the teams are kept as columns so the
 * fixtures of a team can be found without reading every row.
 */
@Entity(tableName = "fixtures")
data class FixtureEntity(
    @PrimaryKey
    val fixtureId: Int,
    val homeTeamId: Int?,
    val oppositionTeamId: Int?,
    val data: String
)
