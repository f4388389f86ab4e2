/*
 * Registers the app's dependency graph with Koin: platform objects, the user manager, the REST and
 * auth servers, two view models, Room DAOs, repositories, the Room cache and the server
 * aggregator. Each entry hands construction to a definition function, so how an object is built
 * and what it depends on is decided there, not here. Entries declared with single are built at
 * most once per Koin container, on first request, and then shared. The view models use factory, so
 * every request builds a new one. Because Koin resolves lazily at lookup, the order of entries in
 * the block does not set the order of construction.
 */
package nz.co.lorrovik.hitiq.di

import android.app.Application
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import nz.co.lorrovik.datasource.CSxV1RestServer
import nz.co.lorrovik.datasource.ServerAggregator
import nz.co.lorrovik.datasource.auth.AuthServer
import nz.co.lorrovik.datasource.offline.RoomCacheImpl
import nz.co.lorrovik.hitiq.database.UserManager
import nz.co.lorrovik.hitiq.database.dao.AssessmentDao
import nz.co.lorrovik.hitiq.database.dao.AssessmentModeResultDao
import nz.co.lorrovik.hitiq.database.dao.EventDao
import nz.co.lorrovik.hitiq.database.dao.FixtureDao
import nz.co.lorrovik.hitiq.database.dao.DocumentStoreDao
import nz.co.lorrovik.hitiq.database.dao.FitForPlayStatusDao
import nz.co.lorrovik.hitiq.database.dao.PlayerBasicDao
import nz.co.lorrovik.hitiq.database.dao.SyncTokenDao
import nz.co.lorrovik.hitiq.database.dao.TeamDao
import nz.co.lorrovik.hitiq.database.dao.TeamPlayersDao
import nz.co.lorrovik.hitiq.database.dao.UnsavedAssessmentDao
import nz.co.lorrovik.hitiq.database.dao.UnsavedPlayerBasicDao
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
import nz.co.lorrovik.hitiq.viewmodel.ChangeUserViewModel
import nz.co.lorrovik.hitiq.viewmodel.LoginViewModel
import org.koin.dsl.module

/**
 * Declaring this val registers nothing by itself; the module only takes effect once it is passed
 * to Koin's startKoin or loadKoin.
 */
val appModule = module {

    // The type argument is the lookup key, so a request for Application returns whatever this
    // definition yields, not a subclass registered elsewhere.
    single<Application> { applicationDefinition() }
    single<CoroutineScope> { coroutineScopeDefinition() }
    single<SharedPreferences> { sharedPreferencesDefinition() }
    single<UserManager> { userManagerDefinition() }

    single<CSxV1RestServer>{
        cSxV1RestServerDefinition()
    }

    single<AuthServer>{
        authServerDefinition()
    }

    // With factory, each screen or caller that asks for a LoginViewModel gets its own instance, so
    // no state is shared between them through Koin.
    factory<LoginViewModel>{
        loginViewModelDefinition()
    }

    // Registered the same way as the login view model, so every injection yields a separate
    // ChangeUserViewModel.
    factory<ChangeUserViewModel>{
        changeUserViewModelDefinition()
    }


    // Registered a second time; this definition replaces the one above
    single<SharedPreferences> { sharedPreferencesDefinition() }

    // ROOM DAO
    single<SyncTokenDao> { syncTokenDaoDefinition() }
    // Each DAO is a single, so every repository or other consumer asking for the same DAO type
    // receives one shared object.
    single<TeamDao> { teamDaoDefinition() }
    single<TeamPlayersDao> { teamPlayersDaoDefinition() }
    single<PlayerBasicDao> { playerBasicDaoDefinition() }
    single<AssessmentDao> { assessmentDaoDefinition() }
    single<UnsavedAssessmentDao> { unsavedAssessmentDaoDefinition() }
    single<FitForPlayStatusDao> { fitForPlayStatusDaoDefinition() }
    single<UnsavedPlayerBasicDao> { unsavedPlayerBasicDaoDefinition() }
    single<DocumentStoreDao> { documentStoreDaoDefinition() }
    single<EventDao> { eventDaoDefinition() }
    single<FixtureDao> { fixtureDaoDefinition() }
    single<AssessmentModeResultDao> { assessmentModeResultDaoDefinition() }

    //CSX LIBRARY REPOSITORY OBJECTS
    single<SyncTokenRepository>{ syncTokenRepositoryDefinition() }
    // Repositories are singles as well, so all callers see the same repository object for a given
    // type.
    single<TeamRepository>{ teamRepositoryDefinition() }
    single<TeamPlayersRepository>{ teamPlayersRepositoryDefinition() }
    single<PlayerBasicRepository>{ playerBasicRepositoryDefinition() }
    single<AssessmentRepository>{ assessmentRepositoryDefinition() }
    single<UnsavedAssessmentRepository>{ unsavedAssessmentRepositoryDefinition() }
    single<FitForPlayStatusRepository>{ fitForPlayStatusRepositoryDefinition() }
    single<UnsavedPlayerBasicRepository>{ unsavedPlayerBasicRepositoryDefinition() }
    single<DocumentStoreRepository>{ documentStoreRepositoryDefinition() }
    single<EventRepository>{ eventRepositoryDefinition() }
    single<AssessmentModeResultRepository>{ assessmentModeResultRepositoryDefinition() }

    //CSX ROOM CACHE IMPL
    single<RoomCacheImpl>{ roomCacheImplDefinition() }

    // Registered last but still built lazily, on the first lookup of ServerAggregator rather than
    // at module load.
    single<ServerAggregator>{ serverAggregatorDefinition() }
}
