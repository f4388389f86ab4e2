/*
 * Robolectric tests of the sign-in screen, run against a test server that is started before each
 * test and stopped after it. Every test signs in as "coach" through logIn, which fills both
 * fields, clicks sign-in and waits until the activity clears its authentication task. A correct
 * password goes on to the splash screen, which pulls the data and then starts the dashboard. A
 * wrong password starts nothing and shows the error toast. Other tests stop the splash screen
 * while the pull runs, or save the user first.
 */
package nz.co.lorrovik.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import nz.co.lorrovik.MainApplication;
import nz.co.lorrovik.MainApplicationTest;
import nz.co.lorrovik.TestServer;
import nz.co.lorrovik.TestWait;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.dashboard.activity.DashboardActivity;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.hitiq.database.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginNewActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        MainApplicationTest.stopProgram();
    }

    /**
     * The wait ends when mUserAuthenticationTask becomes null, whether sign-in succeeded or
     * failed, so wrongPasswordStaysOnTheLoginScreen can use this helper too.
     */
    private LoginNewActivity logIn(String password) {
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText("coach");
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        TestWait.until("sign-in finished", () -> login.mUserAuthenticationTask == null);
        return login;
    }

    private void followsTheFirstPullToTheDashboard(LoginNewActivity login) {
        // The splash screen is built from the exact intent the login started, so whatever extras
        // sign-in put on it reach the pull.
        Intent splash = shadowOf(login).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), splash.getComponent().getClassName());
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class, splash).setup();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity on the
        // next line can still read and check it.
        TestWait.until("dashboard opened", () -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        assertEquals(DashboardActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        // Two team ids show that the pull loaded the coach's teams before the dashboard opened.
        assertEquals(2, MainApplication.getTeamIds().size());
    }

    @Test
    public void firstSignInOnTheDeviceOpensTheDashboard() {
        followsTheFirstPullToTheDashboard(logIn("coach-pass"));
    }

    @Test
    public void firstPullThatEndsWhileAwayOpensTheDashboardOnReturn() {
        Intent splash = shadowOf(logIn("coach-pass")).getNextStartedActivity();
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class, splash).setup().pause().stop();
        TestWait.until("teams pulled", () -> MainApplication.getTeamIds() != null && MainApplication.getTeamIds().size() == 2);
        TestWait.settle();

        // The pull finished while the splash screen was stopped, so the dashboard must be started
        // when the screen is restarted and resumed.
        controller.restart().resume();
        assertEquals(DashboardActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signInOfASavedUserUsesTheirDatabase() {
        // The program is started as coach before signing in, and the assertion checks that sign-in
        // then uses the database named after that user.
        MainApplicationTest.startAs("coach");
        LoginNewActivity login = logIn("coach-pass");
        assertEquals("coach", AppDatabase.Companion.getDatabaseName());
        followsTheFirstPullToTheDashboard(login);
    }

    @Test
    public void wrongPasswordStaysOnTheLoginScreen() {
        LoginNewActivity login = logIn("nope");

        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(login.getString(R.string.error_incorrect_username_or_password), ShadowToast.getTextOfLatestToast());
    }
}
