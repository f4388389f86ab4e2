/*
 * Drives the shorter assessments through the runner from AssessmentRunnerTestBase and checks the
 * fields each one uploads. Local helpers act only on the page shown now: answer clicks a yes/no
 * option, tick clicks a radio option by ordinal counted from the first button, type sets text, and
 * yesNoLines gathers the yes/no lines by walking the view tree. Each test answers its pages in
 * order inside runAssessment, waits for the upload and compares the stored values. One AFL test
 * recreates the runner with incident pages present. Another follows the reminder dialog to a
 * linked SCAT6_FULL runner.
 */
package nz.co.lorrovik.assessment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.compose.ui.test.ExperimentalTestApi
import nz.co.lorrovik.TestWait
import nz.co.lorrovik.app.R
import nz.co.lorrovik.assessment.part.AssessmentPartAFLIncidentDetailFragment
import nz.co.lorrovik.assessment.part.AssessmentPartAFLOutcomeFragment
import nz.co.lorrovik.assessment.part.AssessmentPartPLVideoReviewClinicianFragment
import nz.co.lorrovik.widget.TwoOptionQuestionLine
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowAlertDialog
import android.content.DialogInterface
import nz.co.lorrovik.datasource.json.ProtocolType
import nz.co.lorrovik.enums.AssessmentType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the short assessments (a few Java pages each) in the runner, answers every page and saves. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ShortAssessmentsTest : AssessmentRunnerTestBase() {
    /**
     * 600 ms of looper time lets the work posted by a click run before the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    private fun view(id: Int): View = currentPart().requireView().findViewById(id)!!

    /** Answers a yes/no line of the page shown now. */
    private fun answer(lineId: Int, yes: Boolean) {
        // The option is found inside the given line, so lines that share the option ids stay
        // apart.
        view(lineId).findViewById<View>(if (yes) R.id.option_affirmative else R.id.option_negative)!!.performClick()
        idle()
    }

    /** Ticks the option at [ordinal] of an enum option group of the page shown now. */
    private fun tick(groupId: Int, ordinal: Int) {
        val group = view(groupId) as RadioGroup
        // Leading children that are not buttons are skipped, so ordinal 0 is the first
        // CompoundButton. first throws if the group has none.
        val first = (0 until group.childCount).first { group.getChildAt(it) is android.widget.CompoundButton }
        group.getChildAt(first + ordinal).performClick()
        idle()
    }

    /** Every yes/no line of the page shown now. */
    private fun yesNoLines(): List<TwoOptionQuestionLine> {
        val found = mutableListOf<TwoOptionQuestionLine>()
        fun walk(v: View) {
            // The walk is depth-first and stops at each TwoOptionQuestionLine, so a line inside
            // another line is not added. The list follows view-tree order.
            if (v is TwoOptionQuestionLine) found.add(v) else if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(currentPart().requireView())
        return found
    }

    private fun type(id: Int, text: String) {
        (view(id) as TextView).text = text
    }

    private fun awaitUpload(type: AssessmentType) = run {
        // Polls until a record of this type has been uploaded, then reads it once more to return
        // it.
        TestWait.until("$type uploaded") { uploaded(type) != null }
        uploaded(type)!!
    }

    @Test
    fun nrlReturnToPlayIsSignedOff() {
        runAssessment(launch(AssessmentType.NRL_RTP)) {
            click(R.id.tv_continue)
            answer(R.id.nrl_rtp_sign_off_support_tool_normal_result, yes = true)
            answer(R.id.nrl_rtp_sign_off_expert_used, yes = false)
            // Ticking TOOL_CONGNIGRAM is expected to give supportToolCogSport 1 and
            // supportToolOther 0.
            tick(R.id.nrl_additional_tool_options, nz.co.lorrovik.enums.NRLAdditionalTool.TOOL_CONGNIGRAM.ordinal)
            click(R.id.tv_continue)
            // Option 0 of the summary group is expected back as nrlPlayerClearedToReturnToPlay 1.
            tick(R.id.nrl_hia_summary_options, 0)
            type(R.id.nrl_hia_summary_signature, "Dr Hale")
            click(R.id.tv_continue)
            type(R.id.tv_notes, "Cleared")
            click(R.id.tv_save)
        }
        val stored = awaitUpload(AssessmentType.NRL_RTP)
        assertEquals(1, stored.get("supportToolResultNormal").asInt)
        assertEquals(false, stored.get("nrlExpertConcussionConsultantUsed").asBoolean)
        assertEquals(1, stored.get("supportToolCogSport").asInt)
        assertEquals(0, stored.get("supportToolOther").asInt)
        assertEquals(1, stored.get("nrlPlayerClearedToReturnToPlay").asInt)
        assertEquals("Dr Hale", stored.get("nrlPlayerClearedToReturnToPlaySignature").asString)
        assertEquals("Cleared", stored.get("generalNotes").asString)
    }

    @Test
    fun rlwcReturnToPlayIsSignedOff() {
        runAssessment(launch(AssessmentType.RLWC_RTP_SIGN_OFF)) {
            click(R.id.tv_continue)
            tick(R.id.rlwc_additional_tool_options, nz.co.lorrovik.enums.RLWCAdditionalTool.TOOL_RLWC_COGNIGRAM.ordinal)
            // Two options ticked in one group are stored together as a comma-separated list.
            tick(R.id.rlwc_additional_tool_options, nz.co.lorrovik.enums.RLWCAdditionalTool.TOOL_RLWC_CONCUSSION_SPECIALIST.ordinal)
            answer(R.id.rlwc_rtp_sign_off_support_tool_normal_result, yes = true)
            answer(R.id.rlwc_rtp_documents_emailed_to_rlwc, yes = false)
            click(R.id.tv_continue)
            tick(R.id.rlwc_hia_summary_options, 0)
            type(R.id.rlwc_hia_summary_signature, "Dr Hale")
            click(R.id.tv_continue)
            type(R.id.tv_notes, "Signed off")
            click(R.id.tv_save)
        }
        val stored = awaitUpload(AssessmentType.RLWC_RTP_SIGN_OFF)
        assertEquals("TOOL_RLWC_COGNIGRAM,TOOL_RLWC_CONCUSSION_SPECIALIST", stored.get("rlwcRtpChecklistAdditionalTools").asString)
        assertEquals(true, stored.get("rlwcRtpChecklistResultNormal").asBoolean)
        assertEquals(false, stored.get("rlwcRtpDocumentsEmailedToRLWC").asBoolean)
        assertEquals(true, stored.get("rlwcPlayerClearedToReturnToPlay").asBoolean)
        assertEquals("Dr Hale", stored.get("rlwcPlayerClearedToReturnToPlaySignature").asString)
        assertEquals("Signed off", stored.get("generalNotes").asString)
    }

    @Test
    fun aflMatchHiaIsMadeAgainAfterARotation() {
        runAssessment(launch(AssessmentType.AFL_MATCH_HIAF, ProtocolType.AFL_PROTOCOL)) {
            // Checks that the incident enum fragments exist as children of a runner fragment
            // before recreating, so the rebuild has to restore them. The test passes if the
            // recreation and the idle after it do not throw.
            assertTrue(runner!!.supportFragmentManager.fragments.any { it.childFragmentManager.fragments
                .any { page -> page is AssessmentPartAFLIncidentDetailFragment.RadioGroupFromEnumFragment<*> } })
            runner!!.recreate()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aflMatchHiaSavesItsOutcomeAndOffersTheFullScat6() {
        runAssessment(launch(AssessmentType.AFL_MATCH_HIAF, ProtocolType.AFL_PROTOCOL)) {
            click(R.id.tv_q2)
            click(R.id.tv_comp_afl)
            click(R.id.tv_continue)
            // A no on the structural injury line is stored as structuralHeadOrNeckInjuryPresent 0.
            answer(R.id.two_option_yes_no, yes = false)
            yesNoLines().forEach { line ->
                line.findViewById<View>(if (line.id == R.id.loss_of_consciousness_options_or_not) R.id.option_affirmative else R.id.option_negative)!!.performClick()
                idle()
            }
            // Option 0 of the loss of consciousness group is stored as OBSERVED_DIRECTLY.
            tick(R.id.loss_of_consciousness_options, 0)
            type(R.id.tv_notes, "Out for ten seconds")
            click(R.id.tv_continue)
            assertTrue(currentPart() is AssessmentPartAFLOutcomeFragment)
            val outcome = view(R.id.outcome_radios) as RadioGroup
            // The test does not tick the outcome itself. The earlier answers must already have
            // checked REMOVAL_PER_NEGATIVE_DIAGNOSIS.
            assertTrue("the outcome follows the loss of consciousness",
                (outcome.getChildAt(AssessmentPartAFLOutcomeFragment.AFLOutcomeEnum.REMOVAL_PER_NEGATIVE_DIAGNOSIS.ordinal) as RadioButton).isChecked)
            click(R.id.tv_save)
            // The incident groups are taken in child-fragment order and clicked by raw child
            // index, with no skipping of leading children. Child 0 of the first group and child 1
            // of the second are expected back as TACKLING and HEAD_GROUND.
            val groups = currentPart().childFragmentManager.fragments
                .filterIsInstance<AssessmentPartAFLIncidentDetailFragment.RadioGroupFromEnumFragment<*>>().map { it.item }
            groups[0].getChildAt(0).performClick()
            idle()
            groups[1].getChildAt(1).performClick()
            idle()
            click(R.id.tv_continue)
            type(R.id.tv_notes, "Removed")
            click(R.id.tv_save)
        }
        val stored = awaitUpload(AssessmentType.AFL_MATCH_HIAF)
        assertEquals("AFL", stored.get("aflCompetition").asString)
        assertEquals(2, stored.get("timeOfEvent").asInt)
        assertEquals(0, stored.get("structuralHeadOrNeckInjuryPresent").asInt)
        assertEquals("OBSERVED_DIRECTLY", stored.get("aflRemovalFromPlayReasonLossOfConsciousness").asString)
        assertEquals("NO", stored.get("aflRemovalFromPlayReasonMemoryImpairment").asString)
        assertEquals("Out for ten seconds", stored.get("aflRemovalFromPlayDoctorComment").asString)
        assertEquals("REMOVAL_PER_NEGATIVE_DIAGNOSIS", stored.get("aflOutcomeAction").asString)
        assertEquals("TACKLING", stored.get("aflGameEvent").asString)
        assertEquals("HEAD_GROUND", stored.get("aflContact").asString)
        assertEquals("Removed", stored.get("generalNotes").asString)

        val reminder = ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
        assertEquals(runner!!.getString(R.string.afl_reminder_match_scat), shadowOf(reminder).message.toString())
        reminder.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val scat6 = shadowOf(runner).nextStartedActivity
        assertEquals(AssessmentNewActivity1::class.java.name, scat6.component!!.className)
        assertEquals(AssessmentType.SCAT6_FULL, scat6.getSerializableExtra("AssessmentType"))
        assertEquals(101, scat6.getIntExtra(AssessmentNewActivity1.INSTANCE_EXTRA_PLAYER_ID, 0))
        assertEquals(1, scat6.getIntExtra(AssessmentNewActivity1.INSTANCE_EXTRA_TEAM_ID, 0))
        assertEquals(stored.get("uuid").asString, scat6.getStringExtra(AssessmentNewActivity1.INSTANCE_EXTRA_LINKED_ASSESSMENT_UUID_ID))
        // Unlike the PL removal path, this intent carries no provided uuid.
        assertNull(scat6.getStringExtra(AssessmentNewActivity1.INSTANCE_EXTRA_PROVIDED_ASSESSMENT_UUID_ID))
        assertTrue(runner!!.isFinishing)
    }

    @Test
    fun cricketHelmetStrikeIsSaved() {
        runAssessment(launch(AssessmentType.kCRICKET_HELMET_STRIKE)) {
            click(R.id.tv_continue)
            answer(R.id.seeInjuryOrNot, yes = true)
            // Option 3 of the helmet strike group is stored as TOP.
            tick(R.id.helmet_strike_options, 3)
            click(R.id.tv_continue)
        }
        val stored = awaitUpload(AssessmentType.kCRICKET_HELMET_STRIKE)
        assertEquals(true, stored.get("helmetStrikeSeenByDoctor").asBoolean)
        assertEquals("TOP", stored.get("helmetStrikeLocations").asString)
    }

    @Test
    fun videoReviewRecordsACodeRedRemoval() {
        runAssessment(launch(AssessmentType.PL_VIDEO_REVIEW, ProtocolType.PL_PROTOCOL)) {
            click(R.id.tv_continue)
            type(R.id.premier_league_reasons_video_review_clinician_match_minute_input, "23")
            tick(R.id.premier_league_video_review_clinician_completed_by,
                AssessmentPartPLVideoReviewClinicianFragment.VideoReviewCompletedBy.TEAM_DOCTOR.ordinal)
            click(R.id.tv_continue)
            // Only the first removal line is yes. The test expects MotorIncoordination true and
            // Dazed false.
            answer(R.id.pl_vid_review_removal_que_1, yes = true)
            listOf(R.id.pl_vid_review_removal_que_2, R.id.pl_vid_review_removal_que_3, R.id.pl_vid_review_removal_que_4,
                R.id.pl_vid_review_removal_que_5, R.id.pl_vid_review_removal_que_6).forEach { answer(it, yes = false) }
            answer(R.id.pl_vid_review_removal_communicated_as_code_red, yes = true)
            // The code red and consensus lines are both answered yes and stored as true, with the
            // typed findings as the removal comment.
            answer(R.id.pl_reasons_video_review_removal_consensus, yes = true)
            type(R.id.tv_premier_league_reasons_video_review_removal_code_red_findings, "Stumbled on rising")
            click(R.id.tv_continue)
        }
        val stored = awaitUpload(AssessmentType.PL_VIDEO_REVIEW)
        assertEquals(23, stored.get("plVideoReviewMatchMinute").asInt)
        assertEquals("TEAM_DOCTOR", stored.get("plVideoReviewCompletedBy").asString)
        assertEquals(true, stored.get("plVideoReviewRemovalReasonMotorIncoordination").asBoolean)
        assertEquals(false, stored.get("plVideoReviewRemovalReasonDazed").asBoolean)
        assertEquals(true, stored.get("plVideoReviewCommunicatedAsCodeRed").asBoolean)
        assertEquals(true, stored.get("plVideoReviewHeadInjuryCategoryConsensusReached").asBoolean)
        assertEquals("Stumbled on rising", stored.get("plVideoReviewRemovalComment").asString)
    }
}
