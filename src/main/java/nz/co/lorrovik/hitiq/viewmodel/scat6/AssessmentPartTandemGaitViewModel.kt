package nz.co.lorrovik.hitiq.viewmodel.scat6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.util.UUID
import nz.co.lorrovik.app.R
import nz.co.lorrovik.hitiq.helpers.Const
import nz.co.lorrovik.hitiq.model.DualTaskGaitWord
import nz.co.lorrovik.hitiq.model.SummaryValue
import nz.co.lorrovik.hitiq.view.components.Dashes
import nz.co.lorrovik.hitiq.view.components.DownArrow
import nz.co.lorrovik.hitiq.view.components.FlatArrow
import nz.co.lorrovik.hitiq.view.components.UpArrow
import nz.co.lorrovik.hitiq.viewmodel.AssessmentPartBaseViewModel
import nz.co.lorrovik.hitiq.viewmodel.ServiceLocator

/**
 * Each lambda is built once when the file is first loaded and then shared, so every use reads the
 * same instance rather than creating a new one per call.
 * The three initial summary views are the first views of the three summary states; each summary
 * builder then takes five: its default view, then the views for a change of zero, above zero,
 * below zero and otherwise.
 */
private val singleAverageInitialSummaryView = @Composable { Dashes() }

private val singleFastestInitialSummaryView = @Composable { Dashes() }

private val dualFastestInitialSummaryView = @Composable { Dashes() }

private val singleAverageDefaultView = @Composable { Dashes() }

private val singleAverageNoChangeView = @Composable { FlatArrow() }

private val singleAverageIncreaseView = @Composable { UpArrow() }

private val singleAverageDecreaseView = @Composable { DownArrow() }

private val singleAverageOtherChangeView = @Composable { Dashes() }

private val singleFastestDefaultView = @Composable { Dashes() }

private val singleFastestNoChangeView = @Composable { FlatArrow() }

private val singleFastestIncreaseView = @Composable { UpArrow() }

private val singleFastestDecreaseView = @Composable { DownArrow() }

private val singleFastestOtherChangeView = @Composable {
    Dashes()
}

private val dualFastestDefaultView = @Composable {
    Dashes()
}

/**
 * The dual task's no-change, increase and decrease views each draw one arrow: flat, up and down.
 */
private val dualFastestNoChangeView = @Composable {
    FlatArrow()
}

private val dualFastestIncreaseView = @Composable {
    UpArrow()
}

private val dualFastestDecreaseView = @Composable {
    DownArrow()
}

private val dualFastestOtherChangeView = @Composable { Dashes() }

/**
 * Shared state of the tandem gait screens: the three timed single-task trials, and the dual task
 * (walking while counting backwards by 7) with its practice, three trials and an alternate trial.
 */
class AssessmentPartTandemGaitViewModel : AssessmentPartBaseViewModel() {

    private val TAG = javaClass.simpleName

    /**
     * The caller id of the last inputIsValid call, so populateAssessment() stores that screen's
     * values only.
     */
    private var tempCallerId: String? = ""

    /**
     * Picks which number list a toggle applies to.
     */
    enum class TrialId {
        PRACTICE, TRIAL_1, TRIAL_2, TRIAL_3, ALTERNATE
    }

    /**
     * Keys of the instruction texts and the texts they stand for. The text of Part1 holds one "%s"
     * placeholder, which the second instruction screen fills with the TotalInitial, Part2,
     * TotalRepeat and Part3 texts.
     */
    class Strings {
        val tandemGaitLearningTrialsDualTaskInstructionPart1 = "tandemGaitLearningTrialsDualTaskInstructionPart1"
        val tandemGaitLearningTrialsDualTaskInstructionPart2 = "tandemGaitLearningTrialsDualTaskInstructionPart2"
        val tandemGaitLearningTrialsDualTaskInstructionPart3 = "tandemGaitLearningTrialsDualTaskInstructionPart3"
        val tandemGaitLearningTrialsDualTaskInstructionPart4 = "tandemGaitLearningTrialsDualTaskInstructionPart4"
        val tandemGaitLearningTrialsDualTaskInstructionPart5a = "tandemGaitLearningTrialsDualTaskInstructionPart5a"
        val tandemGaitLearningTrialsDualTaskInstructionPart5b = "tandemGaitLearningTrialsDualTaskInstructionPart5b"
        val tandemGaitLearningTrialsDualTaskInstructionPart5c = "tandemGaitLearningTrialsDualTaskInstructionPart5c"
        val tandemGaitLearningTrialsDualTaskInstructionPart5d = "tandemGaitLearningTrialsDualTaskInstructionPart5d"
        val tandemGaitLearningTrialsTotalInitial = "tandemGaitLearningTrialsTotalInitial"
        val tandemGaitLearningTrialsTotalRepeat = "tandemGaitLearningTrialsTotalRepeat"

        private val texts = mapOf(
            tandemGaitLearningTrialsDualTaskInstructionPart1 to
                "Now, while you are walking heel-to-toe, I will ask you to count backwards out loud by 7s. %s",
            tandemGaitLearningTrialsDualTaskInstructionPart2 to " timed trials are walked while counting backwards, each from a new starting number; ",
            tandemGaitLearningTrialsDualTaskInstructionPart3 to " alternate trial can replace a trial that has to be repeated.",
            tandemGaitLearningTrialsDualTaskInstructionPart4 to
                "Let's do a practice trial of counting backwards first. Starting with $PRACTICE_SEED, count backwards by 7s until I say \"stop\".",
            tandemGaitLearningTrialsDualTaskInstructionPart5a to "Tick each number that is said correctly.",
            tandemGaitLearningTrialsDualTaskInstructionPart5b to "A wrong, skipped or repeated number counts as an error.",
            tandemGaitLearningTrialsDualTaskInstructionPart5c to "Stop the practice after $PRACTICE_LENGTH numbers.",
            tandemGaitLearningTrialsDualTaskInstructionPart5d to "Then continue to the timed dual task trials.",
            tandemGaitLearningTrialsTotalInitial to "$TRIAL_COUNT",
            tandemGaitLearningTrialsTotalRepeat to "1",
        )

        /** The text of key; a key without a text is returned as it is. */
        fun getString(key: String): String = texts[key] ?: key
    }

    /**
     * One instance per view model; getString falls back to the key itself, so an unknown key is
     * shown as written.
     */
    val strings = Strings()

    // Single task
    val trial1TimeTaken: MutableState<Float> = mutableStateOf(0f)
    val trial2TimeTaken: MutableState<Float> = mutableStateOf(0f)
    val trial3TimeTaken: MutableState<Float> = mutableStateOf(0f)

    val averageTrialTime: MutableState<Float> = mutableStateOf(0f)
    val fastestTrialTime: MutableState<Float> = mutableStateOf(0f)

    /** Raised to clear the single-task timers; the timer view lowers it again. */
    val resetTandemGait: MutableState<Boolean> = mutableStateOf(false)

    // Dual task
    val dualTaskTrial1TimeTaken: MutableState<Float> = mutableStateOf(0f)
    val dualTaskTrial2TimeTaken: MutableState<Float> = mutableStateOf(0f)
    val dualTaskTrial3TimeTaken: MutableState<Float> = mutableStateOf(0f)
    val dualTaskAlternateTrialTimeTaken: MutableState<Float> = mutableStateOf(0f)

    val dualTaskPracticeErrors: MutableState<Int> = mutableStateOf(0)
    val dualTaskTrial1Errors: MutableState<Int> = mutableStateOf(0)
    val dualTaskTrial2Errors: MutableState<Int> = mutableStateOf(0)
    val dualTaskTrial3Errors: MutableState<Int> = mutableStateOf(0)
    val dualTaskAlternateTrialErrors: MutableState<Int> = mutableStateOf(0)

    val dualTaskTotalErrors: MutableState<Int> = mutableStateOf(0)
    val dualTaskFastestTrialTime: MutableState<Float> = mutableStateOf(0f)

    /** Raised to clear the dual-task timers; the timer view lowers it again. */
    val resetTandemGaitDual: MutableState<Boolean> = mutableStateOf(false)

    // Number lists: counting backwards by 7 from a start number
    var practiceNumberList: List<DualTaskGaitWord> by mutableStateOf(numberList(PRACTICE_SEED, PRACTICE_LENGTH))
        /**
         * Only changed through the toggle, the seed change and the reset, each of which assigns a
         * new list.
         */
        private set
    var dualTaskTrial1NumberList: List<DualTaskGaitWord> by mutableStateOf(numberList(TRIAL_1_SEED, TRIAL_LENGTH))
        private set
    var dualTaskTrial2NumberList: List<DualTaskGaitWord> by mutableStateOf(numberList(TRIAL_2_SEED, TRIAL_LENGTH))
        private set
    var dualTaskTrial3NumberList: List<DualTaskGaitWord> by mutableStateOf(numberList(TRIAL_3_SEED, TRIAL_LENGTH))
        private set

    /** Start number of the alternate list, chosen on the alternate tab (84..99). */
    val dualTaskAlternateTrialNumberListSeed: MutableState<Int> = mutableStateOf(ALTERNATE_SEED_MIN)
    /**
     * Built from the initial seed of 84, so it runs 84, 77 ... down to 0.
     */
    var dualTaskAlternateTrialNumberList: List<DualTaskGaitWord> by mutableStateOf(
        numberList(dualTaskAlternateTrialNumberListSeed.value, TRIAL_LENGTH)
    )
        private set

    //Summary Views
    private var tandemGaitSingleAverageSummaryValues: MutableState<List<SummaryValue>> = mutableStateOf(emptyList())
    /**
     * The view lambda is held in state so a screen showing it redraws when the change arrow
     * changes.
     */
    var tandemGaitSingleAverageSummaryView: MutableState<@Composable () -> Unit> = mutableStateOf(singleAverageInitialSummaryView)

    private var tandemGaitSingleFastestSummaryValues: MutableState<List<SummaryValue>> = mutableStateOf(emptyList())
    var tandemGaitSingleFastestSummaryView: MutableState<@Composable () -> Unit> = mutableStateOf(singleFastestInitialSummaryView)

    private var tandemGaitDualSummaryValues: MutableState<List<SummaryValue>> = mutableStateOf(emptyList())
    var tandemGaitDualSummaryView: MutableState<@Composable () -> Unit> = mutableStateOf(dualFastestInitialSummaryView)

    /**
     * Builds the summary rows at construction, so the screens have rows before any trial is timed;
     * without a baseline they show dashes.
     */
    init {
        //Calculate Summary Values
        updateSummaryValues()
    }

    /**
     * The numbers from seed down by 7, count of them; e.g. seed 93, count 8 gives 93, 86, 79, 72,
     * 65, 58, 51, 44. Each number is its own key.
     */
    private fun numberList(seed: Int, count: Int): List<DualTaskGaitWord> =
        (0 until count).map {
            // E.g. trial 1 with seed 88 and 13 numbers ends at 88 - 12 * 7 = 4; trial 3 from 98
            // ends at 14.
            val number = (seed - it * COUNT_STEP).toString()
            DualTaskGaitWord(key = number, value = number, recalled = false)
        }

    // Toggles a number's recalled state in the given trial
    fun toggleWordRecalledInTrial(key: String, trialId: TrialId) {
        when (trialId) {
            // A key not in the list leaves every entry as it was, though the list is still
            // replaced.
            TrialId.PRACTICE -> practiceNumberList = toggled(practiceNumberList, key)
            TrialId.TRIAL_1 -> dualTaskTrial1NumberList = toggled(dualTaskTrial1NumberList, key)
            TrialId.TRIAL_2 -> dualTaskTrial2NumberList = toggled(dualTaskTrial2NumberList, key)
            TrialId.TRIAL_3 -> dualTaskTrial3NumberList = toggled(dualTaskTrial3NumberList, key)
            TrialId.ALTERNATE -> dualTaskAlternateTrialNumberList = toggled(dualTaskAlternateTrialNumberList, key)
        }
    }

    /**
     * The list is replaced rather than edited, so the screens reading it recompose.
     */
    private fun toggled(list: List<DualTaskGaitWord>, key: String): List<DualTaskGaitWord> =
        list.map { word -> if (word.key == key) word.copy(recalled = !word.recalled) else word }

    /**
     * Rebuilds the alternate list from the new start number, which drops its recalled marks. A
     * press that left the seed where it was keeps the list.
     */
    fun onDualTaskAlternateTrialNumberListSeedChanged(seed: Int) {
        // The first number of a list is its seed, so its key shows which seed the current list was
        // built from.
        if (dualTaskAlternateTrialNumberList.firstOrNull()?.key != seed.toString()) {
            dualTaskAlternateTrialNumberList = numberList(seed, TRIAL_LENGTH)
        }
    }

    /**
     * Recomputes the average and fastest single-task times, the fastest dual-task time and the
     * dual-task error total, then the summary rows. A time of 0 is a trial not yet timed and is
     * left out, e.g. 12.0 and 14.0 with a third trial not timed give an average of 13.0.
     */
    fun updateTotals() {
        val singleTimes = timedTrials(trial1TimeTaken, trial2TimeTaken, trial3TimeTaken)
        // average() of an empty list is NaN, so with no trial timed the average is set to 0
        // instead.
        averageTrialTime.value = if (singleTimes.isEmpty()) 0f else singleTimes.average().toFloat()
        // minOrNull() gives null when no trial is timed, which is stored as 0 so the screens never
        // read a missing value.
        fastestTrialTime.value = singleTimes.minOrNull() ?: 0f

        val dualTimes = timedTrials(
            dualTaskTrial1TimeTaken, dualTaskTrial2TimeTaken, dualTaskTrial3TimeTaken, dualTaskAlternateTrialTimeTaken
        )
        // The alternate trial's time competes with the three trials, so a faster alternate becomes
        // the fastest dual-task time.
        dualTaskFastestTrialTime.value = dualTimes.minOrNull() ?: 0f
        // Practice errors are left out of the total; only the three trials and the alternate trial
        // add up, e.g. 1 + 0 + 2 + 0 gives 3.
        dualTaskTotalErrors.value = dualTaskTrial1Errors.value + dualTaskTrial2Errors.value +
                dualTaskTrial3Errors.value + dualTaskAlternateTrialErrors.value

        // The summary builders read the totals set above, so they have to run after them.
        getSingleAverageSummaryValue()
        getSingleFastestSummaryValue()
        getDualFastestSummaryValue()
    }

    private fun timedTrials(vararg times: MutableState<Float>): List<Float> =
        times.map { it.value }.filter { it > 0f }

    private fun singleTaskComplete(): Boolean =
        timedTrials(trial1TimeTaken, trial2TimeTaken, trial3TimeTaken).size == TRIAL_COUNT

    /**
     * Three timed dual-task trials are needed; a timed alternate trial stands in for one that was
     * not timed.
     */
    private fun dualTaskComplete(): Boolean =
        timedTrials(
            dualTaskTrial1TimeTaken, dualTaskTrial2TimeTaken, dualTaskTrial3TimeTaken, dualTaskAlternateTrialTimeTaken
        ).size >= TRIAL_COUNT

    /**
     * How far the continue button of the dual task instructions moves. A skipped dual task jumps
     * past its practice, second instruction and trials pages to the delayed recall; when the
     * immediate memory module is skipped as well there are no words to recall after the 5 minutes,
     * so the delayed recall page is passed over too.
     */
    fun checkIfNeedToSkipDelayRecall(): Int {
        val immediateMemorySkipped =
            ServiceLocator.getInstance().sharedAssessmentPartImmediateMemoryViewModel.skipModule.value
        return jumpToNext(if (immediateMemorySkipped) 5 else 4, skipModuleTandemGaitDualTask.value)
    }

    /**
     * Each block acts only when its skip flag is set, so a skipped module is cleared and the other
     * keeps its data.
     */
    override fun resetAssessment(callerId: String?) {
        // Only the single-task times are cleared here; the single-task summary is rebuilt by
        // updateTotals() below.
        if (skipModuleTandemGait.value) {
            trial1TimeTaken.value = 0f
            trial2TimeTaken.value = 0f
            trial3TimeTaken.value = 0f
            resetTandemGait.value = true
        }

        // Clears errors, times and number lists together, so the dual-task screens start over as a
        // whole.
        if (skipModuleTandemGaitDualTask.value) {
            dualTaskPracticeErrors.value = 0
            dualTaskTrial1Errors.value = 0
            dualTaskTrial2Errors.value = 0
            dualTaskTrial3Errors.value = 0
            dualTaskAlternateTrialErrors.value = 0
            dualTaskTrial1TimeTaken.value = 0f
            dualTaskTrial2TimeTaken.value = 0f
            dualTaskTrial3TimeTaken.value = 0f
            dualTaskAlternateTrialTimeTaken.value = 0f
            // Fresh lists, so every recalled mark is dropped along with the errors and times.
            practiceNumberList = numberList(PRACTICE_SEED, PRACTICE_LENGTH)
            dualTaskTrial1NumberList = numberList(TRIAL_1_SEED, TRIAL_LENGTH)
            dualTaskTrial2NumberList = numberList(TRIAL_2_SEED, TRIAL_LENGTH)
            dualTaskTrial3NumberList = numberList(TRIAL_3_SEED, TRIAL_LENGTH)
            // Built from the seed last chosen on the alternate tab rather than the minimum, and
            // the seed itself is kept.
            dualTaskAlternateTrialNumberList = numberList(dualTaskAlternateTrialNumberListSeed.value, TRIAL_LENGTH)
            resetTandemGaitDual.value = true
        }

        // Averages, fastest times and the error total are not cleared directly; they are
        // recomputed here from the zeroed times.
        updateTotals()
    }

    /** The recalled numbers of a list, joined by ", " in list order, e.g. "88, 81, 67". */
    private fun recalledNumbers(list: List<DualTaskGaitWord>): String =
        list.filter { it.recalled }.joinToString(separator = ", ", transform = { it.value })

    override fun populateAssessment() {
        // With no SCAT6 assessment attached, nothing is stored.
        val scat6 = assessment?.assessmentScat6 ?: return
        // Only the screen named by the last inputIsValid call is stored; a skipped module stores
        // nothing.
        if (tempCallerId == Const.CallerIds.ID_TANDEM_GAIT_SINGLE_TASK) {
            val skipped = skipModuleTandemGait.value
            // A skipped module stores null for each time, so a skip is not confused with a time of
            // 0.
            scat6.balanceTimedTandemGaitTrial1Time = if (skipped) null else trial1TimeTaken.value
            scat6.balanceTimedTandemGaitTrial2Time = if (skipped) null else trial2TimeTaken.value
            scat6.balanceTimedTandemGaitTrial3Time = if (skipped) null else trial3TimeTaken.value
        }

        if (tempCallerId == Const.CallerIds.ID_TANDEM_GAIT_DUAL_TASK_PRACTICE) {
            val skipped = skipModuleTandemGaitDualTask.value
            scat6.balanceDualTaskGaitPracticeErrorCount = if (skipped) null else dualTaskPracticeErrors.value
            // Only the ticked numbers are stored; with none ticked joinToString gives an empty
            // string rather than null.
            scat6.balanceDualTaskGaitPracticeNumberList = if (skipped) null else recalledNumbers(practiceNumberList)
        }

        if (tempCallerId == Const.CallerIds.ID_TANDEM_GAIT_DUAL_TASK) {
            val skipped = skipModuleTandemGaitDualTask.value
            scat6.balanceDualTaskGaitTrial1ErrorCount = if (skipped) null else dualTaskTrial1Errors.value
            scat6.balanceDualTaskGaitTrial1Time = if (skipped) null else dualTaskTrial1TimeTaken.value
            scat6.balanceDualTaskGaitTrial1NumberList = if (skipped) null else recalledNumbers(dualTaskTrial1NumberList)

            scat6.balanceDualTaskGaitTrial2ErrorCount = if (skipped) null else dualTaskTrial2Errors.value
            scat6.balanceDualTaskGaitTrial2Time = if (skipped) null else dualTaskTrial2TimeTaken.value
            scat6.balanceDualTaskGaitTrial2NumberList = if (skipped) null else recalledNumbers(dualTaskTrial2NumberList)

            scat6.balanceDualTaskGaitTrial3ErrorCount = if (skipped) null else dualTaskTrial3Errors.value
            scat6.balanceDualTaskGaitTrial3Time = if (skipped) null else dualTaskTrial3TimeTaken.value
            scat6.balanceDualTaskGaitTrial3NumberList = if (skipped) null else recalledNumbers(dualTaskTrial3NumberList)

            // The alternate trial is stored only once it has been timed.
            val alternateUsed = !skipped && dualTaskAlternateTrialTimeTaken.value > 0f
            scat6.balanceDualTaskGaitAltTrialErrorCount = if (alternateUsed) dualTaskAlternateTrialErrors.value else null
            scat6.balanceDualTaskGaitAltTrialTime = if (alternateUsed) dualTaskAlternateTrialTimeTaken.value else null
            scat6.balanceDualTaskGaitAltTrialNumberList =
                if (alternateUsed) recalledNumbers(dualTaskAlternateTrialNumberList) else null
        }
    }

    /**
     * The single task screen gets the average row then the fastest row; the dual task screen gets
     * its one row, and any other id an empty list rather than null.
     */
    override fun getSummaryValues(callerId: String?): List<SummaryValue>? {
        return when (callerId) {
            Const.CallerIds.ID_TANDEM_GAIT_SINGLE_TASK -> {
                this.tandemGaitSingleAverageSummaryValues.value + this.tandemGaitSingleFastestSummaryValues.value
            }
            Const.CallerIds.ID_TANDEM_GAIT_DUAL_TASK -> {
                this.tandemGaitDualSummaryValues.value
            }
            else -> {
                emptyList()
            }
        }
    }

    /**
     * The single and dual task screens need their trials timed unless their module is skipped;
     * the practice and instruction screens always pass. Valid input is written into the
     * assessment. A null id (the part's own completion check) is always valid.
     */
    override fun inputIsValid(callerId: String?): Boolean {
        // Returns before tempCallerId is set, so the id of the last screen checked is kept.
        if (callerId == null) {
            return true
        }
        // Set before populateAssessment() runs below, because that call stores only the screen
        // named here.
        tempCallerId = callerId
        // Runs before the completeness checks, so the summary rows show the latest times even when
        // the check fails.
        updateTotals()

        if (callerId == Const.CallerIds.ID_TANDEM_GAIT_SINGLE_TASK) {
            if (!skipModuleTandemGait.value && !singleTaskComplete()) {
                return false
            }
        }

        if (callerId == Const.CallerIds.ID_TANDEM_GAIT_DUAL_TASK) {
            if (!skipModuleTandemGaitDualTask.value && !dualTaskComplete()) {
                return false
            }
        }

        // Reached only when the screen's trials are complete or its module is skipped, so
        // incomplete input is never stored.
        populateAssessment()
        return true
    }

    /**
     * Formats a time with one decimal place, e.g. 12.34 gives "12.3".
     */
    private fun format(value: Float): String = String.format("%.1f", value)

    private fun getSingleAverageSummaryValue() {
        var changeView: @Composable () -> Unit = singleAverageDefaultView
        val baselineValue = baselineAssessment?.scat6Comparable?.balanceTandemGaitAverageTime
        val baseLine = baselineValue?.let { format(it) } ?: Const.DASH
        var current = Const.DASH
        var delta = Const.DASH

        // The baseline is shown whenever one exists, but current and change stay as dashes until
        // all three trials are timed and the module is not skipped.
        if (!skipModuleTandemGait.value && singleTaskComplete()) {
            current = format(averageTrialTime.value)

            baselineValue?.let {
                // The delta is the current time minus the baseline, so 13.5 against 12.0 gives
                // "1.5" and an up arrow.
                val value = averageTrialTime.value - it
                delta = format(value)

                changeView = if (value == 0f) {
                    singleAverageNoChangeView
                } else if (value > 0f) {
                    singleAverageIncreaseView
                } else if (value < 0f) {
                    singleAverageDecreaseView
                } else {
                    // Reached only when the difference is NaN, since any other float is equal to,
                    // above or below zero.
                    singleAverageOtherChangeView
                }
            }
        }

        // Each rebuild gives the row a new random id.
        this.tandemGaitSingleAverageSummaryValues.value = mutableListOf(SummaryValue(id = UUID.randomUUID().toString(), title = R.string.ID_BALANCE_TANDEM_GAIT_AVERAGE, baseline = baseLine, current = current, change = delta, view = changeView))
        // The same view as the row's, kept in its own state for screens that show the arrow alone.
        this.tandemGaitSingleAverageSummaryView.value = changeView
    }

    private fun getSingleFastestSummaryValue() {
        var changeView: @Composable () -> Unit = singleFastestDefaultView
        val baselineValue = baselineAssessment?.scat6Comparable?.balanceTandemGaitFastestTime
        val baseLine = baselineValue?.let { format(it) } ?: Const.DASH
        var current = Const.DASH
        var delta = Const.DASH

        if (!skipModuleTandemGait.value && singleTaskComplete()) {
            current = format(fastestTrialTime.value)

            baselineValue?.let {
                // E.g. a fastest time of 11.0 against a baseline of 12.0 gives "-1.0" and a down
                // arrow.
                val value = fastestTrialTime.value - it
                delta = format(value)

                changeView = if (value == 0f) {
                    singleFastestNoChangeView
                } else if (value > 0f) {
                    singleFastestIncreaseView
                } else if (value < 0f) {
                    singleFastestDecreaseView
                } else {
                    singleFastestOtherChangeView
                }
            }
        }

        this.tandemGaitSingleFastestSummaryValues.value = mutableListOf(SummaryValue(id = UUID.randomUUID().toString(), title = R.string.ID_BALANCE_TANDEM_GAIT_FASTEST, baseline = baseLine, current = current, change = delta, view = changeView))
        this.tandemGaitSingleFastestSummaryView.value = changeView
    }

    private fun getDualFastestSummaryValue() {
        var changeView: @Composable () -> Unit = dualFastestDefaultView
        val baselineValue = baselineAssessment?.scat6Comparable?.balanceTandemGaitDualTaskFastestTime
        val baseLine = baselineValue?.let { format(it) } ?: Const.DASH
        var current = Const.DASH
        var delta = Const.DASH

        // The dual row fills in once three of the four dual-task trials are timed, the alternate
        // trial included.
        if (!skipModuleTandemGaitDualTask.value && dualTaskComplete()) {
            current = format(dualTaskFastestTrialTime.value)

            baselineValue?.let {
                val value = dualTaskFastestTrialTime.value - it
                delta = format(value)

                changeView = if (value == 0f) {
                    dualFastestNoChangeView
                } else if (value > 0f) {
                    dualFastestIncreaseView
                } else if (value < 0f) {
                    dualFastestDecreaseView
                } else {
                    dualFastestOtherChangeView
                }
            }
        }

        this.tandemGaitDualSummaryValues.value = mutableListOf(SummaryValue(id = UUID.randomUUID().toString(), title = R.string.ID_BALANCE_TANDEM_GAIT_DUAL_TASK_HEADER, baseline = baseLine, current = current, change = delta, view = changeView))
        this.tandemGaitDualSummaryView.value = changeView
    }

    /**
     * Rebuilds the totals and, from them, the summary rows against the baseline.
     */
    override fun updateSummaryValues() {
        updateTotals()
    }

    companion object {
        private const val COUNT_STEP = 7
        /**
         * Also the count singleTaskComplete() requires, the minimum dualTaskComplete() requires,
         * and the trial total shown in the instruction text.
         */
        private const val TRIAL_COUNT = 3
        private const val PRACTICE_SEED = 93
        private const val PRACTICE_LENGTH = 8
        private const val TRIAL_1_SEED = 88
        private const val TRIAL_2_SEED = 90
        private const val TRIAL_3_SEED = 98
        /**
         * Trial lists hold 13 numbers and the practice list 8, so the practice from 93 ends at 44.
         */
        private const val TRIAL_LENGTH = 13
        /** 84 is the lowest start whose 13 numbers stay at or above 0 (84 - 12 * 7 = 0). */
        private const val ALTERNATE_SEED_MIN = 84
    }
}
