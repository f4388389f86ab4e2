/*
 * Holds every answer of the three symptom pages as Compose state and copies them into the current
 * assessment's SCAT6 section. Pages rate symptoms through notifyQuestionUpdated and then call
 * updateTotals, which recounts and rebuilds the two baseline comparison rows and their trend
 * icons. inputIsValid checks the page named by the caller id and, on success, runs
 * populateAssessment; resetAssessment clears everything when the module is skipped. Unrated
 * symptoms carry SEVERITY_UNANSWERED in memory and are written as null.
 */
package nz.co.lorrovik.hitiq.viewmodel.scat6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import nz.co.lorrovik.app.R
import nz.co.lorrovik.datasource.json.AssessmentScat6
import nz.co.lorrovik.enums.AssessmentType
import nz.co.lorrovik.hitiq.helpers.Logger
import nz.co.lorrovik.hitiq.model.LongSymptom
import nz.co.lorrovik.hitiq.model.SummaryValue
import nz.co.lorrovik.hitiq.model.SymptomsQuestion
import nz.co.lorrovik.hitiq.model.TimeUnits
import nz.co.lorrovik.hitiq.model.TriState
import nz.co.lorrovik.hitiq.view.components.Dashes
import nz.co.lorrovik.hitiq.view.components.DownArrow
import nz.co.lorrovik.hitiq.view.components.FlatArrow
import nz.co.lorrovik.hitiq.view.components.UpArrow
import nz.co.lorrovik.hitiq.viewmodel.AssessmentPartBaseViewModel

/**
 * Shared by the three symptom evaluation pages: part one (time since injury and instructions), part
 * two (the 22 symptoms rated 0 to 6) and part three (totals, worse with activity, feeling rating).
 */
class AssessmentPartSymptomEvalViewModel : AssessmentPartBaseViewModel() {
    private val TAG = this.javaClass.simpleName
    /**
     * Remembers the last non-null caller id, so a call to inputIsValid with null checks the same
     * page again; until a page passes its id, no page check runs.
     */
    private var tempCallerId = ""

    /**
     * One question per LongSymptom, in declaration order. A severity of SEVERITY_UNANSWERED matches
     * none of the 0 to 6 buttons, so no button shows selected until the symptom is rated.
     */
    private val _symptomQuestions = mutableStateListOf<SymptomsQuestion>().apply {
        // Ids are the enum names, which lets populateAssessment turn them back into LongSymptom
        // with valueOf.
        addAll(LongSymptom.entries.map { symptom ->
            SymptomsQuestion(symptom.name, symptom.stringResId, SEVERITY_UNANSWERED)
        })
    }
    /**
     * Read-only view of the list; changes go through notifyQuestionUpdated or resetAssessment.
     */
    val symptomQuestions: List<SymptomsQuestion> = _symptomQuestions

    // Symptoms rated above 0, of 22, and the sum of the ratings, of 132
    var totalSymptomsCount by mutableIntStateOf(0)
        private set
    var totalSymptomsSeverity by mutableIntStateOf(0)
        private set

    /**
     * Part one: time since injury, asked on post-injury assessments only.
     */
    val timeElapsedSinceInjury: MutableState<String> = mutableStateOf("")
    /**
     * UNSELECTED until a unit is picked; populateAssessment writes null for it, and post-injury
     * validation of part one fails on it.
     */
    val timeElapsedSinceInjuryUnit = MutableStateFlow(TimeUnits.UNSELECTED)

    /**
     * Part three
     */
    val symptomsWorseWithPhysicalActivity: MutableState<TriState> = mutableStateOf(TriState.UNSELECTED)
    val symptomsWorseWithMentalActivity: MutableState<TriState> = mutableStateOf(TriState.UNSELECTED)
    val feeling100PercentNotes: MutableState<String> = mutableStateOf("")
    val notFeeling100PercentNotes: MutableState<String> = mutableStateOf("")

    /**
     * Summary
     */
    private var symptomsSummaryValues = mutableStateOf(emptyList<SummaryValue>())
    /**
     * Hold only the trend icon, for views that show it apart from the summary rows;
     * updateSymptomsSummary replaces them on each rebuild.
     */
    var symptomsCountSummaryView: MutableState<@Composable () -> Unit> =
        mutableStateOf(symptomsCountInitialView)
    var symptomsSeveritySummaryView: MutableState<@Composable () -> Unit> =
        mutableStateOf(symptomsSeverityInitialView)

    private val upArrowIcon: @Composable () -> Unit = { UpArrow() }
    private val downArrowIcon: @Composable () -> Unit = { DownArrow() }

    // Builds the summary rows ("--" until every symptom is rated), so the summary sheet has them
    // before the first rating.
    init {
        // Runs after the icon fields above are set; no baseline is set at this point, so the
        // baseline column reads "--" as well.
        updateTotals()
    }

    /**
     * The instructions ask a baseline athlete how they usually feel and an injured athlete how they
     * feel now.
     */
    val instructionTextResId: Int
        get() = if (isBaseline()) R.string.ID_SYMPTOMS_INSTRUCTIONS_BASELINE
        else R.string.ID_SYMPTOMS_INSTRUCTIONS_POST_INJURY

    /**
     * Reads the assessment on each call, so the answer follows whichever assessment is set after
     * construction.
     */
    fun isBaseline(): Boolean = AssessmentType.isBaselineType(assessment?.assessmentTypeID)

    /**
     * Puts the rated question back in the list, so views reading the list see the new severity.
     */
    fun notifyQuestionUpdated(question: SymptomsQuestion) {
        // Matches by id; an unknown id leaves the list alone but is still logged. Totals aren't
        // recomputed here, so callers call updateTotals afterwards.
        val index = symptomQuestions.indexOfFirst { it.sympId == question.sympId }
        if (index >= 0) {
            // A copy, so later changes to the caller's object don't reach the list until it is
            // passed in again.
            _symptomQuestions[index] = question.copy()
        }
        Logger.d(TAG, "${question.sympId} rated ${question.sympSeverity}")
    }

    fun updateTotals() {
        // Unrated symptoms don't count and add 0: severities 3, 0, 5 and one unrated give a count
        // of 2 and a severity of 8.
        totalSymptomsCount = symptomQuestions.count { it.sympSeverity > 0 }
        totalSymptomsSeverity = symptomQuestions.sumOf { it.sympSeverity.coerceAtLeast(0) }
        updateSymptomsSummary()
    }

    /**
     * Base hook for a newly set baseline: recounting also rebuilds the comparison rows against it.
     */
    override fun updateSummaryValues() {
        updateTotals()
    }

    private fun allSymptomsRated(): Boolean =
        symptomQuestions.none { it.sympSeverity == SEVERITY_UNANSWERED }

    override fun inputIsValid(callerId: String?): Boolean {
        if (callerId != null) {
            tempCallerId = callerId
        }

        // A skipped module passes without checks but is still written; any id besides parts one
        // and two needs no check.
        if (!skipModule.value) {
            when (tempCallerId) {
                "ID_SYMPTOM_EVAL_PART_ONE" -> {
                    // Time since injury is only asked after an injury; value and unit go together.
                    if (!isBaseline() && (timeElapsedSinceInjury.value.isBlank() ||
                                timeElapsedSinceInjuryUnit.value == TimeUnits.UNSELECTED)) return false
                }

                "ID_SYMPTOM_EVAL_PART_TWO" -> {
                    // Every symptom needs a rating, 0 included; one left unrated blocks leaving
                    // part two.
                    if (!allSymptomsRated()) return false
                }
            }
        }

        populateAssessment()
        return true
    }

    override fun populateAssessment() {
        // Returns without writing when there is no assessment or it has no SCAT6 section yet.
        val scat6 = assessment?.assessmentScat6 ?: return

        symptomQuestions.forEach { question ->
            val severity = if (question.sympSeverity == SEVERITY_UNANSWERED) null else question.sympSeverity
            // Unrated symptoms are stored as null rather than SEVERITY_UNANSWERED.
            scat6.setSymptom(LongSymptom.valueOf(question.sympId), severity)
        }

        // A baseline or a blank time clears both fields; a time with no unit picked keeps the time
        // and stores a null unit.
        if (isBaseline() || timeElapsedSinceInjury.value.isBlank()) {
            scat6.symptomTimeElapsedSinceInjury = null
            scat6.symptomTimeElapsedSinceInjuryUnit = null
        } else {
            scat6.symptomTimeElapsedSinceInjury = timeElapsedSinceInjury.value
            scat6.symptomTimeElapsedSinceInjuryUnit =
                timeElapsedSinceInjuryUnit.value.takeIf { it != TimeUnits.UNSELECTED }?.name
        }

        scat6.symptomsWorsenWithPhysicalActivity = symptomsWorseWithPhysicalActivity.value.value
        scat6.symptomsWorsenWithMentalActivity = symptomsWorseWithMentalActivity.value.value
        // Blank notes are stored as null.
        scat6.symptomsFeelingRating = feeling100PercentNotes.value.ifBlank { null }
        scat6.symptomsFeelingRatingComment = notFeeling100PercentNotes.value.ifBlank { null }
    }

    override fun resetAssessment(callerId: String) {
        // With the module not skipped nothing changes; the caller id isn't read.
        if (skipModule.value) {
            // Skipping clears the whole module, as all three pages share these answers.
            _symptomQuestions.indices.forEach { i ->
                _symptomQuestions[i] = _symptomQuestions[i].copy(sympSeverity = SEVERITY_UNANSWERED)
            }
            timeElapsedSinceInjury.value = ""
            timeElapsedSinceInjuryUnit.value = TimeUnits.UNSELECTED
            symptomsWorseWithPhysicalActivity.value = TriState.UNSELECTED
            symptomsWorseWithMentalActivity.value = TriState.UNSELECTED
            feeling100PercentNotes.value = ""
            notFeeling100PercentNotes.value = ""
            // With skipModule set, the rebuilt rows show "--" for current and change.
            updateTotals()
        }
    }

    override fun getSummaryValues(callerId: String?): List<SummaryValue> {
        // The rows belong to the page where the symptoms are rated, so a tap on them jumps there.
        if (callerId == "ID_SYMPTOM_EVAL_PART_TWO") {
            return symptomsSummaryValues.value
        }
        // Every other page, and a null id, gets an empty list.
        return emptyList()
    }

    private fun updateSymptomsSummary() {
        val comparable = baselineAssessment?.scat6Comparable
        // A skipped module or any unrated symptom shows "--" in the current and change columns,
        // whatever the baseline.
        val rated = !skipModule.value && allSymptomsRated()

        var countIcon: @Composable () -> Unit = symptomsCountDefaultIcon
        var countChange = "--"
        val baselineCount = comparable?.symptomsCount
        // Example: baseline count 5 and current 7 give change "2" with the up arrow; with no
        // baseline the change stays "--" with dashes.
        if (rated && baselineCount != null) {
            val delta = totalSymptomsCount - baselineCount
            countChange = delta.toString()
            countIcon = trendIcon(delta)
        }

        var severityIcon: @Composable () -> Unit = symptomsSeverityDefaultIcon
        var severityChange = "--"
        val baselineSeverity = comparable?.symptomsSeverity
        if (rated && baselineSeverity != null) {
            val delta = totalSymptomsSeverity - baselineSeverity
            severityChange = delta.toString()
            severityIcon = trendIcon(delta)
        }

        // Fresh ids on every rebuild, and the list is replaced rather than edited, so readers of
        // the state see a new value.
        symptomsSummaryValues.value = mutableListOf(
            SummaryValue(
                id = UUID.randomUUID().toString(),
                title = R.string.ID_COMP_SYMPTOMS_COUNT,
                baseline = baselineCount?.toString() ?: "--",
                current = if (rated) totalSymptomsCount.toString() else "--",
                change = countChange,
                view = countIcon
            ),
            SummaryValue(
                id = UUID.randomUUID().toString(),
                title = R.string.ID_COMP_SYMPTOMS_SEVERITY,
                baseline = baselineSeverity?.toString() ?: "--",
                current = if (rated) totalSymptomsSeverity.toString() else "--",
                change = severityChange,
                view = severityIcon
            )
        )
        // The same icons as the rows, for the separate icon states.
        symptomsCountSummaryView.value = countIcon
        symptomsSeveritySummaryView.value = severityIcon
    }

    /**
     * Zero gives the flat arrow, a rise the up arrow and a fall the down arrow; baseline 10 and
     * current 7 give -3 and the down arrow.
     */
    private fun trendIcon(delta: Int): @Composable () -> Unit = when {
        delta == 0 -> noChangeTrendIcon
        delta > 0 -> upArrowIcon
        delta < 0 -> downArrowIcon
        else -> otherTrendIcon
    }

    /**
     * Each LongSymptom has its own branch and field here; a symptom added to the enum needs one
     * too.
     */
    private fun AssessmentScat6.setSymptom(symptom: LongSymptom, severity: Int?) {
        when (symptom) {
            LongSymptom.SYMPTOM_HEADACHE -> symptomHeadache = severity
            LongSymptom.SYMPTOM_PRESSURE_IN_HEAD -> symptomPressureInHead = severity
            LongSymptom.SYMPTOM_NECK_PAIN -> symptomNeckPain = severity
            LongSymptom.SYMPTOM_NAUSEA_OR_VOMITING -> symptomNauseaOrVomiting = severity
            LongSymptom.SYMPTOM_DIZZINESS -> symptomDizziness = severity
            LongSymptom.SYMPTOM_BLURRED_VISION -> symptomBlurredVision = severity
            LongSymptom.SYMPTOM_BALANCE_PROBLEMS -> symptomBalanceProblems = severity
            LongSymptom.SYMPTOM_SENSITIVITY_TO_LIGHT -> symptomSensitivityToLight = severity
            LongSymptom.SYMPTOM_SENSITIVITY_TO_NOISE -> symptomSensitivityToNoise = severity
            LongSymptom.SYMPTOM_FEELING_SLOWED_DOWN -> symptomFeelingSlowedDown = severity
            LongSymptom.SYMPTOM_FEELING_LIKE_IN_FOG -> symptomFeelingLikeInFog = severity
            LongSymptom.SYMPTOM_DONT_FEEL_RIGHT -> symptomDontFeelRight = severity
            LongSymptom.SYMPTOM_DIFF_CONCENTRATING -> symptomDiffConcentrating = severity
            LongSymptom.SYMPTOM_DIFF_REMEMBERING -> symptomDiffRemembering = severity
            LongSymptom.SYMPTOM_FATIGUE_OR_LOW_ENERGY -> symptomFatigueOrLowEnergy = severity
            LongSymptom.SYMPTOM_CONFUSION -> symptomConfusion = severity
            LongSymptom.SYMPTOM_DROWSINESS -> symptomDrowsiness = severity
            LongSymptom.SYMPTOM_MORE_EMOTIONAL -> symptomMoreEmotional = severity
            LongSymptom.SYMPTOM_IRRITABILITY -> symptomIrritability = severity
            LongSymptom.SYMPTOM_SADNESS -> symptomSadness = severity
            LongSymptom.SYMPTOM_NERVOUS_ANXIOUS -> symptomNervousAnxious = severity
            LongSymptom.SYMPTOM_TROUBLE_SLEEPING -> symptomSleepTrouble = severity
        }
    }

    companion object {
        /**
         * Below the 0 to 6 scale: totals treat it as 0 and not rated, allSymptomsRated looks for
         * it, and it is written as null.
         */
        const val SEVERITY_UNANSWERED = -1
    }
}

/**
 * Starting values of the icon states; the rebuild in init replaces them at once.
 */
internal val symptomsCountInitialView: @Composable () -> Unit = { Dashes() }

internal val symptomsSeverityInitialView: @Composable () -> Unit = { Dashes() }

/**
 * Shown while a change can't be computed: a skipped module, unrated symptoms or no baseline.
 */
internal val symptomsCountDefaultIcon: @Composable () -> Unit = { Dashes() }

internal val otherTrendIcon: @Composable () -> Unit = { Dashes() }

internal val symptomsSeverityDefaultIcon: @Composable () -> Unit = { Dashes() }

/**
 * Trend icon for a change of 0.
 */
internal val noChangeTrendIcon: @Composable () -> Unit = { FlatArrow() }
