package nz.co.lorrovik.assessment

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.AndroidComposeUiTest
import androidx.compose.ui.test.AndroidComposeUiTestEnvironment
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.performSemanticsAction
import androidx.viewpager2.widget.ViewPager2
import nz.co.lorrovik.MainApplication
import nz.co.lorrovik.MainApplicationTest
import nz.co.lorrovik.TestServer
import nz.co.lorrovik.app.R
import nz.co.lorrovik.assessment.part.AssessmentPart
import nz.co.lorrovik.datasource.ServerAggregatorTest
import nz.co.lorrovik.datasource.json.ProtocolType
import nz.co.lorrovik.datasource.offline.OfflineSyncServiceTest
import nz.co.lorrovik.enums.AssessmentType
import nz.co.lorrovik.stubs.server.StubServer
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * What the runner's job tests share: the coach signed in with the teams pulled, the runner started
 * as its launchers start it, its pages answered as a user does, and the stand-in server's copy.
 */
@OptIn(ExperimentalTestApi::class)
abstract class AssessmentRunnerTestBase {
    protected lateinit var server: StubServer
    /**
     * Null until runAssessment builds the activity, so every helper that reads runner!! works only
     * inside a runAssessment block.
     */
    protected var runner: AssessmentNewActivity1? = null

    @Before
    fun signIn() {
        // Started before signing in, since the sign-in and the team pull both go to this server.
        server = TestServer.start()
        ServerAggregatorTest.signIn("coach", "coach-pass")
        OfflineSyncServiceTest.pullTeams()
    }

    @After
    fun tearDown() {
        // JUnit runs this after every test, whether it passed or failed.
        MainApplicationTest.stopProgram()
    }

    protected fun launch(type: AssessmentType, protocol: ProtocolType = ProtocolType.CSX, playerId: Int = 101, teamId: Int = 1): Intent =
        Intent(MainApplication.getContext(), AssessmentNewActivity1::class.java)
            .putExtra("AssessmentType", type)
            .putExtra("ProtocolType", protocol)
            .putExtra(AssessmentNewActivity1.INSTANCE_EXTRA_PLAYER_ID, playerId)
            .putExtra(AssessmentNewActivity1.INSTANCE_EXTRA_PLAYER_NAME, "Player $playerId")
            .putExtra(AssessmentNewActivity1.INSTANCE_EXTRA_TEAM_ID, teamId)

    /** Runs the block with the runner started from the intent, its Compose parts reachable. */
    protected fun runAssessment(intent: Intent, block: AndroidComposeUiTest<AssessmentNewActivity1>.() -> Unit) {
        // The activity is passed as a lambda, so runner is read only when the environment asks for
        // it, not here. It has to be set before that, which the next line does.
        AndroidComposeUiTestEnvironment { runner!! }.runTest {
            // setup() takes the activity through create, start and resume, as a launcher start
            // does.
            runner = Robolectric.buildActivity(AssessmentNewActivity1::class.java, intent).setup().get()
            // Drains posted work so the first page is in place before the block looks for it.
            shadowOf(Looper.getMainLooper()).idle()
            block()
        }
    }

    /** Taps as a user does; pages the pager has not laid out yet still take the tap. */
    protected fun SemanticsNodeInteraction.tap() {
        performSemanticsAction(SemanticsActions.OnClick)
        // Moves the paused main looper's clock on by 600 ms, so work the tap posted with a delay
        // runs before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    protected fun pager(): ViewPager2 = runner!!.findViewById<ViewPager2>(R.id.viewPager)!!

    /** The page the runner shows now. */
    protected fun currentPart(): AssessmentPart = (pager().adapter as AsxPartPagerAdapter).getItem(pager().currentItem)

    /** Clicks a view of the page shown now. */
    protected fun click(id: Int) {
        // requireView throws if the shown part has no view yet; the !! fails the test if the id is
        // not on that page.
        currentPart().requireView().findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    protected fun uploaded(type: AssessmentType, playerId: Int = 101) =
        server.assessments().firstOrNull {
            // asString reads a JSON number or string alike, so the type id matches however the
            // copy holds it. The result is null while nothing matches.
            it.get("playerID").asInt == playerId && it.get("assessmentTypeID").asString == type.assessmentTypeId.toString()
        }
}
