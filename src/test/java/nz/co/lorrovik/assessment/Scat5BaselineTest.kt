/*
 * Runs SCAT5 baselines under the WR HIA protocol in AssessmentNewActivity1 for player 101, in the
 * full, redo and update scenarios, and checks what reaches the server. start() builds the intent
 * and the runner, which every other helper then reads through the pager. on<T>() asserts the shown
 * part's type and hands its view to press, tap and answer, so a step fails at once when the runner
 * is on an unexpected page. Page helpers such as instructions(), orientation(), stance() and
 * notes() each answer one part and must be called in the runner's page order. Timed parts move
 * forward by idling the main looper for simulated time or advancing the system clock, not by real
 * waiting.
 */
package nz.co.lorrovik.assessment

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import nz.co.lorrovik.MainApplication
import nz.co.lorrovik.MainApplicationTest
import nz.co.lorrovik.TestServer
import nz.co.lorrovik.TestWait
import nz.co.lorrovik.app.R
import nz.co.lorrovik.assessment.part.AssessmentPart
import nz.co.lorrovik.assessment.part.AssessmentPartBalanceStanceDoubleLegFragment
import nz.co.lorrovik.assessment.part.AssessmentPartBalanceStanceSingleLegFragment
import nz.co.lorrovik.assessment.part.AssessmentPartBalanceStanceTandemFragment
import nz.co.lorrovik.assessment.part.AssessmentPartBalanceTandemGaitFragment
import nz.co.lorrovik.assessment.part.AssessmentPartCognitiveOrientationFragment
import nz.co.lorrovik.assessment.part.AssessmentPartDelayedRecallFragment
import nz.co.lorrovik.assessment.part.AssessmentPartDigitsBackwardsFragment
import nz.co.lorrovik.assessment.part.AssessmentPartFingerToNoseFragment
import nz.co.lorrovik.assessment.part.AssessmentPartImmediateMemoryFragment
import nz.co.lorrovik.assessment.part.AssessmentPartInstructionsFragment
import nz.co.lorrovik.assessment.part.AssessmentPartLongSymptomsFragment
import nz.co.lorrovik.assessment.part.AssessmentPartMonthsInReverseFragment
import nz.co.lorrovik.assessment.part.AssessmentPartNeckExamFragment
import nz.co.lorrovik.assessment.part.AssessmentPartNeurologicalFragment
import nz.co.lorrovik.assessment.part.AssessmentPartNotesFragment
import nz.co.lorrovik.assessment.part.AssessmentPartWRBaselineModeListFragment
import nz.co.lorrovik.datasource.ServerAggregatorTest
import nz.co.lorrovik.datasource.json.AssessmentModeResult
import nz.co.lorrovik.datasource.json.ProtocolType
import nz.co.lorrovik.datasource.offline.OfflineSyncServiceTest
import nz.co.lorrovik.enums.AssessmentModesEnum
import nz.co.lorrovik.enums.AssessmentType
import nz.co.lorrovik.enums.ModeScenarioEnum
import nz.co.lorrovik.stubs.server.StubServer
import nz.co.lorrovik.widget.TwoOptionQuestionLine
import com.squareup.picasso.PicassoProvider
import java.io.Serializable
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/**
 * SCAT5 baselines run in the runner as the baseline launchers start them: every page answered as
 * a user does, saved, and the saved assessment found on the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class Scat5BaselineTest {
    /**
     * Set in signIn before each test; its assessments() list is the server copy the tests search.
     */
    private lateinit var server: StubServer
    /**
     * Set by start(), which every test calls before touching a page.
     */
    private lateinit var runner: AssessmentNewActivity1

    @Before
    fun signIn() {
        server = TestServer.start()
        ServerAggregatorTest.signIn("coach", "coach-pass")
        OfflineSyncServiceTest.pullTeams()
        // Android installs Picasso's provider from its library manifest; Robolectric installs none.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun tearDown() {
        // Runs after each test, whether it passed or failed.
        MainApplicationTest.stopProgram()
    }

    /** As NewBaseLineActivity starts a WR baseline; player 101 is in one team, so no details page. */
    private fun start(scenario: ModeScenarioEnum, abnormal: List<AssessmentModesEnum> = emptyList(), sourceAsxId: Int = 0) {
        // Each abnormal mode becomes a result with normalResult false; the list is an ArrayList so
        // that it can be put as a Serializable.
        val modes = ArrayList(abnormal.map { m -> AssessmentModeResult().apply { modeName = m.name; normalResult = false } })
        // These extras use plain string keys, unlike the runner's named constants used by launch()
        // in the job tests' base.
        val intent = Intent(MainApplication.getContext(), AssessmentNewActivity1::class.java)
            .putExtra("AssessmentType", AssessmentType.SCAT5_BASELINE)
            .putExtra("ProtocolType", ProtocolType.WR_HIA_PROTOCOL)
            .putExtra("modeScenario", scenario)
            .putExtras(Bundle().apply { putSerializable("abnormalModes", modes as Serializable) })
            .putExtra("playerId", 101)
            .putExtra("playerName", "Ava Brooks")
            .putExtra("teamId", 1)
        // Every scenario but FULL names the assessment it reworks; the tests below expect 5001
        // back as sourceAsxId.
        if (scenario != ModeScenarioEnum.FULL) intent.putExtra("sourceAsxId", sourceAsxId)
        // setup() takes the activity through create, start and resume, and the idle then runs what
        // those steps posted.
        runner = Robolectric.buildActivity(AssessmentNewActivity1::class.java, intent).setup().get()
        idle()
    }

    /**
     * Runs the main looper's tasks that fall due within ms of simulated time, 600 ms by default.
     */
    private fun idle(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Both are looked up anew on each read, so they follow the runner's current state.
     */
    private val pager get() = runner.findViewById<ViewPager2>(R.id.viewPager)!!
    private val parts get() = pager.adapter as AsxPartPagerAdapter

    /** The page on screen, checked to be of the expected part. */
    private inline fun <reified T : AssessmentPart> on(): View {
        val part = parts.getItem(pager.currentItem)
        assertTrue("expected ${T::class.simpleName}, on ${part.javaClass.simpleName}", part is T)
        return part.requireView()
    }

    /** Taps a view the user can see and use, then lets the page react. */
    private fun View.press(id: Int) {
        // A missing view fails with its resource name rather than with a null pointer.
        val v = findViewById<View>(id) ?: throw AssertionError("no view ${resources.getResourceEntryName(id)}")
        // A hidden or disabled view fails the test, since a user could not tap it; press itself
        // does not idle, so the caller decides when posted work runs.
        assertTrue("${resources.getResourceEntryName(id)} not shown and enabled", v.isShown && v.isEnabled)
        v.performClick()
    }

    private fun View.tap(id: Int) {
        press(id)
        idle()
    }

    /**
     * Option ids repeat across two-option lines, so the option is looked up inside the given line;
     * yes picks affirmative and no picks negative.
     */
    private fun View.answer(lineId: Int, yes: Boolean = true) =
        findViewById<View>(lineId)!!.tap(if (yes) R.id.option_affirmative else R.id.option_negative)

    /**
     * Most parts are preceded by an instructions page that is passed with one continue.
     */
    private fun instructions() = on<AssessmentPartInstructionsFragment>().tap(R.id.tv_continue)

    /**
     * The ten word views in order; take(n) ticks the first n, so item n+1 stays 0.
     */
    private val words = listOf(R.id.tv_word1, R.id.tv_word2, R.id.tv_word3, R.id.tv_word4, R.id.tv_word5,
        R.id.tv_word6, R.id.tv_word7, R.id.tv_word8, R.id.tv_word9, R.id.tv_word10)

    /**
     * Month, date, day and year are answered yes and time no; the full test expects cogTime 0 from
     * that last answer.
     */
    private fun orientation() {
        instructions()
        on<AssessmentPartCognitiveOrientationFragment>().run {
            answer(R.id.orientation_question_current_month)
            answer(R.id.orientation_question_current_date)
            answer(R.id.orientation_question_current_day)
            answer(R.id.orientation_question_current_year)
            answer(R.id.orientation_question_current_time, yes = false)
            tap(R.id.tv_continue)
        }
    }

    /**
     * Questions 2 and 3 are answered yes and 4 no; the full test expects
     * neckExamLimbStrengthAndSensationNormal false, the redo and update tests
     * neckExamPainFreeAtRest true.
     */
    private fun neckExam() = on<AssessmentPartNeckExamFragment>().run {
        answer(R.id.assessment_neck_que_2)
        answer(R.id.assessment_neck_que_3)
        answer(R.id.assessment_neck_que_4, yes = false)
        tap(R.id.tv_continue)
    }

    /** Starts the 20 s stance timer, counts the errors, and continues once the count has run out. */
    private inline fun <reified T : AssessmentPart> stance(errors: Int) {
        instructions()
        on<T>().run {
            tap(R.id.tv_start_timer)
            // Each tap on tv_postive counts one error, so the calls with 1, 2 and 3 give the
            // stored double-leg, single-leg and tandem counts.
            repeat(errors) { tap(R.id.tv_postive) }
            // 21 s runs one second past the 20 s timer; press in the next tap fails if continue is
            // not enabled by then.
            idle(21_000)
            tap(R.id.tv_continue)
        }
    }

    private fun notes(text: String) = on<AssessmentPartNotesFragment>().run {
        // The notes page is the last page, and its tv_save saves the whole assessment.
        findViewById<EditText>(R.id.tv_notes)!!.setText(text)
        tap(R.id.tv_save)
    }

    /**
     * Finds the SCAT5 baseline of player 101 in the server copy; it is null until the save has
     * been uploaded.
     */
    private fun uploaded() = server.assessments().firstOrNull {
        it.get("playerID").asInt == 101 && it.get("assessmentTypeID").asString == AssessmentType.SCAT5_BASELINE.assessmentTypeId.toString()
    }

    @Test
    fun fullBaselineIsAnsweredSavedAndSummarised() {
        // FULL needs no sourceAsxId and shows no mode list, so the first page is the symptoms'
        // instructions.
        start(ModeScenarioEnum.FULL)

        instructions()
        on<AssessmentPartLongSymptomsFragment>().run {
            // 22 symptoms, one question at a time: headache 2, the rest none.
            repeat(22) { i -> tap(if (i == 0) R.id.tv_2 else R.id.tv_0) }
            tap(R.id.tv_continue)
        }

        instructions()
        on<AssessmentPartImmediateMemoryFragment>().run {
            for (recalled in listOf(4, 6, 8)) {
                tap(R.id.tv_continue)          // plays the ten words, one every 2.3 s
                // Ten words at one every 2.3 s take 23 s, so 30 s of simulated time plays them all
                // before any word is ticked.
                idle(30_000)
                // Trials recall 4, 6 and 8 words: trial 1 stores item 4 as 1 and item 5 as 0, and
                // trial 3 stores item 8 as 1.
                words.take(recalled).forEach { tap(it) }
                press(R.id.tv_continue)        // after trial 3 this starts the 5-minute recall wait
            }
        }
        // The recall wait re-posts itself with no delay until 5 minutes have passed on the clock.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5).plusSeconds(1))
        // With the clock past 5 minutes, the re-posted wait finds its time up on this idle and the
        // runner moves on.
        idle()

        orientation()

        instructions()
        on<AssessmentPartDigitsBackwardsFragment>().run {
            // Each answer on this one row records the next digit string: three pass and two fail,
            // so string 3 stores 1 and string 4 stores 0.
            repeat(3) { answer(R.id.digits_backwards_result) }
            answer(R.id.digits_backwards_result, yes = false)
            answer(R.id.digits_backwards_result, yes = false)
            tap(R.id.tv_continue)
        }

        instructions()
        on<AssessmentPartMonthsInReverseFragment>().run {
            // Tapping tv_jan is expected back as reverseMonthResult 1.
            tap(R.id.tv_jan)
            tap(R.id.tv_continue)
        }

        instructions()
        on<AssessmentPartBalanceTandemGaitFragment>().run {
            // A yes gives balanceGaitSucceeded true; this part and finger-to-nose continue through
            // container_bottom, not tv_continue.
            answer(R.id.tandem_gait_question)
            tap(R.id.container_bottom)
        }

        neckExam()

        instructions()
        on<AssessmentPartFingerToNoseFragment>().run {
            answer(R.id.nose_test_which_arm)
            answer(R.id.nose_test_task_completed)
            tap(R.id.container_bottom)
        }

        // Double-leg, single-leg and tandem stances run in that order, with 1, 2 and 3 errors.
        stance<AssessmentPartBalanceStanceDoubleLegFragment>(1)
        stance<AssessmentPartBalanceStanceSingleLegFragment>(2)
        stance<AssessmentPartBalanceStanceTandemFragment>(3)

        // Like the neck exam, the neurological screen has no instructions page before it.
        on<AssessmentPartNeurologicalFragment>().run {
            answer(R.id.neurological_screen_cervical_spine)
            answer(R.id.neurological_screen_read_aloud)
            answer(R.id.neurological_screen_without_double_vision)
            tap(R.id.tv_continue)
        }

        instructions()
        on<AssessmentPartDelayedRecallFragment>().run {
            // Five of the ten words are recalled, so delayedRecall5 is 1 and delayedRecall6 is 0.
            words.take(5).forEach { tap(it) }
            tap(R.id.tv_continue)
        }

        notes("Baseline before the season")

        TestWait.until("SCAT5 baseline uploaded") { uploaded() != null }
        val stored = uploaded()!!
        assertEquals(2, stored.get("symptomHeadache").asInt)
        assertEquals(0, stored.get("symptomNervousAnxious").asInt)
        assertEquals(1, stored.get("wordsTrial1Item4").asInt)
        assertEquals(0, stored.get("wordsTrial1Item5").asInt)
        assertEquals(1, stored.get("wordsTrial3Item8").asInt)
        assertEquals(0, stored.get("cogTime").asInt)
        assertEquals(1, stored.get("number3Result").asInt)
        assertEquals(0, stored.get("number4Result").asInt)
        assertEquals(1, stored.get("reverseMonthResult").asInt)
        assertEquals(true, stored.get("balanceGaitSucceeded").asBoolean)
        assertEquals(false, stored.get("neckExamLimbStrengthAndSensationNormal").asBoolean)
        assertEquals(1, stored.get("noseTestResult").asInt)
        assertEquals(1, stored.get("balanceDoubleLegErrors").asInt)
        assertEquals(2, stored.get("balanceSingleLegErrors").asInt)
        assertEquals(3, stored.get("balanceTandemErrors").asInt)
        assertEquals(true, stored.get("neuroPatientCanReadAloudAndFollowInstructions").asBoolean)
        assertEquals(1, stored.get("delayedRecall5").asInt)
        assertEquals(0, stored.get("delayedRecall6").asInt)
        assertEquals("Baseline before the season", stored.get("generalNotes").asString)
        // A FULL baseline records every mode in modesUsed, in declaration order.
        assertEquals(AssessmentModesEnum.values().joinToString(",") { it.name }, stored.get("modesUsed").asString)

        // After saving, the runner shows the summary with its Reference tab.
        idle(1_000)
        // Exactly one SummaryFragment must be attached after the save; single() fails otherwise.
        val summary = runner.supportFragmentManager.fragments.filterIsInstance<SummaryFragment>().single().requireView()
        summary.tap(R.id.tv_summary_reference)
        val reference = summary.findViewById<RecyclerView>(R.id.recyclerview_reference)!!
        assertTrue("reference list shown", reference.isShown)
        // The reference list holds one row per pager part.
        assertEquals(parts.itemCount, reference.adapter!!.itemCount)
        // Symptoms at baseline are judged against the normative limit of none: headache 2 is not normal.
        val symptomsRow = reference.findViewHolderForAdapterPosition(1)!!.itemView
        // Option NO marks the row as outside the normative limit.
        assertEquals(TwoOptionQuestionLine.Option.NO,
            symptomsRow.findViewById<TwoOptionQuestionLine>(R.id.summary_reference_options)!!.value())
    }

    @Test
    fun redoRunsOnlyTheChosenModes() {
        // Two modes are marked abnormal, and 5001 names the assessment being redone.
        start(ModeScenarioEnum.REDO, listOf(AssessmentModesEnum.COGNITIVE_ORIENTATION, AssessmentModesEnum.NECK_EXAM), sourceAsxId = 5001)

        on<AssessmentPartWRBaselineModeListFragment>().run {
            val list = findViewById<ViewGroup>(R.id.assessment_modes_options)!!
            // The list's children follow the enum's order, so a mode's ordinal indexes its
            // checkbox; only the abnormal modes come ticked.
            val ticked = AssessmentModesEnum.values().filter { (list.getChildAt(it.ordinal) as CompoundButton).isChecked }
            assertEquals(listOf(AssessmentModesEnum.COGNITIVE_ORIENTATION, AssessmentModesEnum.NECK_EXAM), ticked)
            tap(R.id.tv_save)
        }
        // Only the mode list, one instructions page, the two chosen parts and the notes stay
        // enabled; the neck exam brings no instructions page of its own.
        val enabled = parts.getFragmentList().filter { it.isEnabled }.map { it.javaClass.simpleName }
        assertEquals(listOf("AssessmentPartWRBaselineModeListFragment", "AssessmentPartInstructionsFragment",
            "AssessmentPartCognitiveOrientationFragment", "AssessmentPartNeckExamFragment", "AssessmentPartNotesFragment"), enabled)

        orientation()
        neckExam()
        notes("Redo of two modules")

        TestWait.until("SCAT5 redo uploaded") { uploaded() != null }
        val stored = uploaded()!!
        // modes keeps the full list while modesUsed holds only the chosen modes, compared as a set
        // because their order is not asserted.
        assertEquals(AssessmentModesEnum.values().joinToString(",") { it.name }, stored.get("modes").asString)
        assertEquals(setOf("COGNITIVE_ORIENTATION", "NECK_EXAM"), stored.get("modesUsed").asString.split(",").toSet())
        assertEquals(5001, stored.get("sourceAsxId").asInt)
        assertEquals("REDO", stored.get("modeScenario").asString)
        // The month answered yes is stored as cogMonth 1.
        assertEquals(1, stored.get("cogMonth").asInt)
        assertEquals(true, stored.get("neckExamPainFreeAtRest").asBoolean)
    }

    @Test
    fun updateAlwaysRedoesTheSymptomsWithTheChosenModes() {
        // Only the neck exam is marked abnormal.
        start(ModeScenarioEnum.UPDATE, listOf(AssessmentModesEnum.NECK_EXAM), sourceAsxId = 5001)

        on<AssessmentPartWRBaselineModeListFragment>().run {
            // An update always redoes the symptoms, with the abnormal modes ticked beside them.
            val list = findViewById<ViewGroup>(R.id.assessment_modes_options)!!
            val ticked = AssessmentModesEnum.values().filter { (list.getChildAt(it.ordinal) as CompoundButton).isChecked }
            assertEquals(listOf(AssessmentModesEnum.LONG_SYMPTOMS, AssessmentModesEnum.NECK_EXAM), ticked)
            tap(R.id.tv_save)
        }
        // The enabled parts match the redo case, with long symptoms in place of orientation.
        val enabled = parts.getFragmentList().filter { it.isEnabled }.map { it.javaClass.simpleName }
        assertEquals(listOf("AssessmentPartWRBaselineModeListFragment", "AssessmentPartInstructionsFragment",
            "AssessmentPartLongSymptomsFragment", "AssessmentPartNeckExamFragment", "AssessmentPartNotesFragment"), enabled)

        instructions()
        on<AssessmentPartLongSymptomsFragment>().run {
            // Only the second symptom is rated 3, so pressure in head is 3 and headache is 0.
            repeat(22) { i -> tap(if (i == 1) R.id.tv_3 else R.id.tv_0) }
            tap(R.id.tv_continue)
        }
        neckExam()
        notes("Symptoms and neck updated")

        TestWait.until("SCAT5 update uploaded") { uploaded() != null }
        val stored = uploaded()!!
        // modesUsed lists only the two ticked modes, while the scenario and source come back from
        // the intent extras.
        assertEquals(setOf("LONG_SYMPTOMS", "NECK_EXAM"), stored.get("modesUsed").asString.split(",").toSet())
        assertEquals(5001, stored.get("sourceAsxId").asInt)
        assertEquals("UPDATE", stored.get("modeScenario").asString)
        assertEquals(0, stored.get("symptomHeadache").asInt)
        assertEquals(3, stored.get("symptomPressureInHead").asInt)
        assertEquals(true, stored.get("neckExamPainFreeAtRest").asBoolean)
        assertEquals("Symptoms and neck updated", stored.get("generalNotes").asString)
    }
}
