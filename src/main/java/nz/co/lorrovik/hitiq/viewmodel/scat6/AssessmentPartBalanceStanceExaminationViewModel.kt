/*
 * Holds the state of a balance examination made of a setup step, a walking-error check, three
 * stance trials on a firm surface and three on foam, each trial with an error count and a time
 * taken. UI code writes counts and times through the update methods. Each error-count update
 * recomputes both totals and rebuilds that trial's summary row against the baseline assessment's
 * count. inputIsValid gates every step: it records the caller id, returns false while required
 * input is missing, and otherwise calls populateAssessment, which copies that step's values into
 * the assessment. Skip flags inherited from the base class decide which checks are waived and
 * which values resetAssessment clears, and skipping the setup step marks every trial as skipped.
 */
package nz.co.lorrovik.hitiq.viewmodel.scat6

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import nz.co.lorrovik.app.R
import nz.co.lorrovik.hitiq.model.BooleanCheckmark
import nz.co.lorrovik.hitiq.model.SummaryValue
import nz.co.lorrovik.hitiq.model.TriState
import nz.co.lorrovik.hitiq.viewmodel.AssessmentPartBaseViewModel

/**
 * Caller ids are plain string literals that must match exactly across inputIsValid,
 * populateAssessment, resetAssessment, getSummaryValues and the summary builders. The foam
 * single-leg id is written with a double underscore everywhere it appears, so any new reference
 * has to use that same spelling.
 */
class AssessmentPartBalanceStanceExaminationViewModel: AssessmentPartBaseViewModel() {

    private val TAG = javaClass.simpleName

    /**
     * Caller id passed to the most recent inputIsValid call, which populateAssessment reads to
     * choose which step's values to store. It starts as an empty string, which matches no branch,
     * and becomes null when inputIsValid is called with null.
     */
    private var tempCallerId: String? = ""

    /**
     * Each error count is exposed as the same MutableIntState it is held in, so a holder of the
     * public property can write it directly. Such a write skips the update methods, so neither the
     * totals nor the summary row are recomputed.
     */
    private val _balanceAssessmentDoubleLegErrorCount = mutableIntStateOf(0)
    val balanceAssessmentDoubleLegErrorCount: MutableIntState
        get() = _balanceAssessmentDoubleLegErrorCount

    private val _balanceAssessmentSingleLegErrorCount = mutableIntStateOf(0)
    val balanceAssessmentSingleLegErrorCount: MutableIntState
        get() = _balanceAssessmentSingleLegErrorCount

    private val _balanceAssessmentTandemStanceErrorCount = mutableIntStateOf(0)
    val balanceAssessmentTandemStanceErrorCount: MutableIntState
        get() = _balanceAssessmentTandemStanceErrorCount

    /**
     * Sum of the three firm-surface error counts, kept current by updateBalanceAssessmentScore.
     * The public var starts out holding this same state object, so readers see each recomputation
     * for as long as the var is not reassigned.
     */
    private val _balanceAssessmentTotalScore = mutableIntStateOf(0)
    var balanceAssessmentTotalScore: MutableIntState = _balanceAssessmentTotalScore


    private val _balanceAssessmentOnFoamDoubleLegErrorCount = mutableIntStateOf(0)
    val balanceAssessmentOnFoamDoubleLegErrorCount: MutableIntState
        get() = _balanceAssessmentOnFoamDoubleLegErrorCount


    private val _balanceAssessmentOnFoamSingleLegErrorCount = mutableIntStateOf(0)
    val balanceAssessmentOnFoamSingleLegErrorCount: MutableIntState
        get() = _balanceAssessmentOnFoamSingleLegErrorCount

    private val _balanceAssessmentOnFoamTandemStanceErrorCount = mutableIntStateOf(0)
    val balanceAssessmentOnFoamTandemStanceErrorCount: MutableIntState
        get() = _balanceAssessmentOnFoamTandemStanceErrorCount

    /**
     * Sum of the three foam error counts, recomputed together with the firm total on every call to
     * updateBalanceAssessmentScore.
     */
    private val _balanceAssessmentOnFoamTotalScore = mutableIntStateOf(0)
    private var balanceAssessmentOnFoamTotalScore: MutableIntState = _balanceAssessmentOnFoamTotalScore


    /**
     * Free-text notes for the setup step. populateAssessment copies them into the assessment, and
     * resetAssessment clears them when the setup step is skipped.
     */
    var testingSurfaceNotes: MutableState<String> = mutableStateOf("")
    var testingFootwearNotes: MutableState<String> = mutableStateOf("")


    /**
     * Times taken feed only the validation in inputIsValid, where a value of zero or below blocks
     * a trial that is not skipped. They are never added to the totals or shown in the summaries.
     */
    private val _balanceAssessmentTandemStanceTimeTaken = mutableFloatStateOf(0f)
    private val balanceAssessmentTandemStanceTimeTaken: MutableFloatState = _balanceAssessmentTandemStanceTimeTaken


    //Summary Views
    private var balanceExamSummaryValues: MutableState<List<SummaryValue>> = mutableStateOf(emptyList())
    /**
     * Each trial has a list of summary rows, which getSummaryValues returns, and a view chosen by
     * comparing with the baseline. The setup step's list is never assigned in this class, so
     * looking up the setup id returns the empty list it starts with.
     */
    var balanceExamSummaryView:MutableState<@Composable () -> Unit> = mutableStateOf(balanceExamInitialSummaryView)

    private var balanceSingleLegSummaryValues: MutableState<List<SummaryValue>> = mutableStateOf(emptyList())
    private var balanceSingleLegSummaryView:MutableState<@Composable () -> Unit> = mutableStateOf(singleLegInitialSummaryView)

    private var balanceDoubleLegSummaryValues: MutableState<List<SummaryValue>> = mutableStateOf(emptyList())
    private var balanceDoubleLegSummaryView:MutableState<@Composable () -> Unit> = mutableStateOf(doubleLegInitialSummaryView)

    private var balanceTandemStanceSummaryValues: MutableState<List<SummaryValue>> = mutableStateOf(emptyList())
    private var balanceTandemStanceSummaryView:MutableState<@Composable () -> Unit> = mutableStateOf(tandemStanceInitialSummaryView)

    private var balanceSingleLegOnFoamSummaryValues: MutableState<List<SummaryValue>> = mutableStateOf(emptyList())
    private var balanceSingleLegOnFoamSummaryView:MutableState<@Composable () -> Unit> = mutableStateOf(singleLegOnFoamInitialSummaryView)

    private var balanceDoubleLegOnFoamSummaryValues: MutableState<List<SummaryValue>> = mutableStateOf(emptyList())
    private var balanceDoubleLegOnFoamSummaryView:MutableState<@Composable () -> Unit> = mutableStateOf(doubleLegOnFoamInitialSummaryView)

    private var balanceTandemOnFoamSummaryValues: MutableState<List<SummaryValue>> = mutableStateOf(emptyList())
    private var balanceTandemOnFoamSummaryView:MutableState<@Composable () -> Unit> = mutableStateOf(tandemStanceOnFoamInitialSummaryView)

    private val _balanceAssessmentDoubleLegStanceTimeTaken:MutableFloatState = mutableFloatStateOf(0f)
    private val balanceAssessmentDoubleLegStanceTimeTaken : MutableFloatState = _balanceAssessmentDoubleLegStanceTimeTaken

    private val _balanceAssessmentSingleLegStanceTimeTaken: MutableFloatState = mutableFloatStateOf(0f)
    val balanceAssessmentSingleLegStanceTimeTaken : MutableFloatState = _balanceAssessmentSingleLegStanceTimeTaken

    private val _balanceAssessmentOnFoamTandemStanceTimeTaken: MutableFloatState = mutableFloatStateOf(0f)
    private val balanceAssessmentOnFoamTandemStanceTimeTaken : MutableFloatState = _balanceAssessmentOnFoamTandemStanceTimeTaken

    /**
     * The foam double-leg and foam single-leg times are held in StateFlows instead of float
     * states, so they are read and written through value rather than floatValue.
     */
    private val _balanceAssessmentOnFoamDoubleLegStanceTimeTaken = MutableStateFlow(0f)
    private val balanceAssessmentOnFoamDoubleLegStanceTimeTaken : StateFlow<Float> = _balanceAssessmentOnFoamDoubleLegStanceTimeTaken

    private val _balanceAssessmentOnFoamSingleLegStanceTimeTaken = MutableStateFlow(0f)
    private val balanceAssessmentOnFoamSingleLegStanceTimeTaken : StateFlow<Float> = _balanceAssessmentOnFoamSingleLegStanceTimeTaken


    //Balance Exam Questions
    private class QuestionIds {
        /**
         * Ids given to the checkmarks; populateAssessment compares against FOOT_TESTED to find the
         * foot question.
         */
        var FOOT_TESTED: String = "FOOT_TESTED"
        var WALKING_ERROR_TESTED: String = "WALKING_ERROR_TESTED"
    }

    /**
     * A single instance is shared by init and populateAssessment, so the ids written into the
     * checkmarks and the ids compared later are the same strings.
     */
    private val questionIds = QuestionIds()

    //Balance Assessment Questions
    val balanceAssessmentQuestions = mutableStateListOf<BooleanCheckmark>()
    /**
     * After init each list holds exactly one checkmark. inputIsValid rejects that step while any
     * checkmark in it is still UNSELECTED.
     */
    val balanceAssessmentWalkingErrorQuestions = mutableStateListOf<BooleanCheckmark>()

    /**
     * Both questions start UNSELECTED, so the setup and walking-error steps fail validation until
     * they are answered or skipped. updateSummaryValues only recomputes the totals here, so every
     * summary list stays empty until its trial's error count is first updated.
     */
    init {
        balanceAssessmentQuestions.addAll(
            listOf(
                BooleanCheckmark(
                    id = questionIds.FOOT_TESTED,
                    l10nResourceId = R.string.ID_BALANCE_ASSESSMENT_FOOT_TESTED,
                    state = mutableStateOf(TriState.UNSELECTED)
                ),
            )
        )

        balanceAssessmentWalkingErrorQuestions.addAll(
            listOf(
                BooleanCheckmark(
                    id = questionIds.WALKING_ERROR_TESTED,
                    l10nResourceId = R.string.ID_BALANCE_ASSESSMENT_WALKING_ERROR,
                    state = mutableStateOf(TriState.UNSELECTED)
                ),
            )
        )

        //Calculate Summary Values
        updateSummaryValues()
    }

    /**
     * The time setters only store the value and trigger no total or summary update. The summary
     * builder shows the count only when the trial's time check already passes, so the time has to
     * be set before the error count; setting it afterwards leaves the row at its "--" values until
     * the count changes again.
     */
    fun updateTandemStanceTimeTaken(newTime: Float) {
        _balanceAssessmentTandemStanceTimeTaken.floatValue = newTime
    }

    fun updateDoubleLegTimeStanceTaken(newTime: Float) {
        _balanceAssessmentDoubleLegStanceTimeTaken.floatValue = newTime
    }

    fun updateSingleLegStanceTimeTaken(newTime: Float) {
        _balanceAssessmentSingleLegStanceTimeTaken.floatValue = newTime
    }

    fun updateOnFoamTandemStanceTimeTaken(newTime: Float) {
        _balanceAssessmentOnFoamTandemStanceTimeTaken.floatValue = newTime
    }

    /**
     * Writes the StateFlow's value rather than a float state, to match how this time is declared.
     */
    fun updateOnFoamDoubleLegTimeStanceTaken(newTime: Float) {
        _balanceAssessmentOnFoamDoubleLegStanceTimeTaken.value = newTime
    }

    fun updateOnFoamSingleLegStanceTimeTaken(newTime: Float) {
        _balanceAssessmentOnFoamSingleLegStanceTimeTaken.value = newTime
    }


    /**
     * Stores the count, recomputes both totals, and then rebuilds the summary row, in that order.
     * For example, firm counts of double 2, single 3 and tandem 1 give a firm total of 6. The
     * rebuild goes through inputIsValid, so it also replaces tempCallerId and, when the time check
     * passes, writes the count into the assessment.
     */
    fun updateBalanceAssessmentDoubleLegErrorCount(newErrCount: Int) {
        _balanceAssessmentDoubleLegErrorCount.intValue = newErrCount
        updateBalanceAssessmentScore()
        getDoubleLegSummaryValue()
    }

    fun updateBalanceAssessmentSingleLegErrorCount(newErrCount: Int) {
        _balanceAssessmentSingleLegErrorCount.intValue = newErrCount
        updateBalanceAssessmentScore()
        getSingleLegSummaryValue()
    }

    fun updateBalanceAssessmentTandemStanceErrorCount(newErrCount: Int) {
        _balanceAssessmentTandemStanceErrorCount.intValue = newErrCount
        updateBalanceAssessmentScore()
        getTandemStanceSummaryValue()
    }


    /**
     * The foam setters follow the same order: store the count, recompute both totals, then rebuild
     * that foam trial's summary row.
     */
    fun updateBalanceAssessmentOnFoamDoubleLegErrorCount(newErrCount: Int) {
        _balanceAssessmentOnFoamDoubleLegErrorCount.intValue = newErrCount
        updateBalanceAssessmentScore()
        getDoubleLegOnFoamSummaryValue()
    }

    fun updateBalanceAssessmentOnFoamSingleLegErrorCount(newErrCount: Int) {
        _balanceAssessmentOnFoamSingleLegErrorCount.intValue = newErrCount
        updateBalanceAssessmentScore()
        getSingleLegOnFoamSummaryValue()
    }

    fun updateBalanceAssessmentOnFoamTandemErrorCount(newErrCount: Int) {
        _balanceAssessmentOnFoamTandemStanceErrorCount.intValue = newErrCount
        updateBalanceAssessmentScore()
        getTandemStanceOnFoamSummaryValue()
    }

    /**
     * Both totals are rebuilt from the current counts on every call, so the order in which counts
     * arrive does not matter. Nothing clamps the counts, so a negative count lowers its total.
     */
    private fun updateBalanceAssessmentScore() {
        _balanceAssessmentTotalScore.intValue = _balanceAssessmentDoubleLegErrorCount.intValue +
                                            _balanceAssessmentSingleLegErrorCount.intValue +
                _balanceAssessmentTandemStanceErrorCount.intValue

        _balanceAssessmentOnFoamTotalScore.intValue = _balanceAssessmentOnFoamDoubleLegErrorCount.intValue +
                                                    _balanceAssessmentOnFoamSingleLegErrorCount.intValue +
                                                    _balanceAssessmentOnFoamTandemStanceErrorCount.intValue
    }

    /**
     * Clears only the parts whose skip flag is set. The setup checkmarks and notes, or the
     * walking-error checkmark, are cleared only when skipModule is set and callerId names that
     * step. Each trial's count and time are cleared whenever that trial's own flag is set,
     * whatever the caller id. Totals and summary rows are not recomputed here, so they keep their
     * old values until the next count update.
     */
    override fun resetAssessment(callerId: String) {
        if(skipModule.value) {
            if(callerId == "ID_BALANCE_EXAM") {
                for(checkmark in balanceAssessmentQuestions) {
                    checkmark.state.value = TriState.UNSELECTED
                }
                testingFootwearNotes.value = ""
                testingSurfaceNotes.value = ""
            }

            if(callerId == "ID_BALANCE_EXAM_WALKING_ERROR") {
                for(checkmark in balanceAssessmentWalkingErrorQuestions) {
                    checkmark.state.value = TriState.UNSELECTED
                }
            }
        }

        if(skipModuleDoubleLegStance.value) {
            _balanceAssessmentDoubleLegErrorCount.intValue = 0
            _balanceAssessmentDoubleLegStanceTimeTaken.floatValue = 0f
            // The trial's reset flag is set to true here and nothing in this class sets it back to
            // false.
            resetDoubleLegStance.value = true
        }

        if(skipModuleSingleLegStance.value) {
            _balanceAssessmentSingleLegErrorCount.intValue = 0
            _balanceAssessmentSingleLegStanceTimeTaken.floatValue = 0f
            resetSingleLegStance.value = true
        }

        if(skipModuleTandemStance.value) {
            _balanceAssessmentTandemStanceErrorCount.intValue = 0
            _balanceAssessmentTandemStanceTimeTaken.floatValue = 0f
            resetTandemStance.value = true
        }


        if(skipModuleDoubleLegStanceOnFoam.value) {
            _balanceAssessmentOnFoamDoubleLegErrorCount.intValue = 0
            // This foam time is a StateFlow, so it is cleared through value.
            _balanceAssessmentOnFoamDoubleLegStanceTimeTaken.value = 0f
            resetDoubleLegStanceOnFoam.value = true
        }

        if(skipModuleSingleLegStanceOnFoam.value) {
            _balanceAssessmentOnFoamSingleLegErrorCount.intValue = 0
            _balanceAssessmentOnFoamSingleLegStanceTimeTaken.value = 0f
            resetSingleLegStanceOnFoam.value = true
        }

        if(skipModuleTandemStanceOnFoam.value) {
            _balanceAssessmentOnFoamTandemStanceErrorCount.intValue = 0
            _balanceAssessmentOnFoamTandemStanceTimeTaken.floatValue = 0f
            resetTandemStanceOnFoam.value = true
        }
    }

    /**
     * Writes only the values of the step named by tempCallerId, so inputIsValid must run first for
     * the right step. Every write goes through Kotlin safe calls, so nothing is stored while
     * assessment or its assessmentScat6 is null.
     */
    override fun populateAssessment() {
        if(tempCallerId == "ID_BALANCE_EXAM") {
            assessment?.assessmentScat6?.balanceTestSurface = testingSurfaceNotes.value
            assessment?.assessmentScat6?.balanceTestFootware = testingFootwearNotes.value

            for(checkmark in balanceAssessmentQuestions) {
                if(checkmark.id == questionIds.FOOT_TESTED) {
                    // A checkmark whose tri-state value is true is stored as LEFT; any other value
                    // is stored as RIGHT.
                    assessment?.assessmentScat6?.balanceTestFoot = if(checkmark.state.value.value == true) "LEFT" else "RIGHT"
                }
            }

            // Skipping the setup step marks the foam setup step and all six trials as skipped.
            // Their time checks then pass, and resetAssessment clears their counts and times.
            if(skipModule.value) {
                skipModuleDoubleLegStance.value = true
                skipModuleSingleLegStance.value = true
                skipModuleTandemStance.value = true

                skipModuleBalanceExamOnFoam.value = true
                skipModuleDoubleLegStanceOnFoam.value = true
                skipModuleSingleLegStanceOnFoam.value = true
                skipModuleTandemStanceOnFoam.value = true
            }
        }

        // For the trials only the error counts are stored; the times taken are not copied into the
        // assessment.
        if(tempCallerId == "ID_BALANCE_DOUBLE_LEG") {
           assessment?.assessmentScat6?.balanceDoubleLegStanceErrorCount = balanceAssessmentDoubleLegErrorCount.intValue
        }

        if(tempCallerId == "ID_BALANCE_SINGLE_LEG") {
            assessment?.assessmentScat6?.balanceSingleLegStanceErrorCount = balanceAssessmentSingleLegErrorCount.intValue
        }

        if(tempCallerId == "ID_BALANCE_TANDEM"){
            assessment?.assessmentScat6?.balanceTandemStanceErrorCount = balanceAssessmentTandemStanceErrorCount.intValue
        }

        // The foam setup step stores nothing itself. When it is skipped, it marks the three foam
        // trials as skipped.
        if(tempCallerId == "ID_BALANCE_EXAM_ON_FOAM") {
            if(skipModuleBalanceExamOnFoam.value) {
                skipModuleDoubleLegStanceOnFoam.value = true
                skipModuleSingleLegStanceOnFoam.value = true
                skipModuleTandemStanceOnFoam.value = true
            }
        }

        if(tempCallerId == "ID_BALANCE_ON_FOAM__SINGLE_LEG") {
            assessment?.assessmentScat6?.balanceSingleLegStanceOnFoamErrorCount = balanceAssessmentOnFoamSingleLegErrorCount.intValue
        }

        if(tempCallerId == "ID_BALANCE_ON_FOAM_DOUBLE_LEG") {
            assessment?.assessmentScat6?.balanceDoubleLegStanceOnFoamErrorCount = balanceAssessmentOnFoamDoubleLegErrorCount.intValue
        }

        if(tempCallerId == "ID_BALANCE_ON_FOAM_TANDEM") {
            assessment?.assessmentScat6?.balanceTandemStanceOnFoamErrorCount = balanceAssessmentOnFoamTandemStanceErrorCount.intValue
        }
    }

    /**
     * Returns the stored rows for the given caller id. Ids without a case, such as null, the
     * walking-error id and the foam setup id, return an empty list.
     */
    override fun getSummaryValues(callerId: String?): List<SummaryValue>? {
        return when (callerId) {
            "ID_BALANCE_TANDEM" -> {
                this.balanceTandemStanceSummaryValues.value
            }
            "ID_BALANCE_ON_FOAM_TANDEM" -> {
                this.balanceTandemOnFoamSummaryValues.value
            }
            "ID_BALANCE_EXAM" -> {
                this.balanceExamSummaryValues.value
            }
            "ID_BALANCE_DOUBLE_LEG" -> {
                 this.balanceDoubleLegSummaryValues.value
            }
            "ID_BALANCE_SINGLE_LEG" -> {
                this.balanceSingleLegSummaryValues.value
            }
            "ID_BALANCE_ON_FOAM_DOUBLE_LEG" -> {
                this.balanceDoubleLegOnFoamSummaryValues.value
            }
            "ID_BALANCE_ON_FOAM__SINGLE_LEG"-> {
                this.balanceSingleLegOnFoamSummaryValues.value
            }
            else -> {
                emptyList()
            }
        }
    }


    /**
     * Returns false at the first missing input for the named step. When nothing is missing, which
     * includes any id that has no rule, it stores the step through populateAssessment and returns
     * true. A null id is only logged and then passes, and the populateAssessment call that follows
     * stores nothing for it.
     */
    override fun inputIsValid(callerId: String?) : Boolean {
        if (callerId == null) {
            Log.d(TAG, "inputIsValid: callerId should not be null")
        }
        // Remembered so populateAssessment() knows which panel to store
        tempCallerId = callerId

        if(callerId == "ID_BALANCE_EXAM" ) {
            // While the setup step is skipped, its checkmarks are not checked.
            if(!this.skipModule.value) {
                for(checkmark in balanceAssessmentQuestions) {
                    if(checkmark.state.value == TriState.UNSELECTED) {
                        return false
                    }
                }
            }
         }

        if(callerId == "ID_BALANCE_EXAM_WALKING_ERROR" ) {
            if(!this.skipModule.value) {
                for(checkmark in balanceAssessmentWalkingErrorQuestions) {
                    if(checkmark.state.value == TriState.UNSELECTED) {
                        return false
                    }
                }
            }
        }

        // For example, a time of 0 on a trial that is not skipped returns false. Any positive
        // time, or that trial's skip flag, lets the step through.
        if(callerId == "ID_BALANCE_DOUBLE_LEG") {
            if(balanceAssessmentDoubleLegStanceTimeTaken.floatValue <= 0 && !skipModuleDoubleLegStance.value) {
                return false
            }
        }

        if(callerId == "ID_BALANCE_SINGLE_LEG") {
            if(balanceAssessmentSingleLegStanceTimeTaken.floatValue <= 0f && !skipModuleSingleLegStance.value) {
                return false
            }
        }

        if(callerId == "ID_BALANCE_TANDEM") {
            if(balanceAssessmentTandemStanceTimeTaken.floatValue <= 0f && !skipModuleTandemStance.value) {
                return false
            }
        }

        // The foam double-leg and foam single-leg times are read from their StateFlows with value.
        if(callerId == "ID_BALANCE_ON_FOAM_DOUBLE_LEG") {
            if(balanceAssessmentOnFoamDoubleLegStanceTimeTaken.value <= 0f && !skipModuleDoubleLegStanceOnFoam.value) {
                return false
            }
        }


        if(callerId == "ID_BALANCE_ON_FOAM__SINGLE_LEG") {
            if(balanceAssessmentOnFoamSingleLegStanceTimeTaken.value <= 0f && !skipModuleSingleLegStanceOnFoam.value) {
                return false
            }
        }

        if(callerId == "ID_BALANCE_ON_FOAM_TANDEM") {
            if(balanceAssessmentOnFoamTandemStanceTimeTaken.floatValue <= 0f && !skipModuleTandemStanceOnFoam.value) {
                return false
            }
        }

        // Valid input is written straight into the assessment
        populateAssessment()

        return true
    }

    /**
     * Builds one row with the baseline, current and change values for the firm single-leg trial.
     * By default the row uses the default view and shows "--" for current and change. The baseline
     * shows "--" only when the baseline assessment has no count for this trial.
     */
    private fun getSingleLegSummaryValue() {
        var changeView : @Composable () -> Unit = singleLegDefaultView
        var baseLine = baselineAssessment?.scat6Comparable?.balanceSingleLegErrorCount?.toString() ?: "--"
        var current = "--"
        var delta = "--"

        // When the whole module is skipped, current and change keep their "--" defaults and the
        // default view stays in place.
        if(skipModule.value) {

        } else if(inputIsValid("ID_BALANCE_SINGLE_LEG")) {
            current = balanceAssessmentSingleLegErrorCount.intValue.toString()

            // When there is no baseline count, the current count is still shown but the change
            // stays "--" and the default view is kept.
            baselineAssessment?.scat6Comparable?.balanceSingleLegErrorCount?.let {
                // For example, a current count of 4 against a baseline of 2 gives a change of 2
                // and the more-errors view; a current count of 1 against a baseline of 3 gives -2
                // and the fewer-errors view.
                val value = balanceAssessmentSingleLegErrorCount.intValue - it
                delta = value.toString()

                if (value == 0) {
                    changeView = singleLegNoChangeView
                } else if(value > 0) {
                    changeView = singleLegMoreErrorsView
                } else if(value < 0) {
                    changeView = singleLegFewerErrorsView
                } else {
                    changeView = singleLegOtherChangeView
                }
            }

        }

        // A new random id is made on every rebuild, and the whole list is replaced rather than
        // edited, so readers of the state get a new value each time.
        this.balanceSingleLegSummaryValues.value = mutableListOf<SummaryValue>(SummaryValue(id = UUID.randomUUID().toString(), title = R.string.ID_COMP_BALANCE_SINGLE_LEG, baseline = baseLine, current = current, change = delta, view = changeView))
        this.balanceSingleLegSummaryView.value = changeView
    }

    /**
     * Same steps as the single-leg builder, applied to the firm double-leg count and the baseline
     * double-leg count.
     */
    private fun getDoubleLegSummaryValue() {
        var changeView : @Composable () -> Unit = doubleLegDefaultView
        var baseLine = baselineAssessment?.scat6Comparable?.balanceDoubleLegErrorCount?.toString() ?: "--"
        var current = "--"
        var delta = "--"

        if(skipModule.value) {

        } else if(inputIsValid("ID_BALANCE_DOUBLE_LEG")) {
            current = balanceAssessmentDoubleLegErrorCount.intValue.toString()

            baselineAssessment?.scat6Comparable?.balanceDoubleLegErrorCount?.let {
                val value = balanceAssessmentDoubleLegErrorCount.intValue - it
                delta = value.toString()

                if (value == 0) {
                    changeView = doubleLegNoChangeView
                } else if(value > 0) {
                    changeView = doubleLegMoreErrorsView
                } else if(value < 0) {
                    changeView = doubleLegFewerErrorsView
                } else {
                    changeView = doubleLegOtherChangeView
                }
            }

        }

        this.balanceDoubleLegSummaryValues.value = mutableListOf<SummaryValue>(SummaryValue(id = UUID.randomUUID().toString(), title = R.string.ID_COMP_BALANCE_DOUBLE_LEG, baseline = baseLine, current = current, change = delta, view = changeView))
        this.balanceDoubleLegSummaryView.value = changeView
    }

    /**
     * Same steps as the single-leg builder, applied to the firm tandem-stance count and its
     * baseline count.
     */
    private fun getTandemStanceSummaryValue() {
        var changeView : @Composable () -> Unit = tandemStanceDefaultView
        var baseLine = baselineAssessment?.scat6Comparable?.balanceTandemStanceErrorCount?.toString() ?: "--"
        var current = "--"
        var delta = "--"

        if(skipModule.value) {

        } else if(inputIsValid("ID_BALANCE_TANDEM")) {
            current = balanceAssessmentTandemStanceErrorCount.intValue.toString()

            baselineAssessment?.scat6Comparable?.balanceTandemStanceErrorCount?.let {
                val value = balanceAssessmentTandemStanceErrorCount.intValue - it
                delta = value.toString()

                if (value == 0) {
                    changeView = tandemStanceNoChangeView
                } else if(value > 0) {
                    changeView = tandemStanceMoreErrorsView
                } else if(value < 0) {
                    changeView = tandemStanceFewerErrorsView
                } else {
                    changeView = tandemStanceOtherChangeView
                }
            }

        }

        this.balanceTandemStanceSummaryValues.value = mutableListOf<SummaryValue>(SummaryValue(id = UUID.randomUUID().toString(), title = R.string.ID_COMP_BALANCE_TANDEM_STANCE, baseline = baseLine, current = current, change = delta, view = changeView))
        this.balanceTandemStanceSummaryView.value = changeView
    }

    /**
     * Same steps as the single-leg builder, applied to the foam single-leg count; validation uses
     * the double-underscore foam id.
     */
    private fun getSingleLegOnFoamSummaryValue() {
        var changeView : @Composable () -> Unit = singleLegOnFoamDefaultView
        var baseLine = baselineAssessment?.scat6Comparable?.balanceSingleLegOnFoamErrorCount?.toString() ?: "--"
        var current = "--"
        var delta = "--"

        if(skipModule.value) {

        } else if(inputIsValid("ID_BALANCE_ON_FOAM__SINGLE_LEG")) {
            current = balanceAssessmentOnFoamSingleLegErrorCount.intValue.toString()

            baselineAssessment?.scat6Comparable?.balanceSingleLegOnFoamErrorCount?.let {
                val value = balanceAssessmentOnFoamSingleLegErrorCount.intValue - it
                delta = value.toString()

                if (value == 0) {
                    changeView = singleLegOnFoamNoChangeView
                } else if(value > 0) {
                    changeView = singleLegOnFoamMoreErrorsView
                } else if(value < 0) {
                    changeView = singleLegOnFoamFewerErrorsView
                } else {
                    changeView = singleLegOnFoamOtherChangeView
                }
            }

        }

        this.balanceSingleLegOnFoamSummaryValues.value = mutableListOf<SummaryValue>(SummaryValue(id = UUID.randomUUID().toString(), title = R.string.ID_COMP_BALANCE_SINGLE_LEG_FOAM, baseline = baseLine, current = current, change = delta, view = changeView))
        this.balanceSingleLegOnFoamSummaryView.value = changeView
    }

    /**
     * Same steps as the single-leg builder, applied to the foam double-leg count and its baseline
     * count.
     */
    private fun getDoubleLegOnFoamSummaryValue() {
        var changeView : @Composable () -> Unit = doubleLegOnFoamDefaultView
        var baseLine = baselineAssessment?.scat6Comparable?.balanceDoubleLegOnFoamErrorCount?.toString() ?: "--"
        var current = "--"
        var delta = "--"

        if(skipModule.value) {

        } else if(inputIsValid("ID_BALANCE_ON_FOAM_DOUBLE_LEG")) {
            current = balanceAssessmentOnFoamDoubleLegErrorCount.intValue.toString()

            baselineAssessment?.scat6Comparable?.balanceDoubleLegOnFoamErrorCount?.let {
                val value = balanceAssessmentOnFoamDoubleLegErrorCount.intValue - it
                delta = value.toString()

                if (value == 0) {
                    changeView = doubleLegOnFoamNoChangeView
                } else if(value > 0) {
                    changeView = doubleLegOnFoamMoreErrorsView
                } else if(value < 0) {
                    changeView = doubleLegOnFoamFewerErrorsView
                } else {
                    changeView = doubleLegOnFoamOtherChangeView
                }
            }

        }

        this.balanceDoubleLegOnFoamSummaryValues.value = mutableListOf<SummaryValue>(SummaryValue(id = UUID.randomUUID().toString(), title = R.string.ID_COMP_BALANCE_DOUBLE_LEG_FOAM, baseline = baseLine, current = current, change = delta, view = changeView))
        this.balanceDoubleLegOnFoamSummaryView.value = changeView
    }

    /**
     * Same steps as the single-leg builder, applied to the foam tandem-stance count; the row is
     * stored in the list that getSummaryValues returns for the foam tandem id.
     */
    private fun getTandemStanceOnFoamSummaryValue() {
        var changeView : @Composable () -> Unit = tandemStanceOnFoamDefaultView
        var baseLine = baselineAssessment?.scat6Comparable?.balanceTandemStanceOnFoamErrorCount?.toString() ?: "--"
        var current = "--"
        var delta = "--"

        if(skipModule.value) {

        } else if(inputIsValid("ID_BALANCE_ON_FOAM_TANDEM")) {
            current = balanceAssessmentOnFoamTandemStanceErrorCount.intValue.toString()

            baselineAssessment?.scat6Comparable?.balanceTandemStanceOnFoamErrorCount?.let {
                val value = balanceAssessmentOnFoamTandemStanceErrorCount.intValue - it
                delta = value.toString()

                if (value == 0) {
                    changeView = tandemStanceOnFoamNoChangeView
                } else if(value > 0) {
                    changeView = tandemStanceOnFoamMoreErrorsView
                } else if(value < 0) {
                    changeView = tandemStanceOnFoamFewerErrorsView
                } else {
                    changeView = tandemStanceOnFoamOtherChangeView
                }
            }

        }

        this.balanceTandemOnFoamSummaryValues.value = mutableListOf<SummaryValue>(SummaryValue(id = UUID.randomUUID().toString(), title = R.string.ID_COMP_BALANCE_TANDEM_STANCE_FOAM, baseline = baseLine, current = current, change = delta, view = changeView))
        this.balanceTandemOnFoamSummaryView.value = changeView
    }

    /**
     * Recomputes only the two totals. The per-trial summary rows are rebuilt only by the
     * error-count setters.
     */
    override fun updateSummaryValues() {
        updateBalanceAssessmentScore()
    }
}
