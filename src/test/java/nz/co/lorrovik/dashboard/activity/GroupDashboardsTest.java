/*
 * Drives the group dashboards end to end under Robolectric. Before each test, signIn starts a stub
 * server, signs in and pulls teams. Each test then builds activities through start, clicks views
 * and dialog rows, and checks the Intent that the activity's shadow records as its next started
 * activity. The server field and the started list are shared state. tearDown takes every recorded
 * controller through pause, stop and destroy, and only then stops the program. The helpers lay out
 * RecyclerViews so their rows exist, find rows by their tv_name text, and wait where a launch or a
 * value arrives asynchronously.
 */
package nz.co.lorrovik.dashboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import nz.co.lorrovik.MainApplication;
import nz.co.lorrovik.MainApplicationTest;
import nz.co.lorrovik.TestServer;
import nz.co.lorrovik.TestWait;
import nz.co.lorrovik.activities.GeneralAdviceDetailActivity;
import nz.co.lorrovik.activities.HomeExerciseListDetailActivity;
import nz.co.lorrovik.activities.InfoSectionsActivity;
import nz.co.lorrovik.activities.LoggingRTPStageActivity;
import nz.co.lorrovik.activities.LoginNewActivity;
import nz.co.lorrovik.activities.PlayerHistoryActivity;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.ServerAggregatorTest;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.datasource.json.ProtocolType;
import nz.co.lorrovik.datasource.offline.OfflineSyncService;
import nz.co.lorrovik.datasource.offline.OfflineSyncServiceTest;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.hitiq.database.AppDatabase;
import nz.co.lorrovik.model.PlayerData;
import nz.co.lorrovik.stubs.server.StubServer;
import nz.co.lorrovik.util.PrettyDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The group dashboards as the program runs them: a group user (medic, team "Harbour Under 16" with
 * the Rugby Smart protocol: Mia Fraser 104, Ethan Grant 105, Zoe Hale 106 out of play with open
 * event 7003) signed in with the teams pulled, each dashboard started as an Activity.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupDashboardsTest {
    /**
     * GUID of member 106's open event. The pick-task and open-case flows must pass it as
     * INSTANCE_EXTRA_GUID, so the assessment continues that event instead of creating a new one.
     */
    private static final String ZOE_OPEN_EVENT_GUID = "6c0d7a10-2b3c-4d5e-8f90-000000007003";
    /**
     * Set in signIn for each test; tests add assessments to it and read back the events and codes
     * it holds.
     */
    private StubServer server;
    private final Context context = MainApplication.getContext();
    /**
     * Holds every controller built during a test, including those built outside start, so tearDown
     * can destroy each one.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void signIn() {
        // Started before the sign-in and team pull that follow.
        server = TestServer.start();
        // Robolectric does not create manifest content providers on its own, so Picasso's provider
        // is set up by hand before any dashboard loads images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        ServerAggregatorTest.signIn("medic", "medic-pass");
        // Teams are pulled before any dashboard starts, so member lists and protocols are already
        // cached.
        OfflineSyncServiceTest.pullTeams();
    }

    @After
    public void tearDown() {
        // the dashboards listen to sync broadcasts until they are destroyed
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        // Runs only after every activity in started is destroyed.
        MainApplicationTest.stopProgram();
    }

    // ---- head-guard dashboard

    @Test
    public void headGuardGreetsAndOpensTheMemberTappedAfterASearch() {
        // A null intent makes start build a plain intent for the class.
        DashboardForHeadGuardActivity dashboard = start(DashboardForHeadGuardActivity.class, null);
        assertEquals("Robin", text(dashboard, R.id.tv_name));

        click(dashboard.findViewById(R.id.tv_my_members));
        // The member list is a dialog sheet, so it is read from the latest dialog rather than from
        // the dashboard's views.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Hello Robin", text(sheet.findViewById(R.id.intro_welcome_to_csx)));
        RecyclerView members = sheet.findViewById(R.id.list_recylerview);
        // Sorted because this assertion checks which three members appear, not their order.
        assertEquals(Arrays.asList("Ethan Grant", "Mia Fraser", "Zoe Hale"), sorted(names(members)));

        ((SearchView) sheet.findViewById(R.id.action_search)).setQuery("zoe", false);
        // The filtered rows are posted on the main looper, so the list is read only after idling.
        idle();
        assertEquals(Collections.singletonList("Zoe Hale"), names(members));
        click(rows(members).get(0));

        Intent member = nextStarted(dashboard);
        assertEquals(DashboardForHeadGuardMemberActivity.class.getName(), member.getComponent().getClassName());
        // The member screen receives the whole PlayerData as a Serializable extra; its id must be
        // 106.
        assertEquals(106, ((PlayerData) member.getSerializableExtra(DashboardForHeadGuardActivity.DASHBOARD_SELECTED_PLAYER)).playerId.intValue());
        // Choosing a member also dismisses the sheet.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void headGuardPickTaskStartsTheAssessmentOnTheMembersOpenEvent() {
        DashboardForHeadGuardActivity dashboard = start(DashboardForHeadGuardActivity.class, null);
        click(dashboard.findViewById(R.id.dashboard_group_version_pick_task_illustration));

        // one protocol: its assessments straight away, clearance left to closing a case
        RecyclerView assessments = ShadowDialog.getLatestDialog().findViewById(R.id.list_recylerview);
        // With a single protocol the order is asserted as given: baseline first, then point of
        // injury.
        assertEquals(Arrays.asList(name(AssessmentType.RS2_BASELINE), name(AssessmentType.RS2_Point_Of_Injury)), names(assessments));
        click(row(assessments, name(AssessmentType.RS2_Point_Of_Injury)));
        // The second dialog lists players; tapping one starts the lookup that precedes the
        // assessment launch.
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.list_recylerview), "Zoe Hale"));

        Intent asx = startedAssessment(dashboard);
        assertAssessment(asx, AssessmentType.RS2_Point_Of_Injury, 106, "Zoe Hale");
        // The launch carries the GUID of member 106's open event, so no new event is made.
        assertEquals(ZOE_OPEN_EVENT_GUID, asx.getStringExtra("INSTANCE_EXTRA_GUID"));
    }

    @Test
    public void headGuardPickTaskAsksForTheProtocolWhenTheTeamsHaveSeveral() {
        // the coach's teams follow two protocols
        ServerAggregatorTest.signIn("coach", "coach-pass");
        OfflineSyncServiceTest.pullTeams();
        DashboardForHeadGuardActivity dashboard = start(DashboardForHeadGuardActivity.class, null);
        click(dashboard.findViewById(R.id.dashboard_group_version_pick_task_illustration));

        RecyclerView protocols = ShadowDialog.getLatestDialog().findViewById(R.id.list_recylerview);
        // Both sides are sorted, so only the set of protocol names is checked.
        assertEquals(sorted(Arrays.asList(ProtocolType.CSX.getProtocolName(), ProtocolType.RS2.getProtocolName())), sorted(names(protocols)));
        click(row(protocols, ProtocolType.CSX.getProtocolName()).findViewById(R.id.tv_name));
        RecyclerView assessments = ShadowDialog.getLatestDialog().findViewById(R.id.list_recylerview);
        // Takes whichever CSX assessment is listed first; the assertions below check only the
        // protocol, the player and the team.
        click(rows(assessments).get(0));
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.list_recylerview), "Ava Brooks"));

        Intent asx = startedAssessment(dashboard);
        assertEquals(ProtocolType.CSX, asx.getSerializableExtra("ProtocolType"));
        // Player 101 on team 1 belongs to the coach's CSX team.
        assertEquals(101, asx.getIntExtra("playerId", 0));
        assertEquals(1, asx.getIntExtra("teamId", 0));
    }

    @Test
    public void headGuardAddBaselineOffersOnlyBaselinesAndMakesNoEvent() {
        DashboardForHeadGuardActivity dashboard = start(DashboardForHeadGuardActivity.class, null);
        click(dashboard.findViewById(R.id.dashboard_group_version_add_baseline_illustration));

        RecyclerView assessments = ShadowDialog.getLatestDialog().findViewById(R.id.list_recylerview);
        // Add baseline lists only the baseline, not the point-of-injury assessment shown by pick
        // task.
        assertEquals(Collections.singletonList(name(AssessmentType.RS2_BASELINE)), names(assessments));
        click(rows(assessments).get(0));
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.list_recylerview), "Ethan Grant"));

        Intent asx = startedAssessment(dashboard);
        assertAssessment(asx, AssessmentType.RS2_BASELINE, 105, "Ethan Grant");
        // A baseline starts without an event GUID.
        assertNull(asx.getStringExtra("INSTANCE_EXTRA_GUID"));
        // A null protocol id asks for the player's most recent event under any protocol; none was
        // created.
        assertNull(ServerAggregator.get().getMostRecentPlayerEvent(105, null));
    }

    @Test
    public void headGuardLogsASuspectedConcussionWithANewEvent() {
        DashboardForHeadGuardActivity dashboard = start(DashboardForHeadGuardActivity.class, null);
        // The suspected-concussion button goes straight to the player list, with no
        // assessment-type dialog.
        click(dashboard.findViewById(R.id.tv_continue));
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.list_recylerview), "Mia Fraser"));

        Intent asx = startedAssessment(dashboard);
        assertAssessment(asx, AssessmentType.SUSPECTED_CONCUSSION, 104, "Mia Fraser");
        String guid = asx.getStringExtra("INSTANCE_EXTRA_GUID");
        // The GUID passed to the assessment is the event now cached locally for 104 under the RS2
        // protocol id.
        assertEquals(guid, ServerAggregator.get().getMostRecentPlayerEvent(104, ProtocolType.RS2.getProtocolTypeId()).event.getGuid());
        // The upload to the server is asynchronous, so the test polls the stub server's events
        // until one has this GUID and player 104.
        TestWait.until("the new event on the server", () -> server.events().stream().anyMatch(e ->
                guid.equals(e.get("guid").getAsString()) && e.get("playerPersonId").getAsInt() == 104));
    }

    @Test
    public void suspectedConcussionAmongSeveralProtocolsFollowsTheMembersTeam() {
        ServerAggregatorTest.signIn("coach", "coach-pass");
        OfflineSyncServiceTest.pullTeams();
        // Both dashboards run in the same coach session; each started instance is destroyed in
        // tearDown.
        for (Class<? extends Activity> dashboardClass : Arrays.asList(DashboardForHeadGuardActivity.class, DashboardForGroupVersionActivity.class)) {
            Activity dashboard = start(dashboardClass, null);
            // the group version's advice rows hold views of the same id; its button ends the drawer
            ViewGroup drawer = dashboard.findViewById(R.id.drawer_layout);
            click(dashboard instanceof DashboardForGroupVersionActivity ? drawer.getChildAt(drawer.getChildCount() - 1) : dashboard.findViewById(R.id.tv_continue));
            click(row(ShadowDialog.getLatestDialog().findViewById(R.id.list_recylerview), "Ava Brooks"));

            // The same member must get the CSX protocol from either dashboard, even though the
            // coach's teams follow two.
            Intent asx = startedAssessment(dashboard);
            assertEquals(AssessmentType.SUSPECTED_CONCUSSION, asx.getSerializableExtra("AssessmentType"));
            assertEquals(ProtocolType.CSX, asx.getSerializableExtra("ProtocolType"));
        }
    }

    @Test
    public void headGuardAdviceCardsAndHelpTopicsOpenTheirScreens() {
        DashboardForHeadGuardActivity dashboard = start(DashboardForHeadGuardActivity.class, null);
        // The first advice card maps to the returning-to-play advice.
        click(rows(dashboard.findViewById(R.id.rc_concussion_advice)).get(0));
        Intent info = nextStarted(dashboard);
        assertEquals(InfoSectionsActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(DashboardForHeadGuardActivity.ConcussionAdviceEnum.CONCUSSION_ADVICE_RETURNING_TO_PLAY,
                info.getSerializableExtra(DashboardForHeadGuardActivity.DASHBOARD_CONCUSSION_ADVICE));
        // The info screen is started with the recorded intent, so it gets the same extras the
        // dashboard sent.
        InfoSectionsActivity infoScreen = start(InfoSectionsActivity.class, info);
        ((androidx.appcompat.widget.Toolbar) infoScreen.findViewById(R.id.toolbar)).getChildAt(0).performClick();
        assertTrue(infoScreen.isFinishing());

        click(dashboard.findViewById(R.id.tv_using_csx));
        RecyclerView topics = ShadowDialog.getLatestDialog().findViewById(R.id.list_recylerview);
        // Topics are matched by their display string, so this follows the app's string resources.
        click(row(topics, context.getString(R.string.intro_fragment_quick_links_check_in)));
        Intent detail = nextStarted(dashboard);
        assertEquals(DashboardForHeadGuardActivity.UsingCSXListEnum.CHECK_IN, detail.getSerializableExtra(DashboardForHeadGuardActivity.DASHBOARD_USING_CSX));
        GeneralAdviceDetailActivity detailScreen = start(GeneralAdviceDetailActivity.class, detail);
        // The detail screen shows the check-in detail text chosen by the enum extra.
        assertEquals(context.getString(R.string.intro_fragment_quick_links_check_in_detail),
                text(detailScreen, R.id.activity_general_advice_and_exercise_content));
    }

    @Test
    public void headGuardDrawerSyncsAndLogsOut() {
        DashboardForHeadGuardActivity dashboard = start(DashboardForHeadGuardActivity.class, null);
        ExpandableListView drawer = dashboard.findViewById(R.id.list_expandable);
        // Group 1 must be expanded, or its children have no flat-list position. Child 0 is used as
        // sync here, child 1 as clear data below, and group 2 as log out.
        drawer.expandGroup(1);
        // getFlatListPosition turns the packed group and child pair into the list index that
        // performItemClick expects.
        drawer.performItemClick(new View(dashboard), drawer.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)), 0);
        SwipeRefreshLayout refresh = dashboard.findViewById(R.id.pullToRefreshGroupDashboard);
        // The refresh indicator is set during the click itself; the wait then lasts until the sync
        // clears it.
        assertTrue(refresh.isRefreshing());
        TestWait.until("sync finished", () -> !refresh.isRefreshing());

        drawer.performItemClick(new View(dashboard), drawer.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(2)), 0);
        Intent login = nextStarted(dashboard);
        assertEquals(LoginNewActivity.class.getName(), login.getComponent().getClassName());
        // CLEAR_TOP is expected on the login intent, and the dashboard itself must finish.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void headGuardClearDataDeletesTheStoredSignIn() {
        DashboardForHeadGuardActivity dashboard = start(DashboardForHeadGuardActivity.class, null);
        ExpandableListView drawer = dashboard.findViewById(R.id.list_expandable);
        drawer.expandGroup(1);
        drawer.performItemClick(new View(dashboard), drawer.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 1)), 0);
        // The positive button confirms the clear-data alert.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));

        assertEquals(LoginNewActivity.class.getName(), nextStarted(dashboard).getComponent().getClassName());
        // The stored user name is gone after clearing.
        assertNull(ServerAggregator.get().getAuthDetails().getUserName());
        // The offline database file is named after the signed-in user, medic here.
        File database = context.getDatabasePath("medic");
        // The deletion is asynchronous, so the test waits for the file to disappear before
        // checking that no database instance remains.
        TestWait.until("offline database deleted", () -> !database.exists());
        assertNull(AppDatabase.Companion.getOrNull());
    }

    // ---- one member

    @Test
    public void memberViewComparesSymptomScoresAndGivesInjuryAdvice() {
        // Baseline symptoms are headache 2 and dizziness 1, so the baseline score shown below is
        // 3.
        save(AssessmentType.SCAT5_BASELINE, "2026-01-05T10:00:00", a -> { a.symptomHeadache = 2; a.symptomDizziness = 1; });
        // Three days before now in milliseconds, 3 × 24 × 3600 × 1000 = 259,200,000. The 3L makes
        // the product a long.
        String injured = PrettyDate.toString(System.currentTimeMillis() - 3L * 24 * 3600 * 1000);
        save(AssessmentType.SUSPECTED_CONCUSSION, injured, a -> { });
        // Latest symptoms are headache 4 and neck pain 1, so the last score shown below is 5.
        save(AssessmentType.RFU_SYMPTOM_ASSESSMENT, PrettyDate.now(), a -> { a.symptomHeadache = 4; a.symptomNeckPain = 1; });
        // the saves push and pull: let the cache settle with all three
        TestWait.until("sync ended with the three assessments cached", () -> !OfflineSyncService.syncInProgress()
                && ServerAggregator.get().getMostRecentAssessmentOfType(106, AssessmentType.SCAT5_BASELINE) != null
                && ServerAggregator.get().getMostRecentAssessmentOfType(106, AssessmentType.SUSPECTED_CONCUSSION) != null
                && ServerAggregator.get().getMostRecentAssessmentOfType(106, AssessmentType.RFU_SYMPTOM_ASSESSMENT) != null);

        DashboardForHeadGuardMemberActivity member = startMember(106);
        assertEquals("Zoe", text(member, R.id.tv_name));
        assertEquals("3", text(member, R.id.score_baseline_symp));
        assertEquals("5", text(member, R.id.score_last_symp));
        // The expected title is built from the same day count the screen uses, so it holds
        // whatever the current date is.
        assertEquals(context.getString(R.string.title_concussion_member_title_had_sus_con, PrettyDate.calculateDaysBetweenTwoDates(injured, null)),
                text(member, R.id.concussion_advice_title));
        assertEquals(context.getString(R.string.title_concussion_member_content_had_symp_tracking), text(member, R.id.concussion_advice_content));
    }

    @Test
    public void memberViewTasksOpenTheirScreensForTheMember() {
        DashboardForHeadGuardMemberActivity member = startMember(105);
        // Member 105 has no suspected concussion saved, so the plain title is shown.
        assertEquals(context.getString(R.string.title_concussion_member_title), text(member, R.id.concussion_advice_title));

        // Each task container launches its own assessment type for member 105, always under RS2
        // and team 2.
        click(member.findViewById(R.id.container_member_check_in));
        assertAssessment(nextStarted(member), AssessmentType.CSX_PROGRESS_CHECK_IN, 105, "Ethan Grant");
        click(member.findViewById(R.id.container_symptom_tracking));
        assertAssessment(nextStarted(member), AssessmentType.RFU_SYMPTOM_ASSESSMENT, 105, "Ethan Grant");
        click(member.findViewById(R.id.container_parent_report));
        assertAssessment(nextStarted(member), AssessmentType.RS2_CHILD_INJURY_SYMPTOMS, 105, "Ethan Grant");

        click(member.findViewById(R.id.container_member_gp_code));
        Intent gpCode = nextStarted(member);
        assertEquals(GeneralAdviceDetailActivity.class.getName(), gpCode.getComponent().getClassName());
        assertEquals(DashboardForGroupVersionActivity.GroupMemberPersonalAdviceEnum.GROUP_MEMBER_PERSONAL_ADVICE_CSX_GP_CODE,
                gpCode.getSerializableExtra("dashboard_group_member_personal_advice"));
        // The GP-code advice gets the player id as an int extra, not as PlayerData.
        assertEquals(105, gpCode.getIntExtra("playerId", 0));

        click(member.findViewById(R.id.container_member_log_rtp_stage));
        Intent rtp = nextStarted(member);
        assertEquals(LoggingRTPStageActivity.class.getName(), rtp.getComponent().getClassName());
        // The RTP stage screen gets the whole PlayerData, as the member screen itself does.
        assertEquals(105, ((PlayerData) rtp.getSerializableExtra("dashboard_selected_player")).playerId.intValue());

        click(member.findViewById(R.id.container_member_asx_history));
        Intent history = nextStarted(member);
        assertEquals(PlayerHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(105, history.getIntExtra("playerId", 0));
        // History is scoped to member 105's team and that team's protocol.
        assertEquals(2, history.getIntExtra("teamId", 0));
        assertEquals(ProtocolType.RS2, history.getSerializableExtra("teamProtocol"));
    }

    @Test
    public void memberViewClosesTheInjury() {
        DashboardForHeadGuardMemberActivity member = startMember(106);
        click(member.findViewById(R.id.container_close_injury));
        AlertDialog byWhom = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button answers the clearance question; the wait below expects clearance by
        // the DOC role.
        click(byWhom.getButton(DialogInterface.BUTTON_NEGATIVE));

        TestWait.until("clearance by the doctor and player back in play on the server",
                () -> DashboardActivityTest.clearedOnServer(server, 106, "DOC"));
    }

    // ---- group-version dashboard

    @Test
    public void groupVersionShowsTheMemberPickedAfterASearchAndStartsTheirTask() {
        DashboardForGroupVersionActivity dashboard = start(DashboardForGroupVersionActivity.class, null);
        // The greeting is the hello string followed by the signed-in user's first name.
        assertEquals(context.getString(R.string.dashboard_me_hello) + "Robin", text(dashboard, R.id.tv_current_person));

        click(dashboard.findViewById(R.id.tv_tab_group));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // the sheet is a dialog over the dashboard, which keeps its own screen
        assertNotNull(dashboard.findViewById(R.id.tv_current_person));
        ((SearchView) sheet.findViewById(R.id.action_search)).setQuery("ethan", false);
        idle();
        RecyclerView members = sheet.findViewById(R.id.list_recylerview);
        assertEquals(Collections.singletonList("Ethan Grant"), names(members));
        click(rows(members).get(0));

        // After a member is chosen, the same greeting shows that member's first name, and the
        // tasks act on that member.
        assertEquals(context.getString(R.string.dashboard_me_hello) + "Ethan", text(dashboard, R.id.tv_current_person));
        click(dashboard.findViewById(R.id.symptoms_tracking_card));
        // The symptom card launches the symptom assessment for member 105, the one just selected.
        assertAssessment(nextStarted(dashboard), AssessmentType.RFU_SYMPTOM_ASSESSMENT, 105, "Ethan Grant");
    }

    @Test
    public void groupVersionHomeExercisesOpenTheirList() {
        DashboardForGroupVersionActivity dashboard = start(DashboardForGroupVersionActivity.class, null);
        // Position 2 is the third category, convergence; rowAt scrolls it into view first, since
        // it might not be laid out.
        click(rowAt(dashboard.findViewById(R.id.group_member_exercise_recyclerview), 2));
        Intent list = nextStarted(dashboard);
        assertEquals(HomeExerciseListDetailActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(DashboardForGroupVersionActivity.GroupMemberHomeExercisesCategoriesEnum.GROUP_MEMBER_HOME_EXERCISES_CONVERGENCE,
                list.getSerializableExtra(DashboardForGroupVersionActivity.DASHBOARD_HOME_EXERCISE_LIST));

        HomeExerciseListDetailActivity exercises = start(HomeExerciseListDetailActivity.class, list);
        RecyclerView items = exercises.findViewById(R.id.home_exercise_list_recyclerview);
        // Exercise rows keep their title in home_exercise_item_title, not tv_name, so the id is
        // passed in.
        assertEquals(Arrays.asList(context.getString(R.string.dashboard_group_member_home_exercise_convergence_item_jump_convergence),
                context.getString(R.string.dashboard_group_member_home_exercise_convergence_item_brock_string),
                context.getString(R.string.dashboard_group_member_home_exercise_convergence_item_pencil_push_ups)),
                names(items, R.id.home_exercise_item_title));
        // The second item, brock string, opens its detail.
        click(rows(items).get(1));
        Intent detail = nextStarted(exercises);
        assertEquals(DashboardForGroupVersionActivity.GroupMemberHomeExercisesEnum.GROUP_MEMBER_HOME_EXERCISES_CONVERGENCE_ITEMS_BROCK_STRING,
                detail.getSerializableExtra("dashboard_group_member_home_exercise"));
    }

    // ---- advice detail: GP code

    @Test
    public void gpCodeIsFetchedFromTheServerAndSharedByEmail() {
        // Seeds the stub server with a point-of-injury assessment for member 106 on team 2 before
        // the screen asks for the code.
        JsonObject injury = new JsonObject();
        injury.addProperty("id", 5101);
        injury.addProperty("guid", "0b7c8f0e-1a2b-4c3d-8e9f-000000005101");
        injury.addProperty("playerID", 106);
        injury.addProperty("teamID", 2);
        injury.addProperty("createdByPersonId", 901);
        injury.addProperty("protocolId", 6);
        // The assessment type id is sent as a string of the type's numeric value.
        injury.addProperty("assessmentTypeID", String.valueOf(AssessmentType.RS2_Point_Of_Injury.getValue()));
        injury.addProperty("assessmentDateTime", "2026-03-10T11:00:00");
        server.addAssessment(injury);

        Intent intent = new Intent(context, GeneralAdviceDetailActivity.class)
                .putExtra("dashboard_group_member_personal_advice", DashboardForGroupVersionActivity.GroupMemberPersonalAdviceEnum.GROUP_MEMBER_PERSONAL_ADVICE_CSX_GP_CODE)
                .putExtra("playerId", 106);
        GeneralAdviceDetailActivity screen = start(GeneralAdviceDetailActivity.class, intent);
        // The code arrives from the server asynchronously, so the test waits until the field is
        // filled.
        TestWait.until("GP code shown", () -> !text(screen, R.id.personal_advice_gp_code_code).isEmpty());
        // The expected code and keyword are read from the stub server itself, not hard-coded.
        JsonObject code = server.doctorRtpCode(106);
        assertEquals(code.get("accessCode").getAsString(), text(screen, R.id.personal_advice_gp_code_code));
        assertEquals(code.get("accessWord").getAsString(), text(screen, R.id.personal_advice_gp_code_keyword));

        click(screen.findViewById(R.id.gp_code_share_button));
        // Share starts a chooser; the email intent is the one wrapped in its EXTRA_INTENT.
        Intent email = nextStarted(screen).getParcelableExtra(Intent.EXTRA_INTENT);
        // message/rfc822 is the MIME type of an email message.
        assertEquals("message/rfc822", email.getType());
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains(code.get("accessCode").getAsString()));
    }

    // ---- open cases

    @Test
    public void openCasesContinueTheCaseOrRegisterAnotherPlayer() {
        Intent intent = new Intent(context, SelectOpenCaseListActivity.class)
                .putExtra("AssessmentType", AssessmentType.RS2_Point_Of_Injury)
                .putExtra("ProtocolType", ProtocolType.RS2);
        SelectOpenCaseListActivity cases = start(SelectOpenCaseListActivity.class, intent);
        View carousel = cases.findViewById(R.id.horizontal_scroll_view);
        // The carousel fills after the open cases load, so the test waits until a name view exists
        // inside it.
        TestWait.until("open case shown", () -> carousel.findViewById(R.id.tv_name) != null);
        assertEquals("Zoe Hale", text(carousel.findViewById(R.id.tv_name)));

        click(carousel.findViewById(R.id.tv_continue));
        Intent asx = nextStarted(cases);
        assertAssessment(asx, AssessmentType.RS2_Point_Of_Injury, 106, "Zoe Hale");
        assertEquals(ZOE_OPEN_EVENT_GUID, asx.getStringExtra("INSTANCE_EXTRA_GUID"));
        // The event id travels with the GUID, both from member 106's open event 7003.
        assertEquals(7003, asx.getIntExtra("INSTANCE_EXTRA_EVENT_ID", 0));

        click(cases.findViewById(R.id.tv_choose_another_player));
        Intent another = nextStarted(cases);
        assertEquals(NewEventForNonEliteActivity.class.getName(), another.getComponent().getClassName());
        // The new-event screen is told that it was opened to pick another player.
        assertTrue(another.getBooleanExtra(SelectOpenCaseListActivity.SELECT_ANOTHER_PLAYER, false));
    }

    // ---- faults the jobs rest on

    @Test
    public void resumedDashboardsReactOnceToASyncBroadcast() {
        // an institutional account is offered the other dashboard once per team sync, however
        // often the group dashboard was resumed
        ServerAggregatorTest.signIn("coach", "coach-pass");
        OfflineSyncServiceTest.pullTeams();
        // The pull's own sync must end, and its broadcasts be handled, before dialogs are counted.
        TestWait.until("sync ended", () -> !OfflineSyncService.syncInProgress());
        TestWait.settle();
        ActivityController<DashboardForHeadGuardActivity> controller =
                Robolectric.buildActivity(DashboardForHeadGuardActivity.class, new Intent(context, DashboardForHeadGuardActivity.class)).setup();
        started.add(controller);
        // Two extra pause and resume cycles: if a resume registered the receiver again, one
        // broadcast would show more than one dialog.
        controller.pause().resume().pause().resume();
        // Counted first, because the dashboard may already show dialogs from startup.
        int dialogsBefore = dialogsOf(controller.get());
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(OfflineSyncService.ACTION_TEAM_SYNC_FINISHED));
        TestWait.settle();
        // Exactly one more dialog for this dashboard after the broadcast.
        assertEquals(dialogsBefore + 1, dialogsOf(controller.get()));
    }

    // ---- helpers

    private static int dialogsOf(Activity activity) {
        // Counts the shown dialogs that belong to the activity. A dialog's context may wrap the
        // activity, so each context is unwrapped through getBaseContext. The loop stops at the
        // activity, which is itself a ContextWrapper, or at the first context that is not a
        // wrapper.
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            while (owner instanceof android.content.ContextWrapper && owner != activity) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            if (owner == activity) {
                count++;
            }
        }
        return count;
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start, resume and makes the activity visible; settling afterwards
        // lets its startup work finish before the test reads views.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent != null ? intent : new Intent(context, type)).setup();
        started.add(controller);
        TestWait.settle();
        return controller.get();
    }

    private DashboardForHeadGuardMemberActivity startMember(int playerId) {
        // The member screen gets the cached PlayerData as its selected-player extra, the same way
        // the head-guard dashboard passes it.
        PlayerData player = ServerAggregator.get().getPlayerData(playerId, true);
        return start(DashboardForHeadGuardMemberActivity.class, new Intent(context, DashboardForHeadGuardMemberActivity.class)
                .putExtra(DashboardForHeadGuardActivity.DASHBOARD_SELECTED_PLAYER, player));
    }

    /**
     * Lets each save call set only the symptom fields it needs.
     */
    private interface Answers {
        void fill(Assessment assessment);
    }

    /** Saves an assessment for Zoe Hale as the assessment runner does, and waits for the cache. */
    private void save(AssessmentType type, String date, Answers answers) {
        Assessment assessment = new Assessment();
        assessment.guid = java.util.UUID.randomUUID().toString();
        // Every save is for member 106 on team 2 under RS2, which is also what assertAssessment
        // expects elsewhere.
        assessment.playerID = 106;
        assessment.teamID = 2;
        assessment.protocolId = ProtocolType.RS2.getProtocolTypeId();
        assessment.assessmentTypeID = type;
        assessment.assessmentVersionID = type.getAssessmentVersionId();
        assessment.assessmentDateTime = date;
        answers.fill(assessment);
        ServerAggregator.get().saveAssessment(106, assessment);
        // Waits until the most recent assessment of this type has this exact date, so an older one
        // of the same type does not end the wait.
        TestWait.until(type + " in the cache", () -> {
            Assessment last = ServerAggregator.get().getMostRecentAssessmentOfType(106, type);
            return last != null && date.equals(last.assessmentDateTime);
        });
    }

    private String name(AssessmentType type) {
        // The display name from the type's string resource, as the dialogs list it.
        return context.getString(type.getResId());
    }

    /**
     * Every assessment launch checked here expects RS2 and team 2, the medic's team.
     */
    private static void assertAssessment(Intent intent, AssessmentType type, int playerId, String playerName) {
        assertEquals(AssessmentNewActivity1.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getSerializableExtra("AssessmentType"));
        assertEquals(ProtocolType.RS2, intent.getSerializableExtra("ProtocolType"));
        assertEquals(playerId, intent.getIntExtra("playerId", 0));
        assertEquals(playerName, intent.getStringExtra("playerName"));
        assertEquals(2, intent.getIntExtra("teamId", 0));
    }

    /** The assessment screen started once the open-event lookup has answered. */
    private static Intent startedAssessment(Activity activity) {
        // peekNextStartedActivity leaves the intent queued, so nextStarted can still take it
        // afterwards.
        TestWait.until("assessment started", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return nextStarted(activity);
    }

    private static Intent nextStarted(Activity activity) {
        // Idling first runs any posted launch. getNextStartedActivity removes the intent, so each
        // call returns the following launch.
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    private static void idle() {
        // Runs the tasks queued on the main looper that are due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        // Fails with an assertion, not a NullPointerException, when the view id is not found.
        assertNotNull(view);
        view.performClick();
        idle();
    }

    private static String text(View view) {
        // The view must be a TextView; anything else throws ClassCastException.
        return ((TextView) view).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static List<View> rows(RecyclerView list) {
        // A RecyclerView creates no children until it is measured and laid out. Here it gets
        // exactly 1080 px of width and at most 20000 px of height, so only rows that fit in that
        // height become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The row of that position, scrolled into view. */
    private static View rowAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        rows(list);
        // After the scroll and the layout, a holder exists for that position; without them this
        // lookup could return null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> names(RecyclerView list) {
        return names(list, R.id.tv_name);
    }

    /**
     * Names come out in child order, which is the laid-out order of the rows.
     */
    private static List<String> names(RecyclerView list, int nameId) {
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) {
            names.add(text(row.findViewById(nameId)));
        }
        return names;
    }

    private static List<String> sorted(List<String> names) {
        // Sorts a copy, so the caller's list keeps its order.
        List<String> copy = new ArrayList<>(names);
        Collections.sort(copy);
        return copy;
    }

    private static View row(RecyclerView list, String name) {
        for (View row : rows(list)) {
            // contentEquals compares the CharSequence directly; the match is exact and
            // case-sensitive.
            if (name.contentEquals(((TextView) row.findViewById(R.id.tv_name)).getText())) {
                return row;
            }
        }
        // The error lists the names that were present, to show what the list held.
        throw new AssertionError("no row " + name + " in " + names(list));
    }
}
