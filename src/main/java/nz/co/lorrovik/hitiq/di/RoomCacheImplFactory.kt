/*
 * Koin factory that assembles RoomCacheImpl from a shared CoroutineScope and a repository for each
 * kind of stored data. Other factories in this package build several of those repositories from
 * DAOs, including the document store, fit-for-play status, unsaved assessment and unsaved player
 * repositories. Resolving RoomCacheImpl therefore pulls in a whole tree of DAO-backed objects
 * through Koin.
 */
package nz.co.lorrovik.hitiq.di

import kotlinx.coroutines.CoroutineScope
import nz.co.lorrovik.datasource.offline.RoomCacheImpl
import nz.co.lorrovik.hitiq.database.repository.AssessmentModeResultRepository
import nz.co.lorrovik.hitiq.database.repository.AssessmentRepository
import nz.co.lorrovik.hitiq.database.repository.EventRepository
import nz.co.lorrovik.hitiq.database.repository.DocumentStoreRepository
import nz.co.lorrovik.hitiq.database.repository.FitForPlayStatusRepository
import nz.co.lorrovik.hitiq.database.repository.PlayerBasicRepository
import nz.co.lorrovik.hitiq.database.repository.SyncTokenRepository
import nz.co.lorrovik.hitiq.database.repository.TeamPlayersRepository
import nz.co.lorrovik.hitiq.database.repository.TeamRepository
import nz.co.lorrovik.hitiq.database.repository.UnsavedAssessmentRepository
import nz.co.lorrovik.hitiq.database.repository.UnsavedPlayerBasicRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the Room-backed cache from a coroutine scope and eleven repositories, all resolved from
 * Koin.
 */
internal object RoomCacheImplFactory : Function2<Scope, ParametersHolder, RoomCacheImpl> {
    /**
     * Every argument is looked up by KClass when this runs, and a missing definition for any of
     * the twelve types throws at that point. Named arguments keep each repository tied to its
     * parameter, which matters for the saved and unsaved player and assessment pairs. The
     * CoroutineScope comes from Koin and is not created here, so its lifetime belongs to its own
     * definition.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RoomCacheImpl = RoomCacheImpl(
        coroutineScope = scope.get(CoroutineScope::class),
        syncTokenRepository = scope.get(SyncTokenRepository::class),
        teamRepository = scope.get(TeamRepository::class),
        teamPlayersRepository = scope.get(TeamPlayersRepository::class),
        playerBasicRepository = scope.get(PlayerBasicRepository::class),
        unsavedPlayerBasicRepository = scope.get(UnsavedPlayerBasicRepository::class),
        assessmentRepository = scope.get(AssessmentRepository::class),
        unsavedAssessmentRepository = scope.get(UnsavedAssessmentRepository::class),
        fitForPlayStatusRepository = scope.get(FitForPlayStatusRepository::class),
        documentStoreRepository = scope.get(DocumentStoreRepository::class),
        eventRepository = scope.get(EventRepository::class),
        assessmentModeResultRepository = scope.get(AssessmentModeResultRepository::class),
    )
}
