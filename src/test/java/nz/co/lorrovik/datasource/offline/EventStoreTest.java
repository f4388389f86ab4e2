/*
 * Checks ServerAggregator's reads of events, fixtures and assessment-mode results after a team
 * pull, and that events and assessments written locally reach the StubServer and come back under
 * server ids. setUp signs in as the coach, takes the program's RoomCacheImpl from Koin and blocks
 * until the team pull has finished; tearDown stops the program. The tests read through the
 * aggregator, inspect the cache directly, and poll the server and the cache with TestWait, because
 * uploads finish after the calls that queue them return.
 */
package nz.co.lorrovik.datasource.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import nz.co.lorrovik.MainApplicationTest;
import nz.co.lorrovik.TestServer;
import nz.co.lorrovik.TestWait;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.ServerAggregatorTest;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.datasource.json.AssessmentModeResult;
import nz.co.lorrovik.datasource.json.Event;
import nz.co.lorrovik.datasource.json.Fixture;
import nz.co.lorrovik.datasource.json.ProtocolType;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.model.OpenCaseEvent;
import nz.co.lorrovik.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    private StubServer server;
    private ServerAggregator aggregator;
    private RoomCacheImpl cache;

    @Before
    public void setUp() {
        server = TestServer.start();
        aggregator = ServerAggregatorTest.signIn("coach", "coach-pass");
        // The cache is read directly so that its queues and stored ids can be checked next to the
        // aggregator's reads.
        cache = KoinJavaComponent.get(RoomCacheImpl.class);
        OfflineSyncServiceTest.pullTeams();
    }

    @After
    public void tearDown() {
        MainApplicationTest.stopProgram();
    }

    @Test
    public void firstPullBringsEventsFixturesAndBaselineModes() {
        // Fixtures arrive after the pull has ended, so the test waits for team 1's two fixtures.
        TestWait.until("fixtures of team 1", () -> aggregator.getFixturesByTeamId(1).size() == 2);
        // The cache holds three fixtures across both teams, two of them team 1's.
        assertEquals(3, cache.getFixtures().size());
        Fixture cup = aggregator.getFixturesByTeamId(1).stream().filter(f -> f.getId() == 8002).findFirst().get();
        assertEquals("Riverside Ground", cup.getVenue());

        // Only event 7001 is an open CSX case, and it comes back with its player's data attached.
        List<OpenCaseEvent> openCsx = aggregator.getOpenCaseEvents(ProtocolType.CSX.getProtocolTypeId());
        assertEquals(1, openCsx.size());
        assertEquals(Integer.valueOf(7001), openCsx.get(0).getEvent().getId());
        assertEquals("Liam", openCsx.get(0).getPlayerData().firstName);
        // Ava's only event is closed
        assertEquals(1, aggregator.getPlayerEvents(101, ProtocolType.CSX.getProtocolTypeId()).size());
        // getPlayerEvents counts the closed event, but getMostRecentPlayerEvent returns null, so
        // only open events count as most recent.
        assertNull(aggregator.getMostRecentPlayerEvent(101, ProtocolType.CSX.getProtocolTypeId()));

        // Keeps the mode names whose getNormalResult is false: exactly two modes for player 101.
        Set<String> abnormal = aggregator.getAssessmentModeResultsByPlayer(101).stream()
                .filter(r -> !r.getNormalResult()).map(AssessmentModeResult::getModeName).collect(Collectors.toSet());
        assertEquals(Set.of("IMMEDIATE_MEMORY", "BALANCE_STANCE_TANDEM"), abnormal);
    }

    @Test
    public void newEventAndItsAssessmentReachTheServerLinked() {
        Event event = new Event();
        event.setPlayerPersonId(103);
        event.setHomeTeamId(1);
        event.setProtocolType(ProtocolType.CSX);
        event.setEventDate("2026-04-04T10:30");
        // saveEvent returns the new event's guid. Before any upload the event can already be found
        // by that guid as unsaved, and it already counts as the player's most recent CSX event.
        String guid = aggregator.saveEvent(event);
        OpenCaseEvent waiting = aggregator.getUnsavedEventByEventGuid(guid);
        assertEquals("Noah", waiting.getPlayerData().firstName);
        assertEquals(guid, aggregator.getMostRecentPlayerEvent(103, ProtocolType.CSX.getProtocolTypeId()).event.getGuid());

        Assessment assessment = new Assessment();
        assessment.assessmentTypeID = AssessmentType.SCAT6_FULL;
        assessment.teamID = 1;
        // With eventId -1 and eventGuid set, the assessment refers to an event that has no server
        // id yet, linking to it only by guid.
        assessment.eventId = -1;
        assessment.eventGuid = guid;
        assertTrue(aggregator.saveAssessment(103, assessment));

        TestWait.until("assessment uploaded", () -> server.assessments().stream()
                .anyMatch(a -> assessment.guid.equals(a.get("guid").getAsString())));
        JsonObject storedEvent = server.events().stream().filter(e -> guid.equals(e.get("guid").getAsString())).findFirst().get();
        JsonObject storedAsx = server.assessments().stream().filter(a -> assessment.guid.equals(a.get("guid").getAsString())).findFirst().get();
        assertEquals(103, storedEvent.get("playerPersonId").getAsInt());
        // The stored assessment carries the server id of the stored event, so the guid link was
        // turned into the server's id during upload.
        assertEquals(storedEvent.get("id").getAsInt(), storedAsx.get("eventId").getAsInt());
        // Afterwards the event is no longer found by guid as unsaved, is found under its server
        // id, and nothing is left queued.
        TestWait.until("event kept under its server id", () -> aggregator.getUnsavedEventByEventGuid(guid) == null
                && aggregator.getOpenCaseEventByEventId(storedEvent.get("id").getAsInt()) != null
                && cache.getNumUnsyncedItems() == 0);
        // The cached assessment ends up with a server id above 0 and the event's server id.
        TestWait.until("assessment kept with its event", () -> cache.getPlayerAssessments(103).stream()
                .anyMatch(a -> assessment.guid.equals(a.guid) && a.id > 0 && a.eventId == storedEvent.get("id").getAsInt()));
    }

    @Test
    public void closingAnEventClosesItOnTheServer() {
        Event liamsCase = aggregator.getOpenCaseEventByEventId(7001).getEvent();
        // Setting a closed date on the cached event and saving it is what closes the case.
        liamsCase.setEventClosedDate("2026-03-20T09:00:00");

        aggregator.saveEvent(liamsCase);

        // The close takes effect in the cache straight away, before any upload, so no wait is
        // needed here.
        assertTrue(aggregator.getOpenCaseEvents(ProtocolType.CSX.getProtocolTypeId()).isEmpty());
        TestWait.until("closed on the server", () -> server.events().stream()
                .anyMatch(e -> e.get("id").getAsInt() == 7001 && e.has("eventClosedDate")
                        && "2026-03-20T09:00:00".equals(e.get("eventClosedDate").getAsString())));
        // Still three events on the server, so the close updated event 7001 instead of adding a
        // new one.
        assertEquals(3, server.events().size());
    }
}
