/*
 * Robolectric tests that drive the player screens the way their callers do: each test starts an
 * activity with the extras its caller sends, taps its views and dialogs, and then checks either
 * the screen's text or what the stub server has received. Before each test, signIn resets the
 * shared stub server, signs the coach in and pulls the teams, so the players the tests open are
 * known to the app; tearDown stops the program afterwards. The start, follow and idle helpers
 * build activities and advance the main looper by a fixed time. TestWait.until polls for work that
 * finishes on other threads, such as uploads reaching the server.
 */
package nz.co.lorrovik.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import nz.co.lorrovik.MainApplication;
import nz.co.lorrovik.MainApplicationTest;
import nz.co.lorrovik.TestServer;
import nz.co.lorrovik.TestWait;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.dashboard.activity.AssessmentCloseCaseActivity;
import nz.co.lorrovik.dashboard.activity.NZRBaselineTermsAndConsentActivity;
import nz.co.lorrovik.dashboard.activity.PlayerEmergencyContactsActivity;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.ServerAggregatorTest;
import nz.co.lorrovik.datasource.json.ProtocolType;
import nz.co.lorrovik.datasource.offline.OfflineSyncServiceTest;
import nz.co.lorrovik.datasource.pdf.PDFService;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Player screens' jobs, each started with the extras its callers send: the coach signed in with
 * the teams pulled (player 101 "Ava Brooks", team 1).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerScreensTest {

    /**
     * The stub server from TestServer.start. Tests read back what the app sent to it: player
     * profiles, legal consents, emergency contacts and assessments.
     */
    private StubServer server;

    /**
     * Order matters here. The server has to be started and reset before signing in, and the teams
     * can only be pulled once the coach is signed in.
     */
    @Before
    public void signIn() {
        server = TestServer.start();
        ServerAggregatorTest.signIn("coach", "coach-pass");
        OfflineSyncServiceTest.pullTeams();
    }

    /**
     * The stub server itself stays up; the next test's TestServer.start resets it rather than
     * starting a new one.
     */
    @After
    public void tearDown() {
        MainApplicationTest.stopProgram();
    }

    /**
     * Moves the main looper's clock 600 ms ahead and runs every task due by then. Unlike
     * TestWait.until, it does not wait for background threads.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * setup() takes the activity through create, start, post-create, resume and visible. The idle
     * that follows runs whatever the screen posted during those steps.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Follows the activity's next start, which must open the given screen. */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // getNextStartedActivity consumes the recorded intent, so a second call returns the start
        // after it. If nothing was started, this fails with a NullPointerException rather than the
        // assertion.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The recorded intent is replayed unchanged, so the next screen gets exactly the extras
        // the previous screen put on it.
        return start(screen, next);
    }

    /**
     * The tab extra takes one of PlayerInfoActivity's tab constants, which picks the tab the
     * screen opens on.
     */
    private static Intent playerInfo(int tab) {
        return new Intent(MainApplication.getContext(), PlayerInfoActivity.class)
                .putExtra("playerId", 101)
                .putExtra(PlayerInfoActivity.INSTANCE_EXTRA_TAB_POSITION, tab);
    }

    /**
     * The cast assumes the latest dialog is the AppCompat AlertDialog. Tests that expect a
     * framework android.app.AlertDialog cast to that type themselves.
     */
    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks a row of the single-choice dialog shown now and presses OK. */
    private static void choose(int row) {
        AlertDialog dialog = latestDialog();
        // The click passes the row as both position and id. getChildAt only reaches rows that have
        // been laid out, so the chosen row must be on screen.
        dialog.getListView().performItemClick(dialog.getListView().getChildAt(row), row, row);
        // Pressing OK after the selection is what hands the chosen row to the screen's handler.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    // ---- A: player info ----

    @Test
    public void playerInfoShowsHistoryReturnToPlayAndProfile() {
        // The history tab is opened first; the return-to-play and profile tabs are then selected
        // in turn.
        PlayerInfoActivity info = start(PlayerInfoActivity.class, playerInfo(PlayerInfoActivity.INSTANCE_EXTRA_HISTORY));

        TabLayout tabs = info.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals(info.getString(R.string.tab_return_to_play), String.valueOf(tabs.getTabAt(1).getText()));
        RecyclerView history = info.findViewById(R.id.ah);
        // Both the adapter count and the laid-out child count are waited for, because the list
        // fills after a background load and rows appear only after layout.
        TestWait.until("history listed", () -> history.getAdapter().getItemCount() == 1 && history.getChildCount() == 1);
        TextView type = history.getChildAt(0).findViewById(R.id.assessment_type);
        assertEquals(info.getString(R.string.assessment_type_scat6_baseline), type.getText().toString());
        ListView baseline = info.findViewById(R.id.assessment_baseline_list);
        // The baseline list is on the same tab as the history list and holds the player's one
        // baseline.
        assertEquals(1, baseline.getAdapter().getCount());

        // After selecting the return-to-play tab, the status text shows that the seeded player is
        // in play.
        tabs.getTabAt(1).select();
        idle();
        TextView status = info.findViewById(R.id.intro_welcome_to_csx_desc);
        assertEquals(info.getString(R.string.intro_player_in_play), status.getText().toString());
        tabs.getTabAt(2).select();
        idle();
        // The height is formatted through a string resource with the seeded value of 168.
        assertEquals(String.format(info.getString(R.string.player_profile_edit_height_value), 168),
                ((TextView) info.findViewById(R.id.player_height)).getText().toString());
    }

    @Test
    public void editedProfileIsSavedToTheServer() {
        // Opens directly on the profile tab, so the weight row can be tapped without switching
        // tabs.
        PlayerInfoActivity info = start(PlayerInfoActivity.class, playerInfo(PlayerInfoActivity.INSTANCE_EXTRA_PROFILE));

        // Tapping the weight row shows a DialogFragment under the tag "time picker", which is
        // looked up as it stands.
        info.findViewById(R.id.container_weight).performClick();
        idle();
        DialogFragment picker = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag("time picker");
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        // The NumberPicker is found by type anywhere in the dialog's view tree rather than by id.
        NumberPicker number = (NumberPicker) findNumberPicker(dialog);
        // 61 is the seeded weight. Changing it to 64 and pressing OK should redraw the weight
        // label with 64.
        assertEquals(61, number.getValue());
        number.setValue(64);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(String.format(info.getString(R.string.player_profile_edit_weight_value), 64),
                ((TextView) info.findViewById(R.id.player_weight)).getText().toString());

        // A RoboMenuItem with id 0 is passed to onOptionsItemSelected as the save action. The
        // checks that follow show that it saves and then closes the screen.
        info.onOptionsItemSelected(new RoboMenuItem(0));
        // The upload finishes off the main thread, so the test polls the server's copy of player
        // 101 until its weight reads 64.
        TestWait.until("profile on the server", () -> server.player(101).get("weight").getAsInt() == 64);
        idle();
        // The screen finishes only after the save's callback has run; the idle before this check
        // delivers that callback.
        assertTrue(info.isFinishing());
    }

    private static android.view.View findNumberPicker(AlertDialog dialog) {
        return findOfType(dialog.getWindow().getDecorView(), NumberPicker.class);
    }

    /**
     * Depth-first search in child order, where the view itself counts as a match. It returns the
     * first view of the type, or null if there is none.
     */
    private static android.view.View findOfType(android.view.View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = findOfType(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Player 101's profile as the RS2 baseline opens it. */
    private PlayerInfoActivity startRs2BaselineProfile() {
        Intent intent = new Intent(MainApplication.getContext(), PlayerInfoActivity.class)
                .putExtra("playerId", (java.io.Serializable) 101)
                .putExtra("isFromRS2Baseline", true)
                .putExtra("ProtocolType", ProtocolType.CSX);
        return start(PlayerInfoActivity.class, intent);
    }

    /**
     * The RS2 baseline profile first opens consent for a result. Once consent is given and the
     * seven medical answers are picked, saving sends the profile and the emergency contacts screen
     * follows.
     */
    @Test
    public void rs2BaselineProfileTakesConsentsThenEmergencyContacts() {
        PlayerInfoActivity info = startRs2BaselineProfile();

        // consent first: the agreement and the three questions, sent for the player
        Intent consentIntent = shadowOf(info).peekNextStartedActivityForResult().intent;
        // peekNextStartedActivityForResult does not consume the start, so follow can still open
        // the consent screen. The peeked request is kept so its result can be handed back later.
        NZRBaselineTermsAndConsentActivity consent = follow(info, NZRBaselineTermsAndConsentActivity.class);
        assertEquals(101, consentIntent.getIntExtra("playerId", 0));
        // The consent screen fills in the player's name asynchronously, so the test waits until
        // player 101's name shows.
        TestWait.until("player shown", () -> "Ava Brooks".contentEquals(((TextView) consent.findViewById(R.id.tv_player_name)).getText()));
        // The terms box must be ticked first; otherwise save is refused with a toast, as the last
        // test shows.
        consent.findViewById(R.id.checkbox_terms).performClick();
        // Each question opens a list dialog. Row 0 is picked by the item click alone, with no OK
        // press, unlike the choose helper.
        for (int question : new int[] {R.id.tv_education, R.id.tv_management, R.id.tv_sharing_data}) {
            consent.findViewById(question).performClick();
            idle();
            AlertDialog dialog = latestDialog();
            dialog.getListView().performItemClick(dialog.getListView().getChildAt(0), 0, 0);
            idle();
        }
        consent.findViewById(R.id.tv_save).performClick();
        TestWait.until("consent finished", consent::isFinishing);
        // A single consent record for the player, holding four entries: one more than the three
        // questions answered.
        assertEquals(1, server.legalConsents(101).size());
        assertEquals(4, server.legalConsents(101).get(0).getAsJsonObject().getAsJsonArray("legalConsent").size());
        // Robolectric does not deliver activity results by itself. receiveResult hands RESULT_OK
        // back to the profile screen as if consent had finished normally.
        shadowOf(info).receiveResult(consentIntent, Activity.RESULT_OK, null);

        // the seven medical answers, then save: the profile reaches the server
        int[] questions = {R.id.container_hospitalized, R.id.container_headaches, R.id.container_dyslexia,
                R.id.container_adhd, R.id.container_psyc_disorder, R.id.container_chronic_pain_syndrome,
                R.id.container_any_anti_coagulants};
        // Each medical question opens a single-choice dialog. choose(1) picks the second row,
        // which the server stores as "NO", as the check on the head-injury answer shows.
        for (int question : questions) {
            info.findViewById(question).performClick();
            idle();
            choose(1);
        }
        // The anti-coagulants answer is the last one filled in, so its presence on the server is
        // taken as the sign that the whole profile has arrived.
        info.onOptionsItemSelected(new RoboMenuItem(0));
        TestWait.until("profile on the server", () -> server.player(101).has("anyAntiCoagulantsAnswer"));
        assertEquals("NO", server.player(101).get("hospitalizedForHeadInjuryAnswer").getAsString());

        // then the emergency contacts screen for the same player
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The contacts screen is only started after a delay, so the looper is advanced a full
        // second before the next started activity is read.
        PlayerEmergencyContactsActivity contacts = follow(info, PlayerEmergencyContactsActivity.class);
        RecyclerView rows = contacts.findViewById(R.id.player_ec_recyclerView);
        // Once loaded, the screen shows one empty contact row to fill in.
        TestWait.until("contacts loaded", () -> rows.getChildCount() == 1);
        ((EditText) rows.getChildAt(0).findViewById(R.id.tv_first_name)).setText("Jo");
        ((EditText) rows.getChildAt(0).findViewById(R.id.tv_last_name)).setText("Brooks");
        ((EditText) rows.getChildAt(0).findViewById(R.id.tv_mobile_number)).setText("021 555 0199");
        // Saving sends the contact. The server then holds one entry for the player, with the
        // mobile number stored under phoneNumber.
        contacts.findViewById(R.id.tv_save_changes).performClick();
        TestWait.until("contacts sent", () -> server.emergencyContacts(101).size() == 1);
        JsonObject sent = server.emergencyContacts(101).get(0).getAsJsonObject();
        assertEquals("Jo", sent.get("firstName").getAsString());
        assertEquals("021 555 0199", sent.get("phoneNumber").getAsString());
    }

    // ---- B: return to play ----

    /** The stage screen as the member dashboard opens it: the player's data as the only extra. */
    private static LoggingRTPStageActivity rtpStages(int playerId) {
        // The player's data comes from ServerAggregator.getPlayerData with the true argument as it
        // stands, and is sent under a single extra key.
        Intent intent = new Intent(MainApplication.getContext(), LoggingRTPStageActivity.class)
                .putExtra("dashboard_selected_player", ServerAggregator.get().getPlayerData(playerId, true));
        return start(LoggingRTPStageActivity.class, intent);
    }

    /** The newest assessment of the type the server holds for the player, or null. */
    private JsonObject uploaded(int playerId, AssessmentType type) {
        // Scans every assessment on the server and keeps the last match, so whichever match comes
        // last is treated as the newest. The type is compared as the string form of
        // type.getValue(), because assessmentTypeID is read as a string.
        JsonObject found = null;
        for (JsonObject a : server.assessments()) {
            if (a.get("playerID").getAsInt() == playerId
                    && a.get("assessmentTypeID").getAsString().equals(String.valueOf(type.getValue()))) {
                found = a;
            }
        }
        return found;
    }

    /**
     * Assumes the view with this id is a TextView, and reads its current text.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedStageReachesTheServer() {
        // Player 102 starts out of play at stage 2. The intro string is formatted with the first
        // name and the stage number, passed as a string.
        LoggingRTPStageActivity rtp = rtpStages(102);
        String outOfPlay = rtp.getString(R.string.intro_player_out_of_play_with_stage_and_and_name);
        assertEquals(String.format(outOfPlay, "Liam", "2"), text(rtp, R.id.intro_welcome_to_csx_desc));

        // Logging stage 3 uploads an AM_FIT_FOR_GRTP assessment and also updates the player's
        // stored profile. The two arrive separately, so the test polls for each one.
        rtp.findViewById(R.id.tv_log_stage_3).performClick();
        TestWait.until("stage on the server", () -> uploaded(102, AssessmentType.AM_FIT_FOR_GRTP) != null);
        assertEquals(3, uploaded(102, AssessmentType.AM_FIT_FOR_GRTP).get("rtpStageNumber").getAsInt());
        TestWait.until("stage in the profile", () -> server.player(102).get("rtpStageNumber").getAsInt() == 3);
        // After both updates, the intro is redrawn with stage 3 and a success toast is shown.
        assertEquals(String.format(outOfPlay, "Liam", "3"), text(rtp, R.id.intro_welcome_to_csx_desc));
        assertEquals(rtp.getString(R.string.player_rtp_stage_submit_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stageSixIsSentWithItsNotes() {
        LoggingRTPStageActivity rtp = rtpStages(102);

        // Stage six does not upload straight away. It reveals a notes container, and only the
        // confirm button sends the stage together with the typed findings.
        rtp.findViewById(R.id.tv_log_stage_6).performClick();
        idle();
        assertEquals(View.VISIBLE, rtp.findViewById(R.id.container_log_rtp_stage_6_notes).getVisibility());
        ((EditText) rtp.findViewById(R.id.tv_pl_stage_6_findings_and_outcome)).setText("Symptom free at full training");
        rtp.findViewById(R.id.tv_confirm_log_stage_6).performClick();
        TestWait.until("stage six on the server", () -> uploaded(102, AssessmentType.AM_FIT_FOR_GRTP) != null);
        JsonObject stage = uploaded(102, AssessmentType.AM_FIT_FOR_GRTP);
        assertEquals(6, stage.get("rtpStageNumber").getAsInt());
        assertEquals("Symptom free at full training", stage.get("playerClearedToRtpFinalStageComment").getAsString());
        // Stage six shows a different toast from the other stages: the success message that also
        // reminds the user to close the case.
        assertEquals(rtp.getString(R.string.player_rtp_stage_submit_success_with_close_case_reminder), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void medicalClearanceStartsAnOffFieldScat6() {
        LoggingRTPStageActivity rtp = rtpStages(102);

        // Medical clearance uploads nothing. It starts AssessmentNewActivity1 for an off-field
        // SCAT6 on the CSX protocol for the same player.
        rtp.findViewById(R.id.tv_log_stage_medical_clearance).performClick();
        Intent asx = shadowOf(rtp).getNextStartedActivity();
        assertEquals(AssessmentNewActivity1.class.getName(), asx.getComponent().getClassName());
        assertEquals(AssessmentType.SCAT6_OFF_FIELD, asx.getSerializableExtra("AssessmentType"));
        assertEquals(ProtocolType.CSX, asx.getSerializableExtra("ProtocolType"));
        assertEquals(102, asx.getIntExtra(AssessmentNewActivity1.INSTANCE_EXTRA_PLAYER_ID, 0));
        // The player's name is passed as the first and last name joined by a single space.
        assertEquals("Liam Carter", asx.getStringExtra(AssessmentNewActivity1.INSTANCE_EXTRA_PLAYER_NAME));
    }

    @Test
    public void closedCaseIsClearedAndReopenedOnTheServer() {
        LoggingRTPStageActivity rtp = rtpStages(102);

        // Closing the case opens AssessmentCloseCaseActivity for a result. Answering yes finishes
        // that screen, and its result code and intent are handed back to the stage screen by hand.
        rtp.findViewById(R.id.tv_close_or_reopen_case).performClick();
        Intent closeRequest = shadowOf(rtp).peekNextStartedActivityForResult().intent;
        AssessmentCloseCaseActivity close = follow(rtp, AssessmentCloseCaseActivity.class);
        close.findViewById(R.id.tv_yes_rtp_completed).performClick();
        assertTrue(close.isFinishing());
        shadowOf(rtp).receiveResult(closeRequest, shadowOf(close).getResultCode(), shadowOf(close).getResultIntent());
        // Closing the case uploads an RS2_CLEARED_TO_RTP assessment and sets the player's
        // fitForPlayStatus to IN_PLAY. Both are polled because they arrive separately.
        TestWait.until("clearance on the server", () -> uploaded(102, AssessmentType.RS2_CLEARED_TO_RTP) != null);
        TestWait.until("in play on the server", () -> "IN_PLAY".equals(server.player(102).get("fitForPlayStatus").getAsString()));
        assertEquals(rtp.getString(R.string.intro_player_in_play), text(rtp, R.id.intro_welcome_to_csx_desc));

        // Pressing the same button again reopens the case: the server status goes back to
        // OUT_OF_PLAY and the button's label switches back to close case.
        rtp.findViewById(R.id.tv_close_or_reopen_case).performClick();
        TestWait.until("out of play on the server", () -> "OUT_OF_PLAY".equals(server.player(102).get("fitForPlayStatus").getAsString()));
        assertEquals(rtp.getString(R.string.intro_rtp_close_case), text(rtp, R.id.tv_close_or_reopen_case));
    }

    // ---- C: history and PDF ----

    private static final String BASELINE_UUID = "5d1e2f3a-4b5c-4d6e-9f70-000000005001";

    /** The history screen as the member dashboard opens it for a one-team player. */
    private static PlayerHistoryActivity playerHistory() {
        // The extras the dashboard sends: player id, name, team id and the team's protocol.
        Intent intent = new Intent(MainApplication.getContext(), PlayerHistoryActivity.class)
                .putExtra("playerId", 101)
                .putExtra("playerName", "Ava Brooks")
                .putExtra("teamId", 1)
                .putExtra("teamProtocol", ProtocolType.CSX);
        return start(PlayerHistoryActivity.class, intent);
    }

    /**
     * Waits until the adapter is set and exactly one row has been laid out, since the list fills
     * from a background load.
     */
    private static RecyclerView historyList(Activity screen) {
        RecyclerView history = screen.findViewById(R.id.ah);
        TestWait.until("history listed", () -> history.getAdapter() != null && history.getChildCount() == 1);
        return history;
    }

    @Test
    public void playerHistoryListsAssessmentsAndTheLatestBaseline() {
        PlayerHistoryActivity screen = playerHistory();

        RecyclerView history = historyList(screen);
        assertEquals(screen.getString(R.string.assessment_type_scat6_baseline),
                ((TextView) history.getChildAt(0).findViewById(R.id.assessment_type)).getText().toString());
        // The row's date appears as day, short month name and year.
        assertEquals("10 Feb 2026", ((TextView) history.getChildAt(0).findViewById(R.id.assessment_date)).getText().toString());
        ListView baseline = screen.findViewById(R.id.assessment_baseline_list);
        // The baseline list fills separately from the history list, so it is waited on as well.
        TestWait.until("baseline shown", () -> baseline.getAdapter().getCount() == 1);
        assertEquals(screen.getString(R.string.assessment_type_scat6_baseline),
                ((TextView) baseline.getAdapter().getView(0, null, baseline).findViewById(R.id.assessment_type)).getText().toString());
    }

    @Test
    public void tappedAssessmentDownloadsAndOpensItsPdf() throws Exception {
        // A viewer activity with a default ACTION_VIEW filter for application/pdf is registered in
        // the package manager. Without it, the app would find no activity that can open the
        // downloaded file.
        Application app = (Application) MainApplication.getContext();
        ComponentName viewer = new ComponentName("org.example.viewer", "org.example.viewer.PdfViewer");
        IntentFilter pdfs = new IntentFilter(Intent.ACTION_VIEW);
        pdfs.addCategory(Intent.CATEGORY_DEFAULT);
        pdfs.addDataType("application/pdf");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, pdfs);
        PlayerInfoActivity info = start(PlayerInfoActivity.class, playerInfo(PlayerInfoActivity.INSTANCE_EXTRA_HISTORY));
        RecyclerView history = historyList(info);
        // The cloud-download icon is shown because no cached copy of this PDF exists yet.
        assertEquals(View.VISIBLE, history.getChildAt(0).findViewById(R.id.pdf_cloud_download).getVisibility());

        // Tapping the row starts PDFService. The sync service may have been started before it, so
        // the loop skips other services and stops at null if none is left.
        history.getChildAt(0).performClick();
        Intent download = shadowOf(app).getNextStartedService();
        while (download != null && !PDFService.class.getName().equals(download.getComponent().getClassName())) {
            download = shadowOf(app).getNextStartedService(); // the sync service's starts come first
        }
        assertEquals(BASELINE_UUID, download.getStringExtra(PDFService.ASSESSMENT_UUID));
        // Robolectric does not run started services by itself. The test builds PDFService with the
        // recorded intent and delivers one start command, with flags 0 and start id 1.
        Robolectric.buildService(PDFService.class, download).create().startCommand(0, 1);
        // The service saves the download in the cache directory as the assessment UUID plus
        // ".pdf". The viewer is then opened with ACTION_VIEW and the PDF MIME type.
        File pdf = new File(app.getCacheDir(), BASELINE_UUID + ".pdf");
        TestWait.until("viewer opened", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(pdf.exists());
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
    }

    @Test
    public void longPressDeletesTheCachedPdf() throws IOException {
        // a copy downloaded before, where PDFService keeps it
        File pdf = new File(MainApplication.getContext().getCacheDir(), BASELINE_UUID + ".pdf");
        // Writes a minimal PDF header before the screen opens, so the row shows the local PDF icon
        // rather than the download icon.
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes("ISO-8859-1"));
        PlayerHistoryActivity screen = playerHistory();
        RecyclerView history = historyList(screen);
        assertEquals(View.VISIBLE, history.getChildAt(0).findViewById(R.id.pdf_icon).getVisibility());

        // A long press asks for confirmation in a framework AlertDialog, not the AppCompat one.
        // Confirming deletes the cached file.
        history.getChildAt(0).performLongClick();
        idle();
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(pdf.exists());
    }

    // ---- D: account list ----

    @Test
    public void accountListOpensThePlayerScreen() {
        // The account list needs no extras.
        AllPlayerProfileActivity accounts = start(AllPlayerProfileActivity.class,
                new Intent(MainApplication.getContext(), AllPlayerProfileActivity.class));
        assertEquals("Account Information", text(accounts, R.id.tv_player_his));
        RecyclerView players = accounts.findViewById(R.id.recylerview_player);
        // Seven accounts are listed. The first row shows the full name and two initials taken from
        // the first and last name.
        assertEquals(7, players.getAdapter().getItemCount());
        View row = players.getChildAt(0);
        assertEquals("Jane Doe", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("JD", ((TextView) row.findViewById(R.id.tv_initials)).getText().toString());

        row.performClick();
        // Tapping a row opens PlayerInfoActivity, whose last tab is the player profile tab.
        PlayerInfoActivity profile = follow(accounts, PlayerInfoActivity.class);
        TabLayout tabs = profile.findViewById(R.id.tabs);
        assertEquals(profile.getString(R.string.tab_player_profile), String.valueOf(tabs.getTabAt(tabs.getTabCount() - 1).getText()));
    }

    // ---- rules the jobs rest on ----

    @Test
    public void rs2ProfileIsHeldBackUntilConsentAndAnswersAreGiven() {
        // Save on the consent screen is refused with a toast until the terms are agreed, and the
        // screen stays open. At that point the server holds no consent for the player.
        PlayerInfoActivity info = startRs2BaselineProfile();
        Intent consentIntent = shadowOf(info).peekNextStartedActivityForResult().intent;

        // the consent screen keeps its save until the terms are agreed
        NZRBaselineTermsAndConsentActivity consent = follow(info, NZRBaselineTermsAndConsentActivity.class);
        consent.findViewById(R.id.tv_save).performClick();
        idle();
        assertEquals(consent.getString(R.string.nzr_terms_must_agree), ShadowToast.getTextOfLatestToast());
        assertFalse(consent.isFinishing());
        assertEquals(0, server.legalConsents(101).size());

        // with consent given but the medical answers missing, the profile is not sent
        shadowOf(info).receiveResult(consentIntent, Activity.RESULT_OK, null);
        // With consent returned but no medical answers, save shows a missing-fields dialog and the
        // screen stays open. The server's profile then still lacks the head-injury answer.
        info.onOptionsItemSelected(new RoboMenuItem(0));
        idle();
        android.app.AlertDialog missing = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(info.getString(R.string.player_profile_missing_fields), shadowOf(missing).getMessage().toString());
        assertFalse(info.isFinishing());
        assertFalse(server.player(101).has("hospitalizedForHeadInjuryAnswer"));
    }
}
