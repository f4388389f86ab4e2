package nz.co.lorrovik.hitiq.database

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nz.co.lorrovik.hitiq.database.dao.AssessmentDao
import nz.co.lorrovik.hitiq.database.dao.DocumentStoreDao
import nz.co.lorrovik.hitiq.database.dao.FitForPlayStatusDao
import nz.co.lorrovik.hitiq.database.dao.PlayerBasicDao
import nz.co.lorrovik.hitiq.database.dao.SyncTokenDao
import nz.co.lorrovik.hitiq.database.dao.TeamDao
import nz.co.lorrovik.hitiq.database.dao.TeamPlayersDao
import nz.co.lorrovik.hitiq.database.dao.UnsavedAssessmentDao
import nz.co.lorrovik.hitiq.database.dao.UnsavedPlayerBasicDao
import nz.co.lorrovik.hitiq.database.entities.AssessmentEntity
import nz.co.lorrovik.hitiq.database.entities.DocumentStoreEntity
import nz.co.lorrovik.hitiq.database.entities.EventEntity
import nz.co.lorrovik.hitiq.database.entities.FitForPlayStatusEntity
import nz.co.lorrovik.hitiq.database.entities.PlayerBasicEntity
import nz.co.lorrovik.hitiq.database.entities.SyncTokenEntity
import nz.co.lorrovik.hitiq.database.entities.TeamEntity
import nz.co.lorrovik.hitiq.database.entities.TeamPlayersEntity
import nz.co.lorrovik.hitiq.database.entities.UnsavedAssessmentEntity
import nz.co.lorrovik.hitiq.database.entities.UnsavedPlayerBasicEntity

/**
 * Room checks this version against the schema on disk; no migration is registered, so raising it
 * without one makes opening an existing file fail. Entities listed here are the only tables Room
 * creates.
 */
@Database(
    entities = [
        AssessmentEntity::class,
        TeamEntity::class,
        TeamPlayersEntity::class,
        SyncTokenEntity::class,
        DocumentStoreEntity::class,
        UnsavedAssessmentEntity::class,
        UnsavedPlayerBasicEntity::class,
        PlayerBasicEntity::class,
        FitForPlayStatusEntity::class,
        EventEntity::class
    ],
    version = 6,
    exportSchema = false)

abstract class AppDatabase : RoomDatabase() {
    abstract fun playerBasicDao(): PlayerBasicDao
    abstract fun assessmentDao(): AssessmentDao
    abstract fun teamDao(): TeamDao
    abstract fun teamPlayerDao(): TeamPlayersDao
    abstract fun syncTokenDao(): SyncTokenDao
    abstract fun documentStoreDao(): DocumentStoreDao
    abstract fun unsavedPlayerBasicDao(): UnsavedPlayerBasicDao
    abstract fun unsavedAssessmentDao(): UnsavedAssessmentDao
    abstract fun fitForPlayStatusDao(): FitForPlayStatusDao

    companion object {
        /**
         * javaClass on the companion object gives the companion's class name, not AppDatabase.
         */
        private val TAG = AppDatabase.javaClass.simpleName

        // Singleton prevents multiple instances of database opening at the same time
        @Volatile
        private var INSTANCE: AppDatabase? = null
        // lateinit=late initialization, will be initialised at a later point, but not null when it is accessed :)
        lateinit var databaseName: String
            /**
             * Readable from outside but only set through getWithCreate, so deleteDatabase removes
             * the file last passed in.
             */
            private set

        /**
         * Returns the existing database instance, building it with the given name if none exists yet.
         */
        fun getWithCreate(context: Context, dbName: String): AppDatabase {
            // Overwritten on every call even when an instance already exists, so a different
            // dbName changes which file deleteDatabase removes while the open instance still
            // points at the first one.
            databaseName = dbName
            // Double-checked locking: the volatile read skips the lock once built, and the second
            // check inside stops two threads both building.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context, dbName).also { INSTANCE = it }
            }
        }

        /**
         * Never builds; returns null before the first getWithCreate or after destroyInstance.
         */
        fun getOrNull(): AppDatabase? {
            return INSTANCE
        }

        private fun buildDatabase(
            context: Context,
            dbName: String,
        ): AppDatabase {
            // The application context is used so the singleton does not hold on to an Activity.
            return Room
                .databaseBuilder(context.applicationContext, AppDatabase::class.java, dbName)
                .build()
        }

        /**
         * Clears all tables and deletes the database on a background thread. Another user's
         * database (dbName not the open one) is only deleted.
         */
        fun clean(scope: CoroutineScope, context: Context, dbName: String = databaseName) {
            // clearAllTables must not run on the main thread, hence the IO dispatcher.
            scope.launch(Dispatchers.IO) { // Moves execution to a background thread
                // Clear the data from the entity tables
                Log.d(TAG, "clean: clearing all offline db tables and deleting db")
                // Does nothing if no instance is open; the file is still deleted below.
                if (dbName == databaseName) INSTANCE?.clearAllTables()

                // This will delete the db file from the phone storage, but we will still have to destroy/close it first
                deleteDatabase(context, dbName)
            }
        }

        /**
         * Closes the database and deletes the database file. This shouldn't be called unless it is absolutely necessary.
         */
        private fun deleteDatabase(context: Context, dbName: String) {
            // This shouldn't be called for every clear. It should be called for a full destroy and rebuild or for when the data is intended to be removed.
            Log.d(TAG, "deleteDatabase: destroying db and deleting db file")
            // Closing, nulling and deleting happen under the same lock as creation so
            // getWithCreate cannot hand out the instance mid-delete.
            synchronized(this) {
                if (dbName == databaseName) destroyInstance()
                context.deleteDatabase(dbName)
            }
        }

        /**
         * Closes the database connection
         */
        fun destroyInstance() {
            // Close the database connection
            Log.d(TAG, "destroyInstance: closing db and nullifying instance")
            INSTANCE?.close()
            // The next getWithCreate builds a fresh instance and file.
            INSTANCE = null
        }
    }
}
