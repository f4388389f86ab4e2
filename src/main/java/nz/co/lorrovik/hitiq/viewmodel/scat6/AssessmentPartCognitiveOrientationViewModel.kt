/*
 * Holds the five orientation questions of a SCAT6 cognitive screen as tri-state checkmarks. It
 * scores them out of the question count and builds a one-row summary that compares the score with
 * a baseline assessment's orientation score. Whenever answers change, updateSummaryValues
 * recomputes the score, then rebuilds the summary row and the indicator shown in the footer cells.
 * populateAssessment copies answers into the assessment's SCAT6 record. inputIsValid also calls it
 * once every question is answered, so rebuilding the summary can write to the assessment as a side
 * effect.
 */
package nz.co.lorrovik.hitiq.viewmodel.scat6

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import java.util.UUID

import nz.co.lorrovik.app.R
import nz.co.lorrovik.hitiq.helpers.Scat6Color
import nz.co.lorrovik.hitiq.model.BooleanCheckmark
import nz.co.lorrovik.hitiq.model.SummaryValue
import nz.co.lorrovik.hitiq.model.TriState
import nz.co.lorrovik.hitiq.viewmodel.AssessmentPartBaseViewModel

class AssessmentPartCognitiveOrientationViewModel() : AssessmentPartBaseViewModel() {
    private val TAG = this::class.java.simpleName

    /**
     * Count of questions answered ON, recomputed from scratch by updateOrientationScore.
     */
    private val _orientationScore = mutableIntStateOf(0)
    val orientationScore : MutableState<Int> = _orientationScore

    /**
     * Summary
     */
    private var cogOrientationSummaryValues = mutableStateOf<List<SummaryValue>>(emptyList())
    /**
     * Indicator composable shown in the middle footer cell; each summary rebuild replaces it with
     * the same view chosen for the summary row.
     */
    var cogOrientationSummaryView = mutableStateOf(orientationInitialSummaryView)

    /**
     * Footer cells: the score label, the comparison indicator and the score out of five.
     */
    val dividerContentTexts: List<@Composable () -> Unit> = listOf(
        { Text(stringResource(R.string.ID_DECISION_ORIENTATION)) },
        { cogOrientationSummaryView.value() },
        {
            // Reads orientationScore and the question list at composition time, so the cell
            // follows score updates; the denominator is the list size, currently 5.
            Text(
                stringResource(R.string.ID_COMMON_FORMATTED_N_OF_N, orientationScore.value, orientationQuestions.size),
                color = Scat6Color.PRIMARY_BLUE,
                fontWeight = FontWeight.Bold
            )
        }
    )

    // Id list prevents typos when creating orientationQuestion BooleanCheckmarks
    private val questionIds = QuestionIds()
    /**
     * Plain string ids; populateAssessment matches each checkmark's id against these to pick which
     * assessment field it fills.
     */
    private class QuestionIds{
        val MONTH = "MONTH"
        val DATE = "DATE"
        val WEEK = "WEEK"
        val YEAR = "YEAR"
        val TIME = "TIME"
    }

    // Create the BooleanCheckmarks
    val orientationQuestions = mutableListOf(
        BooleanCheckmark(
            questionIds.MONTH,
            R.string.ID_ORIENTATION_MONTH,
            mutableStateOf(TriState.UNSELECTED)
        )
    )

    /**
     * Runs after the property initializers above it, so the first updateSummaryValues call sees
     * all five questions and an already created summary state.
     */
    init
    {
        // Add remaining BooleanCheckmarks
        orientationQuestions.addAll( listOf( BooleanCheckmark(
                questionIds.DATE,
                R.string.ID_ORIENTATION_DATE_TODAY,
                mutableStateOf(TriState.UNSELECTED)
            ),
            BooleanCheckmark(
                questionIds.WEEK,
                R.string.ID_ORIENTATION_DAY_OF_WEEK,
                mutableStateOf(TriState.UNSELECTED)
            ),
            BooleanCheckmark(
                questionIds.YEAR,
                R.string.ID_ORIENTATION_YEAR,
                mutableStateOf(TriState.UNSELECTED)
            ),
            BooleanCheckmark(
                questionIds.TIME,
                R.string.ID_ORIENTATION_TIME_NOW,
                mutableStateOf(TriState.UNSELECTED)
            )
        ) )

        updateSummaryValues()
    }

    /**
     * Copies each question's TriState value into its matching field; every write is skipped when
     * assessment or its SCAT6 record is null, and an id matching no branch is ignored.
     */
    override fun populateAssessment() {

        orientationQuestions.forEach { checkmark -> run {
            when( checkmark.id){
                questionIds.MONTH -> {
                    assessment?.assessmentScat6?.cogOriMonth = checkmark.state.value.value }
                questionIds.DATE -> {
                    assessment?.assessmentScat6?.cogOriDate = checkmark.state.value.value }
                questionIds.WEEK -> {
                    assessment?.assessmentScat6?.cogOriDay = checkmark.state.value.value }
                questionIds.YEAR -> {
                    assessment?.assessmentScat6?.cogOriYear = checkmark.state.value.value }
                questionIds.TIME -> {
                    assessment?.assessmentScat6?.cogOriTime = checkmark.state.value.value }
            }
        } }

    }

    override fun getSummaryValues( callerId : String?) : List<SummaryValue> { return cogOrientationSummaryValues.value}


    /**
     * Clears the answers only while the module is marked skipped; when it is not skipped, the
     * answers are kept.
     */
    override fun resetAssessment(callerId: String){
        if( skipModule.value){
            orientationQuestions.forEach { b -> b.state.value = TriState.UNSELECTED }
        }

    }
    /**
     * A skipped module counts as valid without copying answers; otherwise any UNSELECTED question
     * fails, and only a fully answered set is written to the assessment.
     */
    override fun inputIsValid( callerId: String?) : Boolean {
        if( skipModule.value ){
            return true
        }

        orientationQuestions.forEach { b ->
            if( b.state.value == TriState.UNSELECTED){
                return false }
        }

        populateAssessment()
        return true

    }

    private fun updateCogOrientationSummary() {
        // Each text stays "--" unless the data it needs is available below.
        var deltaText = "--"
        var cogOrientationText = "--"
        var scoreText = "--"

        var summaryView : @Composable () -> Unit = orientationDefaultSummaryView

        // The baseline column comes from the baseline's comparable score and is filled even when
        // this module is skipped.
        cogOrientationText = baselineAssessment?.scat6Comparable?.cognitiveOrientationScore?.toString() ?: "--"

        if( !skipModule.value) {
            // This call also writes the answers to the assessment when all of them are answered.
            val inputIsValid = inputIsValid ("")


            // Score assessment
            scoreText = if( !inputIsValid) "--" else orientationScore.value.toString()
            // Check score against baseline
            if (baselineAssessment != null) {
                // Show difference column
                val BL = baselineAssessment?.scat6Comparable?.cognitiveOrientationScore
                // Delta and arrow need both a baseline score and a fully answered set, e.g. score
                // 4 against baseline 5 gives delta -1 and the down arrow, while a partial set
                // keeps "--" and the default view.
                if (BL != null) {
                    if( inputIsValid)
                    {
                        val delta = (orientationScore.value - BL)
                        deltaText = delta.toString()
                        // Change colour depending on if delta is negative, positive or zero.
                        if (delta == 0) {
                            summaryView = flatArrowSummaryView
                        } else if (delta > 0) {
                            summaryView = upArrowSummaryView
                        } else if (delta < 0) {
                            summaryView = downArrowSummaryView
                        } else {
                            summaryView = orientationDefaultSummaryView
                        }
                    }
                }
            }
        }

        // A single row that gets a fresh random id on every rebuild, with jumpIndex 0.
        val orientationList = mutableListOf(
            SummaryValue(
                id = UUID.randomUUID().toString(),
                jumpIndex = 0,
                R.string.ID_COMP_COG_ORIENTATION,
                cogOrientationText,
                scoreText,
                deltaText,
                summaryView
            )
        )
        cogOrientationSummaryValues.value = orientationList
        cogOrientationSummaryView.value = summaryView
    }


    /**
     * Only ON scores a point, e.g. three ON, one OFF and one UNSELECTED give 3, yet the summary
     * still shows "--" because one question is unanswered.
     */
    fun updateOrientationScore() {
        orientationScore.value = orientationQuestions.map { checkmark -> when( checkmark.state.value ) {
                TriState.ON -> 1

                // OFF and UNSELECTED score nothing
                else -> 0
            }
        }.sum()
        // The summary is rebuilt after the score so scoreText and the delta use the new value.
        updateCogOrientationSummary()
    }
    /**
     * Refreshing goes through the score first, so score and summary stay in step.
     */
    override fun updateSummaryValues() { updateOrientationScore() }
}
