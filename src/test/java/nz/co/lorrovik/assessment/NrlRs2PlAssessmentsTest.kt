/*
 * Drives whole assessments page by page through the runner from AssessmentRunnerTestBase, then
 * checks the fields of the uploaded record. Small helpers act on the page shown now: answer clicks
 * a yes/no line, tick clicks a radio option by ordinal, type sets text, and idle runs the main
 * looper for a set time. Section helpers such as symptoms, memory and stances each check which
 * part is showing, answer it in a fixed way and continue. Because those answers are fixed,
 * assertScat can expect the same values on every path that runs all of them. Tests poll for the
 * upload, and some then follow a reminder dialog to the next assessment.
 */
package nz.co.lorrovik.assessment

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.compose.ui.test.ExperimentalTestApi
import com.squareup.picasso.PicassoProvider
import nz.co.lorrovik.MainApplication
import nz.co.lorrovik.TestWait
import nz.co.lorrovik.activities.PlayerInfoActivity
import nz.co.lorrovik.app.R
import nz.co.lorrovik.assessment.part.AssessmentPart
import nz.co.lorrovik.assessment.part.AssessmentPartAFLInvestigationFragment
import nz.co.lorrovik.assessment.part.AssessmentPartBalanceStanceDoubleLegFragment
import nz.co.lorrovik.assessment.part.AssessmentPartBalanceStanceSingleLegFragment
import nz.co.lorrovik.assessment.part.AssessmentPartBalanceStanceTandemFragment
import nz.co.lorrovik.assessment.part.AssessmentPartBalanceTandemGaitFragment
import nz.co.lorrovik.assessment.part.AssessmentPartChildSymptomsFragment
import nz.co.lorrovik.assessment.part.AssessmentPartChildSymptomsOverallResultsAndCommentFragment
import nz.co.lorrovik.assessment.part.AssessmentPartCognitiveOrientationFragment
import nz.co.lorrovik.assessment.part.AssessmentPartDecisionMadeByFragment
import nz.co.lorrovik.assessment.part.AssessmentPartDelayedRecallFragment
import nz.co.lorrovik.assessment.part.AssessmentPartDetailFragment
import nz.co.lorrovik.assessment.part.AssessmentPartDigitsBackwardsFragment
import nz.co.lorrovik.assessment.part.AssessmentPartFingerToNoseFragment
import nz.co.lorrovik.assessment.part.AssessmentPartImmediateMemoryFragment
import nz.co.lorrovik.assessment.part.AssessmentPartIncidentDetailFragment
import nz.co.lorrovik.assessment.part.AssessmentPartIndependentDoctorInitiated
import nz.co.lorrovik.assessment.part.AssessmentPartInstructionsFragment
import nz.co.lorrovik.assessment.part.AssessmentPartLongSymptomsFragment
import nz.co.lorrovik.assessment.part.AssessmentPartMatchHIAGCSFragment
import nz.co.lorrovik.assessment.part.AssessmentPartMonthsInReverseFragment
import nz.co.lorrovik.assessment.part.AssessmentPartNeckExamFragment
import nz.co.lorrovik.assessment.part.AssessmentPartNeurologicalFragment
import nz.co.lorrovik.assessment.part.AssessmentPartNotesFragment
import nz.co.lorrovik.assessment.part.AssessmentPartNrlHiaDiagnosisFragment
import nz.co.lorrovik.assessment.part.AssessmentPartOutcomeFragment
import nz.co.lorrovik.assessment.part.AssessmentPartPLDiagnosisScreenFragment
import nz.co.lorrovik.assessment.part.AssessmentPartPLReasonForRemovalFragment
import nz.co.lorrovik.assessment.part.AssessmentPartStructuralHeadOrNeckInjuryFragment
import nz.co.lorrovik.assessment.part.AssessmentPartSymptomsNotesFragment
import nz.co.lorrovik.datasource.json.ProtocolType
import nz.co.lorrovik.datasource.offline.OfflineSyncService
import nz.co.lorrovik.enums.AssessmentType
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowSystemClock

/** Runs the NRL, Rugby Smart and Premier League SCAT assessments in the runner, answers every page and saves. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class NrlRs2PlAssessmentsTest : AssessmentRunnerTestBase() {

    @Before
    fun picasso() {
        // Android installs Picasso's provider from its library manifest; Robolectric installs none.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /**
     * Moves the paused main looper on by ms and runs whatever falls due. The default of 600 ms
     * covers the 400 ms delay before a child symptom question moves on.
     */
    private fun idle(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Ids are looked up only inside the current part's view, so the same id on another pager page
     * is never matched. The !! fails the test at once if the page lacks the id.
     */
    private fun view(id: Int): View = currentPart().requireView().findViewById(id)!!

    /** Checks the page shown now is of the expected part. */
    private inline fun <reified T : AssessmentPart> on() =
        assertTrue("expected ${T::class.simpleName}, on ${currentPart().javaClass.simpleName}", currentPart() is T)

    private fun answer(lineId: Int, yes: Boolean = true) {
        // The option is looked up inside the given line, so several lines on one page can share
        // the option ids without clashing.
        view(lineId).findViewById<View>(if (yes) R.id.option_affirmative else R.id.option_negative)!!.performClick()
        idle()
    }

    /** Ticks the option at [ordinal] of an enum option group. */
    private fun tick(group: RadioGroup, ordinal: Int) {
        // An option group may open with children that are not buttons, so the ordinal counts from
        // the first CompoundButton. For example, with one leading child, ordinal 2 clicks child 3.
        // first throws if the group has no button at all.
        val first = (0 until group.childCount).first { group.getChildAt(it) is CompoundButton }
        group.getChildAt(first + ordinal).performClick()
        idle()
    }

    private fun tick(groupId: Int, ordinal: Int) = tick(view(groupId) as RadioGroup, ordinal)

    private fun type(id: Int, text: String) {
        (view(id) as TextView).text = text
    }

    /**
     * Polls until a record of this type for the player has been uploaded, then reads it once more
     * to return it. playerId defaults to 101, the player the other launches use.
     */
    private fun awaitUpload(type: AssessmentType, playerId: Int = 101) = run {
        TestWait.until("$type uploaded") { uploaded(type, playerId) != null }
        uploaded(type, playerId)!!
    }

    /** Waits for an upload, asking for a push each time as the sync timer would. */
    private fun awaitSynced(type: AssessmentType, playerId: Int) = run {
        TestWait.until("$type uploaded") {
            // A PUSH_ALL is asked for on every poll, so a record left behind by a push that was
            // already running is sent on a later round.
            MainApplication.startSync(OfflineSyncService.Command.PUSH_ALL)
            uploaded(type, playerId) != null
        }
        uploaded(type, playerId)!!
    }

    /**
     * The ten word targets, in order. memory and recall click the first few of these, and the
     * count clicked decides which stored items are 1.
     */
    private val words = listOf(R.id.tv_word1, R.id.tv_word2, R.id.tv_word3, R.id.tv_word4, R.id.tv_word5,
        R.id.tv_word6, R.id.tv_word7, R.id.tv_word8, R.id.tv_word9, R.id.tv_word10)

    private fun details() {
        // The details page needs no answers here and is only checked and passed.
        on<AssessmentPartDetailFragment>()
        click(R.id.tv_continue)
    }

    private fun instructions() {
        on<AssessmentPartInstructionsFragment>()
        click(R.id.tv_continue)
    }

    /** 22 symptoms, one question at a time: headache 2, the rest none. */
    private fun symptoms() {
        instructions()
        on<AssessmentPartLongSymptomsFragment>()
        // The click on each question answers it and moves on: 22 clicks, the first 2 and the other
        // 21 0. assertScat reads these back as symptomHeadache 2 and symptomNervousAnxious 0.
        repeat(22) { i -> click(if (i == 0) R.id.tv_2 else R.id.tv_0) }
        click(R.id.tv_continue)
    }

    private fun orientation() {
        instructions()
        on<AssessmentPartCognitiveOrientationFragment>()
        answer(R.id.orientation_question_current_month)
        answer(R.id.orientation_question_current_date)
        answer(R.id.orientation_question_current_day)
        answer(R.id.orientation_question_current_year)
        // Month, date, day and year are answered yes and time is answered no, so assertScat
        // expects cogMonth 1 and cogTime 0.
        answer(R.id.orientation_question_current_time, yes = false)
        click(R.id.tv_continue)
    }

    /** Three trials of the ten words (4, 6 and 8 recalled), then the 5-minute wait for the delayed recall. */
    private fun memory() {
        instructions()
        on<AssessmentPartImmediateMemoryFragment>()
        for (recalled in listOf(4, 6, 8)) {
            click(R.id.tv_continue)          // plays the ten words, one every 2.3 s
            // 30 s of looper time covers the ten words at 2.3 s each, which takes 23 s, before any
            // word is clicked.
            idle(30_000)
            // Trials recall 4, 6 and 8 words. Trial 1 therefore stores item 4 as 1 and item 5 as
            // 0, and trial 3 stores item 8 as 1.
            words.take(recalled).forEach { click(it) }
            // performClick is called directly and the looper is not run here; the clock is moved
            // first, so the self-reposting wait can finish when the looper next runs.
            view(R.id.tv_continue).performClick()   // after trial 3 this starts the 5-minute recall wait
        }
        // The recall wait re-posts itself with no delay until 5 minutes have passed on the clock.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5).plusSeconds(1))
        // With the clock now past 5 minutes, running the looper lets the wait stop re-posting and
        // hand over to the next page.
        idle()
    }

    private fun digits() {
        instructions()
        on<AssessmentPartDigitsBackwardsFragment>()
        // The same line is answered three times yes and then twice no, which assertScat reads as
        // number3Result 1 and number4Result 0.
        repeat(3) { answer(R.id.digits_backwards_result) }
        answer(R.id.digits_backwards_result, yes = false)
        answer(R.id.digits_backwards_result, yes = false)
        click(R.id.tv_continue)
    }

    private fun months() {
        on<AssessmentPartMonthsInReverseFragment>()
        // The answer given is tv_jan, and assertScat expects reverseMonthResult 1 for it.
        click(R.id.tv_jan)
        click(R.id.tv_continue)
    }

    private fun neck() {
        on<AssessmentPartNeckExamFragment>()
        answer(R.id.assessment_neck_que_2)
        answer(R.id.assessment_neck_que_3)
        // This is the only no on the neck page, and assertScat expects
        // neckExamLimbStrengthAndSensationNormal to be false.
        answer(R.id.assessment_neck_que_4, yes = false)
        click(R.id.tv_continue)
    }

    private fun tandemGait() {
        instructions()
        on<AssessmentPartBalanceTandemGaitFragment>()
        answer(R.id.tandem_gait_question)
        // The tandem gait page continues through container_bottom instead of tv_continue.
        click(R.id.container_bottom)
    }

    /** Starts the 20 s stance timer, counts the errors, and continues once the count has run out. */
    private inline fun <reified T : AssessmentPart> stance(errors: Int) {
        instructions()
        on<T>()
        click(R.id.tv_start_timer)
        repeat(errors) { click(R.id.tv_postive) }
        // 21 s outlasts the 20 s count by one second, so the stance page is ready to continue by
        // the time continue is clicked.
        idle(21_000)
        click(R.id.tv_continue)
    }

    private fun stances() {
        // The error counts 1, 2 and 3 differ from one another, so assertScat can tell the double
        // leg, single leg and tandem results apart.
        stance<AssessmentPartBalanceStanceDoubleLegFragment>(1)
        stance<AssessmentPartBalanceStanceSingleLegFragment>(2)
        stance<AssessmentPartBalanceStanceTandemFragment>(3)
    }

    private fun coordination() {
        instructions()
        on<AssessmentPartFingerToNoseFragment>()
        answer(R.id.nose_test_which_arm)
        answer(R.id.nose_test_task_completed)
        // As with tandem gait, this page continues through container_bottom.
        click(R.id.container_bottom)
    }

    private fun neurological() {
        on<AssessmentPartNeurologicalFragment>()
        answer(R.id.neurological_screen_cervical_spine)
        answer(R.id.neurological_screen_read_aloud)
        answer(R.id.neurological_screen_without_double_vision)
        click(R.id.tv_continue)
    }

    private fun recall() {
        instructions()
        on<AssessmentPartDelayedRecallFragment>()
        // The first five words are recalled, so delayedRecall5 is 1 and delayedRecall6 is 0.
        words.take(5).forEach { click(it) }
        click(R.id.tv_continue)
    }

    private fun notes(text: String) {
        on<AssessmentPartNotesFragment>()
        type(R.id.tv_notes, text)
        // Each notes page that is saved adds its text to generalNotes. The PL follow-up saves two
        // notes pages, and the two texts are stored joined by a comma.
        click(R.id.tv_save)
    }

    /** The SCAT fields every full path writes, as the helpers above answer them. */
    private fun assertScat(stored: com.google.gson.JsonObject) {
        assertEquals(2, stored.get("symptomHeadache").asInt)
        assertEquals(0, stored.get("symptomNervousAnxious").asInt)
        assertEquals(1, stored.get("cogMonth").asInt)
        assertEquals(0, stored.get("cogTime").asInt)
        assertEquals(1, stored.get("wordsTrial1Item4").asInt)
        assertEquals(0, stored.get("wordsTrial1Item5").asInt)
        assertEquals(1, stored.get("wordsTrial3Item8").asInt)
        assertEquals(1, stored.get("number3Result").asInt)
        assertEquals(0, stored.get("number4Result").asInt)
        assertEquals(1, stored.get("reverseMonthResult").asInt)
        assertEquals(false, stored.get("neckExamLimbStrengthAndSensationNormal").asBoolean)
        assertEquals(1, stored.get("balanceDoubleLegErrors").asInt)
        assertEquals(2, stored.get("balanceSingleLegErrors").asInt)
        assertEquals(3, stored.get("balanceTandemErrors").asInt)
        assertEquals(1, stored.get("noseTestResult").asInt)
        assertEquals(1, stored.get("delayedRecall5").asInt)
        assertEquals(0, stored.get("delayedRecall6").asInt)
    }

    @Test
    fun nrlBaselineIsAnsweredAndSaved() {
        // Player 101 is in one team, so a baseline has no details page.
        runAssessment(launch(AssessmentType.NRL_BASELINE, ProtocolType.NRL_PROTOCOL)) {
            symptoms()
            orientation()
            memory()
            digits()
            months()
            neck()
            stances()
            coordination()
            recall()
            notes("Preseason baseline")
        }
        val stored = awaitUpload(AssessmentType.NRL_BASELINE)
        assertScat(stored)
        assertEquals("Preseason baseline", stored.get("generalNotes").asString)
    }

    @Test
    fun nrlHiaEndsWithItsDiagnosis() {
        runAssessment(launch(AssessmentType.NRL_HIA, ProtocolType.NRL_PROTOCOL)) {
            details()
            symptoms()
            orientation()
            memory()
            digits()
            months()
            neck()
            stances()
            coordination()
            recall()
            on<AssessmentPartNrlHiaDiagnosisFragment>()
            // The option is picked by the enum constant's ordinal, and the stored field holds that
            // constant's name.
            tick(R.id.diagnosis_radios, AssessmentPartNrlHiaDiagnosisFragment.NrlHiaDiagnosisEnum.DIAGNOSED_AT_FOLLOW_UP.ordinal)
            click(R.id.tv_save)
            notes("Seen at follow-up")
        }
        // The upload is read only after runAssessment returns, once every page in the block has
        // been answered and saved.
        val stored = awaitUpload(AssessmentType.NRL_HIA)
        assertScat(stored)
        assertEquals("DIAGNOSED_AT_FOLLOW_UP", stored.get("nrlHiaDiagnosis").asString)
        assertEquals("Seen at follow-up", stored.get("generalNotes").asString)
    }

    @Test
    fun nrlMatchHiaJumpsToTheEndOnAStructuralInjury() {
        runAssessment(launch(AssessmentType.NRL_MATCH_HIA, ProtocolType.NRL_PROTOCOL)) {
            on<AssessmentPartDetailFragment>()
            // tv_q2 is the choice made on the details page before continuing to the GCS page.
            click(R.id.tv_q2)
            click(R.id.tv_continue)

            on<AssessmentPartMatchHIAGCSFragment>()
            // Picked as a user picks from each list: eye to speech, verbal confused, motor obeys.
            (view(R.id.gcs_eye_response_spinner) as Spinner).setSelection(AssessmentPartMatchHIAGCSFragment.EyeResponse.TO_SPEECH.ordinal)
            idle()
            (view(R.id.gcs_verbal_response_spinner) as Spinner).setSelection(AssessmentPartMatchHIAGCSFragment.VerbalResponse.CONFUSED.ordinal)
            idle()
            (view(R.id.gcs_motor_response_spinner) as Spinner).setSelection(AssessmentPartMatchHIAGCSFragment.MotorResponse.OBEYS_COMMANDS.ordinal)
            idle()
            click(R.id.tv_save)

            on<AssessmentPartStructuralHeadOrNeckInjuryFragment>()
            // A yes on the structural injury line opens a dialog, whose message must match the
            // jump-to-outcome string.
            answer(R.id.two_option_yes_no, yes = true)
            val jump = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            assertEquals(runner!!.getString(R.string.nrl_assessment_structural_head_neck_injury_jump_to_outcome_question),
                shadowOf(jump).message.toString())
            // Running the looper after the positive button moves the pager past the skipped pages.
            jump.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()

            // Every SCAT and removal page is skipped: the next page is the independent doctor's.
            on<AssessmentPartIndependentDoctorInitiated>()
            // Skipped pages stay in the adapter but are marked not enabled. The test lists the
            // disabled pages by class name and checks that the SCAT and removal pages are among
            // them.
            val skipped = (pager().adapter as AsxPartPagerAdapter).getFragmentList().filter { !it.isEnabled }.map { it.javaClass.simpleName }
            assertTrue(skipped.containsAll(listOf("AssessmentPartMaddocksFragment", "AssessmentPartLongSymptomsFragment",
                "AssessmentPartDelayedRecallFragment", "AssessmentPartRemovalFromPlayReasonFragment")))
            answer(R.id.independent_doctor_initiated_options, yes = true)
            // Option 2 of the detail group is expected back as INCIDENT_NOT_SEEN_BY_CLUB, and the
            // typed note is expected in the Other detail field.
            tick(R.id.independent_doctor_initiated_detail_check_box, 2)
            type(R.id.tv_notes, "Flagged from the stand")
            click(R.id.tv_save)

            on<AssessmentPartOutcomeFragment>()
            // The outcome is picked by ordinal, and the record stores the number 4 for
            // OUTCOME_SERIOUS_HEAD_NECK_INJURY.
            tick(R.id.outcome_radios, AssessmentPartOutcomeFragment.OutcomeEnum.OUTCOME_SERIOUS_HEAD_NECK_INJURY.ordinal)
            click(R.id.tv_save)

            on<AssessmentPartDecisionMadeByFragment>()
            // the video answer, given last, completes the part
            tick(R.id.decision_made_by_check_box, AssessmentPartDecisionMadeByFragment.DecisionMadeByEnum.COMBINATION_CLINICAL_AND_VIDEO.ordinal)
            answer(R.id.video_reviewed_or_not_options, yes = true)
            click(R.id.tv_save)

            // The incident pages: game event, collision, contact and technique, each a choice.
            on<AssessmentPartIncidentDetailFragment>()
            // Each incident choice is a child RadioGroupFromEnumFragment. Keying them by the
            // simple name of the enum class in their arguments finds each group whatever its order
            // among the child fragments.
            val groups = currentPart().childFragmentManager.fragments.filterIsInstance<RadioGroupFromEnumFragment>()
                .associate { (it.requireArguments().getSerializable(RadioGroupFromEnumFragment.KEY_ENUM_CLAZZ) as Class<*>).simpleName to it.item }
            tick(groups.getValue("GameEventNRL"), 1)      // BEING_TACKLED, id 2
            tick(groups.getValue("Collision"), 2)         // GROUND, id 3
            tick(groups.getValue("Contact"), 5)           // HEAD_GROUND, id 6
            tick(groups.getValue("Technique"), 1)         // INCORRECT_POSITION, id 2
            click(R.id.tv_continue)

            notes("Neck injury, removed")
        }
        val stored = awaitUpload(AssessmentType.NRL_MATCH_HIA)
        // The GCS fields are expected as 2, 2 and 1, which differ from the spinner positions the
        // selections used.
        assertEquals(2, stored.get("gcsEyeResponse").asInt)
        assertEquals(2, stored.get("gcsVerbalResponse").asInt)
        assertEquals(1, stored.get("gcsMotorResponse").asInt)
        assertEquals(1, stored.get("structuralHeadOrNeckInjuryPresent").asInt)
        assertEquals(true, stored.get("nrlIndependentDoctorInitiated").asBoolean)
        assertEquals("INCIDENT_NOT_SEEN_BY_CLUB", stored.get("nrlIndependentDoctorInitiatedDetail").asString)
        assertEquals("Flagged from the stand", stored.get("nrlIndependentDoctorInitiatedDetailOther").asString)
        assertEquals(4, stored.get("nrlOutcome").asInt)
        assertEquals(1, stored.get("videoReviewPerformed").asInt)
        assertEquals(3, stored.get("nrlDecision").asInt)
        assertEquals(2, stored.get("gameEventID").asInt)
        assertEquals(3, stored.get("collisionID").asInt)
        assertEquals(6, stored.get("contactID").asInt)
        assertEquals(2, stored.get("playerTechniqueID").asInt)
        assertEquals("Neck injury, removed", stored.get("generalNotes").asString)
    }

    @Test
    fun childSymptomAnsweredAsTheScreenClosesMovesOnNoFurther() {
        // Player 105 in team 2 is launched into the RS2 protocol so that the child symptoms page
        // is part of the runner.
        runAssessment(launch(AssessmentType.RS2_BASELINE, ProtocolType.RS2, playerId = 105, teamId = 2)) {
            val parts = (pager().adapter as AsxPartPagerAdapter).getFragmentList()
            // Jumps straight to the child symptoms page without smooth scrolling, passing over the
            // pages before it.
            pager().setCurrentItem(parts.indexOfFirst { it is AssessmentPartChildSymptomsFragment }, false)
            idle()
            view(R.id.tv_2).performClick()  // the next question follows 400 ms later
            // The activity is recreated before the delayed move to the next question has run, and
            // the test passes if the idle that follows does not throw.
            runner!!.recreate()
            idle()
        }
    }

    @Test
    fun rs2BaselineOpensThePlayerAndIsSaved() {
        // Player 105 is in the Rugby Smart team only, so a baseline has no details page.
        runAssessment(launch(AssessmentType.RS2_BASELINE, ProtocolType.RS2, playerId = 105, teamId = 2)) {
            // Launching this baseline first starts PlayerInfoActivity for the player, with the
            // baseline flag and the protocol. This is checked before any page is answered.
            val playerInfo = shadowOf(runner).nextStartedActivity
            assertEquals(PlayerInfoActivity::class.java.name, playerInfo.component!!.className)
            assertEquals(105, playerInfo.getIntExtra("playerId", 0))
            assertEquals(true, playerInfo.getBooleanExtra("isFromRS2Baseline", false))
            assertEquals(ProtocolType.RS2, playerInfo.getSerializableExtra("ProtocolType"))

            memory()

            instructions()
            on<AssessmentPartChildSymptomsFragment>()
            // 25 symptoms, each answer moves on by itself: headache 2, the rest none.
            repeat(25) { i -> click(if (i == 0) R.id.tv_2 else R.id.tv_0) }
            // The child symptoms page continues through continue_container.
            click(R.id.continue_container)

            on<AssessmentPartChildSymptomsOverallResultsAndCommentFragment>()
            click(R.id.tv_overall_seven)
            click(R.id.tv_save)

            on<AssessmentPartSymptomsNotesFragment>()
            type(R.id.tv_notes, "Mild headache after school")
            click(R.id.tv_continue)

            digits()
            instructions()
            months()
            tandemGait()
            recall()
            notes("Season start")
        }
        val stored = awaitUpload(AssessmentType.RS2_BASELINE, playerId = 105)
        assertEquals(2, stored.get("childSympSelfHeadaches").asInt)
        assertEquals(0, stored.get("childSympSelfSensitivityToLight").asInt)
        assertEquals(7, stored.get("childSympSelfFeelingRating").asInt)
        // The text typed on the symptom notes page is stored in ifTheInjuredNotExplanation_1, not
        // in generalNotes.
        assertEquals("Mild headache after school", stored.get("ifTheInjuredNotExplanation_1").asString)
        // memory recalled six words in trial 2, so item 6 is 1.
        assertEquals(1, stored.get("wordsTrial2Item6").asInt)
        assertEquals(1, stored.get("number3Result").asInt)
        assertEquals(1, stored.get("reverseMonthResult").asInt)
        // tandemGait answered its question yes, and this is stored as balanceGaitSucceeded true.
        assertEquals(true, stored.get("balanceGaitSucceeded").asBoolean)
        assertEquals(1, stored.get("delayedRecall5").asInt)
        assertEquals("Season start", stored.get("generalNotes").asString)
    }

    @Test
    fun plInjuryScatRecordsTheRemovalAndOffersTheFullScat6() {
        runAssessment(launch(AssessmentType.PL_INJURY_SCAT, ProtocolType.PL_PROTOCOL)) {
            details()
            on<AssessmentPartPLReasonForRemovalFragment>()
            // The match minute is typed as text and is expected back as the number 57.
            type(R.id.premier_league_reasons_for_removal_match_minute_input, "57")
            answer(R.id.pl_reasons_for_removal_signs_of_concussive_injury, yes = true)
            // Two options ticked in the same group are stored together as one comma-separated
            // string.
            tick(R.id.premier_league_reasons_for_removal, 0)      // VIDEO_EVIDENCE
            tick(R.id.premier_league_reasons_for_removal, 2)      // PLAYER_SYMPTOMS
            tick(R.id.pl_type_of_substitution, AssessmentPartPLReasonForRemovalFragment.TypeOfSubstitution.ADDITIONAL_PERMANENT_CONCUSSION_SUBSTITUTION.ordinal)
            tick(R.id.pl_substitution_used, AssessmentPartPLReasonForRemovalFragment.SubstitutionUsed.POST_INJURY.ordinal)
            click(R.id.tv_continue)
            notes("Off at 57")
        }
        val stored = awaitUpload(AssessmentType.PL_INJURY_SCAT)
        assertEquals(57, stored.get("plHimaMatchMinute").asInt)
        assertEquals(true, stored.get("plHimaSignsOfConcussiveInjury").asBoolean)
        assertEquals("VIDEO_EVIDENCE,PLAYER_SYMPTOMS", stored.get("premierLeagueReasonsForRemoval").asString)
        assertEquals("ADDITIONAL_PERMANENT_CONCUSSION_SUBSTITUTION", stored.get("plHimaSubstitutionCategory").asString)
        assertEquals("POST_INJURY", stored.get("plHimaSubstitutionUsed").asString)
        assertEquals(true, stored.get("premierLeagueReasonsForRemovalFullScatCompleted").asBoolean)
        assertEquals("Off at 57", stored.get("generalNotes").asString)

        // The runner stays open with the reminder; OK starts the full SCAT6 under the uuid the removal page made.
        val reminder = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        reminder.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Running the looper lets the dialog's click start the SCAT6_FULL runner before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val scat6 = shadowOf(runner).nextStartedActivity
        assertEquals(AssessmentNewActivity1::class.java.name, scat6.component!!.className)
        assertEquals(AssessmentType.SCAT6_FULL, scat6.getSerializableExtra("AssessmentType"))
        assertEquals(ProtocolType.PL_PROTOCOL, scat6.getSerializableExtra("ProtocolType"))
        assertEquals(101, scat6.getIntExtra(AssessmentNewActivity1.INSTANCE_EXTRA_PLAYER_ID, 0))
        assertEquals(stored.get("uuid").asString, scat6.getStringExtra(AssessmentNewActivity1.INSTANCE_EXTRA_LINKED_ASSESSMENT_UUID_ID))
        // The provided uuid extra is expected to equal the linkedAssessmentUuids value of the
        // stored record.
        assertEquals(stored.get("linkedAssessmentUuids").asString, scat6.getStringExtra(AssessmentNewActivity1.INSTANCE_EXTRA_PROVIDED_ASSESSMENT_UUID_ID))
        // The current runner finishes once the SCAT6_FULL runner has been started.
        assertTrue(runner!!.isFinishing)
    }

    @Test
    fun plFollowUpClosesTheCaseAndMovesTheRtpStageOn() {
        // Player 102 is out of play at RTP stage 2.
        runAssessment(launch(AssessmentType.PL_FOLLOW_UP_SCAT, ProtocolType.PL_PROTOCOL, playerId = 102)) {
            details()
            symptoms()
            notes("No new symptoms")
            orientation()
            memory()
            digits()
            months()
            neck()
            tandemGait()
            stances()
            coordination()
            neurological()
            recall()
            on<AssessmentPartAFLInvestigationFragment>()
            answer(R.id.afl_cogsport_completed_or_not, yes = true)
            answer(R.id.afl_investigation_cogsport_return_to_baseline_or_within_normative_limits_or_not, yes = true)
            tick(R.id.afl_other_investigation_options, 0)        // NONE
            click(R.id.tv_continue)
            on<AssessmentPartPLDiagnosisScreenFragment>()
            // Both diagnosis options are picked by enum ordinal and stored by constant name.
            tick(R.id.premier_league_diagnosis_screen_diagnosis_to_date, AssessmentPartPLDiagnosisScreenFragment.DiagnosisToDate.PLAYER_IS_RECOVERED.ordinal)
            tick(R.id.premier_league_diagnosis_screen_rtp_progress, AssessmentPartPLDiagnosisScreenFragment.RTPProgress.PLAYER_ABLE_TO_PROGRESS_TO_NEXT_STAGE.ordinal)
            click(R.id.tv_continue)
            notes("Recovered")
        }
        // The three saves come at once, and a push under way skips the next: the following sync sends the rest.
        val stored = awaitSynced(AssessmentType.PL_FOLLOW_UP_SCAT, 102)
        assertScat(stored)
        assertEquals(true, stored.get("aflCogsportCompleted").asBoolean)
        assertEquals("NONE", stored.get("aflOtherInvestigations").asString)
        assertEquals("PLAYER_IS_RECOVERED", stored.get("premierLeagueDiagnosisScreenDiagnosisToDate").asString)
        assertEquals("PLAYER_ABLE_TO_PROGRESS_TO_NEXT_STAGE", stored.get("premierLeagueDiagnosisScreenRtpProgress").asString)
        // The two notes pages of this path give the two texts joined in the order they were saved.
        assertEquals("No new symptoms, Recovered", stored.get("generalNotes").asString)

        // The case is closed on the assessment's date, and the player moves on from RTP stage 2.
        val closed = awaitSynced(AssessmentType.RS2_CLEARED_TO_RTP, 102)
        assertEquals("RTP_COMPLETED_AND_CASE_CLOSED", closed.get("playerClearedToRtpResult").asString)
        // The closing record takes its date from the follow-up's assessmentDateTime.
        assertEquals(stored.get("assessmentDateTime").asString, closed.get("playerClearedToRtpDate").asString)
        assertEquals(1, closed.get("teamID").asInt)
        val stage = awaitSynced(AssessmentType.AM_FIT_FOR_GRTP, 102)
        // A separate AM_FIT_FOR_GRTP record carries stage 3, one past the stage 2 the player was
        // at, under the PL protocol's id.
        assertEquals(3, stage.get("rtpStageNumber").asInt)
        assertEquals(ProtocolType.PL_PROTOCOL.protocolTypeId, stage.get("protocolId").asInt)
    }
}
