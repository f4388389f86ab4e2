/*
 * Room access to the fixtures table, which EventRepository fills and reads.
 */
package nz.co.lorrovik.hitiq.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nz.co.lorrovik.hitiq.database.entities.FixtureEntity

@Dao
interface FixtureDao {

    /**
     * A fixture pulled again under the same fixtureId overwrites its row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFixtures(fixtures: List<FixtureEntity>)

    @Query("SELECT * FROM fixtures ORDER BY fixtureId")
    fun getAllFixtures(): List<FixtureEntity>

    /**
     * Either side matches, and a null team column never equals teamId.
     */
    @Query("SELECT * FROM fixtures WHERE homeTeamId = :teamId OR oppositionTeamId = :teamId ORDER BY fixtureId")
    fun getFixturesByTeamId(teamId: Int): List<FixtureEntity>
}
