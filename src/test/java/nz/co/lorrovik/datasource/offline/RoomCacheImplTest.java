/*
 * Exercises RoomCacheImpl directly, with no server: teams and players, per-team sync tokens,
 * stored and offline-queued assessments, fit-for-play statuses, unsaved profiles, documents, and
 * deleting a user's database. setUp starts the program as user "medic" and takes the cache from
 * Koin. Writes show up only after the call returns, so each write is followed by a TestWait poll
 * for its effect before the next assertion. The helpers player and assessment build minimal
 * records, and addTeam stores one team and waits until it reads back.
 */
package nz.co.lorrovik.datasource.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import java.util.Arrays;
import java.util.Collections;

import nz.co.lorrovik.MainApplication;
import nz.co.lorrovik.MainApplicationTest;
import nz.co.lorrovik.TestWait;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.datasource.json.DocumentStore;
import nz.co.lorrovik.datasource.json.ProtocolType;
import nz.co.lorrovik.datasource.json.Team;
import nz.co.lorrovik.datasource.json.TeamInfo;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.enums.DocumentType;
import nz.co.lorrovik.hitiq.database.AppDatabase;
import nz.co.lorrovik.model.PlayerData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

/**
 * Each DAO's queries run against its entity's table, through the cache that the program builds.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomCacheImplTest {
    private RoomCacheImpl cache;

    @Before
    public void setUp() {
        // The database file is named after this user, as the last test checks.
        MainApplicationTest.startAs("medic");
        cache = KoinJavaComponent.get(RoomCacheImpl.class);
    }

    @After
    public void tearDown() {
        MainApplicationTest.stopProgram();
    }

    static PlayerData player(int id, String firstName) {
        PlayerData p = new PlayerData();
        p.playerId = id;
        p.firstName = firstName;
        return p;
    }

    private void addTeam(int teamId, PlayerData... players) {
        TeamInfo info = new TeamInfo();
        info.team = new Team();
        info.team.id = teamId;
        info.team.teamName = "Team " + teamId;
        info.team.protocolType = ProtocolType.CSX;
        // addTeam needs at least one player, because it waits on the last one in the array.
        info.players = Arrays.asList(players);
        cache.addTeam(info);
        TestWait.until("team stored", () -> cache.getTeamsByPlayer(players[players.length - 1].playerId).size() == 1
                && cache.getPlayerData(players[players.length - 1].playerId) != null);
    }

    static Assessment assessment(int id, int playerId, String date) {
        Assessment a = new Assessment();
        a.id = id;
        a.playerID = playerId;
        a.assessmentTypeID = AssessmentType.SCAT6_FULL;
        a.assessmentDateTime = date;
        // lastUpdated 1 gives a later copy with a higher value, such as 5, the standing of a newer
        // record.
        a.lastUpdated = 1L;
        return a;
    }

    @Test
    public void teamsAndPlayers() {
        addTeam(7, player(11, "Ana"), player(12, "Ben"));

        // Exactly one team id, the one just stored.
        assertEquals(Collections.singletonList(7), cache.getTeamIds());
        assertEquals("Team 7", cache.getTeamInfo(7).team.teamName);
        // An unknown team gives null, not an empty TeamInfo.
        assertNull(cache.getTeamInfo(99));
        // Both of the team's players are stored.
        assertEquals(2, cache.getAllPlayerData().size());
        assertEquals("Ben", cache.getPlayerData(12).firstName);

        cache.deleteTeam(7);
        TestWait.until("team deleted", () -> cache.getTeamIds().isEmpty());
        // Deleting the team also removes the player's link to it.
        assertEquals(0, cache.getTeamsByPlayer(11).size());
    }

    @Test
    public void syncTokensAreKeptPerTeamAndRecordType() {
        addTeam(7, player(11, "Ana"));
        // A team whose token was never set reads 0.
        assertEquals(0, cache.getTeamSyncToken(7));
        cache.setTeamSyncToken(7, 3);
        cache.setAssessmentSyncToken(7, 5);
        // The team token and the assessment token of the same team are kept apart.
        TestWait.until("tokens stored", () -> cache.getTeamSyncToken(7) == 3 && cache.getAssessmentSyncToken(7) == 5);
        cache.setTeamSyncToken(7, 4);
        TestWait.until("token replaced", () -> cache.getTeamSyncToken(7) == 4);
        // Replacing the team token leaves the assessment token at 5.
        assertEquals(5, cache.getAssessmentSyncToken(7));
        cache.clearAssessmentSyncToken();
        TestWait.until("assessment tokens cleared", () -> cache.getAssessmentSyncToken(7) == 0);
        // clearAssessmentSyncToken resets only assessment tokens; the team token stays at 4.
        assertEquals(4, cache.getTeamSyncToken(7));
    }

    @Test
    public void savedAndQueuedAssessments() {
        addTeam(7, player(11, "Ana"), player(12, "Ben"));
        cache.addAssessments(Arrays.asList(assessment(100, 11, "2026-01-05T10:00:00"), assessment(101, 11, "2026-03-05T10:00:00")));
        TestWait.until("assessments stored", () -> cache.getPlayerAssessments(11).size() == 2);
        // The last assessment of the type is the one with the later assessmentDateTime, id 101.
        assertEquals(101, cache.getLastAssessment(11, AssessmentType.SCAT6_FULL.assessmentTypeId).id);
        assertEquals("2026-01-05T10:00:00", cache.getAssessment(100).assessmentDateTime);

        // a newer copy of a stored assessment replaces it; an older one does not
        Assessment newer = assessment(100, 11, "2026-01-05T10:00:00");
        newer.lastUpdated = 5L;
        newer.guid = "newer";
        cache.addAssessments(Collections.singletonList(newer));
        // The copy with lastUpdated 5 beats the stored 1, so record 100 is replaced and now
        // carries guid "newer".
        TestWait.until("newer copy stored", () -> "newer".equals(cache.getAssessment(100).guid));

        // two assessments queued offline both stay queued until each is marked as synced
        cache.saveNewOfflineAssessment(assessment(0, 12, "2026-04-01T09:00:00"), "guid-1");
        cache.saveNewOfflineAssessment(assessment(0, 12, "2026-04-02T09:00:00"), "guid-2");
        TestWait.until("queued", () -> cache.getAssessmentsToSync().size() == 2);
        // Each queued assessment counts once as unsynced, giving 2.
        assertEquals(2, cache.getNumUnsyncedItems());
        assertEquals(2, cache.getPlayerAssessmentsToSync(12).size());

        // The first queued entry is given server id 200 and lastUpdated 0, as an upload result
        // would set them, then marked as synced.
        OfflineCache.OfflineAssessment uploaded = cache.getAssessmentsToSync().get(0);
        uploaded.assessment.id = 200;
        uploaded.assessment.lastUpdated = 0L;
        cache.markAssessmentAsSynced(uploaded);
        // Marking one entry as synced leaves one in the queue.
        TestWait.until("marked synced", () -> cache.getAssessmentsToSync().size() == 1);
        // The synced assessment is now stored under its new id 200.
        assertEquals(200, cache.getAssessment(200).id);
        // Player 12 still has two assessments, the synced one under 200 and the one still queued,
        // so getPlayerAssessments includes queued entries.
        assertEquals(2, cache.getPlayerAssessments(12).size());
    }

    @Test
    public void fitForPlayStatusesUnsavedProfilesAndDocuments() {
        addTeam(7, player(11, "Ana"));
        cache.saveNewPersonFitForPlayStatus(11, "OUT_OF_PLAY");
        TestWait.until("status queued", () -> cache.getPersonFitForPlayStatusData().size() == 1);
        assertEquals("OUT_OF_PLAY", cache.getPersonFitForPlayStatusData().get(0).getFitForPlayStatus());
        cache.addUnsavedPlayerData(player(11, "Anna"));
        // The queued status and the unsaved profile count as two unsynced items.
        TestWait.until("profile queued", () -> cache.getNumUnsyncedItems() == 2);
        assertEquals("Anna", cache.getAllUnsavedPlayerData().get(0).firstName);
        cache.deleteNewPersonFitForPlayStatus(11);
        cache.deleteUnsavedPlayerData(11);
        // Deleting both by player id brings the count back to 0.
        TestWait.until("queues emptied", () -> cache.getNumUnsyncedItems() == 0);

        cache.addRecentDocStore(Collections.singletonList(new DocumentStore(DocumentType.CSX_TERMS_CONDITIONS, 1)));
        cache.addRecentDocStore(Collections.singletonList(new DocumentStore(DocumentType.CSX_TERMS_CONDITIONS, 2)));
        // After two documents of the same type, the one with version 2 is returned as the most
        // recent.
        TestWait.until("newest document", () -> {
            DocumentStore d = cache.getRecentDocStoreByDocType(DocumentType.CSX_TERMS_CONDITIONS);
            return d != null && d.getDocVersion() == 2;
        });
        // A type that was never stored gives null.
        assertNull(cache.getRecentDocStoreByDocType(DocumentType.CSX_PRIVACY_POLICY));
    }

    @Test
    public void cleaningTheUsersOfflineDataLeavesTheirNextStartEmpty() {
        addTeam(7, player(11, "Ana"));
        cache.saveNewPersonFitForPlayStatus(11, "OUT_OF_PLAY");
        TestWait.until("status queued", () -> cache.getNumUnsyncedItems() == 1);
        // The database file is named after the signed-in user.
        File file = MainApplication.getContext().getDatabasePath("medic");
        assertTrue(file.exists());

        // as the "clear offline data" menu does, with the lower-cased user name
        cache.clean("medic");
        TestWait.until("database deleted", () -> !file.exists());
        // clean also drops AppDatabase's instance, so none is left pointing at the deleted file.
        assertNull(AppDatabase.Companion.getOrNull());

        MainApplicationTest.stopProgram();
        // Starting again as the same user builds a new database, which must hold no teams, players
        // or queued items.
        MainApplicationTest.startAs("medic");
        cache = KoinJavaComponent.get(RoomCacheImpl.class);
        assertTrue(cache.getTeamIds().isEmpty());
        assertNull(cache.getPlayerData(11));
        assertEquals(0, cache.getNumUnsyncedItems());
    }
}
