/*
 * Drives AssessmentNewActivity1 through one assessment type per test, with the base class building
 * the launch intent and running each test's steps against the started runner. Compose-built pages
 * are reached through semantics nodes found by their text. View-built pages are reached through
 * click() on view ids of the page the pager shows. Pickers run as separate activities whose
 * results are handed back to the runner. Steps must follow the runner's page order, since every
 * helper acts on the current page; after the block, each test polls the server copy with
 * TestWait.until and checks the stored JSON fields against the answers given.
 */
package nz.co.lorrovik.assessment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import nz.co.lorrovik.MainApplication
import nz.co.lorrovik.app.R
import nz.co.lorrovik.assessment.part.AssessmentPartDayOfInjurySymptomsFragment
import nz.co.lorrovik.assessment.part.AssessmentPartDetailFragment
import nz.co.lorrovik.assessment.part.AssessmentPartIncidentDetailFragment
import nz.co.lorrovik.assessment.part.AssessmentPartSuspectedConcussionInjuryNotObservedFragment
import nz.co.lorrovik.assessment.part.AssessmentPartLongSymptomsFragment
import nz.co.lorrovik.TestWait
import nz.co.lorrovik.enums.AssessmentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/**
 * Runs assessments in the runner as its launchers start it, answers every page and saves: the
 * assessment must reach the stand-in server through the cache and the sync.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class AssessmentRunnerTest : AssessmentRunnerTestBase() {
    @Test
    fun symptomTrackerIsRatedAndSaved() {
        // Default launch extras apply: CSX protocol and player 101 in team 1, which is why every
        // upload below is looked up for player 101.
        runAssessment(launch(AssessmentType.SYMPTOM_TRACKER)) {
            // The elapsed time is found by its hint text, typed as "3" and given Hours as its
            // unit; it is stored as the string "3", not as a number.
            onNodeWithText("Text input hint").performTextInput("3")
            onNodeWithText("Hours").tap()
            onNodeWithText("Continue").tap()
            repeat(22) {
                // onNodeWithText fails when more than one node matches, so taking index 0 keeps
                // the tap working when several nodes read "2"; waitForIdle lets the next rating
                // appear before the next tap.
                onAllNodesWithText("2")[0].tap()
                waitForIdle()
            }
            onNodeWithText("Continue").tap()
            onNodeWithText("Continue").tap()
            onNodeWithText("Done").tap()
        }
        TestWait.until("symptom tracker uploaded") { uploaded(AssessmentType.SYMPTOM_TRACKER, 101) != null }
        // Unlike the other assessments here, the ratings sit in a nested "assessmentScat6" object;
        // all 22 ratings were 2, so headache reads 2.
        val stored = uploaded(AssessmentType.SYMPTOM_TRACKER, 101)!!.getAsJsonObject("assessmentScat6")
        assertEquals(2, stored.get("symptomHeadache").asInt)
        assertEquals("3", stored.get("symptomTimeElapsedSinceInjury").asString)
    }

    @Test
    fun dayOfInjurySymptomsAreSavedWithTheirFeedback() {
        runAssessment(launch(AssessmentType.CSX_DAY_OF_INJURY_SYMPTOMS)) {
            // The details page comes first even when the intent already names a player and a team.
            assertTrue(currentPart() is AssessmentPartDetailFragment)
            click(R.id.tv_continue)
            assertTrue(currentPart() is AssessmentPartDayOfInjurySymptomsFragment)
            click(R.id.headache_3)
            click(R.id.dizziness_2)
            // The seven remaining symptom rows are answered 0, so only headache (3) and dizziness
            // (2) carry ratings.
            listOf(R.id.pressureInHead_0, R.id.nauseaOrVomiting_0, R.id.blurredVision_0, R.id.lightOrNoise_0,
                R.id.feelingSlowedDown_0, R.id.feelingLikeInFog_0, R.id.feelingUnwell_0).forEach { click(it) }
            click(R.id.tv_save)
        }
        TestWait.until("day-of-injury symptoms uploaded") { uploaded(AssessmentType.CSX_DAY_OF_INJURY_SYMPTOMS, 101) != null }
        val stored = uploaded(AssessmentType.CSX_DAY_OF_INJURY_SYMPTOMS, 101)!!
        assertEquals(3, stored.get("dayOfInjurySympHeadaches").asInt)
        assertEquals(2, stored.get("dayOfInjurySympDizziness").asInt)
        // A non-zero symptom brings up the has-symptoms dialog; the expected name is not the
        // intent's "Player 101" extra, so the dialog takes the player name from somewhere other
        // than that extra.
        val feedback = ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
        assertEquals(runner!!.getString(R.string.initial_day_of_injury_has_symp_content, "Ava Brooks"),
            shadowOf(feedback).message.toString())
    }

    @Test
    fun checkInIsSaved() {
        runAssessment(launch(AssessmentType.CSX_PROGRESS_CHECK_IN)) {
            click(R.id.tv_continue)
            // Position 0 of the task spinner is expected back as checkInType "MORNING".
            currentPart().requireView().findViewById<Spinner>(R.id.check_in_tasks_spinner)!!.setSelection(0)
            click(R.id.physically_3)
            click(R.id.mentally_2)
            click(R.id.tv_save)
        }
        TestWait.until("check-in uploaded") { uploaded(AssessmentType.CSX_PROGRESS_CHECK_IN, 101) != null }
        val stored = uploaded(AssessmentType.CSX_PROGRESS_CHECK_IN, 101)!!
        assertEquals("MORNING", stored.get("checkInType").asString)
        assertEquals(3, stored.get("checkInPhysicallyFeeling").asInt)
        assertEquals(2, stored.get("checkInMentallyFeeling").asInt)
        // This save confirms with the success toast rather than with a dialog.
        assertEquals(runner!!.getString(R.string.assessment_submit_success), ShadowToast.getTextOfLatestToast())
    }

    /** Runs the picker the page started, picks its first row and hands the result back to the runner. */
    private fun pickFirstRow(): Intent {
        // Robolectric removes the intent it returns here, so a second call gets the next picker
        // the runner starts, such as the team picker after the player picker.
        val started = shadowOf(runner).nextStartedActivityForResult
        // The picker class is read from the started intent's component, so this helper works for
        // whichever picker the page launches.
        val picker = Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<Activity>, started.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = picker.findViewById<RecyclerView>(R.id.recyclerview)!!
        // Robolectric does no layout pass of its own; without this measure and layout at 1080x1920
        // no view holder exists, and findViewHolderForAdapterPosition(0) returns null.
        rows.measure(1080, 1920)
        rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping a row must finish the picker, which sets the result read next.
        assertTrue(picker.isFinishing)
        val result = shadowOf(picker).resultIntent
        // Delivers the picker's result code and intent to the runner as the system would on
        // return, then runs whatever that posts on the main looper.
        shadowOf(runner).receiveResult(started.intent, shadowOf(picker).resultCode, result)
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    @Test
    fun detailsPagePicksPlayerAndTeamAndGuardsTheAssessment() {
        // Player -2 and team 0 leave the details page incomplete, so continuing must be refused
        // until both are picked.
        runAssessment(launch(AssessmentType.CSX_DAY_OF_INJURY_SYMPTOMS, playerId = -2, teamId = 0)) {
            click(R.id.tv_continue)
            assertTrue("an incomplete details page refuses to continue", currentPart() is AssessmentPartDetailFragment)

            // Each tap starts a picker for result; getIntExtra gives 0 when the id is absent,
            // hence the check for values above 0.
            click(R.id.asx_select_player_container)
            val player = pickFirstRow().getIntExtra("RESULT_PLAYER_ID", 0)
            click(R.id.asx_select_team_container)
            val team = pickFirstRow().getIntExtra("RESULT_TEAM_ID", 0)
            assertTrue(player > 0 && team > 0)

            click(R.id.tv_continue)
            assertTrue(currentPart() is AssessmentPartDayOfInjurySymptomsFragment)
            // The picked ids must be written into the assessment that
            // MainApplication.getAssessment() returns.
            assertEquals(player, MainApplication.getAssessment().playerID)
            assertEquals(team, MainApplication.getAssessment().teamID)

            // back_container_b steps back one page; back_container below asks to cancel instead,
            // and the dialog's positive button ends the runner.
            runner!!.findViewById<View>(R.id.back_container_b)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("back returns to the details page", currentPart() is AssessmentPartDetailFragment)

            runner!!.findViewById<View>(R.id.back_container)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            (ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("cancel ends the assessment", runner!!.isFinishing)
        }
        // After the cancel, no assessment of this type, for any player, may be on the server.
        assertTrue(server.assessments().none { it.get("assessmentTypeID").asString == AssessmentType.CSX_DAY_OF_INJURY_SYMPTOMS.assessmentTypeId.toString() })
    }

    @Test
    fun symptomAssessmentRatesTheLongSymptomListAndSaves() {
        runAssessment(launch(AssessmentType.RFU_SYMPTOM_ASSESSMENT)) {
            // Passes the details page and the page after it to reach the 22 long-list symptoms.
            click(R.id.tv_continue)
            click(R.id.tv_continue)
            assertTrue(currentPart() is AssessmentPartLongSymptomsFragment)
            // The first three of the 22 questions are rated 4 and the rest 0, so headache, the
            // first, is 4 and the nervous-or-anxious symptom, among the rest, is 0.
            repeat(22) { question -> click(if (question < 3) R.id.tv_4 else R.id.tv_0) }
            click(R.id.tv_continue)
            // The notes are set on the view directly and stored as generalNotes.
            currentPart().requireView().findViewById<TextView>(R.id.tv_notes)!!.text = "Headache after training"
            click(R.id.tv_save)
        }
        TestWait.until("symptom assessment uploaded") { uploaded(AssessmentType.RFU_SYMPTOM_ASSESSMENT, 101) != null }
        val stored = uploaded(AssessmentType.RFU_SYMPTOM_ASSESSMENT, 101)!!
        assertEquals(4, stored.get("symptomHeadache").asInt)
        assertEquals(0, stored.get("symptomNervousAnxious").asInt)
        assertEquals("Headache after training", stored.get("generalNotes").asString)
    }

    private fun answer(questionId: Int, optionId: Int) {
        // The option is looked up inside its question row, because option ids such as
        // option_affirmative repeat across rows.
        currentPart().requireView().findViewById<View>(questionId)!!.findViewById<View>(optionId)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun pickFirst(groupId: Int) {
        // Clicks the group's first child, whichever option that is.
        currentPart().requireView().findViewById<ViewGroup>(groupId)!!.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun suspectedConcussionTakesTheBranchOfItsFirstAnswer() {
        runAssessment(launch(AssessmentType.SUSPECTED_CONCUSSION)) {
            click(R.id.tv_continue)
            // An affirmative answer enables the incident-detail part and disables the not-observed
            // part, as checked below.
            answer(R.id.seeInjuryOrNot, R.id.option_affirmative)
            click(R.id.tv_continue)
            val parts = (runner!!.findViewById<ViewPager2>(R.id.viewPager)!!.adapter as AsxPartPagerAdapter)
            // These are the pager's own part objects, so reading isEnabled again after a later
            // answer shows the switch.
            val observed = (0 until parts.itemCount).map { parts.getItem(it) }
            assertTrue(observed.first { it is AssessmentPartIncidentDetailFragment }.isEnabled)
            assertFalse(observed.first { it is AssessmentPartSuspectedConcussionInjuryNotObservedFragment }.isEnabled)

            runner!!.findViewById<View>(R.id.back_container_b)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Going back and answering negative flips the branch, and the incident-detail part
            // turns off.
            answer(R.id.seeInjuryOrNot, R.id.option_negative)
            click(R.id.tv_continue)
            assertFalse(observed.first { it is AssessmentPartIncidentDetailFragment }.isEnabled)
            pickFirst(R.id.suspected_concussion_red_flag_options)
            click(R.id.tv_continue)
            pickFirst(R.id.sign_of_suspected_concussion_options)
            click(R.id.tv_continue)
            answer(R.id.two_options_line_player_removed, R.id.option_affirmative)
            click(R.id.tv_continue)
            assertTrue(currentPart() is AssessmentPartSuspectedConcussionInjuryNotObservedFragment)
            pickFirst(R.id.suspected_concussion_injury_not_observed_options)
            click(R.id.tv_continue)
            currentPart().requireView().findViewById<TextView>(R.id.tv_notes)!!.text = "Seen by the doctor"
            click(R.id.tv_continue)
            (ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        TestWait.until("suspected concussion uploaded") { uploaded(AssessmentType.SUSPECTED_CONCUSSION, 101) != null }
        val stored = uploaded(AssessmentType.SUSPECTED_CONCUSSION, 101)!!
        // The first not-observed option stores PLAYER_PRESENT_SYMPTOMS_AFTER_GAME, the affirmative
        // player-removed answer stores 1, and the notes go to redFlagsClinicalNotes.
        assertEquals("PLAYER_PRESENT_SYMPTOMS_AFTER_GAME", stored.get("suspectedConcussionInjuryNotObservedDetails").asString)
        assertEquals(1, stored.get("playerRemoved").asInt)
        assertEquals("Seen by the doctor", stored.get("redFlagsClinicalNotes").asString)
    }
}
