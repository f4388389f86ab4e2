/*
 * Robolectric tests of MDDSetupActivity against the local test server. Each test signs in as a
 * coach, pulls teams and tournaments, then opens the activity through a new controller and drives
 * its spinners, radio buttons and menu items. Results are checked in two places: the spinner
 * values after the screen is reopened, and the shared preferences the save writes. Together these
 * prove that choices persist and are restored. Tear-down stops the program, so the next test gets
 * a new server session and database.
 */
package nz.co.lorrovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.time.Duration;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.ServerAggregatorTest;
import nz.co.lorrovik.datasource.offline.OfflineSyncServiceTest;
import nz.co.lorrovik.widget.SpinnerFromEnum;
import nz.co.lorrovik.widget.SpinnerWithHint;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MDDSetupActivityTest {
    /**
     * Kept so open() can end the previous activity before building another; reopening is how the
     * tests see what was restored.
     */
    private ActivityController<MDDSetupActivity> controller;

    @Before
    public void signIn() {
        // Order matters: the server runs before sign-in, and teams and tournaments are stored
        // before any test opens the screen, whose spinners list them.
        TestServer.start();
        ServerAggregatorTest.signIn("coach", "coach-pass");
        OfflineSyncServiceTest.pullTeams();
        // the splash screen downloads the tournaments the same way
        ServerAggregator.get().getTournaments();
        // The test waits until the tournament list key holds non-empty text instead of assuming
        // getTournaments has stored it when the call returns.
        TestWait.until("tournaments stored", () -> !MainApplication.getContext()
                .getSharedPreferences("KEY_USER_TOURNAMENT_LIST", Context.MODE_PRIVATE)
                .getString("KEY_USER_TOURNAMENT_LIST", "").isEmpty());
    }

    @After
    public void tearDown() {
        // Lets pending sync work finish, then releases the aggregator, Koin and the database, as
        // MainApplicationTest.stopProgram does.
        MainApplicationTest.stopProgram();
    }

    /** Opens the set-up as the drawer's menu item does. */
    private MDDSetupActivity open() {
        if (controller != null) {
            // The earlier activity is paused, stopped and destroyed first, so only one instance of
            // the screen is live at a time.
            controller.pause().stop().destroy();
        }
        controller = Robolectric.buildActivity(MDDSetupActivity.class,
                new Intent(MainApplication.getContext(), MDDSetupActivity.class)).setup();
        // Runs main looper work that setup() left posted, before the caller asserts on the screen.
        idle();
        return controller.get();
    }

    private static void idle() {
        // Runs main looper tasks due within 300 ms of the paused clock; work scheduled later stays
        // pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** A touch on the spinner, then the choice from its list. */
    private static void pick(MDDSetupActivity mdd, int spinnerId, int position) {
        long now = SystemClock.uptimeMillis();
        // A down event at (0,0) is dispatched to the whole activity before setSelection is called.
        MotionEvent touch = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0);
        mdd.dispatchTouchEvent(touch);
        // recycle() returns the event to MotionEvent's shared pool, so it is not used after this.
        touch.recycle();
        ((android.widget.Spinner) mdd.findViewById(spinnerId)).setSelection(position);
        idle();
    }

    private static String value(MDDSetupActivity mdd, int spinnerId) {
        // After a clear the tests expect null here for a spinner with nothing chosen.
        return ((SpinnerWithHint) mdd.findViewById(spinnerId)).getValue();
    }

    private static SharedPreferences setup() {
        // The same preferences file MainApplicationTest.startAs writes the user name to; the
        // save's keys are read from here.
        return MainApplication.getContext().getSharedPreferences("PREF_NZ_CO_CSX_HUB", Context.MODE_PRIVATE);
    }

    @Test
    public void pickedGameIsSavedRestoredAndCleared() {
        MDDSetupActivity mdd = open();
        // Position 0 of the competition spinner is "Autumn Sevens" in the test server's data; the
        // positions picked below index that tournament's lists.
        pick(mdd, R.id.competition, 0);
        assertEquals("Autumn Sevens", value(mdd, R.id.competition));
        pick(mdd, R.id.venue, 1);
        // The test relies on the round spinner listing the Round enum in declaration order, so
        // ordinal() is the position.
        pick(mdd, R.id.round, MDDSetupActivity.Round.semifinal.ordinal());
        pick(mdd, R.id.team_1, 0);
        pick(mdd, R.id.team_2, 1);
        pick(mdd, R.id.team_last_played_1, 1);
        pick(mdd, R.id.team_last_played_2, 0);
        mdd.findViewById(R.id.team1_radio0).performClick();
        mdd.findViewById(R.id.team2_radio1).performClick();
        // Saving shows a toast and writes to preferences; team 2, picked at position 1, is stored
        // as the name "Harbour Under 16" and the id 2.
        shadowOf(mdd).clickMenuItem(R.id.save_button);
        assertEquals("Game info saved", ShadowToast.getTextOfLatestToast());
        assertEquals("Harbour Under 16", setup().getString(MDDSetupActivity.PREFS_MDD_SETUP_TEAM_2, null));
        assertEquals(2, setup().getInt(MDDSetupActivity.PREFS_MDD_SETUP_TEAM_2_ID, 0));

        // A new activity instance, so every value checked below must come from what the save
        // stored.
        mdd = open();
        assertEquals("Autumn Sevens", value(mdd, R.id.competition));
        assertEquals("Quay Stadium", value(mdd, R.id.venue));
        assertEquals(MDDSetupActivity.Round.semifinal, ((SpinnerFromEnum<?>) mdd.findViewById(R.id.round)).getValue());
        assertEquals("Riverside Hawks", value(mdd, R.id.team_1));
        assertEquals("Harbour Under 16", value(mdd, R.id.team_2));
        // The last-played spinners were picked at 1 and 0, the reverse of the team spinners, so
        // each restores as the other team's name.
        assertEquals("Harbour Under 16", value(mdd, R.id.team_last_played_1));
        assertEquals("Riverside Hawks", value(mdd, R.id.team_last_played_2));
        assertTrue(((RadioButton) mdd.findViewById(R.id.team1_radio0)).isChecked());
        assertTrue(((RadioButton) mdd.findViewById(R.id.team2_radio1)).isChecked());

        // Clear must reset the widgets and remove the keys, not just blank them: contains() is
        // false afterwards and the round goes back to pool.
        shadowOf(mdd).clickMenuItem(R.id.clear_button);
        assertEquals("Game info cleared", ShadowToast.getTextOfLatestToast());
        assertNull(value(mdd, R.id.venue));
        assertNull(value(mdd, R.id.team_1));
        assertEquals(MDDSetupActivity.Round.pool, ((SpinnerFromEnum<?>) mdd.findViewById(R.id.round)).getValue());
        assertFalse(((RadioButton) mdd.findViewById(R.id.team1_radio0)).isChecked());
        assertFalse(setup().contains(MDDSetupActivity.PREFS_MDD_SETUP_TOURNAMENT_ID));
        assertFalse(setup().contains(MDDSetupActivity.PREFS_MDD_SETUP_TEAM_1_WON_LAST_GAME));

        // A third open shows the clear reached storage: nothing is restored.
        mdd = open();
        assertNull(value(mdd, R.id.competition));
        assertNull(value(mdd, R.id.team_2));
    }

    @Test
    public void anotherTournamentListsItsOwnVenuesAndTeamsAndAClearedResultIsNotSaved() {
        MDDSetupActivity mdd = open();
        // Competition 1 lists a single venue and a single team, where the first test picked
        // position 1 from both, so its lists replace the first tournament's rather than add to
        // them.
        pick(mdd, R.id.competition, 1);
        SpinnerWithHint venue = (SpinnerWithHint) mdd.findViewById(R.id.venue);
        assertEquals(1, venue.getAdapter().getCount());
        assertEquals("Riverside Ground", venue.getAdapter().getItem(0));
        assertEquals(1, ((SpinnerWithHint) mdd.findViewById(R.id.team_1)).getAdapter().getCount());

        // a result picked before a clear is not saved by the next save
        mdd.findViewById(R.id.team1_radio0).performClick();
        shadowOf(mdd).clickMenuItem(R.id.save_button);
        // The first save stores true for team 1 having won its last game.
        assertTrue(setup().getBoolean(MDDSetupActivity.PREFS_MDD_SETUP_TEAM_1_WON_LAST_GAME, false));
        shadowOf(mdd).clickMenuItem(R.id.clear_button);
        shadowOf(mdd).clickMenuItem(R.id.save_button);
        // -1 is RadioGroup's value for no checked button: the clear unchecked the radio, and the
        // save after it leaves the key absent.
        assertEquals(-1, ((RadioGroup) mdd.findViewById(R.id.radioGroup1)).getCheckedRadioButtonId());
        assertFalse(setup().contains(MDDSetupActivity.PREFS_MDD_SETUP_TEAM_1_WON_LAST_GAME));
    }
}
