/*
 * Hosts the Compose LoginScreen in a bare ComponentActivity and drives it with the Compose test
 * environment. Tapping "Not your user?" opens ChangeUserActivity, the new name is saved to shared
 * preferences, and the restarted login screen shows that name and signs in against the stub
 * server. host is only set inside runTest, so the environment's provider reads it lazily.
 */
package nz.co.lorrovik.activities

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.AndroidComposeUiTestEnvironment
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import nz.co.lorrovik.MainApplicationTest
import nz.co.lorrovik.TestServer
import nz.co.lorrovik.TestWait
import nz.co.lorrovik.hitiq.activity.ChangeUserActivity
import nz.co.lorrovik.hitiq.ui.composable.LoginScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Compose sign-in screen (part of RemainingScreensTest; Compose content is set from Kotlin).
 * Nothing hosts LoginScreen, so the test hosts it in a ComponentActivity.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class RemainingScreensLoginTest {

    @Before
    fun setUp() {
        // Resets the stub server and points the app's host at it before any screen builds its HTTP
        // client.
        TestServer.start()
    }

    @After
    fun tearDown() {
        MainApplicationTest.stopProgram()
    }

    @Test
    fun notYourUserChangesTheUserWhoThenSignsIn() {
        // The environment needs an activity provider before any activity exists. The lambda only
        // reads host when nodes are queried, which is after it has been set.
        var host: ComponentActivity? = null
        AndroidComposeUiTestEnvironment { host!! }.runTest {
            val login = Robolectric.buildActivity(ComponentActivity::class.java).setup()
            host = login.get()
            host!!.setContent { LoginScreen() }
            shadowOf(Looper.getMainLooper()).idle()

            onNodeWithText("Not your user?").performClick()
            val changeIntent = shadowOf(host).nextStartedActivity
            assertEquals(ChangeUserActivity::class.java.name, changeIntent.component!!.className)
            // The login host is paused and stopped, as it would be when another screen covers it,
            // so that restarting it later brings it back to the foreground.
            login.pause().stop()

            val change = Robolectric.buildActivity(ChangeUserActivity::class.java, changeIntent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            onNode(hasText("New user name") and hasSetTextAction()).performTextInput("coach")
            onNodeWithText("Change user").performClick()
            assertTrue(change.isFinishing)
            // The changed user name is stored in user_prefs under KEY_USER_NAME. An empty default
            // would mean nothing was written.
            assertEquals("coach", host!!.getSharedPreferences("user_prefs", Context.MODE_PRIVATE).getString("KEY_USER_NAME", ""))

            // After the restart, the user field holds "coach", which the node query checks before
            // the password is typed.
            login.restart().start().resume()
            shadowOf(Looper.getMainLooper()).idle()
            onNode(hasText("User") and hasText("coach")).assertExists()
            onNode(hasText("Password") and hasSetTextAction()).performTextInput("coach-pass")
            onNodeWithText("Login").performClick()
            // Sign-in completes off the main thread. Each poll waits for Compose to go idle and
            // then checks whether any activity was started; the started activity must be the
            // splash screen.
            TestWait.until("signed in") {
                waitForIdle()
                shadowOf(host).peekNextStartedActivity() != null
            }
            assertEquals(SplashScreenActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        }
    }
}
