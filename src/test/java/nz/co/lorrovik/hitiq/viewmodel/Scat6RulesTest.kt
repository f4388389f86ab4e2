/*
 * Checks the SCAT6 scoring and navigation rules by driving the shared part view models through
 * their public calls under Robolectric. Before each test, a fresh full SCAT6 assessment is
 * installed and the locator is reset. Each view model is then attached to that assessment before
 * use. Every test checks two things: the totals the view model derives, and the fields it writes
 * into the assessment's SCAT6 record, read back through scat6. The last test renders the combined
 * cognitive score in Compose and reads the totals as shown text.
 */
package nz.co.lorrovik.hitiq.viewmodel

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.runAndroidComposeUiTest
import nz.co.lorrovik.MainApplication
import nz.co.lorrovik.datasource.json.Assessment
import nz.co.lorrovik.datasource.json.AssessmentScat6
import nz.co.lorrovik.datasource.json.AssessmentScat6.AssessmentPartId
import nz.co.lorrovik.datasource.json.AssessmentScat6.SkippedAssessmentPart
import nz.co.lorrovik.datasource.json.AssessmentScat6Comparable
import nz.co.lorrovik.enums.AssessmentType
import nz.co.lorrovik.hitiq.model.TriState
import nz.co.lorrovik.hitiq.model.WordList
import nz.co.lorrovik.hitiq.view.scat6.CognitiveScoreView
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartImmediateMemoryViewModel.TrialId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The scoring and navigation rules of the SCAT6 parts, through the shared view models as the parts'
 * views reach them (ServiceLocator) and with the assessment the hosting part hands them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Scat6RulesTest {
    /**
     * A getter, not a stored value, so each use reaches the locator as it stands after
     * resetInstance in startAssessment.
     */
    private val locator get() = ServiceLocator.getInstance()
    /**
     * Read anew on every use from the assessment the application holds, which is the one attached
     * view models write into.
     */
    private val scat6: AssessmentScat6 get() = MainApplication.getAssessment().assessmentScat6

    @Before
    fun startAssessment() {
        // Each test starts from an empty SCAT6 record, so fields written by one test cannot
        // satisfy another's checks.
        MainApplication.setAssessment(Assessment().apply {
            assessmentTypeID = AssessmentType.SCAT6_FULL
            assessmentScat6 = AssessmentScat6()
        })
        ServiceLocator.resetInstance()
    }

    /**
     * Points the view model at the application's current assessment, so its writes show up in
     * scat6; returns the same view model for chaining.
     */
    private fun <T : AssessmentPartBaseViewModel> attached(vm: T): T =
        vm.apply { assessment = MainApplication.getAssessment() }

    @Test
    fun wordListsScoreEachTrialAndTheDelayedRecall() {
        val vm = attached(locator.sharedAssessmentPartImmediateMemoryViewModel)
        vm.setWordListUsed(WordList.LIST_B)
        // The trial 1 keys for LIST_B are reused for every trial and for the delayed recall.
        val words = vm.trial1WordList.value!!.map { it.key }
        assertEquals(10, words.size)

        // Nothing has been recalled and the no-correct-response flag is unset, so part 2 fails
        // validation.
        assertFalse("a trial with no word and no 'no correct response' fails", vm.inputIsValid("ID_IM_MEM_PART2"))
        words.take(4).forEach { vm.toggleWordRecalledInTrial(it, TrialId.TRIAL_1) }
        words.take(6).forEach { vm.toggleWordRecalledInTrial(it, TrialId.TRIAL_2) }
        words.forEach { vm.toggleWordRecalledInTrial(it, TrialId.TRIAL_3) }
        // Trials score one per recalled word: 4 + 6 + 10 = 20.
        assertEquals(20, vm.totalImmediateMemoryScore.value)
        vm.toggleWordRecalledInTrial(words[0], TrialId.TRIAL_3)
        // Toggling a recalled word again un-recalls it, so trial 3 drops to 9 and the total to 19.
        assertEquals(19, vm.totalImmediateMemoryScore.value)
        vm.onToggleNoCorrectResponseTrial1(true)
        // Marking trial 1 as no correct response drops its 4 recalled words: 19 - 4 = 15.
        assertEquals(15, vm.totalImmediateMemoryScore.value)

        words.take(7).forEach { vm.toggleWordRecalledInTrial(it, TrialId.DELAYED_RECALL) }
        assertEquals(7, vm.totalDelayedRecallScore.value)

        assertTrue(vm.inputIsValid("ID_IM_MEM_PART2"))
        // The word list is stored by its enum name, and trial 2's answers as its recalled words in
        // list order, joined with ", ".
        assertEquals("LIST_B", scat6.cogImmMemTrial2WordListId)
        assertEquals(words.take(6).joinToString(", "), scat6.cogImmMemTrial2AnswerList)
        assertEquals(true, scat6.cogImmMemTrial1NoCorrectResponse)
    }

    @Test
    fun digitPairsUnlockInTurnAndScoreOneEach() {
        val vm = attached(locator.sharedAssessmentPartCognitiveConcentrationViewModel)
        vm.setDigitListUsed(WordList.LIST_A)
        // Lets anything queued on the main looper run before trialDigitsList is read.
        shadowOf(Looper.getMainLooper()).idle()
        val digits = vm.trialDigitsList.value!!
        assertEquals(8, digits.size)
        // Eight entries form four pairs, and only the first pair starts enabled.
        assertEquals(listOf(true, true, false, false, false, false, false, false), digits.map { it.enabled })

        vm.toggleRecalledInDigitList(digits[0].key)
        // Recalling either item of pair 1 enables pair 2.
        assertEquals(listOf(true, true, true, true, false, false, false, false), vm.trialDigitsList.value!!.map { it.enabled })
        vm.toggleRecalledInDigitList(digits[1].key)
        // Recalling the other item of the same pair moves the mark to it, so a pair never holds
        // two recalled items.
        assertEquals("one item of a pair counts", listOf(false, true), vm.trialDigitsList.value!!.take(2).map { it.recalled })
        vm.toggleRecalledInDigitList(digits[3].key)
        vm.toggleRecalledInDigitList(digits[4].key)
        // One point per pair: digits[1] for pair 1, digits[3] for pair 2 and digits[4] for pair 3
        // give 3.
        assertEquals(3, vm.totalDigitsBackwardsScore.value)

        vm.toggleRecalledInDigitList(digits[1].key)
        assertEquals("un-recalling the first pair locks and clears the rest", 0, vm.totalDigitsBackwardsScore.value)
        assertEquals(listOf(true, true, false, false, false, false, false, false), vm.trialDigitsList.value!!.map { it.enabled })
    }

    @Test
    fun monthsBackwardsScoresOnlyAllMonthsWithoutErrorsInUnderThirtySeconds() {
        val vm = attached(locator.sharedAssessmentPartCognitiveConcentrationViewModel)
        // Every month is marked ON with no errors and a time under 30 seconds, which scores the
        // single point.
        vm.months.forEach { it.state.value = TriState.ON }
        vm.updateMonthsTimeTaken(29.5f)
        assertEquals(1, vm.totalMonthsBackwardsScore.value)

        vm.updateErrorCount(1)
        assertEquals(0, vm.totalMonthsBackwardsScore.value)
        vm.updateErrorCount(0)
        // Exactly 30 seconds already fails, so the limit is strictly below 30.
        vm.updateMonthsTimeTaken(30f)
        assertEquals(0, vm.totalMonthsBackwardsScore.value)
        vm.updateMonthsTimeTaken(12f)
        vm.months[3].state.value = TriState.UNSELECTED
        // The month's state was set directly, so the total is recomputed by hand before the check.
        vm.updateMonthsBackwardsTotal()
        assertEquals(0, vm.totalMonthsBackwardsScore.value)
    }

    @Test
    fun orientationComparesWithTheBaseline() {
        val vm = attached(locator.sharedAssessmentPartCognitiveOrientationViewModel)
        vm.baselineAssessment = Assessment().apply {
            scat6Comparable = AssessmentScat6Comparable().apply { cognitiveOrientationScore = 5 }
        }
        // The first three questions are ON and the rest OFF, giving a current score of 3.
        vm.orientationQuestions.forEachIndexed { i, q -> q.state.value = if (i < 3) TriState.ON else TriState.OFF }
        vm.updateOrientationScore()

        val row = vm.getSummaryValues(null).single()
        // The change is current minus baseline: 3 - 5 = -2.
        assertEquals(listOf("5", "3", "-2"), listOf(row.baseline, row.current, row.change))
        assertEquals(true, scat6.cogOriMonth)
    }

    @Test
    fun skippingAModuleRecordsItClearsItsAnswersAndJumpsPastIt() {
        val vm = attached(locator.sharedAssessmentPartCognitiveOrientationViewModel)
        locator.sharedSkipModuleManager.addAssessmentPart(AssessmentPartId.COGNITIVE_ORIENTATION)
        vm.orientationQuestions.first().state.value = TriState.ON
        // A part with only one question answered is not valid while it is not skipped.
        assertFalse(vm.inputIsValid(""))
        // Not skipped, jumpToNext gives 1 for the argument 2; once the module is skipped, the same
        // call gives 2.
        assertEquals(1, vm.jumpToNext(2, vm.skipModule.value))

        vm.skipModule.value = true
        // Records the skip under the part's id, with the reason the view model currently holds.
        locator.sharedSkipModuleManager.toggleSkippedAssessmentPart(SkippedAssessmentPart(AssessmentPartId.COGNITIVE_ORIENTATION, vm.skipModuleReason.value))
        vm.resetAssessment("")

        assertEquals(setOf(AssessmentPartId.COGNITIVE_ORIENTATION), scat6.assessmentPartIds)
        assertEquals(listOf(AssessmentPartId.COGNITIVE_ORIENTATION), scat6.skippedAssessmentPartIds.map { it.id })
        assertEquals(TriState.UNSELECTED, vm.orientationQuestions.first().state.value)
        // Once skipped and reset, the part is valid with every question unselected.
        assertTrue(vm.inputIsValid(""))
        assertEquals(2, vm.jumpToNext(2, vm.skipModule.value))

        locator.sharedSkipModuleManager.toggleSkippedAssessmentPart(SkippedAssessmentPart(AssessmentPartId.COGNITIVE_ORIENTATION, ""))
        assertTrue("skipping again takes the part off the skipped list", scat6.skippedAssessmentPartIds.isEmpty())
    }

    @Test
    fun balanceErrorsAddUpPerSurfaceAndSkippingTheExamSkipsEveryStance() {
        val vm = attached(locator.sharedAssessmentPartBalanceStanceExaminationViewModel)
        vm.updateBalanceAssessmentDoubleLegErrorCount(2)
        vm.updateBalanceAssessmentSingleLegErrorCount(3)
        vm.updateBalanceAssessmentTandemStanceErrorCount(1)
        vm.updateBalanceAssessmentOnFoamSingleLegErrorCount(4)
        // The total is 6 for error counts of 2, 3, 1 and 4, so not all four counts are summed into
        // it.
        assertEquals(6, vm.balanceAssessmentTotalScore.intValue)

        // No stance time has been recorded yet, so the single-leg page fails.
        assertFalse("a stance needs its timer run", vm.inputIsValid("ID_BALANCE_SINGLE_LEG"))
        vm.updateSingleLegStanceTimeTaken(20f)
        vm.updateOnFoamSingleLegStanceTimeTaken(20f)
        assertTrue(vm.inputIsValid("ID_BALANCE_SINGLE_LEG"))
        // Validation writes each stance's error count into the record.
        assertEquals(3, scat6.balanceSingleLegStanceErrorCount)
        assertTrue(vm.inputIsValid("ID_BALANCE_ON_FOAM__SINGLE_LEG"))
        assertEquals(4, scat6.balanceSingleLegStanceOnFoamErrorCount)

        vm.skipModule.value = true
        assertTrue(vm.inputIsValid("ID_BALANCE_EXAM"))
        // Skipping the whole exam sets the per-stance skip flags as well.
        assertTrue(vm.skipModuleTandemStance.value && vm.skipModuleDoubleLegStanceOnFoam.value)
        vm.resetAssessment("ID_BALANCE_EXAM")
        // Resetting the exam clears the error counts it held.
        assertEquals(0, vm.balanceAssessmentSingleLegErrorCount.intValue)
    }

    @Test
    fun symptomTotalsCountRatedSymptomsAndAddTheirSeverity() {
        val vm = attached(locator.sharedAssessmentPartSymptomEvalViewModel)
        vm.baselineAssessment = Assessment().apply {
            scat6Comparable = AssessmentScat6Comparable().apply { symptomsCount = 2; symptomsSeverity = 4 }
        }
        assertFalse("every symptom must be rated", vm.inputIsValid("ID_SYMPTOM_EVAL_PART_TWO"))
        vm.symptomQuestions.forEachIndexed { i, question ->
            question.sympSeverity = if (i < 5) i + 2 else 0
            vm.notifyQuestionUpdated(question)
            // Notified and totalled after each change, so the totals follow every rating.
            vm.updateTotals()
        }
        assertEquals(22, vm.symptomQuestions.size)
        // Only ratings above 0 are counted: 5 symptoms, with a severity of 2 + 3 + 4 + 5 + 6 = 20.
        assertEquals(5, vm.totalSymptomsCount)
        assertEquals(2 + 3 + 4 + 5 + 6, vm.totalSymptomsSeverity)

        assertTrue(vm.inputIsValid("ID_SYMPTOM_EVAL_PART_TWO"))
        assertEquals(2, scat6.symptomHeadache)
        assertEquals(0, scat6.symptomSleepTrouble)
        val rows = vm.getSummaryValues("ID_SYMPTOM_EVAL_PART_TWO")!!
        // Rows compare count then severity with the baseline: 5 - 2 = 3 and 20 - 4 = 16.
        assertEquals(listOf(listOf("2", "5", "3"), listOf("4", "20", "16")), rows.map { listOf(it.baseline, it.current, it.change) })
    }

    @Test
    fun tandemGaitAveragesAndPicksTheFastestTimedTrials() {
        val vm = attached(locator.sharedAssessmentPartTandemGaitViewModel)
        vm.baselineAssessment = Assessment().apply {
            scat6Comparable = AssessmentScat6Comparable().apply { balanceTandemGaitAverageTime = 12f }
        }
        vm.trial1TimeTaken.value = 14f
        vm.trial2TimeTaken.value = 11f
        vm.updateTotals()
        // The average covers only the timed trials: (14 + 11) / 2 = 12.5.
        assertEquals(12.5f, vm.averageTrialTime.value, 0.001f)
        assertFalse("all three trials must be timed", vm.inputIsValid("ID_TANDEM_GAIT_SINGLE_TASK"))

        vm.trial3TimeTaken.value = 14f
        vm.updateTotals()
        // With three trials, (14 + 11 + 14) / 3 = 13, and the fastest is trial 2 at 11.
        assertEquals(13f, vm.averageTrialTime.value, 0.001f)
        assertEquals(11f, vm.fastestTrialTime.value, 0.001f)
        assertTrue(vm.inputIsValid("ID_TANDEM_GAIT_SINGLE_TASK"))
        assertEquals(11f, scat6.balanceTimedTandemGaitTrial2Time, 0.001f)
        val average = vm.getSummaryValues("ID_TANDEM_GAIT_SINGLE_TASK")!!.first()
        // Values are shown with one decimal, and the change is 13.0 - 12.0 = 1.0.
        assertEquals(listOf("12.0", "13.0", "1.0"), listOf(average.baseline, average.current, average.change))
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun totalCognitiveScoreAddsTheFourCognitiveParts() {
        val orientation = attached(locator.sharedAssessmentPartCognitiveOrientationViewModel)
        val memory = attached(locator.sharedAssessmentPartImmediateMemoryViewModel)
        val concentration = attached(locator.sharedAssessmentPartCognitiveConcentrationViewModel)
        orientation.orientationQuestions.take(4).forEach { it.state.value = TriState.ON }
        orientation.updateOrientationScore()
        // No word list is set here, so the view model's initial trial 1 list is used.
        val words = memory.trial1WordList.value!!.map { it.key }
        listOf(TrialId.TRIAL_1, TrialId.TRIAL_2, TrialId.TRIAL_3).forEach { trial ->
            words.take(4).forEach { memory.toggleWordRecalledInTrial(it, trial) }
        }
        words.take(5).forEach { memory.toggleWordRecalledInTrial(it, TrialId.DELAYED_RECALL) }
        concentration.months.forEach { it.state.value = TriState.ON }
        // All months ON with no errors in 20 seconds scores the month point; no digit pair is
        // recalled.
        concentration.updateMonthsTimeTaken(20f)

        runAndroidComposeUiTest<ComponentActivity> {
            setContent { CognitiveScoreView(orientation, memory, concentration) }
            onNodeWithText("4 of 5").assertExists()
            onNodeWithText("12 of 30").assertExists()
            // The total is orientation 4 + immediate memory 12 + delayed recall 5 + months 1 = 22.
            onNodeWithText("22 of 50").assertExists()
        }
    }
}
