/*
 * Exercises OfflineSyncService through MainApplication's start methods: the first team pull,
 * token-based full syncs, recovery after a refused pull, upload of queued assessments, profiles
 * and fit-for-play statuses, and the document pull. setUp starts the StubServer and signs in as
 * the coach, but leaves pulling to each test. pullTeams is public and static, so other test
 * classes use it to have the coach's teams cached before they begin. Tests change server data,
 * trigger a sync, then poll with TestWait until the cache and the server agree.
 */
package nz.co.lorrovik.datasource.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import nz.co.lorrovik.MainApplication;
import nz.co.lorrovik.MainApplicationTest;
import nz.co.lorrovik.TestServer;
import nz.co.lorrovik.TestWait;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.ServerAggregatorTest;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.datasource.json.PersonFitForPlayStatus;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.enums.DocumentType;
import nz.co.lorrovik.model.PlayerData;
import nz.co.lorrovik.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfflineSyncServiceTest {
    private StubServer server;
    private ServerAggregator aggregator;
    private RoomCacheImpl cache;

    @Before
    public void setUp() {
        server = TestServer.start();
        aggregator = ServerAggregatorTest.signIn("coach", "coach-pass");
        cache = KoinJavaComponent.get(RoomCacheImpl.class);
    }

    @After
    public void tearDown() {
        MainApplicationTest.stopProgram();
    }

    public static void pullTeams() {
        // The counter is written by the broadcast receiver and read by the polling wait, so it is
        // atomic.
        AtomicInteger finished = new AtomicInteger();
        // The receiver is registered before the pull starts, so a finish broadcast that comes
        // quickly is not missed.
        LocalBroadcastManager.getInstance(MainApplication.getContext()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finished.incrementAndGet();
            }
        }, new IntentFilter(OfflineSyncService.ACTION_PULL_TEAMS_FINISHED));
        MainApplication.startTeamPull();
        // Each call registers its own receiver with a fresh counter, so it waits for the first
        // finish broadcast after its own registration.
        TestWait.until("PULL_TEAMS_FINISHED", () -> finished.get() == 1);
    }

    private static boolean hasAssessment(List<Assessment> assessments, String guid) {
        // An id above 0 means the cached copy holds a server id, not only the guid.
        return assessments.stream().anyMatch(a -> guid.equals(a.guid) && a.id > 0);
    }

    @Test
    public void firstTeamPullFillsTheCache() {
        pullTeams();

        // Compared as sets, so the order in which the team ids come back does not matter.
        assertEquals(new HashSet<>(Arrays.asList(1, 2)), new HashSet<>(MainApplication.getTeamIds()));
        assertEquals(server.player(101).get("firstName").getAsString(), cache.getPlayerData(101).firstName);
        // For every assessment on the server, waits until its player's cached history holds it
        // with a server id.
        for (JsonObject stored : server.assessments()) {
            int playerId = stored.get("playerID").getAsInt();
            TestWait.until("history of player " + playerId, () -> hasAssessment(cache.getPlayerAssessments(playerId), stored.get("guid").getAsString()));
        }
    }

    @Test
    public void fullSyncBringsServerChangesByToken() {
        pullTeams();
        JsonObject newPlayer = new JsonObject();
        newPlayer.addProperty("playerId", 150);
        newPlayer.addProperty("firstName", "Nikau");
        newPlayer.addProperty("teamId", 1);
        server.addPlayer(1, newPlayer);
        JsonObject asx = new JsonObject();
        asx.addProperty("guid", "server-side-1");
        asx.addProperty("playerID", 150);
        asx.addProperty("teamID", 1);
        asx.addProperty("assessmentTypeID", "101");
        asx.addProperty("assessmentDateTime", "2026-05-01T09:30:00");
        asx.addProperty("lastUpdated", 10L);
        server.addAssessment(asx);
        // Three server changes land before one sync: a new player on team 1, an assessment for
        // that player, and the removal of team 2 from the coach's teams.
        server.removeTeamFromUser("coach", 2);

        MainApplication.startFullSync();

        // The single full sync has to add the player and the assessment and drop team 2, leaving
        // the team ids exactly [1].
        TestWait.until("new player, their assessment, team 2 gone", () -> cache.getPlayerData(150) != null
                && hasAssessment(cache.getPlayerAssessments(150), "server-side-1")
                && MainApplication.getTeamIds().equals(Arrays.asList(1)));
    }

    @Test
    public void refusedPullDoesNotBlockLaterSyncs() {
        pullTeams();
        // With the access tokens expired on the server, the next full sync is refused.
        server.expireAccessTokens();
        MainApplication.startFullSync();
        // The refused pull must still clear the in-progress flag; the later sync in this test
        // depends on that.
        TestWait.until("refused pull ended", () -> !OfflineSyncService.syncInProgress());

        // The stored expiry is zeroed and the token asked for again, so the later sync does not
        // reuse the refused token.
        aggregator.getAuthDetails().setAccessTokenExpiry(0);
        aggregator.getAccessToken();
        JsonObject newPlayer = new JsonObject();
        newPlayer.addProperty("playerId", 151);
        newPlayer.addProperty("firstName", "Aroha");
        server.addPlayer(1, newPlayer);
        MainApplication.startFullSync();
        // Player 151 appearing in the cache shows that the later pull ran after the refusal.
        TestWait.until("later pull ran", () -> cache.getPlayerData(151) != null);
    }

    @Test
    public void savedAssessmentUploadsAndGetsItsServerId() {
        pullTeams();
        Assessment assessment = new Assessment();
        // The guid is set by the test so that the uploaded copy can be found on the server by it.
        assessment.guid = UUID.randomUUID().toString();
        assessment.assessmentTypeID = AssessmentType.SCAT6_FULL;
        assessment.teamID = 1;

        assertTrue(aggregator.saveAssessment(101, assessment));

        // Waits both for the server to hold the assessment and for the local upload queue to
        // empty.
        TestWait.until("uploaded", () -> server.assessments().stream().anyMatch(a -> assessment.guid.equals(a.get("guid").getAsString()))
                && cache.getAssessmentsToSync().isEmpty());
        JsonObject stored = server.assessments().stream().filter(a -> assessment.guid.equals(a.get("guid").getAsString())).findFirst().get();
        assertEquals(101, stored.get("playerID").getAsInt());
        // The server records the signed-in coach, person 900, as the creator.
        assertEquals(900, stored.get("createdByPersonId").getAsInt());
        // The cached copy ends up under the id that the server gave it.
        TestWait.until("kept with its server id", () -> cache.getPlayerAssessments(101).stream()
                .anyMatch(a -> assessment.guid.equals(a.guid) && a.id == stored.get("id").getAsInt()));
    }

    @Test
    public void profileAndFitForPlayStatusUpload() {
        pullTeams();
        PlayerData profile = cache.getPlayerData(103);
        profile.lastName = "Tane-Mahuta";
        assertTrue(aggregator.savePlayerProfile(profile));
        // The profile edit and the status change go into two separate upload queues.
        assertTrue(aggregator.saveNewPersonFitForPlayStatus(new PersonFitForPlayStatus(101, "OUT_OF_PLAY")));

        TestWait.until("profile and status on the server", () -> {
            // startFullSync runs on every poll, so both queued items get uploaded even if a sync
            // that was already running missed one of them.
            MainApplication.startFullSync();
            return "Tane-Mahuta".equals(server.player(103).get("lastName").getAsString())
                    && "OUT_OF_PLAY".equals(server.player(101).get("fitForPlayStatus").getAsString());
        });
        // Once uploaded, the status is pulled back into the cached player data, and both queues
        // are empty.
        TestWait.until("queues emptied and status pulled back", () -> cache.getNumUnsyncedItems() == 0
                && "OUT_OF_PLAY".equals(cache.getPlayerData(101).fitForPlayStatus));
    }

    @Test
    public void recentDocumentsPull() {
        // The document pull needs no team pull first.
        MainApplication.startRecentDocStorePull();
        TestWait.until("documents cached", () -> cache.getRecentDocStoreByDocType(DocumentType.CSX_TERMS_CONDITIONS) != null);
        // The cached terms document has a non-empty URI.
        assertFalse(cache.getRecentDocStoreByDocType(DocumentType.CSX_TERMS_CONDITIONS).getDocUri().isEmpty());
    }
}
