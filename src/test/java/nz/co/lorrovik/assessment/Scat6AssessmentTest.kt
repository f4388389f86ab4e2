package nz.co.lorrovik.assessment

import android.os.Looper
import android.view.View
import com.google.gson.JsonObject
import androidx.compose.ui.test.AndroidComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import nz.co.lorrovik.MainApplication
import nz.co.lorrovik.TestWait
import nz.co.lorrovik.app.R
import nz.co.lorrovik.datasource.ServerAggregator
import nz.co.lorrovik.enums.AssessmentType
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Runs the SCAT6 assessments in the runner as their launchers start them: the details page, then
 * the Compose pages answered one by one, saved from the last page's "Done"; the saved assessment
 * must reach the stand-in server. Also the baseline comparison sheet opened from the summary.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class Scat6AssessmentTest : AssessmentRunnerTestBase() {
    /**
     * With no delay given, this runs only what is due now.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** The details page is a fragment page: date and time default to now, player and team come from the extras. */
    private fun continueFromDetails() = click(R.id.tv_continue)

    private fun AndroidComposeUiTest<*>.tapFirst(text: String) = onAllNodesWithText(text)[0].tap()

    /** Gives the same answer to every question on the page. */
    private fun AndroidComposeUiTest<*>.answerAll(text: String) {
        val count = onAllNodesWithText(text).fetchSemanticsNodes().size
        // Nodes are looked up again for every tap because a tap recomposes the page. The count is
        // taken once, before any tap.
        for (i in 0 until count) onAllNodesWithText(text)[i].tap()
    }

    /** Continues as a user does; the page must accept its answers and move on. */
    private fun AndroidComposeUiTest<*>.next() {
        val page = pager().currentItem
        onNodeWithText("Continue").tap()
        waitForIdle()
        idle()
        // A page that rejects its answers stays put, and then this assertion fails.
        assertNotEquals("page $page accepted", page, pager().currentItem)
    }

    /** Taps a tab of the bottom navigation (its label also heads the tab's section). */
    private fun AndroidComposeUiTest<*>.tab(label: String) = onAllNodes(hasText(label) and hasClickAction())[0].tap()

    /** Runs the page's index-th count-up stopwatch for the given seconds of the test clock. */
    private fun AndroidComposeUiTest<*>.timeStopwatch(seconds: Long, index: Int = 0) {
        // index picks which of the page's stopwatches runs. The tandem gait page has three.
        onAllNodes(hasContentDescription("Start"))[index].tap()
        idle(seconds * 1000)
        onNodeWithContentDescription("Stop").tap()
    }

    /** Runs a balance stance countdown (20 s) to its end on the test clock. */
    private fun AndroidComposeUiTest<*>.runCountdown() {
        onNodeWithContentDescription("Start").tap()
        // 21 s lets the 20 s countdown end with a second to spare.
        idle(21_000)
    }

    private fun AndroidComposeUiTest<*>.answerThroughSymptoms(injured: Boolean) {
        answerAll("No") // athlete background
        next()
        if (injured) {
            // Time since the injury, 3 hours. This is asked only after an injury.
            onNodeWithText("Text input hint").performTextInput("3")
            onNodeWithText("Hours").tap()
        }
        next()
        // All 22 symptoms are rated 2. That gives a count of 22 and a severity of 44, which the
        // comparison sheet shows.
        repeat(22) {
            tapFirst("2")
            waitForIdle()
        }
        next()
    }

    /** The pages every SCAT6 type shares after the symptom totals, up to the save. */
    private fun AndroidComposeUiTest<*>.answerFromSymptomTotals(injured: Boolean) {
        next() // symptom totals
        answerAll("1") // orientation
        next()
        next() // word list A
        onNodeWithText("Jacket").tap()
        onNodeWithText("Arrow").tap()
        tab("Imm mem trial 2")
        onNodeWithText("Jacket").tap()
        tab("Imm mem trial 3")
        onNodeWithText("Jacket").tap()
        onNodeWithText("Pepper").tap()
        next()
        next() // digits instructions
        onNodeWithText("Imm mem list a").tap() // digit list A
        onNodeWithText("3-8-8").tap()
        next()
        timeStopwatch(25) // months backwards
        next()
        answerAll("Balance assessment foot tested left")
        next()
        // Three firm-ground stances, then the foam instructions and three foam stances.
        repeat(3) {
            runCountdown()
            next()
        }
        next() // on foam instructions
        repeat(3) {
            runCountdown()
            next()
        }
        repeat(3) { timeStopwatch(14L + it, index = it) } // tandem gait, three trials
        next()
        next() // dual task instructions
        next() // practice
        next() // instructions
        timeStopwatch(18)
        tab("Balance tandem gait trial 2")
        timeStopwatch(17)
        tab("Balance tandem gait trial 3")
        timeStopwatch(16)
        next()
        onNodeWithText("Jacket").tap() // delayed recall
        next()
        onNodeWithText("No").tap() // athlete not different from normal self
        next()
        onNodeWithText("Normal").tap()
        // Gives the stored decisionConcussionDiagnosed of NO.
        if (injured) onNodeWithText("No").tap() // concussion diagnosed, asked after an injury only
        next()
        next() // attestation
        onNodeWithText("Done").tap()
    }

    @Test
    fun fullScat6IsAnsweredPageByPageAndSaved() {
        runAssessment(launch(AssessmentType.SCAT6_FULL)) {
            continueFromDetails()
            next() // red flags
            answerAll("No") // observable signs
            next()
            tapFirst("4") // eye
            tapFirst("5") // verbal
            tapFirst("6") // motor
            next()
            answerAll("No") // cervical spine
            next()
            answerAll("No") // coordination and ocular motor
            next()
            answerAll("1") // Maddocks
            next()
            answerThroughSymptoms(injured = true)
            answerFromSymptomTotals(injured = true)
        }
        TestWait.until("SCAT6 full uploaded") { uploaded(AssessmentType.SCAT6_FULL, 101) != null }
        val stored = uploaded(AssessmentType.SCAT6_FULL, 101)!!.getAsJsonObject("assessmentScat6")
        assertEquals(4, stored.get("gcsEyeResponse").asInt)
        assertEquals(5, stored.get("gcsVerbalResponse").asInt)
        assertEquals(6, stored.get("gcsMotorResponse").asInt)
        assertEquals(2, stored.get("symptomHeadache").asInt)
        assertEquals(true, stored.get("cogOriMonth").asBoolean)
        assertEquals("ID_IMM_MEM_WORD_JACKET, ID_IMM_MEM_WORD_ARROW", stored.get("cogImmMemTrial1AnswerList").asString)
        assertEquals(14.6f, stored.get("balanceTimedTandemGaitTrial1Time").asFloat, 0.1f)
        assertEquals("NO", stored.get("decisionConcussionDiagnosed").asString)
    }

    @Test
    fun baselineScat6IsSavedWithoutInjuryQuestions() {
        // A baseline has no red-flag, observable-sign, GCS, cervical or Maddocks pages, so it goes
        // straight to the symptoms.
        runAssessment(launch(AssessmentType.SCAT6_BASELINE, playerId = 103)) {
            continueFromDetails()
            answerThroughSymptoms(injured = false)
            answerFromSymptomTotals(injured = false)
        }
        TestWait.until("SCAT6 baseline uploaded") { uploaded(AssessmentType.SCAT6_BASELINE, 103) != null }
        val stored = uploaded(AssessmentType.SCAT6_BASELINE, 103)!!.getAsJsonObject("assessmentScat6")
        assertEquals(2, stored.get("symptomNeckPain").asInt)
        assertEquals("NORMAL", stored.get("decisionDomainNeuro").asString)
    }

    @Test
    fun offFieldComparesWithTheBaselineJumpsBackAndIsSaved() {
        val baseline = JsonObject()
        baseline.addProperty("guid", "scat6-baseline-102")
        baseline.addProperty("playerID", 102)
        baseline.addProperty("teamID", 1)
        baseline.addProperty("assessmentTypeID", AssessmentType.SCAT6_BASELINE.assessmentTypeId.toString())
        baseline.addProperty("assessmentDateTime", "2026-04-01T09:00:00")
        baseline.addProperty("lastUpdated", 20L)
        val comparable = JsonObject()
        comparable.addProperty("symptomsCount", 5)
        comparable.addProperty("symptomsSeverity", 9)
        baseline.add("scat6Comparable", comparable)
        server.addAssessment(baseline)
        // The baseline is added on the server and then synced. The comparison reads it from the
        // local cache, so the test waits until it is there.
        MainApplication.startFullSync()
        TestWait.until("baseline in the cache") {
            ServerAggregator.get().getMostRecentAssessmentOfType(102, AssessmentType.SCAT6_BASELINE)?.guid == "scat6-baseline-102"
        }
        // The cached row's id, not the guid, is what the off-field upload stores as
        // comparisonBaselineId.
        val baselineId = ServerAggregator.get().getMostRecentAssessmentOfType(102, AssessmentType.SCAT6_BASELINE).id

        runAssessment(launch(AssessmentType.SCAT6_OFF_FIELD, playerId = 102)) {
            continueFromDetails()
            answerThroughSymptoms(injured = true)
            // The summary opens mid-assessment, right after the symptom ratings.
            runner!!.findViewById<View>(R.id.tv_summary)!!.performClick()
            idle(600)
            onNodeWithText("Comp summary comparison").assertExists()
            // 22 symptoms rated 2: count 22 against 5, severity 44 against 9.
            val countRow = onNode(hasText("Comp symptoms count") and hasText("5") and hasText("22") and hasText("17"))
            onNode(hasText("Comp symptoms severity") and hasText("9") and hasText("44") and hasText("35")).assertExists()
            // Each part's rows appear once: the digits instructions page adds none of its own.
            onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("Comp symptoms count")))
                .performScrollToNode(hasText("Comp digits backwards"))
            assertEquals(1, onAllNodes(hasText("Comp digits backwards") and hasClickAction()).fetchSemanticsNodes().size)
            countRow.tap()
            // Tapping a row closes the sheet and jumps to that row's page, here pager index 3.
            assertEquals("the symptom rating page", 3, pager().currentItem)
            assertEquals(0, onAllNodesWithText("Comp summary comparison").fetchSemanticsNodes().size)
            next() // back on the ratings, all still given
            answerFromSymptomTotals(injured = true)
        }
        TestWait.until("SCAT6 off-field uploaded") { uploaded(AssessmentType.SCAT6_OFF_FIELD, 102) != null }
        val uploaded = uploaded(AssessmentType.SCAT6_OFF_FIELD, 102)!!
        assertEquals(baselineId, uploaded.get("comparisonBaselineId").asInt)
        assertEquals(2, uploaded.getAsJsonObject("assessmentScat6").get("symptomHeadache").asInt)
    }
}
