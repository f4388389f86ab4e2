/*
 * Drives the event screens under Robolectric against a stub server, signed in as a coach with
 * teams, fixtures and tournaments already pulled. Each test clicks through one screen, hands
 * picker results back by hand, then checks the intent that would start the next activity and what
 * reached the server. The helpers run the main looper after every click, so work posted by a click
 * has run before the next assertion. The test data named here (players, teams, venues, the ids
 * 101, 102, 5001 and 7001) comes from the stub server's records.
 */
package nz.co.lorrovik.dashboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import nz.co.lorrovik.MainApplication;
import nz.co.lorrovik.MainApplicationTest;
import nz.co.lorrovik.TestServer;
import nz.co.lorrovik.TestWait;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.ServerAggregatorTest;
import nz.co.lorrovik.datasource.json.AssessmentModeResult;
import nz.co.lorrovik.datasource.json.ProtocolType;
import nz.co.lorrovik.datasource.offline.OfflineSyncServiceTest;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.enums.ModeScenarioEnum;
import nz.co.lorrovik.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EventScreensTest {
    private StubServer server;
    private ServerAggregator aggregator;

    @Before
    public void setUp() {
        server = TestServer.start();
        aggregator = ServerAggregatorTest.signIn("coach", "coach-pass");
        OfflineSyncServiceTest.pullTeams();
        aggregator.getTournaments();
        // Waits for fixtures of team 1 and for tournament info, because picking a date later fills
        // the venue, opposition and competition from these cached lists.
        TestWait.until("fixtures and tournaments", () -> !aggregator.getFixturesByTeamId(1).isEmpty()
                && !aggregator.getTournamentInfo().isEmpty());
    }

    @After
    public void tearDown() {
        // Runs after every test, pass or fail.
        MainApplicationTest.stopProgram();
    }

    @Test
    public void newEventFilledFromTheFixtureStartsItsAssessment() {
        NewEventActivity screen = start(NewEventActivity.class, new Intent()
                .putExtra("AssessmentType", AssessmentType.SCAT6_FULL)
                .putExtra("ProtocolType", ProtocolType.CSX));
        click(screen, R.id.event_select_player_container);
        pick(screen, "Ava Brooks");
        // Ava belongs to a single team, so choosing her fills the team field without a second
        // picker.
        TestWait.until("Ava's only team chosen", () -> "Riverside Hawks".equals(text(screen, R.id.event_select_team)));

        click(screen, R.id.event_select_date_container);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so 3 is April and the date set is 4 April 2026.
        dialog.updateDate(2026, 3, 4);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the date makes the screen look up that day's fixture; venue and opposition
        // may be filled after the click returns, hence the wait.
        TestWait.until("fixture of 4 April filled in", () -> "North Park".equals(text(screen, R.id.event_select_venue))
                && "Harbour Under 16".equals(text(screen, R.id.event_select_opposition)));
        assertEquals("Autumn Sevens", text(screen, R.id.event_select_comp));
        assertEquals("Pool", text(screen, R.id.event_select_round));
        assertEquals("10:30", text(screen, R.id.event_select_start_time));

        click(screen, R.id.tv_create_event);

        // Robolectric only records the started activity, so the test pops the intent here and
        // builds the activity itself further down.
        Intent asx = shadowOf(screen).getNextStartedActivity();
        assertEquals(AssessmentNewActivity1.class.getName(), asx.getComponent().getClassName());
        String guid = asx.getStringExtra(NewEventActivity.INSTANCE_EXTRA_GUID);
        // A freshly created event carries the INSTANCE_EXTRA_NEW_EVENT_ID constant as its id; only
        // the guid names it on the server.
        assertEquals(NewEventActivity.INSTANCE_EXTRA_NEW_EVENT_ID, asx.getIntExtra(NewEventActivity.INSTANCE_EXTRA_EVENT_ID, 0));
        // The event reaches the server in the background, so this polls the stub's event list for
        // the guid.
        TestWait.until("event on the server", () -> server.events().stream().anyMatch(e -> guid.equals(e.get("guid").getAsString())));
        JsonObject stored = server.events().stream().filter(e -> guid.equals(e.get("guid").getAsString())).findFirst().get();
        assertEquals(101, stored.get("playerPersonId").getAsInt());
        assertEquals(2, stored.get("oppositionTeamId").getAsInt());
        // Joins the picked date with the fixture's start time: 2026-04-04 plus 10:30 gives
        // "2026-04-04T10:30".
        assertEquals("2026-04-04T10:30", stored.get("eventDate").getAsString());

        // Building the assessment activity from the captured intent checks that it copies the
        // event guid and id into the shared assessment.
        Robolectric.buildActivity(AssessmentNewActivity1.class, asx).setup();
        assertEquals(guid, MainApplication.getAssessment().eventGuid);
        assertEquals(Integer.valueOf(NewEventActivity.INSTANCE_EXTRA_NEW_EVENT_ID), MainApplication.getAssessment().eventId);
    }

    @Test
    public void existingOpenEventIsPickedForTheAssessment() {
        NewEventForNonEliteActivity screen = start(NewEventForNonEliteActivity.class, new Intent()
                .putExtra("AssessmentType", AssessmentType.SCAT6_FULL)
                .putExtra("ProtocolType", ProtocolType.CSX));
        // Choosing an existing event opens a picker; its row shows the player's name, and picking
        // it fills both player and team.
        click(screen, R.id.tv_choose_existing_event);
        pick(screen, "Liam Carter");
        assertEquals("Liam Carter", text(screen, R.id.event_select_player));
        assertEquals("Riverside Hawks", text(screen, R.id.event_select_team));

        click(screen, R.id.tv_create_event);

        Intent asx = shadowOf(screen).getNextStartedActivity();
        assertEquals(7001, asx.getIntExtra(NewEventActivity.INSTANCE_EXTRA_EVENT_ID, 0));
        assertEquals(102, asx.getIntExtra("playerId", 0));
        // Counts open events, where an event with no eventClosedDate or a JSON null one counts as
        // open; the expected count is two.
        assertEquals(2, server.events().stream().filter(e -> !e.has("eventClosedDate") || e.get("eventClosedDate").isJsonNull()).count());
    }

    @Test
    public void baselineUpdateCarriesTheAbnormalModes() {
        NewBaseLineActivity screen = start(NewBaseLineActivity.class, new Intent()
                .putExtra("AssessmentType", AssessmentType.SCAT5_BASELINE)
                .putExtra("ProtocolType", ProtocolType.STANDARD_PROTOCOL));
        click(screen, R.id.event_select_player_container);
        pick(screen, "Ava Brooks");
        TestWait.until("Ava's team", () -> "Riverside Hawks".equals(text(screen, R.id.event_select_team)));
        // the mode results load in the task queued after the teams; a marker queued now runs after it
        AtomicBoolean loaded = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> loaded.set(true));
        TestWait.until("Ava's mode results", loaded::get);
        // Runs the callbacks the loaded results posted to the main thread, so the screen holds the
        // mode results before Create is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        click(screen, R.id.tv_create_event);
        // Create starts the instructions activity and also shows a dialog with a list of mode
        // scenarios; the update row is tapped next.
        Intent instructions = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewBaseLineInstructionActivity.class.getName(), instructions.getComponent().getClassName());
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.list_recylerview);
        clickRow(sheet, screen.getString(R.string.assessment_mode_scenario_update));

        Intent asx = shadowOf(screen).getNextStartedActivity();
        assertEquals(ModeScenarioEnum.UPDATE, asx.getSerializableExtra("modeScenario"));
        // 5001 is the id of Ava's existing baseline in the stub data.
        assertEquals(5001, asx.getIntExtra("sourceAsxId", 0));
        Set<String> abnormal = new HashSet<>();
        for (AssessmentModeResult r : (List<AssessmentModeResult>) asx.getSerializableExtra("abnormalModes")) {
            abnormal.add(r.getModeName());
        }
        // the two abnormal results, and the seven modes with no result
        assertEquals(9, abnormal.size());
        assertTrue(abnormal.contains("IMMEDIATE_MEMORY") && abnormal.contains("BALANCE_STANCE_TANDEM"));
        assertTrue(!abnormal.contains("LONG_SYMPTOMS"));
    }

    // ---- helpers ----

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Points the intent at the class to build; for a picker intent this names the class it
        // already held.
        intent.setClass(MainApplication.getContext(), type);
        // setup runs create, start and resume, and visible attaches the window so clicks and decor
        // view searches work.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling after each click runs the work the click posted before the caller checks any
        // text.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Starts the picker the screen asked for, taps the row showing rowText and hands its answer back. */
    private static void pick(Activity screen, String rowText) {
        // Returns null when the screen started no activity for a result, which fails with a clear
        // message.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no picker started", asked);
        Activity picker;
        try {
            // Builds the picker from its component name, so any picker class the screen asks for
            // can be run.
            picker = start(Class.forName(asked.intent.getComponent().getClassName()).asSubclass(Activity.class), asked.intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        View root = picker.getWindow().getDecorView();
        // Picker rows may load asynchronously, so this waits until the text shows anywhere in the
        // picker's view tree.
        TestWait.until("row " + rowText, () -> find(root, rowText) != null);
        clickRow(root, rowText);
        ShadowActivity shadowPicker = shadowOf(picker);
        // The picker and the screen are built separately, so its result code and intent are passed
        // to the screen by hand, reaching its result callback.
        shadowOf(screen).receiveResult(asked.intent, shadowPicker.getResultCode(), shadowPicker.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickRow(View root, String rowText) {
        View row = find(root, rowText);
        assertNotNull("row " + rowText, row);
        // Climbs from the matched text view to the RecyclerView item that holds it, since that
        // item view is the one clicked; the text must lie inside such an item.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView find(View view, String text) {
        // Searches depth-first and returns the first match in child order; contentEquals compares
        // with any CharSequence, styled text included. It returns null when no view shows the
        // text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
