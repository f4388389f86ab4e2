/*
 * Robolectric tests of the coach's dashboard against a stub server, covering the players tab,
 * baselines, out-of-play, more tab and drawer. Before each test the server starts, the coach signs
 * in and teams are pulled, then DashboardActivity is built and the main looper drained. Helpers
 * find fragments by type, force RecyclerView layout so rows exist, read names, click and then
 * idle, and take started intents. Work that reaches the server or the local cache runs off the
 * main thread, so tests poll with TestWait.until on conditions such as clearedOnServer.
 * MainApplicationTest.stopProgram shuts everything down after each test.
 */
package nz.co.lorrovik.dashboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nz.co.lorrovik.MDDSetupActivity;
import nz.co.lorrovik.MainApplication;
import nz.co.lorrovik.MainApplicationTest;
import nz.co.lorrovik.TestServer;
import nz.co.lorrovik.TestWait;
import nz.co.lorrovik.activities.LoginNewActivity;
import nz.co.lorrovik.activities.PlayerInfoActivity;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.dashboard.fragment.AssessmentHistoryForPlayerFragment;
import nz.co.lorrovik.dashboard.fragment.DashboardBaselinesFragment;
import nz.co.lorrovik.dashboard.fragment.DashboardMoreFragment;
import nz.co.lorrovik.dashboard.fragment.DashboardOutOfPlayFragment;
import nz.co.lorrovik.dashboard.fragment.TeamSelectFragment;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.ServerAggregatorTest;
import nz.co.lorrovik.datasource.json.ProtocolType;
import nz.co.lorrovik.datasource.offline.OfflineSyncServiceTest;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.enums.ModeScenarioEnum;
import nz.co.lorrovik.hitiq.database.AppDatabase;
import nz.co.lorrovik.model.PlayerData;
import nz.co.lorrovik.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The institutional dashboard as the program opens it: the coach signed in, the teams pulled, then
 * the intent SplashScreenActivity sends.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {
    /**
     * Kept so tests can add players to it and inspect the assessments and player states it holds.
     */
    private StubServer server;
    /**
     * Kept so tests can recreate, pause, stop and resume the same activity instance.
     */
    private ActivityController<DashboardActivity> controller;
    /**
     * Reassigned whenever a test recreates the activity or builds a new one, so the helpers always
     * read the live screen.
     */
    private DashboardActivity dashboard;

    @Before
    public void signIn() {
        // The order matters: the server must be up before sign-in, and the teams must be pulled
        // before the activity is built. The players list then has data at its first layout.
        server = TestServer.start();
        // Registers Picasso's content provider by hand, since the test builds activities without
        // the usual app start-up that would create it.
        Robolectric.setupContentProvider(PicassoProvider.class);
        ServerAggregatorTest.signIn("coach", "coach-pass");
        OfflineSyncServiceTest.pullTeams();
        controller = Robolectric.buildActivity(DashboardActivity.class,
                new Intent(MainApplication.getContext(), DashboardActivity.class)).setup();
        dashboard = controller.get();
        // Runs whatever setup posted to the main looper, such as list updates, before the test
        // reads any views.
        idle();
    }

    @After
    public void tearDown() {
        MainApplicationTest.stopProgram();
    }

    /**
     * The main looper is paused under Robolectric, so posted work runs only when this drains it.
     * Every click and tab change is followed by a call here.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches only the activity's top-level fragments, not child fragments. It returns the first
     * instance of the type and throws instead of returning null, so a failure names the missing
     * fragment.
     */
    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment fragment : dashboard.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * A RecyclerView creates row views only when it is laid out, and getChildCount counts only
     * rows that fit. The list is measured at an exact 1080 width and up to 20000 height, which
     * leaves room for every row of these short lists. Items past that height would be left out.
     */
    private static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * Expects every row to hold a TextView with nameId. A row without one fails with an exception
     * rather than being skipped.
     */
    private static List<String> names(RecyclerView list, int nameId) {
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) {
            names.add(((TextView) row.findViewById(nameId)).getText().toString());
        }
        return names;
    }

    /**
     * Uses contentEquals against the CharSequence, so styled text still matches. When two rows
     * share a name, the first laid-out row is returned.
     */
    private static View row(RecyclerView list, int nameId, String name) {
        for (View row : rows(list)) {
            if (name.contentEquals(((TextView) row.findViewById(nameId)).getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * requireView throws if the members fragment has no view yet, which surfaces a tab that never
     * built its view.
     */
    private RecyclerView playersList() {
        return dashboard.getDashboardMembersFragment().requireView().findViewById(R.id.member_recycler_view);
    }

    private List<String> players() {
        // Drains pending filter and list updates first, so the names reflect the last click or
        // query.
        idle();
        return names(playersList(), R.id.tv_player_name);
    }

    private void click(View view) {
        view.performClick();
        idle();
    }

    private void selectTab(int position) {
        dashboard.getTabs().getTabAt(position).select();
        idle();
    }

    /**
     * getNextStartedActivity removes the intent it returns. Each call therefore consumes one
     * start, and a test that expects several starts reads them in order.
     */
    private Intent nextStarted() {
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        return intent;
    }

    @Test
    public void listsThePlayersOfTheUsersTeams() {
        // Six players come from both pulled teams. Only Liam is shown with the out-of-play badge
        // here.
        assertEquals(Arrays.asList("Ava Brooks", "Ethan Grant", "Liam Carter", "Mia Fraser", "Noah Evans", "Zoe Hale"), players());
        View liam = row(playersList(), R.id.tv_player_name, "Liam Carter");
        assertEquals(View.VISIBLE, liam.findViewById(R.id.tv_out_of_play).getVisibility());
        assertEquals(View.GONE, row(playersList(), R.id.tv_player_name, "Ava Brooks").findViewById(R.id.tv_out_of_play).getVisibility());
    }

    @Test
    public void playersTabFilterChips() {
        View frg = dashboard.getDashboardMembersFragment().requireView();
        // Each chip is clicked once to apply it and again to remove it before the next chip is
        // tried, so every assertion sees a single chip's filter.
        click(frg.findViewById(R.id.filter_chip_open_case));
        assertEquals(Arrays.asList("Liam Carter", "Zoe Hale"), players());

        click(frg.findViewById(R.id.filter_chip_open_case));
        click(frg.findViewById(R.id.filter_chip_baseline_incomplete));
        assertEquals(Arrays.asList("Ethan Grant", "Liam Carter", "Noah Evans", "Zoe Hale"), players());

        click(frg.findViewById(R.id.filter_chip_baseline_incomplete));
        click(frg.findViewById(R.id.filter_chip_rtp_incomplete));
        assertEquals(Arrays.asList("Liam Carter", "Zoe Hale"), players());
        // Liam's row shows his return-to-play stage while the RTP filter is on.
        assertEquals("RTP stage 2", ((TextView) row(playersList(), R.id.tv_player_name, "Liam Carter").findViewById(R.id.tv_rtp_stage)).getText().toString());

        click(frg.findViewById(R.id.filter_chip_clear_filters));
        // Clearing restores all six players, and Ava, who has no open case, shows no RTP stage.
        assertEquals(6, players().size());
        assertEquals(View.GONE, row(playersList(), R.id.tv_player_name, "Ava Brooks").findViewById(R.id.tv_rtp_stage).getVisibility());
    }

    @Test
    public void playersTabTeamFilterSheet() {
        // The teams chip opens a dialog listing both teams. Switching only "Harbour Under 16"
        // narrows the list to Ethan, Mia and Zoe.
        click(dashboard.getDashboardMembersFragment().requireView().findViewById(R.id.filter_chip_teams));
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView teams = sheet.findViewById(R.id.list_recylerview);
        assertEquals(Arrays.asList("Riverside Hawks", "Harbour Under 16"), names(teams, R.id.tv_team_name));

        click(row(teams, R.id.tv_team_name, "Harbour Under 16").findViewById(R.id.team_select_switch_button));

        assertEquals(Arrays.asList("Ethan Grant", "Mia Fraser", "Zoe Hale"), players());
    }

    @Test
    public void playersTabSearch() {
        // A ViewModelProvider with the activity as owner returns the activity's own
        // DashboardViewModel. The SearchView it holds is therefore the one the players list
        // filters on.
        DashboardViewModel viewModel = new ViewModelProvider(dashboard).get(DashboardViewModel.class);
        ((SearchView) viewModel.getSearchField().getValue()).setQuery("hale", false);

        // The query is set without submitting, so the list filters on the text alone. Lower-case
        // "hale" still matches "Zoe Hale".
        assertEquals(Arrays.asList("Zoe Hale"), players());

        // Clearing the filters empties the search too.
        click(dashboard.getDashboardMembersFragment().requireView().findViewById(R.id.filter_chip_clear_filters));
        assertEquals("", ((SearchView) viewModel.getSearchField().getValue()).getQuery().toString());
        assertEquals(6, players().size());
    }

    @Test
    public void addAssessmentOpensTheBaselinesTab() {
        // The add-assessment button on the players tab switches to the assessments tab, where the
        // baselines fragment is shown.
        click(dashboard.getDashboardMembersFragment().requireView().findViewById(R.id.btn_add_assessment));

        assertEquals(DashboardActivity.TAB_ASSESSMENTS, dashboard.getTabs().getSelectedTabPosition());
        assertTrue(fragment(DashboardBaselinesFragment.class).isVisible());
    }

    @Test
    public void playerSheetOpensThePlayerAndTheirHistory() {
        // Tapping a row opens a bottom sheet. Its "view assessment" item starts PlayerInfoActivity
        // for Liam, id 102, on the RTP tab.
        click(row(playersList(), R.id.tv_player_name, "Liam Carter"));
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.tv_view_assessment));
        Intent player = nextStarted();
        assertEquals(PlayerInfoActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(102, player.getIntExtra("playerId", 0));
        assertEquals(PlayerInfoActivity.INSTANCE_EXTRA_RTP, player.getIntExtra(PlayerInfoActivity.INSTANCE_EXTRA_TAB_POSITION, -1));

        // The history item opens the same activity for Ava, id 101, on the history tab.
        click(row(playersList(), R.id.tv_player_name, "Ava Brooks"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_assessment_history));
        Intent history = nextStarted();
        assertEquals(PlayerInfoActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(101, history.getIntExtra("playerId", 0));
        assertEquals(PlayerInfoActivity.INSTANCE_EXTRA_HISTORY,
                history.getIntExtra(PlayerInfoActivity.INSTANCE_EXTRA_TAB_POSITION, PlayerInfoActivity.INSTANCE_EXTRA_HISTORY));

        // The row's menu: "go to player"
        click(row(playersList(), R.id.tv_player_name, "Noah Evans").findViewById(R.id.more));
        // A popup menu sits in its own window outside the activity's view tree, so its list is
        // found through the window manager.
        android.widget.ListView menu = popupList();
        // Taps the first menu item, "go to player", which must start PlayerInfoActivity for Noah,
        // id 103.
        menu.performItemClick(menu.getChildAt(0), 0, menu.getItemIdAtPosition(0));
        idle();
        Intent goTo = nextStarted();
        assertEquals(PlayerInfoActivity.class.getName(), goTo.getComponent().getClassName());
        assertEquals(103, goTo.getIntExtra("playerId", 0));

    }

    /** The list of the popup menu shown last (a window of its own). */
    private static android.widget.ListView popupList() {
        try {
            // Reads WindowManagerGlobal's private list of root views, one per window added. This
            // is done by reflection because the class and field are hidden.
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            List<?> roots = (List<?>) views.get(global);
            // Searches from the end of the list so the most recently added window, the popup just
            // shown, is checked first.
            for (int i = roots.size() - 1; i >= 0; i--) {
                android.widget.ListView list = findList((View) roots.get(i));
                if (list != null) {
                    // The list is laid out so its item views exist before the test calls
                    // getChildAt and performItemClick on them.
                    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
                    list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
                    return list;
                }
            }
        } catch (ReflectiveOperationException e) {
            // Any reflection failure, such as a renamed field, fails the test with the cause
            // attached.
            throw new AssertionError(e);
        }
        throw new AssertionError("no popup menu shown");
    }

    /**
     * Depth-first search that returns the first ListView in child order, or null when the tree has
     * none.
     */
    private static android.widget.ListView findList(View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private RecyclerView baselineList(int listId) {
        return fragment(DashboardBaselinesFragment.class).requireView().findViewById(listId);
    }

    /**
     * The create or redo button opens a sheet of assessment types. TestWait.settle lets background
     * loading finish, then the first type row is tapped and the start of AssessmentNewActivity1 is
     * checked.
     */
    private Intent startBaselineFrom(View button) {
        click(button);
        TestWait.settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView types = sheet.findViewById(R.id.list_recylerview);
        click(rows(types).get(0).findViewById(R.id.tv_name));
        Intent started = nextStarted();
        assertEquals(AssessmentNewActivity1.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void baselinesTabStartsAndRedoesBaselines() {
        selectTab(DashboardActivity.TAB_ASSESSMENTS);
        TestWait.settle();
        View frg = fragment(DashboardBaselinesFragment.class).requireView();
        // Each header is clicked before its list is read, so that list is the one shown.
        click(frg.findViewById(R.id.baseline_completed_tv_players));
        assertEquals(Arrays.asList("Ava Brooks", "Mia Fraser"), names(baselineList(R.id.member_bl_completed_recycler_view), R.id.tv_name));
        click(frg.findViewById(R.id.baseline_incomplete_tv_players));
        RecyclerView incomplete = baselineList(R.id.member_bl_incomplete_recycler_view);
        assertEquals(Arrays.asList("Ethan Grant", "Liam Carter", "Noah Evans", "Zoe Hale"), names(incomplete, R.id.tv_name));

        // A player from the incomplete list starts a full SCAT6 baseline under the CSX protocol.
        // The extras carry Noah's id, name and team 1.
        Intent start = startBaselineFrom(row(incomplete, R.id.tv_name, "Noah Evans").findViewById(R.id.tv_create));
        assertEquals(AssessmentType.SCAT6_BASELINE, start.getSerializableExtra("AssessmentType"));
        assertEquals(ProtocolType.CSX, start.getSerializableExtra("ProtocolType"));
        assertEquals(ModeScenarioEnum.FULL, start.getSerializableExtra("modeScenario"));
        assertEquals(103, start.getIntExtra("playerId", 0));
        assertEquals("Noah Evans", start.getStringExtra("playerName"));
        assertEquals(1, start.getIntExtra("teamId", 0));

        click(frg.findViewById(R.id.baseline_completed_tv_players));
        RecyclerView completed = baselineList(R.id.member_bl_completed_recycler_view);
        // Redoing from the completed list gives Mia, on team 2, an RS2 baseline under the RS2
        // protocol. So type and protocol differ between these two players.
        Intent redo = startBaselineFrom(row(completed, R.id.tv_name, "Mia Fraser").findViewById(R.id.tv_redo));
        assertEquals(AssessmentType.RS2_BASELINE, redo.getSerializableExtra("AssessmentType"));
        assertEquals(ProtocolType.RS2, redo.getSerializableExtra("ProtocolType"));
        assertEquals(104, redo.getIntExtra("playerId", 0));
        assertEquals(2, redo.getIntExtra("teamId", 0));

        // View: the player's history over the dashboard, kept when the screen is made again
        click(row(completed, R.id.tv_name, "Mia Fraser").findViewById(R.id.tv_view));
        // recreate destroys the activity and builds a new one from saved state. The history
        // fragment must come back with Mia's id, 104.
        controller.recreate();
        dashboard = controller.get();
        idle();
        assertEquals(104, fragment(AssessmentHistoryForPlayerFragment.class).getPlayerId());
    }

    /** The player is in play on the server, which holds their clearance (by {@code by}, unless null). */
    static boolean clearedOnServer(StubServer server, int playerId, String by) {
        // True only when both checks hold. The server's player record must show IN_PLAY, and some
        // assessment for that player must have the RS2_CLEARED_TO_RTP id, compared as a string
        // because the JSON stores type ids quoted. Since && binds tighter than ||, the check reads
        // as by == null or (field present and equal). For example, with by "DOC", a clearance
        // record that has no playerClearedToReturnToPlayBy field fails.
        return "IN_PLAY".equals(server.player(playerId).get("fitForPlayStatus").getAsString())
                && server.assessments().stream().anyMatch(a -> a.get("playerID").getAsInt() == playerId
                && a.get("assessmentTypeID").getAsString().equals(String.valueOf(AssessmentType.RS2_CLEARED_TO_RTP.getValue()))
                && (by == null || a.has("playerClearedToReturnToPlayBy") && by.equals(a.get("playerClearedToReturnToPlayBy").getAsString())));
    }

    @Test
    public void outOfPlayTabClosesACase() {
        // The out-of-play tab starts with the two players who have open cases.
        selectTab(DashboardActivity.TAB_OUT_OF_PLAY);
        RecyclerView outOfPlay = fragment(DashboardOutOfPlayFragment.class).requireView().findViewById(R.id.out_of_player_recylerview);
        assertEquals(Arrays.asList("Liam Carter", "Zoe Hale"), names(outOfPlay, R.id.tv_name));

        click(row(outOfPlay, R.id.tv_name, "Liam Carter"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_close_case));
        // "returned to play by": the doctor
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));

        // The clearance is sent to the server in the background, so the test polls until both the
        // status and the clearance record are there.
        TestWait.until("clearance by the doctor and player back in play on the server",
                () -> clearedOnServer(server, 102, "DOC"));
        idle();
        // The same RecyclerView is read again after idle. The names helper lays it out anew, so
        // Liam's removed row no longer appears.
        assertEquals(Arrays.asList("Zoe Hale"), names(outOfPlay, R.id.tv_name));
    }

    @Test
    public void playersTabSheetClosesACaseThroughTheCloseCaseScreen() {
        click(row(playersList(), R.id.tv_player_name, "Liam Carter"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_close_case));
        // Robolectric only records the start-for-result and does not launch it. The close-case
        // screen is built by hand from the recorded intent.
        ShadowActivity.IntentForResult closeCase = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(AssessmentCloseCaseActivity.class.getName(), closeCase.intent.getComponent().getClassName());
        // The close-case screen receives the whole PlayerData as a serializable extra, here Liam's
        // id 102.
        assertEquals(102, ((PlayerData) closeCase.intent.getSerializableExtra(AssessmentCloseCaseActivity.INSTANCE_CURRENT_PLAYER)).playerId.intValue());

        // the dashboard is stopped under the close-case screen and gets its result on returning
        controller.pause().stop();
        Activity closeCaseScreen = Robolectric.buildActivity(AssessmentCloseCaseActivity.class, closeCase.intent).setup().get();
        click(closeCaseScreen.findViewById(R.id.tv_yes_rtp_completed));
        shadowOf(dashboard).receiveResult(closeCase.intent, shadowOf(closeCaseScreen).getResultCode(), shadowOf(closeCaseScreen).getResultIntent());
        controller.start().resume();
        idle();

        // No "by" is given, so any clearance record for Liam counts.
        TestWait.until("clearance and player back in play on the server", () -> clearedOnServer(server, 102, null));
        selectTab(DashboardActivity.TAB_OUT_OF_PLAY);
        RecyclerView outOfPlay = fragment(DashboardOutOfPlayFragment.class).requireView().findViewById(R.id.out_of_player_recylerview);
        assertEquals(Arrays.asList("Zoe Hale"), names(outOfPlay, R.id.tv_name));
    }

    @Test
    public void moreTabTeamSelectionNarrowsThePlayersTab() {
        selectTab(DashboardActivity.TAB_MORE);
        click(fragment(DashboardMoreFragment.class).requireView().findViewById(R.id.container_teams));
        TestWait.settle();
        View teamSelect = fragment(TeamSelectFragment.class).requireView();
        RecyclerView teams = teamSelect.findViewById(R.id.select_team_recycleview);
        // Only Riverside Hawks is switched here, and Continue returns to the players tab showing
        // just that team's three players.
        click(row(teams, R.id.tv_team_name, "Riverside Hawks").findViewById(R.id.team_select_switch_button));
        click(teamSelect.findViewById(R.id.tv_continue));

        assertEquals(DashboardActivity.TAB_PLAYERS, dashboard.getTabs().getSelectedTabPosition());
        assertEquals(Arrays.asList("Ava Brooks", "Liam Carter", "Noah Evans"), players());

        // The selection is kept where the players tab reads it when the dashboard opens again.
        dashboard = Robolectric.buildActivity(DashboardActivity.class,
                new Intent(MainApplication.getContext(), DashboardActivity.class)).setup().get();
        assertEquals(Arrays.asList("Ava Brooks", "Liam Carter", "Noah Evans"), players());
    }

    @Test
    public void moreTabClearOfflineDataDeletesTheSignInAndLogsOut() {
        selectTab(DashboardActivity.TAB_MORE);
        click(fragment(DashboardMoreFragment.class).requireView().findViewById(R.id.container_clear_offline_data));
        // Confirming signs the user out: the login screen starts and the stored user name is
        // cleared.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));

        assertEquals(LoginNewActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(ServerAggregator.get().getAuthDetails().getUserName());
        // The offline database file is named after the signed-in user. It is deleted in the
        // background, so its removal is polled before the AppDatabase instance is checked to be
        // gone.
        File database = MainApplication.getContext().getDatabasePath("coach");
        TestWait.until("offline database deleted", () -> !database.exists());
        assertNull(AppDatabase.Companion.getOrNull());
    }

    @Test
    public void moreTabLogOutReturnsToLogin() {
        selectTab(DashboardActivity.TAB_MORE);
        click(fragment(DashboardMoreFragment.class).requireView().findViewById(R.id.container_log_out));

        Intent login = nextStarted();
        assertEquals(LoginNewActivity.class.getName(), login.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP is checked by masking, since other flags may be set as well.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(dashboard.isFinishing());
    }

    private void drawer(int itemId) {
        com.google.android.material.navigation.NavigationView nav = dashboard.findViewById(R.id.nav_view);
        // performIdentifierAction runs the drawer item's action as if it were tapped, without
        // opening the drawer.
        nav.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    @Test
    public void drawerSyncNowPullsServerChanges() {
        // Player 150 exists only on the stub server for team 1. Syncing must pull it into the
        // aggregator's cache, which is polled because the sync runs off the main thread.
        JsonObject newPlayer = new JsonObject();
        newPlayer.addProperty("playerId", 150);
        newPlayer.addProperty("firstName", "Nikau");
        newPlayer.addProperty("lastName", "Reti");
        newPlayer.addProperty("teamId", 1);
        server.addPlayer(1, newPlayer);

        drawer(R.id.main_nav_item_sync);

        TestWait.until("new player in the cache", () -> ServerAggregator.get().getAllPlayerData().stream().anyMatch(p -> p.playerId == 150));
    }

    @Test
    public void drawerClearOfflineDataMatchDaySetUpAndLogOut() {
        drawer(R.id.main_nav_item_clear_offline_data);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(confirm);
        // The negative button cancels clearing offline data, so no screen may start.
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        drawer(R.id.main_nav_item_mdd_setup);
        // Each drawer action below starts one screen, and nextStarted consumes its intent before
        // the next action.
        assertEquals(MDDSetupActivity.class.getName(), nextStarted().getComponent().getClassName());

        drawer(R.id.main_nav_item_log_out);
        assertEquals(LoginNewActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
