/*
 * Backs two reverse-order cognitive tasks of a SCAT6 assessment: a months checklist scored from
 * error count, elapsed time and whether every month is ticked, and a digit-string trial drawn from
 * one of three fixed lists, scored by how many strings were recalled. Callbacks such as
 * toggleRecalledInDigitList, updateErrorCount and updateMonthsTimeTaken change the observable
 * state, recompute the totals, and rebuild a one-row summary comparing each total with the
 * baseline assessment's score. inputIsValid must run with a caller id before populateAssessment,
 * because it stores that id in tempCallerId and populateAssessment writes only the fields for the
 * last stored id. Summary refreshes call inputIsValid themselves, so recomputing a total can also
 * write into the assessment.
 */
package nz.co.lorrovik.hitiq.viewmodel.scat6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import nz.co.lorrovik.app.R
import nz.co.lorrovik.hitiq.model.BooleanCheckmark
import nz.co.lorrovik.hitiq.model.DigitsBackwardsString
import nz.co.lorrovik.hitiq.model.SummaryValue
import nz.co.lorrovik.hitiq.model.TriState
import nz.co.lorrovik.hitiq.model.WordList
import nz.co.lorrovik.hitiq.view.components.Dashes
import nz.co.lorrovik.hitiq.view.components.DownArrow
import nz.co.lorrovik.hitiq.view.components.FlatArrow
import nz.co.lorrovik.hitiq.view.components.UpArrow
import nz.co.lorrovik.hitiq.viewmodel.AssessmentPartBaseViewModel
import java.util.UUID

@Suppress("PrivatePropertyName")
class AssessmentPartCognitiveConcentrationViewModel : AssessmentPartBaseViewModel() {
    private val TAG = javaClass.simpleName

    /**
     * Last non-null caller id passed to inputIsValid; populateAssessment branches on it, so until
     * inputIsValid receives one of the two known ids, populateAssessment writes nothing.
     */
    private var tempCallerId = ""

    // Months
    private val _monthsErrorCount = mutableIntStateOf(0)
    /**
     * Error count and time taken are exposed as the same Compose state objects, so callers could
     * write them directly; only updateErrorCount and updateMonthsTimeTaken also recompute the
     * months total.
     */
    val monthsErrorCount = _monthsErrorCount
    private val _monthsTimeTaken = mutableFloatStateOf(0f)
    val monthsTimeTaken = _monthsTimeTaken

    /**
     * Number of months in the ON state, recomputed on each months update; it does not feed the 0/1
     * total.
     */
    private val _monthsScore = MutableStateFlow(0)

    /**
     * Holds 1 only when every month is ON, the error count is zero and the time is under 30;
     * otherwise 0.
     */
    private var _totalMonthsBackwardsScore = MutableStateFlow(0)
    val totalMonthsBackwardsScore: StateFlow<Int> = _totalMonthsBackwardsScore

    /**
     * String ids given to each month checkmark; an instance is needed because the ids are instance
     * properties, not constants.
     */
    private class MonthsIds {
        val JAN = "JANUARY"
        val FEB = "FEBRUARY"
        val MAR = "MARCH"
        val APR = "APRIL"
        val MAY = "MAY"
        val JUN = "JUNE"
        val JUL = "JULY"
        val AUG = "AUGUST"
        val SEP = "SEPTEMBER"
        val OCT = "OCTOBER"
        val NOV = "NOVEMBER"
        val DEC = "DECEMBER"
    }

    private val monthIds = MonthsIds()

    /**
     * Checkmarks in reverse calendar order, index 0 being December; filled once in init and never
     * replaced, so holders of this list see each item's state change in place.
     */
    val months = mutableListOf<BooleanCheckmark>()

    /**
     * Null until the first months update, then true only while all months are ON and the time is
     * under 30.
     */
    private val _stopSignal = mutableStateOf<Boolean?>(null)
    val stopSignal: State<Boolean?> = _stopSignal

    /**
     * Rebuilt by updateCogDigitsReverseSummary and returned by getSummaryValues; the view field
     * below receives the same trend icon as the row's view.
     */
    private var cogDigitsReverseSummaryValues = mutableStateOf(emptyList<SummaryValue>())
    var cogDigitsReverseSummaryView: MutableState<@Composable () -> Unit> =
        mutableStateOf({ Dashes() })

    private var cogMonthsReverseSummaryValues = mutableStateOf(emptyList<SummaryValue>())
    var cogMonthsReverseSummaryView: MutableState<@Composable () -> Unit> =
        mutableStateOf({
            Dashes()
        })

    /**
     * Compose state behind the noCorrectResponseDigitsBackwards property; the flag lets
     * inputIsValid accept a digits trial with nothing recalled, and toggling any item clears it.
     */
    private val noCorrectResponseDigitsBackwardsState = mutableStateOf(false)

    var noCorrectResponseDigitsBackwards: Boolean
        get() = noCorrectResponseDigitsBackwardsState.value
        set(value) {
            noCorrectResponseDigitsBackwardsState.value = value
        }

    // Digits Backward
    private var _totalDigitsBackwardsScore = MutableStateFlow(0)
    val totalDigitsBackwardsScore: StateFlow<Int> = _totalDigitsBackwardsScore

    /**
     * Makes updateTrialDigitsList skip a nested run while one is already in progress.
     */
    private var isUpdatingTrialDigitsList: Boolean = false

    /**
     * Which of the three digit lists is in use; UNSELECTED maps to an empty trial list in
     * selectedDigitsList.
     */
    private val _digitListUsed = MutableStateFlow(WordList.UNSELECTED)
    val digitListUsed = _digitListUsed.asStateFlow()

    /**
     * The list the trial works on. The enable/uncheck helpers mutate its items in place, while
     * toggleRecalledInDigitList replaces only the toggled item with a copy, so this value and
     * digitsListA/B/C can share most item instances.
     */
    var trialDigitsList: MutableLiveData<List<DigitsBackwardsString>> = MutableLiveData(emptyList())

    /**
     * Eight strings as four pairs, 1A/1B to 4A/4B, matching the index ranges in
     * enableNextAfterRecalled; only the first pair starts enabled, and lists B and C follow the
     * same layout.
     */
    private var digitsListA: List<DigitsBackwardsString> = listOf(
        DigitsBackwardsString(
            key = "ID_DIGITS_BACKWARDS_LIST_A_1A",
            resId = R.string.ID_DIGITS_BACKWARDS_LIST_A_1A,
            recalled = false,
            enabled = true
        ),
        DigitsBackwardsString(
            key = "ID_DIGITS_BACKWARDS_LIST_A_1B",
            resId = R.string.ID_DIGITS_BACKWARDS_LIST_A_1B,
            recalled = false,
            enabled = true
        ),
        DigitsBackwardsString(
            key = "ID_DIGITS_BACKWARDS_LIST_A_2A",
            resId = R.string.ID_DIGITS_BACKWARDS_LIST_A_2A,
            recalled = false,
            enabled = false
        ),
        DigitsBackwardsString(
            key = "ID_DIGITS_BACKWARDS_LIST_A_2B",
            resId = R.string.ID_DIGITS_BACKWARDS_LIST_A_2B,
            recalled = false,
            enabled = false
        ),
        DigitsBackwardsString(
            key = "ID_DIGITS_BACKWARDS_LIST_A_3A",
            resId = R.string.ID_DIGITS_BACKWARDS_LIST_A_3A,
            recalled = false,
            enabled = false
        ),
        DigitsBackwardsString(
            key = "ID_DIGITS_BACKWARDS_LIST_A_3B",
            resId = R.string.ID_DIGITS_BACKWARDS_LIST_A_3B,
            recalled = false,
            enabled = false
        ),
        DigitsBackwardsString(
            key = "ID_DIGITS_BACKWARDS_LIST_A_4A",
            resId = R.string.ID_DIGITS_BACKWARDS_LIST_A_4A,
            recalled = false,
            enabled = false
        ),
        DigitsBackwardsString(
            key = "ID_DIGITS_BACKWARDS_LIST_A_4B",
            resId = R.string.ID_DIGITS_BACKWARDS_LIST_A_4B,
            recalled = false,
            enabled = false
        )
    )

    private var digitsListB: List<DigitsBackwardsString> = listOf(
        DigitsBackwardsString(
            key = "ID_DIGITS_BACKWARDS_LIST_B_1A",
            resId = R.string.ID_DIGITS_BACKWARDS_LIST_B_1A,
            recalled = false,
            enabled = true
        ),
        DigitsBackwardsString(
            key = "ID_DIGITS_BACKWARDS_LIST_B_1B",
            resId = R.string.ID_DIGITS_BACKWARDS_LIST_B_1B,
            recalled = false,
            enabled = true
        ),
        DigitsBackwardsString(
            key = "ID_DIGITS_BACKWARDS_LIST_B_2A",
            resId = R.string.ID_DIGITS_BACKWARDS_LIST_B_2A,
            recalled = false,
            enabled = false
        ),
        DigitsBackwardsString(
            key = "ID_DIGITS_BACKWARDS_LIST_B_2B",
            resId = R.string.ID_DIGITS_BACKWARDS_LIST_B_2B,
            recalled = false,
            enabled = false
        ),
        DigitsBackwardsString(
            key = "ID_DIGITS_BACKWARDS_LIST_B_3A",
            resId = R.string.ID_DIGITS_BACKWARDS_LIST_B_3A,
            recalled = false,
            enabled = false
        ),
        DigitsBackwardsString(
            key = "ID_DIGITS_BACKWARDS_LIST_B_3B",
            resId = R.string.ID_DIGITS_BACKWARDS_LIST_B_3B,
            recalled = false,
            enabled = false
        ),
        DigitsBackwardsString(
            key = "ID_DIGITS_BACKWARDS_LIST_B_4A",
            resId = R.string.ID_DIGITS_BACKWARDS_LIST_B_4A,
            recalled = false,
            enabled = false
        ),
        DigitsBackwardsString(
            key = "ID_DIGITS_BACKWARDS_LIST_B_4B",
            resId = R.string.ID_DIGITS_BACKWARDS_LIST_B_4B,
            recalled = false,
            enabled = false
        )
    )

    private var digitsListC: List<DigitsBackwardsString> = listOf(
        DigitsBackwardsString(
            key = "ID_DIGITS_BACKWARDS_LIST_C_1A",
            resId = R.string.ID_DIGITS_BACKWARDS_LIST_C_1A,
            recalled = false,
            enabled = true
        ),
        DigitsBackwardsString(
            key = "ID_DIGITS_BACKWARDS_LIST_C_1B",
            resId = R.string.ID_DIGITS_BACKWARDS_LIST_C_1B,
            recalled = false,
            enabled = true
        ),
        DigitsBackwardsString(
            key = "ID_DIGITS_BACKWARDS_LIST_C_2A",
            resId = R.string.ID_DIGITS_BACKWARDS_LIST_C_2A,
            recalled = false,
            enabled = false
        ),
        DigitsBackwardsString(
            key = "ID_DIGITS_BACKWARDS_LIST_C_2B",
            resId = R.string.ID_DIGITS_BACKWARDS_LIST_C_2B,
            recalled = false,
            enabled = false
        ),
        DigitsBackwardsString(
            key = "ID_DIGITS_BACKWARDS_LIST_C_3A",
            resId = R.string.ID_DIGITS_BACKWARDS_LIST_C_3A,
            recalled = false,
            enabled = false
        ),
        DigitsBackwardsString(
            key = "ID_DIGITS_BACKWARDS_LIST_C_3B",
            resId = R.string.ID_DIGITS_BACKWARDS_LIST_C_3B,
            recalled = false,
            enabled = false
        ),
        DigitsBackwardsString(
            key = "ID_DIGITS_BACKWARDS_LIST_C_4A",
            resId = R.string.ID_DIGITS_BACKWARDS_LIST_C_4A,
            recalled = false,
            enabled = false
        ),
        DigitsBackwardsString(
            key = "ID_DIGITS_BACKWARDS_LIST_C_4B",
            resId = R.string.ID_DIGITS_BACKWARDS_LIST_C_4B,
            recalled = false,
            enabled = false
        )
    )

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below the digit lists and trialDigitsList, which updateSummaryValues reads.
     */
    init {
        months.addAll(
            listOf(
                BooleanCheckmark(
                    id = monthIds.DEC,
                    l10nResourceId = R.string.ID_MONTHS_BACKWARDS_DEC,
                    state = mutableStateOf(TriState.UNSELECTED)
                ),
                BooleanCheckmark(
                    id = monthIds.NOV,
                    l10nResourceId = R.string.ID_MONTHS_BACKWARDS_NOV,
                    state = mutableStateOf(TriState.UNSELECTED)
                ),
                BooleanCheckmark(
                    id = monthIds.OCT,
                    l10nResourceId = R.string.ID_MONTHS_BACKWARDS_OCT,
                    state = mutableStateOf(TriState.UNSELECTED)
                ),
                BooleanCheckmark(
                    id = monthIds.SEP,
                    l10nResourceId = R.string.ID_MONTHS_BACKWARDS_SEP,
                    state = mutableStateOf(TriState.UNSELECTED)
                ),
                BooleanCheckmark(
                    id = monthIds.AUG,
                    l10nResourceId = R.string.ID_MONTHS_BACKWARDS_AUG,
                    state = mutableStateOf(TriState.UNSELECTED)
                ),
                BooleanCheckmark(
                    id = monthIds.JUL,
                    l10nResourceId = R.string.ID_MONTHS_BACKWARDS_JUL,
                    state = mutableStateOf(TriState.UNSELECTED)
                ),
                BooleanCheckmark(
                    id = monthIds.JUN,
                    l10nResourceId = R.string.ID_MONTHS_BACKWARDS_JUN,
                    state = mutableStateOf(TriState.UNSELECTED)
                ),
                BooleanCheckmark(
                    id = monthIds.MAY,
                    l10nResourceId = R.string.ID_MONTHS_BACKWARDS_MAY,
                    state = mutableStateOf(TriState.UNSELECTED)
                ),
                BooleanCheckmark(
                    id = monthIds.APR,
                    l10nResourceId = R.string.ID_MONTHS_BACKWARDS_APR,
                    state = mutableStateOf(TriState.UNSELECTED)
                ),
                BooleanCheckmark(
                    id = monthIds.MAR,
                    l10nResourceId = R.string.ID_MONTHS_BACKWARDS_MAR,
                    state = mutableStateOf(TriState.UNSELECTED)
                ),
                BooleanCheckmark(
                    id = monthIds.FEB,
                    l10nResourceId = R.string.ID_MONTHS_BACKWARDS_FEB,
                    state = mutableStateOf(TriState.UNSELECTED)
                ),
                BooleanCheckmark(
                    id = monthIds.JAN,
                    l10nResourceId = R.string.ID_MONTHS_BACKWARDS_JAN,
                    state = mutableStateOf(TriState.UNSELECTED)
                )
            )
        )
        // Builds both summary rows before any input; unless the module is skipped, both inputs are
        // still invalid, so each row shows "--" as its current value, stopSignal becomes false,
        // and tempCallerId is left as the months id.
        updateSummaryValues()
    }

    private fun triggerStopSignal(stopTimer: Boolean?) {
        _stopSignal.value = stopTimer
    }

    /**
     * Switching the flag either way clears all recalls, restores the starting enable pattern and
     * zeroes the score, so turning the flag on leaves no recalled items behind.
     */
    fun onToggleNoCorrectResponseDigitsReverse(newValue: Boolean) {
        resetTrialDigitsList()
        _totalDigitsBackwardsScore.value = 0
        noCorrectResponseDigitsBackwards = newValue
    }

    fun updateErrorCount(newErrCount: Int) {
        _monthsErrorCount.value = newErrCount
        updateMonthsBackwardsTotal()
    }

    fun updateMonthsTimeTaken(newTime: Float) {
        _monthsTimeTaken.value = newTime
        updateMonthsBackwardsTotal()
    }

    /**
     * Runs after every error-count or time change and from updateSummaryValues; it recomputes
     * stopSignal, the ON count and the 0/1 total, then rebuilds the months summary row.
     */
    fun updateMonthsBackwardsTotal() {
        val monthsWordListChecked = monthsWordListAllChecked()
        triggerStopSignal(
            monthsWordListChecked && _monthsTimeTaken.value < 30F
        )
        _monthsScore.value = months.filter { it.state.value == TriState.ON }.size
        _totalMonthsBackwardsScore.value =
            if (_monthsErrorCount.value != 0 || !(_monthsTimeTaken.value < 30F) || !monthsWordListChecked) {
                0
            } else {
                1
            }
        updateCogMonthsReverseSummary()
    }

    private fun monthsWordListAllChecked(): Boolean {
        return (months.all { it.state.value == TriState.ON })
    }

    /**
     * postValue hands the list to the main thread later, so trialDigitsList.value still holds the
     * previous list right after this call; the posted list is the stored list itself, with
     * whatever recalled and enabled values its items already carry.
     */
    fun setDigitListUsed(newWordList: WordList) {
        _digitListUsed.value = newWordList
        trialDigitsList.postValue(selectedDigitsList())
    }

    private fun selectedDigitsList(): List<DigitsBackwardsString> {
        return when (digitListUsed.value) {
            WordList.LIST_A -> digitsListA
            WordList.LIST_B -> digitsListB
            WordList.LIST_C -> digitsListC
            else -> emptyList()
        }
    }

    /**
     * Flips the recalled flag of the item with the matching key via a copy, clears the
     * no-correct-response flag, then lets updateTrialDigitsList enforce the pair rules and recount
     * the score. Assigning value directly is LiveData.setValue, which must be called on the main
     * thread.
     */
    fun toggleRecalledInDigitList(key: String) {
        val mappedList = trialDigitsList.value?.map {
            if (it.key == key) it.copy(recalled = !it.recalled) else it
        }
        trialDigitsList.value = mappedList
        noCorrectResponseDigitsBackwards = false
        updateTrialDigitsList(key)
    }

    /**
     * A key not in the list gives index -1, which lies in no range, so enableNextAfterRecalled
     * changes nothing and only the total is recounted.
     */
    private fun updateTrialDigitsList(changedKey: String) {
        if (!isUpdatingTrialDigitsList) {
            isUpdatingTrialDigitsList = true

            val changedKeyIndex =
                trialDigitsList.value?.indexOfFirst { it.key == changedKey }

            val list = trialDigitsList.value
            if (list != null && changedKeyIndex != null) {
                enableNextAfterRecalled(list, changedKeyIndex)
            }

            updateDigitsBackwardsTotal()

            isUpdatingTrialDigitsList = false
        }
    }

    /**
     * Applies the step rules after the item at changedIndex was toggled, with pairs at indexes
     * 0..1, 2..3, 4..5 and 6..7. Example: toggling index 2 on enables 4..5, disables and unchecks
     * 6..7, and unchecks index 3; toggling index 2 off again disables and unchecks 4..5.
     */
    private fun enableNextAfterRecalled(array: List<DigitsBackwardsString>, changedIndex: Int) {
        // Set initial ranges for the four sets of digits
        val ranges = listOf(0..1, 2..3, 4..5, 6..7)

        for ((iterativeIndex, range) in ranges.withIndex()) {
            if (changedIndex in range) {
                // If any item in this set is checked, set the next set's items to
                // "enabled" for checking, else disable and uncheck them.
                if (iterativeIndex < ranges.lastIndex) {
                    val nextRange = ranges[iterativeIndex + 1]
                    // anyChecked runs before the partner is cleared below, so tapping index 2
                    // while index 3 is recalled still counts as a recall here and keeps the next
                    // pair enabled; index 3 is cleared afterwards.
                    if (range.anyChecked(array)) {
                        nextRange.enableRange(array, true)
                    } else {
                        nextRange.enableRange(array, false)
                        nextRange.checkRange(array, false)
                    }
                }

                // All sets after the next one are disabled and unchecked
                if (iterativeIndex < ranges.lastIndex) {
                    // For the third pair this range is empty; for the last pair the block is
                    // skipped because no later set exists.
                    for (i in (iterativeIndex + 2) until ranges.size) {
                        ranges[i].enableRange(array, false)
                        ranges[i].checkRange(array, false)
                    }
                }

                // Only one item of a set can be recalled, so clear the other one
                val setIndex = if (range.first == changedIndex) {
                    range.last
                } else {
                    range.first
                }

                if (setIndex < array.size) {
                    array[setIndex].recalled = false
                }
            }
        }
    }

    /**
     * These helpers use getOrNull, so indexes beyond the list count as unchecked and are ignored
     * when enabling or unchecking, rather than failing.
     */
    private fun IntRange.anyChecked(array: List<DigitsBackwardsString>): Boolean {
        return this.any { array.getOrNull(it)?.recalled == true }
    }

    private fun IntRange.enableRange(array: List<DigitsBackwardsString>, enabled: Boolean) {
        for (i in this) {
            array.getOrNull(i)?.enabled = enabled
        }
    }

    private fun IntRange.checkRange(array: List<DigitsBackwardsString>, checked: Boolean) {
        for (i in this) {
            array.getOrNull(i)?.recalled = checked
        }
    }

    /**
     * Counts recalled items across the whole trial list; with one recall allowed per pair, an
     * eight-item list scores at most 4.
     */
    private fun updateDigitsBackwardsTotal() {
        _totalDigitsBackwardsScore.value = trialDigitsList.value?.count { it.recalled }!!
        updateCogDigitsReverseSummary()
    }

    /**
     * Baseline text comes from the baseline assessment's reverse-digits score when present;
     * current value and change appear only when the module is not skipped and inputIsValid accepts
     * the digits input. Example: baseline 3, current 1 gives change "-2" with DownArrow; equal
     * scores give FlatArrow; a missing baseline or invalid input leaves "--" and Dashes.
     */
    private fun updateCogDigitsReverseSummary() {
        var diff: Int?
        var previousScore = "--"
        var diffText = "--"
        var icon: @Composable () -> Unit = {
            Dashes()
        }

        val baseline = baselineAssessment
        val score = baseline?.scat6Comparable?.cognitiveReverseDigitsScore
        if (score != null) {
            previousScore = score.toString()
        }

        var latestScore = "--"
        if (!skipModule.value) {
            // inputIsValid also records the caller id and may call populateAssessment, so
            // refreshing this row writes the digits fields into the assessment.
            val inputValid = inputIsValid("ID_COGNITIVE_DIGITS_2")
            if (inputValid) {
                latestScore = _totalDigitsBackwardsScore.value.toString()
            }

            if (score != null && inputValid) {
                diff = _totalDigitsBackwardsScore.value - score
                diffText = diff.toString()
                icon = when {
                    diff == 0 -> {
                        { FlatArrow() }
                    }
                    diff > 0 -> {
                        { UpArrow() }
                    }
                    diff < 0 -> {
                        { DownArrow() }
                    }
                    else -> {
                        { Dashes() }
                    }
                }
            }
        }

        val summaryValues = mutableListOf(
            SummaryValue(
                id = UUID.randomUUID().toString(),
                title = R.string.ID_COMP_DIGITS_BACKWARDS,
                baseline = previousScore,
                current = latestScore,
                change = diffText,
                view = icon
            )
        )

        cogDigitsReverseSummaryValues.value = summaryValues
        cogDigitsReverseSummaryView.value = icon
    }

    /**
     * Mirrors the digits row for months, comparing the 0/1 total with the baseline's
     * reverse-months score; the current value shows only once a non-zero time is recorded, as
     * inputIsValid requires.
     */
    private fun updateCogMonthsReverseSummary() {
        var diff: Int?
        var previousScore = "--"
        var diffText = "--"
        var icon: @Composable () -> Unit = {
            Dashes()
        }

        val baseline = baselineAssessment
        val score = baseline?.scat6Comparable?.cognitiveReverseMonthsScore
        if (score != null) {
            previousScore = score.toString()
        }

        var latestScore = "--"
        if (!skipModule.value) {
            val inputValid = inputIsValid("ID_COGNITIVE_MONTHS")
            if (inputValid) {
                latestScore = totalMonthsBackwardsScore.value.toString()
            }

            if (score != null && inputValid) {
                diff = totalMonthsBackwardsScore.value - score
                diffText = diff.toString()
                icon = when {
                    diff == 0 -> {
                        { FlatArrow() }
                    }
                    diff > 0 -> {
                        { UpArrow() }
                    }
                    diff < 0 -> {
                        { DownArrow() }
                    }
                    else -> {
                        { Dashes() }
                    }
                }
            }
        }

        val summaryValues = mutableListOf(
            SummaryValue(
                id = UUID.randomUUID().toString(),
                title = R.string.ID_COMP_MONTHS_BACKWARDS,
                baseline = previousScore,
                current = latestScore,
                change = diffText,
                view = icon
            )
        )

        cogMonthsReverseSummaryValues.value = summaryValues
        cogMonthsReverseSummaryView.value = icon
    }

    /**
     * Clears every recall and restores the starting pattern of the first pair enabled and the rest
     * disabled, mutating the items in place rather than setting a new list; for fewer than three
     * items the loop body never runs.
     */
    private fun resetTrialDigitsList() {
        trialDigitsList.value?.forEach { digitsList ->
            digitsList.recalled = false
        }
        trialDigitsList.value?.getOrNull(0)?.enabled = true
        trialDigitsList.value?.getOrNull(1)?.enabled = true
        for (i in 2..<(trialDigitsList.value?.size!!)) {
            trialDigitsList.value!![i].enabled = false
        }
    }

    /**
     * Digits state is cleared only when the module is skipped and the caller is the digits id,
     * while months state is cleared whenever skipModuleCogMonths is true, whatever the caller.
     * Months time becomes 30, which inputIsValid accepts as non-zero and which scores 0 because it
     * is not under 30.
     */
    override fun resetAssessment(callerId: String) {
        if (skipModule.value && callerId == "ID_COGNITIVE_DIGITS_2") {
            resetTrialDigitsList()
            _totalDigitsBackwardsScore.value = 0
            noCorrectResponseDigitsBackwards = false
        }
        if (skipModuleCogMonths.value) {
            months.forEach {
                it.state.value = TriState.UNSELECTED
            }
            _monthsScore.value = 0
            _monthsTimeTaken.value = 30F
            _monthsErrorCount.value = 0
            _totalMonthsBackwardsScore.value = 0
            resetCogMonths.value = true
        }
    }

    /**
     * Writes only the fields for tempCallerId: for digits the list name, every key of the selected
     * list, the current trial keys and the recalled keys, each joined with ", "; for months the
     * time and error count. Example: recalling 1A and 2B of list A gives
     * "ID_DIGITS_BACKWARDS_LIST_A_1A, ID_DIGITS_BACKWARDS_LIST_A_2B".
     */
    override fun populateAssessment() {
        if (tempCallerId == "ID_COGNITIVE_DIGITS_2") {
            assessment?.assessmentScat6?.cogReverseDigitsDigitListId =
                digitListUsed.value.name
            assessment?.assessmentScat6?.cogReverseDigitsDigitFullList =
                selectedDigitsList().joinToString(", ") { it.key }
            assessment?.assessmentScat6?.cogReverseDigitsDigitUsedListItems =
                trialDigitsList.value?.joinToString(", ") { it.key }
            assessment?.assessmentScat6?.cogReverseDigitsAnswerList =
                trialDigitsList.value?.filter { it.recalled }?.joinToString(", ") { it.key }
        }
        if (tempCallerId == "ID_COGNITIVE_MONTHS") {
            assessment?.assessmentScat6?.cogReverseMonthsTimeTaken =
                monthsTimeTaken.value
            assessment?.assessmentScat6?.cogReverseMonthsErrorCount =
                monthsErrorCount.value
        }
    }

    /**
     * Returns the rows cached by the summary builders without recomputing them; unknown ids get an
     * empty list.
     */
    override fun getSummaryValues(callerId: String): List<SummaryValue> {
        return when {
            callerId == "ID_COGNITIVE_DIGITS_2" -> {
                cogDigitsReverseSummaryValues.value
            }

            callerId == "ID_COGNITIVE_MONTHS" -> {
                cogMonthsReverseSummaryValues.value
            }

            else -> {
                emptyList()
            }
        }
    }

    /**
     * A null id is accepted without touching tempCallerId, and unknown ids are accepted too.
     * Digits are valid when skipped, when the no-correct-response flag is set, or when at least
     * one item is recalled; months are valid once the time is non-zero. Each accepted known id
     * also calls populateAssessment.
     */
    override fun inputIsValid(callerId: String?): Boolean {
        if (callerId != null) {
            tempCallerId = callerId
        }

        callerId?.let {
            when (it) {
                "ID_COGNITIVE_DIGITS_2" -> {
                    if (skipModule.value) {
                        populateAssessment()
                        return true
                    }
                    if (!noCorrectResponseDigitsBackwards) {
                        // A null trial list makes this comparison false, so the input then counts
                        // as valid.
                        if (trialDigitsList.value?.any { it.recalled } == false) {
                            return false
                        }
                    }
                    populateAssessment()
                    return true
                }

                "ID_COGNITIVE_MONTHS" -> {
                    if (!(monthsTimeTaken.value == 0F)) {
                        populateAssessment()
                        return true
                    } else {
                        return false
                    }
                }

                else -> return true
            }
        }
        return true
    }

    /**
     * Recomputes the digits total, then the months total, each rebuilding its summary row; because
     * months runs last, tempCallerId ends as the months id when the module is not skipped.
     */
    override fun updateSummaryValues() {
        updateDigitsBackwardsTotal()
        updateMonthsBackwardsTotal()
    }
}
