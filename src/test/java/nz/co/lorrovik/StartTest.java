/*
 * Runs the start-up path once and stops at the dashboard, building each activity from the intent
 * the previous one started, after asserting that the intent names the expected class. Sign-in uses
 * performClick, then the test waits for the sign-in task to end and for the splash to start its
 * next activity. picture is shared with ScreenWalkTest, and both write into the same folder.
 */
package nz.co.lorrovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import nz.co.lorrovik.activities.LoginNewActivity;
import nz.co.lorrovik.activities.SplashScreenActivity;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.dashboard.activity.DashboardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program as a user does: the stand-in server, the launcher's screen, sign-in as the
 * seeded coach, the splash's first pull, the dashboard. Each screen reached is saved as a picture
 * under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    /**
     * Relative to the working directory of the test run, and created on first use.
     */
    private static final File SCREENS = new File("target/screens");

    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        MainApplicationTest.stopProgram();
    }

    @Test
    public void startFromTheLauncherToTheDashboard() throws IOException {
        Context context = MainApplication.getContext();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher intent must lead to the login screen, or the rest of the path would start
        // from the wrong screen.
        assertEquals(LoginNewActivity.class.getName(), launcher.getComponent().getClassName());
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class, launcher).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText("coach");
        ((EditText) login.findViewById(R.id.password)).setText("coach-pass");
        picture(login, "1-login");
        // performClick calls the listener directly, so, unlike a touch, it works even when
        // something covers the control.
        login.findViewById(R.id.tv_login).performClick();
        TestWait.until("sign-in finished", () -> login.mUserAuthenticationTask == null);

        // Consumes the intent; if sign-in started nothing, it is null and the next line throws
        // NullPointerException.
        Intent splashIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), splashIntent.getComponent().getClassName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, splashIntent).setup().get();
        picture(splash, "2-splash");
        TestWait.until("dashboard opened", () -> shadowOf(splash).peekNextStartedActivity() != null);

        Intent dashboardIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), dashboardIntent.getComponent().getClassName());
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, dashboardIntent).setup().get();
        // Two seconds of main-looper time let the dashboard's queued loading and layout run before
        // the picture is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        picture(dashboard, "3-dashboard");
    }

    /** Draws the screen's whole window into a PNG. */
    static void picture(Activity screen, String name) throws IOException {
        // 300 ms of looper time lets pending layout and animation show in the picture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View root = screen.getWindow().getDecorView();
        // The bitmap is the decor view's size in px, 720 by 1280 for this test's 360 by 640 dp at
        // xhdpi; a window that is not yet laid out has 0 px, and createBitmap then throws.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The folder is made on demand, and the assertion fails only if it can neither be found
        // nor made.
        assertTrue(SCREENS.isDirectory() || SCREENS.mkdirs());
        File file = new File(SCREENS, name + ".png");
        // An earlier picture with the same name is overwritten; PNG is lossless, so the quality of
        // 100 is ignored.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved: " + file.getAbsolutePath());
    }
}
