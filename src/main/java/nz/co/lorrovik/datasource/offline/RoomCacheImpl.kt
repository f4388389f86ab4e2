package nz.co.lorrovik.datasource.offline

import android.content.Context
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import nz.co.lorrovik.MainApplication
import nz.co.lorrovik.datasource.json.Assessment
import nz.co.lorrovik.datasource.json.AssessmentModeResult
import nz.co.lorrovik.datasource.json.DocumentStore
import nz.co.lorrovik.datasource.json.PersonFitForPlayStatus
import nz.co.lorrovik.datasource.json.TeamInfo
import nz.co.lorrovik.enums.DocumentType
import nz.co.lorrovik.hitiq.database.AppDatabase
import nz.co.lorrovik.hitiq.database.entities.SyncTokenEntity
import nz.co.lorrovik.hitiq.database.repository.AssessmentRepository
import nz.co.lorrovik.hitiq.database.repository.DocumentStoreRepository
import nz.co.lorrovik.hitiq.database.repository.FitForPlayStatusRepository
import nz.co.lorrovik.hitiq.database.repository.PlayerBasicRepository
import nz.co.lorrovik.hitiq.database.repository.SyncTokenRepository
import nz.co.lorrovik.hitiq.database.repository.TeamPlayersRepository
import nz.co.lorrovik.hitiq.database.repository.TeamRepository
import nz.co.lorrovik.hitiq.database.repository.UnsavedAssessmentRepository
import nz.co.lorrovik.hitiq.database.repository.UnsavedPlayerBasicRepository
import nz.co.lorrovik.model.PlayerData

class RoomCacheImpl(
    private val coroutineScope: CoroutineScope,
    private val syncTokenRepository: SyncTokenRepository,
    private val teamRepository: TeamRepository,
    private val teamPlayersRepository: TeamPlayersRepository,
    private val playerBasicRepository: PlayerBasicRepository,
    private val unsavedPlayerBasicRepository: UnsavedPlayerBasicRepository,
    private val assessmentRepository: AssessmentRepository,
    private val unsavedAssessmentRepository: UnsavedAssessmentRepository,
    private val fitForPlayStatusRepository: FitForPlayStatusRepository,
    private val documentStoreRepository: DocumentStoreRepository,
) :
    OfflineCache {

    // Each call's work runs after the work of the calls made before it, reads included, so a read
    // sees every write asked for earlier and writes land in the order given.
    private val order = Mutex()

    private fun CoroutineScope.launchInOrder(block: suspend CoroutineScope.() -> Unit) =
        launch { order.withLock { block() } }

    override fun getNumUnsyncedItems(): Int {
        // Same bridging pattern as every getter here: launch on coroutineScope, complete the
        // future from inside, then block on get(). The read runs after the writes asked for
        // before it.
        val future = CompletableFuture<Int>()
        coroutineScope.launchInOrder {
            val unsavedAssessmentCount = unsavedAssessmentRepository.getNumUnsyncedAssessments()
            val unsavedFitForPlayCount = fitForPlayStatusRepository.getNumUnsyncedPlayerFitForPlayStatus()
            val unsavedPlayerDataCount = unsavedPlayerBasicRepository.getNumUnsyncedPlayerData()
            // The total is the sum of three independent counts: unsynced assessments, unsynced
            // fit-for-play statuses and unsynced player data. For example, 2 + 1 + 0 returns 3.
            future.complete(unsavedAssessmentCount + unsavedFitForPlayCount + unsavedPlayerDataCount)
        }
        // Blocks the calling thread until the launched coroutine completes the future. If
        // coroutineScope runs on that same thread, this never returns. If a repository call
        // throws, the future is never completed and get() waits forever.
        return future.get()
    }

    /**
     * Always reports success, whatever the credentials or online state.
     */
    override fun unlock(context: Context?, username: String?, password: String?, isOnline: Boolean): Boolean {
        return true
    }

    /**
     * Clears and deletes the offline database of the user whose lower-cased name is dbName.
     * The call returns before cleaning has run.
     */
    override fun clean(dbName: String?) {
        coroutineScope.launchInOrder {
            if (dbName != null) run {
                AppDatabase.clean(coroutineScope, MainApplication.getContext(), dbName)
            }
        }
    }

    /**
     * username and newPassword are not used: the whole database is cleared and deleted.
     * The call returns before cleaning has run.
     */
    override fun clean(context: Context?, username: String?, newPassword: String?) {
        coroutineScope.launchInOrder {
            // Cleaning runs only with a context, and a null context leaves the database as it is.
            if (context != null) run {
                AppDatabase.clean(coroutineScope, context)
            }
        }
    }

    override fun addAssessments(assessments: List<Assessment>?) {
        coroutineScope.launchInOrder {
            assessmentRepository.insertOrUpdateAssessments(assessments)
        }
    }

    override fun addAssessmentModeResults(assessmentModeResults: Set<AssessmentModeResult>?) {
        TODO("Not yet implemented")
    }

    override fun getPlayerAssessments(playerId: Int): List<Assessment>? {
        val future = CompletableFuture<List<Assessment>>()
        coroutineScope.launchInOrder {
            future.complete(assessmentRepository.getAssessmentsByPlayerId(playerId))
        }
        return future.get()
    }

    /**
     * Always returns an empty list, whatever the playerPersonId.
     */
    override fun getPlayerAssessmentModeResultSet(playerPersonId: Int): List<AssessmentModeResult> {
        return emptyList()
    }

    override fun getAssessment(assessmentId: Int): Assessment? {
        // The future is typed non-null but completed with whatever the repository returns, so a
        // missing assessment surfaces as null from get().
        val future = CompletableFuture<Assessment>()
        coroutineScope.launchInOrder {
            future.complete(assessmentRepository.getAssessmentById(assessmentId))
        }
        return future.get()
    }

    override fun getLastAssessment(playerId: Int, assessmentType: Int): Assessment? {
        val future = CompletableFuture<Assessment>()
        coroutineScope.launchInOrder {
            future.complete(assessmentRepository.getLastAssessment(playerId, assessmentType))
        }
        return future.get()
    }

    override fun clearAssessmentSyncToken() {
        coroutineScope.launchInOrder {
            // Sync tokens are keyed by a record-type string. "ASSESSMENT" must match the value
            // used by setAssessmentSyncToken and getAssessmentSyncToken.
            syncTokenRepository.deleteSyncTokenByType("ASSESSMENT")
        }
    }

    /**
     * Unlike setTeamSyncToken, this delegates building the token row to the repository.
     */
    override fun setAssessmentSyncToken(teamId: Int, syncToken: Int) {
        coroutineScope.launchInOrder {
            syncTokenRepository.setSyncToken(teamId, syncToken, "ASSESSMENT")
        }
    }

    override fun getAssessmentSyncToken(teamId: Int): Int {
        val future = CompletableFuture<Int>()
        coroutineScope.launchInOrder {
            future.complete(syncTokenRepository.getSyncToken(teamId, "ASSESSMENT"))
        }
        return future.get()
    }

    override fun saveNewOfflineAssessment(assessment: Assessment?, assessmentGuid: String?) {
        coroutineScope.launchInOrder {
            unsavedAssessmentRepository.saveNewOfflineAssessment(assessment, assessmentGuid)
        }
    }

    override fun getAssessmentsToSync(): List<OfflineCache.OfflineAssessment> {
        val future = CompletableFuture<List<OfflineCache.OfflineAssessment>>()
        coroutineScope.launchInOrder {
            future.complete(unsavedAssessmentRepository.getAssessmentsToSync())
        }
        return future.get()
    }

    override fun getPlayerAssessmentsToSync(playerPersonId: Int): List<OfflineCache.OfflineAssessment> {
        val future = CompletableFuture<List<OfflineCache.OfflineAssessment>>()
        coroutineScope.launchInOrder {
            future.complete(unsavedAssessmentRepository.getPlayerAssessmentsToSync(playerPersonId))
        }
        return future.get()
    }

    /**
     * Returns before the record is marked; a later read waits for it.
     */
    override fun markAssessmentAsSynced(offlineAssessment: OfflineCache.OfflineAssessment?) {
        coroutineScope.launchInOrder {
            // A null assessment is ignored, and its sync state does not change.
            if (offlineAssessment != null) {
                assessmentRepository.markAssessmentAsSynced(offlineAssessment)
            }
        }
    }

    override fun getPersonFitForPlayStatusData(): List<PersonFitForPlayStatus>? {
        val future = CompletableFuture<List<PersonFitForPlayStatus>>()
        coroutineScope.launchInOrder {
            future.complete(fitForPlayStatusRepository.getAllPersonFitForPlayStatuses())
        }
        return future.get()
    }

    override fun deleteNewPersonFitForPlayStatus(playerPersonId: Int?) {
        coroutineScope.launchInOrder {
            // A null id means nothing is deleted, and no status rows are touched.
            if (playerPersonId != null) {
                fitForPlayStatusRepository.deleteNewPersonFitForPlayStatus(playerPersonId)
            }
        }
    }

    override fun addRecentDocStore(recentDocStore: List<DocumentStore>?) {
        coroutineScope.launchInOrder {
            // A null list skips the write entirely, while an empty list is still passed on.
            if (recentDocStore != null) run {
                documentStoreRepository.addRecentDocStore(recentDocStore)
            }
        }
    }

    override fun getRecentDocStoreByDocType(docType: DocumentType?): DocumentStore? {
        val future = CompletableFuture<DocumentStore>()
        coroutineScope.launchInOrder {
            // docType.toString() turns a null docType into the string "null", which is then used
            // as the lookup key.
            future.complete(documentStoreRepository.getRecentDocStoreByDocType(docType.toString()))
        }
        return future.get()
    }

    /**
     * The team row goes first, as its player list refers to it; addTeam returns before the parts
     * are done.
     */
    override fun addTeam(team: TeamInfo?) {
        coroutineScope.launchInOrder {
            // A null team inserts nothing, leaving the stored team rows and player links untouched.
            if (team != null) run {
                teamRepository.insertTeam(team)
                teamPlayersRepository.insertTeamPlayers(team)
                // A team with null players writes no player rows, while an empty list is still passed on.
                team.players?.let { players ->
                    playerBasicRepository.addPlayers(players)
                }
            }
        }
    }

    override fun getTeamInfo(teamId: Int): TeamInfo? {
        val future = CompletableFuture<TeamInfo?>()
        coroutineScope.launchInOrder {
            future.complete(teamRepository.getTeamInfo(teamId))
        }
        return future.get()
    }

    override fun getTeamSyncToken(teamId: Int): Int {
        val future = CompletableFuture<Int>()
        coroutineScope.launchInOrder {
            // "TEAM_PLAYER" tokens are kept apart from "ASSESSMENT" tokens for the same teamId.
            future.complete(syncTokenRepository.getSyncToken(teamId, "TEAM_PLAYER"))
        }
        return future.get()
    }

    override fun setTeamSyncToken(teamId: Int, syncToken: Int) {
        // The entity is built on the caller's thread, and only the insert is deferred to the
        // coroutine.
        val entity = SyncTokenEntity(
            teamId = teamId,
            token = syncToken,
            recordType = "TEAM_PLAYER"
        )
        coroutineScope.launchInOrder {
            syncTokenRepository.insertSyncToken(entity)
        }
    }

    override fun getTeams(): List<TeamInfo> {
        val future = CompletableFuture<List<TeamInfo>>()
        coroutineScope.launchInOrder {
            future.complete(teamRepository.getAllTeamInfos())
        }
        return future.get()
    }

    /**
     * Always returns null, whatever the playerId.
     */
    override fun getTeamIdsByPlayer(playerId: Int): MutableList<Int>? {
        return null
    }

    override fun getTeamIds(): List<Int>? {
        val future = CompletableFuture<List<Int>>()
        coroutineScope.launchInOrder {
            future.complete(teamRepository.getTeamIds())
        }
        return future.get()
    }

    override fun deleteTeam(teamId: Int) {
        coroutineScope.launchInOrder {
            teamRepository.deleteTeamById(teamId)
        }
    }

    override fun addPlayerData(playerData: PlayerData?) {
        coroutineScope.launchInOrder {
            // A null playerData makes this a no-op, so nothing is written and no error is raised.
            if (playerData != null) run {
                playerBasicRepository.addPlayerData(playerData)
            }
        }
    }

    override fun getAllPlayerData(): List<PlayerData> {
        val future = CompletableFuture<List<PlayerData>>()
        coroutineScope.launchInOrder {
            future.complete(playerBasicRepository.getAllPlayers())
        }
        return future.get()
    }

    override fun getBaselineCompletedPlayerData(): List<PlayerData> {
        val future = CompletableFuture<List<PlayerData>>()
        coroutineScope.launchInOrder {
            future.complete(playerBasicRepository.getBaselineCompletedPlayerData())
        }
        return future.get()
    }

    override fun getPlayerData(playerId: Int): PlayerData? {
        val future = CompletableFuture<PlayerData>()
        coroutineScope.launchInOrder {
            future.complete(playerBasicRepository.getPlayerDataByPlayerPersonId(playerId))
        }
        return future.get()
    }

    override fun addUnsavedPlayerData(playerData: PlayerData?) {
        coroutineScope.launchInOrder {
            // A null playerData is ignored, so no unsaved copy is stored.
            if (playerData != null) run {
                unsavedPlayerBasicRepository.addUnsavedPlayerData(playerData)
            }
        }
    }

    override fun deleteUnsavedPlayerData(playerPersonId: Int?) {
        coroutineScope.launchInOrder {
            // A null id skips the delete, so any unsaved player data remains.
            if (playerPersonId != null) {
                unsavedPlayerBasicRepository.deleteUnsavedPlayerData(playerPersonId)
            }
        }
    }

    override fun getAllUnsavedPlayerData(): List<PlayerData> {
        val future = CompletableFuture<List<PlayerData>>()
        coroutineScope.launchInOrder {
            future.complete(unsavedPlayerBasicRepository.getAllUnsavedPlayerData())
        }
        return future.get()
    }

    override fun getTeamsByPlayer(playerId: Int): List<TeamInfo> {
        val future = CompletableFuture<List<TeamInfo>>()
        coroutineScope.launchInOrder {
            future.complete(teamRepository.getTeamsByPlayer(playerId))
        }
        return future.get()
    }

    /**
     * Upsert: it writes the status for this playerPersonId whether or not a row already exists.
     */
    override fun saveNewPersonFitForPlayStatus(playerPersonId: Int?, status: String?) {
        coroutineScope.launchInOrder {
            fitForPlayStatusRepository.upsert(playerPersonId, status)
        }
    }
}
