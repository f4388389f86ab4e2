/*
 * Holds the state for three immediate-memory trials and a delayed-recall step: which ten-word list
 * is used, which words were recalled in each step, the totals counted from them, a five-minute
 * countdown, and summary rows compared with a baseline score. Choosing a list copies it into four
 * independent LiveData lists. Word toggles replace or edit those lists, then recount a total, and
 * each recount rebuilds the matching summary. Building a summary calls inputIsValid, which records
 * the caller id and can call populateAssessment, so a score change can also write words, list ids
 * and times into the shared assessment object. The caller id given to inputIsValid decides what
 * populateAssessment writes, so inputIsValid must run before it.
 */
package nz.co.lorrovik.hitiq.viewmodel.scat6

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import nz.co.lorrovik.app.R
import nz.co.lorrovik.hitiq.model.ImmediateMemoryWord
import nz.co.lorrovik.hitiq.model.SummaryValue
import nz.co.lorrovik.hitiq.model.WordList
import nz.co.lorrovik.hitiq.viewmodel.AssessmentPartBaseViewModel

/**
 * Extends the base assessment view model, whose skipModule, assessment and baselineAssessment are
 * read throughout; resetAssessment, populateAssessment, getSummaryValues, inputIsValid and
 * updateSummaryValues are its hooks overridden here.
 */
class AssessmentPartImmediateMemoryViewModel : AssessmentPartBaseViewModel() {
    private val TAG = this.javaClass.simpleName
    /**
     * Last non-null caller id given to inputIsValid; populateAssessment branches on it. When the
     * module is not skipped, each summary rebuild overwrites it with ID_IM_MEM_PART2 or
     * ID_DELAYED_RECALL.
     */
    private var tempCallerId = ""

    /**
     * Recalled-word count across all three trials; with ten words per list it ranges from 0 to 30.
     */
    val totalImmediateMemoryScore = mutableStateOf(0)
    /**
     * Recalled-word count in the delayed-recall list, 0 to 10 for a ten-word list; inputIsValid
     * reads this cached count rather than the list itself.
     */
    val totalDelayedRecallScore = mutableStateOf(0)

    /**
     * Per-step flags for "no correct response"; turning one on or off clears that step's recalled
     * words, and toggling a word in that step sets its flag back to false.
     */
    var noCorrectResponseTrial1 by mutableStateOf(false)
    var noCorrectResponseTrial2 by mutableStateOf(false)
    var noCorrectResponseTrial3 by mutableStateOf(false)
    var noCorrectResponseDelayedRecall by mutableStateOf(false)

    /**
     * Countdown coroutine, kept so startCountdown can cancel an earlier run and cancelCountdown
     * can stop it.
     */
    private var job: Job? = null
    /**
     * Starts at construction time and is restamped whenever trial 3 changes; the countdown
     * measures five minutes from it, and populateAssessment stores it as the last trial's end
     * time.
     */
    val immMemTrialsCompletedTime = mutableStateOf(LocalDateTime.now())
    /**
     * Cached rows returned by getSummaryValues; only updateImmediateMemorySummary replaces them.
     */
    private var immediateMemorySummaryValues = mutableStateOf(emptyList<SummaryValue>())
    /**
     * Composable holding the baseline comparison text of the latest immediate-memory summary; it
     * is an empty lambda when there is no baseline, the input is not valid, or the module is
     * skipped.
     */
    var immediateMemorySummaryView = mutableStateOf<@Composable (() -> Unit)>({ })
    private var delayedRecallSummaryValues = mutableStateOf(emptyList<SummaryValue>())
    var delayedRecallSummaryView = mutableStateOf<@Composable (() -> Unit)>({ })

    /**
     * Read once at construction; populateAssessment records it as the delayed-recall start time,
     * so the stored start time is when this view model was built.
     */
    private var localTimeNow: LocalDateTime = LocalDateTime.now()
    val delayedRecallTimeRemaining =
        mutableStateOf("")

    /**
     * Shown as m:ss; the starting text matches the 300 seconds in timerRemaining.
     */
    val timerText = mutableStateOf<String>("5:00")
    /**
     * Seconds left of the five-minute wait, recomputed each tick from immMemTrialsCompletedTime
     * and floored at 0.
     */
    private val timerRemaining = mutableStateOf<Int>(300)

    /**
     * Defaults to LIST_A, matching the copies the init block loads.
     */
    private val _wordListUsed = MutableStateFlow(WordList.LIST_A)
    val wordListUsed: StateFlow<WordList> = _wordListUsed.asStateFlow()

    /**
     * The map lambda reads wordListA to wordListC, which are declared further down. This works
     * because stateIn with WhileSubscribed only collects once a subscriber appears after
     * construction; until then the value is an empty list. Any WordList other than A, B or C gives
     * an empty list.
     */
    val selectedWordList: StateFlow<List<ImmediateMemoryWord>> =
        _wordListUsed.map { wordList ->
            when (wordList) {
                WordList.LIST_A -> wordListA
                WordList.LIST_B -> wordListB
                WordList.LIST_C -> wordListC
                else -> emptyList()
            }
        }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    // User facing word lists containing resource IDs for translation
    internal val wordListA = listOf(
        ImmediateMemoryWord(
            key = "ID_IMM_MEM_WORD_JACKET",
            resId = R.string.ID_IMM_MEM_WORD_JACKET
        ),
        ImmediateMemoryWord(
            key = "ID_IMM_MEM_WORD_ARROW",
            resId = R.string.ID_IMM_MEM_WORD_ARROW
        ),
        ImmediateMemoryWord(
            key = "ID_IMM_MEM_WORD_PEPPER",
            resId = R.string.ID_IMM_MEM_WORD_PEPPER
        ),
        ImmediateMemoryWord(
            key = "ID_IMM_MEM_WORD_COTTON",
            resId = R.string.ID_IMM_MEM_WORD_COTTON
        ),
        ImmediateMemoryWord(
            key = "ID_IMM_MEM_WORD_MOVIE",
            resId = R.string.ID_IMM_MEM_WORD_MOVIE
        ),
        ImmediateMemoryWord(
            key = "ID_IMM_MEM_WORD_DOLLAR",
            resId = R.string.ID_IMM_MEM_WORD_DOLLAR
        ),
        ImmediateMemoryWord(
            key = "ID_IMM_MEM_WORD_HONEY",
            resId = R.string.ID_IMM_MEM_WORD_HONEY
        ),
        ImmediateMemoryWord(
            key = "ID_IMM_MEM_WORD_MIRROR",
            resId = R.string.ID_IMM_MEM_WORD_MIRROR
        ),
        ImmediateMemoryWord(
            key = "ID_IMM_MEM_WORD_SADDLE",
            resId = R.string.ID_IMM_MEM_WORD_SADDLE
        ),
        ImmediateMemoryWord(
            key = "ID_IMM_MEM_WORD_ANCHOR",
            resId = R.string.ID_IMM_MEM_WORD_ANCHOR
        )
    )
    /**
     * Same shape as wordListA: ten words, each key equal to its string resource name.
     */
    internal val wordListB = listOf(
        ImmediateMemoryWord(
            key = "ID_IMM_MEM_WORD_FINGER",
            resId = R.string.ID_IMM_MEM_WORD_FINGER
        ),
        ImmediateMemoryWord(
            key = "ID_IMM_MEM_WORD_PENNY",
            resId = R.string.ID_IMM_MEM_WORD_PENNY
        ),
        ImmediateMemoryWord(
            key = "ID_IMM_MEM_WORD_BLANKET",
            resId = R.string.ID_IMM_MEM_WORD_BLANKET
        ),
        ImmediateMemoryWord(
            key = "ID_IMM_MEM_WORD_LEMON",
            resId = R.string.ID_IMM_MEM_WORD_LEMON
        ),
        ImmediateMemoryWord(
            key = "ID_IMM_MEM_WORD_INSECT",
            resId = R.string.ID_IMM_MEM_WORD_INSECT
        ),
        ImmediateMemoryWord(
            key = "ID_IMM_MEM_WORD_CANDLE",
            resId = R.string.ID_IMM_MEM_WORD_CANDLE
        ),
        ImmediateMemoryWord(
            key = "ID_IMM_MEM_WORD_PAPER",
            resId = R.string.ID_IMM_MEM_WORD_PAPER
        ),
        ImmediateMemoryWord(
            key = "ID_IMM_MEM_WORD_SUGAR",
            resId = R.string.ID_IMM_MEM_WORD_SUGAR
        ),
        ImmediateMemoryWord(
            key = "ID_IMM_MEM_WORD_SANDWICH",
            resId = R.string.ID_IMM_MEM_WORD_SANDWICH
        ),
        ImmediateMemoryWord(
            key = "ID_IMM_MEM_WORD_WAGON",
            resId = R.string.ID_IMM_MEM_WORD_WAGON
        ),
    )
    /**
     * SADDLE also appears in wordListA; keys need only be unique within one list, because toggling
     * matches by key inside a single list.
     */
    internal val wordListC = listOf(
        ImmediateMemoryWord(
            key = "ID_IMM_MEM_WORD_BABY",
            resId = R.string.ID_IMM_MEM_WORD_BABY
        ),
        ImmediateMemoryWord(
            key = "ID_IMM_MEM_WORD_MONKEY",
            resId = R.string.ID_IMM_MEM_WORD_MONKEY
        ),
        ImmediateMemoryWord(
            key = "ID_IMM_MEM_WORD_PERFUME",
            resId = R.string.ID_IMM_MEM_WORD_PERFUME
        ),
        ImmediateMemoryWord(
            key = "ID_IMM_MEM_WORD_SUNSET",
            resId = R.string.ID_IMM_MEM_WORD_SUNSET
        ),
        ImmediateMemoryWord(
            key = "ID_IMM_MEM_WORD_IRON",
            resId = R.string.ID_IMM_MEM_WORD_IRON
        ),
        ImmediateMemoryWord(
            key = "ID_IMM_MEM_WORD_ELBOW",
            resId = R.string.ID_IMM_MEM_WORD_ELBOW
        ),
        ImmediateMemoryWord(
            key = "ID_IMM_MEM_WORD_APPLE",
            resId = R.string.ID_IMM_MEM_WORD_APPLE
        ),
        ImmediateMemoryWord(
            key = "ID_IMM_MEM_WORD_CARPET",
            resId = R.string.ID_IMM_MEM_WORD_CARPET
        ),
        ImmediateMemoryWord(
            key = "ID_IMM_MEM_WORD_SADDLE",
            resId = R.string.ID_IMM_MEM_WORD_SADDLE
        ),
        ImmediateMemoryWord(
            key = "ID_IMM_MEM_WORD_BUBBLE",
            resId = R.string.ID_IMM_MEM_WORD_BUBBLE
        ),
    )

    // LiveData containing copies of the selected word list, one for each trial and one for delayed recall
    private val _trial1WordList = MutableLiveData<List<ImmediateMemoryWord>>(listOf())
    private val _trial2WordList = MutableLiveData<List<ImmediateMemoryWord>>(listOf())
    private val _trial3WordList = MutableLiveData<List<ImmediateMemoryWord>>(listOf())
    private val _delayedRecallWordList = MutableLiveData<List<ImmediateMemoryWord>>(listOf())

    /**
     * Read-only views of the backing lists; all writes go through the private MutableLiveData
     * fields.
     */
    val trial1WordList: LiveData<List<ImmediateMemoryWord>> = _trial1WordList
    val trial2WordList: LiveData<List<ImmediateMemoryWord>> = _trial2WordList
    val trial3WordList: LiveData<List<ImmediateMemoryWord>> = _trial3WordList
    var delayedRecallWordList: LiveData<List<ImmediateMemoryWord>> = _delayedRecallWordList

    /**
     * Loads fresh copies before publishing the new list id, so observers of wordListUsed find the
     * trial lists already replaced. Recalled marks are lost, while totals and summaries keep their
     * old values until the next toggle or updateSummaryValues call.
     */
    fun setWordListUsed(newWordList: WordList) {
        updateTrialWordLists(newWordList)
        _wordListUsed.value = newWordList
    }

    /**
     * Each trial and delayed recall gets its own element copies, so marking a word in one step
     * leaves the other steps and the template lists untouched. For example, recalling JACKET in
     * trial 1 sets recalled only on trial 1's copy. These assignments use LiveData setValue, which
     * must run on the main thread.
     */
    private fun updateTrialWordLists(selectedWordList: WordList) {
        when (selectedWordList) {
            WordList.LIST_A -> {
                _trial1WordList.value = wordListA.map { it.copy() }
                _trial2WordList.value = wordListA.map { it.copy() }
                _trial3WordList.value = wordListA.map { it.copy() }
                _delayedRecallWordList.value =
                    wordListA.map { it.copy() }
            }

            WordList.LIST_B -> {
                _trial1WordList.value = wordListB.map { it.copy() }
                _trial2WordList.value = wordListB.map { it.copy() }
                _trial3WordList.value = wordListB.map { it.copy() }
                _delayedRecallWordList.value =
                    wordListB.map { it.copy() }
            }

            WordList.LIST_C -> {
                _trial1WordList.value = wordListC.map { it.copy() }
                _trial2WordList.value = wordListC.map { it.copy() }
                _trial3WordList.value = wordListC.map { it.copy() }
                _delayedRecallWordList.value =
                    wordListC.map { it.copy() }
            }

            else -> {
                // An unknown list empties all four lists, which makes every total 0.
                _trial1WordList.value = listOf()
                _trial2WordList.value = listOf()
                _trial3WordList.value = listOf()
                _delayedRecallWordList.value = listOf()
            }
        }
    }

    // Toggles a word's recalled state in the given trial
    fun toggleWordRecalledInTrial(key: String, trialId: TrialId) {
        // A word change in trial 1, 2 or 3 clears that trial's no-correct-response flag and
        // recounts the immediate-memory total; delayed recall recounts only its own total.
        when (trialId) {
            TrialId.TRIAL_1 -> {
                toggleWordRecalledInList(_trial1WordList, key)
                noCorrectResponseTrial1 = false
                updateTotalMemoryScore()
            }

            TrialId.TRIAL_2 -> {
                toggleWordRecalledInList(_trial2WordList, key)
                noCorrectResponseTrial2 = false
                updateTotalMemoryScore()
            }

            TrialId.TRIAL_3 -> {
                toggleWordRecalledInList(_trial3WordList, key)
                noCorrectResponseTrial3 = false
                // Any change in trial 3 restamps the completion time, which restarts the
                // five-minute wait measured from it while the countdown is still running.
                updateImmMemTrialsCompletedTime()
                updateTotalMemoryScore()
            }

            TrialId.DELAYED_RECALL -> {
                toggleWordRecalledInList(_delayedRecallWordList, key)
                updateTotalDelayedRecallScore()
            }
        }
    }

    /**
     * Assigns a new list so LiveData emits a new value. Only words whose key matches are flipped,
     * an unknown key gives an unchanged copy, and a null list stays null.
     */
    private fun toggleWordRecalledInList(
        trialWordList: MutableLiveData<List<ImmediateMemoryWord>>, key: String
    ) {
        trialWordList.value = trialWordList.value?.map { word ->
            if (word.key == key) word.copy(recalled = !word.recalled) else word
        }
        // This runs for every list passed in, so a word toggled in any trial also clears the
        // delayed-recall no-correct flag.
        noCorrectResponseDelayedRecall = false
    }

    /**
     * Flattens the three trials and counts recalled words; for example, 4, 6 and 7 recalled words
     * give 17. Null lists are dropped by listOfNotNull.
     */
    private fun updateTotalMemoryScore() {
        val allTrials = listOfNotNull(
            _trial1WordList.value, _trial2WordList.value, _trial3WordList.value
        )
        totalImmediateMemoryScore.value = allTrials
            .flatten()
            .count { it.recalled }

        // Rebuilding the summary calls inputIsValid, so this step can also write trial data into
        // the assessment.
        updateImmediateMemorySummary()
    }

    private fun updateTotalDelayedRecallScore() {
        // A null list counts as 0.
        totalDelayedRecallScore.value = delayedRecallWordList.value?.count { it.recalled } ?: 0
        updateDelayedRecallSummary()
    }

    /**
     * Runs after every property initialiser above, so the template lists exist before they are
     * copied. Summaries are built last because they read the filled trial lists and can populate
     * the assessment.
     */
    init {
        updateTrialWordLists(WordList.LIST_A) // Initialize default word list
        startCountdown()
        updateSummaryValues()
    }

    /**
     * Clears recalled in place on the current items instead of assigning a new list, so LiveData
     * emits nothing from this step. The total is then recounted with this trial contributing 0.
     * Words are cleared whether the flag turns on or off.
     */
    fun onToggleNoCorrectResponseTrial1(newValue: Boolean) {
        trial1WordList.value?.forEach { word -> word.recalled = false }
        updateTotalMemoryScore()
        noCorrectResponseTrial1 = newValue
    }

    fun onToggleNoCorrectResponseTrial2(newValue: Boolean) {

        trial2WordList.value?.forEach { word -> word.recalled = false }
        updateTotalMemoryScore()
        noCorrectResponseTrial2 = newValue
    }

    /**
     * Same as trial 1, but it also restamps the completion time, which restarts the countdown.
     */
    fun onToggleNoCorrectResponseTrial3(newValue: Boolean) {

        trial3WordList.value?.forEach { word -> word.recalled = false }
        updateTotalMemoryScore()
        noCorrectResponseTrial3 = newValue
        updateImmMemTrialsCompletedTime()
    }

    /**
     * Same pattern for delayed recall: it recounts totalDelayedRecallScore and rebuilds its
     * summary.
     */
    fun onToggleNoCorrectResponseDelayedRecall(newValue: Boolean) {

        delayedRecallWordList.value?.forEach { word -> word.recalled = false }
        updateTotalDelayedRecallScore()
        noCorrectResponseDelayedRecall = newValue
    }

    /* start timer */

    private fun startCountdown() {
        // Cancels any earlier run so only one countdown ticks at a time.
        job?.cancel()
        // Runs in its own scope on the main dispatcher rather than in viewModelScope, so within
        // this class only cancelCountdown, a restart or reaching zero ends it.
        job = CoroutineScope(Dispatchers.Main).launch {
            // Returns at once if the countdown has already reached zero.
            if (timerRemaining.value <= 0) return@launch
            delay(1000)
            while (true) {
                val now = java.time.LocalDateTime.now()
                val diff = java.time.Duration.between(immMemTrialsCompletedTime.value, now)
                // Remaining time comes from the clock rather than from counting ticks, so late
                // ticks do not drift it. For example, 75 s since the last trial gives 225;
                // negative results floor to 0.
                val remainingSeconds = (300 - diff.seconds).coerceAtLeast(0)
                timerRemaining.value = remainingSeconds.toInt()

                val minutes = timerRemaining.value / 60
                val seconds = timerRemaining.value % 60
                // Pads seconds below 10: 225 becomes 3:45 and 5 becomes 0:05.
                timerText.value = "$minutes:${if (seconds < 10) "0" else ""}$seconds"

                // cancel() alone would only stop the coroutine at its next suspension, so the
                // following break ends the loop right away.
                if (timerRemaining.value <= 0) cancel()
                if (timerRemaining.value <= 0) break
                delay(1000)
            }
        }
    }

    /**
     * Stops the ticking; nothing in this class starts the countdown again afterwards.
     */
    fun cancelCountdown() {
        job?.cancel()
    }

    /**
     * Uses the device's local time; populateAssessment stores it together with the default time
     * zone id.
     */
    private fun updateImmMemTrialsCompletedTime() {
        immMemTrialsCompletedTime.value = LocalDateTime.now()
    }

    /**
     * Acts only when the module is skipped; otherwise nothing changes. Words are cleared in place
     * and totals are set to 0 directly, without rebuilding the cached summaries.
     */
    override fun resetAssessment(callerId: String) {
        if (skipModule.value == true) {
            // If callerId is ID_IM_MEM_PART2, reset hitiq switches values and trial lists
            if (callerId == "ID_IM_MEM_PART2") {
                trial1WordList.value?.forEach { it.recalled = false }
                trial2WordList.value?.forEach { it.recalled = false }
                trial3WordList.value?.forEach { it.recalled = false }
                totalImmediateMemoryScore.value = 0
                noCorrectResponseTrial1 = false
                noCorrectResponseTrial2 = false
                noCorrectResponseTrial3 = false
            }
            // If callerId is ID_DELAYED_RECALL, reset delayed recall hitiq switches values
            if (callerId == "ID_DELAYED_RECALL") {
                delayedRecallWordList.value?.forEach { it.recalled = false }
                totalDelayedRecallScore.value = 0
            }
        }
    }

    /**
     * The last-trial end time and its zone are shared fields, so clearing any one of the three
     * trials also clears them.
     */
    private fun setTrial1ValuesToNil() {
        assessment?.assessmentScat6?.cogImmMemTrial1WordListId = null
        assessment?.assessmentScat6?.cogImmMemTrial1WordList = null
        assessment?.assessmentScat6?.cogImmMemTrial1AnswerList = null
        assessment?.assessmentScat6?.cogImmMemTimeLastTrialEnded = null
        assessment?.assessmentScat6?.cogImmMemTimeLastTrialEndedTZ = null
    }

    private fun setTrial2ValuesToNil() {
        assessment?.assessmentScat6?.cogImmMemTrial2WordListId = null
        assessment?.assessmentScat6?.cogImmMemTrial2WordList = null
        assessment?.assessmentScat6?.cogImmMemTrial2AnswerList = null
        assessment?.assessmentScat6?.cogImmMemTimeLastTrialEnded = null
        assessment?.assessmentScat6?.cogImmMemTimeLastTrialEndedTZ = null
    }

    private fun setTrial3ValuesToNil() {
        assessment?.assessmentScat6?.cogImmMemTrial3WordListId = null
        assessment?.assessmentScat6?.cogImmMemTrial3WordList = null
        assessment?.assessmentScat6?.cogImmMemTrial3AnswerList = null
        assessment?.assessmentScat6?.cogImmMemTimeLastTrialEnded = null
        assessment?.assessmentScat6?.cogImmMemTimeLastTrialEndedTZ = null
    }

    /**
     * Clears the stored delayed-recall lists and start time; cogDelayedRecallWordListId is left as
     * it is.
     */
    private fun setDelayedRecallValuesToNil() {
        assessment?.assessmentScat6?.cogDelayedRecallWordList = null
        assessment?.assessmentScat6?.cogDelayedRecallAnswerList = null
        assessment?.assessmentScat6?.cogDelayedRecallTimeStarted = null
        assessment?.assessmentScat6?.cogDelayedRecallTimeStartedTZ = null
    }

    /**
     * Writes according to tempCallerId, so inputIsValid must have set it first. When assessment or
     * assessmentScat6 is null, the safe calls skip every write.
     */
    override fun populateAssessment() {
        if (tempCallerId == "ID_IM_MEM_PART1") {
            // Nothing to store for part 1
        } else if (tempCallerId == "ID_IM_MEM_PART2") {

            if (noCorrectResponseTrial1) {
                assessment?.assessmentScat6?.cogImmMemTrial1NoCorrectResponse =
                    noCorrectResponseTrial1
                // Clear the trial values when no correct response was given
                setTrial1ValuesToNil()
            }
            if (noCorrectResponseTrial2) {
                assessment?.assessmentScat6?.cogImmMemTrial2NoCorrectResponse =
                    noCorrectResponseTrial2
                // Clear the trial values when no correct response was given
                setTrial2ValuesToNil()
            }
            if (noCorrectResponseTrial3) {
                assessment?.assessmentScat6?.cogImmMemTrial3NoCorrectResponse =
                    noCorrectResponseTrial3
                // Clear the trial values when no correct response was given
                setTrial3ValuesToNil()
            }

            // A skipped module clears all three trials' stored data instead of writing it.
            if (skipModule.value == true) {
                setTrial1ValuesToNil()
                setTrial2ValuesToNil()
                setTrial3ValuesToNil()
            } else {

                // All four list ids, including the delayed-recall one, take the enum name of the
                // list in use, for example LIST_B.
                assessment?.assessmentScat6?.cogImmMemTrial1WordListId = _wordListUsed.value.name
                assessment?.assessmentScat6?.cogImmMemTrial2WordListId = _wordListUsed.value.name
                assessment?.assessmentScat6?.cogImmMemTrial3WordListId = _wordListUsed.value.name
                assessment?.assessmentScat6?.cogDelayedRecallWordListId = _wordListUsed.value.name

                // Word lists hold every key joined by a comma and a space. Answer lists keep only
                // recalled keys, for example ID_IMM_MEM_WORD_JACKET, ID_IMM_MEM_WORD_MOVIE, or an
                // empty string when none were recalled.
                assessment?.assessmentScat6?.cogImmMemTrial1WordList =
                    trial1WordList.value?.joinToString(
                        separator = ", ", transform = { it.key }
                    )
                assessment?.assessmentScat6?.cogImmMemTrial1AnswerList =
                    trial1WordList.value?.filter { it.recalled }
                        ?.joinToString(
                            separator = ", ", transform = { it.key }
                        )
                assessment?.assessmentScat6?.cogImmMemTrial2WordList =
                    trial2WordList.value?.joinToString(
                        separator = ", ", transform = { it.key }
                    )
                assessment?.assessmentScat6?.cogImmMemTrial2AnswerList =
                    trial2WordList.value?.filter { it.recalled }
                        ?.joinToString(
                            separator = ", ", transform = { it.key }
                        )
                assessment?.assessmentScat6?.cogImmMemTrial3WordList =
                    trial3WordList.value?.joinToString(
                        separator = ", ", transform = { it.key }
                    )
                assessment?.assessmentScat6?.cogImmMemTrial3AnswerList =
                    trial3WordList.value?.filter { it.recalled }
                        ?.joinToString(
                            separator = ", ", transform = { it.key }
                        )
                // Stored as an ISO local date-time with no offset, so the zone id is saved
                // alongside it.
                assessment?.assessmentScat6?.cogImmMemTimeLastTrialEnded =
                    immMemTrialsCompletedTime.value.format(DateTimeFormatter.ISO_DATE_TIME)
                assessment?.assessmentScat6?.cogImmMemTimeLastTrialEndedTZ =
                    TimeZone.getDefault().id
            }
        }

        // A separate check rather than an else-if; tempCallerId can match only one of the
        // branches.
        if (tempCallerId == "ID_DELAYED_RECALL") {

            if (noCorrectResponseDelayedRecall) {
                assessment?.assessmentScat6?.cogDelayedRecallNoCorrectResponse =
                    noCorrectResponseDelayedRecall
                // Clear the delayed recall values when no correct response was given
                setDelayedRecallValuesToNil()
            } else {
                assessment?.assessmentScat6?.cogDelayedRecallWordList =
                    delayedRecallWordList.value?.joinToString(
                        separator = ", ", transform = { it.key }
                    )
                assessment?.assessmentScat6?.cogDelayedRecallAnswerList =
                    delayedRecallWordList.value?.filter { it.recalled }
                        ?.joinToString(
                            separator = ", ", transform = { it.key }
                        )
                // Uses localTimeNow, which was taken at construction.
                assessment?.assessmentScat6?.cogDelayedRecallTimeStarted =
                    localTimeNow.format(DateTimeFormatter.ISO_DATE_TIME)
                assessment?.assessmentScat6?.cogDelayedRecallTimeStartedTZ =
                    TimeZone.getDefault().id
            }
        }
    }

    /**
     * Returns the cached rows without recomputing them; any other caller id, including null, gets
     * an empty list.
     */
    override fun getSummaryValues(callerId: String?): List<SummaryValue> {
        if (callerId == "ID_IM_MEM_PART2") {
            return immediateMemorySummaryValues.value
        }

        if (callerId == "ID_DELAYED_RECALL") {
            return delayedRecallSummaryValues.value
        }

        return emptyList()
    }

    /**
     * Builds one summary row from the baseline, the current score and a signed difference. A "--"
     * stands in for a missing value, a skipped module or invalid input.
     */
    private fun updateImmediateMemorySummary() {
        val baselineValue =
            baselineAssessment?.scat6Comparable?.cognitiveImmediateMemoryScore?.toString() ?: "--"

        var difference: String
        var value: String
        var view: @Composable () -> Unit = { }

        if (!skipModule.value) {
            // This validity check also sets tempCallerId and may call populateAssessment.
            val allValid = inputIsValid("ID_IM_MEM_PART2")
            value = if (allValid) totalImmediateMemoryScore.value.toString() else "--"

            val baseline = baselineAssessment?.scat6Comparable?.cognitiveImmediateMemoryScore
            if ((baseline != null) && allValid) {
                // Current minus baseline, printed without a plus sign. For example, 18 against a
                // baseline of 21 gives -3 and the red Worse text, while 23 gives 2 and the green
                // Improved text.
                val sum = totalImmediateMemoryScore.value - baseline
                difference = sum.toString()
                view = when {
                    sum == 0 -> {
                        {
                            Text(
                                text = "No change",
                                fontSize = 36.sp,
                                fontWeight = FontWeight.SemiBold,
                                color = colorResource(R.color.color_scat6_text),
                            )
                        }
                    }

                    sum > 0 -> {
                        {
                            Text(
                                text = "Improved",
                                fontSize = 36.sp,
                                fontWeight = FontWeight.SemiBold,
                                color = colorResource(R.color.color_correct_response_green),
                            )
                        }
                    }

                    sum < 0 -> {
                        {
                            Text(
                                text = "Worse",
                                fontSize = 36.sp,
                                fontWeight = FontWeight.SemiBold,
                                color = colorResource(R.color.color_incorrect_response_red),
                            )
                        }
                    }

                    else -> {
                        {
                            Text(
                                text = stringResource(R.string.ID_COMP_RECALL_DIFF_RESULT_3),
                                fontSize = 36.sp,
                                fontWeight = FontWeight.SemiBold,
                                color = colorResource(R.color.color_scat6_text),
                            )
                        }
                    }
                }
            } else {
                difference = "--"
            }
        } else {
            value = "--"
            difference = "--"
        }

        // Each rebuild gets a new random id, so rows from successive rebuilds never share an id.
        val summaryList = mutableListOf(
            SummaryValue(
                id = UUID.randomUUID().toString(),
                title = R.string.ID_COMP_IMMEDIATE_MEMORY,
                baseline = baselineValue,
                current = value,
                change = difference,
                view = view
            ),
        )
        immediateMemorySummaryValues.value = summaryList
        immediateMemorySummaryView.value = view
    }

    /**
     * Mirrors updateImmediateMemorySummary for delayed recall, using ID_DELAYED_RECALL for the
     * validity check and the baseline delayed-recall score.
     */
    private fun updateDelayedRecallSummary() {
        val baselineValue =
            baselineAssessment?.scat6Comparable?.cognitiveDelayedRecallScore?.toString() ?: "--"

        var difference: String
        var value: String
        var view: @Composable () -> Unit = { }

        if (!skipModule.value) {
            val allValid = inputIsValid("ID_DELAYED_RECALL")
            value = if (allValid) totalDelayedRecallScore.value.toString() else "--"

            val baseline = baselineAssessment?.scat6Comparable?.cognitiveDelayedRecallScore
            if ((baseline != null) && allValid) {
                val sum = totalDelayedRecallScore.value - baseline
                difference = sum.toString()
                view = when {
                    sum == 0 -> {
                        {
                            Text(
                                text = "No change",
                                fontSize = 36.sp,
                                fontWeight = FontWeight.SemiBold,
                                color = colorResource(R.color.color_scat6_text),
                            )
                        }
                    }

                    sum > 0 -> {
                        {
                            Text(
                                text = "Improved",
                                fontSize = 36.sp,
                                fontWeight = FontWeight.SemiBold,
                                color = colorResource(R.color.color_correct_response_green),
                            )
                        }
                    }

                    sum < 0 -> {
                        {
                            Text(
                                text = "Worse",
                                fontSize = 36.sp,
                                fontWeight = FontWeight.SemiBold,
                                color = colorResource(R.color.color_incorrect_response_red),
                            )
                        }
                    }

                    else -> {
                        {
                            Text(
                                text = stringResource(R.string.ID_COMP_RECALL_DIFF_RESULT_3),
                                fontSize = 36.sp,
                                fontWeight = FontWeight.SemiBold,
                                color = colorResource(R.color.color_scat6_text),
                            )
                        }
                    }
                }
            } else {
                difference = "--"
            }
        } else {
            value = "--"
            difference = "--"
        }

        val summaryList = mutableListOf(
            SummaryValue(
                id = UUID.randomUUID().toString(),
                title = R.string.ID_COMP_DELAYED_RECALL,
                baseline = baselineValue,
                current = value,
                change = difference,
                view = view
            ),
        )
        delayedRecallSummaryValues.value = summaryList
        delayedRecallSummaryView.value = view
    }

    /**
     * Returns true for a null caller id with no side effects. Otherwise it remembers the id and,
     * for a valid or skipped step, calls populateAssessment. isValid is never changed, so a false
     * result comes only from the early returns.
     */
    override fun inputIsValid(callerId: String?): Boolean {
        var isValid = true

        if (callerId != null) {
            tempCallerId = callerId

            // Part 1 can reach populateAssessment twice, here and again below; populateAssessment
            // writes nothing for part 1.
            if (callerId == "ID_IM_MEM_PART1") {
                if (skipModule.value == true) {
                    populateAssessment()
                }
            }

            if (callerId == "ID_IM_MEM_PART2") {
                if (!skipModule.value) {
                    // Each trial needs at least one recalled word or its no-correct flag. For
                    // example, trial 1 with three words and trial 2 with none and no flag fails. A
                    // null list counts as passing.
                    if (!noCorrectResponseTrial1 && (trial1WordList.value?.none { it.recalled }
                            ?: false)) return false
                    if (!noCorrectResponseTrial2 && (trial2WordList.value?.none { it.recalled }
                            ?: false)) return false
                    if (!noCorrectResponseTrial3 && (trial3WordList.value?.none { it.recalled }
                            ?: false)) return false
                    populateAssessment()
                } else {
                    populateAssessment()
                }
                return isValid
            }

            if (tempCallerId == "ID_DELAYED_RECALL") {
                if (!skipModule.value) {
                    // Fails when the cached total is 0 and the flag is off; a valid step falls
                    // through to populateAssessment below.
                    if (!noCorrectResponseDelayedRecall && totalDelayedRecallScore.value == 0) return false
                } else {
                    populateAssessment()
                    return isValid
                }
            }

            // Reached for part 1, a valid delayed recall and any other caller id;
            // populateAssessment ignores ids it does not know.
            populateAssessment()
        }

        return isValid
    }

    /**
     * Recounts both totals, which rebuilds both summaries. The delayed-recall rebuild runs last,
     * so when the module is not skipped, tempCallerId ends at ID_DELAYED_RECALL.
     */
    override fun updateSummaryValues() {
        updateTotalMemoryScore()
        updateTotalDelayedRecallScore()
    }

    /**
     * Selects which list toggleWordRecalledInTrial edits and which flag and total it updates.
     */
    enum class TrialId {
        TRIAL_1,
        TRIAL_2,
        TRIAL_3,
        DELAYED_RECALL
    }
}
