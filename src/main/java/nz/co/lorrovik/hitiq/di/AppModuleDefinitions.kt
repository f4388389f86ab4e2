package nz.co.lorrovik.hitiq.di

import android.app.Application
import androidx.room.Room
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import nz.co.lorrovik.hitiq.database.AppDatabase
import nz.co.lorrovik.hitiq.database.repository.AssessmentModeResultRepository
import nz.co.lorrovik.hitiq.database.repository.AssessmentRepository
import nz.co.lorrovik.hitiq.database.repository.EventRepository
import nz.co.lorrovik.hitiq.database.repository.PlayerBasicRepository
import nz.co.lorrovik.hitiq.database.repository.SyncTokenRepository
import nz.co.lorrovik.hitiq.database.repository.TeamPlayersRepository
import nz.co.lorrovik.hitiq.database.repository.TeamRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.emptyParametersHolder
import org.koin.core.scope.Scope

// The definitions that appModule calls: those with a *Factory object hand on to it; the DAOs come
// from the per-user database held in the Koin property "database".

// The context that startKoin was given; this definition stands in the place of androidApplication().
internal fun Scope.applicationDefinition(): Application = androidContext() as Application

// RoomCacheImpl blocks its callers until a launched coroutine answers, so this scope must never
// run on the main thread; one coroutine at a time, so the cache's writes land in the order given.
internal fun Scope.coroutineScopeDefinition() = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))

/**
 * Each factory gets this scope and an empty parameter holder; these definitions take no
 * parameters.
 */
internal fun Scope.sharedPreferencesDefinition() = SharedPreferencesFactory(this, emptyParametersHolder())
internal fun Scope.userManagerDefinition() = UserManagerFactory(this, emptyParametersHolder())
internal fun Scope.cSxV1RestServerDefinition() = CSxV1RestServerFactory(this, emptyParametersHolder())
internal fun Scope.authServerDefinition() = AuthServerFactory(this, emptyParametersHolder())
internal fun Scope.loginViewModelDefinition() = LoginViewModelFactory(this, emptyParametersHolder())
internal fun Scope.changeUserViewModelDefinition() = ChangeUserViewModelFactory(this, emptyParametersHolder())

// Until a user has signed in on this device there is no user database to open, while the login
// screen already needs the cache: it then lives in memory until a start with a saved user opens
// that user's own.
private fun Scope.database(): AppDatabase = getPropertyOrNull("database")
    ?: Room.inMemoryDatabaseBuilder(androidContext(), AppDatabase::class.java).build()
        .also { getKoin().setProperty("database", it) }
/**
 * Every DAO call reads the "database" property again. The first DAO resolved with no property set
 * creates the in-memory database and stores it, so later DAOs share it. A database set later as
 * the property serves every DAO resolved after that.
 */
internal fun Scope.syncTokenDaoDefinition() = database().syncTokenDao()
internal fun Scope.teamDaoDefinition() = database().teamDao()
internal fun Scope.teamPlayersDaoDefinition() = database().teamPlayerDao()
internal fun Scope.playerBasicDaoDefinition() = database().playerBasicDao()
internal fun Scope.assessmentDaoDefinition() = database().assessmentDao()
internal fun Scope.unsavedAssessmentDaoDefinition() = database().unsavedAssessmentDao()
internal fun Scope.fitForPlayStatusDaoDefinition() = database().fitForPlayStatusDao()
internal fun Scope.unsavedPlayerBasicDaoDefinition() = database().unsavedPlayerBasicDao()
internal fun Scope.documentStoreDaoDefinition() = database().documentStoreDao()
internal fun Scope.eventDaoDefinition() = database().eventDao()
internal fun Scope.fixtureDaoDefinition() = database().fixtureDao()
internal fun Scope.assessmentModeResultDaoDefinition() = database().assessmentModeResultDao()

/**
 * Each get() is resolved by the type of the constructor parameter it fills, so every DAO type
 * these constructors take needs a definition above.
 */
internal fun Scope.syncTokenRepositoryDefinition() = SyncTokenRepository(get())
internal fun Scope.teamRepositoryDefinition() = TeamRepository(get(), get())
internal fun Scope.teamPlayersRepositoryDefinition() = TeamPlayersRepository(get())
internal fun Scope.playerBasicRepositoryDefinition() = PlayerBasicRepository(get(), get(), get())
internal fun Scope.assessmentRepositoryDefinition() = AssessmentRepository(get(), get())
/**
 * These hand on to their factories, like the definitions at the top.
 */
internal fun Scope.unsavedAssessmentRepositoryDefinition() = UnsavedAssessmentRepositoryFactory(this, emptyParametersHolder())
internal fun Scope.fitForPlayStatusRepositoryDefinition() = FitForPlayStatusRepositoryFactory(this, emptyParametersHolder())
internal fun Scope.unsavedPlayerBasicRepositoryDefinition() = UnsavedPlayerBasicRepositoryFactory(this, emptyParametersHolder())
internal fun Scope.documentStoreRepositoryDefinition() = DocumentStoreRepositoryFactory(this, emptyParametersHolder())
/**
 * EventDao and FixtureDao both come from whichever database the property holds when they are
 * resolved.
 */
internal fun Scope.eventRepositoryDefinition() = EventRepository(get(), get())
internal fun Scope.assessmentModeResultRepositoryDefinition() = AssessmentModeResultRepository(get())
internal fun Scope.roomCacheImplDefinition() = RoomCacheImplFactory(this, emptyParametersHolder())
internal fun Scope.serverAggregatorDefinition() = ServerAggregatorFactory(this, emptyParametersHolder())
